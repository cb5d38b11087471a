/*
 * Title bar that inflates the title_view layout into this RelativeLayout and keeps references to
 * its back icon, title text and right-hand text. When styled attributes are given, the back icon
 * drawable and the title text are applied from them before the inflated view is added. The setters
 * then change listeners, text and colors on those same views after construction.
 */
package com.cybemex.junren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.junren.R;

public class TitleView extends RelativeLayout {
    private ImageView backIcon;
    private TextView titleText;
    private TextView rightText;

    public TitleView(Context context) {
        super(context);
        init(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This form reads only the attributes in the XML. The three-argument form also passes
        // defStyleAttr so theme defaults can apply.
        applyAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.TitleView));
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TitleView, defStyleAttr, 0));
    }
    /**
     * Passing null skips attribute handling, but the layout is still inflated and added.
     */
    private void init(Context context) {
        applyAttributes(context, null);
    }
    private void applyAttributes(Context context, TypedArray attrs) {
        // The layout is inflated without attaching and added at the end, so the views are set up
        // from the attributes before the layout joins this view.
        View view = LayoutInflater.from(context).inflate(R.layout.title_view, this, false);
        backIcon = (ImageView) view.findViewById(R.id.iv_back);
        titleText = (TextView) view.findViewById(R.id.title_name);
        rightText = (TextView) view.findViewById(R.id.title_right_text);
        if (attrs != null) {
            for (int i = 0; i < attrs.getIndexCount(); i++) {
                int index = attrs.getIndex(i);
                // Only styleable indexes 0 and 3 are handled. Any other attribute in the array is
                // read past and ignored.
                switch (index) {
                    case 0://返回图标
                        Drawable drawable = attrs.getDrawable(index);
                        if (drawable != null) {
                            backIcon.setImageDrawable(drawable);
                        }
                        break;
                    case 3://标题文字
                        // getResourceId gives 0 for a literal string, so a string resource
                        // reference goes through setText(int) and plain text falls back to
                        // getString.
                        int resourceId = attrs.getResourceId(index,0);
                        String value = attrs.getString(index);
                        if (resourceId > 0){
                            titleText.setText(resourceId);
                        } else {
                            titleText.setText(value);
                        }
                        break;
                }
            }
            // Recycled only when an array was passed in, because the no-attribute path has nothing
            // to release.
            attrs.recycle();
        }
        addView(view);
    }
    public void setLeftIconClickListener(OnClickListener listener) {
        // The null check here and in the right-text listener setter skips wiring if the view was
        // not found in the layout.
        if (backIcon != null) {
            backIcon.setOnClickListener(listener);
        }
    }
    public void setRightTextClickListener(OnClickListener listener) {
        if (rightText != null) {
            rightText.setOnClickListener(listener);
        }
    }
    public void setRightTextColor(int color){
        rightText.setTextColor(color);
    }
    public void setRightTextString(String str){
        // A null string leaves the current text unchanged instead of clearing it.
        if (str!=null){
            rightText.setText(str);
        }
    }
    public void setTitleColor(int color){
        titleText.setTextColor(color);
    }
    public void setTitleNameString(String str){
        if (str!=null){
            titleText.setText(str);
        }
    }
}
