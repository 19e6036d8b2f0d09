/*
 * Holds a status string and a message string through plain getters and setters, with no logic of
 * its own.
 */
package net.velrotia.garage.admin.vo;

public class BaseVO {

    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
