/*
 * Asks apiService to confirm a recipe's delete order and passes the outcome to the attached view.
 * The raw Subscriber's onNext casts the response to ReturnModel for onResult. onError passes the
 * exception message to onError, then logs it.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnRefreshCallback;
import rx.Subscriber;

/**
 * Confirms the delete order of one recipe for a ReturnRefreshCallback.
 */
public class HerbDetailPresenter extends BasePresenter<ReturnRefreshCallback> {
    public HerbDetailPresenter(ReturnRefreshCallback view) {
        attachView(view);
    }

    /**
     * Only recipeId is sent; no token goes with this request.
     */
    public void confirmDeleteOrder(String recipeId) {
        subscribe(apiService.confirmDeleteRecipeOrder(recipeId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.d("ydy",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel result) {
                view.onResult(result);
            }

            @Override
            public void onNext(Object o) {
                // onCompleted is empty, so if the stream ends without emitting, the view receives
                // neither callback.
                onSuccess((ReturnModel) o);
            }
        });

    }
}
