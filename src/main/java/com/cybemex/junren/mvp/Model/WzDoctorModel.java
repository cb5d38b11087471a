/*
 * Serializable bean describing a doctor's account and profile: login and contact data, photo,
 * certificate and licence fields, department, hospital and title ids, authentication and status
 * codes, device details, chat account fields, a service start and end time, counters and a payout
 * rate. Besides the stored fields it carries extra data: a hospital name, an array of symptom ids,
 * a list of symptom models and a dname string. It has only getters and setters, with no equals,
 * hashCode or toString, so instances compare by reference and print in Object's default form. Some
 * fields are declared after the methods that use them, which Java allows.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class WzDoctorModel implements Serializable{
    private static final long serialVersionUID = 1L;

		/**
		 * Fields have package access, so any class in this package can read or assign them
		 * directly without going through the setters.
		 */
		Integer id; 
		String loginpassword; 
		String name; 
		String phone; 
		String photo; 
		String titlephoto; 
		String certificateone; 
		String certificatetwo; 
		/**
		 * No range check anywhere: setAuthenticate stores any Integer, including null or values
		 * outside the listed codes.
		 */
		Integer authenticate; //0：未认证，1：基本信息认证，2：证书认证，3：接受预约，4：已签约（可以进行电话问诊操作）
		Integer departmentsid; 
		/**
		 * medicalid and hospitalName are set separately; nothing here derives the name from the id
		 * or keeps the two in step.
		 */
		Integer medicalid; 
		Integer title; 
		String note; 
		/**
		 * updatetype and updateswitch are plain Integer codes; this class gives them no behaviour
		 * beyond storing them.
		 */
		Integer updatetype; 
		Integer updateswitch; 
		String licenceone; 
		String licencetwo; 
		String address; 
		Integer age; 
		String idcard; 
		Integer education; 
		String hxaccount; 
		String hxpassword; 
		String hxid; 
		Integer sex; 
		Integer ifphone; 
		String phoneversion; 
		String phonemodel; 
		String systemversion; 
		Timestamp ctime;
		Timestamp utime;
		/**
		 * Like authenticate, any Integer is accepted, including null and codes outside the
		 * documented list.
		 */
		Integer status; 
		String remark; 
		/**
		 * Double, so the same binary rounding limits apply as for the income amounts.
		 */
		Double feedback; 
		String invitationcode; 
		/**
		 * starttime and endtime are stored independently, so an endtime earlier than starttime is
		 * accepted.
		 */
		Timestamp starttime;
		Timestamp endtime;
		Integer sendask; 
		Integer cost; 
		Integer ifappointment; 
		Integer ifcomplete; 
		Integer ifnetwork; 

	/**
	 * This accessor comes before its field at the following declaration; a method may refer to a
	 * field declared later in the class.
	 */
	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	String hospitalName;

		/**
		 * No range is enforced, so a rate such as 1.5 or -0.2 is stored as given.
		 */
		Double rateReturn;

	/**
	 *id
	 *@return id serial 
	 */ 
	public Integer getId() {
		return this.id;
	}
	
	/**
	 *密码
	 *@return loginpassword 
	 */ 
	public String getLoginpassword() {
		return this.loginpassword;
	}
	
	/**
	 *姓名
	 *@return name 
	 */ 
	public String getName() {
		return this.name;
	}
	
	/**
	 *电话
	 *@return phone 
	 */ 
	public String getPhone() {
		return this.phone;
	}
	
	/**
	 *头像
	 *@return photo 
	 */ 
	public String getPhoto() {
		return this.photo;
	}
	
	/**
	 *职称
	 *@return titlephoto 
	 */ 
	public String getTitlephoto() {
		return this.titlephoto;
	}
	
	/**
	 *证书（简短描述）
	 *@return certificateone 
	 */ 
	public String getCertificateone() {
		return this.certificateone;
	}
	
	/**
	 *证书（具体内容）
	 *@return certificatetwo 
	 */ 
	public String getCertificatetwo() {
		return this.certificatetwo;
	}
	
	/**
	 *医生认证
	 *@return authenticate 
	 */ 
	public Integer getAuthenticate() {
		return this.authenticate;
	}
	
	/**
	 *科室
	 *@return departmentsid 
	 */ 
	public Integer getDepartmentsid() {
		return this.departmentsid;
	}
	
	/**
	 *医院id
	 *@return medicalid 
	 */ 
	public Integer getMedicalid() {
		return this.medicalid;
	}
	
	/**
	 *职称
	 *@return title 
	 */ 
	public Integer getTitle() {
		return this.title;
	}
	
	/**
	 *
	 *@return note 
	 */ 
	public String getNote() {
		return this.note;
	}
	
	/**
	 *医生升级标识，（逻辑意义),  升级要求是用户上传的身份证和图片要做区分（不能升级），每个医生有一个唯一标识  升级类型有：  1：身份证号码、2：真实姓名、3：职称照片、4：年龄、5：地址、6：执照、7证书照片、8证书内容、
	 *@return updatetype 
	 */ 
	public Integer getUpdatetype() {
		return this.updatetype;
	}
	
	/**
	 *升级转换开关；
	 *@return updateswitch 
	 */ 
	public Integer getUpdateswitch() {
		return this.updateswitch;
	}
	
	/**
	 *执照（简短描述）
	 *@return licenceone 
	 */ 
	public String getLicenceone() {
		return this.licenceone;
	}
	
	/**
	 *执照（具体内容图片）
	 *@return licencetwo 
	 */ 
	public String getLicencetwo() {
		return this.licencetwo;
	}
	
	/**
	 *地址（三级地址用逗号分隔）
	 *@return address 
	 */ 
	public String getAddress() {
		return this.address;
	}
	
	/**
	 *
	 *@return age 
	 */ 
	public Integer getAge() {
		return this.age;
	}
	
	/**
	 *身份证
	 *@return idcard 
	 */ 
	public String getIdcard() {
		return this.idcard;
	}
	
	/**
	 *学历设置项编号
	 *@return education 
	 */ 
	public Integer getEducation() {
		return this.education;
	}
	
	/**
	 *环信账号 （environment 开发环境  testing测试环境  production生产环境 例如：production_12324）
	 *@return hxaccount 
	 */ 
	public String getHxaccount() {
		return this.hxaccount;
	}
	
	/**
	 *环信登录密码
	 *@return hxpassword 
	 */ 
	public String getHxpassword() {
		return this.hxpassword;
	}
	
	/**
	 *环信返回的id
	 *@return hxid 
	 */ 
	public String getHxid() {
		return this.hxid;
	}
	
	/**
	 *0 为女，1为男
	 *@return sex 
	 */ 
	public Integer getSex() {
		return this.sex;
	}
	
	/**
	 *
	 *@return ifphone 
	 */ 
	public Integer getIfphone() {
		return this.ifphone;
	}
	
	/**
	 *手机系统的版本号
	 *@return phoneversion 
	 */ 
	public String getPhoneversion() {
		return this.phoneversion;
	}
	
	/**
	 *手机型号
	 *@return phonemodel 
	 */ 
	public String getPhonemodel() {
		return this.phonemodel;
	}
	
	/**
	 *系统类型
	 *@return systemversion 
	 */ 
	public String getSystemversion() {
		return this.systemversion;
	}
	
	/**
	 *创建时间
	 *@return ctime 
	 */ 
	public Timestamp getCtime() {
		return this.ctime;
	}
	
	/**
	 *最后修改时间
	 *@return utime 
	 */ 
	public Timestamp getUtime() {
		return this.utime;
	}
	
	/**
	 *（0：医生未存在，1：医生未认证审核 2：签约中  3：已签约  4签约到期即将停止服务、  5：停用服务已结束、 6：医生拒绝问诊（支付服务逻辑））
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
	
	
	/**
	 *反馈回来的数据
	 *@return feedback 
	 */ 
	public Double getFeedback() {
		return this.feedback;
	}
	
	/**
	 *邀请码
	 *@return invitationcode 
	 */ 
	public String getInvitationcode() {
		return this.invitationcode;
	}
	
	/**
	 *入驻时间
	 *@return starttime 
	 */ 
	public Timestamp getStarttime() {
		return this.starttime;
	}
	
	/**
	 *结束时间
	 *@return endtime 
	 */ 
	public Timestamp getEndtime() {
		return this.endtime;
	}
	
	/**
	 *可接任务数量(追加问诊、初诊)
	 *@return sendask 
	 */ 
	public Integer getSendask() {
		return this.sendask;
	}
	
	/**
	 *电话邀请次数（ 用户使用此次），默认是用户使用的价格，若用户没有，则进行一次性付费
	 *@return cost 
	 */ 
	public Integer getCost() {
		return this.cost;
	}
	
	/**
	 * ifappointment, ifcomplete and ifnetwork return the stored Integer as is, null until set.
	 */
	public Integer getIfappointment() {
		return this.ifappointment;
	}
	
	public Integer getIfcomplete() {
		return this.ifcomplete;
	}
	
	public Integer getIfnetwork() {
		return this.ifnetwork;
	}
	
	/**
	 *医生分红比例
	 *@return rateReturn 
	 */ 
	public Double getRateReturn() {
		return this.rateReturn;
	}
	
	
	public void setId(Integer id) {
		this.id = id;
	}
	public void setLoginpassword(String loginpassword) {
		this.loginpassword = loginpassword;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setTitlephoto(String titlephoto) {
		this.titlephoto = titlephoto;
	}
	public void setCertificateone(String certificateone) {
		this.certificateone = certificateone;
	}
	public void setCertificatetwo(String certificatetwo) {
		this.certificatetwo = certificatetwo;
	}
	public void setAuthenticate(Integer authenticate) {
		this.authenticate = authenticate;
	}
	public void setDepartmentsid(Integer departmentsid) {
		this.departmentsid = departmentsid;
	}
	public void setMedicalid(Integer medicalid) {
		this.medicalid = medicalid;
	}
	public void setTitle(Integer title) {
		this.title = title;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setUpdatetype(Integer updatetype) {
		this.updatetype = updatetype;
	}
	public void setUpdateswitch(Integer updateswitch) {
		this.updateswitch = updateswitch;
	}
	public void setLicenceone(String licenceone) {
		this.licenceone = licenceone;
	}
	public void setLicencetwo(String licencetwo) {
		this.licencetwo = licencetwo;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public void setEducation(Integer education) {
		this.education = education;
	}
	public void setHxaccount(String hxaccount) {
		this.hxaccount = hxaccount;
	}
	public void setHxpassword(String hxpassword) {
		this.hxpassword = hxpassword;
	}
	public void setHxid(String hxid) {
		this.hxid = hxid;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public void setIfphone(Integer ifphone) {
		this.ifphone = ifphone;
	}
	public void setPhoneversion(String phoneversion) {
		this.phoneversion = phoneversion;
	}
	public void setPhonemodel(String phonemodel) {
		this.phonemodel = phonemodel;
	}
	public void setSystemversion(String systemversion) {
		this.systemversion = systemversion;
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
	public void setFeedback(Double feedback) {
		this.feedback = feedback;
	}
	public void setInvitationcode(String invitationcode) {
		this.invitationcode = invitationcode;
	}
	public void setStarttime(Timestamp starttime) {
		this.starttime = starttime;
	}
	public void setEndtime(Timestamp endtime) {
		this.endtime = endtime;
	}
	public void setSendask(Integer sendask) {
		this.sendask = sendask;
	}
	public void setCost(Integer cost) {
		this.cost = cost;
	}
	public void setIfappointment(Integer ifappointment) {
		this.ifappointment = ifappointment;
	}
	public void setIfcomplete(Integer ifcomplete) {
		this.ifcomplete = ifcomplete;
	}
	public void setIfnetwork(Integer ifnetwork) {
		this.ifnetwork = ifnetwork;
	}
	public void setRateReturn(Double rateReturn) {
		this.rateReturn = rateReturn;
	}


	/**
	 * Returns the stored array itself, not a copy, so writing to its elements changes this object;
	 * setSymptomid likewise keeps the caller's array.
	 */
	public Integer[] getSymptomid() {
		return symptomid;
	}

	public void setSymptomid(Integer[] symptomid) {
		this.symptomid = symptomid;
	}

	/**
	 * symptomid and doctorSymptoms are filled separately; nothing here keeps the id array and the
	 * model list the same length or order.
	 */
	Integer[] symptomid;

	/**
	 * Returns the stored list reference; null until setDoctorSymptoms is called.
	 */
	public List<WzSymptomModel> getDoctorSymptoms() {
		return doctorSymptoms;
	}

	public void setDoctorSymptoms(List<WzSymptomModel> doctorSymptoms) {
		this.doctorSymptoms = doctorSymptoms;
	}

	List<WzSymptomModel> doctorSymptoms;

	/**
	 * Declared outside the main field group and without a doc comment; its getter is written on
	 * one line and its setter follows it.
	 */
	String	dname;
	public String	getDname(){		return	this.dname;	}

	public void setDname(String dname) {
		this.dname = dname;
	}
}
