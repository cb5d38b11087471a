package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnNoticeCallback;

import rx.Subscriber;

/**
 * Loads a doctor's withdrawals for a month and hands the server's ReturnModel to the view.
 */
public class RecipeSubmitPresenter extends BasePresenter<ReturnNoticeCallback> {

    public RecipeSubmitPresenter(ReturnNoticeCallback view) {
        attachView(view);
    }
    /**
     * The arguments are forwarded as doctor id, year, month, hospital id, in the order
     * queryDoctorGetMoneyInfo takes them. A failure reaches onError.
     */
    public void loadWithdrawals(String doctorId,String year,String month,String hospitalId){
        subscribe(apiService.queryDoctorGetMoneyInfo(doctorId,year,month,hospitalId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel result) {
                view.onResult(result);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }
}
