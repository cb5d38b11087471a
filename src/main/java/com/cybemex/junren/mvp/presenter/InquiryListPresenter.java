package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.View.callback.AskProblemCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Runs the sort update, list and remove inquiry requests. Each one reports failure through a different
 * view callback, so the view can tell which request failed.
 */
public class InquiryListPresenter extends BasePresenter<AskProblemCallback> {

    public InquiryListPresenter(AskProblemCallback view) {
        attachView(view);
    }

    /**
     * A failed save goes to onEmpty rather than onInquiryListFail, which keeps save failures apart from list
     * failures.
     */
    public void updateInquirySort(WzAskProblemModel wzAskProblemModel){
        subscribe(apiService.updateAskSort(wzAskProblemModel), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer id) {
                view.onIdSaved(id);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("InquiryListPresenter","error message = "+e.getMessage());
                view.onEmpty(e.getMessage());
            }
        });
    }

    /**
     * On success the list is passed to onProblemsLoaded as received. On failure the view gets
     * onInquiryListFail.
     */
    public void loadInquiries(String doctId){
        subscribe(apiService.queryProblemByDoctorId(doctId), new Subscriber<List<WzAskProblemModel>>() {
            @Override
            public void onNext(List<WzAskProblemModel> askProblems) {
                view.onProblemsLoaded(askProblems);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("InquiryListPresenter","error message = "+e.getMessage());
                view.onInquiryListFail(e.getMessage());
            }
        });
    }

    /**
     * The returned integer goes to onCountLoaded, and a failure goes to onWarning.
     */
    public void removeInquiry(String recordId){
        subscribe(apiService.deleteAskProblemById(recordId), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer res) {
                view.onCountLoaded(res);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("InquiryListPresenter","error message = "+e.getMessage());
                view.onWarning(e.getMessage());
            }
        });
    }
}
