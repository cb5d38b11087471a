/*
 * Sends a doctor grouping model to the API, either to add it or to update it, and reports through
 * CodeMessageCallback. Both methods use identical handlers: the server's Integer goes to
 * onIdLoaded and an error's message goes to onError. A view that issues both calls therefore
 * cannot tell which one answered.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.View.callback.CodeMessageCallback;
import rx.Subscriber;

public class DoctorGroupPresenter2 extends BasePresenter<CodeMessageCallback> {
    public DoctorGroupPresenter2(CodeMessageCallback view) {
        this.attachView(view);
    }

    public void addDoctorGroup(WzDoctorGroupingModel model){
        subscribe(apiService.addGrouping(model), new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(Integer integer) {
                // The Integer is passed on as is; what its value means is up to the view.
                view.onIdLoaded(integer);
            }
        });
    }

    public void updateDoctorGroup(WzDoctorGroupingModel model){
        subscribe(apiService.updateGrouping(model), new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(Integer integer) {
                view.onIdLoaded(integer);
            }
        });
    }
}
