/*
 * Holds a name and a Boolean checked flag; the constructor sets only the name, so getChecked
 * returns null until setChecked runs.
 */
package com.cybemex.junren.mvp.Model;

public class TabooModel {

    String name;
    Boolean isChecked;

    public TabooModel(String name) {
        this.name = name;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

}
