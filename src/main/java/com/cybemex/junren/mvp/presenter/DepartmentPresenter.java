/*
 * Fetches the symptom and department list and passes it, or the failure message, to a
 * DepartmentsCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzDepartmentsModel;
import com.cybemex.junren.mvp.View.callback.DepartmentsCallback;

import java.util.List;
import rx.Subscriber;

public class DepartmentPresenter extends BasePresenter<DepartmentsCallback>{
    public DepartmentPresenter(DepartmentsCallback view){
        attachView(view);
    }
    /**
     * Takes no parameters. Success goes to onSymptomDepartmentsLoaded, and failure is logged before
     * onSymptomDepartmentsError.
     */
    public void loadDepartments(){
        subscribe(apiService.getSymptomAndDepartments(), new Subscriber<List<WzDepartmentsModel>>() {
            @Override
            public void onNext(List<WzDepartmentsModel> value) {

                // The list reaches the view as received, so an empty list counts as a success
                // here.
                view.onSymptomDepartmentsLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // Concatenation prints a null message as "null". The view still receives the raw,
                // possibly null, value.
                Log.e("MemberInfoPresenter"," onError e = "+e.getMessage());
                view.onSymptomDepartmentsError(e.getMessage());
            }

            // Completion is ignored.
            @Override
            public void onCompleted() {

            }
        });
    }
}
