/*
 * Carries one drug entry of a prescription template: template and drug identifiers, name, price,
 * quantity, unit, signature flag, status, timestamps and remark. It holds no logic. Each getter
 * and setter stores or returns its value unchanged. No equals or hashCode is declared, so
 * instances are equal only when they are the same object.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 处方模板药品
 */
public class WzRecipemodeDrugsModel implements Serializable {
    /**
     * Fixed at 1L. Changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    Integer id;
    Integer modeid;
    Integer drugsid;
    String drugsname;
    /**
     * Price and quantity are Double, so a product such as price times quantity is binary floating
     * point and may carry small rounding residue. Every field here is boxed and starts as null.
     */
    Double drugsprice;
    Double drugsnum;
    Integer autograph;
    Integer status;
    /**
     * Timestamp is mutable, and the getters return the stored object, so changes made by the
     * caller reach this entry.
     */
    Timestamp ctime;
    Timestamp utime;
    String unit;
    String remark;

    public Integer getAutograph() {
        return autograph;
    }

    public Timestamp getCtime() {
        return ctime;
    }

    public Integer getDrugsid() {
        return drugsid;
    }

    public String getDrugsname() {
        return drugsname;
    }

    public Double getDrugsnum() {
        return drugsnum;
    }

    public Double getDrugsprice() {
        return drugsprice;
    }

    public Integer getId() {
        return id;
    }

    public Integer getModeid() {
        return modeid;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public Timestamp getUtime() {
        return utime;
    }

    public void setAutograph(Integer autograph) {
        this.autograph = autograph;
    }

    public void setCtime(Timestamp ctime) {
        this.ctime = ctime;
    }

    public void setDrugsid(Integer drugsid) {
        this.drugsid = drugsid;
    }

    public void setDrugsname(String drugsname) {
        this.drugsname = drugsname;
    }

    public void setDrugsnum(Double drugsnum) {
        this.drugsnum = drugsnum;
    }

    public void setDrugsprice(Double drugsprice) {
        this.drugsprice = drugsprice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModeid(Integer modeid) {
        this.modeid = modeid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUtime(Timestamp utime) {
        this.utime = utime;
    }
}
