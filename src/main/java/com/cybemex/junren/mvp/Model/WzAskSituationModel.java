/*
 * Holds one record of 28 instance fields: ids such as askid, memberid and doctorid, personal
 * details, a province id and name, measurements, free-text fields, timestamps, status and a list
 * of WzRecipeModel entries. Accessors store and return values unchanged. equals and hashCode look
 * at id alone, so two instances with the same id count as one in sets and maps whatever their
 * other fields hold. It is Serializable with a fixed serialVersionUID.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class WzAskSituationModel implements Serializable {
    /**
     * Serialization matches classes by this fixed value, so fields added later leave existing
     * serialized forms loadable.
     */
    private static final long serialVersionUID = 1L;
    Integer id;
    Integer askid;
    Integer memberid;
    String name;
    String phone;
    Integer age;
    String ageunit;
    Integer sex;
    /**
     * province holds an Integer while provincename holds text; the two are set independently and
     * nothing here keeps them in step.
     */
    Integer province;
    String provincename;
    String photo;
    String face;
    String tongue;
    Integer height;
    String idcard;
    String address;
    Integer weight;
    String problemlist;
    String illness;
    String allergy;
    String readme;
    Timestamp ctime;
    Timestamp utime;
    Integer status;
    Integer doctorid;
    String remark;

    /**
     * recipes is stored by reference, so the list passed to setRecipes and the one getRecipes
     * returns are the same object; it stays null until set.
     */
    List<WzRecipeModel> recipes;

    Integer sore;

    public String getAddress() {
        return address;
    }

    public Integer getAge() {
        return age;
    }

    public String getAgeunit() {
        return ageunit;
    }

    public String getAllergy() {
        return allergy;
    }

    public Integer getAskid() {
        return askid;
    }

    public Timestamp getCtime() {
        return ctime;
    }

    public Integer getDoctorid() {
        return doctorid;
    }

    public String getFace() {
        return face;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIllness() {
        return illness;
    }

    public Integer getMemberid() {
        return memberid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProblemlist() {
        return problemlist;
    }

    public Integer getProvince() {
        return province;
    }

    public String getReadme() {
        return readme;
    }

    public List<WzRecipeModel> getRecipes() {
        return recipes;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getSore() {
        return sore;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTongue() {
        return tongue;
    }

    public Timestamp getUtime() {
        return utime;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getpProvincename() {
        return provincename;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAgeunit(String ageunit) {
        this.ageunit = ageunit;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public void setAskid(Integer askid) {
        this.askid = askid;
    }

    public void setCtime(Timestamp ctime) {
        this.ctime = ctime;
    }

    public void setDoctorid(Integer doctorid) {
        this.doctorid = doctorid;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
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

    public void setProblemlist(String problemlist) {
        this.problemlist = problemlist;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    public void setRecipes(List<WzRecipeModel> recipes) {
        this.recipes = recipes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSore(Integer sore) {
        this.sore = sore;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTongue(String tongue) {
        this.tongue = tongue;
    }

    public void setUtime(Timestamp utime) {
        this.utime = utime;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    /**
     * Compares by id alone: same object first, then type, then id. Example: two instances both
     * with id 5 are equal even if their names differ; one with id 5 and one with id null are not.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // instanceof is false for null, so equals(null) returns false without a separate check;
        // subclasses pass this test too.
        if (!(other instanceof WzAskSituationModel))
            return false;
        WzAskSituationModel castOther = (WzAskSituationModel) other;

        // The == branch is true when both ids are null, so two records without an id compare
        // equal; otherwise Integer.equals compares values, since == on boxed Integers can be false
        // for equal numbers outside the cached range.
        return ((this.id == castOther.id) || (this.id != null && castOther.id != null && this
                .id.equals(castOther.id)));
    }

    /**
     * Uses only id, matching equals, so equal instances hash alike. Example: id 5 gives 31 * 1 + 5
     * = 36; a null id gives 31.
     */
    @Override
    public int hashCode() {
        int result = 1;

        // Changing id after the object is placed in a HashSet or HashMap changes its hash, so it
        // can no longer be found there.
        result = 31 * result + (id == null ? 0 : this.id.hashCode());

        return result;
    }

}
