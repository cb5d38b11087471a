/*
 * Shows taboo strings as checkbox rows in a RecyclerView, with each row's checked state held in
 * the static checkedStates map keyed by position. Constructing an adapter, or calling
 * initCheckedStates, replaces the map with one in which every position is false. onBindViewHolder
 * only reads the map, so a box shows checked only after other code sets its entry and the row is
 * rebound. Taps go through onClick, which takes the position from the row tag and passes it to
 * OnTabooClickListener.
 */
package com.cybemex.junren.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cybemex.junren.R;

import java.util.HashMap;
import java.util.List;

public class TabooAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Static, so every TabooAdapter shares one map and the latest constructor call resets it. It
     * stays null until the first adapter is built.
     */
    public static HashMap<Integer, Boolean> checkedStates;
    private List<String> taboos;

    private OnTabooClickListener listener;

    public TabooAdapter(List<String> taboos, HashMap<Integer, Boolean> checkedStates) {
        this.taboos = taboos;
        initCheckedStates();
    }

    /**
     * Three taboos give {0=false, 1=false, 2=false}. Every position needs an entry because
     * onBindViewHolder unboxes the value, and a missing key would throw NullPointerException.
     */
    public void initCheckedStates() {
        checkedStates = new HashMap<>();
        for (int i = 0; i < taboos.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    //设置监听的方法
    public void setOnTabooClickListener(OnTabooClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {

        return taboos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof TabooViewHolder){

            TabooViewHolder viewHolder = (TabooViewHolder) holder;
            String feedTitle = taboos.get(position);


            viewHolder.checkBox.setText(feedTitle);
            // onClick reads this tag back as the tapped position.
            viewHolder.itemView.setTag(position);
            viewHolder.checkBox.setChecked(checkedStates.get(position));

        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            //注意这里使用getTag方法获取position
            listener.onTabooClick((int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.use_taboo_item, parent, false);
        // The adapter itself handles every row's click and looks up the position from the view
        // tag.
        view.setOnClickListener(this);
        return new TabooViewHolder(view);
    }

    class TabooViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;


        public TabooViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.taboo_name);

        }
    }

    public interface OnTabooClickListener {
        public void onTabooClick(int position);
    }
}
