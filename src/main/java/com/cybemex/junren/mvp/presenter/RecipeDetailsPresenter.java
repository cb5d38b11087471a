package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.View.callback.ReturnSaveCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Finds drug prices for a list of recipe detail rows, a hospital id and a drug type id.
 */
public class RecipeDetailsPresenter extends BasePresenter<ReturnSaveCallback> {

    public RecipeDetailsPresenter(ReturnSaveCallback view) {
        attachView(view);
    }

    /**
     * Failures are not logged here. The view's onDrugsPriceError receives only the message, which may be
     * null.
     */
    public void findDrugsPrice(List<WzRecipeDetailsModel> details,String hospitalId,String typeId){
        subscribe(apiService.findDrugsPrice(details,hospitalId,typeId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel result) {
                view.onResult(result);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                view.onDrugsPriceError(e.getMessage());
            }
        });
    }
}
