/*
 * One card entry of three strings, bank, card_name and card_no, with getters only.
 */
package net.velrotia.garageserviceapp.vo;

public class MyBankListTixianVO extends BaseVO {

    private String bank, card_name, card_no;

    public String getBank() { return bank; }
    public String getCard_name() { return card_name; }
    public String getCard_no() { return card_no; }
}
