/*
 * Uploads a recipe photo, given as a JSON request body plus a map of named parts, in one
 * apiService.saveRecipePhoto call. The outcome is reported to the ReturnCommentCallback attached
 * at construction.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnCommentCallback;

import java.util.Map;

import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * No state of its own; each saveRecipePhoto call starts a separate subscription.
 */
public class UploadPresenter extends BasePresenter<ReturnCommentCallback> {
    public UploadPresenter(ReturnCommentCallback view) {
        attachView(view);
    }

    /**
     * The caller builds every request body; nothing here changes recipePhotoJson or parts.
     */
    public void saveRecipePhoto(RequestBody recipePhotoJson, Map<String, RequestBody> parts) {
        subscribe(apiService.saveRecipePhoto(recipePhotoJson,parts), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                // On this callback type, failures go to onCommentError.
                view.onCommentError(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel result) {
                // A ReturnModel result goes to onResult; the failure path logs first and then
                // calls onCommentError.
                view.onResult(result);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }
}
