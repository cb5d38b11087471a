/*
 * Sends one request that binds a number pair, taking eight String fields, and reports the returned
 * AXBAutoBindModel or the failure text to an AxbBindCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.AXBAutoBindModel;
import com.cybemex.junren.mvp.View.callback.AxbBindCallback;
import rx.Subscriber;

public class AxbBindPresenter extends BasePresenter<AxbBindCallback>{
    public AxbBindPresenter(AxbBindCallback view){
        // The view is registered through attachMockView, not the attachView call used by the other
        // presenters here.
        attachMockView(view);
    }
    /**
     * All eight Strings go to apiService.bindAxbNumber in this order. They share one type, so a swapped
     * pair still compiles.
     */
    public void bindAxb(String aParty, String bParty, String recording, String maxDuration
            , String endDate, String time, String appKey, String sign){
        subscribe(apiService.bindAxbNumber(aParty,bParty,recording,maxDuration,endDate,time,appKey,sign), new Subscriber<AXBAutoBindModel>() {
            @Override
            public void onNext(AXBAutoBindModel value) {
                // The bind result goes to onBound as received.
                view.onBound(value);
            }

            @Override
            public void onError(Throwable e) {
                // The message is logged at info level before the view gets it. A null message
                // prints as "null".
                Log.i("InquiryListPresenter", "error message = " + e.getMessage());
                view.onError(e.getMessage());
            }

            // Completion is ignored.
            @Override
            public void onCompleted() {
            }
        });
    }
}
