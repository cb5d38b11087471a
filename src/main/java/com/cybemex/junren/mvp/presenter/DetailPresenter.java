/*
 * Fetches a doctor's recipe photos and reports the outcome to the ReturnBindCallback attached at
 * construction. onNext casts the response to ReturnModel and passes it to onResult. A failure
 * sends the exception message to onError before it is logged.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnBindCallback;
import rx.Subscriber;

/**
 * Fetches a doctor's recipe photos and passes them to a ReturnBindCallback.
 */
public class DetailPresenter extends BasePresenter<ReturnBindCallback> {
    public DetailPresenter(ReturnBindCallback view) {
        attachView(view);
    }

    /**
     * Only doctorId is sent; no token goes with this request.
     */
    public void fetchRecipePhotos(String doctorId) {
        subscribe(apiService.queryRecipePhoto(doctorId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                // String.valueOf turns a null message into the text null, so Log always gets a
                // non-null string.
                Log.e("ydy",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel result) {
                view.onResult(result);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }
}
