package com.cybemex.junren.mvp.Model;

import java.io.Serializable;

/**
 * 问诊单实体类. problem holds the questions as JSON text (a list of QuestionModel); sort marks the
 * default form for a category (1 adult male, 2 adult female, 3 child, 0 or null none).
 */
public class WzAskProblemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    Integer id;
    Integer doctorid;
    String title;
    String problem;
    String remark;
    Integer sort;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProblem() {
        return problem;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSort() {
        return sort;
    }

    public void setDoctorid(Integer doctorid) {
        this.doctorid = doctorid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
