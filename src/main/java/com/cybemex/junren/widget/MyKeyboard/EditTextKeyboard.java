/*
 * Connects an Android Keyboard to one EditText, acting as its own OnKeyboardActionListener so that
 * key presses edit the attached field at its cursor. In onKey a subclass first gets each code
 * through handleSpecialKey. Otherwise a selected range is removed, the delete code erases one
 * character before the cursor, the hide code clears focus, and any other code is inserted as a
 * character. Nothing is typed until setEditText has attached a field. Padding and KeyInfoProvider
 * supply insets and per-key icon, label size, colour and text to whatever draws the keys.
 */
package com.cybemex.junren.widget.MyKeyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.IntegerRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.cybemex.junren.R;

/**
 *
 * 适配 Edit text 的 keyboard
 */

public abstract class EditTextKeyboard extends Keyboard implements KeyboardView.OnKeyboardActionListener {

    protected Context context;
    private EditText editText;
    private KeyInfoProvider keyInfoProvider;

    public EditTextKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        this.context = context;
    }

    /**
     * 获取Keyboard的内边距，left top right bottom
     */
    public Padding getPadding() {
        // Default keyboard has no insets; subclasses return their own Padding.
        return new Padding(0, 0, 0, 0);
    }


    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setKeyInfoProvider(KeyInfoProvider keyInfoProvider) {
        this.keyInfoProvider = keyInfoProvider;
    }

    public abstract boolean handleSpecialKey(int primaryCode);

    /**
     * Reads the integer resource on every call; onKey uses it to compare codes against
     * hide_keyboard.
     */
    public int getIntResource(@IntegerRes int resId) {
        return context.getResources().getInteger(resId);
    }


    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Keys are dropped when no field is attached or the field lacks focus, so an unfocused
        // field is never edited.
        if (editText == null || !editText.hasFocus()) {
            return;
        }

        // A true result skips all default handling, including removal of the selection.
        if (handleSpecialKey(primaryCode)) {
            return;
        }

        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // Any non-empty selection is removed before every key except hide, so typing replaces it:
        // in "abcd" with 1..3 selected, pressing 'x' deletes "bc" and then inserts at 1, giving
        // "axd".
        if (end > start && primaryCode != getIntResource(R.integer.hide_keyboard)) {
            editable.delete(start, end);
        }

        // 系统删除
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // start and end still hold their values from before the selection was removed, so
            // after a selection delete end != start and no second character goes; with no
            // selection and the cursor at 3 in "abc", range 2..3 is removed.
            if (!TextUtils.isEmpty(editable)
                    && start > 0 && end == start) {
                editable.delete(start - 1, start);
            }
        }
        // 隐藏键盘
        else if (primaryCode == getIntResource(R.integer.hide_keyboard)) {
            clearEditFocus();
        }
        else {
            // The code is narrowed to one UTF-16 char and inserted at start, which after any
            // selection removal is the cursor position.
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public KeyInfoProvider getKeyInfoProvider() {
        return keyInfoProvider;
    }

    public void clearEditFocus() {
        if (editText != null) {
            editText.clearFocus();
        }
    }

    /**
     * Press, release, multi-character text and swipe events are ignored.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }


    public static class Padding {
        int left;
        int top;
        int right;
        int bottom;

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }


    /**
     * Each getter may return null.
     */
    public interface KeyInfoProvider {
        @Nullable
        Drawable getIcon(Key key);

        @Nullable
        Float getLabelSize(Key key);

        @Nullable
        Integer getLabelColor(Key key);

        @Nullable
        CharSequence getLabel(Key key);
    }

    public static class DefaultKeyInfoProvider implements KeyInfoProvider {

        @Nullable
        @Override
        public Drawable getIcon(Key key) {
            // Returns the key's preview icon field, not its main icon.
            return key.iconPreview;
        }

        @Nullable
        @Override
        public Float getLabelSize(Key key) {
            // Null size and colour mean this provider supplies no value for them.
            return null;
        }

        @Nullable
        @Override
        public Integer getLabelColor(Key key) {
            return null;
        }

        @Nullable
        @Override
        public CharSequence getLabel(Key key) {
            return key.label;
        }
    }
}
