/*
 * Describes a reusable recipe template as a serializable bean with plain accessors. It holds
 * dosage counts, dosage form, hospital and doctor ids, display names and the template's drug list.
 * Names such as drugsTypesName and hospitalName sit beside the ids they describe, and nothing here
 * keeps them matched when either one changes.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class WzRecipeModeModel implements Serializable{
	private static final long serialVersionUID = 1L;
		Integer id;
		/**
		 * A raw Integer, so a null status matches neither documented code, and no setter rejects
		 * other values.
		 */
		Integer status;// 0，删除 1，存在
		Integer numagent;// 次数
		Integer sumagent;// 总剂
		String name;// 模版名称
		/**
		 * explain and explains are separate fields with separate accessors, so setting one leaves
		 * the other unchanged; WzRecipeModel has only explains, reached through getExplain and
		 * setExplain.
		 */
		String explain;// 处方说明
		Integer dayagent;
		String unit;// 单位
		Integer drugstypeid;// 剂型
		String taboo;// 禁忌
		Integer dhid;// 医院ID
		String remark;// 备注
		Integer doctorid;// 医生ID
		String drugsTypesName;// 剂型名称
		String hospitalName;// 医院名称
		String explains;

		/**
		 * A single drug id kept next to the recipemodeDrugs list; the two are set separately.
		 */
		Integer drugsid;
		Timestamp ctime;
		Timestamp utime;
		/**
		 * Serializing this object also writes the list and drugstypeHospital, so the list, its
		 * elements and that object must be serializable, or writeObject throws
		 * NotSerializableException.
		 */
		List<WzRecipemodeDrugsModel> recipemodeDrugs;
		WzDrugstypeHospitalModel drugstypeHospital;
		
		
		public Timestamp getCtime() {
			return ctime;
		}
		public Integer getDayagent() {
			return dayagent;
		}
		public Integer getDhid() {
			return dhid;
		}
		public Integer getDoctorid() {
			return doctorid;
		}
		public String getDrugsTypesName() {
			return drugsTypesName;
		}
		public Integer getDrugsid() {
			return drugsid;
		}
		public WzDrugstypeHospitalModel getDrugstypeHospital() {
			return drugstypeHospital;
		}
		public Integer getDrugstypeid() {
			return drugstypeid;
		}
		public String getExplain() {
			return explain;
		}
		public String getExplains() {
			return explains;
		}
		public String getHospitalName() {
			return hospitalName;
		}
		public Integer getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public Integer getNumagent() {
			return numagent;
		}
		/**
		 * Returns the stored list itself, so adding or removing entries through it changes this
		 * template; it is null until setRecipemodeDrugs is called.
		 */
		public List<WzRecipemodeDrugsModel> getRecipemodeDrugs() {
			return recipemodeDrugs;
		}
		public String getRemark() {
			return remark;
		}
		public Integer getStatus() {
			return status;
		}
		public Integer getSumagent() {
			return sumagent;
		}
		public String getTaboo() {
			return taboo;
		}
		public String getUnit() {
			return unit;
		}
		public Timestamp getUtime() {
			return utime;
		}
		public void setCtime(Timestamp ctime) {
			this.ctime = ctime;
		}
		public void setDayagent(Integer dayagent) {
			this.dayagent = dayagent;
		}
		public void setDhid(Integer dhid) {
			this.dhid = dhid;
		}
		public void setDoctorid(Integer doctorid) {
			this.doctorid = doctorid;
		}
		public void setDrugsTypesName(String drugsTypesName) {
			this.drugsTypesName = drugsTypesName;
		}
		public void setDrugsid(Integer drugsid) {
			this.drugsid = drugsid;
		}
		public void setDrugstypeHospital(WzDrugstypeHospitalModel drugstypeHospital) {
			this.drugstypeHospital = drugstypeHospital;
		}
		public void setDrugstypeid(Integer drugstypeid) {
			this.drugstypeid = drugstypeid;
		}
		public void setExplain(String explain) {
			this.explain = explain;
		}
		public void setExplains(String explains) {
			this.explains = explains;
		}
		public void setHospitalName(String hospitalName) {
			this.hospitalName = hospitalName;
		}
		public void setId(Integer id) {
			this.id = id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setNumagent(Integer numagent) {
			this.numagent = numagent;
		}
		public void setRecipemodeDrugs(List<WzRecipemodeDrugsModel> recipemodeDrugs) {
			this.recipemodeDrugs = recipemodeDrugs;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setStatus(Integer status) {
			this.status = status;
		}
		public void setSumagent(Integer sumagent) {
			this.sumagent = sumagent;
		}
		public void setTaboo(String taboo) {
			this.taboo = taboo;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		public void setUtime(Timestamp utime) {
			this.utime = utime;
		}
	
}
