/*
 * Carries one row of a doctor's prescription photo record, together with the patient, hospital,
 * drug type, fee and order values shown alongside it. It holds no logic. Each field is read and
 * written through a matching getter and setter, with no validation, defaults or derived values, so
 * any field may be null. Because it is Serializable, an instance can be passed whole between
 * components that use Java serialization.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 医生电子处方图片表
 */
public class WzRecipePhotoModel implements Serializable{
    /**
     * Fixed at 1L. Changing it makes instances serialized earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields have no access modifier, so any class in this package can read and assign them
     * directly and bypass the setters. Each one is a boxed or reference type and starts as null.
     */
    Integer id;
    Integer recipeid;
    Integer doctorid;
    Integer drugtypeid;
    String drugTypeName;
    Integer hospitalid;
    String hospitalName;
    String describe;
    String recipephoto;
    String memberPhoto;
    Integer status;
    /**
     * Timestamp is mutable, and the getters return the stored reference itself, so a caller that
     * changes the returned value changes this object too.
     */
    Timestamp ctime;
    Timestamp utime;
    String qrcodepic;
    String qrcodedetails;
    String remark;

    Integer memberid;
    String membername;
    Integer sex;//性别   0男  1女
    /**
     * Age is only meaningful together with ageunit. For example, age 6 with ageunit 1 reads as six
     * months, and with ageunit 0 as six years.
     */
    Integer age;
    Integer ageunit;  // 0岁  1月
    String memeberphone;
    /**
     * These amounts are Double, which is binary floating point, so values such as 0.1 are not held
     * exactly. Adding 0.1 and 0.2 gives 0.30000000000000004, so round before display or
     * comparison.
     */
    Double machiningmoney;
    Double registermoney;
    Integer orderid;

    /**
     * No equals or hashCode is declared here, so two instances are equal only when they are the
     * same object, even if every field matches.
     */
    public Integer getAge() {
        return age;
    }

    public Integer getAgeunit() {
        return ageunit;
    }

    public Timestamp getCtime() {
        return ctime;
    }

    public String getDescribe() {
        return describe;
    }

    public Integer getDoctorid() {
        return doctorid;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public Integer getDrugtypeid() {
        return drugtypeid;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public Integer getHospitalid() {
        return hospitalid;
    }

    public Integer getId() {
        return id;
    }

    public Double getMachiningmoney() {
        return machiningmoney;
    }

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public Integer getMemberid() {
        return memberid;
    }

    public String getMembername() {
        return membername;
    }

    public String getMemeberphone() {
        return memeberphone;
    }

    public Integer getOrderid() {
        return orderid;
    }

    public String getQrcodedetails() {
        return qrcodedetails;
    }

    public String getQrcodepic() {
        return qrcodepic;
    }

    public Integer getRecipeid() {
        return recipeid;
    }

    public String getRecipephoto() {
        return recipephoto;
    }

    public Double getRegistermoney() {
        return registermoney;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public Timestamp getUtime() {
        return utime;
    }

    /**
     * Each setter stores its argument unchanged, null included. No range check is made on age,
     * ageunit, sex or status.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAgeunit(Integer ageunit) {
        this.ageunit = ageunit;
    }

    public void setCtime(Timestamp ctime) {
        this.ctime = ctime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDoctorid(Integer doctorid) {
        this.doctorid = doctorid;
    }

    public void setDrugTypeName(String drugTypeName) {
        this.drugTypeName = drugTypeName;
    }

    public void setDrugtypeid(Integer drugtypeid) {
        this.drugtypeid = drugtypeid;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalid(Integer hospitalid) {
        this.hospitalid = hospitalid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMachiningmoney(Double machiningmoney) {
        this.machiningmoney = machiningmoney;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public void setMemeberphone(String memeberphone) {
        this.memeberphone = memeberphone;
    }

    public void setOrderid(Integer orderid) {
        this.orderid = orderid;
    }

    public void setQrcodedetails(String qrcodedetails) {
        this.qrcodedetails = qrcodedetails;
    }

    public void setQrcodepic(String qrcodepic) {
        this.qrcodepic = qrcodepic;
    }

    public void setRecipeid(Integer recipeid) {
        this.recipeid = recipeid;
    }

    public void setRecipephoto(String recipephoto) {
        this.recipephoto = recipephoto;
    }

    public void setRegistermoney(Double registermoney) {
        this.registermoney = registermoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtime(Timestamp utime) {
        this.utime = utime;
    }
}
