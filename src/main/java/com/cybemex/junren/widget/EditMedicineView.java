/*
 * Shows a prescription's herbs as item views in a two-column grid, followed by one add-herb input
 * view, and keeps recipeDetails aligned with those children so that child i and list entry i
 * describe the same herb. setChildView must run first: it builds the list, the items and the add
 * view, and wires the name fields, search panel and keyboards; setSearchContext and
 * setEditHerbCallBack supply the presenter and the host callback. Typed names go to the presenter,
 * showSearchResults fills the result list that the pick handlers index into, and a pick is checked
 * for duplicates and DrugRuleCache conflicts before it is inserted where the add view sits.
 * Clicking an item expands it (wider root, delete and count controls, number keyboard panel), and
 * amountWatcher writes each typed quantity into the model, with an overdose dialog above the
 * drug's maximum. onMeasure sizes the view as two columns, and onLayout flows the children row by
 * row, shifting an expanded right-column item left by herbOffset.
 */
package com.cybemex.junren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.HerbSearchAdapter;
import com.cybemex.junren.mvp.Model.DrugsInfoDtoModel;
import com.cybemex.junren.mvp.Model.WzDrugsRuleModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.View.activity.EditMedicineActivity;
import com.cybemex.junren.mvp.presenter.SearchHerbPresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.DensityUtil;
import com.cybemex.junren.utils.DrugRuleCache;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.MyKeyboard.EditTextKeyboard;
import com.cybemex.junren.widget.MyKeyboard.ExplainKeyboard;
import com.cybemex.junren.widget.MyKeyboard.HerbSuggestionPanel;
import com.cybemex.junren.widget.MyKeyboard.NumberKeyboard;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each child is either a herb item tagged 99 or the add view tagged 100, and selectItem uses that
 * tag to decide whether a click expands the child.
 */
public class EditMedicineView extends ViewGroup implements View.OnClickListener{
    //添加药品的输入条目
    private  View addHerbView;
    /**
     * Child index of the expanded item, or -1 for none; it doubles as the recipeDetails index, and
     * onLayout reads its parity.
     */
    private int selectedIndex =  -1;
    /**
     * Previous value of selectedIndex, captured at the start of selectItem so the old item's
     * controls can be collapsed after the new one is set up.
     */
    private int lastSelectedIndex  =-1;
    //被选中的条目
    private View selectedView;
    //保存药方中的每一条药品信息
    private List<WzRecipeDetailsModel> recipeDetails;
    //每个条目比固定显示的view长出的位置
    private int herbOffset = 0;
    //药品输入条目
    private EditText herbNameEt;
    /**
     * Name field for mode 2; it shares the add view with herbNameEt, and toggleInputMode keeps
     * exactly one of the two visible.
     */
    private EditText herbNameCommonEt;
    //常用药物检索控件
    private View commonSearchView;


    //药材检索结果列表适配器
    private HerbSearchAdapter herbSearchAdapter;
    //常用药物检索结果列表的适配器
    private HerbSearchAdapter commonSearchAdapter;
    //药品检索结果列表
    private RecyclerView herbSearchList;

    /**
     * Created once in the constructor and reused for every item; selectItem hands it to
     * keyboardPanel together with that item's quantity field.
     */
    private NumberKeyboard numberKeyboard;

    //药品检索面板
    private HerbSuggestionPanel herbSearchPanel;
    /**
     * 药品条目用量控件的面板
     */
    private HerbSuggestionPanel keyboardPanel;
    /**
     * Letter keyboard bound to herbNameEt through herbSearchPanel in setChildView; its search key
     * only hides the panel.
     */
    private ExplainKeyboard alphaKeyboard;
    //药品输入条目的模式,1：非常用药物检索模式，2：常用药物检索模式
    private int inputType = 1;
    /**
     * Several paths check this for null, but the common-mode text watcher and showSearchResults in
     * mode 2 call it directly, so it must be set before common-mode searching.
     */
    private EditHerbCallback editHerbCallBack;

    /**
     * Flattened results, each drug followed by its alias entries; both adapters' click positions
     * index into this list, so it must match the list last passed to setDrugs.
     */
    private List<DrugsInfoDtoModel> searchResults;
    /**
     * Forwarded unchanged to the presenter with every search; both are set by setSearchContext.
     */
    private String searchKey,clinicId;
    private SearchHerbPresenter herbPresenter;
    /**
     * One watcher is shared by all quantity fields; it always writes to the entry at
     * selectedView's child index, not to the field that fired, so it relies on selectItem having
     * set selectedView.
     */
    private TextWatcher  amountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s)  {
            // The child index equals the recipeDetails index only while the add view is last,
            // which selectItem ensures before a field is enabled.
            int position = indexOfChild(selectedView);
            EditText editText = (EditText) selectedView.findViewById(R.id.herb_quantity_et);
            // An empty field shows the ? hint and stores a total of 0.
            if(s!=null&&!"".equals(s.toString())){
                //将药品的用量信息保存到list中
                if(recipeDetails.get(position).getMaxamount() != null){
                    // Example: with maxamount 30, text 45 opens the overdose dialog, while text 20
                    // clears the signature, unless the item was added against a rule (ifbreakrule
                    // 1) and keeps its signature.
                    int maxamount = recipeDetails.get(position).getMaxamount();
                    //判断药品用量是否超过最大使用量
                    if(Integer.parseInt(s.toString()) > maxamount){
                        showOverdoseDialog(position,selectedView,s.toString());

                    }else{
                        //当没有违反药品规则时才改变签名状态
                        if(recipeDetails.get(position).getIfbreakrule() != 1){
                            recipeDetails.get(position).setAutograph(2);
                            selectedView.findViewById(R.id.sign_tv).setVisibility(GONE);
                        }
                    }
                }
                // The total is stored even when it exceeds the maximum; the dialog then either
                // keeps it by signing or resets the text to the maximum, which runs this watcher
                // again.
                recipeDetails.get(position).setTotal(new BigDecimal(s.toString()));
            }else{
                editText.setHint("?");
                recipeDetails.get(position).setTotal(new BigDecimal(0));
            }
        }
    };

    public EditMedicineView(Context context) {
        this(context,null);
    }

    public EditMedicineView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public EditMedicineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // herbOffset is how far an expanded item grows in width; 26dp is 78px on a density-3
        // screen.
        herbOffset = DensityUtil.dp2px(getContext(),26);

        herbSearchPanel = new HerbSuggestionPanel(getContext());
        keyboardPanel = new HerbSuggestionPanel(getContext());
        // keyboardPanel must exist before this call, because initNumberKeyboard touches its view.
        initNumberKeyboard();
        // Only searchResults is created here; recipeDetails, the add view and the name fields
        // exist only after setChildView.
        searchResults = new ArrayList<>();
        pendingSelect = false;
        pendingSelectCount = 0;
    }

    /**
     * Quantity field of the most recently expanded item; onDone disables it.
     */
    private EditText activeQuantityEt;
    //用于生成条目View
    private View createHerbItem(String name, String dose,String unit, String explain, int sign, int status){

        // Builds one collapsed item whose fixed part is half the screen width minus 5dp, so two
        // items fit per row; the quantity stays disabled until selectItem enables it.
        View herbView = LayoutInflater.from(getContext()).inflate(R.layout.edit_medicine_item,null);
        ViewGroup.LayoutParams params = herbView.findViewById(R.id.herb_item_fixed).getLayoutParams();
        params.width = DensityUtil.getScreenWidth((Activity) getContext())/2 - DensityUtil.dp2px(getContext(),5);
        herbView.findViewById(R.id.herb_item_fixed).setLayoutParams(params);

        TextView signTv = (TextView) herbView.findViewById(R.id.sign_tv);
        // sign 1 shows the signature marker; any other value hides it.
        if(sign == 1){
            signTv.setVisibility(VISIBLE);
        }else{
            signTv.setVisibility(GONE);
        }
        TextView explainTv = (TextView)herbView.findViewById(R.id.explain_tv);
        // status 1 shows the remark, with null shown as empty; any other status shows the red 缺药
        // label instead.
        if(status == 1){
            explainTv.setText(explain==null?"":explain);
        }else{
            explainTv.setTextColor(Color.RED);
            explainTv.setText("缺药");
        }
        TextView nameTv = (TextView) herbView.findViewById(R.id.herb_name_tv);
        nameTv.setText(name);
        TextView unitTv = (TextView) herbView.findViewById(R.id.herb_unit);
        // A null unit is shown as g.
        unitTv.setText(unit==null?"g":unit);
        EditText quantityEt = (EditText) herbView.findViewById(R.id.herb_quantity_et);
        // An empty or null dose shows the ? hint instead of a value.
        if(dose == null || "".equals(dose)){
            quantityEt.setHint("?");
        }else{
            quantityEt.setText(dose);
        }
        quantityEt.setEnabled(false);
        herbView.setOnClickListener(this);
        // Tag 99 marks a herb item; selectItem checks for tag 100 to tell the add view apart.
        herbView.setTag(99);
        return  herbView;
    }
    /**
     * 隐藏控件
     */
    private void clearItemControls(int indexOfItem){
        // -1 means nothing is expanded, so callers can pass selectedIndex directly.
        if(indexOfItem != -1){
            View view = getChildAt(indexOfItem);
            // Undoes the herbOffset widening from selectItem, which also skips the herb at
            // childCount-2 (the one just before the add view), so both checks must stay the same.
            if(indexOfItem != getChildCount()-2){
                ViewGroup.LayoutParams params = view.findViewById(R.id.root_ll).getLayoutParams();
                params.width = view.findViewById(R.id.root_ll).getWidth()-herbOffset;
                view.findViewById(R.id.root_ll).setLayoutParams(params);
            }
            view.findViewById(R.id.delete_herb_iv).setVisibility(GONE);
            view.findViewById(R.id.add_herb_iv).setVisibility(GONE);
            // INVISIBLE rather than GONE keeps the space of the count controls in the item.
            view.findViewById(R.id.count_control_view).setVisibility(INVISIBLE);
        }
    }
    /**
     * 提示药品过量的页面
     * @param position
     * @param itemView
     * @param s
     */
    private void showOverdoseDialog(final int position, final View itemView, final String s) {
        String message = "药材 "+recipeDetails.get(position).getDrugsname() + " " +
                "最大使用量为 " + recipeDetails.get(position).getMaxamount() +
                "g，当前用量已超过最大使用量。您可以修改药材用量，或签名确认继续添加。";
        ConfirmDialog2 dialog = new ConfirmDialog2(getContext(), R.style.dialog,
                message,
                "签名确认", "修改用量", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                // Accepts the overdose: the item is marked signed (autograph 1), the marker is
                // shown and the typed amount is kept.
                itemView.findViewById(R.id.sign_tv).setVisibility(VISIBLE);
                recipeDetails.get(position).setAutograph(1);
                recipeDetails.get(position).setTotal(new BigDecimal(s));
            }

            @Override
            public void onPositive(Dialog dialog) {
                // Replaces the text with the maximum; setText runs amountWatcher again, which now
                // sees a value equal to the maximum, clears the signature unless ifbreakrule is 1,
                // and stores the maximum as the total.
                EditText editText = (EditText) itemView.findViewById(R.id.herb_quantity_et);
                editText.setText(String.valueOf(recipeDetails.get(position).getMaxamount()
                        .toString()));
                editText.setSelection(editText.getText().length());
            }
        },true);
        // Not cancelable, so one of the two buttons always decides the item's state.
        dialog.setCancelable(false);
        dialog.show();
        // The width is set after show(), which makes the dialog span the full screen width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
    }
    //选中条目，展开内容
    private void selectItem(final View itemView){
        // Set first because amountWatcher writes through selectedView.
        selectedView = itemView;
        // The add view may sit mid-list after add_herb_iv was used; moving it back to the end
        // before reading index keeps child indices equal to recipeDetails indices.
        if(indexOfChild(addHerbView) != getChildCount()-1){
            removeView(addHerbView);
            addView(addHerbView);
        }

        final int index = indexOfChild(itemView);
        lastSelectedIndex  = selectedIndex;
        // Runs only for a herb item (tag not 100) that is not already expanded; clicking the
        // expanded item again does nothing, and clicking the add view falls to the else branch.
        if(selectedIndex != index && (Integer) itemView.getTag() != 100){
            final EditText quantityEt = (EditText) itemView.findViewById(R.id.herb_quantity_et);
            final TextView explainTv = (TextView) itemView.findViewById(R.id.explain_tv);
            // Items with status 2 keep 缺药 as their explain text.
            if(recipeDetails.get(index).getStatus() != null && recipeDetails.get(index).getStatus() == 2){
                explainTv.setText("缺药");
            }
            // The number keyboard panel is shown only when a host callback is set.
            if (null != editHerbCallBack) {
                 keyboardPanel.showFor(null,-1,false,null,null,explainTv,quantityEt,numberKeyboard,
                         new HerbSuggestionPanel.RemarkListener() {
                    @Override
                    public void onRemarkChanged(String text) {
                        // The remark reaches the model only for items whose status is not 2; those
                        // items keep showing 缺药.
                        if (recipeDetails.get(index).getStatus() != null
                                && recipeDetails.get(index).getStatus() == 2) {
                            explainTv.setText("缺药");
                        } else {
                            recipeDetails.get(index).setRemark(text);
                        }
                    }
                });
            }

            quantityEt.setEnabled(true);
            quantityEt.requestFocus();
            quantityEt.setSelection(quantityEt.getText().length());
            // Removing before adding keeps a single watcher on the field when the same item is
            // selected again.
            quantityEt.removeTextChangedListener(amountWatcher);
            quantityEt.addTextChangedListener(amountWatcher);
            itemView.findViewById(R.id.decrease_count).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text counts as 0, so decreasing an empty field does nothing.
                    String str = quantityEt.getText()==null||"".equals(quantityEt.getText().toString())?"0":quantityEt.getText().toString();
                    int num = Integer.parseInt(str);
                    // Example: text 5 stores 5, then setText writes 4, and amountWatcher stores 4;
                    // at 0 the step is skipped, so the amount never goes negative.
                    if(num-1>=0){
                        recipeDetails.get(index).setTotal(new BigDecimal(quantityEt.getText().toString()));
                        quantityEt.setText(num - 1 + "");
                        quantityEt.setSelection(quantityEt.getText().length());
                    }
                }
            });
            itemView.findViewById(R.id.increase_count).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = quantityEt.getText()==null||"".equals(quantityEt.getText().toString())?"0":quantityEt.getText().toString();
                    int num = Integer.parseInt(str);
                    // setText runs amountWatcher, including its overdose check, before the
                    // explicit setTotal below.
                    quantityEt.setText((num + 1)+"");
                    recipeDetails.get(index).setTotal(new BigDecimal(quantityEt.getText().toString()));
                    quantityEt.setSelection(quantityEt.getText().length());
                }
            });
            itemView.findViewById(R.id.delete_herb_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses the item and resets both indices before removal, because
                    // removeViewAt shifts the later children; the view and the model are removed
                    // at the same index to stay aligned.
                    quantityEt.setEnabled(false);
                    quantityEt.clearFocus();
                    clearItemControls(index);
                    selectedIndex = -1;
                    lastSelectedIndex = -1;
                    removeViewAt(index);
                    recipeDetails.remove(index);
                    addHerbView.findViewById(R.id.input_herb_name_et).requestFocus();
                }
            });

            // lastSelectedIndex still points at the item that was expanded before this click, so
            // that item is collapsed here.
            if(lastSelectedIndex != -1){
                clearItemControls(lastSelectedIndex);
            }
            itemView.findViewById(R.id.delete_herb_iv).setVisibility(VISIBLE);
            itemView.findViewById(R.id.count_control_view).setVisibility(VISIBLE);
            // Every item except the one just before the add view is widened by herbOffset and gets
            // the add-after icon; onLayout shifts right-column items left so the wider item stays
            // inside the view.
            if(index != getChildCount()-2){
                ViewGroup.LayoutParams params = itemView.findViewById(R.id.root_ll).getLayoutParams();
                params.width = itemView.findViewById(R.id.root_ll).getWidth()+herbOffset;
                itemView.findViewById(R.id.root_ll).setLayoutParams(params);
                itemView.findViewById(R.id.add_herb_iv).setVisibility(VISIBLE);
                itemView.findViewById(R.id.add_herb_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the add view to just after this item, so the next picked herb is
                        // inserted there (the pick handlers insert at the add view's index), then
                        // collapses this item.
                        removeView(addHerbView);
                        addView(addHerbView,index+1);
                        clearItemControls(index);
                        selectedIndex = -1;
                        lastSelectedIndex = -1;
                        addHerbView.findViewById(R.id.input_herb_name_et).requestFocus();
                    }
                });
            }
            // Recorded after the previous item was collapsed through lastSelectedIndex; the
            // keyboard listener uses both values.
            selectedIndex = index;
            activeQuantityEt = quantityEt;
        }else{
            // Tapping the add view while an item is expanded collapses that item.
            if(lastSelectedIndex != -1 && selectedIndex != index){
                clearItemControls(lastSelectedIndex);
                selectedIndex = -1;
                lastSelectedIndex = -1;
            }
        }

        // Clearing the flag here stops onLayout from selecting lastAddedView again when the width
        // change above requests another layout.
        if (pendingSelect) {
            pendingSelect = false;
            pendingSelectCount = 0;
        }
    }

    /**
     * 新添加的药品违反用药规则时弹出提示
     *
     * @param rule
     * @param name
     * @param drug
     */
    private void showRuleViolationDialog(WzDrugsRuleModel rule, String name, final DrugsInfoDtoModel drug) {
        // name comes from getDrugsName, so an alias entry is named by its alias in the message,
        // while the stored item uses the real name in tempName.
        String message = "药材 "+ name + " 违反了 " + rule.getRule() + "。" +
                "您可以修改药材，或签名确认继续添加。";
        ConfirmDialog2 dialog =  new ConfirmDialog2(getContext(), R.style.dialog,
                message,"签名确认", "修改药材",  new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                // Signing adds the herb anyway; the steps match the normal add path in
                // initSearchList except for the signed flags.
                selectedIndex = -1;
                lastSelectedIndex = -1;
                //获取药材的名称
                String tempName;
                if(drug.getTempName() != null && !"".equals(drug.getTempName())){
                    tempName = drug.getTempName();
                }else{
                    tempName = drug.getDrugsName();
                }
                //获取药品的计量单位
                String unit = "g";
                if(drug.getUnit() != null && !"".equals(drug.getUnit())){
                    unit = drug.getUnit();
                }
                // Items added after a rule conflict start signed (sign 1, autograph 1, ifbreakrule
                // 1).
                View herbView = createHerbItem(tempName,"",unit,"",1,
                        drug.getStatus()==null?1:drug.getStatus());
                WzRecipeDetailsModel wz = new WzRecipeDetailsModel();
                wz.setDrugsname(tempName);
                // Drug ids arrive as strings and are parsed to int; duplicates by id were rejected
                // before this dialog opened.
                wz.setDrugsid(Integer.parseInt(drug.getId()));
                wz.setTotal(new BigDecimal(0.0));
                wz.setUnit(unit);
                // The price is formatted to three decimals before becoming a BigDecimal, so 1.2
                // becomes 1.200; a null price stores 0.
                String priceStr = drug.getPrice()==null?"0":new DecimalFormat("0.000").format(drug.getPrice());
                wz.setPrice(new BigDecimal(priceStr));
                wz.setAutograph(1);
                wz.setIfbreakrule(1);
                wz.setMaxamount(drug.getAmount());
                // The model status defaults to 0 for a null status, while the view above treats
                // null as 1.
                wz.setStatus(drug.getStatus()==null?0:drug.getStatus());
                // Inserting at the add view's index keeps list order equal to view order; when the
                // add view is last, that index equals the list size, so add simply appends.
                int index = indexOfChild(addHerbView);
                if(index == getChildCount()-1){
                    recipeDetails.add(wz);
                }else{
                    recipeDetails.add(index,wz);
                }
                // The new item takes the add view's slot, and the add view is appended again at
                // the end.
                removeViewAt(index);
                addView(herbView,index);
                addView(addHerbView);
                // Clears whichever name field is active, while each direct add path clears only
                // its own field.
                if(inputType == 1){
                    herbNameEt.setText("");
                }else{
                    herbNameCommonEt.setText("");
                }
                // pendingSelect makes onLayout select this item once it has been laid out.
                lastAddedView = herbView;
                pendingSelect = true;
                if (null != editHerbCallBack) {
                    editHerbCallBack.onInputChanged();
                }

            }

            // Choosing to change the herb leaves the recipe unchanged.
            @Override
            public void onPositive(Dialog dialog) {

            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    private void searchHerbs(String text) {
        // The query is upper-cased, and inputType is sent as the string 1 or 2; herbPresenter must
        // already be set by setSearchContext.
        String herbName = text.toUpperCase();
        herbPresenter.searchHerbs(herbName,searchKey,clinicId,String.valueOf(inputType));
    }

    /**
     * 返回违反规则的  规则
     *
     * @param id
     * @return
     */
    private WzDrugsRuleModel findConflictingRule(int id) {
        // The first pass keeps only the cached rules that name the new drug id on either side.
        List<WzDrugsRuleModel> wzDrugsRuleModelList = DrugRuleCache.getRules();
        List<WzDrugsRuleModel> wzDrugsRule = new ArrayList<>();
        if (null != wzDrugsRuleModelList) {
            for (WzDrugsRuleModel model : wzDrugsRuleModelList) {
                if (model.getIdone() == id || model.getIdtwo() == id) {
                    wzDrugsRule.add(model);
                }
            }
        }

        // The second pass scans recipe items in order and returns the first kept rule whose pair
        // includes an id already present. Example: with rule (12, 40) and 40 in the recipe, adding
        // 12 returns that rule; with no cached rules or no match it returns null.
        for (WzRecipeDetailsModel wzRecipeDetailsModel : recipeDetails) {
            for (WzDrugsRuleModel drugRule : wzDrugsRule) {
                if (wzRecipeDetailsModel.getDrugsid().intValue() == drugRule.getIdone().intValue()
                        || wzRecipeDetailsModel.getDrugsid().intValue() == drugRule.getIdtwo().intValue()) {
                    return drugRule;
                }
            }
        }
        return null;
    }

    /**
     * 初始化药品用量设置的键盘
     */
    private void initNumberKeyboard(){
        // The listener below acts on selectedIndex and activeQuantityEt, so it always affects
        // whichever item was expanded last.
        numberKeyboard = new NumberKeyboard(getContext(),R.xml.keyboard_number);
        keyboardPanel.getView().setVisibility(VISIBLE);
        numberKeyboard.setNumberKeyboardListener(new NumberKeyboard.NumberKeyboardListener() {
            @Override
            public void onDone() {
                // The hide key (onDone) disables the quantity field. The done key (onCharInput)
                // leaves it enabled, moves focus to the active name field and notifies the
                // callback.
                keyboardPanel.hide();
                // activeQuantityEt is assigned in selectItem when an item expands.
                activeQuantityEt.setEnabled(false);
                clearItemControls(selectedIndex);
                selectedIndex = -1;
                lastSelectedIndex = -1;
            }

            @Override
            public void onCharInput(CharSequence charSequence) {
                keyboardPanel.hide();
                clearItemControls(selectedIndex);
                selectedIndex = -1;
                lastSelectedIndex = -1;
                // Focus goes back to the name field that is visible in the current mode.
                if (inputType == 1) {
                    herbNameEt.requestFocus();
                }else {
                    herbNameCommonEt.requestFocus();
                }
                if (null != editHerbCallBack) {
                    editHerbCallBack.onInputChanged();
                }
            }
        });
        numberKeyboard.setKeyInfoProvider(new EditTextKeyboard.KeyInfoProvider() {
            @Override
            public Drawable getIcon(Keyboard.Key key) {
                // Keys with an iconPreview use it; all other keys get the shared number key
                // background.
                if(key.iconPreview!=null){
                    return key.iconPreview;
                }else{
                    return ContextCompat.getDrawable(getContext(), R.drawable.key_number_bg);
                }
            }

            @Override
            public CharSequence getLabel(Keyboard.Key key) {
                return null;
            }

            @Override
            public Float getLabelSize(Keyboard.Key key) {
                // The done key (code action_done) gets a 20sp white label; other keys use 24sp and
                // return no colour.
                if (key.codes[0] == getContext().getResources().getInteger(R.integer.action_done)) {
                    return spToPx(getContext(),20);
                } else {
                    return spToPx(getContext(),24);
                }
            }

            @Override
            public Integer getLabelColor(Keyboard.Key key) {
                if (key.codes[0] == getContext().getResources().getInteger(R.integer.action_done)) {
                    return 0xffffffff;
                }

                return null;
            }
        });
    }

    /**
     * 初始化药品检索面板
     */
    private void initSearchList(){
        // Results scroll horizontally inside herbSearchPanel.
        herbSearchList = herbSearchPanel.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        herbSearchList.setLayoutManager(linearLayoutManager);

        herbSearchAdapter = new HerbSearchAdapter(new ArrayList<DrugsInfoDtoModel>());
        herbSearchAdapter.setListener(new HerbSearchAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The panel collapses on every pick, including picks that are refused below.
                herbSearchPanel.setExpanded(false);
                final DrugsInfoDtoModel drug = searchResults.get(position);
                //获取药材的名称
                String tempName;
                // Alias entries carry the real name in tempName, so the item is stored under that
                // name; ordinary entries have no tempName and use drugsName.
                if(drug.getTempName() != null && !"".equals(drug.getTempName())){
                    tempName = drug.getTempName();
                }else{
                    tempName = drug.getDrugsName();
                }
                // The duplicate check compares ids, so picking an alias of a herb already present
                // is refused too.
                for(int i = 0;i<recipeDetails.size();i++){
                    if(recipeDetails.get(i).getDrugsid() == Integer.parseInt(drug.getId())){
                        Toast.makeText(getContext(),"该药材已拥有",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                //查询这个药物是否违规规则
                WzDrugsRuleModel wzDrugsRuleModel = findConflictingRule(Integer.parseInt(drug.getId()));
                // When a rule conflicts, adding is left to the dialog's sign button.
                if (null != wzDrugsRuleModel) {
                    //不符合药物使用规则
                    showRuleViolationDialog(wzDrugsRuleModel, drug.getDrugsName(),drug);
                } else {
                    // Both indices are reset before child indices shift with the insertion below.
                    selectedIndex = -1;
                    lastSelectedIndex = -1;
                    //获取药品的计量单位
                    String unit = "g";
                    if(drug.getUnit() != null && !"".equals(drug.getUnit())){
                        unit = drug.getUnit();
                    }
                    // New items start unsigned: sign 2 hides the marker, and autograph and
                    // ifbreakrule are both 2.
                    View herbView = createHerbItem(tempName,"",unit,"",2,
                            drug.getStatus()==null?1:drug.getStatus());
                    WzRecipeDetailsModel wz = new WzRecipeDetailsModel();
                    wz.setDrugsname(tempName);
                    wz.setDrugsid(Integer.parseInt(drug.getId()));
                    wz.setTotal(new BigDecimal(0.0));
                    wz.setUnit(unit);
                    String priceStr = drug.getPrice()==null?"0":new DecimalFormat("0.000").format(drug.getPrice());
                    wz.setPrice(new BigDecimal(priceStr));
                    wz.setAutograph(2);
                    wz.setIfbreakrule(2);
                    // The maximum is set here, so the overdose check in amountWatcher applies to
                    // this item.
                    wz.setMaxamount(drug.getAmount());
                    wz.setStatus(drug.getStatus() != null?drug.getStatus():0);
                    int index = indexOfChild(addHerbView);
                    if(index == getChildCount()-1){
                        recipeDetails.add(wz);
                    }else{
                        recipeDetails.add(index,wz);
                    }

                    removeViewAt(index);
                    addView(herbView,index);
                    addView(addHerbView);
                    // Only herbNameEt is cleared; its watcher then collapses the panel because the
                    // text is empty.
                    herbNameEt.setText("");
                    lastAddedView = herbView;
                    pendingSelect = true;
                    if (null != editHerbCallBack) {
                        editHerbCallBack.onInputChanged();
                    }

                }

            }
        });

        // Stable ids let the RecyclerView keep item identity across setDrugs calls.
        herbSearchAdapter.setHasStableIds(true);
        herbSearchList.setAdapter(herbSearchAdapter);
    }

    /**
     * 将sp转换成像素
     * @param context
     * @param value
     * @return
     */
    public  float spToPx(Context context, float value) {
        // Uses the display's scaled density, so 20sp becomes 60px at a scale of 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context
                .getResources().getDisplayMetrics());
    }

    /**
     * 切换输入模式
     */
    public void  toggleInputMode(){
        // INVISIBLE keeps the hidden field's space, so the add view keeps its size when the mode
        // changes.
        if (inputType == 1) {
            //切换到常用药物输入模式
            inputType = 2;
            herbNameEt.setVisibility(INVISIBLE);
            herbNameCommonEt.setVisibility(VISIBLE);
            herbNameCommonEt.requestFocus();
        } else {
            //切换到非常用药物检索模式
            inputType = 1;
            herbNameEt.setVisibility(VISIBLE);
            // Only the switch back to mode 1 collapses the suggestion panel.
            herbSearchPanel.setExpanded(false);
            herbNameCommonEt.setVisibility(INVISIBLE);
            herbNameEt.requestFocus();
        }
    }

    public void bindCommonSearch(HerbSearchAdapter herbSearchAdapter,View commonView){
        // The host supplies the adapter and view for common-herb results; their clicks index into
        // the same searchResults as the panel list, and this path collapses no panel.
        commonSearchView = commonView;
        commonSearchAdapter =herbSearchAdapter;
        this.commonSearchAdapter.setListener(new HerbSearchAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final DrugsInfoDtoModel drug = searchResults.get(position);
                //获取药材的名称
                String tempName;
                if(drug.getTempName() != null && !"".equals(drug.getTempName())){
                    tempName = drug.getTempName();
                }else{
                    tempName = drug.getDrugsName();
                }
                for(int i = 0;i<recipeDetails.size();i++){
                    if(recipeDetails.get(i).getDrugsid() == Integer.parseInt(drug.getId())){
                        Toast.makeText(getContext(),"该药材已拥有",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                //查询这个药物是否违规规则
                WzDrugsRuleModel wzDrugsRuleModel = findConflictingRule(Integer.parseInt(drug.getId()));
                if (null != wzDrugsRuleModel) {
                    //不符合药物使用规则
                    showRuleViolationDialog(wzDrugsRuleModel, drug.getDrugsName(),drug);
                } else {
                    selectedIndex = -1;
                    lastSelectedIndex = -1;
                    //获取药品的计量单位
                    String unit = "g";
                    if(drug.getUnit() != null && !"".equals(drug.getUnit())){
                        unit = drug.getUnit();
                    }
                    View herbView = createHerbItem(tempName,"",unit,"",2,
                            drug.getStatus()==null?1:drug.getStatus());
                    WzRecipeDetailsModel wz = new WzRecipeDetailsModel();
                    wz.setDrugsname(tempName);
                    wz.setDrugsid(Integer.parseInt(drug.getId()));
                    wz.setTotal(new BigDecimal(0.0));
                    wz.setUnit(unit);
                    String priceStr = drug.getPrice()==null?"0":new DecimalFormat("0.000").format(drug.getPrice());
                    wz.setPrice(new BigDecimal(priceStr));
                    wz.setAutograph(2);
                    wz.setIfbreakrule(2);
                    wz.setMaxamount(drug.getAmount());
                    wz.setStatus(drug.getStatus() != null?drug.getStatus():0);
                    int index = indexOfChild(addHerbView);
                    if(index == getChildCount()-1){
                        recipeDetails.add(wz);
                    }else{
                        recipeDetails.add(index,wz);
                    }

                    removeViewAt(index);
                    addView(herbView,index);
                    addView(addHerbView);
                    // Clears herbNameCommonEt, whose watcher then calls showSearchState(false,
                    // false).
                    herbNameCommonEt.setText("");
                    lastAddedView = herbView;
                    pendingSelect = true;
                    if (null != editHerbCallBack) {
                        editHerbCallBack.onInputChanged();
                    }

                }

            }
        });
    }

    public void setSearchContext(SearchHerbPresenter herbPresenter, String searchKey, String clinicId) {
        // Must be called before any name text changes, because every change runs searchHerbs.
        this.clinicId = clinicId;
        this.herbPresenter = herbPresenter;
        this.searchKey = searchKey;

    }

    public void showSearchResults(List<DrugsInfoDtoModel> drugsInfos) {
        // Cleared before rebuilding, since both adapters read positions from this list.
        searchResults.clear();
        if (null != drugsInfos) {
            // A non-empty list expands herbSearchPanel in both modes; an empty but non-null list
            // neither expands it nor shows the empty view.
            if (drugsInfos.size() > 0) {
                herbSearchPanel.getEmptyView().setVisibility(GONE);
                herbSearchPanel.setExpanded(true);
            }
            for (int i =0 ;i< drugsInfos.size();i++) {
                // Drugs with status 2 are left out together with their aliases.
                if (drugsInfos.get(i).getStatus() == null || drugsInfos.get(i).getStatus() != 2) {
                    searchResults.add(drugsInfos.get(i));
                    // Each non-empty alias becomes its own entry with the same id, price (null
                    // becomes 0.0), amount and unit (empty becomes g), status 1, the alias as
                    // drugsName and the real name as tempName. Example: drug A with aliasOne B and
                    // no other aliases yields A, then B.
                    if (null != drugsInfos.get(i).getAliasOne() && !"".equals(drugsInfos.get(i).getAliasOne())) {
                        DrugsInfoDtoModel model = new DrugsInfoDtoModel();
                        model.setId(drugsInfos.get(i).getId());
                        model.setDrugsName(drugsInfos.get(i).getAliasOne());
                        model.setPrice(drugsInfos.get(i).getPrice()==null?0.0:drugsInfos.get(i).getPrice());
                        model.setStatus(1);
                        model.setAmount(drugsInfos.get(i).getAmount());
                        model.setUnit(drugsInfos.get(i).getUnit()!=null&&!"".equals(drugsInfos.get(i).getUnit())?drugsInfos.get(i).getUnit():"g");
                        model.setTempName(drugsInfos.get(i).getDrugsName());
                        searchResults.add(model);
                    }
                    if (null != drugsInfos.get(i).getAliasTwo() && !"".equals(drugsInfos.get(i).getAliasTwo())) {
                        DrugsInfoDtoModel model = new DrugsInfoDtoModel();
                        model.setId(drugsInfos.get(i).getId());
                        model.setDrugsName(drugsInfos.get(i).getAliasTwo());
                        model.setPrice(drugsInfos.get(i).getPrice()==null?0.0:drugsInfos.get(i).getPrice());
                        model.setAmount(drugsInfos.get(i).getAmount());
                        model.setUnit(drugsInfos.get(i).getUnit()!=null&&!"".equals(drugsInfos.get(i).getUnit())?drugsInfos.get(i).getUnit():"g");
                        model.setStatus(1);
                        model.setTempName(drugsInfos.get(i).getDrugsName());
                        searchResults.add(model);
                    }
                    if (null != drugsInfos.get(i).getAliasThree() && !"".equals(drugsInfos.get(i).getAliasThree())) {
                        DrugsInfoDtoModel model = new DrugsInfoDtoModel();
                        model.setId(drugsInfos.get(i).getId());
                        model.setDrugsName(drugsInfos.get(i).getAliasThree());
                        model.setPrice(drugsInfos.get(i).getPrice()==null?0.0:drugsInfos.get(i).getPrice());
                        model.setAmount(drugsInfos.get(i).getAmount());
                        model.setUnit(drugsInfos.get(i).getUnit()!=null&&!"".equals(drugsInfos.get(i).getUnit())?drugsInfos.get(i).getUnit():"g");
                        model.setStatus(1);
                        model.setTempName(drugsInfos.get(i).getDrugsName());
                        searchResults.add(model);
                    }
                }
            }

            // Mode 1 fills the panel adapter; mode 2 fills the host's common adapter and reports
            // showSearchState(true, false).
            if (inputType == 1) {
                herbSearchAdapter.setDrugs(searchResults);
            } else {
                editHerbCallBack.showSearchState(true,false);
                commonSearchAdapter.setDrugs(searchResults);
            }
            // The panel list scrolls back to its start in both modes.
            herbSearchList.scrollToPosition(0);
        } else {
            // A null list means no results: mode 1 shows the empty view and collapses the panel,
            // and mode 2 reports showSearchState(false, true).
            if (inputType == 1) {
                herbSearchPanel.getEmptyView().setVisibility(VISIBLE);
                herbSearchPanel.setExpanded(false);
            } else {
                editHerbCallBack.showSearchState(false,true);
            }

        }
    }

    public int getInputType() {
        return inputType;
    }

    public List<WzRecipeDetailsModel> getRecipeDetail(){
        // Returns the live list, so any change a caller makes also changes the list this view
        // indexes by child position.
        return recipeDetails;
    }

    public View getViewAdd(){
        return addHerbView;
    }

    @Override
    public void onClick(View v) {
        // Herb items and the add view share this listener; selectItem tells them apart by tag.
        selectItem(v);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount  = getChildCount();
        //当前行已占用的宽度
        int lineWidth = 0;
        //当前行的顶部位置
        int top =0;
        int itemWidth = 0;
        int itemHeight = 0;
        int lineHeight = 0;
        int itemLeft = 0;
        int itemTop = 0;
        int itemRight = 0;
        int itemBottom = 0;

        for(int i=0;i<childCount;i++){
            View child = getChildAt(i);
            //子view测量后的宽高
            itemWidth = child.getMeasuredWidth();
            itemHeight = child.getMeasuredHeight();
            //开始布局
            if(getWidth()-lineWidth >= itemWidth - herbOffset){
                itemTop = top;
                // An odd selectedIndex puts the expanded item in the right column; -1 % 2 is -1 in
                // Java, so nothing shifts when no item is expanded.
                if(selectedIndex%2 == 1){
                    // The expanded item and its left neighbour both move left by herbOffset,
                    // except at the last two children, which are never widened. Example: with
                    // herbOffset 78 and a left width of 500, the right item starts at 500 - 78 =
                    // 422.
                    if(i == (selectedIndex-1) || i == selectedIndex){
                       if(selectedIndex == childCount-2 || selectedIndex == childCount-1){
                           itemLeft = lineWidth;
                       }else {
                           itemLeft = lineWidth - herbOffset;
                       }
                    }else{
                        itemLeft = lineWidth;
                    }
                }else{
                    itemLeft = lineWidth;
                }
                itemBottom = itemTop + itemHeight;
                itemRight = itemLeft + itemWidth;
            }else{
                // A new row starts below the tallest item of the previous row; in the example
                // above, the left neighbour starts here at -78.
                top+=lineHeight;
                itemLeft = 0;
                if(selectedIndex%2 == 1){
                    if(i == (selectedIndex-1) || i == selectedIndex){
                        if(selectedIndex == childCount-2 || selectedIndex == childCount-1){
                            itemLeft = 0;
                        }else{
                            itemLeft = 0 -herbOffset;
                        }
                    }
                }
                lineHeight = 0;
                lineWidth = 0;
                itemTop = top;

                itemBottom = itemTop + itemHeight;
                itemRight = itemLeft + itemWidth;
            }
            // lineWidth counts the full measured width, so the shift above does not change where
            // later items wrap.
            lineWidth += itemWidth;

            //更改当前最大高度
            if(itemHeight > lineHeight){
                lineHeight = itemHeight;
            }
            //设置子View的偏移的位置
            child.layout(itemLeft,itemTop,itemRight,itemBottom);
        }
        // Selecting here, after the children have real positions and sizes, lets selectItem widen
        // the new item from its actual getWidth().
        if (pendingSelect) {
            selectItem(lastAddedView);
        }
    }
    //新添加的条目，布局完成后将其选中
    private View lastAddedView;
    private boolean pendingSelect;
    private int pendingSelectCount;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量子view的大小
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        int autual_w = 0;
        int autual_h = 0;
        int size = getChildCount();
        if(size == 0){
            //如果没有子view，直接设置宽高为0
            setMeasuredDimension(0,0);
        }else{
            // The size comes from child 0 alone: two columns of its width plus 5dp each, and one
            // row of its height per two children.
            View view = getChildAt(0);
            //两列排列
            autual_w = (view.getMeasuredWidth()+ DensityUtil.dp2px(getContext(),5))*2;
            //子view的高
            int height_v = view.getMeasuredHeight();
            // Odd counts round up, so 5 children of height 120 give 3 rows and 360px.
            if(size % 2 == 1){
                autual_h = ((size+1)/2)*height_v;
            }else{
                autual_h = (size/2)*height_v;
            }
            //设置自定义view的宽高
            setMeasuredDimension(autual_w,autual_h);
        }
    }
    /**
     * 直接设置带进来的子view(初始化)
     * @param list
     */
    public void setChildView(List<WzRecipeDetailsModel> list){
        // Starts a new list holding the given models; this must run before any other method reads
        // recipeDetails or the name fields.
        recipeDetails = new ArrayList<>();
        // Pattern 0 shows whole numbers, so a total of 12.0 is shown as 12.
        DecimalFormat format = new DecimalFormat("0");
        if(list!=null&&list.size()!=0){
            recipeDetails.addAll(list);
            for(int i = 0;i<list.size();i++){

                //药物
                BigDecimal doseStr = list.get(i).getTotal()==null?new BigDecimal(0):list.get(i).getTotal();
                // A null autograph is shown unsigned (2), and a null status is shown as 1.
                addView(createHerbItem(list.get(i).getDrugsname(), format.format(doseStr),list.get(i).getUnit(), list.get(i).getRemark(),
                        list.get(i).getAutograph()==null?2:list.get(i).getAutograph(),
                        list.get(i).getStatus() == null?1:list.get(i).getStatus()));
            }
        }
        // The add view gets the same fixed width as the items, so onMeasure's two-column size also
        // fits it.
        addHerbView = LayoutInflater.from(getContext()).inflate(R.layout.add_edit_item,null);
        ViewGroup.LayoutParams params = addHerbView.findViewById(R.id.add_herb_item_fixed).getLayoutParams();
        params.width = DensityUtil.getScreenWidth((Activity) getContext())/2 - DensityUtil.dp2px(getContext(),5);
        addHerbView.findViewById(R.id.add_herb_item_fixed).setLayoutParams(params);
        herbNameEt = (EditText) addHerbView.findViewById(R.id.input_herb_name_et);
        herbNameCommonEt = (EditText) addHerbView.findViewById(R.id.input_herb_name_common_et);
        // Focusing the common field collapses any expanded item and forces the system keyboard
        // open, and losing focus hides it; the context must be an EditMedicineActivity for these
        // casts.
        herbNameCommonEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus&&selectedIndex != -1){
                    clearItemControls(selectedIndex);
                    selectedIndex = -1;
                    lastSelectedIndex = -1;
                }
                if(hasFocus){
                    ((EditMedicineActivity)getContext()).getWindow().setSoftInputMode(WindowManager.
                            LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(herbNameCommonEt, InputMethodManager.SHOW_FORCED);
                }else{
                    ((EditMedicineActivity)getContext()).getWindow().setSoftInputMode(WindowManager.
                            LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(herbNameCommonEt.getWindowToken(),0);
                }
            }
        });

        // In mode 2, each change searches, and clearing the text reports showSearchState(false,
        // false) to the host.
        herbNameCommonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString())) {

                    editHerbCallBack.showSearchState(false,false);

                } else {
                    searchHerbs(s.toString());
                }
            }
        });

        alphaKeyboard = new ExplainKeyboard(getContext(), R.xml.keyboard_abc);

        // herbSearchPanel is bound to herbNameEt together with the letter keyboard.
        herbSearchPanel.bind(herbNameEt, alphaKeyboard);
        // Whenever the panel's toggle is shown, any expanded item collapses.
        herbSearchPanel.setToggleListener(new HerbSuggestionPanel.PanelToggleListener() {
            @Override
            public void onToggle(boolean toggleShown) {
                if (toggleShown) {
                    if (selectedIndex != -1) {
                        clearItemControls(selectedIndex);
                        selectedIndex = -1;
                        lastSelectedIndex = -1;
                    }
                }
            }
        });
        alphaKeyboard.setActionListener(new ExplainKeyboard.SearchListener() {
            @Override
            public void onSearch() {
                herbSearchPanel.hide();
            }
        });
        //初始化药物列表检索列面板
        initSearchList();
        herbNameEt.requestFocus();
        // Each text change sends one search; clearing the text collapses the panel and hides its
        // empty view.
        herbNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString())) {
                    herbSearchPanel.setExpanded(false);
                    herbSearchPanel.getEmptyView().setVisibility(GONE);
                } else {
                    searchHerbs(s.toString());
                }

            }
        });
        // The templates link is passed straight to the host callback.
        addHerbView.findViewById(R.id.templates_classical_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != editHerbCallBack) {
                    editHerbCallBack.onTemplatesClick();
                }
            }
        });
        // Tag 100 makes selectItem treat a tap on the add view as collapse only.
        addHerbView.setOnClickListener(this);
        addHerbView.setTag(100);
        // Added last, so the add view ends the child list.
        addView(addHerbView);
    }

    public void setEditHerbCallBack(EditHerbCallback editHerbCallBack) {
        this.editHerbCallBack = editHerbCallBack;
    }


    /**
     * onInputChanged follows each added herb and the keyboard's done key; showSearchState receives
     * (true, false) for mode-2 results, (false, true) for a null result list, and (false, false)
     * when the common field is emptied.
     */
    public interface EditHerbCallback {
        void onTemplatesClick();
        void onInputChanged();
        void showSearchState(boolean b, boolean b1);
    }
}
