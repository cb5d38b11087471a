/*
 * A RecyclerView adapter that lists WzMember contacts, one row each. A row shows the name, a sex
 * icon with a circular avatar, the age, a masked phone, a short date and a fixed status label.
 * Clicks pass through this adapter: onCreateViewHolder makes it the click listener of each row's
 * root view, and onBindViewHolder tags that root with the current position. onClick then hands the
 * position to the registered listener.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.DateUtils;

import java.util.List;

public class ContactsListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public interface OnContactClickListener {
        void onItemClick(int position);
    }

    /**
     * getItemCount calls size on it, so it must not be null.
     */
    private List<WzMember> members;
    private Context context;
    private OnContactClickListener listener;

    public ContactsListAdapter(List<WzMember> members, Context context) {
        this.members = members;
        this.context = context;
    }

    public void setOnItemClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ContactsListViewHolder holder = (ContactsListViewHolder) viewHolder;
        // The tag is refreshed on every bind, so a recycled row reports its current position when
        // clicked.
        holder.itemView.setTag(position);
        WzMember member = members.get(position);
        holder.patientNameTv.setText(member.getName());
        // Sex code 1 selects the boy tag icon and avatar placeholder; any other code selects the
        // girl ones. The placeholder also serves as the error image.
        if (member.getSex() == 1) {
            holder.patientSexTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.boy));
            Glide.with(context).load(member.getPhoto())
                    .placeholder(context.getResources().getDrawable(R.drawable.txl_boy_icon)).error(context.getResources().getDrawable(R.drawable.txl_boy_icon))
                    .transform(new CircleImageTransform(context)).into(holder.patientIconIv);
        } else {
            holder.patientSexTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.girl));
            Glide.with(context).load(member.getPhoto())
                    .placeholder(context.getResources().getDrawable(R.drawable.txl_girl_icon)).error(context.getResources().getDrawable(R.drawable.txl_girl_icon))
                    .transform(new CircleImageTransform(context)).into(holder.patientIconIv);
        }
        // A null age shows 0 with no unit; otherwise age 7 shows 7岁.
        holder.patientAgeTv.setText(member.getAge() == null ? "0" : (member.getAge() + "岁"));
        String phone = member.getPhone();
        if (phone != null && !"".equals(phone)) {
            // Only the first three characters are kept, e.g. "1234567" becomes "123********"; a
            // shorter phone is kept whole.
            String telStr = phone.substring(0, Math.min(3, phone.length()));
            holder.patientPhoneTv.setText(telStr + "********");
        } else {
            holder.patientPhoneTv.setText("");
        }
        // When currentctime is null, the date view is cleared.
        if (member.getCurrentctime() != null) {
            String date = DateUtils.formatShortDate(member.getCurrentctime());
            holder.patientDateTv.setText(date);
        } else {
            holder.patientDateTv.setText("");
        }
        // Every row gets the same status label, whatever the member's data.
        holder.patientStateTv.setText("复诊");
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag was set to the row's position in onBindViewHolder.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contsct_list_item, viewGroup, false);
        // One listener, this adapter, serves all rows; the position comes from each row's tag, not
        // from the listener.
        view.setOnClickListener(this);
        return new ContactsListViewHolder(view);
    }

    class ContactsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.patient_list_icon_iv)
        ImageView patientIconIv;
        @BindView(R.id.patient_list_name_tv)
        TextView patientNameTv;
        @BindView(R.id.patient_list_phone_tv)
        TextView patientPhoneTv;
        @BindView(R.id.patient_list_sex_tag_iv)
        ImageView patientSexTagIv;
        @BindView(R.id.patient_list_age_tv)
        TextView patientAgeTv;
        @BindView(R.id.patient_list_date_tv)
        TextView patientDateTv;
        @BindView(R.id.patient_list_state_tv)
        TextView patientStateTv;

        public ContactsListViewHolder(View itemView) {
            // ButterKnife.bind fills the annotated fields from itemView through the matching
            // _ViewBinding class.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
