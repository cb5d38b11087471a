/*
 * Adds a doctor notice in one of two ways: as a WzDoctorNoticeModel, or as a multipart request
 * with file parts. Either result goes to the same IdErrorCallback. Both paths send the returned
 * integer to onIdLoaded and a failure's message to onError, so the view cannot tell which request
 * produced a callback. Each failure is logged under the tag "ydy" after the view is told.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.View.callback.IdErrorCallback;

import java.util.List;

import rx.Subscriber;

public class DoctorNoticeUploadPresenter extends BasePresenter<IdErrorCallback> {

    public DoctorNoticeUploadPresenter(IdErrorCallback view) {
        attachView(view);
    }

    public void addDoctorNotice(WzDoctorNoticeModel model){
        subscribe(apiService.addDoctorNotice(model), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer count) {
                view.onIdLoaded(count);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.d("ydy",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * requestBody and fileParts are okhttp3 types passed straight to addNoticeByDoctorId. The
     * caller builds them, including each part's form name and media type.
     */
    public void uploadDoctorNoticeFiles(okhttp3.RequestBody requestBody, List<okhttp3.MultipartBody.Part> fileParts){
        subscribe(apiService.addNoticeByDoctorId(requestBody,fileParts), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer id) {
                view.onIdLoaded(id);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.d("ydy",String.valueOf(e.getMessage()));
            }
        });
    }
}
