/*
 * Fetches the full list of drug types and hands it to DrugsTypesCallback. The request takes no
 * arguments. The list goes to onDrugTypesLoaded as received, and a failure's message, possibly
 * null, goes to onError.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.View.callback.DrugsTypesCallback;

import java.util.List;
import rx.Subscriber;

public class DrugTypesPresenter extends BasePresenter<DrugsTypesCallback>{
    public DrugTypesPresenter(DrugsTypesCallback view) {
        this.attachView(view);
    }

    public void loadDrugTypes() {
        // onCompleted is left empty, so the view hears nothing beyond the list or the error.
        subscribe(apiService.listDrugsTypes(), new Subscriber<List<WzDrugsTypesModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(List<WzDrugsTypesModel> wzDrugsTypesModels) {
                view.onDrugTypesLoaded(wzDrugsTypesModels);
            }
        });
    }
}
