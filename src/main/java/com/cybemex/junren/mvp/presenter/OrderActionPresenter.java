package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnFlowCallback;
import rx.Subscriber;

/**
 * Cancel reports through the "second" callbacks and update through the "first" ones. Swapping them
 * routes results to the other handler.
 */
public class OrderActionPresenter extends BasePresenter<ReturnFlowCallback>{
    public OrderActionPresenter(ReturnFlowCallback view){
        attachView(view);
    }
    public void cancelOrder(String prescriptionNo){
        subscribe(apiService.findDoctorSetupt(prescriptionNo), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onSecondResult(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onWarning(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * paymentMode and actualPayment are boxed, so null passes through. The Double amount is sent
     * without rounding here.
     */
    public void updateOrder(String prescriptionNo, Integer paymentMode, Double actualPayment){
        subscribe(apiService.insertDoctorSetup(prescriptionNo,paymentMode,actualPayment), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onFirstResult(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onSetupSaveError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });

    }
}
