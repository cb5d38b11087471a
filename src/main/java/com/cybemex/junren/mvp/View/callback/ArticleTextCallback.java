/*
 * Takes a loaded list of WzArticleModel articles, and reports failure only as message text.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzArticleModel;

import java.util.List;

public interface ArticleTextCallback {
    void onArticlesLoaded(List<WzArticleModel> articlesList);
    void onError(String msg);
    }
