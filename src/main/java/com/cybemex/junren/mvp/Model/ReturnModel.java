package com.cybemex.junren.mvp.Model;

/**
 * Same shape as DLoginModel. The getter getIssuccess makes the property name issuccess.
 */
public class ReturnModel {

    private Integer code;
    private String message;
    private String object;
    private boolean issuccess;

    public Integer getCode() {
        return code;
    }

    public boolean getIssuccess() {
        return issuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(String object) {
        this.object = object;
    }

}
