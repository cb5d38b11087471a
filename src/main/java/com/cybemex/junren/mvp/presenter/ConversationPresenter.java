package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.View.callback.IntegerTextCallback;
import rx.Subscriber;

public class ConversationPresenter extends BasePresenter<IntegerTextCallback> {
    public ConversationPresenter(IntegerTextCallback view) {
        this.attachView(view);
    }

    /**
     * Ends the conversation of memberId with doctorId. The Integer the server returns goes to
     * onIdLoaded.
     */
    public void finishConversation(String memberId,String doctorId){
        subscribe(apiService.updateAskStatus(memberId,doctorId), new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is logged first and then passed to onFinishConversationFail. The message may be null.
                Log.i("FinishConversation", "error message = " + e.getMessage());
                view.onFinishConversationFail(e.getMessage());
            }

            @Override
            public void onNext(Integer integer) {
                view.onIdLoaded(integer);
            }
        });
    }
}
