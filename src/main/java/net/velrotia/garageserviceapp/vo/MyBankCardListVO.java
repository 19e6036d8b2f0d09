/*
 * One card entry, all strings: bank, bank_code, bank_type_name, card_no and id. Because it is
 * text, card_no keeps any leading zeros.
 */
package net.velrotia.garageserviceapp.vo;

public class MyBankCardListVO extends BaseVO {

    private String bank, bank_code, bank_type_name, card_no, id;

    public String getBank() { return bank; }
    public String getBank_code() { return bank_code; }
    public String getBank_type_name() { return bank_type_name; }
    public String getCard_no() { return card_no; }
    public String getId() { return id; }
}
