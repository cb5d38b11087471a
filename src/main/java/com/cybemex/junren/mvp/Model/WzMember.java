/*
 * Holds one patient record as a mutable, serializable bean whose getters and setters only read and
 * write a field, with no validation, defaulting or derived values. Code-like fields such as sex,
 * askstatus, asktype, status and currentstatus are raw Integers, so any value, including null, can
 * be stored, and callers must check the documented codes themselves. The group-question fields
 * (askcount, lastasktime, lastaskid) and the one-to-one fields (currentctime, currentstatus,
 * currentaskid) are set one at a time. Nothing here keeps an id matched to its timestamp.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

public class WzMember implements Serializable{
 
	/**
	 * Fixed at 1L, so serialized instances still load after compatible field changes; changing it
	 * makes previously serialized objects fail with InvalidClassException when read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields have no access modifier, so classes in the same package can read and write them
	 * directly, bypassing the setters.
	 */
	Integer id;
	String name;
	Integer sex;//0-女,1-男
	Integer age;
	/**
	 * A String here, while WzRecipeModel keeps ageunit as an Integer, so copying between the two
	 * needs an explicit conversion.
	 */
	String ageunit;//单位,月或岁
	String phone;
	/**
	 * givemoney and recharge are Double, so sums are binary floating point: 0.1 + 0.2 gives
	 * 0.30000000000000004, unlike the BigDecimal amounts in the recipe detail model.
	 */
	Double givemoney;//赠送金额
	Double recharge;//充值金额
	String openid;//微信id
	String hxid;//环信id
	Integer recipeid;//模版ID
	String allergy;//过敏
	String illness;//疾病
	String photo;//患者照片
	String period;//阶段
	/**
	 * height and weight are Integer here, but WzRecipeModel.setWeight takes a primitive double, so
	 * passing a null weight from here unboxes and throws NullPointerException.
	 */
	Integer height; //身高
	Integer weight;//体重
	String idcard;//身份证号
	String hxaccount;//环信用户名
	String hxpassword;//环信密码
	String address;//地址
	/**
	 * Primitive boolean, so it starts as false and can never be null, unlike the Integer flags
	 * beside it.
	 */
	boolean ischecked;
	Integer askstatus;// 0:无会话   1:等待医生回应2:医生在1对1当中
	Integer asktype;// 0 普通问诊1一对一
	Integer askcount;//集体提问次数
	Timestamp lastasktime;//最后集体提问时间
	Integer lastaskid;//最后集体提问ID
	Timestamp currentctime;//一对一服务时间
	Integer currentstatus;
	Integer currentaskid;//一对一服务ID
    Integer status;//0:未审核通过 1:审核通过 2:审核未通过
    Timestamp ctime;
    Timestamp utime;
    String receiving;
    String remark;//备注
    Integer sore;//健康分
	/**
	 * Static, so bean introspection does not treat it as an instance property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getAddress() {
		return address;
	}
	public Integer getAge() {
		return age;
	}
	public String getAgeunit() {
		return ageunit;
	}
	public String getAllergy() {
		return allergy;
	}
	public Integer getAskcount() {
		return askcount;
	}
	public Integer getAskstatus() {
		return askstatus;
	}
	public Integer getAsktype() {
		return asktype;
	}
	public Timestamp getCtime() {
		return ctime;
	}
	public Integer getCurrentaskid() {
		return currentaskid;
	}
	public Timestamp getCurrentctime() {
		return currentctime;
	}
	public Integer getCurrentstatus() {
		return currentstatus;
	}
	public Double getGivemoney() {
		return givemoney;
	}
	public Integer getHeight() {
		return height;
	}
	public String getHxaccount() {
		return hxaccount;
	}
	public String getHxid() {
		return hxid;
	}
	public String getHxpassword() {
		return hxpassword;
	}
	public Integer getId() {
		return id;
	}
	public String getIdcard() {
		return idcard;
	}
	public String getIllness() {
		return illness;
	}

	public Integer getLastaskid() {
		return lastaskid;
	}
	public Timestamp getLastasktime() {
		return lastasktime;
	}
	public String getName() {
		return name;
	}
	public String getOpenid() {
		return openid;
	}
	public String getPeriod() {
		return period;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhoto() {
		return photo;
	}
	public String getReceiving() {
		return receiving;
	}
	public Double getRecharge() {
		return recharge;
	}
	public Integer getRecipeid() {
		return recipeid;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Returns the boxed value; assigning it to an int when sex was never set throws
	 * NullPointerException on unboxing.
	 */
	public Integer getSex() {
		return sex;
	}
	public Integer getSore() {
		return sore;
	}
	public Integer getStatus() {
		return status;
	}
	public Timestamp getUtime() {
		return utime;
	}
	public Integer getWeight() {
		return weight;
	}
	/**
	 * The is prefix comes from the primitive boolean field; bean tools derive the property name
	 * ischecked from this method.
	 */
	public boolean isIschecked() {
		return ischecked;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public void setAgeunit(String ageunit) {
		this.ageunit = ageunit;
	}
	public void setAllergy(String allergy) {
		this.allergy = allergy;
	}
	public void setAskcount(Integer askcount) {
		this.askcount = askcount;
	}
	public void setAskstatus(Integer askstatus) {
		this.askstatus = askstatus;
	}
	public void setAsktype(Integer asktype) {
		this.asktype = asktype;
	}
	public void setCtime(Timestamp ctime) {
		this.ctime = ctime;
	}
	public void setCurrentaskid(Integer currentaskid) {
		this.currentaskid = currentaskid;
	}
	public void setCurrentctime(Timestamp currentctime) {
		this.currentctime = currentctime;
	}
	public void setCurrentstatus(Integer currentstatus) {
		this.currentstatus = currentstatus;
	}
	public void setGivemoney(Double givemoney) {
		this.givemoney = givemoney;
	}
	public void setHeight(Integer height) {
		this.height = height;
	}
	public void setHxaccount(String hxaccount) {
		this.hxaccount = hxaccount;
	}
	public void setHxid(String hxid) {
		this.hxid = hxid;
	}
	public void setHxpassword(String hxpassword) {
		this.hxpassword = hxpassword;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public void setIllness(String illness) {
		this.illness = illness;
	}
	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
	public void setLastaskid(Integer lastaskid) {
		this.lastaskid = lastaskid;
	}
	public void setLastasktime(Timestamp lastasktime) {
		this.lastasktime = lastasktime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setPeriod(String period) {
		this.period = period;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setReceiving(String receiving) {
		this.receiving = receiving;
	}
	public void setRecharge(Double recharge) {
		this.recharge = recharge;
	}
	public void setRecipeid(Integer recipeid) {
		this.recipeid = recipeid;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public void setSore(Integer sore) {
		this.sore = sore;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setUtime(Timestamp utime) {
		this.utime = utime;
	}
	public void setWeight(Integer weight) {
		this.weight = weight;
	}
	
}
