package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.View.callback.RecipeModeCallback;

import java.util.List;
import rx.Subscriber;

/**
 * Two requests share one view. Deleting reports failures through onWarning and loading through
 * onError, so the view can tell them apart.
 */
public class RecipeModePresenter2 extends BasePresenter<RecipeModeCallback> {


    public RecipeModePresenter2(RecipeModeCallback view) {
        attachView(view);
    }


    /**
     * The delete result arrives as an Integer through onIdLoaded.
     */
    public void deleteRecipeMode(String recipeModeId) {
        subscribe(apiService.deleteRecipeMode(recipeModeId), new Subscriber() {

            @Override
            public void onError(Throwable e) {
                // Logged under the list presenter's tag, not this class name.
                Log.i("RecipeModeListPresenter", "error message = " + e.getMessage());
                view.onWarning(e.getMessage());

            }

            @Override
            public void onCompleted() {

            }

            public void onSuccess(Integer model) {

                view.onIdLoaded(model);
            }

            @Override
            public void onNext(Object o) {
                // A non-Integer emission throws ClassCastException.
                onSuccess((Integer) o);
            }
        });
    }



    /**
     * drugsTypeId comes before doctorId here. Both are Strings, so swapping them still
     * compiles.
     */
    public void loadRecipeModes(String drugsTypeId,String doctorId) {

        subscribe(apiService.findRecipeModeByDrugsType(drugsTypeId,doctorId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Log.i("RecipeModeListPresenter", "error message = " + e.getMessage());
                view.onError(e.getMessage());

            }

            @Override
            public void onCompleted() {

            }

            public void onSuccess(List<WzRecipeModeModel> models) {
                view.onRecipeModesLoaded(models);
            }

            @Override
            public void onNext(Object o) {
                // Unchecked cast. Element types are not checked here, so a list of another type
                // fails only where the view reads an element.
                onSuccess((List<WzRecipeModeModel>) o);
            }
        });
    }
}
