package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzInstitutionModel;
import com.cybemex.junren.mvp.View.callback.InstitutionCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Loads institution lists either by province or by city and country. Both loaders feed the same
 * onInstitutionsLoaded callback.
 */
public class InstitutionPresenter extends BasePresenter<InstitutionCallback> {

    public InstitutionPresenter(InstitutionCallback view) {
        attachView(view);
    }

    /**
     * Both loaders share one callback, so the view cannot tell from it which query produced a
     * list.
     */
    public void loadInstitutions(String province){
        subscribe(apiService.findInstitutionByAreaId(province), new Subscriber<List<WzInstitutionModel>>() {
            @Override
            public void onNext(List<WzInstitutionModel> institutions) {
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
     * The arguments go to the API in city, country order. Swapping them changes the query.
     */
    public void loadInstitutionsByArea(String city,String country){
        subscribe(apiService.findInstitutionByAreaAndName(city,country), new Subscriber<List<WzInstitutionModel>>() {
            @Override
            public void onNext(List<WzInstitutionModel> institutions) {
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
}
