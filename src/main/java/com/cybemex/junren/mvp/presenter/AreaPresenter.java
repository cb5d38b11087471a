/*
 * Requests the province list from apiService and routes the outcome to an AreaCallback. Each
 * emitted list goes to onProvincesLoaded, and a failure's message goes to onProvincesError.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzAreaModel;
import com.cybemex.junren.mvp.View.callback.AreaCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Loads areas. queryProvince takes no filter, and the whole returned list goes to onProvincesLoaded.
 */
public class AreaPresenter extends BasePresenter<AreaCallback> {

    public AreaPresenter(AreaCallback view) {
        attachView(view);
    }

    public void loadAreas(){
        subscribe(apiService.queryProvince(), new Subscriber<List<WzAreaModel>>() {
            @Override
            public void onNext(List<WzAreaModel> areas) {
                // The list is forwarded without a null or empty check, so an empty result still
                // reaches the view.
                view.onProvincesLoaded(areas);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onProvincesError(e.getMessage());
                // String.valueOf turns a null message into the text "null" for the log.
                Log.d("ydy",String.valueOf(e.getMessage()));
            }
        });
    }
}
