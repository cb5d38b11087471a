/*
 * Lets the user edit the herb list of a prescription received under "wz_recipe_model" and returns
 * it on save. initData reads the recipe and ids and creates the price and search presenters. For a
 * non-empty recipe or a picked template, it asks for current prices; onResult then rebuilds
 * EditMedicineNewView from the priced rows and refreshes the total line. A global layout listener
 * watches the soft keyboard: it shows a popup above the keyboard holding the horizontal herb
 * search list, and shrinks the scroll view to the space left. Saving first checks quantities and
 * missing-drug status, and leaving when isRecipeChanged reports a change asks whether to save.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.HerbSearchAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.DrugsInfoDtoModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;
import com.cybemex.junren.mvp.View.callback.DrugsInfoCallback;
import com.cybemex.junren.mvp.View.callback.ReturnSaveCallback;
import com.cybemex.junren.mvp.presenter.RecipeDetailsPresenter;
import com.cybemex.junren.mvp.presenter.SearchHerbPresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.InputMethodDialog;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.EditMedicineNewView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditMedicineNewActivity extends BaseActivity implements
        ReturnSaveCallback,
        DrugsInfoCallback,
        EditMedicineNewView.EditHerbCallback {
    @BindView(R.id.edit_medicine_view)
    EditMedicineNewView mEditMedicineView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_down_total_tv)
    TextView mTitleDownTotalTv;
    @BindView(R.id.ok_tv)
    TextView mOkTv;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    @BindView(R.id.root_ll)
    LinearLayout root_ll;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    /**
     * Recipe received from the caller. Its detail list is the baseline that isRecipeChanged
     * compares against, and saveRecipe overwrites it with the edited rows before returning it.
     */
    private WzRecipeModel recipe;
    private String drugTypeName, hospitalName, typeId, hospitalId;
    //草药查询
    private SearchHerbPresenter drugSearchPresenter;
    //药方数据操作
    private RecipeDetailsPresenter editPresenter;
    //软键盘
    private PopupWindow keyboardPopup;
    /**
     * Pixels between the display height and the bottom of the visible window frame.
     * KeyboardLayoutListener rewrites it on every layout pass, and it is used to size the scroll
     * view.
     */
    private int keyboardHeight;
    private RecyclerView searchRecyclerView;
    /**
     * Keyboard state from the previous layout pass, kept so the popup is dismissed and the scroll
     * view reset only once, on the change from shown to hidden.
     */
    private boolean keyboardShowing = false;
    // 没有匹配草药
    private TextView noHerbView;
    // 搜索草药适配器
    private HerbSearchAdapter herbSearchAdapter;
    private ConfirmDialog2 confirmDialog;//提示更换草药
    /**
     * The popup and its search list are built on the first call only; later calls show the same
     * popup again. The two arguments are the x and y offsets of showAtLocation, so with BOTTOM
     * gravity the y value lifts the popup by the keyboard height.
     */
    private void showKeyboardPopup(int width, int height) {
        if (keyboardPopup != null) {
            keyboardPopup.showAtLocation(root_ll, Gravity.BOTTOM, width, height);
        } else {
            View view = getLayoutInflater().inflate(R.layout.soft_keyboard_top_tool_view, null);
            searchRecyclerView = (RecyclerView) view.findViewById(R.id.keyboard_search_view);
            noHerbView = (TextView) view.findViewById(R.id.no_herb_tv);
            LinearLayoutManager stillLayout = new LinearLayoutManager(this);
            stillLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            searchRecyclerView.setLayoutManager(stillLayout);
            herbSearchAdapter = new HerbSearchAdapter(new ArrayList<DrugsInfoDtoModel>());
            // The edit view receives the adapter and the popup content so it can fill in results
            // and handle picks from the row.
            mEditMedicineView.bindSearchAdapter(herbSearchAdapter, view);
            searchRecyclerView.setAdapter(herbSearchAdapter);
            keyboardPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            keyboardPopup.setTouchable(true);
            keyboardPopup.setOutsideTouchable(false);
            // Not focusable, so the edit field under the popup keeps input focus and the keyboard
            // stays open while the popup is up.
            keyboardPopup.setFocusable(false);
            keyboardPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            keyboardPopup.showAtLocation(root_ll, Gravity.BOTTOM, width, height);
        }
    }
    /**
     * 更新合计
     */
    private void updateTotal() {
        // Each row's total counts as grams. Its cost is price times total divided by the unit
        // coefficient, or price times total when the coefficient is null or zero. Example: total
        // 30, coefficient 10 and price 2 give 3 units and 6 yuan, while the weight sum grows by
        // 30. Null totals and prices count as 0.
        List<WzRecipeDetailsModel> recipeDetail = mEditMedicineView.getRecipeDetail();
        // A null or empty list shows a line of zeros without running the loop.
        if (recipeDetail == null || recipeDetail.size() <= 0) {
            mTitleDownTotalTv.setText(drugTypeName + " 共" + 0 + "味药材" + 0 + "克" + 0 + "元");
            return;
        }
        int medicineTypes = recipeDetail.size();
        double totalWeight = 0;
        double totalValue = 0;
        for (WzRecipeDetailsModel recipeDetails : recipeDetail) {
            BigDecimal total = recipeDetails.getTotal() == null ? new BigDecimal(0) : recipeDetails.getTotal();
            BigDecimal price = recipeDetails.getPrice() == null ? new BigDecimal(0) : recipeDetails.getPrice();
            double num, col;
            if (recipeDetails.getUnitcoefficient() == null || recipeDetails.getUnitcoefficient() == 0) {
                num = total.doubleValue();
                col = price.doubleValue() * num;
            } else {
                num = total.doubleValue() / recipeDetails.getUnitcoefficient();
                col = price.doubleValue() * num;
            }
            totalWeight += total.doubleValue();
            totalValue += col;
        }
        // Both sums are shown with exactly two decimals, so 6 becomes 6.00.
        String formatAmount = new DecimalFormat("0.00").format(totalWeight);
        String formatCost = new DecimalFormat("0.00").format(totalValue);
        mTitleDownTotalTv.setText(drugTypeName + " 共" + medicineTypes + "味药材" + formatAmount + "克" + formatCost + "元");
    }
    /**
     * Returns true only when every row passes. It stops at the first row whose total is 0 or is
     * not a whole multiple of its unit coefficient, showing a toast and returning false. If all
     * quantities pass, rows with status 2 have their names joined with 、 and shown in the
     * missing-drug dialog, which also yields false.
     */
    private boolean checkRecipeDetails() {
        boolean missingDrugsRemoved = false;
        int i = 0;
        StringBuffer sb = new StringBuffer();
        List<WzRecipeDetailsModel> details = mEditMedicineView.getRecipeDetail();
        while (i < details.size()){
            if (details.get(i).getTotal().doubleValue() == 0){
                Toast.makeText(this, details.get(i).getDrugsname() + "数量需大于0", Toast.LENGTH_SHORT).show();
                return missingDrugsRemoved;
            }else if (details.get(i).getUnitcoefficient() != null){
                // Both sides are scaled by 100 before the remainder test. Example: coefficient 2.5
                // with total 10 gives 1000 mod 250 = 0 and passes; total 6 gives 600 mod 250 = 100
                // and fails. A zero coefficient always fails.
                BigDecimal unitcoefficient = BigDecimal.valueOf(details.get(i).getUnitcoefficient()).multiply(new BigDecimal(100));
                BigDecimal mul = BigDecimal.valueOf(details.get(i).getTotal().doubleValue()).multiply(new BigDecimal(100));
                if (unitcoefficient.signum() == 0 || mul.remainder(unitcoefficient).signum() != 0){
                    Toast.makeText(this, details.get(i).getDrugsname() + "数量与规格不符，请重新选择", Toast.LENGTH_SHORT).show();
                    return missingDrugsRemoved;
                }
            }
            if (details.get(i).getStatus() != null && details.get(i).getStatus() == 2){
                sb.append(details.get(i).getDrugsname() + "、");
            }
            i++;
        }
        if (sb.length() != 0){
            showMissingDrugDialog(sb.toString());
        } else {
            missingDrugsRemoved = true;
        }
        return missingDrugsRemoved;
    }
    /**
     * 提示缺药
     * @param title
     */
    public void showMissingDrugDialog(String title){
        // Both buttons only close the dialog, leaving the user on this screen to replace the
        // listed herbs.
        confirmDialog = new ConfirmDialog2(this, R.style.dialog, title + "缺药请重新选择", "确定", "取消",
                new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onNegative(Dialog dialog) {
                        confirmDialog.dismiss();
                    }
                    @Override
                    public void onPositive(Dialog dialog) {
                        confirmDialog.dismiss();
                    }
                });
        confirmDialog.show();
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full screen width.
        lp.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(lp);
    }
    /**
     * 保存处方
     **/
    private void saveRecipe() {
        // Nothing is returned and the screen stays open unless checkRecipeDetails passes.
        if (checkRecipeDetails()){
            recipe.setRecipeDetail(mEditMedicineView.getRecipeDetail());
            Intent returnData = new Intent();
            returnData.putExtra("wz_recipe_model", recipe);
            // -1 equals Activity.RESULT_OK; exits without saving use result code 1 instead.
            setResult(-1, returnData);
            finish();
        }
    }
    /**
     * 处方是否改变
     *
     * @return 改变退出提示, 未改变直接退出
     */
    private boolean isRecipeChanged() {
        // Both lists null or empty count as unchanged, and a null on only one side or different
        // sizes count as changed. With equal non-zero sizes, only the first rows' names and totals
        // are compared.
        List<WzRecipeDetailsModel> orgList = recipe.getRecipeDetail();
        List<WzRecipeDetailsModel> orgNewList = mEditMedicineView.getRecipeDetail();
        if ((orgList == null || orgList.size() == 0) && (orgNewList == null || orgNewList.size() == 0)) {
            return false;
        } else if ((orgList == null && orgNewList != null) || (orgList != null && orgNewList == null)) {
            return true;
        } else if (orgList.size() != orgNewList.size()) {
            return true;
        } else if (0 < orgList.size()) {
            if (!orgList.get(0).getDrugsname().equals(orgNewList.get(0).getDrugsname())
                    || orgList.get(0).getTotal().doubleValue() != orgNewList.get(0).getTotal().doubleValue()) {
                return true;
            }
        }
        return false;
    }
    /**
     * 列表改变
     **/
    @Override
    public void onListChanged() {
        // Called by the edit view when its rows change, keeping the total line in step.
        updateTotal();
    }
    @Override
    public void onResult(ReturnModel model) {
        // Closes the loading dialog opened before each findDrugsPrice call.
        dismissLoading();
        Log.i("EditHerbNewActivity", " priceChangeSuccess code: " + model.getCode());
        Log.i("EditHerbNewActivity", " priceChangeSuccess message: " + model.getMessage());
        if (model.getIssuccess()) {
            // The reply object is parsed as a detail list. On success with at least one row, the
            // view is cleared and redrawn from it; otherwise the current rows stay.
            List<WzRecipeDetailsModel> details = JsonUtils.parseList(model.getObject(), WzRecipeDetailsModel.class);
            if (details != null && details.size() > 0) {
                mEditMedicineView.removeAllViews();
                mEditMedicineView.setChildView(details);
                updateTotal();
            }
        }
    }
    @Override
    public void onDrugsLoaded(List<DrugsInfoDtoModel> list) {
        // An empty result is passed on as null, the same value onError sends.
        if (list == null || list.size() == 0) {
            mEditMedicineView.onSearchResults(null);
        } else {
            mEditMedicineView.onSearchResults(list);
        }
    }
    /**
     * Called with the search outcome to show either the result row or the no-match text, and to
     * fit the scroll view above it. The height is screen height minus keyboard, the shown row,
     * status bar and title bar. Example: 1920 − 800 − 150 − 60 − 120 = 790. When both flags are
     * true, the no-match height is set last and wins.
     */
    @Override
    public void updateResultState(boolean hasResults, boolean noResultsMessage) {
        if (hasResults) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(this) - keyboardHeight - searchRecyclerView.getHeight() - ScreenUtils.getStatusBarHeight(this) - title_rl.getHeight();
            scroll_view.setLayoutParams(layoutParams);
        } else {
            searchRecyclerView.setVisibility(View.GONE);
        }
        if (noResultsMessage) {
            noHerbView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(this) - keyboardHeight - noHerbView.getHeight() - ScreenUtils.getStatusBarHeight(this) - title_rl.getHeight();
            scroll_view.setLayoutParams(layoutParams);
        } else {
            noHerbView.setVisibility(View.GONE);
        }
        if (!hasResults && !noResultsMessage) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(this) - keyboardHeight - ScreenUtils.getStatusBarHeight(this) - title_rl.getHeight();
            scroll_view.setLayoutParams(layoutParams);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_medicine_new;
    }
    /**
     * A failed search is shown the same way as an empty one.
     */
    @Override
    public void onError(String failMsg) {
        mEditMedicineView.onSearchResults(null);
    }
    /**
     * A missing recipe is replaced by an empty one, so later code never sees null. A recipe with
     * rows starts a price lookup under a loading dialog.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        recipe = (WzRecipeModel) intent.getSerializableExtra("wz_recipe_model");
        drugTypeName = intent.getStringExtra("drug_type_name");
        hospitalName = intent.getStringExtra("hospital_name");
        typeId = intent.getStringExtra("type_id");
        hospitalId = intent.getStringExtra("hospital_id");
        editPresenter = new RecipeDetailsPresenter(this);
        if (recipe == null) {
            recipe = new WzRecipeModel();
            recipe.setRecipeDetail(new ArrayList<WzRecipeDetailsModel>());
        } else {
            if (recipe.getRecipeDetail() != null && recipe.getRecipeDetail().size() > 0){
                //保存草药价格
                showLoading("请稍后...");
                editPresenter.findDrugsPrice(recipe.getRecipeDetail(), hospitalId, typeId);
            }
        }
        drugSearchPresenter = new SearchHerbPresenter(this);
        // The edit view runs herb searches itself through this presenter, scoped to the hospital
        // and drug type.
        mEditMedicineView.setSearchParams(drugSearchPresenter, hospitalId, typeId, drugTypeName);
        mEditMedicineView.setEditHerbCallBack(this);
        final KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();
        // Registered on the decor view so every layout pass, including keyboard show and hide,
        // reaches the listener.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }
    @Override
    public void onDrugsPriceError(String failMsg) {
        // Only the loading dialog is closed; the rows are left as they are.
        dismissLoading();
        Log.i("EditHerbNewActivity", " priceChangeFail failMsg: " + failMsg);
    }
    @Override
    protected void initView() {
        // A non-empty recipe is not drawn here. It is drawn by onResult once findDrugsPrice
        // returns the details. This relies on initData having set recipe already.
        if (recipe.getRecipeDetail() == null || recipe.getRecipeDetail().size() == 0) {
            mEditMedicineView.setChildView(recipe.getRecipeDetail());
        }
        // The title reads the drug type name, a dash, then the hospital name.
        mTitleTv.setText(drugTypeName + "-" + hospitalName);
        updateTotal();
    }
    @Override
    public void onTemplatesClicked() {
        // onActivityResult does not check request code 66; it reacts to any result carrying a
        // Template extra.
        Intent intent = new Intent(this, TemplateListActivity.class);
        intent.putExtra("hospital_id", hospitalId);
        startActivityForResult(intent, 66);
    }
    public void dismissKeyboardPopup() {
        if (keyboardPopup != null && keyboardPopup.isShowing()) {
            keyboardPopup.dismiss();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Template rows become detail rows, with a null dose or price set to 0. They are then
            // sent through the same price lookup, so onResult replaces every current row with the
            // template's.
            WzRecipeModeModel returnData = (WzRecipeModeModel) data.getSerializableExtra("Template");
            if (returnData != null) {
                List<WzRecipemodeDrugsModel> details = returnData.getRecipemodeDrugs();
                if (details != null && details.size() > 0) {
                    List<WzRecipeDetailsModel> list = new ArrayList<>();
                    for (WzRecipemodeDrugsModel detail : details) {
                        WzRecipeDetailsModel model = new WzRecipeDetailsModel();
                        model.setDrugsname(detail.getDrugsname());
                        model.setDrugsid(detail.getDrugsid());
                        double dose = detail.getDrugsnum() == null ? 0 : detail.getDrugsnum().doubleValue();
                        model.setTotal(new BigDecimal(dose));
                        model.setUnit(detail.getUnit());
                        double price = detail.getDrugsprice() == null ? 0 : detail.getDrugsprice().doubleValue();
                        model.setPrice(new BigDecimal(price));
                        model.setRemark(detail.getRemark());
                        model.setAutograph(detail.getAutograph());
                        list.add(model);
                    }
                    showLoading("请稍后...");
                    editPresenter.findDrugsPrice(list, hospitalId, typeId);
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The no-save button sets result code 1 and closes. The save button runs saveRecipe, which
        // keeps the screen open if validation fails.
        if (isRecipeChanged()) {
            ConfirmDialog2 dialog = new ConfirmDialog2(this, R.style.dialog, "确认退出吗", "不保存并退出",
                    "保存并退出", new ConfirmDialog2.OnButtonClickListener() {
                @Override
                public void onNegative(Dialog dialog) {
                    setResult(1);
                    finish();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    saveRecipe();
                }
            });
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(this);
            window.setAttributes(lp);
        } else {
            setResult(1);
            finish();
        }
    }
    /**
     * 按键事件
     **/
    private InputMethodDialog moreDialog;
    /**
     * Receives taps from the back, confirm and more buttons through the view binding.
     */
    @OnClick({R.id.back_iv, R.id.ok_tv, R.id.more_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.ok_tv:
                saveRecipe();
                break;
            case R.id.more_iv:
                // 更多工具面板
                if (moreDialog == null) {
                    // The tools dialog is built on the first tap, sized to the full screen and
                    // closable by an outside tap, then reused on later taps.
                    moreDialog = new InputMethodDialog(this, R.style.dialog, new InputMethodDialog.OnToolbarActionListener() {
                        @Override
                        public void onToggleInputType() {
                            mEditMedicineView.toggleInputType();
                        }
                    });
                    moreDialog.show();
                    moreDialog.setCanceledOnTouchOutside(true);
                    Window window = moreDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = ScreenUtils.getScreenWidth(this);
                    lp.height = ScreenUtils.getScreenHeight(this);
                    window.setAttributes(lp);
                }
                // The switch label is refreshed on every tap. Input type 1 offers a switch back to
                // the normal keyboard; any other value offers the quick-spelling keyboard.
                if (mEditMedicineView.getInputType() == 1) {
                    moreDialog.setSwitchText("切换到常用输入法");
                } else {
                    moreDialog.setSwitchText("切换到简拼键盘");
                }
                moreDialog.show();
                break;
        }

    }
    @Override
    protected void onDestroy() {
        // The popup is closed before the activity window goes away, then both presenters are
        // detached.
        dismissKeyboardPopup();
        super.onDestroy();
        drugSearchPresenter.detachView();
        editPresenter.detachView();
    }
    // 监听系统软键盘
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private int getScreenHeight() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }
        private int getScreenWidth() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
        @Override
        public void onGlobalLayout() {
            // Keyboard height is the display height minus the bottom of the visible frame, and a
            // gap over one eighth of the display counts as a shown keyboard. Example: display 1920
            // with visible bottom 1100 gives 820, which is above 240, so the popup is shown.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getScreenHeight();
            keyboardHeight = screenHeight - r.bottom;
            boolean lastKeyboardShowing = keyboardShowing;
            if (Math.abs(keyboardHeight) > screenHeight / 8) {
                keyboardShowing = true;
                showKeyboardPopup(getScreenWidth() / 2, keyboardHeight);
            } else {
                if (lastKeyboardShowing) {
                    dismissKeyboardPopup();

                    // On the change to hidden, the scroll view gets fresh full-size params,
                    // undoing the shrinking.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    scroll_view.setLayoutParams(layoutParams);
                }
                keyboardShowing = false;
            }

            // While the keyboard shows, the scroll view is fitted above it and above the search
            // row when that row is visible. Params are set only when the height changes, because
            // setting them requests another layout pass that calls this listener again.
            if (keyboardShowing) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view.getLayoutParams();
                int layoutHeight;
                if (searchRecyclerView.getVisibility() == View.VISIBLE) {
                    layoutHeight = getScreenHeight() - keyboardHeight - searchRecyclerView.getHeight() - ScreenUtils.getStatusBarHeight(EditMedicineNewActivity.this) - title_rl.getHeight();
                } else {
                    layoutHeight = getScreenHeight() - keyboardHeight - ScreenUtils.getStatusBarHeight(EditMedicineNewActivity.this) - title_rl.getHeight();
                }
                if (layoutHeight != layoutParams.height) {
                    layoutParams.height = layoutHeight;
                    scroll_view.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
