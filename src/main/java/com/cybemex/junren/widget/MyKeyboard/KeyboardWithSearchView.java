/*
 * Compound LinearLayout that inflates a keyboard panel with a hidden EditText, a BaseKeyboardView
 * in a container, a RecyclerView for search results, a no-result TextView and five explain labels.
 * Every constructor runs initView, which looks up these children and wires the five labels to this
 * view's click handler. A click on a label reports that label's number, 1 to 5, through
 * ExplainItemListener. Getters expose the children so callers and subclasses can fill the result
 * list, toggle the explain and no-result views, and attach the keyboard to the EditText.
 */
package com.cybemex.junren.widget.MyKeyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.junren.R;

public class KeyboardWithSearchView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private BaseKeyboardView keyboardView;
    private LinearLayout keyboardContainer;
    private EditText hideEditText;

    private RecyclerView searchView;
    private LinearLayout explainLayout;
    private TextView noSearchView;

    private TextView explainText1, explainText2, explainText3, explainText4, explainText5;
    private ExplainItemListener explainItemListener;

    public KeyboardWithSearchView(Context context) {
        super(context);
        initView(context);
    }

    public KeyboardWithSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KeyboardWithSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KeyboardWithSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated children are added to this layout and the returned
        // view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_keyboard_view, this, true);
        hideEditText = view.findViewById(R.id.hide_edittext);
        keyboardView = view.findViewById(R.id.keyboard_view);
        keyboardContainer = view.findViewById(R.id.keyboard_container);
        searchView = view.findViewById(R.id.keyboard_search_view);
        explainLayout = view.findViewById(R.id.explain_ll);
        noSearchView = view.findViewById(R.id.no_search_herb_tv);

        explainText1 = view.findViewById(R.id.explain_1);
        explainText2 = view.findViewById(R.id.explain_2);
        explainText3 = view.findViewById(R.id.explain_3);
        explainText4 = view.findViewById(R.id.explain_4);
        explainText5 = view.findViewById(R.id.explain_5);

        // Each tag is an Integer naming the label's position; onClick unboxes it and passes it on
        // as the item number.
        explainText1.setTag(1);
        explainText2.setTag(2);
        explainText3.setTag(3);
        explainText4.setTag(4);
        explainText5.setTag(5);
        explainText1.setOnClickListener(this);
        explainText2.setOnClickListener(this);
        explainText3.setOnClickListener(this);
        explainText4.setOnClickListener(this);
        explainText5.setOnClickListener(this);
    }


    /**
     * Protected getters give subclasses access to the keyboard, its container and the EditText
     * without exposing them publicly.
     */
    protected BaseKeyboardView getBaseKeyboardView() {
        return keyboardView;
    }

    protected EditText getEditText() {
        return hideEditText;
    }

    public LinearLayout getExplainView() {
        return explainLayout;
    }

    protected LinearLayout getKeyboardViewContainer() {
        return keyboardContainer;
    }

    public TextView getNoSearchView() {
        return noSearchView;
    }

    public RecyclerView getSearchView() {
        return searchView;
    }


    /**
     * Only the five explain labels register this listener, so the tag reaching it is one of 1 to
     * 5.
     */
    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        // Clicks that arrive before a listener is set are dropped.
        if (explainItemListener != null) {
            explainItemListener.onItemClick(tag);
        }
    }

    /**
     * A later call replaces the previous listener; passing null stops click reports.
     */
    public void setExplainItemClickListener(ExplainItemListener l) {
        this.explainItemListener = l;
    }

    public interface ExplainItemListener {
        void onItemClick(int tag);
    }


}
