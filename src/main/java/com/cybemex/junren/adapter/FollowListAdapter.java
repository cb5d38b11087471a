/*
 * Shows one row per WzMember with a round avatar, the name and the last consultation time, and
 * reports taps by position through OnItemClickListener. Both the whole row and its follow_up_ll
 * section carry the row position as tag and this adapter as click listener. A tap on either one
 * reaches onItemClick with the same position, so the listener cannot tell them apart. Avatars load
 * through Glide into the row's ImageView, over a drawable chosen by getSex().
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

public class FollowListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    private List<WzMember> members;
    /**
     * Used by Glide.with and to look up the default drawables.
     */
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public FollowListAdapter(Context context, List<WzMember> members) {
        this.context = context;
        this.members = members;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowListViewHolder followListViewHolder = (FollowListViewHolder) holder;
        followListViewHolder.itemView.setTag(position);

        WzMember wzMember = members.get(position);

        //患者头像
        String photo = wzMember.getPhoto();
        // Clearing cancels any Glide load still pending for this recycled ImageView, so a photo
        // from the row shown earlier cannot land after the new row is bound.
        Glide.clear(followListViewHolder.patientIconIv);
        // getSex() equal to 2 picks member_gril_icon and any other value picks ckbl_boy_icon. The
        // drawable is set first, so a member with no photo still shows it.
        if (wzMember.getSex() == 2) {
            followListViewHolder.patientIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.member_gril_icon));
            // Glide runs only for a non-null, non-empty photo. It shows the same drawable while
            // loading and on failure, and CircleImageTransform crops the loaded bitmap.
            if (photo != null && !"".equals(photo)) {
                Glide.with(context).load(photo)
                        .placeholder(context.getResources().getDrawable(R.drawable.member_gril_icon))
                        .error(context.getResources().getDrawable(R.drawable.member_gril_icon))
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleImageTransform(context)})
                        .into(followListViewHolder.patientIconIv);
            }
        } else {
            followListViewHolder.patientIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ckbl_boy_icon));
            if (photo != null && !"".equals(photo)) {
                Glide.with(context).load(photo)
                        .placeholder(context.getResources().getDrawable(R.drawable.ckbl_boy_icon))
                        .error(context.getResources().getDrawable(R.drawable.ckbl_boy_icon))
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleImageTransform(context)})
                        .into(followListViewHolder.patientIconIv);
            }
        }
        //姓名称呼
        String name = wzMember.getName() == null ? "" : wzMember.getName();
        // A null name is shown as empty text.
        followListViewHolder.patientNameTv.setText(name);
        //最后一次问诊时间
        String askTime = "最后一次问诊时间：" + (DateUtils.formatTime(wzMember.getLastasktime()) == null ? "" : DateUtils.formatTime(wzMember.getLastasktime()));
        // When DateUtils.formatTime returns null, the text shows only the fixed prefix and never
        // the word null.
        followListViewHolder.contentTv.setText(askTime);

        // onClick reads the tag of whichever view was clicked, so followUpLl needs its own
        // position tag or the Integer cast would get null.
        followListViewHolder.followUpLl.setTag(position);
        followListViewHolder.followUpLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_item, parent, false);
        // The row-level listener is set once per holder; the followUpLl listener is set again on
        // every bind.
        view.setOnClickListener(this);
        return new FollowListViewHolder(view);
    }

    class FollowListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.patient_icon_iv)
        ImageView patientIconIv;

        @BindView(R.id.patient_name_tv)
        TextView patientNameTv;

        @BindView(R.id.content_tv)
        TextView contentTv;

        @BindView(R.id.follow_up_ll)
        LinearLayout followUpLl;

        public FollowListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
