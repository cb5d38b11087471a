package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import rx.Subscriber;

/**
 * Loads the ask situation of a doctor and a member and reports through ReturnHandleCallback.
 */
public class ProfilePresenter extends BasePresenter<ReturnHandleCallback> {
    public ProfilePresenter(ReturnHandleCallback view) {
        attachView(view);
    }

    /**
     * doctorId comes first and memberId second; both are plain strings, so swapping them compiles.
     */
    public void loadAskSituation(String doctorId, String memberId) {
        subscribe(apiService.queryAskSituationByDoctorAndMember(doctorId, memberId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                // Failure uses onQueryFail and success onMemberInfoSuccess. The log tag is shared with other
                // presenters.
                view.onQueryFail(e.getMessage());
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel model) {
                view.onMemberInfoSuccess(model);
            }

            @Override
            public void onNext(Object o) {
                // Assumes a ReturnModel emission; anything else throws ClassCastException.
                onSuccess((ReturnModel) o);
            }
        });
    }

}
