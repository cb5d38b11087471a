package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.View.callback.HospitalCallback;

import java.util.List;
import rx.Subscriber;

/**
 * Presenter for a doctor's hospital list. The callback is attached in the constructor, before any request
 * can report to it.
 */
public class HospitalPresenter extends BasePresenter<HospitalCallback>{
    public HospitalPresenter(HospitalCallback view){
        attachView(view);
    }
    /**
     * The doctorId goes to apiService unchanged. The result list or the error message reaches the
     * view.
     */
    public void loadHospitals(String doctorId){
        subscribe(apiService.getHospitalListByDoctorId(doctorId), new Subscriber<List<WzHospitalModel>>() {
            @Override
            public void onNext(List<WzHospitalModel> value) {

                view.onHospitalsLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onHospitalsError(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            // Nothing happens on completion. Results reach the view only through onNext and
            // onError.
            @Override
            public void onCompleted() {

            }
        });
    }
}
