/*
 * Listener for article lists: a WzArticleModel list on success, and a message string through
 * onArticlesLoadFail.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzArticleModel;

import java.util.List;

public interface ArticleListCallback {
    void onArticlesLoaded(List<WzArticleModel> articlesList);
    void onArticlesLoadFail(String msg);

    }
