/*
 * Lists WzRecipeModel entries with their creation time, a purchase state and the member's name,
 * and forwards a tapped row's position to a RecipeItemClickListener. Each inflated row uses the
 * adapter as its click handler. onBindViewHolder stores the row position in the view's tag, and
 * onClick reads it back. Taps are dropped while no listener is set.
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
import com.cybemex.junren.mvp.Model.WzRecipeModel;

import java.util.List;

public class RecipeByDoctorListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<WzRecipeModel> recipes;

    public RecipeByDoctorListAdapter(List<WzRecipeModel> recipes) {
        this.recipes = recipes;
    }

    class PhotoRecipeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.type)
        TextView type;

        @BindView(R.id.membername)
        TextView membername;

        public PhotoRecipeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private RecipeItemClickListener listener;

    public void setOnItemClickListener(RecipeItemClickListener listener) {
        this.listener = listener;
    }

    public interface RecipeItemClickListener {
        void onItemClick(int pos);

    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoRecipeListViewHolder h = (PhotoRecipeListViewHolder) holder;
        h.itemView.setTag(position);
        // Appending an empty string turns the time into text, so a null time would show as "null".
        h.time.setText(recipes.get(position).getCtime() + "");
        // Paystatus 1 shows 未购买 (not purchased); every other value, 0 included, shows 已购买
        // (purchased).
        if (recipes.get(position).getPaystatus() == 1) {
            h.type.setText("未购买");
        } else {
            h.type.setText("已购买");
        }
        // A null member name shows the fallback 暂无 (none) after the 会员： (member) prefix; an empty
        // name still takes the first branch and shows only the prefix.
        if (recipes.get(position).getMemberName() != null) {
            h.membername.setText("会员："+ recipes.get(position).getMemberName());
        } else {
            h.membername.setText("会员：暂无");
        }

    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Reads the position stored at the last bind of this row.
            int position = (int) v.getTag();
            listener.onItemClick(position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_doctor_list_item, parent, false);
        v.setOnClickListener(this);
        PhotoRecipeListViewHolder holder = new PhotoRecipeListViewHolder(v);
        return holder;

    }


}
