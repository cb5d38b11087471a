package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DateCompareModel;
import com.cybemex.junren.mvp.View.callback.DateCompareCallback;
import rx.Subscriber;

/**
 * Sends a date string for comparison and passes the DateCompareModel to the view.
 */
public class DateComparePresenter extends BasePresenter<DateCompareCallback> {
    public DateComparePresenter(DateCompareCallback view) {
        attachView(view);
    }

    /**
     * dateStr is forwarded as given and not parsed here. The comparison result comes back from
     * apiService.queryVisitByDoctorAndHospital.
     */
    public void compareDates(String accessToken, String dateStr) {
        subscribe(apiService.queryVisitByDoctorAndHospital(accessToken, dateStr), new Subscriber() {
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
