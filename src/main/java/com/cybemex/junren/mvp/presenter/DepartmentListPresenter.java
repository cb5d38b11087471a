/*
 * Fetches the full department list with no arguments and hands it, or the failure text, to a
 * DepartmentListCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDepartmentsModel;
import com.cybemex.junren.mvp.View.callback.DepartmentListCallback;

import java.util.List;
import rx.Subscriber;

public class DepartmentListPresenter extends BasePresenter<DepartmentListCallback>{
    public DepartmentListPresenter(DepartmentListCallback view){
        attachView(view);
    }
    public void loadDepartmentList(){
        subscribe(apiService.getDepartmentsList(),new Subscriber<List<WzDepartmentsModel>>(){
            @Override
            public void onNext(List<WzDepartmentsModel> value){

                // The list is forwarded unchanged, with no empty or null check.
                view.onDepartmentsLoaded(value);

            }

            @Override
            public void onError(Throwable e) {
                // The view is told before the log call. String.valueOf keeps Log.e from receiving
                // a null message.
                view.onDepartmentListError(e.getMessage());
                Log.e("app",String.valueOf(e.getMessage()));
            }

            // Completion is ignored.
            @Override
            public void onCompleted() {

            }
        });
    }
}
