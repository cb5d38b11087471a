/*
 * Shows a list of strings, one group_list_item row each, and reports taps as row positions. Every
 * row view sends its clicks to the adapter, which reads the position stored as the view's tag at
 * bind time and passes it to the listener, if one is set.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;

import java.util.List;

public class GroupGridListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnGroupClickListener listener;
    private List<String> items;

    public interface OnGroupClickListener{
        void onItemClick(int pos);
    }

    class GroupGridListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.group_name)
        TextView groupname;

        public GroupGridListViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_item, parent, false);
        // One listener object serves all rows, and onClick tells them apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        GroupGridListViewHolder holder = new GroupGridListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupGridListViewHolder myHolder = (GroupGridListViewHolder) holder;
        // Stored as an Integer so that onClick can unbox it back to the position.
        myHolder.itemView.setTag(position);
        myHolder.groupname.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and items.get is never reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored.
        if(listener !=null){
            listener.onItemClick((int)v.getTag());
        }
    }
}
