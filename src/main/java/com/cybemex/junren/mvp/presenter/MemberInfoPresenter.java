/*
 * Loads a doctor's member list in one of two ways: in full through listMemberInfo, or filtered by
 * name through queryMemberInfoByName. Both paths deliver to onMembersLoaded and onError on the
 * same MemberCallback, so the view shows whichever list arrives. The log text " onError e = "
 * versus " onError e1 = " is the only mark of which request failed.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.MemberCallback;

import java.util.List;

import rx.Subscriber;

public class MemberInfoPresenter extends BasePresenter<MemberCallback> {

    public MemberInfoPresenter(MemberCallback view) {
        attachView(view);
    }

    public void loadMembers(String doctId){
        subscribe(apiService.listMemberInfo(doctId), new Subscriber<List<WzMember>>() {
            @Override
            public void onNext(List<WzMember> wzMembers) {
                view.onMembersLoaded(wzMembers);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }

    /**
     * doctId and name are forwarded unchanged in that order. A blank name is not redirected to the
     * unfiltered call.
     */
    public void loadMembersByFilter(String doctId, String name){
        subscribe(apiService.queryMemberInfoByName(doctId,name), new Subscriber<List<WzMember>>() {
            @Override
            public void onNext(List<WzMember> wzMembers) {
                view.onMembersLoaded(wzMembers);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("MemberInfoPresenter", " onError e1 = " + e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }
}
