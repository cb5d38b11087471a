/*
 * Shows a list of image paths in a RecyclerView, one thumbnail per path, and reports taps by list
 * position. onCreateViewHolder inflates the item layout. onBindViewHolder loads the image with
 * Glide and tags the row root with its position. The shared onClick reads that tag back and
 * forwards it to the listener set through setImageItemClickListener.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The caller's list is kept by reference, and it must not be null because getItemCount calls
     * size on it.
     */
    private List<String> mImageUrls;
    private Context mContext;
    private ImageItemClickListener mImageItemClickListener;

    public ImageListAdapter(List<String> imageUrls, Context context) {
        mImageUrls = imageUrls;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mImageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageListViewHolder imageListViewHolder = (ImageListViewHolder) holder;
        // The position is stored as an Integer tag so the one shared listener can tell rows apart.
        // Rebinding a recycled view overwrites the old tag.
        imageListViewHolder.imageRootLl.setTag(position);
        imageListViewHolder.imageRootLl.setOnClickListener(this);
        // For a path "a.jpg" the address is LOAD_BASE_URL + "wxwz" + "a.jpg". The path is appended
        // as is, with no separator added.
        Glide.with(mContext).load(EaseConstant.LOAD_BASE_URL+"wxwz"+mImageUrls.get(position)).centerCrop().into(imageListViewHolder.imageView);
    }

    @Override
    public void onClick(View v) {
        if (mImageItemClickListener!=null) {
            int position = (int) v.getTag();
            mImageItemClickListener.imageItemClick(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //使用layoutInflater Inflate布局方法
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, null);
        //找到布局中的每一个控件
        ImageListViewHolder viewHolder = new ImageListViewHolder(convertView);
        return viewHolder;
    }

    //一个内部类
    class ImageListViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public LinearLayout imageRootLl;

        public ImageListViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_iv);
            imageRootLl = (LinearLayout) itemView.findViewById(R.id.image_root_ll);
        }
    }

    public void setImageItemClickListener(ImageItemClickListener imageItemClickListener) {
        mImageItemClickListener = imageItemClickListener;
    }

    public interface ImageItemClickListener{
        void imageItemClick(int position);
    }
}
