/*
 * One branch entry: link_code, sub_bank_name and sub_id, all strings read through getters.
 */
package net.velrotia.garageserviceapp.vo;

public class MyBankSubAllVO extends BaseVO {

    private String link_code, sub_bank_name, sub_id;

    public String getLink_code() { return link_code; }
    public String getSub_bank_name() { return sub_bank_name; }
    public String getSub_id() { return sub_id; }
}
