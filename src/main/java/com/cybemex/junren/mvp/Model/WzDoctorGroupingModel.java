/*
 * Serializable bean for a named group that belongs to a doctor. Besides the id, name, timestamps,
 * status and remark, it carries the group's member list and a boolean selection flag, both through
 * plain accessors. No equality or hashing is defined, so two groups compare by reference.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class WzDoctorGroupingModel implements Serializable{
    private static final long serialVersionUID = 1L;

	Integer id; 
	Integer doctorid; 
	String name; 
	Timestamp ctime;
	Timestamp utime;
	Integer status; 
	String remark;

	/**
	 * A primitive boolean, so it starts as false and cannot be null, unlike the boxed fields
	 * around it.
	 */
	boolean ischecked;

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}

	/**
	 * Stored and returned as the same reference, so the caller and this object share one list; it
	 * is null until setMembers runs.
	 */
	List<WzMember> members;
	/**
	 *id
	 *@return id serial 
	 */ 
	public Integer getId() {
		return this.id;
	}

	public List<WzMember> getMembers() {
		return members;
	}

	public void setMembers(List<WzMember> members) {
		this.members = members;
	}

	/**
	 *所属医生id
	 *@return doctorid 
	 */ 
	public Integer getDoctorid() {
		return this.doctorid;
	}
	
	/**
	 *分组名称
	 *@return name 
	 */ 
	public String getName() {
		return this.name;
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
	 *状态（是否删除）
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
	public void setName(String name) {
		this.name = name;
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
