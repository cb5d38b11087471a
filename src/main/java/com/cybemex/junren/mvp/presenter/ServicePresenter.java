/*
 * Loads hospital data for the attached ReturnNoteCallback in two ways: the hospitals tied to one
 * doctor id, or the whole hospital list. Both requests go through the base class's subscribe
 * helper and end in the same pair of callbacks: onResult for a ReturnModel and onHospitalListError
 * for a failure message. Each failure is also logged under the appdebug tag.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnNoteCallback;
import rx.Subscriber;

public class ServicePresenter extends BasePresenter<ReturnNoteCallback> {

    public ServicePresenter(ReturnNoteCallback callback) {
        this.attachView(callback);
    }

    /**
     * Fetches the hospitals of the given doctor through queryHospitalByDoctorId.
     */
    public void loadDoctorHospitals(String doctorId){
        subscribe(apiService.queryHospitalByDoctorId(doctorId), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The view is told first and the log is written after. String.valueOf turns a null
                // message into the text null before it reaches Log.d.
                view.onHospitalListError(e.getMessage());
                Log.d("appdebug", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(ReturnModel r) {
                view.onResult(r);
            }
        });
    }

    /**
     * This shares onResult and onHospitalListError with loadDoctorHospitals. A view that runs both cannot tell which
     * request a callback belongs to.
     */
    public void loadHospitalList(){
        subscribe(apiService.getHospitalList(), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onHospitalListError(e.getMessage());
                Log.d("appdebug", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(ReturnModel r) {
                view.onResult(r);
            }
        });
    }
}
