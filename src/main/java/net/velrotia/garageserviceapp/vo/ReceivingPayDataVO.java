/*
 * Holds a payment's goSn, sn and price directly, with no data wrapper; unlike most types here,
 * every field has a setter, so callers can build and change it themselves.
 */
package net.velrotia.garageserviceapp.vo;

public class ReceivingPayDataVO extends BaseVO {

    private String goSn, sn;
    private double price;

    public String getGoSn() { return goSn; }
    public void setGoSn(String goSn) { this.goSn = goSn; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
}
