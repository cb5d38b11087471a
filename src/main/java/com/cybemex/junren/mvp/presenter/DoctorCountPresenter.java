package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.View.callback.IdTextCallback;

import rx.Subscriber;

/**
 * Fetches the ask id for a doctor id and a member id.
 */
public class DoctorCountPresenter extends BasePresenter<IdTextCallback> {

    public DoctorCountPresenter(IdTextCallback view) {
        attachView(view);
    }

    /**
     * The integer arrives through onAskIdLoaded. Failures are not logged and reach onAskIdFail as a
     * message only.
     */
    public void fetchAskId(String doctorId,String memberId){
        subscribe(apiService.queryMemberDoctorAskId(doctorId,memberId), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer param) {
                view.onAskIdLoaded(param);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onAskIdFail(e.getMessage());
            }
        });
    }
}
