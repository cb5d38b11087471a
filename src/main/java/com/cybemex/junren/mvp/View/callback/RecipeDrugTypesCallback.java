package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;

import java.util.List;

/**
 * Eight abstract methods; every implementer must handle each one, including onEmpty and onDetailsUploadFailed.
 * The boxed id may be null.
 */
public interface RecipeDrugTypesCallback {
    void onRecipeLoaded(WzRecipeModel orderRecipe);
    void onIdLoaded(Integer id);
    void onDrugTypesLoaded(List<WzDrugsTypesModel> drugsList);
    void onDetailsUploaded(ReturnModel res);
    void onRecipeUpdated(ReturnModel secondResult);
    void onRecipeError(String msg);
    void onDetailsUploadFailed(String warnMsg);

    void onEmpty(String log);
    }
