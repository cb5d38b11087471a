/*
 * Fetches the areas under one city id and hands the list, or the failure text, to an
 * AreaListCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzAreaModel;
import com.cybemex.junren.mvp.View.callback.AreaListCallback;

import java.util.List;
import rx.Subscriber;

public class AreaListPresenter extends BasePresenter<AreaListCallback>{
    public AreaListPresenter(AreaListCallback view){
        attachView(view);
    }
    /**
     * Loads the areas of one city. cityId goes to apiService unchanged, and the list or error
     * message reaches the view.
     */
    public void loadAreas(String cityId){
        subscribe(apiService.queryAreaByParentId(cityId), new Subscriber<List<WzAreaModel>>() {
            @Override
            public void onNext(List<WzAreaModel> value) {

                // The list is forwarded as received, with no null or empty check.
                view.onAreasLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // The view gets the raw message, which may be null, before logging. String.valueOf
                // turns a null message into the text "null" for Log.d.
                view.onAreasError(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            // Completion is ignored, so only onNext and onError reach the view.
            @Override
            public void onCompleted() {

            }
        });
    }
}
