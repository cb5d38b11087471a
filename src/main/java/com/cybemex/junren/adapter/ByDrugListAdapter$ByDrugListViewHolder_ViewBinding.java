/*
 * Binds the seven views of a patient row in the drug follow-up list to the view holder's fields.
 * These are the avatar and sex icons, the age, name and prescription-time texts, the follow-up
 * button layout and the consultation status icon. The constructor throws if any id is missing or
 * has the wrong view type. unbind nulls each field and then the target, so repeated calls do
 * nothing.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class ByDrugListAdapter$ByDrugListViewHolder_ViewBinding implements Unbinder {
    private ByDrugListAdapter.ByDrugListViewHolder target;

    @UiThread
    public ByDrugListAdapter$ByDrugListViewHolder_ViewBinding(ByDrugListAdapter.ByDrugListViewHolder target, View source) {
        this.target = target;

        target.patientIconIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.patient_icon_iv, "field 'patientIconIv'", ImageView.class);
        target.patientSexTagIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.patient_sex_tag_iv, "field 'patientSexTagIv'", ImageView.class);
        target.patientAgeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.patient_age_tv, "field 'patientAgeTv'", TextView.class);
        target.patientNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
        target.prescribeTimeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.prescribe_time_tv, "field 'prescribeTimeTv'", TextView.class);
        // The follow-up layout is bound as a LinearLayout, so the layout file must use that type
        // for this id.
        target.startFollowUpLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start_follow_up_ll, "field 'startFollowUpLl'", LinearLayout.class);
        target.askTagIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ask_tag_iv, "field 'askTagIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reached on any call after the first, since the first call ends by nulling target.
        if (target == null) {
            return;
        }
        target.patientIconIv = null;
        target.patientSexTagIv = null;
        target.patientAgeTv = null;
        target.patientNameTv = null;
        target.prescribeTimeTv = null;
        target.startFollowUpLl = null;
        target.askTagIv = null;
        target = null;
    }
}
