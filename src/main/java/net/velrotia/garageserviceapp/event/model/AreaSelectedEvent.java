/*
 * Holds an area name and its id in two public, mutable string fields.
 */
package net.velrotia.garageserviceapp.event.model;

public class AreaSelectedEvent {
    public String areaName;
    public String areaId;

    public AreaSelectedEvent(String areaName, String areaId) {
        this.areaName = areaName;
        this.areaId = areaId;
    }
}
