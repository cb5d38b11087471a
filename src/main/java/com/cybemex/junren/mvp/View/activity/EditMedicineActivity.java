/*
 * Edits the herbal rows of one prescription passed in the launching intent and hands the edited
 * model back as the activity result. Existing rows are first sent to a presenter for current
 * prices. The edit view is then filled from that reply, or from a copy of the original rows if the
 * lookup fails. A global layout listener detects the soft keyboard, shows a popup bar with
 * horizontal search results above it, and shrinks the scroll view so the rows stay visible. Saving
 * checks the rows before returning them, and leaving with changed rows asks first.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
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
import com.cybemex.junren.widget.EditMedicineView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 增加和编辑药方
 */
public class EditMedicineActivity extends BaseActivity implements
    ReturnSaveCallback, DrugsInfoCallback, EditMedicineView.EditHerbCallback {

  @BindView(R.id.title_tv)
  TextView mTitleTv;
  @BindView(R.id.back_iv)
  ImageView mBackIv;
  @BindView(R.id.title_down_total_tv)
  TextView mTitleDownTotalTv;
  @BindView(R.id.ok_tv) TextView mOkTv;
  @BindView(R.id.edit_medicine_view) EditMedicineView mEditMedicineView;
  @BindView(R.id.more_iv) ImageView more_iv;
  @BindView(R.id.root_ll) LinearLayout root_ll;
  @BindView(R.id.scroll_view) ScrollView scroll_view; //软键盘显示后，缩小视图高度后，出现滚动条
  @BindView(R.id.title_rl) RelativeLayout title_rl;
  /**
   * Created on the first keyboard show and reused afterwards; searchRecyclerView and noHerbTv come
   * from its layout, so both stay null until then.
   */
  private PopupWindow keyboardPopup;
  private TextView noHerbTv; // 没有该中药

  /**
   * Its detail list is the baseline isRecipeChanged compares against; only saveRecipe replaces it
   * with the view's rows.
   */
  private WzRecipeModel recipe; // 当前修改或添加的处方
  private String drugTypeName;  // 药品类型名称
  private String hospitalName;  // 医院名称
  private String typeId;      // 类型Id
  private String hospitalId;  // 医院Id

  private SearchHerbPresenter searchPresenter;
  private HerbSearchAdapter herbSearchAdapter;
  private RecipeDetailsPresenter recipePresenter;
  private RecyclerView searchRecyclerView;
  private boolean keyboardShown = false;  //软键盘是否显示
  /**
   * Set back to true each time the keyboard hides, so the scroll view is resized once per keyboard
   * appearance.
   */
  private boolean adjustPending = true;  //是否需要更新界面高度
  /**
   * Display height minus the bottom of the visible frame, recalculated on every layout pass and
   * also read by showSearchState.
   */
  private int keyboardHeight; //软键盘高度
  private ConfirmDialog2 confirmDialog;
  private InputMethodDialog toolsDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_medicine;
  }

  @Override
  protected void initData() {
    // A null model means a new prescription; the extras read here also drive the title, the search
    // scope and the price lookup.
    recipe = (WzRecipeModel) getIntent().getSerializableExtra("wz_recipe_model");
    drugTypeName = getIntent().getStringExtra("drug_type_name");
    hospitalName = getIntent().getStringExtra("hospital_name");
    typeId = getIntent().getStringExtra("type_id");
    hospitalId = getIntent().getStringExtra("hospital_id");
    recipePresenter = new RecipeDetailsPresenter(this);
    // A new prescription gets an empty list so later size checks work; a non-empty existing list
    // is not shown yet, because the price reply fills the view instead.
    if (recipe == null) {
      recipe = new WzRecipeModel();
      recipe.setRecipeDetail(new ArrayList<WzRecipeDetailsModel>());
    } else if (recipe.getRecipeDetail() != null && recipe.getRecipeDetail().size() > 0) {
      showLoading("请稍后...");
      // The reply arrives in onResult on success or onDrugsPriceError on failure, and both dismiss
      // the loading indicator.
      recipePresenter.findDrugsPrice(recipe.getRecipeDetail(), hospitalId, typeId);
    }
    // 搜索药品配置
    searchPresenter = new SearchHerbPresenter(this);
    mEditMedicineView.setSearchContext(searchPresenter, hospitalId, typeId);
    mEditMedicineView.setEditHerbCallBack(this);
    //获取软键盘高度，显示soft_keyboard_top_tool_view并动态调整其高度
    getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener());
  }

  /**
   * 修改价格结果
   */
  @Override
  public void onResult(ReturnModel returnModel) {
    dismissLoading();
    Log.i("EditMedicineActivity", " priceChangeSuccess code: " + returnModel.getCode());
    Log.i("EditMedicineActivity", " priceChangeSuccess message: " + returnModel.getMessage());
    // On success the returned object is parsed as detail rows; the same path handles replies for
    // the initial rows and for template rows.
    if (returnModel.getIssuccess()) {
      List<WzRecipeDetailsModel> wzRecipeDetails = JsonUtils
          .parseList(returnModel.getObject(), WzRecipeDetailsModel.class);
      if (wzRecipeDetails != null && wzRecipeDetails.size() > 0) {
        // The current row views are cleared before the priced rows are added.
        mEditMedicineView.removeAllViews();
        mEditMedicineView.setChildView(wzRecipeDetails);
        //刷新统计数据
        refreshTotal();
      }
    }
    // If the view still returns null after the reply, the original rows are shown unpriced. If the
    // view already holds rows, a failed template lookup leaves them as they are.
    if (mEditMedicineView.getRecipeDetail() == null) {
      onDrugsPriceError(returnModel.getMessage());
    }
  }

  /**
   * 修改价格失败
   */
  @Override
  public void onDrugsPriceError(String failMsg) {
    dismissLoading();
    Log.i("EditMedicineActivity", " priceChangeFail failMsg: " + failMsg);
    // Only fills an empty view, and always from the opening prescription's rows, not from template
    // rows.
    if (mEditMedicineView.getRecipeDetail() == null) {
      // A copy, so edits do not change the rows isRecipeChanged compares against.
      mEditMedicineView.setChildView(JsonUtils.parseList(new Gson().toJson(recipe.getRecipeDetail()),
          WzRecipeDetailsModel.class));
      refreshTotal();
    }
  }

  @Override
  protected void initView() {
    // Null or empty lists are shown directly here; non-empty lists are left for the price reply.
    if (recipe.getRecipeDetail() == null || recipe.getRecipeDetail().size() == 0) {
      mEditMedicineView.setChildView(recipe.getRecipeDetail());
    }
    mTitleTv.setText(drugTypeName + "-" + hospitalName);
    //刷新统计数据
    refreshTotal();
  }

  /**
   * 刷新统计数据
   */
  private void refreshTotal() {
    // Sums weight and weight times unit price over the view's rows, counting a null total or price
    // as zero. Example: rows (10 g, 0.5) and (5 g, null) give a weight of 15 and a cost of 5,
    // shown as "共2味药材15.00克5.00元".
    List<WzRecipeDetailsModel> recipeDetail = mEditMedicineView.getRecipeDetail();
    // 统计
    if (recipeDetail != null && recipeDetail.size() > 0) {
      double drugWeightAll = 0;   //中药总重量
      double drugCostAll = 0;     //中药总价格
      int drugTotalNum = recipeDetail.size();  //中药总味数
      for (WzRecipeDetailsModel item : recipeDetail) {
        BigDecimal total = item.getTotal();
        BigDecimal price = item.getPrice();
        total = (total == null) ? new BigDecimal(0.0) : total;
        price = (price == null) ? new BigDecimal(0.0) : price;
        // Products are added up as doubles, so rounding only happens at the two-decimal format
        // below.
        double money = total.doubleValue() * price.doubleValue();
        drugWeightAll += total.doubleValue();
        drugCostAll += money;
      }
      DecimalFormat format = new DecimalFormat("0.00");
      String drugWeightStr = format.format(drugWeightAll);
      String drugCostStr = format.format(drugCostAll);
      mTitleDownTotalTv.setText(
          drugTypeName + " 共" + drugTotalNum + "味药材" + drugWeightStr + "克" + drugCostStr + "元");
    } else {
      // Null and empty row lists both show the unformatted zero summary.
      mTitleDownTotalTv.setText(drugTypeName + " 共0味药材0克0元");
    }
  }

  /**
   * 验证当前处方数据（药材数量为0、药材缺失）
   *
   * @return true：通过
   */
  private boolean validateRecipe() {
    // Checks the rows in order and stops at the first zero-weight row with a toast. It collects
    // every row with status 2 into one name list joined by "、", which keeps a trailing separator.
    StringBuffer noExistsDrugName = new StringBuffer(); //不存在的中药
    List<WzRecipeDetailsModel> recipeDetails = mEditMedicineView.getRecipeDetail();
    for (int i = 0; i < recipeDetails.size(); i++) {
      // 中药重量为0
      if (recipeDetails.get(i).getTotal().doubleValue() == 0) {
        Toast.makeText(this, recipeDetails.get(i).getDrugsname() + "数量需大于0", Toast.LENGTH_SHORT)
            .show();
        return false;
      }
      // 中药是缺药
      if (recipeDetails.get(i).getStatus() != null
          && recipeDetails.get(i).getStatus() == 2) {
        noExistsDrugName.append(recipeDetails.get(i).getDrugsname() + "、");
      }
    }
    //显示不存在的中药
    if (noExistsDrugName.length() != 0) {
      showMissingDrugDialog(noExistsDrugName.toString());
      return false;
    }
    return true;
  }

  /**
   * 保存当前处方
   */
  private void saveRecipe() {
    // The model is updated only after validation passes. It goes back under the same extra key
    // that initData reads, with RESULT_OK.
    if (validateRecipe()) {
      recipe.setRecipeDetail(mEditMedicineView.getRecipeDetail());
      Intent intent = new Intent();
      intent.putExtra("wz_recipe_model", recipe);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  /**
   * 是否有修改处方
   *
   * @return true 处方有修改
   */
  private boolean isRecipeChanged() {
    // Returns false when both lists are null or empty. Otherwise a size difference, or a different
    // name or weight at any position, counts as a change. Reordered rows count as changed; price,
    // unit or remark edits do not.
    List<WzRecipeDetailsModel> oldDetails = recipe.getRecipeDetail();
    List<WzRecipeDetailsModel> newDetails = mEditMedicineView.getRecipeDetail();
    if (oldDetails != null && oldDetails.size() != 0 || (newDetails != null && newDetails.size() != 0)) {
      // One side is null while the other has rows.
      if (oldDetails == null && newDetails != null
          || oldDetails != null && newDetails == null) {
        return true;
      }
      if (oldDetails.size() != newDetails.size()) {
        return true;
      } else {
        for (int i = 0; i < oldDetails.size(); i++) {
          if (!oldDetails.get(i).getDrugsname().equals(newDetails.get(i).getDrugsname())
              || oldDetails.get(i).getTotal().doubleValue() != newDetails.get(i).getTotal()
              .doubleValue()) {
            return true;
          }
        }
        return false;
      }
    }
    return false;
  }

  /**
   * Called by the edit view on input changes, so the header totals follow every edit.
   */
  @Override
  public void onInputChanged() {
    //刷新统计数据
    refreshTotal();
  }

  /**
   * 加载数据回调
   */
  @Override
  public void onDrugsLoaded(List<DrugsInfoDtoModel> list) {
    // Null and empty results are both passed on as null, the same as onError does.
    if (list != null && list.size() != 0) {
      mEditMedicineView.showSearchResults(list);
    } else {
      mEditMedicineView.showSearchResults(null);
    }
  }

  @Override
  public void onError(String errorMessage) {
    mEditMedicineView.showSearchResults(null);
  }

  @Override
  public void showSearchState(boolean showListState, boolean noHerbsState) {
    if (showListState) {
      searchRecyclerView.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view
          .getLayoutParams();
      layoutParams.height = ScreenUtils.getScreenHeight(this) - keyboardHeight
          - searchRecyclerView.getHeight() - ScreenUtils.getStatusBarHeight(this) - title_rl.getHeight();
      scroll_view.setLayoutParams(layoutParams);
    } else {
      searchRecyclerView.setVisibility(View.GONE);
    }
    // When both states are true, this later assignment wins, so only the no-herb label's height is
    // subtracted.
    if (noHerbsState) {
      noHerbTv.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view
          .getLayoutParams();
      layoutParams.height = ScreenUtils.getScreenHeight(this) - keyboardHeight
          - noHerbTv.getHeight() - ScreenUtils.getStatusBarHeight(this) - title_rl.getHeight();
      scroll_view.setLayoutParams(layoutParams);
    } else {
      noHerbTv.setVisibility(View.GONE);
    }
    // With neither bar visible, only keyboard, status bar and title are subtracted.
    if (!showListState && !noHerbsState) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view
          .getLayoutParams();
      layoutParams.height = ScreenUtils.getScreenHeight(this) - keyboardHeight - ScreenUtils.getStatusBarHeight(this) - title_rl.getHeight();
      scroll_view.setLayoutParams(layoutParams);
    }
  }

  /**
   * Both buttons only close the dialog, so the user stays on the page to replace the listed herbs.
   */
  public void showMissingDrugDialog(String missingNames) {
    confirmDialog = new ConfirmDialog2(EditMedicineActivity.this, R.style.dialog,
        missingNames + "缺药请重新选择", "确定", "取消", new ConfirmDialog2.OnButtonClickListener() {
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
    // The width is set on the dialog window after show(), stretching the dialog to the full screen
    // width.
    android.view.WindowManager.LayoutParams p = confirmDialog.getWindow().getAttributes();
    p.width = ScreenUtils.getScreenWidth(EditMedicineActivity.this);// 宽度
    confirmDialog.getWindow().setAttributes(p);
  }

  /**
   * The first call inflates the toolbar, links its adapter and view to the edit view's search, and
   * builds the popup; later calls only show it. The vertical offset v is the keyboard height,
   * which lifts the popup above the keyboard. showAtLocation does nothing while the popup is
   * already showing, so repeated layout passes do not stack popups.
   */
  private void showKeyboardPopup(int h, int v) {
    if (keyboardPopup != null) {
      keyboardPopup.showAtLocation(root_ll, Gravity.BOTTOM, h, v);
    } else {
      View view = getLayoutInflater().inflate(R.layout.soft_keyboard_top_tool_view, null);
      searchRecyclerView = (RecyclerView) view.findViewById(R.id.keyboard_search_view);
      noHerbTv = (TextView) view.findViewById(R.id.no_herb_tv);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      searchRecyclerView.setLayoutManager(layoutManager);
      herbSearchAdapter = new HerbSearchAdapter(new ArrayList<DrugsInfoDtoModel>());
      mEditMedicineView.bindCommonSearch(herbSearchAdapter, view);
      searchRecyclerView.setAdapter(herbSearchAdapter);
      keyboardPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,true);
      keyboardPopup.setTouchable(true);
      keyboardPopup.setOutsideTouchable(false);
      // The popup does not take focus and is placed relative to the input method, so typing stays
      // in the edit view while the bar floats above the keyboard.
      keyboardPopup.setFocusable(false);
      keyboardPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
      keyboardPopup.showAtLocation(root_ll, Gravity.BOTTOM, h, v);
    }
  }

  public void hideKeyboardPopup() {
    if (keyboardPopup != null) {
      if (keyboardPopup.isShowing())
        keyboardPopup.dismiss();
    }
  }

  /**
   * 显示模板列表
   */
  @Override
  public void onTemplatesClick() {
    // Neither the request code nor the result code is checked in onActivityResult; any returned
    // intent with a "Template" extra is handled.
    Intent intent = new Intent(this, TemplateListActivity.class);
    intent.putExtra("hospital_id", hospitalId);
    startActivityForResult(intent, 66);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (data != null) {
      WzRecipeModeModel template = (WzRecipeModeModel)data.getSerializableExtra("Template");
      if (template != null) {
        List<WzRecipemodeDrugsModel> recipemodeDrugs = template.getRecipemodeDrugs();
        if (recipemodeDrugs != null && recipemodeDrugs.size() > 0) {
          List<WzRecipeDetailsModel> tmpRecipeDetails = new ArrayList<>();  //保存模板详情信息
          for (WzRecipemodeDrugsModel drug : recipemodeDrugs) {
            WzRecipeDetailsModel tmpDetail = new WzRecipeDetailsModel();
            tmpDetail.setDrugsname(drug.getDrugsname());
            tmpDetail.setDrugsid(drug.getDrugsid());
            // Null template weights and prices become zero rows, not nulls, so refreshTotal and
            // validateRecipe see numbers.
            double drugNum = (drug.getDrugsnum() == null ? 0 : drug.getDrugsnum().doubleValue());
            tmpDetail.setTotal(new BigDecimal(drugNum));
            tmpDetail.setUnit(drug.getUnit());
            double drugPrice = (drug.getDrugsprice() == null ? 0 : drug.getDrugsprice().doubleValue());
            tmpDetail.setPrice(new BigDecimal(drugPrice));
            tmpDetail.setRemark(drug.getRemark());
            tmpDetail.setAutograph(drug.getAutograph());
            tmpRecipeDetails.add(tmpDetail);
          }
          // Template rows are priced the same way as the initial rows; a successful reply replaces
          // every current row with them.
          showLoading("请稍后...");
          recipePresenter.findDrugsPrice(tmpRecipeDetails, hospitalId, typeId);
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
      // Leaving without saving sets result code 1. "保存并退出" goes through saveRecipe, so it only
      // finishes if the rows pass validation.
      if (isRecipeChanged()) {
        ConfirmDialog2 dialog = new ConfirmDialog2(EditMedicineActivity.this, R.style.dialog,
            "确认退出吗", "不保存并退出", "保存并退出", new ConfirmDialog2.OnButtonClickListener() {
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
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = ScreenUtils.getScreenWidth(this);// 宽度
        dialog.getWindow().setAttributes(p);
      } else {
        setResult(1);
        finish();
      }

  }

  @SuppressWarnings("unused")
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
        // The dialog is built and sized to the full screen only once; later clicks just update the
        // switch label and show it again.
        if (toolsDialog == null) {
          toolsDialog = new InputMethodDialog(EditMedicineActivity.this, R.style.dialog, new InputMethodDialog.OnToolbarActionListener() {
            @Override
            public void onToggleInputType() {
              mEditMedicineView.toggleInputMode();
            }
          });
          toolsDialog.show();
          toolsDialog.setCanceledOnTouchOutside(true); // sets whether this dialog is canceled when touched outside the window's bounds. If setting to true, the dialog is set to be cancelable if not already set.
          Window dialogWindow = toolsDialog.getWindow();
          android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
          p.width = ScreenUtils.getScreenWidth(this);// 宽度
          p.height = ScreenUtils.getScreenHeight(this);
          dialogWindow.setAttributes(p);	     // 设置生效
        }
        // Input type 1 offers the switch back to the common input method; any other value offers
        // the pinyin-initials keyboard.
        if (mEditMedicineView.getInputType() == 1) {
          toolsDialog.setSwitchText("切换到常用输入法");
        } else {
          toolsDialog.setSwitchText("切换到简拼键盘");
        }
        toolsDialog.show();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // The popup is dismissed before the activity is torn down, so its window does not outlive the
    // activity. The presenters are detached afterwards.
    hideKeyboardPopup();
    super.onDestroy();
    searchPresenter.detachView();
    recipePresenter.detachView();
  }

  /**
   * Uses the visible display frame to infer the keyboard. Example: display 1920, visible bottom
   * 1100, height 820, which is above 1920 / 5 = 384, so the keyboard counts as shown.
   */
  private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public void onGlobalLayout() {
      Rect visibleBounds = new Rect();
      getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
      int rootH = getScreenHeight();
      int rectH = visibleBounds.bottom;
      keyboardHeight = rootH - rectH;
      boolean wasKeyboardShown = keyboardShown;
      if (Math.abs(keyboardHeight) > rootH / 5) {
        keyboardShown = true;
        //软键盘已弹出
        showKeyboardPopup(getScreenWidth() / 2, keyboardHeight);
      } else {
        // Only on the change from shown to hidden is the popup closed and the scroll view given
        // back a full match-parent size.
        if (wasKeyboardShown) {
          hideKeyboardPopup();
          //恢复高度
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
          scroll_view.setLayoutParams(params);
        }
        keyboardShown = false;
        adjustPending = true;
      }
      // setLayoutParams triggers another layout pass, so adjustPending limits the resize to once
      // per keyboard appearance instead of looping on every pass.
      if (keyboardShown && adjustPending) {
        adjustPending = false;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll_view
                .getLayoutParams();
        // searchRecyclerView exists here because showKeyboardPopup ran earlier in this same pass.
        if (searchRecyclerView.getVisibility() == View.VISIBLE) {
          layoutParams.height = getScreenHeight() - keyboardHeight - searchRecyclerView.getHeight() - ScreenUtils.getStatusBarHeight(EditMedicineActivity.this) - title_rl.getHeight();
        } else {
          layoutParams.height = getScreenHeight() - keyboardHeight - ScreenUtils.getStatusBarHeight(EditMedicineActivity.this) - title_rl.getHeight();
        }

        scroll_view.setLayoutParams(layoutParams);
      }
    }

    /**
     * The default display size is used both for keyboard detection and for the scroll view height.
     */
    private int getScreenHeight() {
      return ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
    private int getScreenWidth() {
      return ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
  }
}
