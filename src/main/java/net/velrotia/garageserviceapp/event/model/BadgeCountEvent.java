/*
 * Holds two counts as strings. They are set once in the constructor and exposed only through
 * getters. Nothing parses or validates them, so empty or non-numeric text passes through
 * unchanged.
 */
package net.velrotia.garageserviceapp.event.model;

public class BadgeCountEvent {
    private String notAuditedCount;
    private String guarantorAuditedCount;

    public BadgeCountEvent(String notAuditedCount, String guarantorAuditedCount) {
        this.notAuditedCount = notAuditedCount;
        this.guarantorAuditedCount = guarantorAuditedCount;
    }

    public String getNotAuditedCount() {
        return notAuditedCount;
    }

    public String getGuarantorAuditedCount() {
        return guarantorAuditedCount;
    }
}
