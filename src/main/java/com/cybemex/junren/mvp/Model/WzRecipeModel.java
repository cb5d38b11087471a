/*
 * Carries one prescription as a serializable bean with plain accessors: doctor, patient and
 * question ids, diagnosis text, dosage counts, money totals, workflow status codes, its drug lines
 * as WzRecipeDetailsModel entries, and a nested WzMember. Patient data is held twice. One copy is
 * memberid plus the copied memberName, memberPhoto, openId, hxId, sex, age and weight fields, and
 * the other is inside the WzMember reference. No setter copies between them, so whatever fills the
 * object decides which copy is current. Status codes and money totals are stored as given, with no
 * checks or derived sums.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class WzRecipeModel implements Serializable{
    
	/**
	 * Fixed at 1L, so older serialized instances still load after compatible changes; changing it
	 * makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	

	Integer id;
	Integer askid;//问题ID
	Integer hospitalid;//管理员医院
	
	Integer doctorid;//	BIGINT	10	开处方的医生ID
	Integer memberid;//	BIGINT	10	所诊患者ID
	String imgs;// 	VCHAR	200	顶部图标
	String phone;//	VCHAR	8	药剂联系电话
	String complained;//	VCHAR	200	主述  
	String prescribe;// VCHAR	200	处方
	Integer age;
	String remark;//	VCHAR	100	备注说明
	/**
	 * registermoney and machiningmoney are Double, while the summary amounts below are BigDecimal;
	 * adding them together needs BigDecimal.valueOf, since as doubles 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	Double registermoney;
	Double machiningmoney;//	DOUBLE		服务费机器给予的金额
	Timestamp ctime;//	BIGINT	10	创建时间
	String result;// VCHAR	200	所诊结果
	Timestamp utime;	// 	BIGINT	10	更新时间
	/**
	 * Primitive double, so an unset weight reads as 0.0 and cannot be told apart from a recorded
	 * zero.
	 */
	double weight;
	/**
	 * An Integer here but a String in WzMember, so the two cannot be assigned to each other
	 * directly.
	 */
	Integer ageunit;
	
	String flag;//	VCHAR 200 辩证
	
	Integer dayagent;//	日煎剂 1日2次
	Integer dhid;//	BIGINT	10	供货商ID
	Integer drugstypeid;//	INT		剂型ID
	Integer numagent;//	INT		剂数
	/**
	 * These totals are set from outside; nothing here recomputes curemoney, drugmoney or
	 * servicemoney from recipeDetail, so changing the detail list leaves them as they were.
	 */
	BigDecimal curemoney;//		DBL	10,2	汇总收诊金
	BigDecimal drugmoney;//		DBL	10,2	汇总药费
	BigDecimal servicemoney;//		DBL	10,2	汇总服务费
	BigDecimal parametertvalue;//		DBL	10,2	管理员医院药品总金额（比例），注：有分成药品总金额（比例）
	String explains;//	VCHAR	200	说明
	/**
	 * realagent and numagent are separate fields despite the same comment, and setting one does
	 * not change the other.
	 */
	Integer realagent;//		剂数
	Integer setupratio;//		煎煮方式比例
	Integer sort;//	INT	8	序号 （2=丸药+茶 3=丸药+药丸 0-普通 1-推荐方）
	Integer sumagent;//	INT	8	总剂
	String taboo;//	VCHAR	100	禁忌
	Integer iftisane;//	INT	8	是否用代煎 (0-直接买药丸 1用代煎 2用中药机器代煎)
	Integer ifsave;//		是否存入保险柜) 1:保存 0: 未保存
	String typealias;//		转诊时的转诊科室
	Integer paystatus;//	INT	8	支付状态0-未支付,1-已支付,2-已诊疗(可看)
	/**
	 * status, paystatus, iflook and orderstatus are independent Integers; no setter checks the
	 * documented codes or their order, so for example paystatus 1 can be stored alongside status
	 * 2.
	 */
	Integer status;//	Int    默认为2    0-删除 1-正常 2-未开处方 3-转诊4-诊结
	Integer iflook;//	INT	8	查看状态0-新建，1-已失败，2-已回访，3-已看,
	Integer orderstatus;//	INT	8	订单状态 0-未配货,1-已配货
	/**
	 * Starts as null, so code that adds to it must handle the unset case first: a null count plus
	 * 1 throws NullPointerException on unboxing.
	 */
	Integer recipecount;//处方笺的历史记录
	Integer recordsid;
	
	/**
	 * Stored and returned by reference with no copy; when this object is serialized, the list, its
	 * entries and the nested WzMember are written too, so the list implementation must be
	 * serializable.
	 */
	List<WzRecipeDetailsModel> recipeDetail;
	
	 String memberPhoto;// 用户头像
	 String memberName;// 用户名
	 String openId;//用户openid
	 String hxId;//用户环信ID
	 String drugsTypesName;//  剂型名称
	 String hospitalName;//  医院名称
	 String modename;

	 String phonemodel;
	 String systemversion;
	 String phoneversion;
	 String nickname;
	 Integer sex;
	 /**
	  * Accessor pair for the wzMemeber field declared below; bean tools name the property wzMember
	  * from these methods, not the field. Setting it does not update memberid or the other copied
	  * patient fields.
	  */
	 public WzMember getWzMember() {
			return wzMemeber;
		}
		public void setWzMember(WzMember wzMemeber) {
			this.wzMemeber = wzMemeber;
		}
	/**
	 * Declared after its accessors, which Java allows; it starts as null, so getWzMember returns
	 * null until setWzMember is called.
	 */
	WzMember wzMemeber;
	 
   
	public Integer getAge() {
		return age;
	}
	public double getWeight() {
		return weight;
	}
	public Integer getAgeunit() {
		return ageunit;
	}
	public Integer getAskid() {
		return askid;
	}
	public String getComplained() {
		return complained;
	}
	public Timestamp getCtime() {
		return ctime;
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
	public Integer getDoctorid() {
		return doctorid;
	}
	public BigDecimal getDrugmoney() {
		return drugmoney;
	}
	public String getDrugsTypesName() {
		return drugsTypesName;
	}
	public Integer getDrugstypeid() {
		return drugstypeid;
	}
	/**
	 * Reads the explains field; bean-based mappers that derive names from accessors expose it as
	 * explain, not explains.
	 */
	public String getExplain() {
		return explains;
	}
	public String getFlag() {
		return flag;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public Integer getHospitalid() {
		return hospitalid;
	}
	public String getHxId() {
		return hxId;
	}
	public Integer getId() {
		return id;
	}
	public Integer getIflook() {
		return iflook;
	}
	public Integer getIfsave() {
		return ifsave;
	}
	public Integer getIftisane() {
		return iftisane;
	}
	public String getImgs() {
		return imgs;
	}
	public Double getMachiningmoney() {
		return machiningmoney;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getMemberPhoto() {
		return memberPhoto;
	}
	public Integer getMemberid() {
		return memberid;
	}
	public String getModename() {
		return modename;
	}
	public String getNickname() {
		return nickname;
	}
	public Integer getNumagent() {
		return numagent;
	}
	public String getOpenId() {
		return openId;
	}
	public Integer getOrderstatus() {
		return orderstatus;
	}
	public BigDecimal getParametertvalue() {
		return parametertvalue;
	}
	public Integer getPaystatus() {
		return paystatus;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhonemodel() {
		return phonemodel;
	}
	public String getPhoneversion() {
		return phoneversion;
	}
	public String getPrescribe() {
		return prescribe;
	}
	public Integer getRealagent() {
		return realagent;
	}
	public List<WzRecipeDetailsModel> getRecipeDetail() {
		return recipeDetail;
	}
	public Integer getRecipecount() {
		return recipecount;
	}
	public Integer getRecordsid() {
		return recordsid;
	}
	public Double getRegistermoney() {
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
	public Integer getSetupratio() {
		return setupratio;
	}
	public Integer getSex() {
		return sex;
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
	public String getSystemversion() {
		return systemversion;
	}
	public String getTaboo() {
		return taboo;
	}
	public String getTypealias() {
		return typealias;
	}
	public Timestamp getUtime() {
		return utime;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public void setAgeunit(Integer ageunit) {
		this.ageunit = ageunit;
	}
	public void setAskid(Integer askid) {
		this.askid = askid;
	}
	public void setComplained(String complained) {
		this.complained = complained;
	}
	public void setCtime(Timestamp ctime) {
		this.ctime = ctime;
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
	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
	}
	public void setDrugmoney(BigDecimal drugmoney) {
		this.drugmoney = drugmoney;
	}
	public void setDrugsTypesName(String drugsTypesName) {
		this.drugsTypesName = drugsTypesName;
	}
	public void setDrugstypeid(Integer drugstypeid) {
		this.drugstypeid = drugstypeid;
	}
	public void setExplain(String explains) {
		this.explains = explains;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setHospitalid(Integer hospitalid) {
		this.hospitalid = hospitalid;
	}
	public void setHxId(String hxId) {
		this.hxId = hxId;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIflook(Integer iflook) {
		this.iflook = iflook;
	}
	public void setIfsave(Integer ifsave) {
		this.ifsave = ifsave;
	}
	public void setIftisane(Integer iftisane) {
		this.iftisane = iftisane;
	}
	public void setImgs(String imgs) {
		this.imgs = imgs;
	}
	public void setMachiningmoney(Double machiningmoney) {
		this.machiningmoney = machiningmoney;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setMemberPhoto(String memberPhoto) {
		this.memberPhoto = memberPhoto;
	}
	public void setMemberid(Integer memberid) {
		this.memberid = memberid;
	}
	public void setModename(String modename) {
		this.modename = modename;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setNumagent(Integer numagent) {
		this.numagent = numagent;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public void setOrderstatus(Integer orderstatus) {
		this.orderstatus = orderstatus;
	}
	public void setParametertvalue(BigDecimal parametertvalue) {
		this.parametertvalue = parametertvalue;
	}
	public void setPaystatus(Integer paystatus) {
		this.paystatus = paystatus;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhonemodel(String phonemodel) {
		this.phonemodel = phonemodel;
	}
	public void setPhoneversion(String phoneversion) {
		this.phoneversion = phoneversion;
	}
	public void setPrescribe(String prescribe) {
		this.prescribe = prescribe;
	}
	public void setRealagent(Integer realagent) {
		this.realagent = realagent;
	}
	public void setRecipeDetail(List<WzRecipeDetailsModel> recipeDetail) {
		this.recipeDetail = recipeDetail;
	}
	//会操作处方个数
	public void setRecipecount(Integer recipecount) {
		this.recipecount = recipecount;
	}
	public void setRecordsid(Integer recordsid) {
		this.recordsid = recordsid;
	}
	public void setRegistermoney(Double registermoney) {
		this.registermoney = registermoney;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setServicemoney(BigDecimal servicemoney) {
		this.servicemoney = servicemoney;
	}
	public void setSetupratio(Integer setupratio) {
		this.setupratio = setupratio;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setSumagent(Integer sumagent) {
		this.sumagent = sumagent;
	}
	public void setSystemversion(String systemversion) {
		this.systemversion = systemversion;
	}
	public void setTaboo(String taboo) {
		this.taboo = taboo;
	}
	public void setTypealias(String typealias) {
		this.typealias = typealias;
	}
	public void setUtime(Timestamp utime) {
		this.utime = utime;
	}
	/**
	 * Takes a primitive double, so passing a null Double unboxes and throws NullPointerException.
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}
 
}
