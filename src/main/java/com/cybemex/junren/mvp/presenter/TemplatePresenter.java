/*
 * Adds or updates a WzRecipeModeModel through apiService, with separate IntStringCallback methods
 * for each request. addRecipeMode uses onCountLoaded and onError, and updateRecipeMode uses
 * onIdLoaded and onWarning. Both log failures at error level under the tag "TemplatePresenter"
 * before notifying the view.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;

import rx.Subscriber;

public class TemplatePresenter extends BasePresenter<IntStringCallback> {

    public TemplatePresenter(IntStringCallback view) {
        attachView(view);
    }

    /**
     * The request model is sent to addRecipeMode unchanged and unchecked.
     */
    public void addRecipeMode(WzRecipeModeModel request){
        subscribe(apiService.addRecipeMode(request), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer param) {
                view.onCountLoaded(param);
            }
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                Log.e("TemplatePresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }

    public void updateRecipeMode(WzRecipeModeModel request){
        subscribe(apiService.updateRecipeMode(request), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer param) {
                view.onIdLoaded(param);
            }

            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.e("TemplatePresenter", " onError e = " + e.getMessage());
                // A failed update is marked by onWarning rather than onError. The view's two
                // failure paths must stay matched to these two methods.
                view.onWarning(e.getMessage());
            }
        });
    }
}
