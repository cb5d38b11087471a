/*
 * Shows a row with a name caption, a time and two thumbnails taken from the ext map's "sheImg" and
 * "mianImg" entries. Each image path is first stripped of brackets and quotes by imageUrlCutOut,
 * then appended to the value returned by FileHost.of and loaded by Glide with center cropping.
 * Tapping a thumbnail starts an activity by a fixed action string, passing the stripped path, not
 * the full address, under "image_url". A missing image key leaves that thumbnail with no load and
 * no click listener.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.cybemex.junren.utils.FileHost;

import java.util.Map;

/**
 * @描述: 上传的舌照面照
 */

public class EaseChatRowUploadImage extends EaseChatRow {

    private TextView image_name_tv;
    private TextView image_time_tv;
    private ImageView tongue_iv;
    private ImageView face_iv;

    public EaseChatRowUploadImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {

        tongue_iv = (ImageView) findViewById(R.id.tongue_iv);
        face_iv = (ImageView) findViewById(R.id.face_iv);
        image_name_tv = (TextView) findViewById(R.id.image_name_tv);
        image_time_tv = (TextView) findViewById(R.id.image_time_tv);

    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_upload_image, this);
    }

    @Override
    protected void onSetUpView() {

        Map<String, Object> map = message.ext();

        // nameTv
        String nameText = null;
        if (map.get("name") == null) {
            nameText = "";
        } else {
            // For name "A", the caption is "A" plus a fixed suffix; a missing name gives an empty
            // caption, not the suffix alone.
            nameText = map.get("name").toString() + "的舌照面照";
        }
        image_name_tv.setText(nameText);

        // timeTv
        String timeText = null;
        if (map.get("time") == null) {
            timeText = "";
        } else {
            timeText = map.get("time").toString();
        }
        image_time_tv.setText(timeText);

        // sheImg
        String sheImgUrl;
        if (map.get("sheImg") == null) {
            sheImgUrl = null;
        } else {
            sheImgUrl = map.get("sheImg").toString();
        }

        // mianImg
        String mianImgUrl;
        if (map.get("mianImg") == null) {
            mianImgUrl = null;
        } else {
            mianImgUrl = map.get("mianImg").toString();
        }

        if (sheImgUrl != null) {
            // Declared final so the click listener below can capture the stripped path.
            final String sheUrl = imageUrlCutOut(sheImgUrl);
            Glide.with(getContext()).load(FileHost.of("http://img.example//wxwz") + sheUrl).centerCrop().into(tongue_iv);
            tongue_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("image_url", sheUrl);
                    intent.setAction("com.cybemex.junren.ShowBigImageActivity");
                    getContext().startActivity(intent);
                }
            });
        }

        if (mianImgUrl != null) {
            final String mianUrl = imageUrlCutOut(mianImgUrl);
            Glide.with(getContext()).load(FileHost.of("http://img.example//wxwz") + mianUrl).centerCrop().into(face_iv);
            face_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("image_url", mianUrl);
                    intent.setAction("com.cybemex.junren.ShowBigImageActivity");
                    getContext().startActivity(intent);
                }
            });
        }

    }

    // Strips surrounding [ ] and quotes from a JSON-like image path
    private String imageUrlCutOut( String url) {

        // Guards empty input, where substring(0, 1) would throw. Both end characters are taken
        // from the string before any stripping.
        String former = url.isEmpty() ? "" : url.substring(0, 1);
        String langer = url.isEmpty() ? "" : url.substring(url.length() - 1);

        if (former.equals("[")) {
            url = url.substring(1);
        }

        if (langer.equals("]")) {
            url = url.substring(0, url.length() - 1);
        }

        // The quote checks run after the bracket removal, so ["a/b.jpg"] first becomes "a/b.jpg"
        // and then a/b.jpg. Each stage removes at most one character from each end.
        if (url.startsWith("\"")) {
            url = url.substring(1);
        }

        if (url.endsWith("\"")) {
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
