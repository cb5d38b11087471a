/*
 * Plain holder for number, bindcount and region_code, all kept as strings without checks, so any
 * count goes in and comes out as text that callers must parse.
 */
package com.cybemex.junren.mvp.Model;

public class XNumberModel {
    private String number;
    private String bindcount;
    private String region_code;
    public void setNumber(String number){
        this.number = number;
    }
    public String getNumber(){
        return this.number;
    }
    public void setBindcount(String bindcount){
        this.bindcount = bindcount;
    }
    public String getBindcount(){
        return this.bindcount;
    }
    public void setRegion_code(String region_code){
        this.region_code = region_code;
    }
    public String getRegion_code(){
        return this.region_code;
    }

}
