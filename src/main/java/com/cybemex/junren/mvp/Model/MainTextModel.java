/*
 * Holds a title and a remake string; the only constructor takes both, so no instance is made
 * without them, and setters replace them later.
 */
package com.cybemex.junren.mvp.Model;

public class MainTextModel {
    String title;
    String remake;

    public MainTextModel(String title, String remake) {
        this.title = title;
        this.remake = remake;
    }

    public String getRemake() {
        return remake;
    }

    public String getTitle() {
        return title;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
