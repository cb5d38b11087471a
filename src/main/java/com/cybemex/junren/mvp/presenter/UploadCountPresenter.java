/*
 * Sends a feedback request body with a list of multipart image parts in one
 * apiService.insertUseFeedback call and passes the outcome to the IdCallback attached at
 * construction. An error message goes to onError and is then logged.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.View.callback.IdCallback;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Submits feedback with its images and reports an Integer through onIdLoaded.
 */
public class UploadCountPresenter extends BasePresenter<IdCallback> {
    public UploadCountPresenter(IdCallback view) {
        attachView(view);
    }

    /**
     * The feedback JSON arrives already wrapped as a RequestBody.
     */
    public void submitFeedback(RequestBody feedbackJson, List<MultipartBody.Part> images) {
        subscribe(apiService.insertUseFeedback(feedbackJson, images), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                // String.valueOf makes a null message log as the text null.
                Log.d("ydy",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(Integer result) {
                view.onIdLoaded(result);
            }

            @Override
            public void onNext(Object o) {
                // The response is expected as an Integer and reaches onIdLoaded unchanged.
                onSuccess((Integer) o);
            }
        });
    }
}
