package com.cybemex.junren.widget.MyKeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.List;

/**
 * The key area of KeyboardWithSearchView. An EditTextKeyboard set on it becomes its key listener
 * and its padding becomes the view's padding. When the keyboard has a KeyInfoProvider, each key
 * is drawn from it: background from getIcon, text from getLabel (else the key's label), with
 * getLabelSize and getLabelColor where they are not null; the key's icon is drawn when it has no
 * text.
 */
public class BaseKeyboardView extends KeyboardView {

    // Label size, in sp, and color used when the provider gives none.
    private static final float DEFAULT_LABEL_SIZE_SP = 20;
    private static final int DEFAULT_LABEL_COLOR = Color.BLACK;

    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        if (keyboard instanceof EditTextKeyboard) {
            EditTextKeyboard editTextKeyboard = (EditTextKeyboard) keyboard;
            setOnKeyboardActionListener(editTextKeyboard);
            EditTextKeyboard.Padding padding = editTextKeyboard.getPadding();
            setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        setPreviewEnabled(false);
        super.setKeyboard(keyboard);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (!(keyboard instanceof EditTextKeyboard)
                || ((EditTextKeyboard) keyboard).getKeyInfoProvider() == null) {
            super.onDraw(canvas);
            return;
        }
        EditTextKeyboard.KeyInfoProvider provider = ((EditTextKeyboard) keyboard).getKeyInfoProvider();
        List<Keyboard.Key> keys = keyboard.getKeys();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (Keyboard.Key key : keys) {
            int x = left + key.x;
            int y = top + key.y;
            bounds.set(x, y, x + key.width, y + key.height);

            Drawable background = provider.getIcon(key);
            if (background != null) {
                background.setState(key.getCurrentDrawableState());
                background.setBounds(bounds);
                background.draw(canvas);
            }

            CharSequence label = provider.getLabel(key);
            if (label == null) {
                label = key.label;
            }
            if (label != null) {
                Float size = provider.getLabelSize(key);
                Integer color = provider.getLabelColor(key);
                paint.setTextSize(size != null ? size : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        DEFAULT_LABEL_SIZE_SP, getResources().getDisplayMetrics()));
                paint.setColor(color != null ? color : DEFAULT_LABEL_COLOR);
                // Centred on the key: the baseline sits half the text height below the middle.
                float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(label.toString(), bounds.exactCenterX(), baseline, paint);
            } else if (key.icon != null) {
                int iconLeft = x + (key.width - key.icon.getIntrinsicWidth()) / 2;
                int iconTop = y + (key.height - key.icon.getIntrinsicHeight()) / 2;
                key.icon.setBounds(iconLeft, iconTop, iconLeft + key.icon.getIntrinsicWidth(),
                        iconTop + key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
            }
        }
    }
}
