/*
 * Serializable bean for a notice posted by a doctor: the text, an optional photo string, the
 * owning doctor id, timestamps, a status code and a remark. It has only plain getters and setters
 * and no equality, hashing or string form of its own, so two notices compare by reference.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

public class WzDoctorNoticeModel implements Serializable{
    private static final long serialVersionUID = 1L;
	/**
	 * All fields have package access and start as null.
	 */
	Integer id; 
	String notice; 
	Integer doctorid; 
	Timestamp ctime;
	Timestamp utime;
	/**
	 * Not enforced; any Integer, including null, can be set.
	 */
	Integer status; 
	String remark;
	/**
	 * Its accessors come last and have no doc comment; it is null until setPhoto is called.
	 */
	String photo;


	/**
	 *id
	 *@return id serial 
	 */ 
	public Integer getId() {
		return this.id;
	}
	
	/**
	 *公告内容
	 *@return notice 
	 */ 
	public String getNotice() {
		return this.notice;
	}
	
	/**
	 *医生id
	 *@return doctorid 
	 */ 
	public Integer getDoctorid() {
		return this.doctorid;
	}
	
	/**
	 *创建时间
	 *@return ctime 
	 */ 
	public Timestamp getCtime() {
		return this.ctime;
	}
	
	/**
	 *最后操作时间
	 *@return utime 
	 */ 
	public Timestamp getUtime() {
		return this.utime;
	}
	
	/**
	 *是否删除（0正常，1删除）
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
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
