// Stand-in for the foamtrace PhotoPicker library's com.foamtrace.photopicker.PhotoPreviewActivity, which
// no registry serves: the screen PhotoPreviewIntent opens. Its views are built in code (no resources).
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the given photos one at a time, starting at the current item; "删除" removes the one shown.
 * Leaving (back) returns the paths left as the ArrayList&lt;String&gt; extra "preview_result".
 */
public class PhotoPreviewActivity extends Activity {

    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_RESULT = "preview_result";

    private final ArrayList<String> paths = new ArrayList<>();
    private int current;
    private ImageView image;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (given != null) {
            paths.addAll(given);
        }
        current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("上一张", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(current - 1);
            }
        }));
        indexText = new TextView(this);
        bar.addView(indexText);
        bar.addView(button("下一张", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(current + 1);
            }
        }));
        bar.addView(button("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!paths.isEmpty()) {
                    paths.remove(current);
                    if (paths.isEmpty()) {
                        onBackPressed();
                    } else {
                        show(Math.min(current, paths.size() - 1));
                    }
                }
            }
        }));
        root.addView(bar);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show(current);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void show(int index) {
        if (paths.isEmpty()) {
            indexText.setText("0/0");
            image.setImageDrawable(null);
            return;
        }
        current = Math.max(0, Math.min(index, paths.size() - 1));
        indexText.setText((current + 1) + "/" + paths.size());
        Glide.with(this).load(paths.get(current)).into(image);
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }
}
