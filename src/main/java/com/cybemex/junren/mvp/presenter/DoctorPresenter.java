/*
 * Loads a doctor record and submits a doctor's authentication data, each through its own
 * apiService call and its own raw Subscriber, against the same DoctorCallback. Each onNext casts
 * the emitted object to the type its request is expected to return, WzDoctorModel for loading and
 * Integer for authentication, and hands it on through a local onSuccess. The two requests report
 * through different view methods, so a screen can run both without mixing their results.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.View.callback.DoctorCallback;

import java.util.Map;

import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Two requests share one view. Loading uses onDoctorLoaded and onWarning; authentication uses
 * onIdLoaded and onAuthenticationError.
 */
public class DoctorPresenter extends BasePresenter<DoctorCallback> {
    public DoctorPresenter(DoctorCallback view) {
        attachView(view);
    }

    /**
     * doctorId alone selects the doctor; no token is sent.
     */
    public void loadDoctor(String doctorId) {
        subscribe(apiService.getDoctorById(doctorId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onWarning(e.getMessage());
                // String.valueOf keeps a null message from reaching Log as null; it is logged as
                // the text null.
                Log.d("ydy",String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(WzDoctorModel result) {
                view.onDoctorLoaded(result);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((WzDoctorModel) o);
            }
        });
    }

    /**
     * The caller builds doctorJson and parts; they are forwarded unchanged.
     */
    public void submitAuthentication(RequestBody doctorJson, Map<String, RequestBody> parts) {
        subscribe(apiService.doctorAuthentication(doctorJson,parts), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onAuthenticationError(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(Integer result) {

                view.onIdLoaded(result);

            }

            @Override
            public void onNext(Object o) {
                // The authentication response is expected as an Integer and goes to onIdLoaded
                // unchanged.
                onSuccess((Integer) o);
            }
        });
    }
}
