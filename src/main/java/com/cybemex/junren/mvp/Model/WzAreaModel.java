/*
 * Holds an area record with id, name, parentId, treePath, orders, fullName, Calendar ctime and
 * utime, and status, plus city and county lists of the same type, so areas can nest inside areas.
 * It is Serializable with a fixed serialVersionUID.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class WzAreaModel implements Serializable {
    /**
     * Keeping this at 1L lets streams written before a compatible field change still load; change
     * it only when old forms must be rejected.
     */
    private static final long serialVersionUID = 1L;
    // Fields

    Integer id;
    String name;
    Integer parentId;
    String treePath;
    Integer orders;
    String fullName;
    Calendar ctime;
    Calendar utime;
    Integer status;
    /**
     * City and county lists hold WzAreaModel objects themselves, so serializing one area also
     * writes every nested area it reaches.
     */
    List<WzAreaModel> city;
    List<WzAreaModel> county;

    public List<WzAreaModel> getCity() {
        return city;
    }

    public List<WzAreaModel> getCounty() {
        return county;
    }

    public Calendar getCtime() {
        return ctime;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getOrders() {
        return orders;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTreePath() {
        return treePath;
    }

    public Calendar getUtime() {
        return utime;
    }

    public void setCity(List<WzAreaModel> city) {
        this.city = city;
    }

    public void setCounty(List<WzAreaModel> county) {
        this.county = county;
    }

    public void setCtime(Calendar ctime) {
        this.ctime = ctime;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public void setUtitme(Calendar utime) {
        this.utime = utime;
    }

}
