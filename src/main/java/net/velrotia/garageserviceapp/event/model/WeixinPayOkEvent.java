/*
 * Holds one int errCode, which stays 0 until a sender assigns it.
 */
package net.velrotia.garageserviceapp.event.model;

public class WeixinPayOkEvent {
    public int errCode;
}
