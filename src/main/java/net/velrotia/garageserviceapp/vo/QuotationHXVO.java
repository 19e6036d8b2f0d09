/*
 * Declares a response type that adds no members to BaseVO.
 */
package net.velrotia.garageserviceapp.vo;

public class QuotationHXVO extends BaseVO {
}
