/*
 * Fills a grid-style AdapterView with square images loaded by Glide. Each entry of imageUrls is a
 * path appended to a host prefix returned by FileHost.of. getView recycles row views and caches
 * their ImageView in the view tag. Glide shows default_error while loading and on failure,
 * center-crops the result and cross-fades it in.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.utils.FileHost;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter{

    private ArrayList<String> imageUrls;
    private Context context;
    /**
     * Edge length in pixels, used for both the width and the height of each image.
     */
    private int imageSize;

    public ImageGridAdapter(ArrayList<String> imageUrls, int imageSize,Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.imageSize = imageSize;
    }

    public String getImageUrl(int index) {
        return imageUrls.get(index);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return getImageUrl(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = null;
        // A row is inflated only when there is no view to recycle. The ImageView is stored as the
        // tag so recycled rows skip findViewById. The size is applied once here, since recycled
        // views already carry it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image, parent, false);
            image = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(image);
            image.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
        } else {
            image = (ImageView) convertView.getTag();
        }

        // The load is started on every call, recycled rows included, so the ImageView is pointed
        // at the current position's image.
        Glide.with(context).load(FileHost.of("http://img.media-host.example/")+getImageUrl(position))
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .centerCrop()
                .crossFade()
                .into(image);

        return convertView;
    }

}
