package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DateCompareModel;
import com.cybemex.junren.mvp.View.callback.DateCompareCallback;
import rx.Subscriber;

/**
 * Sends a doctor and a hospital for comparison and passes the DateCompareModel to the view.
 */
public class DateComparePresenter extends BasePresenter<DateCompareCallback> {
    public DateComparePresenter(DateCompareCallback view) {
        attachView(view);
    }

    /**
     * doctorId and hospitalId are forwarded as given. The comparison result comes back from
     * apiService.queryVisitByDoctorAndHospital.
     */
    public void compareDates(String doctorId, String hospitalId) {
        subscribe(apiService.queryVisitByDoctorAndHospital(doctorId, hospitalId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                // Failures use onCompareError on this callback type.
                view.onCompareError(e.getMessage());
                Log.d("ydy",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(DateCompareModel result) {
                view.onCompared(result);
            }

            @Override
            public void onNext(Object o) {
                // Assumes a DateCompareModel emission; anything else throws ClassCastException.
                onSuccess((DateCompareModel) o);
            }
        });
    }
}
