/*
 * Shows WzMember patients in a RecyclerView, one row per member. Each row has the name, a masked
 * phone, a formatted time, the age with its unit, and an avatar that depends on sex and is loaded
 * with Glide. onCreateViewHolder inflates the row and registers the adapter itself as the row's
 * click handler. onBindViewHolder fills the row and stores its position as the view tag. onClick
 * reads that tag back and passes the position to the OnItemClickListener set through
 * setOnItemClickListener. The member list is stored as passed, not copied.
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
import com.bumptech.glide.load.Transformation;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.DateUtils;

import java.util.List;

/**
 * 患者列表适配器
 */

public class PatientListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The backing list. Its size is the row count, and every position passed to onBindViewHolder
     * indexes into it.
     */
    private final List<WzMember> members;
    private final Context context;

    /**
     * Optional. While it is null, row taps do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PatientListAdapter(List<WzMember> members, Context context) {
        this.members = members;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatientListViewHolder itemHolder = (PatientListViewHolder) holder;
        // onClick reads this tag to learn which row was tapped. It is rewritten on every bind
        // because a recycled row can show a different position.
        itemHolder.itemView.setTag(position);
        itemHolder.patientname.setText(members.get(position).getName());
        //处理手机号
        if(members.get(position).getPhone()!=null&&!"".equals(members.get(position).getPhone())){
            // Only the first three characters are shown, followed by eight asterisks:
            // "12345678901" becomes "123********". A shorter phone is kept whole.
            String tel = members.get(position).getPhone().substring(0,Math.min(3,members.get(position).getPhone().length()));
            itemHolder.patientphone.setText( tel+ "********");
        }else{
            itemHolder.patientphone.setText(context.getResources().getString(R.string.no_fill_in_phone));
        }
        itemHolder.time.setText(DateUtils.formatMemberTime(members.get(position).getCurrentctime()));
        // The unit comes from the member and falls back to 岁 when it is null or empty. For
        // example, age 30 with no unit shows "30岁", and age 8 with unit "月" shows "8月".
        String ageunit="";
        if(members.get(position).getAgeunit()!=null&&!"".equals(members.get(position).getAgeunit())){
            ageunit=members.get(position).getAgeunit();
        }else {
            ageunit= "岁";
        }
        itemHolder.patientage.setText(members.get(position).getAge()+ageunit);
        // Every row gets the same fixed label 复诊, whatever the member's data.
        itemHolder.names.setText("复诊");
        // Sex 1 selects the boy drawables. Any other value, including 0, selects the girl
        // drawables.
        if(members.get(position).getSex()==1){
            itemHolder.hzPic.setImageDrawable(context.getResources().getDrawable(R.drawable.boy));
            // Glide loads the member photo into the same ImageView with a CircleImageTransform. It
            // uses the boy icon both as the placeholder and for a failed load.
            Glide.with(context).load(members.get(position).getPhoto()).placeholder(context.getResources().getDrawable(R.drawable.txl_boy_icon)).error(context.getResources().getDrawable(R.drawable.txl_boy_icon)).bitmapTransform(new Transformation[]{new CircleImageTransform(context)}).into(itemHolder.hzPic);
        }else{
            itemHolder.hzPic.setImageDrawable(context.getResources().getDrawable(R.drawable.girl));
            Glide.with(context).load(members.get(position).getPhoto()).placeholder(context.getResources().getDrawable(R.drawable.txl_girl_icon)).error(context.getResources().getDrawable(R.drawable.txl_girl_icon)).bitmapTransform(new Transformation[]{new CircleImageTransform(context)}).into(itemHolder.hzPic);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_list_item, parent, false);
        // The same adapter instance handles clicks for every row, so onClick receives the row's
        // root view, whose tag holds the position.
        view.setOnClickListener(this);
        return new PatientListViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The Integer cast relies on the tag set in onBindViewHolder, and a row can only be
            // tapped once it has been bound.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    class PatientListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.patient_name)
        TextView patientname;
        @BindView(R.id.patient_phone)
        TextView patientphone;
        @BindView(R.id.patient_age)
        TextView patientage;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.textView14)
        TextView names;
        @BindView(R.id.hz_pic)
        ImageView hzPic;


        public PatientListViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row. If an id is missing from the
            // layout, this call fails.
            ButterKnife.bind(this, view);
        }
    }
}
