/*
 * Asks the API for articles matching a title and forwards the outcome to the ArticleTextCallback
 * given at construction, using the base class's subscribe helper. A failure is logged, and its
 * message, which may be null, goes to onError; onCompleted does nothing.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.ArticleTextCallback;

import java.util.List;
import rx.Subscriber;

public class ArticlePresenter3 extends BasePresenter<ArticleTextCallback> {
    public ArticlePresenter3(ArticleTextCallback view) {
        this.attachView(view);
    }

    /**
     * Loads the articles with the given title. On success the whole list arrives in one
     * onArticlesLoaded call.
     */
    public void searchArticles(String title) {
        subscribe(apiService.findArticleByTitle(title), new Subscriber<List<WzArticleModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This log tag reads MemberInfoPresenter, so these entries share a tag with
                // MemberInfoPresenter3's logs.
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }


            @Override
            public void onNext(List<WzArticleModel> wzArticleModels) {
                view.onArticlesLoaded(wzArticleModels);
            }
        });
    }
}
