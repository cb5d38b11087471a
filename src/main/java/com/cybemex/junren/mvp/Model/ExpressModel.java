/*
 * Holds a response made of eight fields: seven strings (message, state, status, condition,
 * ischeck, com, nu) and a list of ExpressDetailsModel entries, read and written through plain
 * accessors.
 */
package com.cybemex.junren.mvp.Model;

import java.util.List;

public class ExpressModel {

    /**
     * Fields have package access, so other classes in this package can read and set them directly
     * without the accessors.
     */
    String message;
    String state;
    String status;
    String condition;
    String ischeck;
    String com;
    String nu;
    List<ExpressDetailsModel> data;

    public String getCom() {
        return com;
    }

    public String getCondition() {
        return condition;
    }

    /**
     * Returns the list as stored, not a copy, and null until setData is called.
     */
    public List<ExpressDetailsModel> getData() {
        return data;
    }

    public String getIscheck() {
        return ischeck;
    }

    public String getMessage() {
        return message;
    }

    public String getNu() {
        return nu;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setData(List<ExpressDetailsModel> data) {
        this.data = data;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
