/*
 * Holds an action string and a garageId, both as text, on top of what BaseVO provides.
 */
package net.velrotia.garageserviceapp.vo;

public class MessageLogicsSkipVO extends BaseVO {

    private String action, garageId;

    public String getAction() { return action; }
    public String getGarageId() { return garageId; }
}
