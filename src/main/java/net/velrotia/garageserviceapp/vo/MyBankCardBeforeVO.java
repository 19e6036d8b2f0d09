/*
 * Declares no members, so an instance holds only what it inherits from BaseVO.
 */
package net.velrotia.garageserviceapp.vo;

public class MyBankCardBeforeVO extends BaseVO {
}
