/*
 * Holds three ids as strings, orderId, rejectId and supplierOrderId, read through getters.
 */
package net.velrotia.garageserviceapp.vo;

public class OrderHXVO extends BaseVO {

    private String orderId, rejectId, supplierOrderId;

    public String getOrderId() { return orderId; }
    public String getRejectId() { return rejectId; }
    public String getSupplierOrderId() { return supplierOrderId; }
}
