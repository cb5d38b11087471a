package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;

import rx.Subscriber;

/**
 * Runs two updates that report to separate callbacks: onDiscountResult for updateMember and
 * onProcessingFeeResult for updateMemberScore.
 */
public class MemberUpdatePresenter extends BasePresenter<ReturnDualCallback> {

    public MemberUpdatePresenter(ReturnDualCallback view) {
        attachView(view);
    }

    public void updateMember(String doctId,String userId){
        subscribe(apiService.getHospitalParameterByKey(doctId,userId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel result) {
                view.onDiscountResult(result);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                view.onRequestFailed(e.getMessage());
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
            }
        });
    }

    /**
     * The score is a boxed Double, so a null value is forwarded as is. A failure here goes to
     * onLoadError rather than onRequestFailed, so it is not taken for a failed updateMember.
     */
    public void updateMemberScore(String type,String result,Double score){
        subscribe(apiService.queryHospitalParameterByDrugsType(type,result,score), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel result) {
                view.onProcessingFeeResult(result);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadError(e.getMessage());
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
            }
        });
    }
}
