/*
 * Shows WzRecipePhotoModel prescriptions, one row each. A row shows the member name, the creation
 * time, a status badge and action text chosen by status, and the member photo. onBindViewHolder
 * fills the row and tags it with its position. onClick, which is the handler of every row created
 * in onCreateViewHolder, passes that position to the OnItemClickListener. The recipe list is
 * stored as passed, and its size gives the row count.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzRecipePhotoModel;
import com.cybemex.junren.utils.CircleImageTransform;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 拍照处方列表适配器
 */

public class PhotoRecipeListAdapter extends RecyclerView.Adapter implements View.OnClickListener  {
    /**
     * Optional. While it is null, taps on a row are ignored.
     */
    private OnItemClickListener listener;
    /**
     * Used for resources and as the Glide context.
     */
    private final Context context;
    private List<WzRecipePhotoModel> recipes;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public  PhotoRecipeListAdapter(List<WzRecipePhotoModel> recipes, Context context) {
        this.recipes = recipes;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoRecipeListViewHolder itemHolder = (PhotoRecipeListViewHolder) holder;
        itemHolder.itemView.setTag(position);
        itemHolder.membername.setText(recipes.get(position).getMembername()+"");
        // A new formatter is built on each bind. The pattern gives a date with zero-padded fields,
        // such as 09:05:07 for the time part.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Date or a Number of milliseconds. Any other type of ctime
        // makes it throw.
        itemHolder.time.setText(formatter.format(recipes.get(position).getCtime())+"");

        // Statuses 1 to 4 map to 待审核, 未通过, 已通过 and 已购药. Each sets its own text color, background
        // and action text. Any other value matches no case, so a recycled row keeps the badge it
        // showed for its previous position.
        switch (recipes.get(position).getStatus()) {

            //待审核
            case 1:
                itemHolder.status.setText("待审核");
                itemHolder.status.setTextColor(Color.parseColor("#FFE0A433"));
                itemHolder.status.setBackgroundResource(R.drawable.bg_ddtheme_shape);
                itemHolder.islook.setText("查看详情");
                break;
            //未通过
            case 2:
                itemHolder.status.setText("未通过");
                itemHolder.status.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.status.setBackgroundResource(R.drawable.bg_type_notpass_shape);
                itemHolder.islook.setText("查看详情");

                break;
            //已通过
            case 3:
                itemHolder.status.setText("已通过");
                itemHolder.status.setTextColor(Color.parseColor("#FFE0A433"));
                itemHolder.status.setBackgroundResource(R.drawable.bg_ddred_shape);
                // Status 3 is the only one whose action reads 发送处方. The other statuses show 查看详情.
                itemHolder.islook.setText("发送处方");

                break;
            //已购药
            case 4:
                itemHolder.status.setText("已购药");
                itemHolder.status.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.status.setBackgroundResource(R.drawable.bg_type_pass_shape);
                itemHolder.islook.setText("查看详情");
                break;
        }

        // When a photo is present, Glide loads it with a CircleImageTransform, using the boy icon
        // as both the placeholder and the error image.
        if( recipes.get(position).getMemberPhoto()!=null){
            Glide.with(context).load(recipes.get(position).getMemberPhoto()).placeholder(context.getResources().getDrawable(R.drawable.txl_boy_icon)).error(context.getResources().getDrawable(R.drawable.txl_boy_icon)).bitmapTransform(new Transformation[]{new CircleImageTransform(context)}).into(itemHolder.photo);

        }else{
            // Clearing cancels any Glide request still pending on this recycled view. Without it,
            // an earlier row's photo could arrive after the default icon is set and replace it.
            Glide.clear(itemHolder.photo);
            itemHolder.photo.setImageDrawable(context.getResources().getDrawable(R.drawable.txl_boy_icon));
        }

    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on the Integer position stored as the tag during binding.
            listener.onItemClick((Integer) view.getTag());
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_recipe_list_item, parent, false);
        view.setOnClickListener(this);
        return new PhotoRecipeListViewHolder(view);
    }

    class  PhotoRecipeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.membername)
        TextView membername;
        @BindView(R.id.opendrug)
        LinearLayout open;
        @BindView(R.id.islook)
        TextView islook;
        @BindView(R.id.patient_icon_iv)
        ImageView photo;
        public  PhotoRecipeListViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
