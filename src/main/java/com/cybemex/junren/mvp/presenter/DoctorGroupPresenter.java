package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.View.callback.DoctorGroupingCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Loads a doctor's groupings and a group count. Both are keyed by the same id string.
 */
public class DoctorGroupPresenter extends BasePresenter<DoctorGroupingCallback> {

    public DoctorGroupPresenter(DoctorGroupingCallback view) {
        attachView(view);
    }

    /**
     * A failed list load goes to onWarning, not onError, so the view can tell it apart from a
     * failed count.
     */
    public void loadDoctorGroups(String id){
        subscribe(apiService.getPatientGroupList(id), new Subscriber<List<WzDoctorGroupingModel>>() {
            @Override
            public void onNext(List<WzDoctorGroupingModel> groupingList) {
                view.onGroupingsLoaded(groupingList);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onWarning(e.getMessage());
            }
        });
    }

    /**
     * The count is delivered through onIdLoaded, and its failure goes to onError.
     */
    public void countDoctorGroups(String id){
        subscribe(apiService.deleteGroupingById(id), new Subscriber<Integer>() {
            @Override
            public void onNext(Integer s) {
                view.onIdLoaded(s);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }
}
