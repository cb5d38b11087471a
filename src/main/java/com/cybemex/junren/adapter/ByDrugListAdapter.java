/*
 * Shows patients in a list, one row per WzMember, for follow-up on their drugs. Binding fills a
 * row with an avatar and sex icon chosen by sex, with a photo loaded over them when one exists. It
 * also fills the name, the age with its unit, the formatted creation time and a status icon from
 * the consultation state and type. Both the row and its follow-up button store the row position as
 * their view tag. The shared onClick reads that tag back and uses the clicked view's id to choose
 * which listener method to call.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.DateUtils;

import java.util.List;

public class ByDrugListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The list is used as passed in; the adapter neither copies nor changes it.
     */
    private List<WzMember> members;
    private Context context;
    private ByDrugListAdapter.OnDrugItemClickListener listener;


    public ByDrugListAdapter(Context context, List<WzMember> wzMembers) {
        this.context = context;
        this.members = wzMembers;
    }

    public void setListener(ByDrugListAdapter.OnDrugItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ByDrugListAdapter.ByDrugListViewHolder byDrugListViewHolder = (ByDrugListAdapter.ByDrugListViewHolder) holder;

        // onClick casts this tag back to int to report which row was tapped.
        byDrugListViewHolder.itemView.setTag(position);

        WzMember wzMember = members.get(position);

        String pictureAddress = wzMember.getPhoto();
        // Cancels any pending Glide load into this recycled ImageView, so an older row's photo
        // cannot land on top of the current one.
        Glide.clear(byDrugListViewHolder.patientIconIv);

        // Sex 2 picks the girl drawables; any other value, including none set elsewhere, falls to
        // the boy branch.
        if (wzMember.getSex() == 2) {    //女性
            byDrugListViewHolder.patientIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.member_gril_icon));
            byDrugListViewHolder.patientSexTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.girl));

            // With no photo address, the default girl icon set just above stays; otherwise Glide
            // loads the photo cropped to a circle, using that same icon while loading and on
            // error.
            if (pictureAddress == null || "".equals(pictureAddress)) {
            } else {
                Glide.with(context).load(pictureAddress)
                        .placeholder(context.getResources().getDrawable(R.drawable.member_gril_icon))
                        .error(context.getResources().getDrawable(R.drawable.member_gril_icon))
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleImageTransform(context)})
                        .into(byDrugListViewHolder.patientIconIv);    //加载头像
            }

        } else {
            byDrugListViewHolder.patientIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ckbl_boy_icon));
            byDrugListViewHolder.patientSexTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.boy));
            // Same rule as the girl branch, with the boy icon as the default, placeholder and
            // error image.
            if (pictureAddress == null || "".equals(pictureAddress)) {
            } else {
                Glide.with(context).load(pictureAddress)
                        .placeholder(context.getResources().getDrawable(R.drawable.ckbl_boy_icon))
                        .error(context.getResources().getDrawable(R.drawable.ckbl_boy_icon))
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleImageTransform(context)})
                        .into(byDrugListViewHolder.patientIconIv);    //加载头像
            }
        }

        // A null name shows as blank instead of the text "null".
        String memberName = wzMember.getName() == null ? "" : wzMember.getName();
        byDrugListViewHolder.patientNameTv.setText(memberName);//患者名字

        // A null age shows as 0, and a missing or empty unit defaults to "岁". For example, age 3
        // with unit "月" gives "3月", and a null age with no unit gives "0岁".
        String age = wzMember.getAge() == null ? "0" : "" + wzMember.getAge();
        if (wzMember.getAgeunit() == null || "".equals(wzMember.getAgeunit())) {
            byDrugListViewHolder.patientAgeTv.setText(age + "岁");
        } else {
            byDrugListViewHolder.patientAgeTv.setText(age + wzMember.getAgeunit());
        }//患者年龄

        // formatDate is called a second time only when it is not null; a null result shows an
        // empty time.
        String creatTime = DateUtils.formatDate(wzMember.getCtime()) == null ? "" : DateUtils.formatDate(wzMember.getCtime());
        byDrugListViewHolder.prescribeTimeTv.setText(creatTime);

        /**
         *
         问诊状态
         1=进行数中；0=已结束
         */
        byDrugListViewHolder.askTagIv.setVisibility(View.GONE);
        // The icon was hidden just before this branch, so a recycled row keeps no old status. It
        // shows only for status 1 or 0 with type 1 or 2; for example, status 1 and type 2 pick
        // phone_ask_going, and every other combination leaves it hidden.
        if (wzMember.getAskstatus() != null && wzMember.getAskstatus() == 1) {
            //根据类型确定显示图片 （1-图文问诊 2-语音问诊 ）
            if (wzMember.getAsktype() == 1) {
                byDrugListViewHolder.askTagIv.setVisibility(View.VISIBLE);
                byDrugListViewHolder.askTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.picture_ask_going));
            } else if (wzMember.getAsktype() == 2) {
                byDrugListViewHolder.askTagIv.setVisibility(View.VISIBLE);
                byDrugListViewHolder.askTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.phone_ask_going));
            }

        } else if (wzMember.getAskstatus() != null && wzMember.getAskstatus() == 0) {//已结束
            //根据类型确定显示图片 （1-图文问诊 2-语音问诊 ）
            if (wzMember.getAsktype() == 1) {
                byDrugListViewHolder.askTagIv.setVisibility(View.VISIBLE);
                byDrugListViewHolder.askTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.picture_ask_over));
            } else if (wzMember.getAsktype() == 2) {
                byDrugListViewHolder.askTagIv.setVisibility(View.VISIBLE);
                byDrugListViewHolder.askTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.phone_ask_over));
            }
        }

//跟踪用药
        byDrugListViewHolder.startFollowUpLl.setOnClickListener(this);
        // The position is stored on the button itself, because onClick gets the button and not the
        // row.
        byDrugListViewHolder.startFollowUpLl.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Both the follow-up button and the whole row use this handler. The view id tells them
        // apart, and either branch relies on the int position tag set in onBindViewHolder.
        if (v.getId() == R.id.start_follow_up_ll) {
            if (listener != null) {
                listener.onFollowUpClick((int) v.getTag());
            }
        } else {
            if (listener != null) {
                listener.onItemClick((int) v.getTag());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bydrug_list_item, parent, false);
        // The row listener is set once at creation; the position tag is refreshed on each bind, so
        // a reused view reports its current row.
        view.setOnClickListener(this);
        return new ByDrugListAdapter.ByDrugListViewHolder(view);
    }

    class ByDrugListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.patient_icon_iv)
        ImageView patientIconIv;
        @BindView(R.id.patient_sex_tag_iv)
        ImageView patientSexTagIv;
        @BindView(R.id.patient_age_tv)
        TextView patientAgeTv;
        @BindView(R.id.patient_name_tv)
        TextView patientNameTv;
        @BindView(R.id.prescribe_time_tv)
        TextView prescribeTimeTv;
        @BindView(R.id.start_follow_up_ll)
        LinearLayout startFollowUpLl;
        @BindView(R.id.ask_tag_iv)
        ImageView askTagIv;
        public ByDrugListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both methods get the adapter position read from the tapped view's tag, which indexes the
     * members list passed to the constructor.
     */
    public interface OnDrugItemClickListener {

        void onItemClick(int position);

        void onFollowUpClick(int position);
    }
}
