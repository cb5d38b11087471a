/*
 * Each loader wraps one apiService query in its own Subscriber. Each sends failures to
 * onInstitutionsError and then logs the message at error level under the tag "ydy". The presenter
 * has no fields, so nothing is cached, and each call issues a fresh query. Because both loaders
 * share the same success and failure callbacks, a view that starts both cannot tell which request
 * a result came from.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzInstitutionModel;
import com.cybemex.junren.mvp.View.callback.InstitutionCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Loads institution lists either by area or by area and name. Both loaders feed the same
 * onInstitutionsLoaded callback.
 */
public class InstitutionPresenter extends BasePresenter<InstitutionCallback> {

    public InstitutionPresenter(InstitutionCallback view) {
        attachView(view);
    }

    /**
     * areaId is forwarded as given, and this path applies no name filter.
     */
    public void loadInstitutions(String areaId){
        subscribe(apiService.findInstitutionByAreaId(areaId), new Subscriber<List<WzInstitutionModel>>() {
            @Override
            public void onNext(List<WzInstitutionModel> institutions) {
                // The list reaches the view as received, with no filtering or sorting here, so an
                // empty list means no match rather than an error.
                view.onInstitutionsLoaded(institutions);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onInstitutionsError(e.getMessage());
                Log.e("ydy",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * The arguments go to the API in area, name order. Swapping them changes the query.
     */
    public void loadInstitutionsByArea(String areaId,String name){
        subscribe(apiService.findInstitutionByAreaAndName(areaId,name), new Subscriber<List<WzInstitutionModel>>() {
            @Override
            public void onNext(List<WzInstitutionModel> institutions) {
                view.onInstitutionsLoaded(institutions);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed name search reports through the same callback as a failed area-only
                // load.
                view.onInstitutionsError(e.getMessage());
                Log.e("ydy",String.valueOf(e.getMessage()));
            }
        });
    }
}
