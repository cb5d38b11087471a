/*
 * Backs a list-style AdapterView with department names. The list starts empty; addDepartments
 * appends a batch and triggers a redraw, and getView inflates a row showing the name at each
 * position.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzDepartmentsModel;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends BaseAdapter {
    private final Context context;
    private final List<WzDepartmentsModel> departments;

    public DepartmentAdapter(Context context) {
        this.context = context;
        this.departments = new ArrayList<>();
    }

    /**
     * This appends rather than replaces, so passing the same batch twice lists each department
     * twice. notifyDataSetChanged makes the attached view query getCount and getView again.
     */
    public void addDepartments(List<WzDepartmentsModel> departments) {
        this.departments.addAll(departments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return departments.size();
    }

    @Override
    public Object getItem(int position) {
        return departments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the index. Rows are only ever appended, so an existing row keeps its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.department_select_pop_item,null);
        TextView nameView = (TextView) view.findViewById(R.id.tv_tag);
        nameView.setText(departments.get(position).getName());
        return view;
    }

}
