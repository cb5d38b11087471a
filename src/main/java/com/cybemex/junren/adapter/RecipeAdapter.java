/*
 * Lists prescriptions in a RecyclerView, one row per WzRecipeModel, showing the creation time,
 * member name, a round avatar and an optional label. Clicks go through the adapter itself.
 * onCreateViewHolder registers the adapter as each row's listener, onBindViewHolder stores the
 * position in the row's tag, and onClick reads the tag back and forwards it to
 * OnPositionClickListener. getItemCount calls size on the list directly, so it must be non-null.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.utils.CircleImageTransform;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private List<WzRecipeModel> recipes;
    private Context context;

    /**
     * Receives the position of a tapped row. Taps are dropped while it is null.
     */
    private RecipeAdapter.OnPositionClickListener listener;

    public RecipeAdapter(List<WzRecipeModel> recipes,Context context) {
        this.recipes = recipes;
        this.context = context;
    }

    //设置监听的方法
    public void setOnPositionClickListener(RecipeAdapter.OnPositionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return recipes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecipeViewHolder viewHolder = (RecipeViewHolder) holder;
        // onClick reads this tag as an int. It is written on every bind, so a recycled row reports
        // its new position rather than its old one.
        viewHolder.itemView.setTag(position);

        // Formats ctime as year-month-day hour:minute:second in the device's default time zone. A
        // null ctime shows a fixed placeholder text instead.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (recipes.get(position).getCtime()!=null){
            viewHolder.timeView.setText(""+sdf.format(recipes.get(position).getCtime()));
        }else{
            viewHolder.timeView.setText("暂无");
        }
        if (recipes.get(position).getPaystatus()==1){
            viewHolder.typeView.setText("查看详情");
        }else {
            viewHolder.typeView.setText("查看详情");
        }
        // Only non-null, non-zero sort values show the label, otherwise it is hidden. Values 1, 2
        // and 3 each set their own text.
        if (recipes.get(position).getSort()!=null&&recipes.get(position).getSort()!=0){
            viewHolder.signView.setVisibility(View.VISIBLE);
            if (recipes.get(position).getSort()==1){
                viewHolder.signView.setText("普通开方");
            }
            if (recipes.get(position).getSort()==2){
                viewHolder.signView.setText("拍照开方");
            }
            if (recipes.get(position).getSort()==3){
                viewHolder.signView.setText("直接开方");
            }
        }else {
            viewHolder.signView.setVisibility(View.GONE);
        }
        // A null member name falls back to a fixed label. A non-null name is shown as it is.
        if (recipes.get(position).getMemberName()!=null){
            viewHolder.memberNameView.setText(recipes.get(position).getMemberName());
        }else {
            viewHolder.memberNameView.setText("会员：暂无");
        }

        // The avatar is cropped to a circle by CircleImageTransform. txl_boy_icon is shown while
        // loading and on a failed load.
        Glide.with(context).load(recipes.get(position).getMemberPhoto())
                .placeholder(context.getResources().getDrawable(R.drawable.txl_boy_icon))
                .error(context.getResources().getDrawable(R.drawable.txl_boy_icon))
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleImageTransform(context)})
                .into(viewHolder.avatarView);

    }


    @Override
    public void onClick(View view) {
        // The tag is the position set in onBindViewHolder. Casting it to int assumes that bind has
        // run for this view.
        if (listener != null) {
            //注意这里使用getTag方法获取position
            listener.onPositionClick((int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipe_doctor_list_item, parent, false);
        // A single listener, this adapter, serves every row. It is attached once per created view,
        // not on each bind.
        view.setOnClickListener(this);
        return new RecipeAdapter.RecipeViewHolder(view);
    }
    public interface OnPositionClickListener {
        public void onPositionClick(int position);
    }
    private class RecipeViewHolder extends RecyclerView.ViewHolder{

        TextView timeView;
        TextView memberNameView;
        TextView typeView;
        TextView signView;
        ImageView avatarView;
        LinearLayout jumpLayout;



        RecipeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.time);
            memberNameView = (TextView) itemView.findViewById(R.id.membername);
            typeView = (TextView) itemView.findViewById(R.id.type);
            avatarView = (ImageView) itemView.findViewById(R.id.tx_img);
            jumpLayout = (LinearLayout)  itemView.findViewById(R.id.jumpLin);
            signView = (TextView)  itemView.findViewById(R.id.sign_tv);


        }


    }

}
