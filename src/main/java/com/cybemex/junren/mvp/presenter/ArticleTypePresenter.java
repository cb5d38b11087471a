/*
 * Fetches the articles of one doctor and passes the list, or the failure text, to an
 * ArticleListCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.ArticleListCallback;

import java.util.List;
import rx.Subscriber;

public class ArticleTypePresenter extends BasePresenter<ArticleListCallback>{
    public ArticleTypePresenter(ArticleListCallback view){
        attachView(view);
    }
    /**
     * doctorId is passed as given. Failures are logged before onArticlesLoadFail.
     */
    public void loadArticlesByDoctor(String doctorId){
        subscribe(apiService.findArticleByDoctorId(doctorId), new Subscriber<List<WzArticleModel>>() {
            @Override
            public void onNext(List<WzArticleModel> value) {

                // The list reaches the view as received, so empty and null results are the view's
                // concern.
                view.onArticlesLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // Concatenation makes a null message print as "null" in the log.
                // onArticlesLoadFail still receives the raw value.
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                view.onArticlesLoadFail(e.getMessage());
            }

            // Nothing is done on completion.
            @Override
            public void onCompleted() {

            }
        });
    }
}
