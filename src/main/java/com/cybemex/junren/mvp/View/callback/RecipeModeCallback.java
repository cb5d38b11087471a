/*
 * Listener receiving an Integer id or a list of WzRecipeModeModel entries, with error and warning
 * messages on separate methods.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzRecipeModeModel;

import java.util.List;

public interface RecipeModeCallback {
    void onIdLoaded(Integer id);
    void onRecipeModesLoaded(List<WzRecipeModeModel>  recipeModesList);
    void onError(String msg);
    void onWarning(String warnMsg);
    }
