/*
 * Binds a list of patient groups to rows of member_group_list_item, showing each group's name and
 * its member count followed by 人. The adapter is itself the click listener for every row and every
 * delete icon, and it attaches that listener once, when the holder is created. onBindViewHolder
 * stores the row position as a tag on both views. onClick reads that tag back, picks the click
 * type from the view id, and forwards it to the listener given to setListener; taps are ignored
 * while no listener is set.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;

import java.util.List;

/**
 * The doctor's patient groups: name and member count. In edit mode 1 each row shows a delete icon;
 * a tap on it is reported as PRACTISE, a tap on the rest of the row as ITEM.
 */
public class MemberGroupListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The caller's list is kept by reference, so changes the caller makes show up after a notify
     * call.
     */
    private List<WzDoctorGroupingModel> groups;
    /**
     * 1 shows the delete icons; 0 and 2 hide them.
     */
    private Integer editMode;
    /**
     * Null until setListener is called; onClick checks it before use.
     */
    private OnGroupClickListener listener;

    public enum GroupClickType {
        ITEM, PRACTISE
    }

    public interface OnGroupClickListener {
        void onItemClick(View v, GroupClickType type, int position);
    }

    public MemberGroupListAdapter(List<WzDoctorGroupingModel> groups, Integer editMode) {
        this.groups = groups;
        this.editMode = editMode;
    }

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever creates
        // MemberGroupListViewHolder.
        MemberGroupListViewHolder h = (MemberGroupListViewHolder) holder;
        WzDoctorGroupingModel group = groups.get(position);
        // Both tags are rewritten on every bind, so a recycled row reports its current position
        // and not the one it had before. onClick unboxes this tag, so every clickable view must
        // get one here.
        h.itemView.setTag(position);
        h.deleteGroup.setTag(position);
        h.groupName.setText(group.getName());
        // A null members list counts as zero, so such a group reads 0人; a group with three members
        // reads 3人.
        h.memberCount.setText((group.getMembers() == null ? 0 : group.getMembers().size()) + "人");
        // editMode must not be null, because comparing it with 1 unboxes it.
        h.deleteGroup.setVisibility(editMode == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int position = (int) v.getTag();
            // The row and its delete icon share one listener, so only the view id tells the two
            // taps apart.
            if (v.getId() == R.id.delete_group) {
                listener.onItemClick(v, GroupClickType.PRACTISE, position);
            } else {
                listener.onItemClick(v, GroupClickType.ITEM, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_group_list_item, parent, false);
        v.setOnClickListener(this);
        MemberGroupListViewHolder holder = new MemberGroupListViewHolder(v);
        // The icon handles its own touches, so without this listener a tap on it would not reach
        // onClick.
        holder.deleteGroup.setOnClickListener(this);
        return holder;
    }

    static class MemberGroupListViewHolder extends RecyclerView.ViewHolder {
        TextView groupName;
        TextView memberCount;
        ImageView deleteGroup;

        MemberGroupListViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.group_name);
            memberCount = (TextView) itemView.findViewById(R.id.nums);
            deleteGroup = (ImageView) itemView.findViewById(R.id.delete_group);
        }
    }
}
