package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.View.callback.DoctorGroupingCallback;

import java.util.List;

import rx.Subscriber;

/**
 * Loads a doctor's groupings and deletes a group by its id.
 */
public class DoctorGroupPresenter extends BasePresenter<DoctorGroupingCallback> {

    public DoctorGroupPresenter(DoctorGroupingCallback view) {
        attachView(view);
    }

    /**
     * A failed list load goes to onWarning, not onError, so the view can tell it apart from a
     * failed delete.
     */
    public void loadDoctorGroups(String doctorId){
        subscribe(apiService.getPatientGroupList(doctorId), new Subscriber<List<WzDoctorGroupingModel>>() {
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
     * The delete result is delivered through onIdLoaded, and its failure goes to onError.
     */
    public void deleteDoctorGroup(String groupId){
        subscribe(apiService.deleteGroupingById(groupId), new Subscriber<Integer>() {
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
