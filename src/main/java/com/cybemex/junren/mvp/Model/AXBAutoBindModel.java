/*
 * Holds a response envelope of numeric code, message, success flag and one AXBAutoBindXNumberModel
 * payload; setters store values and getters return them unchanged.
 */
package com.cybemex.junren.mvp.Model;

import java.math.BigInteger;

public class AXBAutoBindModel {

    /**
     * BigInteger takes codes of any size; compare it with equals, not ==.
     */
    private BigInteger code;
    private String msg;
    private boolean success;
    private AXBAutoBindXNumberModel data;


    public BigInteger getCode() {
        return code;
    }

    public AXBAutoBindXNumberModel getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(BigInteger code) {
        this.code = code;
    }

    public void setData(AXBAutoBindXNumberModel data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
