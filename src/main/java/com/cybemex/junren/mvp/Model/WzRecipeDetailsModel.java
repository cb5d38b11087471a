/*
 * Represents one drug line of a recipe, tied to its recipe by recipeid and to a drug by drugsid,
 * as a serializable bean with plain accessors. Quantities and money mix BigDecimal (amount, total,
 * price) with Double (agramprice, unitcoefficient). Nothing in the class computes total from
 * amount and price, so callers own that arithmetic and its rounding.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class WzRecipeDetailsModel implements Serializable{
	private static final long serialVersionUID = 1L;
	Integer id;//	INT	8	处方详情ID
	Integer recipeid;//	INT	8	处方ID
	Integer drugsid;//	INT	8	药品ID
	String drugsname;//	VCHAR	50	药品名称
	String specs;//		VCHAR	50	药品规格
	Integer doseid;//	INT	8	剂量Id
	Double unitcoefficient;//		单位换算系数
	String unit;//		VCHAR	20	剂量单位
	/**
	 * Compare these BigDecimal values with compareTo, not equals: new BigDecimal("2.0").equals(new
	 * BigDecimal("2.00")) is false because the scales differ, while compareTo returns 0.
	 */
	BigDecimal amount;//		DBL	8,2	用量
	/**
	 * The only private field, so other classes in the package reach it only through its accessors.
	 * Convert it with BigDecimal.valueOf before multiplying by amount, since new BigDecimal(0.1)
	 * keeps the long binary expansion of 0.1.
	 */
	private Double agramprice;//		DBL		1克价格
	Integer maxamount;//		INT	8	最大使用数量
	BigDecimal total;//		DBL	10,2	总价
	BigDecimal price;//		价格
	 Integer status;//		INT	8	状态0-正常，1-已删除
	 Integer autograph;
	 Integer ifbreakrule;//			是否违规
	 String remark;//			备注
	 Integer usageid;//			用法ID 口服，外用等
	 /**
	  * Calendar is mutable, and getCtime and getUtime hand out the stored instance itself, so a
	  * caller that calls add or set on the result also changes this object.
	  */
	 Calendar ctime;//		创建时间
	 Calendar utime;//		更新时间
	public Double getAgramprice() {
		return agramprice;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public Integer getAutograph() {
		return autograph;
	}
	public Calendar getCtime() {
		return ctime;
	}
	public Integer getDoseid() {
		return doseid;
	}
	public Integer getDrugsid() {
		return drugsid;
	}
	public String getDrugsname() {
		return drugsname;
	}
	public Integer getId() {
		return id;
	}
	public Integer getIfbreakrule() {
		return ifbreakrule;
	}
	public Integer getMaxamount() {
		return maxamount;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public Integer getRecipeid() {
		return recipeid;
	}
	public String getRemark() {
		return remark;
	}
	public String getSpecs() {
		return specs;
	}
	public Integer getStatus() {
		return status;
	}
	public BigDecimal getTotal() {
		return total;
	}
	public String getUnit() {
		return unit;
	}
	public Double getUnitcoefficient() {
		return unitcoefficient;
	}
	public Integer getUsageid() {
		return usageid;
	}
	public Calendar getUtime() {
		return utime;
	}
	public void setAgramprice(Double agramprice) {
		this.agramprice = agramprice;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setAutograph(Integer autograph) {
		this.autograph = autograph;
	}
	public void setCtime(Calendar ctime) {
		this.ctime = ctime;
	}
	public void setDoseid(Integer doseid) {
		this.doseid = doseid;
	}
	public void setDrugsid(Integer drugsid) {
		this.drugsid = drugsid;
	}
	public void setDrugsname(String drugsname) {
		this.drugsname = drugsname;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIfbreakrule(Integer ifbreakrule) {
		this.ifbreakrule = ifbreakrule;
	}
	public void setMaxamount(Integer maxamount) {
		this.maxamount = maxamount;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setRecipeid(Integer recipeid) {
		this.recipeid = recipeid;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSpecs(String specs) {
		this.specs = specs;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTotal(BigDecimal total) {
		this.total = total;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUnitcoefficient(Double unitcoefficient) {
		this.unitcoefficient = unitcoefficient;
	}
	public void setUsageid(Integer usageid) {
		this.usageid = usageid;
	}
	public void setUtime(Calendar utime) {
		this.utime = utime;
	}
	
}
