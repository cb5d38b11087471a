package com.cybemex.junren.widget.MyKeyboard;

import android.content.Context;

import com.cybemex.junren.R;

/**
 * The quantity keyboard: digits, point and delete go into the bound EditText. The done key
 * (R.integer.action_done) reports the text through onCharInput and inserts nothing; the hide key
 * (R.integer.hide_keyboard) calls onDone and then, as for every keyboard, clears the field's
 * focus.
 */
public class NumberKeyboard extends EditTextKeyboard {

    private NumberKeyboardListener listener;

    public NumberKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public void setNumberKeyboardListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleSpecialKey(int primaryCode) {
        if (primaryCode == getIntResource(R.integer.action_done)) {
            if (listener != null) {
                listener.onCharInput(getEditText().getText());
            }
            return true;
        }
        if (primaryCode == getIntResource(R.integer.hide_keyboard)) {
            if (listener != null) {
                listener.onDone();
            }
            // EditTextKeyboard.onKey then clears the focus.
            return false;
        }
        return false;
    }

    public interface NumberKeyboardListener {
        /**
         * The done key was pressed; text is the field's current text.
         */
        void onCharInput(CharSequence text);

        /**
         * The hide key was pressed.
         */
        void onDone();
    }
}
