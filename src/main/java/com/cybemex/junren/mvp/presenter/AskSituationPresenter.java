package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzAskSituationModel;
import com.cybemex.junren.mvp.View.callback.AskSituationCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Loads ask-situation records for a doctor and a member and delivers the list to
 * onSituationsLoaded.
 */
public class AskSituationPresenter extends BasePresenter<AskSituationCallback> {

    public AskSituationPresenter(AskSituationCallback view) {
        attachView(view);
    }
    /**
     * The parameters are forwarded to getMemberAskSituation in the given order. A failure reaches the
     * view as onError with the throwable's message.
     */
    public void loadAskSituations(String doctorId,String memberId){
        subscribe(apiService.getMemberAskSituation(doctorId,memberId), new Subscriber<List<WzAskSituationModel>>() {
            @Override
            public void onNext(List<WzAskSituationModel> situationModels) {
                view.onSituationsLoaded(situationModels);
            }
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }
}
