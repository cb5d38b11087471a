package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.RecipeCallback;
import rx.Subscriber;

public class RecipeDetailPresenter extends BasePresenter<RecipeCallback>{
    public RecipeDetailPresenter(RecipeCallback view){
        attachView(view);
    }
    /**
     * memberId, doctorId and recipeId pass to apiService in that order, unchecked.
     */
    public void loadRecipeDetail(String memberId,String doctorId,String recipeId){
        subscribe(apiService.queryRecipeInfoByRecipeId(memberId,doctorId,recipeId), new Subscriber<WzRecipeModel>() {
            @Override
            public void onNext(WzRecipeModel value) {

                view.onRecipeLoaded(value);
            }

            // On failure the error is logged and the view gets a null recipe.
            @Override
            public void onError(Throwable e) {
                Log.e("WzRecipeDetailPresenter"," onError e = "+e.getMessage());
                view.onRecipeLoaded(null);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
