/*
 * Holds a doctor's temporary prescription: patient and hospital identifiers, dosing counts, money
 * amounts, free-text notes and a list of per-drug detail rows. copy pulls most scalar values from
 * another instance. equals and hashCode both rest on the id alone, so two instances with the same
 * id count as one in hash-based collections. toString renders the scalar values for logging. Every
 * other member is a plain getter or setter with no validation, so each field may be null.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 医生处方(临时)实体类
 */
public class WzRecipeTemporary implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/** 主键ID */
	Integer id;
	/** 医生ID */
	Integer doctorid;
	/** 会员ID */
	Integer memberid;
	/** 会员姓名 */
	String memberName;
	/** 医院ID */
	Integer hospitalid;
	/** 药品类型ID */
	Integer drugstypeid;
	/** 处方模板ID */
	Integer dhid;
	/** 性别 */
	Integer sex;
	/** 年龄 */
	Integer age;
	/** 年龄单位 */
	Integer ageunit;
	/** 总付数（煎数） */
	Integer sumagent;
	/** 实际煎数 */
	Integer realagent;
	/** 每日用药 */
	Integer dayagent;
	/** 服用天数 */
	Integer numagent;
	/** 服务费 */
	BigDecimal servicemoney;
	/** 诊金 */
	BigDecimal curemoney;
	/** 药费 */
	BigDecimal drugmoney;
	/** 展示金额 */
	BigDecimal showmoney;
	/** 是否查看,0非公开,1:公开 */
	Integer iflook;
	/** 禁忌 */
	String taboo;
	/** 处方结果 */
	String result;
	/** 处方讲解 */
	String explains;
	/** 病历描述 */
	String complained;
	/** 处方别名 */
	String typealias;
	/** 折扣率 */
	Double discount;
	/** 排序 */
	Integer sort;
	
	/**
	 * Weight and the money fields are BigDecimal, so decimal amounts such as 0.10 stay exact,
	 * unlike the Double used for discount. BigDecimal.equals also compares scale, so 1.0 and 1.00
	 * are not equal when compared directly.
	 */
	BigDecimal weight;
	
	BigDecimal machiningmoney;
	/** 挂号费 */
	BigDecimal registermoney;

	/** 状态 */
	Integer status;
	/** 备注 */
	String remark;
	/** 处方明细 */
	List<WzRecipeTemporaryDetails> wzRecipeTemporaryDetails;

	/**
	 * @Description: 复制参数
	 */
	public void copy(WzRecipeTemporary from) {
		// Every value is read through from's getters, so a null argument throws
		// NullPointerException here before anything changes. The id is overwritten as well, so
		// afterwards this object equals from. discount and the detail list are not touched and
		// keep this object's own values. The same object references, such as the BigDecimal
		// amounts, end up shared with from.
		this.setId(from.getId());
		this.setDoctorid(from.getDoctorid());
		this.setMemberid(from.getMemberid());
		this.setHospitalid(from.getHospitalid());
		this.setDrugstypeid(from.getDrugstypeid());
		this.setDhid(from.getDhid());
		this.setSex(from.getSex());
		this.setAge(from.getAge());
		this.setAgeunit(from.getAgeunit());
		this.setSumagent(from.getSumagent());
		this.setRealagent(from.getRealagent());
		this.setDayagent(from.getDayagent());
		this.setNumagent(from.getNumagent());
		// The money values are taken as they stand. showmoney is not recomputed from drugmoney,
		// curemoney or the other fees.
		this.setServicemoney(from.getServicemoney());
		this.setCuremoney(from.getCuremoney());
		this.setDrugmoney(from.getDrugmoney());
		this.setShowmoney(from.getShowmoney());
		this.setIflook(from.getIflook());
		this.setTaboo(from.getTaboo());
		this.setResult(from.getResult());
		this.setExplains(from.getExplains());
		this.setComplained(from.getComplained());
		this.setTypealias(from.getTypealias());
		this.setMemberName(from.getMemberName());
		this.setSort(from.getSort());
		this.setWeight(from.getWeight());
		this.setMachiningmoney(from.getMachiningmoney());
		this.setRegistermoney(from.getRegistermoney());
		this.setStatus(from.getStatus());
		this.setRemark(from.getRemark());
	}

	public Integer getAge() {
		return age;
	}

	public Integer getAgeunit() {
		return ageunit;
	}

	/**
	 * @return the complained
	 */
	public String getComplained() {
		return complained;
	}

	public BigDecimal getCuremoney() {
		return curemoney;
	}

	public Integer getDayagent() {
		return dayagent;
	}

	public Integer getDhid() {
		return dhid;
	}

	public Double getDiscount() {
		return discount;
	}

	public Integer getDoctorid() {
		return doctorid;
	}

	public BigDecimal getDrugmoney() {
		return drugmoney;
	}

	public Integer getDrugstypeid() {
		return drugstypeid;
	}

	/**
	 * @return the explains
	 */
	public String getExplains() {
		return explains;
	}

	public Integer getHospitalid() {
		return hospitalid;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIflook() {
		return iflook;
	}

	public BigDecimal getMachiningmoney() {
		return machiningmoney;
	}

	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}

	public Integer getMemberid() {
		return memberid;
	}

	public Integer getNumagent() {
		return numagent;
	}

	public Integer getRealagent() {
		return realagent;
	}

	public BigDecimal getRegistermoney() {
		return registermoney;
	}

	public String getRemark() {
		return remark;
	}

	public String getResult() {
		return result;
	}

	public BigDecimal getServicemoney() {
		return servicemoney;
	}

	public Integer getSex() {
		return sex;
	}

	public BigDecimal getShowmoney() {
		return showmoney;
	}

	public Integer getSort() {
		return sort;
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

	/**
	 * @return the typealias
	 */
	public String getTypealias() {
		return typealias;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	/**
	 * Returns the stored list itself, or null when it was never set, so a caller that adds to or
	 * removes from it changes this prescription's details.
	 */
	public List<WzRecipeTemporaryDetails> getWzRecipeTemporaryDetails() {
		return wzRecipeTemporaryDetails;
	}

	/**
	 * 按主键ID比较
	 */
	@Override
	public boolean equals(Object obj) {
		// Starts as true. Only the branches below that find a mismatch set it to false.
		boolean isEqual = true;

		// The same reference is equal at once, without looking at id.
		if (obj == this) {
			isEqual = true;
		} else if (!(obj instanceof WzRecipeTemporary)) {
			// null and objects of any other type fail the instanceof test and are unequal. A
			// subclass instance passes the test and is compared by id.
			isEqual = false;
		} else {
			WzRecipeTemporary other = (WzRecipeTemporary) obj;

			// Trace: ids null and null fall through both tests and stay equal, so any two
			// instances without an id match each other. null against 5, or 5 against null, is
			// unequal. 5 against 5 passes Integer.equals and matches, while 5 against 6 does not.
			// No field other than id is compared.
			if (this.id == null && other.id != null || this.id != null
					&& other.id == null) {
				isEqual = false;
			} else if (this.id != null
					&& !this.id.equals(other.id)) {
				isEqual = false;
			}
		}

		return isEqual;
	}

	@Override
	public int hashCode() {
		// Only id feeds the hash, matching equals, so equal objects share a hash. For example, id
		// 7 gives 31 * 1 + 7 = 38, and a null id gives 31.
		final int prime = 31;
		int hash = 1;

		hash = prime * hash + (id == null ? 0 : id.hashCode());

		return hash;
	}

	/**
	 * @param age the age to set
	 */
	public void setAge(Integer age) {
		this.age = age;
	}

	/**
	 * @param ageunit the ageunit to set
	 */
	public void setAgeunit(Integer ageunit) {
		this.ageunit = ageunit;
	}

	/**
	 * @param complained
	 *            the complained to set
	 */
	public void setComplained(String complained) {
		this.complained = complained;
	}

	public void setCuremoney(BigDecimal curemoney) {
		this.curemoney = curemoney;
	}

	public void setDayagent(Integer dayagent) {
		this.dayagent = dayagent;
	}

	public void setDhid(Integer dhid) {
		this.dhid = dhid;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
	}

	public void setDrugmoney(BigDecimal drugmoney) {
		this.drugmoney = drugmoney;
	}

	public void setDrugstypeid(Integer drugstypeid) {
		this.drugstypeid = drugstypeid;
	}

	/**
	 * @param explains
	 *            the explains to set
	 */
	public void setExplains(String explains) {
		this.explains = explains;
	}

	public void setHospitalid(Integer hospitalid) {
		this.hospitalid = hospitalid;
	}

	/**
	 * 主键ID
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 是否查看,0非公开,1:公开
	 * @param iflook
	 */
	public void setIflook(Integer iflook) {
		this.iflook = iflook;
	}

	public void setMachiningmoney(BigDecimal machiningmoney) {
		this.machiningmoney = machiningmoney;
	}

	/**
	 * @param memberName
	 *            the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMemberid(Integer memberid) {
		this.memberid = memberid;
	}

	public void setNumagent(Integer numagent) {
		this.numagent = numagent;
	}

	public void setRealagent(Integer realagent) {
		this.realagent = realagent;
	}

	public void setRegistermoney(BigDecimal registermoney) {
		this.registermoney = registermoney;
	}

	/**
	 * 备注
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setServicemoney(BigDecimal servicemoney) {
		this.servicemoney = servicemoney;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setShowmoney(BigDecimal showmoney) {
		this.showmoney = showmoney;
	}

	/**
	 * 排序
	 * @param sort
	 */
	public void setSort(Integer sort) {
		this.sort = sort;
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

	/**
	 * @param typealias
	 *            the typealias to set
	 */
	public void setTypealias(String typealias) {
		this.typealias = typealias;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	/**
	 * Stores the caller's list reference as is. copy never carries this list over, and toString
	 * does not print it.
	 */
	public void setWzRecipeTemporaryDetails(List<WzRecipeTemporaryDetails> wzRecipeTemporaryDetails) {
		this.wzRecipeTemporaryDetails = wzRecipeTemporaryDetails;
	}

	@Override
	public String toString() {
		// Each value is written as name=[value] followed by a space, and null fields print as
		// null, as in id=[null]. discount is left out. BigDecimal values use their toString, which
		// can give forms such as 1E+3.
		StringBuilder builder = new StringBuilder();
		builder.append("id=[").append(id).append("] ");
		builder.append("doctorid=[").append(doctorid).append("] ");
		builder.append("memberid=[").append(memberid).append("] ");
		builder.append("hospitalid=[").append(hospitalid).append("] ");
		builder.append("drugstypeid=[").append(drugstypeid).append("] ");
		builder.append("dhid=[").append(dhid).append("] ");
		builder.append("sex=[").append(sex).append("] ");
		builder.append("age=[").append(age).append("] ");
		builder.append("ageunit=[").append(ageunit).append("] ");
		builder.append("sumagent=[").append(sumagent).append("] ");
		builder.append("realagent=[").append(realagent).append("] ");
		builder.append("dayagent=[").append(dayagent).append("] ");
		builder.append("numagent=[").append(numagent).append("] ");
		builder.append("servicemoney=[").append(servicemoney).append("] ");
		builder.append("curemoney=[").append(curemoney).append("] ");
		builder.append("drugmoney=[").append(drugmoney).append("] ");
		builder.append("showmoney=[").append(showmoney).append("] ");
		builder.append("iflook=[").append(iflook).append("] ");
		builder.append("taboo=[").append(taboo).append("] ");
		builder.append("result=[").append(result).append("] ");
		builder.append("explains=[").append(explains).append("] ");
		builder.append("complained=[").append(complained).append("] ");
		builder.append("typealias=[").append(typealias).append("] ");
		builder.append("memberName=[").append(memberName).append("] ");
		builder.append("sort=[").append(sort).append("] ");
		builder.append("weight=[").append(weight).append("] ");
		builder.append("machiningmoney=[").append(machiningmoney).append("] ");
		builder.append("registermoney=[").append(registermoney).append("] ");
		builder.append("status=[").append(status).append("] ");
		builder.append("remark=[").append(remark).append("] ");
		return builder.toString();
	}

}
