/*
 * Holds one doctor feedback entry with its content, photo, sort, status, remark and create and
 * update times, and can be serialized. Equality and hashing use only id, so two entries with the
 * same id match whatever their other fields hold. copy overwrites every field from another
 * instance.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.util.Calendar;

/*
 *医生使用反馈表(WzUseFeedback)实体类
 */
public class WzUseFeedbackModel implements Serializable {

	private static final long serialVersionUID = 1L;

	Integer id;
	Integer doctorid;   //医生ID
	Integer sort;   //排序
	String content;   //反馈/建议内容
	String photo;   //图片
	Calendar ctime;
	Calendar utime;
	Integer status;   //状态
	String remark;
	
	
	
	
	/**
	 * Two instances are equal when both ids are null or both hold equal values. Any argument that
	 * is not a WzUseFeedbackModel, null included, gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean b = true;
		if (obj != this) {
			if (!(obj instanceof WzUseFeedbackModel)) {
				b = false;
			} else {
				WzUseFeedbackModel o = (WzUseFeedbackModel)obj;
				if ((id == null && o.id != null) || (id != null && o.id == null)) {
					b = false;
				}
				if (id != null) {
					if (!id.equals(o.id)) {
						b = false;
						}
					}
				}
			}
		return b;
		}
	
	/**
	 * Returns the id's hash plus 31, or 31 when id is null. For example, an Integer id of 5 gives
	 * 36. Like equals, it looks only at id.
	 */
	@Override
	public int hashCode() {
		int hc1 = 31;             //hash code
		int hc2 = 0;
		hc2 = id == null ? 0 : id.hashCode();
		hc1 = hc2 + 31;
		return hc1;
		}    
	
	/**
	 * Copies each field from o through the setters. Afterward both objects refer to the same
	 * Calendar objects for ctime and utime, so a change to one shows in both. A null o throws
	 * NullPointerException.
	 */
	public void copy(WzUseFeedbackModel o) {
		setId(o.getId());
		setDoctorid(o.getDoctorid());
		setSort(o.getSort());
		setContent(o.getContent());
		setPhoto(o.getPhoto());
		setCtime(o.getCtime());
		setUtime(o.getUtime());
		setStatus(o.getStatus());
		setRemark(o.getRemark());

		}
	
	public String getContent() {
		return content;
		}

	public Calendar getCtime() {
		return ctime;
		}

	public Integer getDoctorid() {
		return doctorid;
		}

	public Integer getId() {
		return id;
		}

	public String getPhoto() {
		return photo;
		}

	public String getRemark() {
		return remark;
		}

	public Integer getSort() {
		return sort;
		}

	public Integer getStatus() {
		return status;
		}

	public Calendar getUtime() {
		return utime;
		}

	public void setContent(String content) {
		this.content = content;
		}

	public void setCtime(Calendar ctime) {
		this.ctime = ctime;
		}

	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
		}

	public void setId(Integer id) {
		this.id = id;
		}

	public void setPhoto(String photo) {
		this.photo = photo;
		}

	public void setRemark(String remark) {
		this.remark = remark;
		}

	public void setSort(Integer sort) {
		this.sort = sort;
		}

	public void setStatus(Integer status) {
		this.status = status;
		}

	public void setUtime(Calendar utime) {
		this.utime = utime;
		}
	
	/**
	 * Writes every field as name=[value] followed by a space. Null fields print as null, and the
	 * Calendar fields use their own toString.
	 */
	@Override
	public String toString() {
		StringBuilder ls = new StringBuilder();
		ls.append("id=[").append(this.id).append("] ");
		ls.append("doctorid=[").append(this.doctorid).append("] ");
		ls.append("sort=[").append(this.sort).append("] ");
		ls.append("content=[").append(this.content).append("] ");
		ls.append("photo=[").append(this.photo).append("] ");
		ls.append("ctime=[").append(this.ctime).append("] ");
		ls.append("utime=[").append(this.utime).append("] ");
		ls.append("status=[").append(this.status).append("] ");
		ls.append("remark=[").append(this.remark).append("] ");
	return ls.toString();
	}
	
	}
