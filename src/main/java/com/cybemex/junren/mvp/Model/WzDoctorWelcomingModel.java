/*
 * Holds a doctor's welcome message row, linked to the doctor by doctorid, with a soft-delete
 * status and audit timestamps. Accessors read and write the package-private fields directly with
 * no checks, so every field may be null.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.util.Calendar;

/**
*   功能：欢迎词表 模型类
*/
public class WzDoctorWelcomingModel implements Serializable {

	private static final long serialVersionUID = 1L;

	Integer id;
	Integer doctorid;	//医生id
	String welcoming;	//欢迎词
	Integer status;		//状态。1：正常在用；0删除在用
	String remark;		//备注
	/**
	 * The getters return this same Calendar object, so mutating the returned value changes the
	 * stored time.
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
	public String getWelcoming() {
		return welcoming;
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
	public void setWelcoming(String welcoming) {
		this.welcoming = welcoming;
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
