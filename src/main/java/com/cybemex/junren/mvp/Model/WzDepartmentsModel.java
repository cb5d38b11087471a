package com.cybemex.junren.mvp.Model;

import java.util.List;

/**
 * 科室实体类. wzSymptom holds the department's symptoms when the list comes from
 * getSymptomAndDepartments.
 */
public class WzDepartmentsModel {

    Integer id;
    String name;
    List<WzSymptomModel> wzSymptom;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<WzSymptomModel> getWzSymptom() {
        return wzSymptom;
    }
}
