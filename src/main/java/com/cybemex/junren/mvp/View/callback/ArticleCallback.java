/*
 * Listener receiving a list of WzArticleModel articles, or an error description as a plain string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzArticleModel;

import java.util.List;

public interface ArticleCallback {
    void onArticlesLoaded(List<WzArticleModel> articlesList);
    void onError(String msg);
    }
