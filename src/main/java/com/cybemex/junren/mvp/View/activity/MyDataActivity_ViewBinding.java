/*
 * Connects MyDataActivity's annotated fields to the views of its layout. The constructor looks up
 * each required view by id and checks its type. It then gives the two clickable views, iv_back and
 * lookall, debouncing listeners that both call the activity's single onClick method. unbind nulls
 * all thirteen view fields and removes both listeners. The target field guards against a second
 * unbind.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MyDataActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MyDataActivity target;
    /**
     * One saved view per clickable id, so unbind can remove each listener after the activity's
     * fields are cleared.
     */
    private View viewIvBack;
    private View viewLookall;

    @UiThread
    public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        target.mMess = Utils.findRequiredViewAsType(source, R.id.mess, "field 'mMess'", TextView.class);
        // The shared local view is reused for each clickable lookup, so each one is copied into
        // its own field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        viewIvBack = view;
        // The listener forwards to the activity's one onClick, and the activity dispatches on
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
        target.mSingleView = Utils.findRequiredViewAsType(source, R.id.single_view, "field 'mSingleView'", LinearLayout.class);
        target.mMedicalcareList = Utils.findRequiredViewAsType(source, R.id.medicalcare_list, "field 'mMedicalcareList'", RecyclerView.class);
        // lookall is bound both as the mLookALL field and as a click source, so it goes through
        // the same find, cast and listener steps as iv_back.
        view = Utils.findRequiredView(source, R.id.lookall, "field 'mLookALL' and method 'onClick'");
        target.mLookALL = Utils.castView(view, R.id.lookall, "field 'mLookALL'", TextView.class);
        viewLookall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mDoctorName'", TextView.class);
        target.mCallName = Utils.findRequiredViewAsType(source, R.id.call_name, "field 'mCallName'", TextView.class);
        target.mNoticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'mNoticeTime'", TextView.class);
        target.mVisible = Utils.findRequiredViewAsType(source, R.id.visibleandgone, "field 'mVisible'", TextView.class);
        // Every lookup is required, so a layout without any one of these ids fails at bind time
        // rather than when the field is first used.
        target.mPic = Utils.findRequiredViewAsType(source, R.id.pic_title, "field 'mPic'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled.
        MyDataActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that any later call throws.
            this.target = null;
            target.mTitleName = null;
            target.title_right_text = null;
            target.mMess = null;
            target.ivback = null;
            target.titleparent = null;
            target.mSingleView = null;
            target.mMedicalcareList = null;
            target.mLookALL = null;
            target.mDoctorName = null;
            target.mCallName = null;
            target.mNoticeTime = null;
            target.mVisible = null;
            target.mPic = null;
            // Both listeners capture the activity; removing them means the views no longer hold a
            // reference to it.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewLookall.setOnClickListener(null);
            this.viewLookall = null;
        }
    }
}
