/*
 * Serializable bean for one income entry of a doctor: the order number, a source code, two Double
 * amounts, a month label, the hospital, and the usual timestamps, status and remark. It has only
 * plain accessors and a static getter that exposes the serialization version constant.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

public class WzDoctorIncomedetailsModel implements Serializable{
    private static final long serialVersionUID = 1L;

	Integer id;
	Integer doctorid;
	/**
	 * Integer order number, so values are limited to the 32-bit range, at most 2147483647.
	 */
	Integer ordernumber;
	Integer source;
	/**
	 * money and afterRegister are Double, unlike the BigDecimal amounts in the account bean, and
	 * binary floating point cannot hold most decimal fractions exactly: 0.1 + 0.2 gives
	 * 0.30000000000000004, so totals may need rounding before display.
	 */
	Double money;
	/**
	 * Free-form string; no month format is checked here.
	 */
	String month;
	Integer hospitalid;
	Double afterRegister;
	Timestamp ctime;
	Timestamp utime;
	Integer status;
	String remark;

	/**
	 * Static, so the constant 1 can be read without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 *id
	 *@return id serial 
	 */ 
	public Integer getId() {
		return this.id;
	}
	
	/**
	 *医生id
	 *@return doctorid 
	 */ 
	public Integer getDoctorid() {
		return this.doctorid;
	}
	
	/**
	 *订单号（文子流水号）
	 *@return ordernumber 
	 */ 
	public Integer getOrdernumber() {
		return this.ordernumber;
	}
	
	/**
	 *来源（0指问子程 1约号预约  2 投票）
	 *@return source 
	 */ 
	public Integer getSource() {
		return this.source;
	}
	
	/**
	 *开具处方所赚金额
	 *@return money 
	 */ 
	public Double getMoney() {
		return this.money;
	}
	
	/**
	 *收入月份
	 *@return month 
	 */ 
	public String getMonth() {
		return this.month;
	}
	
	/**
	 *医院ID
	 *@return hospitalid 
	 */ 
	public Integer getHospitalid() {
		return this.hospitalid;
	}
	
	/**
	 *实际用户提成金额（微信提成）
	 *@return afterRegister 
	 */ 
	public Double getAfterRegister() {
		return this.afterRegister;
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
	 *是否清空购买记录 （ 0是正常 、1是已清空）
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
	
	
	public void setId(Integer id) {
		this.id = id;
	}
	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
	}
	public void setOrdernumber(Integer ordernumber) {
		this.ordernumber = ordernumber;
	}
	public void setSource(Integer source) {
		this.source = source;
	}
	public void setMoney(Double money) {
		this.money = money;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setHospitalid(Integer hospitalid) {
		this.hospitalid = hospitalid;
	}
	public void setAfterRegister(Double afterRegister) {
		this.afterRegister = afterRegister;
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
}
