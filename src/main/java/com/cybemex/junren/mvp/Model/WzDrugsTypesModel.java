/*
 * Holds one drug category with its name, short alias, timestamps and status, plus two many-to-many
 * lists of linked recipe modes and hospitals. The lists are stored and returned by reference, so
 * edits made through a getter or to the list passed to a setter change this object. Serializing an
 * instance also requires the list elements to be serializable.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
*   功能：药物分类表 模型类
*/
public class WzDrugsTypesModel implements Serializable {

	private static final long serialVersionUID = 1L;

	Integer id;
	
	String name;		//药物分类名称
	
	Timestamp ctime;        //创建时间
	
	Timestamp utime;        //更新时间
	
	Integer status;		//状态（为使用）

	String remark;		//备注

	String alias;       //名称简写
	
	/**
	 * Primitive, so it starts false and can never be null; it is exposed as the bean property
	 * "checked" through isChecked and setChecked.
	 */
	private boolean isChecked;
	
	//多对多
	List<WzRecipeModeModel> wzRecipeMode;
	/**
	 * Null until set; setWzHospital keeps the caller's list itself, not a copy.
	 */
	List<WzHospitalModel> wzHospital; 
	
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	//getter
	
	public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }


	public String getAlias() {
        return this.alias;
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
    
    public List<WzRecipeModeModel> getWzRecipeMode() {
        return this.wzRecipeMode;
    }
    public List<WzHospitalModel> getWzHospital(){
    	return wzHospital;
    }
	

	//setter
	
	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	
	public void setAlias(String alias) {
		this.alias = alias;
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
	
	public void setWzRecipeMode(List<WzRecipeModeModel> wzRecipeMode) {
		this.wzRecipeMode = wzRecipeMode;
	}
	
	
	public void setWzHospital(List<WzHospitalModel> wzHospital) {
		this.wzHospital = wzHospital;
	}
	
}
