/*
 * Lists members in rows of photo_member_pop_item, each with a name, an age and a tick. The adapter
 * is itself the click listener of every row and every CheckBox. Each bind stores the row position
 * as a tag on both views, and onClick reads that tag to choose the callback. selectAll and
 * deselectAll are the only code here that writes the ischecked flags; both set every member and
 * redraw the whole list.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;

import java.util.List;

/**
 * Member picker: name, age and a tick showing the member's ischecked flag. Mode 1 (several
 * members) reports a tap as onItemCheckChanged(position, the wished state); mode 2 (one member)
 * reports it as onMemberClick(position). The adapter leaves the flags to the listener, which
 * notifies after changing them.
 */
public class MemberSelectListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Kept by reference and returned by getMembers, so flags the listener changes through that
     * list appear on the next bind.
     */
    private List<WzMember> members;
    /**
     * onClick only tests for 2, so any other value, not just 1, acts as multi-select.
     */
    private int mode;
    private OnMemberSelectListener listener;

    public interface OnMemberSelectListener {
        void onMemberClick(int position);

        void onItemCheckChanged(int position, boolean checked);
    }

    public MemberSelectListAdapter(List<WzMember> members, Context context, int mode) {
        this.members = members;
        this.mode = mode;
    }

    public void setListener(OnMemberSelectListener listener) {
        this.listener = listener;
    }

    public List<WzMember> getMembers() {
        return members;
    }

    public void selectAll() {
        setAllChecked(true);
    }

    public void deselectAll() {
        setAllChecked(false);
    }

    /**
     * On an empty list no flag is set, but notifyDataSetChanged still runs.
     */
    private void setAllChecked(boolean checked) {
        for (WzMember member : members) {
            member.setIschecked(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberSelectListViewHolder h = (MemberSelectListViewHolder) holder;
        WzMember member = members.get(position);
        h.itemView.setTag(position);
        // The CheckBox has its own click listener, so it needs the same position tag as the row.
        h.check.setTag(position);
        h.name.setText(member.getName());
        // As in SendMemberListAdapter: 岁 unless the member has its own age unit.
        String unit = "岁";
        // Only a non-null, non-empty unit replaces 岁: age 3 with unit 月 reads 3月, and age 3 with
        // unit null or "" reads 3岁.
        if (member.getAgeunit() != null && !"".equals(member.getAgeunit())) {
            unit = member.getAgeunit();
        }
        h.age.setText(member.getAge() + unit);
        // Set on every bind, because a recycled row keeps the tick state of the member it showed
        // before.
        h.check.setChecked(member.isIschecked());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int position = (int) v.getTag();
            if (mode == 2) {
                listener.onMemberClick(position);
            } else {
                // Reports the inverse of the current flag, so a tap on an unticked member sends
                // true. A tap on the CheckBox itself already flips its shown tick before this
                // runs; the next bind sets the tick again from the flag.
                listener.onItemCheckChanged(position, !members.get(position).isIschecked());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_member_pop_item, parent, false);
        v.setOnClickListener(this);
        MemberSelectListViewHolder holder = new MemberSelectListViewHolder(v);
        // The CheckBox handles its own touches, so a tap on the tick would not reach the row's
        // listener.
        holder.check.setOnClickListener(this);
        return holder;
    }

    static class MemberSelectListViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView age;
        CheckBox check;

        MemberSelectListViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            age = (TextView) itemView.findViewById(R.id.patient_age);
            check = (CheckBox) itemView.findViewById(R.id.template_check);
        }
    }
}
