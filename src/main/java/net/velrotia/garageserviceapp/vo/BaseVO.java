package net.velrotia.garageserviceapp.vo;

/** Common envelope of the app's JSON responses: {"success":bool,"msg":str}. */
public class BaseVO {

    private boolean success;
    private String msg;

    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
}
