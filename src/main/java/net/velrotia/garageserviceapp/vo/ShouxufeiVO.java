/*
 * Holds a single double as data, which reads 0.0 when unfilled.
 */
package net.velrotia.garageserviceapp.vo;

public class ShouxufeiVO extends BaseVO {

    private double data;

    public double getData() { return data; }
}
