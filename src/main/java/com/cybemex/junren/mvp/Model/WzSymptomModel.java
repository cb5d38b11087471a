/*
 * Carries one symptom entry: its department, name, position values, status, remark, timestamps and
 * a checked flag. Getters and setters store and return values unchanged, with no validation and no
 * equals or hashCode, so equality is by identity.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 病症实体类
 */
public class WzSymptomModel implements Serializable {
    /**
     * Fixed at 1L. Changing it breaks deserialization of instances serialized before.
     */
    private static final long serialVersionUID = 1L;

    Integer id;
    Integer departmentsid;
    String name;
    Integer position;
    /**
     * Calendar is mutable, and the getters hand back the stored object, so changing a returned
     * value changes this entry.
     */
    Calendar ctime;
    Calendar utime;
    Integer status;
    String remark;
    Integer tagposition;
    /**
     * Unlike the boxed fields, which start as null, this primitive starts as false and can never
     * be null. Its getter is named isIscheck, so bean tools see the property as ischeck.
     */
    boolean ischeck;

    public Calendar getCtime() {
        return ctime;
    }

    public Integer getDepartmentsid() {
        return departmentsid;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTagposition() {
        return tagposition;
    }

    public Calendar getUtime() {
        return utime;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setCtime(Calendar ctime) {
        this.ctime = ctime;
    }

    public void setDepartmentsid(Integer departmentsid) {
        this.departmentsid = departmentsid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTagposition(Integer tagposition) {
        this.tagposition = tagposition;
    }

    public void setUtime(Calendar utime) {
        this.utime = utime;
    }
}
