/*
 * Searches drug information with apiService.findDrugsInfo and delivers the matching list to the
 * DrugsInfoCallback attached at construction. On failure the exception message is first logged
 * under SearchHerbPresenter and then passed to onError.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DrugsInfoDtoModel;
import com.cybemex.junren.mvp.View.callback.DrugsInfoCallback;

import java.util.List;
import rx.Subscriber;

/**
 * Keeps no state of its own; each searchHerbs call is an independent subscription.
 */
public class SearchHerbPresenter extends BasePresenter<DrugsInfoCallback> {
    public SearchHerbPresenter(DrugsInfoCallback view) {
        attachView(view);
    }
    /**
     * The four strings go to apiService.findDrugsInfo in this order. inputType is forwarded as data
     * and not used here.
     */
    public void searchHerbs(String keyword,String hospitalId,String typeId,String inputType) {
        subscribe(apiService.findDrugsInfo(keyword, hospitalId, typeId,inputType), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Log.e("SearchHerbPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(List<DrugsInfoDtoModel> models) {

                view.onDrugsLoaded(models);

            }

            @Override
            public void onNext(Object o) {
                // The response is expected as a list of DrugsInfoDtoModel. The cast is unchecked,
                // so element types are not verified here.
                onSuccess((List<DrugsInfoDtoModel>) o);
            }
        });
    }
}
