package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnKeyCallback;

import java.util.List;

import okhttp3.MultipartBody;
import rx.Subscriber;

/**
 * Uploads a list of image parts for one doctor and reports through ReturnKeyCallback.
 */
public class UploadListPresenter extends BasePresenter<ReturnKeyCallback> {

    public UploadListPresenter(ReturnKeyCallback view) {
        attachView(view);
    }

    /**
     * All parts in images go to a single apiService.updateDoctorPhoto call along with doctorId and
     * type.
     */
    public void uploadDoctorPhotos(String doctorId, String type, List<MultipartBody.Part> images) {
        subscribe(apiService.updateDoctorPhoto(doctorId, type, images), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                // The "MemberInfoPresenter" tag is shared with other presenters.
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onPhotosUploadError(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel result) {

                // Success uses onPhotosUploaded, and failure uses onPhotosUploadError.
                view.onPhotosUploaded(result);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a ReturnModel emission; anything else throws ClassCastException.
                onSuccess((ReturnModel) o);
            }
        });
    }
}
