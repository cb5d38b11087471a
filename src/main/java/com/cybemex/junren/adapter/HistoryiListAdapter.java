/*
 * Shows search history strings, one history_item row each, and passes the tapped row's position to
 * the listener given to setListener. All row views share the adapter as their click listener and
 * are told apart by the position stored as their tag during binding.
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

public class HistoryiListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private HistoryiListAdapter.OnHistoryClickListener listener;
    private List<String> histories;

    public interface OnHistoryClickListener{
        void onItemClick(int pos);
    }

    class HistoryListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.name)
        TextView Historyname;

        public HistoryListViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public HistoryiListAdapter(List<String> histories) {
        this.histories = histories;
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        // One listener instance serves every row, and the row is identified later by its tag, not
        // by the holder.
        view.setOnClickListener(this);
        HistoryListViewHolder holder = new HistoryListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryListViewHolder myholder = (HistoryListViewHolder) holder;
        myholder.itemView.setTag(position);
        // Concatenating with "" turns a null entry into the text "null" rather than passing null
        // to setText.
        myholder.Historyname.setText(""+histories.get(position));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, which the adapter keeps by reference
        // and does not copy.
        return histories.size();
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set do nothing.
        if(listener!=null){
            listener.onItemClick((int)v.getTag());
        }

    }
}
