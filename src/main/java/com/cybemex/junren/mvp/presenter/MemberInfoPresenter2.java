/*
 * Loads one recipe by its id and confirms an order for a recipe, member and hospital, both against
 * the same ReturnQuadCallback. Each request subscribes its own raw Subscriber, whose onNext casts
 * the response to ReturnModel and hands it through a local onSuccess. The two requests use
 * separate success and failure methods on the view, so their results do not overwrite each other
 * even when both are in flight.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnQuadCallback;
import rx.Subscriber;

/**
 * Two requests share one view. Loading uses onFirstResult and onError; confirming uses onSecondResult
 * and onWarning.
 */
public class MemberInfoPresenter2 extends BasePresenter<ReturnQuadCallback> {
    public MemberInfoPresenter2(ReturnQuadCallback view) {
        attachView(view);
    }


    /**
     * The recipeId is the only argument to apiService.queryRecipeByIdKey.
     */
    public void loadRecipe(String recipeId) {
        subscribe(apiService.queryRecipeByIdKey(recipeId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel model) {
                view.onFirstResult(model);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }
    /**
     * Arguments go to apiService.confirmRecipeAddOrder in the order recipeId, memberId, hospitalId.
     */
    public void confirmAddOrder(String recipeId, String memberId, String hospitalId) {
        subscribe(apiService.confirmRecipeAddOrder(recipeId, memberId, hospitalId), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                // This path logs under the tag WzRecipePresenter, while loadRecipe logs under
                // MemberInfoPresenter. A logcat filter needs both tags to see every failure from
                // this class.
                Log.e("WzRecipePresenter", " onError e = " + e.getMessage());
                view.onWarning(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel model) {

                view.onSecondResult(model);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }

}
