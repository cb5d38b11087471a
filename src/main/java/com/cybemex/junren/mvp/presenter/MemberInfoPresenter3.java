package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnPairCallback;
import rx.Subscriber;

/**
 * Three member updates share one callback. Info and phone updates report through onSecondResult
 * and onWarning, and the field update reports through onFirstResult and onError.
 */
public class MemberInfoPresenter3 extends BasePresenter<ReturnPairCallback> {

    public MemberInfoPresenter3(ReturnPairCallback returnPairCallback) {
        this.attachView(returnPairCallback);
    }

    /**
     * Arguments reach the API in this order: name, sex, sfz, shouji, dizhi.
     */
    public void updateMemberInfo(String name, String sex, String sfz, String shouji, String dizhi) {
        subscribe(apiService.updateDoctorPassword(name, sex, sfz, shouji, dizhi), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onWarning(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel bool) {
                view.onSecondResult(bool);
            }
        });
    }

    public void updateMemberField(String shouji, String dizhi){
        subscribe(apiService.doctorIfExistence(shouji, dizhi), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel bool) {
                view.onFirstResult(bool);
            }
        });
    }

    public void updateMemberPhone(String shouji){
        subscribe(apiService.queryBankPhoneNumber(shouji), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onWarning(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel bool) {
                view.onSecondResult(bool);
            }
        });
    }
}
