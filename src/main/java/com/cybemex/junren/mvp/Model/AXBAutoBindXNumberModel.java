/*
 * Carries two strings, a number and a bindid, that AXBAutoBindModel exposes as its data payload;
 * both stay null until set.
 */
package com.cybemex.junren.mvp.Model;

public class AXBAutoBindXNumberModel {

    private String number;
    private String bindid;

    public String getBindid() {
        return bindid;
    }

    public String getNumber() {
        return number;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
