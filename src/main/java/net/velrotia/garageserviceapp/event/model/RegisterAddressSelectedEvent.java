/*
 * Holds a name and an id in public, mutable fields, both set by its constructor.
 */
package net.velrotia.garageserviceapp.event.model;

public class RegisterAddressSelectedEvent {
    public String name;
    public String id;

    public RegisterAddressSelectedEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
