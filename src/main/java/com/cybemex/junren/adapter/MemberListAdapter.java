package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;

import java.util.List;

/**
 * The members of a group being edited: the rows of SendMemberListAdapter, each with a delete
 * icon (delete_group) that reports PRACTISE.
 */
public class MemberListAdapter extends SendMemberListAdapter {

    public enum MemberClickType {
        ITEM, PRACTISE
    }

    public interface OnMemberClickListener {
        void onItemClick(View view, MemberClickType clickType, int position);
    }

    public MemberListAdapter(List<WzMember> members, Context context) {
        super(members, context);
    }

    public void setListener(final OnMemberClickListener listener) {
        setOnItemActionListener(new SendMemberActionListener() {
            @Override
            public void onItemAction(View v, ClickType type, int pos) {
                listener.onItemClick(v, MemberClickType.valueOf(type.name()), pos);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // SendMemberListAdapter wires only the row; the delete icon carries its own position tag.
        View delete = holder.itemView.findViewById(R.id.delete_group);
        delete.setVisibility(View.VISIBLE);
        delete.setTag(position);
        delete.setOnClickListener(this);
    }
}
