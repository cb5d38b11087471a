/*
 * Carries prescription details as strings. MapToModelUtil.mapToPrescriptionModel fills it from a
 * map, and EaseMessageEvent holds it. It implements Serializable, and none of its eleven fields is
 * transient, so all of them are included when an instance is serialized.
 */
package com.hyphenate.easeui.utils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * members changes that id, and previously serialized instances will then fail to deserialize.
 */
public class ChatPrescriptionSendModel implements Serializable{

    /**
     * The fields are public as well as having accessors, so callers may assign them directly. The
     * setters do no checking either way.
     */
    public String name;
    public String sex;
    public String age;
    public String diagnosis;
    public String memberid;
    public String doctorid;
    public String askid;
    public String currenttime;
    public String prescriptionid;
    public String nickname;
    public String hospitalphone;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }
    public String getDiagnosis() {
        return diagnosis;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public String getAskid() {
        return askid;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public String getPrescriptionid() {
        return prescriptionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHospitalphone() {
        return hospitalphone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setAskid(String askid) {
        this.askid = askid;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public void setPrescriptionid(String prescriptionid) {
        this.prescriptionid = prescriptionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHospitalphone(String hospitalphone) {
        this.hospitalphone = hospitalphone;
    }
}
