/*
 * Carries a single status string in a public, mutable field.
 */
package net.velrotia.garageserviceapp.event.model;

public class UnOrderNumEvent {
    public String status;

    public UnOrderNumEvent(String status) {
        this.status = status;
    }
}
