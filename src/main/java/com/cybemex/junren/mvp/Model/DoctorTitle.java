package com.cybemex.junren.mvp.Model;

/**
 * One entry of a local option list (doctor title or education), an id with its display name.
 */
public class DoctorTitle {

    private Integer id;
    private String name;

    public DoctorTitle(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
