/*
 * Serializable bean holding one bank card record: the holder's name and ID number, the bank,
 * branch and address, the card number, a phone string, two Calendar timestamps, a status code, a
 * remark and the ids of the card and the owning doctor. Identity rests on id alone, because equals
 * and hashCode both read only that field, so two instances with the same id match in hash-based
 * collections even if every other field differs. copy pulls the descriptive fields from another
 * instance into this one and leaves the two link ids alone. toString renders the same field set
 * that copy moves.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.util.Calendar;

public class WzBankcardModel implements Serializable{
    /**
     * Version stamp checked by Java serialization; a stream written under a different value is
     * rejected when it is read back.
     */
    private static final long serialVersionUID = 1L; 

	/**
	 * Key field, and the only one that equals and hashCode consult; it stays null until setId or
	 * copy assigns it.
	 */
	Integer id; 
	String name; 
	String idcard; 
	String bankname; 
	String bankcard; 
	String openbank; 
	String openaddress; 
	String phone; 
	/**
	 * ctime and utime are mutable Calendar objects, and copy and the setters store the given
	 * reference rather than a clone, so after a copy both instances share the same Calendar and
	 * changing one changes the other.
	 */
	Calendar ctime;
	Calendar utime;
	Integer status; 
	String remark; 
	/**
	 * bankid and doctorid are left out of copy and toString, so they keep their current values
	 * when another instance is copied in and never show in the string form.
	 */
	Integer bankid; 
	Integer doctorid; 

	//复制除bankid、doctorid以外的字段
	public void copy(WzBankcardModel model)
	{
		// Each step passes the source's value straight through, so a null field in model becomes
		// null here; a null model throws NullPointerException at this first getter call, before
		// any field has changed.
		this.setId(model.getId());
		this.setName(model.getName());
		this.setIdcard(model.getIdcard());
		this.setBankname(model.getBankname());
		this.setBankcard(model.getBankcard());
		this.setOpenbank(model.getOpenbank());
		this.setOpenaddress(model.getOpenaddress());
		this.setPhone(model.getPhone());
		this.setCtime(model.getCtime());
		this.setUtime(model.getUtime());
		this.setStatus(model.getStatus());
		this.setRemark(model.getRemark());
	}

	/**
	 * Ids 5 and 5 are equal, 5 and null are not, and two null ids count as equal, so two unsaved
	 * records with no id match each other. Any subclass instance also passes the instanceof test.
	 */
	public boolean equals(Object obj) {
	    if (obj == this) {
	        return true;
	    }
	    if (!(obj instanceof WzBankcardModel)) {
	        return false;
	    }
	
	    WzBankcardModel other = (WzBankcardModel) obj;
	
		// Exactly one side null means the records differ.
		if ((this.id == null && other.id != null) ||
            (this.id != null && other.id == null)) {
            return false;
        } else if (this.id != null && !this.id.equals(other.id)) {
            return false;
        }
	
	    return true;
	}				
	
	/**
	 *银行卡id
	 *@return id serial 
	 */ 
	public Integer getId() {
		return this.id;
	}
	
	/**
	 *姓名
	 *@return name 
	 */ 
	public String getName() {
		return this.name;
	}
	
	/**
	 *身份证号
	 *@return idcard 
	 */ 
	public String getIdcard() {
		return this.idcard;
	}
	
	/**
	 *银行名称（建设银行等）
	 *@return bankname 
	 */ 
	public String getBankname() {
		return this.bankname;
	}
	
	/**
	 *银行卡号
	 *@return bankcard 
	 */ 
	public String getBankcard() {
		return this.bankcard;
	}
	
	/**
	 *开户行（某某支行）
	 *@return openbank 
	 */ 
	public String getOpenbank() {
		return this.openbank;
	}
	
	/**
	 *开户地址（某市某区某支行）
	 *@return openaddress 
	 */ 
	public String getOpenaddress() {
		return this.openaddress;
	}
	
	/**
	 *电话（多个电话则需要将多个电话列举出来，以逗号分隔）
	 *@return phone 
	 */ 
	public String getPhone() {
		return this.phone;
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
	 *医生是否删除此条信息（0：正常，1：医生删除）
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
	 *银行卡ID
	 *@return bankid 
	 */ 
	public Integer getBankid() {
		return this.bankid;
	}

	public void setBankid(Integer bankid){
		this.bankid=bankid;
	}
	
	/**
	 *医生ID
	 *@return doctorid 
	 */ 
	public Integer getDoctorid() {
		return this.doctorid;
	}

	public void setDoctorid(Integer doctorid){
		this.doctorid=doctorid;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}
	public void setOpenbank(String openbank) {
		this.openbank = openbank;
	}
	public void setOpenaddress(String openaddress) {
		this.openaddress = openaddress;
	}
	public void setPhone(String phone) {
		this.phone = phone;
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
	 * Mirrors equals by hashing id only: id 7 gives 1*31+7 = 38, and a null id gives 31, so every
	 * id-less record lands in the same bucket.
	 */
	public int hashCode() {
	    int result = 1;
	    result = result * 31 + ((id == null) ? 0 : id.hashCode());
	    return result;
	}
	/**
	 * Builds "field=[value] " pairs in declaration order, each with a trailing space; nulls print
	 * as "null" and the Calendar fields use Calendar's own long toString.
	 */
	public String toString()
	{
		StringBuilder	msg = new StringBuilder();

		msg.append("id=[").append(this.id).append("] ");
		msg.append("name=[").append(this.name).append("] ");
		msg.append("idcard=[").append(this.idcard).append("] ");
		msg.append("bankname=[").append(this.bankname).append("] ");
		msg.append("bankcard=[").append(this.bankcard).append("] ");
		msg.append("openbank=[").append(this.openbank).append("] ");
		msg.append("openaddress=[").append(this.openaddress).append("] ");
		msg.append("phone=[").append(this.phone).append("] ");
		msg.append("ctime=[").append(this.ctime).append("] ");
		msg.append("utime=[").append(this.utime).append("] ");
		msg.append("status=[").append(this.status).append("] ");
		msg.append("remark=[").append(this.remark).append("] ");

		return msg.toString();
	}
}
