package com.cybemex.junren.mvp.Model;

/**
 * One line of a parcel trace inside ExpressModel.data: when it happened and where it was.
 */
public class ExpressDetailsModel {

    String time;
    String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
