/*
 * Saves and loads a doctor's welcoming message through two apiService calls that report to the
 * same DoctorWelcomeCallback. Saving expects an Integer back and reports it through onIdLoaded,
 * with failures going to onWarning. Loading expects a WzDoctorWelcomingModel for onWelcomeLoaded,
 * with failures going to onError, so the view can tell the two outcomes apart.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDoctorWelcomingModel;
import com.cybemex.junren.mvp.View.callback.DoctorWelcomeCallback;
import rx.Subscriber;

public class WelcomePresenter extends BasePresenter<DoctorWelcomeCallback> {
    public WelcomePresenter(DoctorWelcomeCallback view) {
        attachView(view);
    }

    /**
     * The whole WzDoctorWelcomingModel is sent to apiService.updateWelcoming as given.
     */
    public void submitWelcome(WzDoctorWelcomingModel welcome) {

        subscribe(apiService.updateWelcoming(welcome), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onWarning(e.getMessage());
                // String.valueOf turns a null message into the text null before it reaches Log.
                Log.d("ydy",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(Integer result) {
                view.onIdLoaded(result);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((Integer) o);
            }
        });
    }


    /**
     * Loads by doctorId alone.
     */
    public void loadWelcome(String doctorId) {
        subscribe(apiService.queryWelcomingByDoctorId(doctorId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.d("ydy",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(WzDoctorWelcomingModel result) {
                view.onWelcomeLoaded(result);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((WzDoctorWelcomingModel) o);
            }
        });
    }
}
