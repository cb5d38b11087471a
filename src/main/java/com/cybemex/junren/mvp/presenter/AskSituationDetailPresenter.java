/*
 * Fetches the situation record for one ask id and passes it, or the failure message, to an
 * AskSituationDetailCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzAskSituationModel;
import com.cybemex.junren.mvp.View.callback.AskSituationDetailCallback;
import rx.Subscriber;

public class AskSituationDetailPresenter extends BasePresenter<AskSituationDetailCallback>{
    public AskSituationDetailPresenter(AskSituationDetailCallback view){
        attachView(view);
    }
    /**
     * id goes to queryAskSituationByAskId unchanged.
     */
    public void loadAskSituationDetail(String id){
        subscribe(apiService.queryAskSituationByAskId(id), new Subscriber<WzAskSituationModel>() {
            @Override
            public void onNext(WzAskSituationModel value) {

                // The model is forwarded as received, with no null check.
                view.onSituationLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged before the view hears of it. A null message prints as
                // "null".
                Log.e("WzdDetailPresenter"," onError e = "+e.getMessage());
                view.onError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
