package com.cybemex.junren.adapter;

import com.cybemex.junren.mvp.Model.DoctorTitle;

import java.util.List;

/**
 * Popup list of doctor titles, the rows of EducationPopListAdapter; taps come back as onItemClick
 * with the position.
 */
public class TitlePopListAdapter extends EducationPopListAdapter {

    public interface TitleSelectListener {
        void onItemClick(int position);
    }

    public TitlePopListAdapter(List<DoctorTitle> titles) {
        super(titles);
    }

    public void setListener(final TitleSelectListener listener) {
        setOnItemClickListener(new EducationPopListAdapter.OnItemClickListener() {
            @Override
            public void onEducationClick(int position) {
                listener.onItemClick(position);
            }
        });
    }
}
