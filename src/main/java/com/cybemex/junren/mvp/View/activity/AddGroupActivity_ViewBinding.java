/*
 * Connects an AddGroupActivity to its layout. The constructor finds each required view by id in
 * source and stores it in the activity's fields. The add-member row and the save button get
 * debouncing listeners that both forward to the activity's single onClick, which tells them apart
 * by view id. The title view and member list get no listener here, since the activity sets the
 * title's back action itself. unbind removes both listeners and drops the binding's references,
 * and returns at once on a repeat call.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class AddGroupActivity_ViewBinding implements Unbinder {
    private AddGroupActivity target;
    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View addPatientView;
    private View addGroupView;

    @UiThread
    public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.add_new_group_title_view, "field 'mTitleView'", TitleView.class);
        target.membergroupname = Utils.findRequiredViewAsType(source, R.id.membergroupname, "field 'membergroupname'", EditText.class);
        target.mListMember = Utils.findRequiredViewAsType(source, R.id.list_member, "field 'mListMember'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_patient, "field 'mAddPatient' and method 'onClick'");
        target.mAddPatient = Utils.castView(view, R.id.add_patient, "field 'mAddPatient'", LinearLayout.class);
        addPatientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addGroup, "field 'mAddGroup' and method 'onClick'");
        target.mAddGroup = Utils.castView(view, R.id.addGroup, "field 'mAddGroup'", Button.class);
        addGroupView = view;
        // The debouncing listener ignores rapid repeat taps, which limits how often one burst of
        // taps on save reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        // target is cleared first, so any later unbind call returns early.
        target = null;
        addPatientView.setOnClickListener(null);
        addPatientView = null;
        addGroupView.setOnClickListener(null);
        addGroupView = null;
    }
}
