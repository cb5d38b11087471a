package com.cybemex.junren.widget.MyKeyboard;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.widget.EditMedicineNewView;

import java.util.List;

/**
 * The custom keyboard panel at the bottom of the medicine editor. It holds one
 * KeyboardWithSearchView (suggestion list, remark presets and keys) and shows it in a popup at
 * the bottom of the activity window, without taking focus, so the bound EditText keeps it.
 * bind() ties the letter keyboard to the herb name field: the panel shows while that field has
 * focus. showFor() ties the number keyboard to a quantity field and shows the remark presets; the
 * panel hides when that field loses focus.
 */
public class HerbSuggestionPanel {

    private Context context;
    private KeyboardWithSearchView keyboardView;
    private PopupWindow popupWindow;
    private PanelToggleListener toggleListener;

    // The quantity field and remark of the row showFor was last called for.
    private EditText quantityInput;
    private TextView remarkView;
    private RemarkListener remarkListener;
    private EditMedicineNewView.EditHerbCallback editCallback;
    private boolean quickMode;

    public HerbSuggestionPanel(Context context) {
        this.context = context;
        keyboardView = new KeyboardWithSearchView(context);
        keyboardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        keyboardView.setExplainItemClickListener(new KeyboardWithSearchView.ExplainItemListener() {
            @Override
            public void onItemClick(int tag) {
                onRemarkPicked(tag);
            }
        });
        popupWindow = new PopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    /**
     * The whole panel view.
     */
    public View getView() {
        return keyboardView;
    }

    /**
     * The horizontal suggestion list above the keys.
     */
    public RecyclerView getRecyclerView() {
        return keyboardView.getSearchView();
    }

    /**
     * The "no herb found" text.
     */
    public View getEmptyView() {
        return keyboardView.getNoSearchView();
    }

    /**
     * Shows or hides the suggestion list.
     */
    public void setExpanded(boolean expanded) {
        keyboardView.getSearchView().setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void setToggleListener(PanelToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Makes keyboard the input of the input field: the system keyboard stays away from it, and
     * the panel shows (without the remark presets) while it has focus.
     */
    public void bind(final EditText input, final EditTextKeyboard keyboard) {
        input.setShowSoftInputOnFocus(false);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboard.setEditText(input);
                    keyboardView.getBaseKeyboardView().setKeyboard(keyboard);
                    keyboardView.getExplainView().setVisibility(View.GONE);
                    show();
                    if (toggleListener != null) {
                        toggleListener.onToggle(true);
                    }
                } else {
                    hide();
                }
            }
        });
    }

    /**
     * Puts the number keyboard on quantityInput and shows the panel with the remark presets. A
     * preset pick is written to remarkTv and passed to remarkListener, then to
     * cb.onListChanged() when cb is not null. With recipeDetails and a valid index the preset
     * equal to that row's remark is marked. In quick mode a preset pick also closes the panel.
     */
    public void showFor(EditMedicineNewView.EditHerbCallback cb, int index, boolean quickMode,
                        Context context, List<WzRecipeDetailsModel> recipeDetails, TextView remarkTv,
                        final EditText quantityInput, NumberKeyboard numberKeyboard,
                        RemarkListener remarkListener) {
        this.editCallback = cb;
        this.quickMode = quickMode;
        this.remarkView = remarkTv;
        this.remarkListener = remarkListener;
        this.quantityInput = quantityInput;

        quantityInput.setShowSoftInputOnFocus(false);
        quantityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the field of the current row closes the panel; an earlier row losing focus
                // to the current one does not.
                if (!hasFocus && v == HerbSuggestionPanel.this.quantityInput) {
                    hide();
                }
            }
        });
        numberKeyboard.setEditText(quantityInput);
        keyboardView.getBaseKeyboardView().setKeyboard(numberKeyboard);

        String remark = null;
        if (recipeDetails != null && index >= 0 && index < recipeDetails.size()) {
            remark = recipeDetails.get(index).getRemark();
        }
        markRemark(remark);
        keyboardView.getExplainView().setVisibility(View.VISIBLE);
        setExpanded(false);
        keyboardView.getNoSearchView().setVisibility(View.GONE);
        show();
    }

    /**
     * Hides the panel.
     */
    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (toggleListener != null) {
                toggleListener.onToggle(false);
            }
        }
    }

    /**
     * Folds the panel away; the same as hide().
     */
    public void collapse() {
        hide();
    }

    private void show() {
        if (popupWindow.isShowing() || !(context instanceof Activity)) {
            return;
        }
        final View anchor = ((Activity) context).getWindow().getDecorView();
        if (anchor.getWindowToken() != null) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            // Not attached yet (focus given while the screen is built): show once it is.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    if (!popupWindow.isShowing() && anchor.getWindowToken() != null) {
                        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        }
    }

    private TextView explainText(int tag) {
        return (TextView) keyboardView.findViewWithTag(tag);
    }

    /**
     * Selects the preset whose text equals remark and unselects the others.
     */
    private void markRemark(String remark) {
        for (int tag = 1; tag <= 5; tag++) {
            TextView explain = explainText(tag);
            if (explain != null) {
                explain.setSelected(remark != null && remark.equals(explain.getText().toString()));
            }
        }
    }

    private void onRemarkPicked(int tag) {
        TextView explain = explainText(tag);
        if (explain == null) {
            return;
        }
        String text = explain.getText().toString();
        markRemark(text);
        if (remarkView != null) {
            remarkView.setText(text);
        }
        if (remarkListener != null) {
            remarkListener.onRemarkChanged(text);
        }
        if (editCallback != null) {
            editCallback.onListChanged();
        }
        if (quickMode) {
            hide();
        }
    }

    public interface RemarkListener {
        void onRemarkChanged(String remark);
    }

    public interface PanelToggleListener {
        void onToggle(boolean isExpanded);
    }
}
