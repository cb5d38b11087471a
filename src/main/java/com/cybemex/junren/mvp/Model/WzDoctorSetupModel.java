/*
 * Holds one doctor's settings row as a plain serializable bean. The row covers which consultation
 * channels and buttons are shown, the online availability states, the per-channel prices, the
 * daily free-consultation quota, and status and audit timestamps. Getters and setters read and
 * write the package-private fields directly with no checks or defaults, so any field stays null
 * until it is set. On/off flags are split between Boolean and Integer types, so callers must test
 * each one with the wrapper type its accessor declares.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
*   功能：设置表 模型类
*/
public class WzDoctorSetupModel implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable only while this value is unchanged;
	 * changing it makes deserializing older data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	Integer id;
	Integer doctorid;		//医生id
	Boolean ifpharmacy;		//是否显示送药按钮
	/**
	 * Integer rather than Boolean, unlike the neighbouring flags, so callers compare it against
	 * numeric codes and must allow for null.
	 */
	Integer ifphone;		//是否显示电话
	Boolean ifconsult;		//是否接收会诊
	/**
	 * Like ifphone, this is a numeric 0/1 code rather than a Boolean, so a null value is neither
	 * on nor off.
	 */
	Integer ifnetwork;		//开启 线上渠道 0： 关闭；1：开启
	Boolean ifimgtext;		//图文问诊是否
	Integer imgonline;		//线上图文问诊接诊状态，0：忙碌，1：空闲
	Integer phoneonline;	//快速问诊接诊状态， 0：忙碌，1：空闲
	/**
	 * The prices are BigDecimal so amounts keep exact decimal digits. Compare them with compareTo,
	 * because equals also checks scale: 2.0 and 2.00 are not equal under equals.
	 */
	BigDecimal askprice;	//快速问诊价格
	
	BigDecimal arprice;		//图文问诊价格 
	BigDecimal prprice;		//免问诊价格
	BigDecimal phoneprice;	//电话问诊价格
	BigDecimal consult;		//会诊服务费
	/**
	 * Held as free text; no accessor here parses or validates the mode.
	 */
	String disturb;			//免打扰模式
	Boolean drugsfrist;		//优先开药
	Integer freeasknum;		//每天线上免费问诊数，0：为不开启
	
	Boolean hidenum;		//处方上是否展示手机号码，进驻时可录入
	Boolean lookme;			//允许查看我的作品，进驻时可录入

	Integer status;			//1:正常 0:删除
	String remark;			//备注
	/**
	 * The getters hand out this same mutable Calendar instance, so changing the returned object
	 * changes the stored time.
	 */
	Calendar ctime;     //创建时间
	Calendar utime;     //更新时间
	
	//getter
	public Integer getId() {
		return id;
	}
	public Integer getDoctorid() {
		return doctorid;
	}
	public Boolean getIfpharmacy() {
		return ifpharmacy;
	}
	public Integer getIfphone() {
		return ifphone;
	}
	public Boolean getIfconsult() {
		return ifconsult;
	}
	public Integer getIfnetwork() {
		return ifnetwork;
	}
	public Boolean getIfimgtext() {
		return ifimgtext;
	}
	public Integer getImgonline() {
		return imgonline;
	}
	public Integer getPhoneonline() {
		return phoneonline;
	}
	public BigDecimal getAskprice() {
		return askprice;
	}
	public BigDecimal getArprice() {
		return arprice;
	}
	public BigDecimal getPrprice() {
		return prprice;
	}
	public BigDecimal getPhoneprice() {
		return phoneprice;
	}
	public BigDecimal getConsult() {
		return consult;
	}
	public String getDisturb() {
		return disturb;
	}
	public Boolean getDrugsfrist() {
		return drugsfrist;
	}
	public Integer getFreeasknum() {
		return freeasknum;
	}
	public Boolean getHidenum() {
		return hidenum;
	}
	public Boolean getLookme() {
		return lookme;
	}
	public Integer getStatus() {
		return status;
	}
	public String getRemark() {
		return remark;
	}
	public Calendar getCtime() {
		return ctime;
	}
	public Calendar getUtime() {
		return utime;
	}
	//setter
	public void setId(Integer id) {
		this.id = id;
	}
	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
	}
	public void setIfpharmacy(Boolean ifpharmacy) {
		this.ifpharmacy = ifpharmacy;
	}
	public void setIfphone(Integer ifphone) {
		this.ifphone = ifphone;
	}
	public void setIfconsult(Boolean ifconsult) {
		this.ifconsult = ifconsult;
	}
	public void setIfnetwork(Integer ifnetwork) {
		this.ifnetwork = ifnetwork;
	}
	public void setIfimgtext(Boolean ifimgtext) {
		this.ifimgtext = ifimgtext;
	}
	public void setImgonline(Integer imgonline) {
		this.imgonline = imgonline;
	}
	public void setPhoneonline(Integer phoneonline) {
		this.phoneonline = phoneonline;
	}
	public void setAskprice(BigDecimal askprice) {
		this.askprice = askprice;
	}
	public void setArprice(BigDecimal arprice) {
		this.arprice = arprice;
	}
	public void setPrprice(BigDecimal prprice) {
		this.prprice = prprice;
	}
	public void setConsult(BigDecimal consult) {
		this.consult = consult;
	}
	public void setDisturb(String disturb) {
		this.disturb = disturb;
	}
	public void setDrugsfrist(Boolean drugsfrist) {
		this.drugsfrist = drugsfrist;
	}
	public void setFreeasknum(Integer freeasknum) {
		this.freeasknum = freeasknum;
	}
	public void setHidenum(Boolean hidenum) {
		this.hidenum = hidenum;
	}
	public void setLookme(Boolean lookme) {
		this.lookme = lookme;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setCtime(Calendar ctime) {
		this.ctime = ctime;
	}
	public void setUtime(Calendar utime) {
		this.utime = utime;
	}
	
	
	
	
}
