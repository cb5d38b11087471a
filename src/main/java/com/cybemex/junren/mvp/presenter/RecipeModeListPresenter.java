/*
 * Adds or updates an ask problem through apiService and reports each request through its own pair
 * of CountMessageCallback methods. addProblem sends its integer to onIdLoaded and its failure to
 * onError. updateProblem uses onCountLoaded and onWarning, so the view can tell the two outcomes
 * apart. Both log failures at info level under the tag "RecipeModeListPresenter".
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.View.callback.CountMessageCallback;

import rx.Subscriber;

public class RecipeModeListPresenter extends BasePresenter<CountMessageCallback> {

    public RecipeModeListPresenter(CountMessageCallback view) {
        attachView(view);
    }

    public void addProblem(WzAskProblemModel wzAskProblemModel){
        subscribe(apiService.addAskProblem(wzAskProblemModel), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer res) {
                view.onIdLoaded(res);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("RecipeModeListPresenter","error message = "+e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }

    /**
     * The model, the same WzAskProblemModel type that addProblem takes, is sent to
     * updateAskProblem unchanged and unchecked.
     */
    public void updateProblem(WzAskProblemModel model){
        subscribe(apiService.updateAskProblem(model), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer res) {
                view.onCountLoaded(res);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("RecipeModeListPresenter","error message = "+e.getMessage());
                view.onWarning(e.getMessage());
            }
        });
    }
}
