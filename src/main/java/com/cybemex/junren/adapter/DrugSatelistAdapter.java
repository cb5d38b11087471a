/*
 * Shows a list of strings, one TextView per row, paints the selected row white and the rest
 * transparent, and reports taps through OnItemClickListener. onCreateViewHolder registers this
 * adapter as every row's click listener, onBindViewHolder sets the tag, text and background, and
 * onClick turns the tag back into the position.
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

import java.util.ArrayList;
import java.util.List;

public class DrugSatelistAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 instead of throwing.
     */
    private List<String> items = new ArrayList<>();
    /**
     * An int field with no initializer starts at 0, so the first row counts as selected by
     * default.
     */
    private int selectedPosition;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactsListViewHolder contactsListViewHolder = (ContactsListViewHolder) holder;
        // onClick casts this tag to Integer, so it must stay the bound position.
        contactsListViewHolder.itemView.setTag(position);
        contactsListViewHolder.itemnametext.setText(items.get(position));
        // Both branches set a background, so a recycled row never keeps the white of the row it
        // showed before.
        if (selectedPosition == position) {
            contactsListViewHolder.itemnametext.setBackgroundColor(Color.WHITE);
        }else{
            contactsListViewHolder.itemnametext.setBackgroundColor(Color.TRANSPARENT);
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
