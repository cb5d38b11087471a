/*
 * Holds a record of id, cname, ename, Date ctime and utime, status and remark, with a copy method
 * that overwrites every field from another instance and equals and hashCode keyed on id alone.
 */
package com.cybemex.junren.mvp.Model;

import java.util.Date;

public class WzBankModel{
    Integer id;
    String cname;
    String ename;
    Date ctime;
    Date utime;
    Integer status;
    String remark;

    /**
     * Copies through the setters and getters, field by field; the Date objects are shared, not
     * cloned, so changing source's ctime later also changes this one's. A null source throws
     * NullPointerException.
     */
    public void copy(WzBankModel source){
        this.setId(source.getId());
        this.setCname(source.getCname());
        this.setEname(source.getEname());
        this.setCtime(source.getCtime());
        this.setUtime(source.getUtime());
        this.setStatus(source.getStatus());
        this.setRemark(source.getRemark());
    }
    /**
     * Same rule as hashCode: equal when both ids are null or both hold the same value; null or a
     * non-WzBankModel argument gives false.
     */
    @Override
    public boolean equals(Object other){
        if ( (this == other ) ) return true;
        if ( (!(other instanceof WzBankModel) )) return false;
        WzBankModel castOther = (WzBankModel) other;

        return ( this.id == castOther.id || (this.id != null && castOther.id != null && this.id.equals(castOther.id)));
    }

    public String getCname() {
        return cname;
    }

    public Date getCtime() {
        return ctime;
    }

    public String getEname() {
        return ename;
    }

    public Integer getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public Date getUtime() {
        return utime;
    }

    /**
     * Returns 31 + id, e.g. 38 for id 7, or 31 when id is null.
     */
    @Override
    public int hashCode(){
        int result = 1;

        result = 31*result + ( id==null ? 0 : this.id.hashCode() );

        return result;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCtime(Date ctime) {
        this.ctime = ctime;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtime(Date utime) {
        this.utime = utime;
    }

    /**
     * Each field is printed as name=[value] followed by a space, e.g. "id=[7] cname=[null] ..."; a
     * null field prints as null.
     */
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("id=[").append(id).append("] ");
        sb.append("cname=[").append(cname).append("] ");
        sb.append("ename=[").append(ename).append("] ");
        sb.append("ctime=[").append(ctime).append("] ");
        sb.append("utime=[").append(utime).append("] ");
        sb.append("status=[").append(status).append("] ");
        sb.append("remark=[").append(remark).append("] ");

        return sb.toString();
    }
}
