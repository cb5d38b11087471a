/*
 * Each addArticle call starts one request. The subscriber forwards each emitted integer to
 * onIdReceived, and on failure it logs first and then calls onError.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.IdMessageCallback;

import rx.Subscriber;

/**
 * Sends a new article through apiService and reports the returned integer to the view attached at
 * construction.
 */
public class ArticlePresenter extends BasePresenter<IdMessageCallback> {

    public ArticlePresenter(IdMessageCallback view) {
        attachView(view);
    }

    public void addArticle(WzArticleModel wzArticleModel) {
        subscribe(apiService.insertArticle(wzArticleModel), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer count) {

                view.onIdReceived(count);
            }

                // Completion needs no action, since the result already arrived in onNext. After an
                // error, RxJava does not call this method.
                @Override
                public void onCompleted () {

                }

                @Override
                public void onError (Throwable e){
                    Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                    // The message may be null, for example for an exception built without one, and
                    // it is passed on unchanged.
                    view.onError(e.getMessage());
                }
            });
        }
    }
