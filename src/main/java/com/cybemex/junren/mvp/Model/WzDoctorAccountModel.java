/*
 * Serializable bean for a doctor's account: links to the doctor and a bank card, BigDecimal
 * amounts for balance, income, grants, the current and total withdrawals and a deposit, a raw
 * detail string, plus timestamps, a status code and a remark. As in the bank card bean, equals and
 * hashCode depend only on id, so records with the same id are treated as one. copy moves the ids,
 * totals and metadata from another instance but not detailedarry, nowdraw or withdrawdeposit.
 * toString prints exactly the subset copy moves, so those three fields can be read only through
 * their getters.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class WzDoctorAccountModel implements Serializable{
    private static final long serialVersionUID = 1L;

	/**
	 * Only key consulted by equals and hashCode; null until set.
	 */
	Integer id; 
	Integer doctorid; 
	Integer bankcardid; 
	/**
	 * Amounts are BigDecimal; compare them with compareTo, since BigDecimal.equals treats 1.0 and
	 * 1.00 as different values.
	 */
	BigDecimal balance; 
	BigDecimal sumincome; 
	BigDecimal sumgrant; 
	/**
	 * Held as one raw string; nothing in this class splits, builds or checks it.
	 */
	String detailedarry; 
	/**
	 * nowdraw and withdrawdeposit sit outside copy and toString, so a copy keeps whatever values
	 * this object already had in them.
	 */
	BigDecimal nowdraw; 
	BigDecimal withdrawdeposit; 
	BigDecimal sumdraw; 
	Calendar ctime;
	Calendar utime;
	Integer status; 
	String remark; 

	//复制除detailedarry、nowdraw、withdrawdeposit以外的字段
	public void copy(WzDoctorAccountModel model)
	{
		// Values are passed by reference. BigDecimal is immutable, so shared amounts cannot change
		// under either object, but the two Calendar timestamps end up shared by both. A null model
		// throws NullPointerException here, before anything is written.
		this.setId(model.getId());
		this.setDoctorid(model.getDoctorid());
		this.setBankcardid(model.getBankcardid());
		this.setBalance(model.getBalance());
		this.setSumincome(model.getSumincome());
		this.setSumgrant(model.getSumgrant());
		this.setSumdraw(model.getSumdraw());
		this.setCtime(model.getCtime());
		this.setUtime(model.getUtime());
		this.setStatus(model.getStatus());
		this.setRemark(model.getRemark());
	}

	/**
	 * Same rule as the bank card bean: equal when both ids are null or both hold the same Integer
	 * value.
	 */
	public boolean equals(Object obj) {
	    if (obj == this) {
	        return true;
	    }
	    if (!(obj instanceof WzDoctorAccountModel)) {
	        return false;
	    }
	
	    WzDoctorAccountModel other = (WzDoctorAccountModel) obj;
	
		// Exactly one null id means unequal.
		if ((this.id == null && other.id != null) ||
            (this.id != null && other.id == null)) {
            return false;
        } else if (this.id != null && !this.id.equals(other.id)) {
            return false;
        }
	
	    return true;
	}				
	
	/**
	 *id
	 *@return id serial 
	 */ 
	public Integer getId() {
		return this.id;
	}
	
	/**
	 *所属医生id
	 *@return doctorid 
	 */ 
	public Integer getDoctorid() {
		return this.doctorid;
	}
	
	/**
	 *所属银行卡id
	 *@return bankcardid 
	 */ 
	public Integer getBankcardid() {
		return this.bankcardid;
	}
	
	/**
	 *账户余额
	 *@return balance 
	 */ 
	public BigDecimal getBalance() {
		return this.balance;
	}
	
	/**
	 *总收入
	 *@return sumincome 
	 */ 
	public BigDecimal getSumincome() {
		return this.sumincome;
	}
	
	/**
	 *总赠送金
	 *@return sumgrant 
	 */ 
	public BigDecimal getSumgrant() {
		return this.sumgrant;
	}
	
	/**
	 *提现 数据集 （item1|item2|item3|）
	 *@return detailedarry 
	 */ 
	public String getDetailedarry() {
		return this.detailedarry;
	}
	
	/**
	 *此次提现金额
	 *@return nowdraw 
	 */ 
	public BigDecimal getNowdraw() {
		return this.nowdraw;
	}
	
	/**
	 *提现保证金
	 *@return withdrawdeposit 
	 */ 
	public BigDecimal getWithdrawdeposit() {
		return this.withdrawdeposit;
	}
	
	/**
	 *已申请提现金额
	 *@return sumdraw 
	 */ 
	public BigDecimal getSumdraw() {
		return this.sumdraw;
	}
	
	/**
	 *创建时间
	 *@return ctime 
	 */ 
	public Calendar getCtime() {
		return this.ctime;
	}
	
	/**
	 *最后修改时间
	 *@return utime 
	 */ 
	public Calendar getUtime() {
		return this.utime;
	}
	
	/**
	 *状态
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
	public void setBankcardid(Integer bankcardid) {
		this.bankcardid = bankcardid;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public void setSumincome(BigDecimal sumincome) {
		this.sumincome = sumincome;
	}
	public void setSumgrant(BigDecimal sumgrant) {
		this.sumgrant = sumgrant;
	}
	public void setDetailedarry(String detailedarry) {
		this.detailedarry = detailedarry;
	}
	public void setNowdraw(BigDecimal nowdraw) {
		this.nowdraw = nowdraw;
	}
	public void setWithdrawdeposit(BigDecimal withdrawdeposit) {
		this.withdrawdeposit = withdrawdeposit;
	}
	public void setSumdraw(BigDecimal sumdraw) {
		this.sumdraw = sumdraw;
	}
	public void setCtime(Calendar ctime) {
		this.ctime = ctime;
	}
	public void setUtime(Calendar utime) {
		this.utime = utime;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
	
	/**
	 * Consistent with equals because both read only id: id 12 gives 31+12 = 43, and a null id
	 * gives 31.
	 */
	public int hashCode() {
	    int result = 1;
	    result = result * 31 + ((id == null) ? 0 : id.hashCode());
	    return result;
	}
	/**
	 * Order is id, doctorid, bankcardid, balance, sumincome, sumgrant, sumdraw, then the metadata.
	 * BigDecimal prints through its own toString, which uses exponent form for some scales, for
	 * example 1E+3.
	 */
	public String toString()
	{
		StringBuilder	msg = new StringBuilder();

		msg.append("id=[").append(this.id).append("] ");
		msg.append("doctorid=[").append(this.doctorid).append("] ");
		msg.append("bankcardid=[").append(this.bankcardid).append("] ");
		msg.append("balance=[").append(this.balance).append("] ");
		msg.append("sumincome=[").append(this.sumincome).append("] ");
		msg.append("sumgrant=[").append(this.sumgrant).append("] ");
		msg.append("sumdraw=[").append(this.sumdraw).append("] ");
		msg.append("ctime=[").append(this.ctime).append("] ");
		msg.append("utime=[").append(this.utime).append("] ");
		msg.append("status=[").append(this.status).append("] ");
		msg.append("remark=[").append(this.remark).append("] ");

		return msg.toString();
	}
}
