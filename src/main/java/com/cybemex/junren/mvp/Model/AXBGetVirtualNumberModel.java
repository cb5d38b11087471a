/*
 * Holds a response envelope like AXBAutoBindModel's, except that its data is a list of
 * XNumberModel entries rather than one object.
 */
package com.cybemex.junren.mvp.Model;

import java.math.BigInteger;
import java.util.ArrayList;

public class AXBGetVirtualNumberModel {

    private BigInteger code;
    private String msg;
    private boolean success;
    private ArrayList<XNumberModel> data;

    public BigInteger getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so changes by the caller show through here; it is null until
     * setData runs.
     */
    public ArrayList<XNumberModel> getData() {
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

    public void setData(ArrayList<XNumberModel> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
