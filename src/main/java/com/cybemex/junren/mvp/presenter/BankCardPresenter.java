package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.BankModel;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzBankcardModel;
import com.cybemex.junren.mvp.View.callback.LoginCallback;
import rx.Subscriber;

/**
 * Each of the three requests has its own success and failure pair. Results from saving a card,
 * looking up a bank and loading the bank list never share a callback.
 */
public class BankCardPresenter extends BasePresenter<LoginCallback>{
    public BankCardPresenter(LoginCallback view){
        attachView(view);
    }
    /**
     * The card model is passed to apiService as given. The ReturnModel reaches onResult.
     */
    public void saveBankCard(String phoneNumber,String code,String sessionId,WzBankcardModel bankcard){
        subscribe(apiService.insertDoctorAccount(phoneNumber,code,sessionId,bankcard), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onResult(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onCardBindError(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Looks up bank details for a card number. idNo, name and phoneNo pass through unchanged.
     */
    public void loadBankInfo(String cardNo,String idNo,String name,String phoneNo){
        subscribe(apiService.findBank(cardNo,idNo,name,phoneNo), new Subscriber<BankModel>() {
            @Override
            public void onNext(BankModel value) {
                view.onBankLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onCardCheckError(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Takes no arguments. The DLoginModel from selectBankInfo goes to onLoginLoaded.
     */
    public void loadBanks(){
        subscribe(apiService.selectBankInfo(), new Subscriber<DLoginModel>() {
            @Override
            public void onNext(DLoginModel value) {
                view.onLoginLoaded(value);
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
