/*
 * Holds a name, a value that is either an id or a tree path, and isLast, which is kept as a String
 * rather than a boolean, all in public fields.
 */
package net.velrotia.garageserviceapp.event.model;

public class StationSelectEvent {
    public String name;
    public String idOrTreePath;
    public String isLast;

    public StationSelectEvent(String name, String idOrTreePath, String isLast) {
        this.name = name;
        this.idOrTreePath = idOrTreePath;
        this.isLast = isLast;
    }
}
