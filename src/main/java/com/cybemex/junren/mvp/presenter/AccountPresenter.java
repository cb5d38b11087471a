package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnStringCallback;
import rx.Subscriber;

/**
 * The two requests use separate callbacks: login reports through onResult and onMessage,
 * changePassword through the "second" pair.
 */
public class AccountPresenter extends BasePresenter<ReturnStringCallback>{
    public AccountPresenter(ReturnStringCallback view){
        attachView(view);
    }
    public void login(String userId,String password){
        subscribe(apiService.doctorIfExistence(userId,password), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onResult(value);

            }

            @Override
            public void onError(Throwable e) {
                view.onMessage(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    public void changePassword(String action ,String userId,String password){
        // The fixed final argument "2" is sent with every password change; callers cannot set it.
        subscribe(apiService.doctorMessageLogin(action ,userId,password,"2"), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onSecondResult(value);

            }

            @Override
            public void onError(Throwable e) {
                view.onSecondMessage(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
