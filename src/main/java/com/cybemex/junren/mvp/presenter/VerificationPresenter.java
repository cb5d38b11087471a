package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnSimpleCallback;
import rx.Subscriber;

public class VerificationPresenter extends BasePresenter<ReturnSimpleCallback>{
    public VerificationPresenter(ReturnSimpleCallback view){
        attachView(view);
    }
    /**
     * Loads the members who bought drugs from the doctor. The ReturnModel reaches onResult, and any
     * error message reaches onError.
     */
    public void loadBuyDrugsMembers(String doctorId){
        subscribe(apiService.queryBuyDrugsMember(doctorId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onResult(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
