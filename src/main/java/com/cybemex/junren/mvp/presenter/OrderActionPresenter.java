package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnFlowCallback;
import rx.Subscriber;

/**
 * Loading reports through the "second" callbacks and saving through the "first" ones. Swapping them
 * routes results to the other handler.
 */
public class OrderActionPresenter extends BasePresenter<ReturnFlowCallback>{
    public OrderActionPresenter(ReturnFlowCallback view){
        attachView(view);
    }
    public void loadDoctorSetup(String doctorId){
        subscribe(apiService.findDoctorSetupt(doctorId), new Subscriber<ReturnModel>() {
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
     * flag and price are boxed, so null passes through. The Double price is sent
     * without rounding here.
     */
    public void saveDoctorSetup(String doctorId, Integer flag, Double price){
        subscribe(apiService.insertDoctorSetup(doctorId,flag,price), new Subscriber<ReturnModel>() {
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
