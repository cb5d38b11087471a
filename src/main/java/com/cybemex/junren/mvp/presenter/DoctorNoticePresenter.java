/*
 * Both calls report to the same DoctorNoticeCallback, and each uses its own Subscriber. Listing
 * sends the notice list to onNoticesLoaded and its failure to onError. Each failure path notifies
 * the view first and then logs the message under the tag "ydy".
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.View.callback.DoctorNoticeCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Loads a doctor's notices and deletes a notice by its id.
 */
public class DoctorNoticePresenter extends BasePresenter<DoctorNoticeCallback> {

    public DoctorNoticePresenter(DoctorNoticeCallback view) {
        attachView(view);
    }

    public void loadDoctorNotices(String doctorId){
        subscribe(apiService.queryDoctorNotice(doctorId), new Subscriber<List<WzDoctorNoticeModel>>() {
            @Override
            public void onNext(List<WzDoctorNoticeModel> noticeModels) {
                // The list goes to the view unchanged, so an empty list is shown as such rather
                // than treated as an error.
                view.onNoticesLoaded(noticeModels);
            }
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                // String.valueOf logs a null message as the text "null".
                Log.d("ydy",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * The delete result arrives through onIdLoaded and its failure through onWarning, which keeps it apart
     * from list failures.
     */
    public void deleteNotice(String noticeId){
        subscribe(apiService.deleteNoticeById(noticeId), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer count) {
                // The integer is passed on as received. What it means is left to the view, and no
                // value is checked here.
                view.onIdLoaded(count);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                view.onWarning(e.getMessage());
                Log.d("ydy",String.valueOf(e.getMessage()));
            }
        });
    }
}
