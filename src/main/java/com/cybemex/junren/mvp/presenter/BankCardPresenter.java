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
 * looking up a bank and loading login info never share a callback.
 */
public class BankCardPresenter extends BasePresenter<LoginCallback>{
    public BankCardPresenter(LoginCallback view){
        attachView(view);
    }
    /**
     * The card model is passed to apiService as given. The ReturnModel reaches onResult.
     */
    public void saveBankCard(String action,String userId,String token,WzBankcardModel bankcard){
        subscribe(apiService.insertDoctorAccount(action,userId,token,bankcard), new Subscriber<ReturnModel>() {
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
     * Looks up bank details for a card number. action, userId and token pass through unchanged.
     */
    public void loadBankInfo(String action,String userId,String token,String cardNo){
        subscribe(apiService.findBank(action,userId,token,cardNo), new Subscriber<BankModel>() {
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
    public void loadLoginInfo(){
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
