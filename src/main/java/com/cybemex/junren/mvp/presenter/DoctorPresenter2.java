/*
 * Each request goes through the base class's subscribe helper and ends in one call on the attached
 * callback; onCompleted is empty. Failures are reported differently: a failed load is a warning
 * and a failed status update is an error.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.View.callback.DoctorReturnCallback;
import rx.Subscriber;

/**
 * Presenter for one doctor record. It loads the record by id and updates the doctor's status, and reports
 * each outcome through DoctorReturnCallback.
 */
public class DoctorPresenter2 extends BasePresenter<DoctorReturnCallback>{

    public DoctorPresenter2(DoctorReturnCallback view) {
        this.attachView(view);
    }

    public void loadDoctor(String id){
        subscribe(apiService.getDoctorById(id), new Subscriber<WzDoctorModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Load failures go to onWarning rather than onError. The message is then logged
                // through String.valueOf, so a null message is written as the text null.
                view.onWarning(e.getMessage());
                Log.d("appdebug", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(WzDoctorModel wzDoctorModel) {
                view.onDoctorLoaded(wzDoctorModel);
            }
        });
    }

    /**
     * The status string is passed to the API unchanged, and the ReturnModel reply goes to
     * onResult.
     */
    public void updateDoctorStatus(String doctorId, String status){
        subscribe(apiService.updateDoctorStatus(doctorId,status), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.d("appdebug", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(ReturnModel result) {
                view.onResult(result);
            }
        });
    }
}
