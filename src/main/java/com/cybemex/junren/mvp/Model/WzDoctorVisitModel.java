/*
 * Carries one doctor's scheduled clinic session (doctor, hospital, date, time slot) as a
 * serializable bean, together with hospital name, department name, position and fee values.
 * Identity rests on id alone: equals and hashCode ignore every other field, so two sessions with
 * the same id count as the same entry in hash-based collections. copy pulls the table columns from
 * another instance, and toString prints those same columns for logging.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
*   功能：开诊信息 模型类
*/
public class WzDoctorVisitModel implements Serializable {

	private static final long serialVersionUID = 1L;

	Integer id;	

	Integer doctorid;		//医生id
	
	Integer hospitalid;		//医院id
	
	Timestamp visitdate;	//排班时间
	
	String timeslot;		//时间段
	
	Timestamp ctime;        //创建时间
	
	Timestamp utime;        //更新时间
	
	Integer status;		//状态（为使用）

	String remark;		//备注(所属科室id ，type 科室表主键)
	
	String hname;       //医院名称hospital关联
	String dname;       //科室名称drugstype关联
	Integer position;	//职务 (position关联)
	/**
	 * Held as Double, so sums of fees use binary floating point; for example, 0.1 + 0.2 yields
	 * 0.30000000000000004.
	 */
	Double registerfee; 	//开诊费用
	//getter

	public Integer getId() {
        return this.id;
    }

    public Integer getDoctorid() {
        return this.doctorid;
    }

    public Integer getHospitalid() {
        return this.hospitalid;
    }

    public Timestamp getVisitdate() {
        return this.visitdate;
    }

    public String getTimeslot() {
        return this.timeslot;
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
    
    public Double getRegisterfee() {
        return this.registerfee;
    }
    public Integer getPosition() {
        return this.position;
    }
	public String getHname() {
        return this.hname;
    }
    public String getDname() {
        return this.dname;
    }
	

	//setter
	public void setId(Integer id) {
		this.id = id;
	}

	public void setDoctorid(Integer doctorid) {
		this.doctorid = doctorid;
	}

	public void setHospitalid(Integer hospitalid) {
		this.hospitalid = hospitalid;
	}
	
	public void setVisitdate(Timestamp visitdate) {
		this.visitdate = visitdate;
	}
	
	public void setTimeslot(String timeslot) {
		this.timeslot = timeslot;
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
	
	public void setRegisterfee(Double registerfee) {
		this.registerfee = registerfee;
	}
	

	public void setPosition(Integer position) {
		this.position = position;
	}
	
	public void setHname(String hname) {
		this.hname = hname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	
	
    /**
     * Same reference returns true at once. Otherwise obj must be a WzDoctorVisitModel or a
     * subclass; a null obj fails instanceof and returns false. The ids then decide: both null
     * counts as equal, exactly one null as unequal, and two non-null ids are compared with
     * Integer.equals.
     */
    @Override
    public boolean equals (Object obj) {
        if (obj == this) {
           return true;
        } else if (obj instanceof WzDoctorVisitModel) {
           WzDoctorVisitModel tmp = (WzDoctorVisitModel) obj;
           if ((this.id == null && tmp.id != null) || (this.id != null && tmp.id == null)) {
              return false;
           }
           // Only reached when both ids are null or both are non-null; the null guard keeps the
           // both-null case equal.
           if (this.id != null && !this.id.equals(tmp.id)) {
              return false;
           }
           return true;
        } else {
           return false;
        }
     }
     
     /**
      * Reads only id, so it stays consistent with equals. For example, id 7 gives 7 + 31 = 38 and
      * a null id gives 31; the constant 31 shifts every value equally and changes no collisions.
      */
     @Override
     public int hashCode() {
        int hashCode = 0;      
        
        hashCode +=  id       == null ? 0 : id.hashCode()      ;
        
        hashCode = hashCode + 31;
        
        return hashCode;
     }
     
     /**
      * Overwrites id, doctorid, hospitalid, visitdate, timeslot, ctime, utime, status and remark
      * with tmp's values through the setters. hname, dname, position and registerfee keep their
      * current values. The Timestamp objects are shared rather than cloned, and a null tmp throws
      * NullPointerException at the first getter.
      */
     public void copy (WzDoctorVisitModel tmp) {
    	 
        this.setId( tmp.getId() );
    	 
        this.setDoctorid( tmp.getDoctorid() );
    	 
        this.setHospitalid( tmp.getHospitalid() );
    	 
        this.setVisitdate( tmp.getVisitdate() );
    	 
        this.setTimeslot( tmp.getTimeslot() );
    	 
        this.setCtime( tmp.getCtime() );
    	 
        this.setUtime( tmp.getUtime() );
    	 
        this.setStatus( tmp.getStatus() );
    	 
        this.setRemark( tmp.getRemark() );
    	 
    }
    
    /**
     * Builds "name=[value] " segments in declaration order, with a trailing space; a null field
     * prints as null. hname, dname, position and registerfee are not included.
     */
    @Override
    public String toString () {
       StringBuilder result = new StringBuilder();

       result.append( "id=[" ).append( id ).append( "] " );
       result.append( "doctorid=[" ).append( doctorid ).append( "] " );
       result.append( "hospitalid=[" ).append( hospitalid ).append( "] " );
       result.append( "visitdate=[" ).append( visitdate ).append( "] " );
       result.append( "timeslot=[" ).append( timeslot ).append( "] " );
       result.append( "ctime=[" ).append( ctime ).append( "] " );
       result.append( "utime=[" ).append( utime ).append( "] " );
       result.append( "status=[" ).append( status ).append( "] " );
       result.append( "remark=[" ).append( remark ).append( "] " );
       return result.toString();
    }
	

}
