/*
 * Describes a hospital: name, province and city codes, address, hotline and introduction. It also
 * holds the withdrawal switch and percentage, a settlement ratio and fee, a chain-organisation id,
 * a push account and a status. Accessors store values as given without range checks, so a
 * percentage outside 0–100 is kept unchanged. A primitive checked flag starts false.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
*   功能：医院 模型类
*/
public class WzHospitalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	Integer id;				//院所id
	String name;			//名称
	Integer province;		//省
	Integer city;			//市
	String address; 		//地址
	String hotline;			//咨询热线	
	String content;			//介绍
	Integer ifWithdraw;		//是否支持医生提现	0：不支持；1：支持
	/**
	 * 提现比例 */
	Integer rpercentage;	//0-100  提现比例为0表示不能提现 
	/**
	 * Stored as a whole-number percentage; nothing in this class computes a settlement from it.
	 */
	Integer setupratio;		//其他情况的结算百分比
	/**
	 * BigDecimal, so the fee keeps exact decimal digits when a caller does arithmetic with it.
	 */
	BigDecimal parametertvalue; //结算时每次结算的手续费
	Integer dhid;			//多医院连锁机构ID
	String appid;			//极光推送账号
	Integer status;			//1:正常 0:删除
	private boolean isChecked;
	String remark;			//备注


	/**
	 * Static accessor that returns the fixed version value 1L; it plays no part in the
	 * serialization mechanism itself.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	//getter
	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Integer getProvince() {
		return province;
	}
	public Integer getCity() {
		return city;
	}
	public Integer getStatus() {
		return status;
	}
	public String getRemark() {
		return remark;
	}
	
	public String getAddress() {
		return address;
	}
	public String getHotline() {
		return hotline;
	}
	public String getContent() {
		return content;
	}
	public Integer getIfWithdraw() {
		return ifWithdraw;
	}
	
	public Integer getRpercentage() {
		return rpercentage;
	}
	public Integer getSetupratio() {
		return setupratio;
	}
	public BigDecimal getParametertvalue() {
		return parametertvalue;
	}
	public Integer getDhid() {
		return dhid;
	}
	public String getAppid() {
		return appid;
	}
	/**
	 * Exposes the primitive flag as the bean property "checked"; it is false until
	 * setChecked(true) is called.
	 */
	public boolean isChecked() {
		return isChecked;
	}


	//setter
	public void setId(Integer id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProvince(Integer province) {
		this.province = province;
	}
	public void setCity(Integer city) {
		this.city = city;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	public void setHotline(String hotline) {
		this.hotline = hotline;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setIfWithdraw(Integer ifWithdraw) {
		this.ifWithdraw = ifWithdraw;
	}
	public void setRpercentage(Integer rpercentage) {
		this.rpercentage = rpercentage;
	}
	public void setSetupratio(Integer setupratio) {
		this.setupratio = setupratio;
	}
	public void setParametertvalue(BigDecimal parametertvalue) {
		this.parametertvalue = parametertvalue;
	}
	public void setDhid(Integer dhid) {
		this.dhid = dhid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	
}
