package com.cybemex.junren.adapter;

import android.content.Context;

import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;

import java.util.List;

/**
 * The drug types of the template screen, in the rows of DrugStatusPopListAdapter (no marker);
 * taps come back as onItemClick with the position.
 */
public class TemplateListAdapter extends DrugStatusPopListAdapter {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public TemplateListAdapter(List<WzDrugsTypesModel> drugsTypes, Context context) {
        super(drugsTypes);
    }

    public void setListener(final TemplateListAdapter.OnItemClickListener listener) {
        setOnItemClickListener(new DrugStatusPopListAdapter.OnItemClickListener() {
            @Override
            public void onDrugTypeClick(int position) {
                listener.onItemClick(position);
            }
        });
    }
}
