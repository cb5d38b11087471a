/*
 * RecyclerView adapter that lists one inner array of a two-dimensional string table. groupIndex
 * chooses which inner array is shown, and the row at selectedIndex gets a white background while
 * every other row is transparent. Each row view created here uses the adapter itself as its click
 * listener. onBindViewHolder stores the row position as the view's tag, and onClick reads the tag
 * back and passes it to the registered OnItemClickListener. Taps are ignored while no listener is
 * set.
 */
package com.cybemex.junren.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;

public class AddressDrugListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    private String[][] groups;
    // 当前分组的索引
    int groupIndex;
    private int selectedIndex;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public AddressDrugListAdapter(String[][] groups, int groupIndex, int index) {

        this.groups = groups;
        this.groupIndex = groupIndex;
        this.selectedIndex = index;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Only the chosen group's length counts; for example, with groups {{"a","b"},{"c"}} and
        // groupIndex 0 the list has 2 rows.
        return groups[groupIndex].length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactsListViewHolder viewHolder = (ContactsListViewHolder) holder;
        viewHolder.itemView.setTag(position);

        viewHolder.itemnametext.setText(groups[groupIndex][position]);
        // Both branches set a color because holders are recycled, so a reused row would otherwise
        // keep the white background from an earlier position.
        if (selectedIndex == position) {
            viewHolder.itemnametext.setBackgroundColor(Color.WHITE);
        } else {
            viewHolder.itemnametext.setBackgroundColor(Color.TRANSPARENT);
        }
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

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drugstate_list_item, parent, false);
        view.setOnClickListener(this);

        return new ContactsListViewHolder(view);
    }

    class ContactsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name_text)
        TextView itemnametext;

        public ContactsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
