/*
 * Each request pairs with its own success callback. Failures of saveRecipe, loadDrugTypes and
 * loadRecipe all land in onRecipeError, so the view cannot tell from the callback which of these
 * three failed. findDrugsPrice fails into onDetailsUploadFailed and updateRecipe into onEmpty.
 * These two send distinct failure signals, and only findDrugsPrice skips logging.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;

import java.util.List;
import rx.Subscriber;

/**
 * Creates, loads and updates recipes and finds drug prices. Every request reports to one
 * RecipeDrugTypesCallback.
 */
public class RecipePresenter extends BasePresenter<RecipeDrugTypesCallback>{
    public RecipePresenter(RecipeDrugTypesCallback view){
        attachView(view);
    }
    /**
     * Sends the recipe model to addRecipeInfo as given. The Integer reply is delivered to
     * onIdLoaded.
     */
    public void saveRecipe(WzRecipeModel recipe){
        subscribe(apiService.addRecipeInfo(recipe), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer value) {
                // The boxed Integer is passed unchecked, so a null reply reaches the view as null.
                view.onIdLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                // This shares onRecipeError with loadDrugTypes and loadRecipe.
                view.onRecipeError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * doctorId comes before hospitalId. Both are Strings, so a swap still compiles.
     */
    public void loadDrugTypes(String doctorId,String hospitalId){
        subscribe(apiService.findDrugstypeHospital(doctorId,hospitalId), new Subscriber<List<WzDrugsTypesModel>>() {
            @Override
            public void onNext(List<WzDrugsTypesModel> value) {
                // The list of drug types is forwarded as received, with no empty check.
                view.onDrugTypesLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // Concatenation prints a null message as "null". onRecipeError still gets the raw
                // value.
                Log.e("WzRecipePresenter"," onError e = "+e.getMessage());
                view.onRecipeError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });

    }
    /**
     * memberId comes before doctorId here. Both are Strings, so swapping them still compiles.
     */
    public void loadRecipe(String memberId,String doctorId,String recipeId){
        subscribe(apiService.queryRecipeInfo(memberId,doctorId,recipeId), new Subscriber<WzRecipeModel>() {
            @Override
            public void onNext(WzRecipeModel value) {
                // The model is passed on without a null check.
                view.onRecipeLoaded(value);
            }

            // On failure the error is logged and passed to the view through onRecipeError.
            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                view.onRecipeError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * The whole list goes to the server in a single request, together with the hospital id
     * and the drug type id.
     */
    public void findDrugsPrice(List<WzRecipeDetailsModel> details,String hospitalId,String typeId){
        subscribe(apiService.findDrugsPrice(details,hospitalId,typeId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                // The ReturnModel goes to onDetailsUploaded untouched. Any price data inside it is
                // left for the view to read.
                view.onDetailsUploaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests here, this failure is not logged.
                view.onDetailsUploadFailed(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * Sends the recipe model to addQrCodeRecipeInfo, not addRecipeInfo, and reports through
     * onRecipeUpdated.
     */
    public void updateRecipe(WzRecipeModel recipe){
        subscribe(apiService.addQrCodeRecipeInfo(recipe), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onRecipeUpdated(value);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                // The failure is logged, then reaches onEmpty rather than onRecipeError.
                view.onEmpty(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
