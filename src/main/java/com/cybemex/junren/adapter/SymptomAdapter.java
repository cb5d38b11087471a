/*
 * Backs a list-style AdapterView with symptom names, in the same way DepartmentAdapter does for
 * departments. The list starts empty, addSymptoms appends a batch and refreshes the view, and
 * getView inflates a department_select_pop_item row with the name.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzSymptomModel;

import java.util.ArrayList;
import java.util.List;

public class SymptomAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Protected, so subclasses can read and change the same list that getCount and getView use.
     */
    protected final List<WzSymptomModel> symptoms;

    public SymptomAdapter(Context context) {
        this.context = context;
        this.symptoms = new ArrayList<>();
    }

    /**
     * This appends rather than replaces, so repeated calls accumulate entries, duplicates
     * included.
     */
    public void addSymptoms(List<WzSymptomModel> symptoms) {
        this.symptoms.addAll(symptoms);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return symptoms.size();
    }

    @Override
    public Object getItem(int position) {
        return symptoms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.department_select_pop_item,null);
        TextView nameView = (TextView) view.findViewById(R.id.tv_tag);
        // Adding an empty string turns whatever getName returns into a String, so a null name
        // appears as the word null.
        nameView.setText(symptoms.get(position).getName() + "");
        return view;
    }
}
