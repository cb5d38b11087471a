package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;

import rx.Subscriber;

/**
 * Runs two hospital parameter queries that report to separate callbacks: onDiscountResult for
 * loadHospitalParameter and onProcessingFeeResult for loadHospitalParameterByDrugsType.
 */
public class MemberUpdatePresenter extends BasePresenter<ReturnDualCallback> {

    public MemberUpdatePresenter(ReturnDualCallback view) {
        attachView(view);
    }

    public void loadHospitalParameter(String hospitalId,String numKey){
        subscribe(apiService.getHospitalParameterByKey(hospitalId,numKey), new Subscriber<ReturnModel>() {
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
     * The weight is a boxed Double, so a null value is forwarded as is. A failure here goes to
     * onLoadError rather than onRequestFailed, so it is not taken for a failed loadHospitalParameter.
     */
    public void loadHospitalParameterByDrugsType(String hospitalId,String drugsTypeId,Double weight){
        subscribe(apiService.queryHospitalParameterByDrugsType(hospitalId,drugsTypeId,weight), new Subscriber<ReturnModel>() {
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
