package com.cybemex.junren.mvp.Model;

import java.util.List;

/**
 * Package-private fields. The list and both ids stay null until set.
 */
public class SendDto {

    List<Integer> list;
    Integer doctorid;
    Integer articleid;

    public Integer getArticleid() {
        return articleid;
    }

    public Integer getDoctorid() {
        return doctorid;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setArticleid(Integer articleid) {
        this.articleid = articleid;
    }

    public void setDoctorid(Integer doctorid) {
        this.doctorid = doctorid;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

}
