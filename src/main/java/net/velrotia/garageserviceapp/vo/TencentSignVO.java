/*
 * Holds a single string as data, with no wrapper object.
 */
package net.velrotia.garageserviceapp.vo;

public class TencentSignVO extends BaseVO {

    private String data;

    public String getData() { return data; }
}
