/*
 * Saves a temporary recipe through apiService and reports the outcome to the attached
 * ReturnFetchCallback. A ReturnModel result goes to onSaveResult and a failure message goes to
 * onTemporarySaveFail.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzRecipeTemporary;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import rx.Subscriber;

/**
 * Has no fields of its own; the view and apiService it uses come from BasePresenter.
 */
public class RecipeTemporaryPresenter extends BasePresenter<ReturnFetchCallback> {

    public RecipeTemporaryPresenter(ReturnFetchCallback view) {
        attachView(view);
    }


    /**
     * The whole WzRecipeTemporary goes to apiService.saveTemporaryRecipe; no token is passed
     * separately.
     */
    public void saveTemporary(WzRecipeTemporary recipeTemporary) {
        subscribe(apiService.saveTemporaryRecipe(recipeTemporary), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                // Failures are not logged here; onTemporarySaveFail is the only report.
                view.onTemporarySaveFail(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel model) {
                    view.onSaveResult(model);

            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber delivers Object, so this cast fixes the response type
                // expected from saveTemporaryRecipe.
                onSuccess((ReturnModel) o);
            }
        });
    }


}
