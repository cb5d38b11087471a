/*
 * Receives one WzRecipeModel and has no method for reporting failures.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzRecipeModel;

public interface RecipeCallback {
    void onRecipeLoaded(WzRecipeModel recipe);
    }
