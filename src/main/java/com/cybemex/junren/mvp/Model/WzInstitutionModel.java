/*
 * Stores an institution row with a name, province, city and area codes, timestamps, status and
 * remark; the class does not implement Serializable. Equality and hashing use id only. copy
 * transfers all nine fields from another instance, and toString prints all nine in declaration
 * order.
 */
package com.cybemex.junren.mvp.Model;

import java.util.Calendar;

public class WzInstitutionModel  {

    Integer id;
    String name;
    Integer province;
    Integer city;
    Integer area;
    Calendar ctime;
    Calendar utime;
    Integer status;
    String remark;

    //getter

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getProvince() {
        return this.province;
    }

    public Integer getCity() {
        return this.city;
    }

    public Integer getArea() {
        return this.area;
    }

    public Calendar getCtime() {
        return this.ctime;
    }

    public Calendar getUtime() {
        return this.utime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getRemark() {
        return this.remark;
    }


    //setter

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setArea(Integer area) {
        this.area = area;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * An instance with id 4 equals any other instance with id 4 even if the names differ. Both ids
     * null also counts as equal, and exactly one null id makes the objects unequal.
     */
    @Override
    public boolean equals (Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof WzInstitutionModel) {
            WzInstitutionModel tmp = (WzInstitutionModel) obj;
            if ((this.id == null && tmp.id != null) || (this.id != null && tmp.id == null)) {
                return false;
            }
            if (this.id != null && !this.id.equals(tmp.id)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * id 4 gives 4 + 31 = 35, and a null id gives 31; reading only id keeps this consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;

        hashCode +=  id == null ? 0 : id.hashCode();

        hashCode = hashCode + 31;

        return hashCode;
    }

    /**
     * Shares tmp's Calendar objects instead of cloning them, so later changes to those objects
     * show up in both instances. A null tmp throws NullPointerException.
     */
    public void copy (WzInstitutionModel tmp) {

        this.setId( tmp.getId() );

        this.setName( tmp.getName() );

        this.setProvince( tmp.getProvince() );

        this.setCity( tmp.getCity() );

        this.setArea( tmp.getArea() );

        this.setCtime( tmp.getCtime() );

        this.setUtime( tmp.getUtime() );

        this.setStatus( tmp.getStatus() );

        this.setRemark( tmp.getRemark() );

    }

    /**
     * Output looks like "id=[1] name=[...] ... remark=[...] " with a trailing space; null fields
     * print as null.
     */
    @Override
    public String toString () {
        StringBuilder result = new StringBuilder();

        result.append( "id=[" ).append( id ).append( "] " );
        result.append( "name=[" ).append( name ).append( "] " );
        result.append( "province=[" ).append( province ).append( "] " );
        result.append( "city=[" ).append( city ).append( "] " );
        result.append( "area=[" ).append( area ).append( "] " );
        result.append( "ctime=[" ).append( ctime ).append( "] " );
        result.append( "utime=[" ).append( utime ).append( "] " );
        result.append( "status=[" ).append( status ).append( "] " );
        result.append( "remark=[" ).append( remark ).append( "] " );
        return result.toString();
    }


}
