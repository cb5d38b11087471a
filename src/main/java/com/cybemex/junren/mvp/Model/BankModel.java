package com.cybemex.junren.mvp.Model;

/**
 * Answer of the bank card check (rest/bank/findBank). respCode "0000" means the card, name, ID
 * number and phone number match; "0001", "0003" and "0008" name the field that did not.
 */
public class BankModel {

    String respCode;
    String bankName;

    public String getRespCode() {
        return respCode;
    }

    public String getBankName() {
        return bankName;
    }
}
