package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.LoginReturnCallback;
import rx.Subscriber;

/**
 * Each request ends in its own callbacks. Loading the bank card uses onLoginSaved or onWarning,
 * loading the account uses onLoginLoaded or onError, and loading income details uses onResult or
 * onEmpty.
 */
public class UserPresenter extends BasePresenter<LoginReturnCallback>{
    public UserPresenter(LoginReturnCallback view){
        attachView(view);
    }
    public void loadBankCard(String doctorId){
        subscribe(apiService.selectBankCardInfo(doctorId), new Subscriber<DLoginModel>() {
            @Override
            public void onNext(DLoginModel value) {

                view.onLoginSaved(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onWarning(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * The server answers with a DLoginModel rather than a ReturnModel.
     */
    public void loadDoctorAccount(String doctorId,String hospitalId){
        subscribe(apiService.queryDoctorAccount(doctorId,hospitalId), new Subscriber<DLoginModel>() {
            @Override
            public void onNext(DLoginModel value) {
                view.onLoginLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * minMoney and maxMoney are sent as Strings, with no parsing or range check here. All seven
     * arguments go to apiService in this order.
     */
    public void loadIncomeDetails(String doctorId,String type,String minMoney, String maxMoney,String hospitalId, String year,String month){
        subscribe(apiService.selectIncomeDetailsForJR(doctorId,type,minMoney,maxMoney,hospitalId,year,month), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onResult(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onEmpty(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
