/*
 * Holds one drug record: an id, status, name with up to three aliases, price, unit, amount,
 * agramprice, unitcoefficient and tempName, all in boxed or reference types so each may be null.
 * It is Serializable, so instances can go through Java object serialization.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it and makes older serialized forms unreadable.
 */
public class DrugsInfoDtoModel implements Serializable {

    private String id;
    private Integer status;
    private String drugsName;
    private String aliasOne;
    private String aliasTwo;
    private String aliasThree;
    /**
     * Price, agramprice and unitcoefficient are Double, so arithmetic on them unboxes and throws
     * NullPointerException when one is unset.
     */
    private Double price;
    private String unit;
    private Integer amount;
    private Double agramprice;
    private Double unitcoefficient;
    private String tempName;

    public Double getAgramprice() {
        return agramprice;
    }

    public String getAliasOne() {
        return aliasOne;
    }

    public String getAliasThree() {
        return aliasThree;
    }

    public String getAliasTwo() {
        return aliasTwo;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getDrugsName() {
        return drugsName;
    }

    public String getId() {
        return id;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTempName() {
        return tempName;
    }

    public String getUnit() {
        return unit;
    }

    public Double getUnitcoefficient() {
        return unitcoefficient;
    }

    public void setAgramprice(Double agramprice) {
        this.agramprice = agramprice;
    }

    public void setAliasOne(String aliasOne) {
        this.aliasOne = aliasOne;
    }

    public void setAliasThree(String aliasThree) {
        this.aliasThree = aliasThree;
    }

    public void setAliasTwo(String aliasTwo) {
        this.aliasTwo = aliasTwo;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitcoefficient(Double unitcoefficient) {
        this.unitcoefficient = unitcoefficient;
    }

    /**
     * Lists only id, name, the three aliases, price and unit under the label DrugsInfoDto; status,
     * amount, agramprice, unitcoefficient and tempName are left out, and unset fields print as
     * null, e.g. "DrugsInfoDto [id=7, drugsName=null, ...]".
     */
    @Override
    public String toString() {
        return "DrugsInfoDto [id=" + id + ", drugsName=" + drugsName + ", aliasOne=" + aliasOne + ", aliasTwo=" + aliasTwo + ", aliasThree=" + aliasThree + ", price=" + price
                + ", unit=" + unit +"]";
    }

}
