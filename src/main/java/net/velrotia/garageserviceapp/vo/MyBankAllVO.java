/*
 * One bank entry with snake_case fields: bank_code, bank_name and parent_id, all strings read
 * through getters.
 */
package net.velrotia.garageserviceapp.vo;

public class MyBankAllVO extends BaseVO {

    private String bank_code, bank_name, parent_id;

    public String getBank_code() { return bank_code; }
    public String getBank_name() { return bank_name; }
    public String getParent_id() { return parent_id; }
}
