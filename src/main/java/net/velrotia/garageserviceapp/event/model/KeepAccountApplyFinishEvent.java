/*
 * Marker class with no fields; its type is the whole message.
 */
package net.velrotia.garageserviceapp.event.model;

public class KeepAccountApplyFinishEvent {
}
