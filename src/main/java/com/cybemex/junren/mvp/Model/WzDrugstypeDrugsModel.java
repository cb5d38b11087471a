/*
 * Links a drug (drugsid) to a drug category (typeid), with a price, a hospital id, a status, and
 * the category and drug names. Equality and hashing use id alone, so two links with the same id
 * are equal whatever their drug, type or price. copy transfers seven of the stored fields, and
 * toString prints those plus price and hospitalid.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

public class WzDrugstypeDrugsModel implements Serializable {
	
	private static final long serialVersionUID = 1L;

	Integer id;

	Integer drugsid;

	Integer typeid;

	Timestamp ctime;

	Timestamp utime;

	Integer status;

	String remark;
	/**
	 * Double, so price arithmetic carries binary floating-point rounding.
	 */
	Double price;
	Integer hospitalid;
	String typename;
	String drugsname;
	
	//getter
	public Integer getId() {
		return this.id;
	}

	public Integer getDrugsid() {
		return this.drugsid;
	}

	public Integer getTypeid() {
		return this.typeid;
	}

	public Timestamp getCtime() {
		return this.ctime;
	}

	public Timestamp getUtime() {
		return this.utime;
	}

	public Integer getStatus() {
		return this.status;
	}

	public String getRemark() {
		return this.remark;
	}
	
	public Double getPrice() {
        return this.price;
    }

    public Integer getHospitalid() {
        return this.hospitalid;
    }
    public String getTypename() {
        return this.typename;
    }
    public String getDrugsname() {
        return this.drugsname;
    }
	//setter

	public void setId(Integer id) {
		this.id = id;
	}

	public void setDrugsid(Integer drugsid) {
		this.drugsid = drugsid;
	}

	public void setTypeid(Integer typeid) {
		this.typeid = typeid;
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

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setHospitalid(Integer hospitalid) {
		this.hospitalid = hospitalid;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public void setDrugsname(String drugsname) {
		this.drugsname = drugsname;
	}

	/**
	 * Follows the id-only rule: same reference returns true; both ids null counts as equal,
	 * exactly one null as unequal, otherwise Integer.equals decides. Non-instances and null return
	 * false.
	 */
	@Override
	public boolean equals (Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof WzDrugstypeDrugsModel) {
			WzDrugstypeDrugsModel tmp = (WzDrugstypeDrugsModel) obj;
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
	 * Consistent with equals because it reads only id. For example, id 12 gives 12 + 31 = 43 and a
	 * null id gives 31.
	 */
	@Override
	public int hashCode() {
		int hashCode = 0;      

		hashCode +=  id      == null ? 0 : id.hashCode()      ;

		hashCode = hashCode + 31;

		return hashCode;
	}

	/**
	 * Copies id, drugsid, typeid, ctime, utime, status and remark from tmp. price, hospitalid,
	 * typename and drugsname keep their current values, and a null tmp throws
	 * NullPointerException.
	 */
	public void copy (WzDrugstypeDrugsModel tmp) {

		this.setId( tmp.getId() );

		this.setDrugsid( tmp.getDrugsid() );

		this.setTypeid( tmp.getTypeid() );

		this.setCtime( tmp.getCtime() );

		this.setUtime( tmp.getUtime() );

		this.setStatus( tmp.getStatus() );

		this.setRemark( tmp.getRemark() );

	}

	/**
	 * Prints nine fields in "name=[value] " form with a trailing space; typename and drugsname are
	 * not included.
	 */
	@Override
	public String toString () {
		StringBuilder result = new StringBuilder();

		result.append( "id=[" ).append( id ).append( "] " );
		result.append( "drugsid=[" ).append( drugsid ).append( "] " );
		result.append( "typeid=[" ).append( typeid ).append( "] " );
		result.append( "ctime=[" ).append( ctime ).append( "] " );
		result.append( "utime=[" ).append( utime ).append( "] " );
		result.append( "status=[" ).append( status ).append( "] " );
		result.append( "remark=[" ).append( remark ).append( "] " );
		result.append( "price=[" ).append( price ).append( "] " );
		result.append( "hospitalid=[" ).append( hospitalid ).append( "] " );
		return result.toString();
	}


}
