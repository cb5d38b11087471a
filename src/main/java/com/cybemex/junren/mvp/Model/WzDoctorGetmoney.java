/*
 * Serializable bean for one withdrawal request by a doctor: the doctor, the target bank card id, a
 * BigDecimal amount, an approver id, a hospital id, a raw detail string, a status code and the
 * timestamps. It only holds data through getters and setters. Unlike the bank card and account
 * beans it defines no equals, hashCode or toString, so instances compare by reference and print in
 * Object's default form.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class WzDoctorGetmoney implements Serializable{
    private static final long serialVersionUID = 1L;

	Integer id;
	Integer doctorid;
	Integer bankcardid;
	/**
	 * BigDecimal amount; any scale is accepted, and nothing here rounds it or checks that it is
	 * positive.
	 */
	BigDecimal money;
	/**
	 * Uses java.sql.Timestamp, whereas the account and bank card beans use Calendar, so moving
	 * times between them needs a conversion.
	 */
	Timestamp ctime;
	Timestamp utime;
	Integer status;
	String remark;
	Integer approveid;
	/**
	 * Stored as an unparsed string; no format is enforced here.
	 */
	String detailedarry;
	Integer hospitalid;


	/**
	 *id
	 *@return id serial 
	 */ 
	public Integer getId() {
		return this.id;
	}
	
	/**
	 *发起提现的医生id
	 *@return doctorid 
	 */ 
	public Integer getDoctorid() {
		return this.doctorid;
	}
	
	/**
	 *提现账号
	 *@return bankcardid 
	 */ 
	public Integer getBankcardid() {
		return this.bankcardid;
	}
	
	/**
	 *提现金额
	 *@return money 
	 */ 
	public BigDecimal getMoney() {
		return this.money;
	}
	
	/**
	 *创建时间
	 *@return ctime 
	 */ 
	public Timestamp getCtime() {
		return this.ctime;
	}
	
	/**
	 *最后修改时间
	 *@return utime 
	 */ 
	public Timestamp getUtime() {
		return this.utime;
	}
	
	/**
	 *提现状态（1已提现，0冻结中）
	 *@return status 
	 */ 
	public Integer getStatus() {
		return this.status;
	}
	
	/**
	 *备注
	 *@return remark 
	 */ 
	public String getRemark() {
		return this.remark;
	}
	
	/**
	 *审批人id
	 *@return approveid 
	 */ 
	public Integer getApproveid() {
		return this.approveid;
	}
	
	/**
	 *提现数据集
	 *@return detailedarry 
	 */ 
	public String getDetailedarry() {
		return this.detailedarry;
	}

	public Integer getHospitalid() {
		return hospitalid;
	}

	public void setHospitalid(Integer hospitalid) {
		this.hospitalid = hospitalid;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
	}
	public void setBankcardid(Integer bankcardid) {
		this.bankcardid = bankcardid;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public void setCtime(Timestamp ctime) {
		this.ctime = ctime;
	}
	public void setUtime(Timestamp utime) {
		this.utime = utime;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setApproveid(Integer approveid) {
		this.approveid = approveid;
	}
	public void setDetailedarry(String detailedarry) {
		this.detailedarry = detailedarry;
	}
	
}
