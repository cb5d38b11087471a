/*
 * Bundles a message string, a list of Integer values and an Android View, all given to the
 * constructor and replaceable through setters.
 */
package com.cybemex.junren.mvp.Model;

import android.view.View;

import java.util.List;

public class MessageBeGoodAtEvent {

    private String message;
    private List<Integer> list;
    /**
     * Keeping the View keeps it and its Context reachable for as long as this object is
     * referenced.
     */
    private View view;

    public MessageBeGoodAtEvent(String message, List<Integer> list, View view) {
        this.message = message;
        this.list = list;
        this.view = view;
    }

    public List<Integer> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public View getView() {
        return view;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setView(View view) {
        this.view = view;
    }

}
