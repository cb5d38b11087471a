/*
 * Asks whether a mode name already exists for a doctor and passes the Integer answer, or the
 * failure text, to an IntStringCallback.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import rx.Subscriber;

public class InquiryCountPresenter extends BasePresenter<IntStringCallback>{
    public InquiryCountPresenter(IntStringCallback view){
        attachView(view);
    }
    public void checkModeName(String doctorId,String modeName){
        // doctorId and modeName go to getModeNameIfExistence in that order, unchecked.
        subscribe(apiService.getModeNameIfExistence(doctorId,modeName), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer value) {
                // The boxed Integer is passed as received. No null check is made here.
                view.onStatusChanged(value);
            }

            @Override
            public void onError(Throwable e) {
                // The failure is not logged, only forwarded.
                view.onCountError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
