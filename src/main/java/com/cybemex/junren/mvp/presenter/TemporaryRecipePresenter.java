/*
 * Deletes the temporary recipe stored for a doctor and member pair and reports the ReturnModel or
 * the failure text to a ResultCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import rx.Subscriber;

public class TemporaryRecipePresenter extends BasePresenter<ResultCallback>{
    public TemporaryRecipePresenter(ResultCallback view){
        attachView(view);
    }
    /**
     * Deletes the temporary recipe of the given doctor and member. The result reaches
     * onResult, an error onFailure.
     */
    public void deleteTemporaryRecipe(String doctorId,String memberId){
        // doctorId comes before memberId. Both are Strings, so swapping them still compiles.
        subscribe(apiService.deleteTemporaryRecipeInfo(doctorId,memberId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {

                // The reply is forwarded unchanged.
                view.onResult(value);
            }

            @Override
            public void onError(Throwable e) {
                // The view hears of the failure before it is logged. The log line prints a null
                // message as "null".
                view.onFailure(e.getMessage());
                Log.e("WzTemporaryRecipeDelete"," onError e = "+e.getMessage());
            }

            // Completion is ignored.
            @Override
            public void onCompleted() {

            }
        });
    }
}
