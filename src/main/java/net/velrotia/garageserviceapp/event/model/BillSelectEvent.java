/*
 * Immutable pair of a garage id and a bill id, fixed in the constructor and read back through
 * getters.
 */
package net.velrotia.garageserviceapp.event.model;

public class BillSelectEvent {
    private String garageId;
    private String billId;

    public BillSelectEvent(String garageId, String billId) {
        this.garageId = garageId;
        this.billId = billId;
    }

    public String getGarageId() {
        return garageId;
    }

    public String getBillId() {
        return billId;
    }
}
