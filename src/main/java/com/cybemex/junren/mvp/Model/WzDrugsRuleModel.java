/*
 * Represents a usage rule for a pair of drugs, identified by idone and idtwo, with the rule text,
 * a soft-delete status and the two drug names. It does not implement Serializable. copy and
 * toString cover only id, idone, idtwo, rule and status.
 */
package com.cybemex.junren.mvp.Model;

/**
*   功能：用药规则表 模型类
*/
public class WzDrugsRuleModel {

	Integer id;
	
	Integer idone;		//药物id
	
	Integer idtwo;		//药物id
	
	String rule;		//用药规则
	
	Integer status;		//1:正常 0:删除
	
	/**
	 * The names paired with idone and idtwo are set only through their own setters; nothing here
	 * keeps them in step with the ids.
	 */
	String nameone;
	String nametwo;
	
	//getter
	
	public Integer getId() {
        return this.id;
    }

    public Integer getIdone() {
        return this.idone;
    }

    public Integer getIdtwo() {
        return this.idtwo;
    }

    public String getRule() {
        return this.rule;
    }

    public Integer getStatus() {
        return this.status;
    }
    
    public String getNameone(){
    	return nameone;
    }
    public String getNametwo(){
    	return nametwo;
    }
	

	//setter
	
	public void setId(Integer id) {
		this.id = id;
	}

	public void setIdone(Integer idone) {
		this.idone = idone;
	}

	public void setIdtwo(Integer idtwo) {
		this.idtwo = idtwo;
	}
	
	public void setRule(String rule) {
		this.rule = rule;
	}
	
	public void setStatus(Integer status) {
		this.status = status;
	}
	
    public void setNameone(String nameone) {
        this.nameone = nameone;
    }
    public void setNametwo(String nametwo) {
        this.nametwo = nametwo;
    }
	
	/**
	 * Overwrites the five stored fields with tmp's values; nameone and nametwo keep their current
	 * values. A null tmp throws NullPointerException.
	 */
	public void copy (WzDrugsRuleModel tmp) {
    	 
        this.setId( tmp.getId() );
    	 
        this.setIdone( tmp.getIdone() );
    	 
        this.setIdtwo( tmp.getIdtwo() );
    	 
        this.setRule( tmp.getRule() );
    	 
        this.setStatus( tmp.getStatus() );
    	 
    }
	
	
	 /**
	  * Gives output such as "id=[3] idone=[10] idtwo=[12] rule=[...] status=[1] " with a trailing
	  * space; null fields print as null.
	  */
	 @Override
    public String toString () {
       StringBuilder result = new StringBuilder();

       result.append( "id=[" ).append( id ).append( "] " );
       result.append( "idone=[" ).append( idone ).append( "] " );
       result.append( "idtwo=[" ).append( idtwo ).append( "] " );
       result.append( "rule=[" ).append( rule ).append( "] " );
       result.append( "status=[" ).append( status ).append( "] " );
       return result.toString();
    }
	 
	 

}
