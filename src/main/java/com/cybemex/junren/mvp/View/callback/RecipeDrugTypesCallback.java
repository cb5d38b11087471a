package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;

import java.util.List;

/**
 * Eight abstract methods; every implementer must handle each one, including onEmpty and onWarning.
 * The boxed id may be null.
 */
public interface RecipeDrugTypesCallback {
    void onRecipeLoaded(WzRecipeModel orderRecipe);
    void onIdLoaded(Integer id);
    void onDrugTypesLoaded(List<WzDrugsTypesModel> drugsList);
    void onResult(ReturnModel res);
    void onSecondResult(ReturnModel secondResult);
    void onError(String msg);
    void onWarning(String warnMsg);

    void onEmpty(String log);
    }
