package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;

import rx.Subscriber;

/**
 * Fetches the temporary recipe for a doctor id and member id pair.
 */
public class ContactPresenter extends BasePresenter<ReturnDeleteCallback> {

    public ContactPresenter(ReturnDeleteCallback view) {
        attachView(view);
    }

    /**
     * The arguments go to findTemporaryRecipeInfo in doctor, member order. A failure reaches onLoadFailed as a
     * message only.
     */
    public void fetchTemporaryRecipe(String doctorId,String memberId){
        subscribe(apiService.findTemporaryRecipeInfo(doctorId,memberId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel returnModel) {
                view.onRecipeTemporarySuccess(returnModel);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadFailed(e.getMessage());
            }
        });
    }
}
