/*
 * Records that a drug category (drugstypeid) is assigned to a hospital (hospitalid), with a
 * remark, timestamps, a soft-delete status and two display names. Accessors read and write the
 * fields directly. Since equals and hashCode are not overridden, two instances are equal only when
 * they are the same object.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.util.Calendar;

/**
*   功能：药物分类——医院管理 模型类
*/
public class WzDrugstypeHospitalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	Integer id;			//主键
	Integer drugstypeid;	//药物分类id
	Integer hospitalid;		//医院id
	String remark;		//备注
	Calendar ctime;     //创建时间
	Calendar utime;     //更新时间
	Integer status;		//1:正常 0:删除

	/**
	 * Plain fields with no link to hospitalid or drugstypeid inside this class; they stay null
	 * unless a caller sets them.
	 */
	String hospitalName;		//医院名称：有条件查询显示
	String drugsTypesName;		//药物分类名称：有条件查询显示
	//getter
	public Integer getId() {
		return id;
	}
	public Integer getDrugstypeid() {
		return drugstypeid;
	}
	public Integer getHospitalid() {
		return hospitalid;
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
	public Integer getStatus() {
		return status;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getDrugsTypesName() {
		return drugsTypesName;
	}
	
	
	//setter
	public void setId(Integer id) {
		this.id = id;
	}
	public void setDrugstypeid(Integer drugstypeid) {
		this.drugstypeid = drugstypeid;
	}
	public void setHospitalid(Integer hospitalid) {
		this.hospitalid = hospitalid;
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
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setDrugsTypesName(String drugsTypesName) {
		this.drugsTypesName = drugsTypesName;
	}
	

}
