/*
 * Submits a withdrawal of a doctor's income and reports the outcome to the ReturnEditCallback
 * attached at construction.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorGetmoney;
import com.cybemex.junren.mvp.View.callback.ReturnEditCallback;
import rx.Subscriber;

/**
 * Holds no state of its own; each withdrawIncome call starts a fresh subscription through the
 * inherited subscribe.
 */
public class IncomePresenter  extends BasePresenter<ReturnEditCallback> {
    public IncomePresenter(ReturnEditCallback view) {
        attachView(view);
    }

    /**
     * The WzDoctorGetmoney object is passed to apiService.insertDoctorGetMoney as given. A
     * ReturnModel result goes to onWithdrawResult and an error message goes to onWithdrawError.
     */
    public void withdrawIncome(WzDoctorGetmoney doctorGetmoney) {

        subscribe(apiService.insertDoctorGetMoney(doctorGetmoney), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                // Failure uses onWithdrawError and success onWithdrawResult. The view is called before logging.
                view.onWithdrawError(e.getMessage());
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel model) {

                view.onWithdrawResult(model);

            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }
}
