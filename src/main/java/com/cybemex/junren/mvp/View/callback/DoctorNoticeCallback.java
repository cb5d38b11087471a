/*
 * Listener receiving an Integer id or a list of WzDoctorNoticeModel notices, with errors and
 * warnings delivered through separate string methods.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;

import java.util.List;

public interface DoctorNoticeCallback {
    void onIdLoaded(Integer id);
    void onNoticesLoaded(List<WzDoctorNoticeModel> noticesList);
    void onError(String msg);
    void onWarning(String warnMsg);
    }
