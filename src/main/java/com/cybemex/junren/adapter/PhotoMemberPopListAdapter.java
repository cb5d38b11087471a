/*
 * Lists WzMember entries in a popup, showing each member's name, age and a check box that reflects
 * the member's checked flag. onCreateViewHolder makes the adapter the click handler of each row.
 * onBindViewHolder tags the row with its position, and onClick passes that position to the
 * listener. Tapping a row does not toggle the check box here; the box changes only when the model
 * flag changes and the row is bound again.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;

import java.util.List;

public class PhotoMemberPopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * May be null. getItemCount then returns 0, so no row is ever bound against it.
     */
    private List<WzMember> members;
    private PhotoMemberPopListAdapter.OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PhotoMemberPopListAdapter(List<WzMember> members) {
        this.members = members;
    }

    public void setOnItemClickListener(PhotoMemberPopListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return members == null ? 0 : members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoMemberPopListViewHolder itemHolder = (PhotoMemberPopListViewHolder) holder;
        itemHolder.itemView.setTag(position);
        // Appending "" turns the value into a String for setText, so a null name shows as the text
        // null.
        itemHolder.membername.setText(members.get(position).getName()+"");
        itemHolder.age.setText(members.get(position).getAge()+"");
        // Only the model's isIschecked flag decides the box state. Setting it on every bind
        // overwrites whatever state a recycled row had before.
        itemHolder.checkBox.setChecked(members.get(position).isIschecked());
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on the Integer position stored as the tag in onBindViewHolder.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_member_pop_item, parent, false);
        view.setOnClickListener(this);
        return new PhotoMemberPopListViewHolder(view);
    }


    class PhotoMemberPopListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name)
        TextView membername;
        @BindView(R.id.patient_age)
        TextView age;
        @BindView(R.id.template_check)
        CheckBox checkBox;

        public PhotoMemberPopListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
