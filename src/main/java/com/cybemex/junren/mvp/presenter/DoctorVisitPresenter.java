package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorVisitModel;
import com.cybemex.junren.mvp.View.callback.ReturnOrderCallback;
import rx.Subscriber;

/**
 * Two requests share one view. Submitting uses onFirstResult and onVisitSaveError; deleting uses
 * onSecondResult and onWarning.
 */
public class DoctorVisitPresenter extends BasePresenter<ReturnOrderCallback> {

    public DoctorVisitPresenter(ReturnOrderCallback view) {
        attachView(view);
    }

    /**
     * The whole WzDoctorVisitModel is sent; no token is passed separately.
     */
    public void submitVisit(WzDoctorVisitModel visit) {
        subscribe(apiService.saveVisit(visit), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                // Submit failures go to onVisitSaveError, kept apart from delete failures.
                view.onVisitSaveError(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel result) {

                view.onFirstResult(result);

            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }

    /**
     * Deletes by visitId alone.
     */
    public void deleteVisit(String visitId) {
        subscribe(apiService.deleteVisitById(visitId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                // Delete failures go to onWarning, so the view can treat them differently from
                // submit failures.
                view.onWarning(e.getMessage()
                );

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel result) {

                view.onSecondResult(result);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a ReturnModel emission; anything else throws ClassCastException.
                onSuccess((ReturnModel) o);
            }
        });
    }
}
