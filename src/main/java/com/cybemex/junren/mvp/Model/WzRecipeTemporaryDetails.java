package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 医生处方(临时)表明细实体类
 */
public class WzRecipeTemporaryDetails implements Serializable {

	/**
	 * Keep this value unchanged while serialized instances may still be read back. Fields are
	 * package-private and boxed, so each one may be null.
	 */
	private static final long serialVersionUID = 1L;
	/** 主键ID */
	Integer id;
	/** 对应处方(临时)ID */
	Integer recipeid;
	/** 药品ID */
	Integer drugsid;
	/** 药品名称 */
	String drugName;
	/** 剂量 */
	Integer doseid;
	Integer usageid;
	/** 签章,0机打,1:手签 */
	Integer autograph;
	/** 每味药总价 */
	BigDecimal total;
	/** 每味药单价 */
	BigDecimal price;
	/** 每味药数量 */
	BigDecimal amount;
	/** 单位 */
	String unit;
	/** 状态 */
	Integer status;
	/** 备注 */
	String remark;
	/**
	 * @Description: 参数复制
	 */
	public void copy(WzRecipeTemporaryDetails from) {
		// from must not be null, or this line throws a NullPointerException. Every field is copied,
		// drugName included. unit, status and remark are read
		// straight from the fields.
		this.setId(from.getId());
		this.setRecipeid(from.getRecipeid());
		this.setDrugsid(from.getDrugsid());
		this.setDrugName(from.getDrugName());
		this.setDoseid(from.getDoseid());
		this.setUsageid(from.getUsageid());
		this.setAutograph(from.getAutograph());
		this.setTotal(from.getTotal());
		this.setPrice(from.getPrice());
		this.setAmount(from.getAmount());
		this.setUnit(from.unit);
		this.setStatus(from.status);
		this.setRemark(from.remark);
	}
	/**
	 * @return the doseid
	 */
	public Integer getDoseid() {
		return doseid;
	}
	/**
	 * @param doseid the doseid to set
	 */
	public void setDoseid(Integer doseid) {
		this.doseid = doseid;
	}
	/**
	 * @return the drugName
	 */
	public String getDrugName() {
		return drugName;
	}
	/**
	 * @param drugName the drugName to set
	 */
	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// drugName is not printed, so a row shows only drugsid as the drug.
		builder.append("id=[").append(id).append("] ");
		builder.append("recipeid=[").append(recipeid).append("] ");
		builder.append("drugsid=[").append(drugsid).append("] ");
		builder.append("doseid=[").append(doseid).append("] ");
		builder.append("usageid=[").append(usageid).append("] ");
		builder.append("autograph=[").append(autograph).append("] ");
		builder.append("total=[").append(total).append("] ");
		builder.append("price=[").append(price).append("] ");
		builder.append("amount=[").append(amount).append("] ");
		builder.append("unit=[").append(unit).append("] ");
		builder.append("status=[").append(status).append("] ");
		builder.append("remark=[").append(remark).append("] ");
		return builder.toString();
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	/**
	 * 每味药数量
	 * @return amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}
	/**
	 * 单位
	 * @param unit
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * 状态
	 * @param status
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}
	/**
	 * 备注
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * 单位
	 * @return unit
	 */
	public String getUnit() {
		return unit;
	}
	/**
	 * 状态
	 * @return status
	 */
	public Integer getStatus() {
		return status;
	}
	/**
	 * 备注
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * 每味药总价
	 * @return total
	 */
	public BigDecimal getTotal() {
		return total;
	}
	/**
	 * 主键ID
	 * @return id
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * 主键ID
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * 对应处方(临时)ID
	 * @return recipeid
	 */
	public Integer getRecipeid() {
		return recipeid;
	}
	/**
	 * 对应处方(临时)ID
	 * @param recipeid
	 */
	public void setRecipeid(Integer recipeid) {
		this.recipeid = recipeid;
	}
	/**
	 * 药品ID
	 * @return drugsid
	 */
	public Integer getDrugsid() {
		return drugsid;
	}
	/**
	 * 药品ID
	 * @param drugsid
	 */
	public void setDrugsid(Integer drugsid) {
		this.drugsid = drugsid;
	}
	/**
	 * 每味药单价
	 * @return price
	 */
	public BigDecimal getPrice() {
		return price;
	}
	/**
	 * 每味药单价
	 * @param price
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	/**
	 * @return usageid
	 */
	public Integer getUsageid() {
		return usageid;
	}
	/**
	 * @param usageid
	 */
	public void setUsageid(Integer usageid) {
		this.usageid = usageid;
	}
	/**
	 * 签章,0机打,1:手签
	 * @return autograph
	 */
	public Integer getAutograph() {
		return autograph;
	}
	/**
	 * 签章,0机打,1:手签
	 * @param autograph
	 */
	public void setAutograph(Integer autograph) {
		this.autograph = autograph;
	}

	/** 
	* 按主键ID比较
	*/
	@Override
	public boolean equals(Object obj) {
		// Equality rests on id alone. Two details that both have a null id compare equal, so a
		// HashSet of unsaved rows keeps only one of them.
		boolean result = true;

		if (obj == this) {
			result = true;
		} else if (!(obj instanceof WzRecipeTemporaryDetails)) {
			result = false;
		} else {
			WzRecipeTemporaryDetails other = (WzRecipeTemporaryDetails) obj;

			if (this.id == null && other.id != null || this.id != null
					&& other.id == null) {
				result = false;
			} else if (this.id != null
					&& !this.id.equals(other.id)) {
				result = false;
			}
		}

		return result;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		// The hash depends only on id, which keeps it consistent with equals. For example, id 12
		// gives 31 * 1 + 12 = 43, and a null id gives 31.
		result = prime
				* result
				+ (id

						== null ? 0 : id.hashCode());

		return result;
	}

}
