/*
 * Loads article lists from three endpoints: ordered by read number, ordered by creation time, and
 * a limited list. Every request ends in the same two view calls, onArticlesLoaded or onError, so
 * the view cannot tell from the callback which request a list or an error came from. Each failure
 * is logged before the view is told.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.ArticleCallback;

import java.util.List;
import rx.Subscriber;

public class ArticleFeedPresenter extends BasePresenter<ArticleCallback>{
    public ArticleFeedPresenter(ArticleCallback view){
        attachView(view);
    }
    /**
     * Uses findArticleOrderByReadNumber and takes no arguments.
     */
    public void loadArticles(){
        subscribe(apiService.findArticleOrderByReadNumber(), new Subscriber<List<WzArticleModel>>() {
            @Override
            public void onNext(List<WzArticleModel> value) {

                // The list is passed as received. An empty or null list is not treated as an error
                // here.
                view.onArticlesLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // String concatenation turns a null message into " onError e = null", so logging
                // cannot fail on it. The view still gets the raw, possibly null, message.
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                view.onError(e.getMessage());
            }

            // Completion is ignored in all three requests.
            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Same handling as loadArticles; only the apiService endpoint differs.
     */
    public void loadHotArticles(){
        subscribe(apiService.findArticleOrderByCtime(), new Subscriber<List<WzArticleModel>>() {
            @Override
            public void onNext(List<WzArticleModel> value) {

                view.onArticlesLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                view.onError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Same handling again; only findArticleOrderLimit differs.
     */
    public void loadRecommendedArticles(){
        subscribe(apiService.findArticleOrderLimit(), new Subscriber<List<WzArticleModel>>() {
            @Override
            public void onNext(List<WzArticleModel> value) {

                view.onArticlesLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                view.onError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
