package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.LoginReturnCallback;
import rx.Subscriber;

/**
 * Each request ends in its own callbacks. Loading uses onLoginSaved or onWarning, updating uses
 * onLoginLoaded or onError, and saving the profile uses onResult or onEmpty.
 */
public class UserPresenter extends BasePresenter<LoginReturnCallback>{
    public UserPresenter(LoginReturnCallback view){
        attachView(view);
    }
    public void loadUserInfo(String userId){
        subscribe(apiService.selectBankCardInfo(userId), new Subscriber<DLoginModel>() {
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
    public void updateUserInfo(String userId,String nickName){
        subscribe(apiService.queryDoctorAccount(userId,nickName), new Subscriber<DLoginModel>() {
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
     * height and weight are sent as Strings, with no parsing or range check here. All seven
     * arguments go to apiService in this order.
     */
    public void saveUserProfile(String action,String userId,String nickName, String realName,String idCard, String height,String weight){
        subscribe(apiService.selectIncomeDetailsForJR(action,userId,nickName,realName,idCard,height,weight), new Subscriber<ReturnModel>() {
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
