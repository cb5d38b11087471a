/*
 * Holds an article record: id, author, title, content, remark, java.sql.Timestamp ctime and utime,
 * status, doctorid and readnumber, each set and read through plain accessors.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No equals or hashCode is defined, so two articles with the same id are still different objects
 * in sets and maps.
 */
public class WzArticleModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form's identity stable when compatible changes
     * are made to the class.
     */
    private static final long serialVersionUID = 1L;

    // Fields
    Integer id;
    String author;
    String title;
    String content;
    String remark;
    Timestamp ctime;
    Timestamp utime;
    Integer status;
    Integer doctorid;
    /**
     * readnumber is a boxed Integer and null when unset, so incrementing it needs a null check
     * first.
     */
    Integer readnumber;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public Timestamp getCtime() {
        return ctime;
    }

    public Integer getDoctorid() {
        return doctorid;
    }

    public Integer getId() {
        return id;
    }

    public Integer getReadnumber() {
        return readnumber;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Timestamp getUtime() {
        return utime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(Timestamp ctime) {
        this.ctime = ctime;
    }

    public void setDoctorid(Integer doctorid) {
        this.doctorid = doctorid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReadnumber(Integer readnumber) {
        this.readnumber = readnumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUtime(Timestamp utime) {
        this.utime = utime;
    }

}
