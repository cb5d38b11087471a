/*
 * Builds an editable herb prescription list as a custom ViewGroup: one inflated row per
 * WzRecipeDetailsModel, stacked top to bottom, followed by a single add row that holds the two
 * herb-name search inputs. setChildView must run first, because it creates the backing list, the
 * add row and both inputs. setSearchParams, setEditHerbCallBack and bindSearchAdapter supply the
 * presenter, host callbacks and second adapter that later steps use. Typing a name calls search,
 * results arrive through onSearchResults, and tapping a result runs a duplicate check and a rule
 * check before a row and its model are inserted together just above the add row. Tapping a row
 * puts it into edit mode through selectItem, where the number keyboard, the plus and minus buttons
 * and one shared TextWatcher change its dosage, and the dosage limits can raise dialogs.
 */
package com.cybemex.junren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.HerbSearchAdapter;
import com.cybemex.junren.mvp.Model.DrugsInfoDtoModel;
import com.cybemex.junren.mvp.Model.WzDrugsRuleModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.View.activity.EditMedicineNewActivity;
import com.cybemex.junren.mvp.presenter.SearchHerbPresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.DensityUtil;
import com.cybemex.junren.utils.DrugRuleCache;
import com.cybemex.junren.utils.DrugWarningDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.MyKeyboard.EditTextKeyboard;
import com.cybemex.junren.widget.MyKeyboard.ExplainKeyboard;
import com.cybemex.junren.widget.MyKeyboard.HerbSuggestionPanel;
import com.cybemex.junren.widget.MyKeyboard.NumberKeyboard;
import com.hyphenate.easeui.utils.BaseDataCastUtil;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Child i shows recipeDetails.get(i) for every child except the last, which is the add row with
 * tag 100; herb rows carry tag 99. Every insert and delete below changes the view list and
 * recipeDetails at the same index so the two stay aligned, and refreshItemNumbers relies on the
 * add row staying last.
 */
public class EditMedicineNewView extends ViewGroup implements View.OnClickListener {
    private View addItemView;
    private EditText nameInput;
    private EditText commonNameInput;
    private NumberKeyboard numberKeyboard;
    private ExplainKeyboard alphaKeyboard;
    private List<WzRecipeDetailsModel> recipeDetails;
    private RecyclerView herbRecyclerView;
    private HerbSearchAdapter searchAdapter;
    private HerbSearchAdapter commonSearchAdapter;
    private SearchHerbPresenter searchPresenter;
    private String searchScope;
    private View lastAddedView;
    private EditText lastQuantityInput;
    private EditHerbCallback editCallback;
    private String sourceId;
    private String dosageForm;
    private View currentItemView;
    private View anchorView;
    /**
     * Child index of the row currently in edit mode, or -1 when no row is. resetItemStyle ignores
     * -1, so callers may pass this value without checking it.
     */
    private int focusedIndex = -1;
    /**
     * Index that was in edit mode before the latest selectItem call; selectItem uses it to restore
     * that row's display style. -1 means none.
     */
    private int previousFocusedIndex = -1;
    private int itemSpacing = 0;
    /**
     * 1 selects the nameInput path, with the in-view suggestion panel and searchAdapter. Any other
     * value selects the commonNameInput path, which reports through editCallback and fills
     * commonSearchAdapter. The value is saved under "input_type" and is also sent to the presenter
     * as text.
     */
    private int inputType = 1;
    /**
     * Loaded from preferences in setChildView; 0 turns off the generic dosage warning in
     * quantityWatcher.
     */
    private int warningDosage = 0;
    /**
     * Passed through to HerbSuggestionPanel.showFor for each row that selectItem puts into edit
     * mode.
     */
    private boolean quickMode = false;
    /**
     * One watcher instance moves between quantity inputs: selectItem detaches it from the previous
     * row and attaches it to the new one. Because of that it reads currentItemView rather than the
     * input that raised the event.
     */
    private TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The index is looked up on every change, so a row that moved up after a deletion
            // still maps to its current entry in recipeDetails.
            int index = indexOfChild(currentItemView);
            final EditText quantityInput = currentItemView.findViewById(R.id.herb_quantity_new_et);
            // Clearing the field zeroes the model total and shows "?" as the hint, the same way
            // createItemView renders a row with no dosage.
            if (s == null || "".equals(s.toString())) {
                quantityInput.setHint("?");
                recipeDetails.get(index).setTotal(new BigDecimal(0));
            } else {
                // When the herb has its own maximum, only that limit is checked; the generic
                // warningDosage check below runs just for herbs without one.
                if (recipeDetails.get(index).getMaxamount() != null) {
                    int maxdosage = recipeDetails.get(index).getMaxamount();
                    // For example, an input of 45 against a maximum of 30 opens the maximum-dosage
                    // dialog. The total is still stored as 45 further down, and the dialog then
                    // either rewrites the text to 30 or marks the row as signed.
                    if (BaseDataCastUtil.stringToInt(s.toString()) > maxdosage) {
                        showMaxDosageDialog(index, currentItemView, s.toString());
                    } else if (recipeDetails.get(index).getIfbreakrule() == null || recipeDetails.get(index).getIfbreakrule() != 1) {
                        recipeDetails.get(index).setAutograph(2);
                        currentItemView.findViewById(R.id.sign_tv).setVisibility(INVISIBLE);
                    }
                } else if ("内服饮片".equals(dosageForm) || "颗粒剂".equals(dosageForm)) {
                    if (warningDosage != 0 && BaseDataCastUtil.stringToInt(s.toString()) > warningDosage) {
                        showWarningDialog(index);
                    }
                }
                // The total follows every non-empty edit, including values that have just opened a
                // dialog. Double.valueOf also accepts decimal text such as "7.5", which the plus
                // and minus buttons can write.
                recipeDetails.get(index).setTotal(new BigDecimal(Double.valueOf(s.toString())));
            }
        }
    };
    /**
     * Panel bound to nameInput and the letter keyboard; its RecyclerView lists the search hits for
     * input type 1.
     */
    private HerbSuggestionPanel searchPanel;
    /**
     * Panel shown for the row in edit mode; selectItem hands it that row's remark and quantity
     * views together with the number keyboard.
     */
    private HerbSuggestionPanel commonSearchPanel;
    /**
     * Result list filled by onSearchResults. Both result click handlers read from it by adapter
     * position, so it has to match what the adapters were last given.
     */
    private List<DrugsInfoDtoModel> searchResults;
    /**
     * Set after a row is inserted so that the next onLayout selects lastAddedView; selectItem
     * clears it again.
     */
    private boolean needsScroll;

    public EditMedicineNewView(Context context) {
        this(context, null);
    }

    public EditMedicineNewView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both suggestion panels are built before initKeyboard runs, because initKeyboard touches
     * commonSearchPanel's view. No rows or inputs exist yet at this point; setChildView creates
     * them.
     */
    public EditMedicineNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.itemSpacing = DensityUtil.dp2px(getContext(), 26);
        this.searchPanel = new HerbSuggestionPanel(getContext());
        this.commonSearchPanel = new HerbSuggestionPanel(getContext());
        this.initKeyboard();
        this.searchResults = new ArrayList();
        this.needsScroll = false;
    }

    /**
     * Inflates one herb row in its idle display state. The quantity field starts disabled, and
     * only selectItem enables it. Clicks on the row go to this view's onClick. The context is cast
     * to Activity to read the screen width, so this view must be hosted in an Activity.
     */
    private View createItemView(String herbName, String herbCount, String unit, String remark, int autograph, int herbstatus, Double unitcoefficient) {
        View createView = LayoutInflater.from(this.getContext()).inflate(R.layout.edit_drugs_item, (ViewGroup) null);
        LayoutParams layoutParams = createView.findViewById(R.id.item_content_ll).getLayoutParams();
        // Each row's content is forced to the full screen width, matching the width onLayout gives
        // every child.
        layoutParams.width = DensityUtil.getScreenWidth((Activity) this.getContext());
        createView.findViewById(R.id.item_content_ll).setLayoutParams(layoutParams);
        ((TextView) createView.findViewById(R.id.plus_sign_tv)).setVisibility(INVISIBLE);
        ((TextView) createView.findViewById(R.id.minus_tv)).setVisibility(INVISIBLE);
        TextView signTv = (TextView) createView.findViewById(R.id.sign_tv);
        if (autograph == 1) {
            signTv.setVisibility(VISIBLE);
        } else {
            signTv.setVisibility(INVISIBLE);
        }
        ((TextView) createView.findViewById(R.id.remark_new_tv)).setText(remark);
        ((ImageView) createView.findViewById(R.id.delete_iv)).setVisibility(INVISIBLE);
        ((TextView) createView.findViewById(R.id.herb_name_tv)).setText(herbName);
        TextView unitTv = (TextView) createView.findViewById(R.id.herb_unit_tv);
        unitTv.setText(unit == null ? "g" : unit);
        unitTv.setVisibility(VISIBLE);
        TextView specTv = (TextView) createView.findViewById(R.id.spec);
        // A missing or zero coefficient counts as 1.0, meaning no pack size, and then the spec
        // label stays hidden. A coefficient of 2.5, for example, shows "(规:2.5)".
        Double spec = unitcoefficient == null || unitcoefficient.doubleValue() == 0.0 ? 1.0 : unitcoefficient.doubleValue();
        if (spec == 1.0 || spec == 0.0) {
            specTv.setVisibility(GONE);
        } else {
            specTv.setText("(规:" + spec + ")");
            specTv.setVisibility(VISIBLE);
        }

        TextView lackflag = (TextView) createView.findViewById(R.id.lack_flag_tv);
        // Callers pass either null for a new row or a "0.00"-formatted number from setChildView.
        Double dosage = herbCount == null ? 0.00 : Double.valueOf(herbCount);
        if (!TextUtils.isEmpty(herbCount)) {
            //用量不是规格的整数倍时显示“规”标识
            Double data = dosage * 100;
            // Both sides are scaled by 100 before taking the remainder, so specs with two decimals
            // compare as whole hundredths. Dosage 10 with spec 3 gives 1000 % 300 = 100, so the
            // flag shows "规". Dosage 9 gives 0, and the herb status decides instead.
            Double span = data % (spec * 100);
            if (span != 0.0) {
                lackflag.setText("规");
                lackflag.setVisibility(VISIBLE);
            } else {
                // Status 1 hides the flag. Any other status shows it, without setting its text
                // here.
                if (herbstatus == 1) {
                    lackflag.setVisibility(INVISIBLE);
                } else {
                    lackflag.setVisibility(VISIBLE);
                }
            }

        } else {
            if (herbstatus == 1) {
                lackflag.setVisibility(INVISIBLE);
            } else {
                lackflag.setVisibility(VISIBLE);
            }
        }
        EditText countEt = (EditText) createView.findViewById(R.id.herb_quantity_new_et);
        if (herbCount != null && !"".equals(herbCount)) {
            countEt.setText(herbCount);
        } else {
            countEt.setHint("?");
        }
        // The field stays disabled until selectItem enables it for the row in edit mode.
        countEt.setEnabled(false);
        createView.setOnClickListener(this);
        // Tag 99 marks a herb row; selectItem treats tag 100 as the add row and returns early for
        // it.
        createView.setTag(99);
        return createView;
    }

    /**
     * Returns the next multiple of the unit strictly above the dosage. With unit 2.5, dosage 6
     * gives (2 + 1) * 2.5 = 7.5, and dosage 7.5 gives (3 + 1) * 2.5 = 10.0, because the truncating
     * intValue makes an exact multiple step up by a full unit. The plus button calls this only
     * when the unit is above zero.
     */
    public static Double roundUpToUnit(Double unitcoefficient, Double dosage) {
        return (Double) ((double) (Double.valueOf(dosage / unitcoefficient).intValue() + 1) * unitcoefficient);
    }

    /**
     * Returns a row to display style: number and unit visible, edit buttons hidden. It does not
     * disable the quantity input; selectItem and onDone do that separately.
     */
    private void resetItemStyle(int itemIndex) {
        if (itemIndex != -1) {
            View itemView = this.getChildAt(itemIndex);
            itemView.findViewById(R.id.count_tv).setVisibility(VISIBLE);
            itemView.findViewById(R.id.herb_unit_tv).setVisibility(VISIBLE);
            itemView.findViewById(R.id.delete_iv).setVisibility(INVISIBLE);
            itemView.findViewById(R.id.plus_sign_tv).setVisibility(INVISIBLE);
            itemView.findViewById(R.id.minus_tv).setVisibility(INVISIBLE);
        }
    }

    /**
     * Asks how to handle a dosage above the herb's maximum. setCancelable(false) stops the back
     * key and outside taps from dismissing it. The window width is stretched to the screen after
     * show().
     */
    private void showMaxDosageDialog(final int index, final View herbView, String str) {
        String message = "药材 " + recipeDetails.get(index).getDrugsname() + " 最大使用量为 " + recipeDetails.get(index).getMaxamount() + "g，当前用量已超过最大使用量。您可以修改药材用量，或签名确认继续添加。";
        ConfirmDialog2 dialog = new ConfirmDialog2(getContext(), R.style.dialog, message, "签名确认", "修改用量", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onPositive(Dialog dialog) {
                // Writing the maximum back re-enters quantityWatcher. That value is now within the
                // limit, so the watcher withdraws the signature unless ifbreakrule is 1.
                final EditText quantityInput = herbView.findViewById(R.id.herb_quantity_new_et);
                quantityInput.setText(String.valueOf(recipeDetails.get(index).getMaxamount().toString()));
                quantityInput.setSelection(quantityInput.getText().toString().length());
            }

            @Override
            public void onNegative(Dialog dialog) {
                // Accepting the excess marks the row as signed (autograph 1) and stores the
                // entered value as its total.
                herbView.findViewById(R.id.sign_tv).setVisibility(VISIBLE);
                recipeDetails.get(index).setAutograph(1);
                recipeDetails.get(index).setTotal(new BigDecimal(str));
            }
        }, true);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    /**
     * For a herb row, puts the row into edit mode. For the add row, it only closes the row panel
     * and restores the previously edited row. Selecting the row that is already in edit mode
     * changes nothing beyond the preference write and the index copy. onLayout also calls this to
     * select a newly inserted row.
     */
    private void selectItem(View itemView) {
        // Resets the "isdelete" preference that the delete button sets to true.
        SharedPreferencesUtil.putBoolean("isdelete", false, getContext());
        final int index = this.indexOfChild(itemView);
        this.previousFocusedIndex = this.focusedIndex;
        // The cast needs a tag on every child; createItemView sets 99 and setChildView sets 100.
        if ((int) itemView.getTag() == 100) {
            this.commonSearchPanel.hide();
            // focusedIndex never holds the add row's index, so tapping the add row while a row is
            // edited resets that row's style and clears both indexes.
            if (this.previousFocusedIndex != -1 && this.focusedIndex != index) {
                this.resetItemStyle(this.previousFocusedIndex);
                this.focusedIndex = -1;
                this.previousFocusedIndex = -1;
            }

            return;
        }

        if (this.focusedIndex != index) {
            // The previous row loses the shared watcher and is disabled before the new row takes
            // over, so a single edit never updates two rows.
            if (this.lastQuantityInput != null) {
                this.lastQuantityInput.removeTextChangedListener(this.quantityWatcher);
                this.lastQuantityInput.setEnabled(false);
            }
            this.currentItemView = itemView;
            final EditText quantityInput = (EditText) itemView.findViewById(R.id.herb_quantity_new_et);
            TextView remarkTv = (TextView) itemView.findViewById(R.id.remark_new_tv);
            // The two calls differ only in passing editCallback or null to the panel.
            if (this.editCallback != null) {
                this.commonSearchPanel.showFor(this.editCallback, index, this.quickMode, this.getContext(), this.recipeDetails, remarkTv, quantityInput, this.numberKeyboard, new HerbSuggestionPanel.RemarkListener() {
                    @Override
                    public void onRemarkChanged(String remark) {
                        // The size check skips remarks whose captured index no longer exists after
                        // a deletion.
                        if (recipeDetails.size() > index) {
                            recipeDetails.get(index).setRemark(remark);
                        }
                    }
                });
            } else {
                this.commonSearchPanel.showFor(null, index, this.quickMode, this.getContext(), this.recipeDetails, remarkTv, quantityInput, this.numberKeyboard, new HerbSuggestionPanel.RemarkListener() {
                    @Override
                    public void onRemarkChanged(String remark) {
                        if (recipeDetails.size() > index) {
                            recipeDetails.get(index).setRemark(remark);
                        }
                    }
                });
            }

            // The cursor moves to the end of the existing value. Removing the watcher before
            // adding it keeps it attached only once, even when this input already had it.
            quantityInput.setEnabled(true);
            quantityInput.requestFocus();
            quantityInput.setSelection(quantityInput.getText().toString().length());
            quantityInput.removeTextChangedListener(this.quantityWatcher);
            quantityInput.addTextChangedListener(this.quantityWatcher);
            itemView.findViewById(R.id.minus_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text counts as 0, and the step runs only while the value is at least
                    // 1.
                    Double data = quantityInput.getText() != null && !"".equals(quantityInput.getText().toString()) ? Double.valueOf(quantityInput.getText().toString()) : 0.0;
                    if (data - 1 >= 0) {

                        Double unitcoefficient = recipeDetails.get(index).getUnitcoefficient();
                        if (unitcoefficient != null) {
                            // Example with unit 3: 9 becomes (3 - 1) * 3 = 6.0. A value of 2 is
                            // below the unit, so null comes back and the field is set to "0".
                            Double down = roundDownToUnit(unitcoefficient, data);
                            if (down == null) {
                                quantityInput.setText("0");
                            } else {
                                // setText fires quantityWatcher first; the total is then set again
                                // from the new text.
                                quantityInput.setText(down + "");
                            }
                            quantityInput.setSelection(quantityInput.getText().toString().length());
                            recipeDetails.get(index).setTotal(new BigDecimal(quantityInput.getText().toString()));

                        } else {
                            // Without a unit the step is 1. "5" becomes "4.0" here, because a
                            // Double is appended to an empty string.
                            quantityInput.setText(data - 1 + "");
                            quantityInput.setSelection(quantityInput.getText().toString().length());
                            recipeDetails.get(index).setTotal(new BigDecimal(quantityInput.getText().toString()));
                        }
                    }

                }

            });
            itemView.findViewById(R.id.plus_sign_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with unit 2.5: 6 becomes 7.5 through roundUpToUnit. Without a
                    // positive unit, 6 becomes "7.0".
                    Double data = quantityInput.getText() != null && !"".equals(quantityInput.getText().toString()) ? Double.valueOf(quantityInput.getText().toString()) : 0.0;
                    Double unitcoefficient = recipeDetails.get(index).getUnitcoefficient();
                    if (unitcoefficient != null && unitcoefficient > 0) {
                        Double up = roundUpToUnit(unitcoefficient, data);
                        quantityInput.setText(up + "");
                        recipeDetails.get(index).setTotal(new BigDecimal(quantityInput.getText().toString()));
                        quantityInput.setSelection(quantityInput.getText().toString().length());

                    } else {
                        quantityInput.setText(data + 1 + "");
                        recipeDetails.get(index).setTotal(new BigDecimal(quantityInput.getText().toString()));
                        quantityInput.setSelection(quantityInput.getText().toString().length());
                    }

                }

            });
            // Delete uses the index captured when the row was selected. The view and the model are
            // removed at that same index, and the numbering is rebuilt afterwards.
            itemView.findViewById(R.id.delete_iv).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferencesUtil.putBoolean("isdelete", true, getContext());
                    quantityInput.setEnabled(false);
                    quantityInput.clearFocus();
                    EditMedicineNewView.this.focusedIndex = -1;
                    EditMedicineNewView.this.previousFocusedIndex = -1;
                    EditMedicineNewView.this.removeViewAt(index);
                    EditMedicineNewView.this.recipeDetails.remove(index);
                    // Focus always returns to the type-1 name field, whichever input type is
                    // active.
                    EditMedicineNewView.this.addItemView.findViewById(R.id.input_herb_name_et).requestFocus();
                    EditMedicineNewView.this.refreshItemNumbers();
                }

            });
            TextView lackflag = (TextView) itemView.findViewById(R.id.lack_flag_tv);

            // When the "hide" preference is false, the lack flag is hidden while the row is
            // edited. resetItemStyle does not show it again.
            if (!SharedPreferencesUtil.getBoolean("hide", this.getContext())) {
                lackflag.setVisibility(INVISIBLE);
            }

            if (this.previousFocusedIndex != -1) {
                this.resetItemStyle(this.previousFocusedIndex);
            }

            // Edit style swaps the row number and unit for the delete, plus and minus controls.
            itemView.findViewById(R.id.count_tv).setVisibility(INVISIBLE);
            itemView.findViewById(R.id.delete_iv).setVisibility(VISIBLE);
            itemView.findViewById(R.id.plus_sign_tv).setVisibility(VISIBLE);
            itemView.findViewById(R.id.minus_tv).setVisibility(VISIBLE);
            itemView.findViewById(R.id.herb_unit_tv).setVisibility(INVISIBLE);
            // This is recorded after the previous row's reset above, so the next selection can
            // restore this row.
            this.focusedIndex = index;
            this.lastQuantityInput = quantityInput;
            if (this.needsScroll) {
                this.needsScroll = false;
            }
        }

    }

    /**
     * Warns that the chosen herb conflicts with a listed herb under the given rule; str is the
     * search entry's own display name, which for an alias entry is the alias. Only onNegative
     * acts: it inserts the herb like a normal pick, but already signed (autograph 1) and with
     * ifbreakrule 1, which stops quantityWatcher from withdrawing the signature later. onPositive
     * leaves the list unchanged.
     */
    private void showRuleViolationDialog(WzDrugsRuleModel rule,final String str, final DrugsInfoDtoModel drugsInfoDtoModel) {
        String message = "药材 " + str + " 违反了 " + rule.getRule() + "。您可以修改药材，或签名确认继续添加。";
        ConfirmDialog2 dialog = new ConfirmDialog2(getContext(), R.style.dialog, message, "签名确认", "修改药材", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onPositive(Dialog dialog) {

            }

            @Override
            public void onNegative(Dialog dialog) {
                focusedIndex = -1;
                previousFocusedIndex = -1;
                String drugsname = "";

                // Alias entries carry the base name in tempName, so an alias pick still shows the
                // base herb name on its row.
                if(drugsInfoDtoModel.getTempName()!=null&&!"".equals(drugsInfoDtoModel.getTempName())){
                    drugsname = drugsInfoDtoModel.getTempName();
                }else {
                    drugsname = drugsInfoDtoModel.getDrugsName();
                }
                String unit = "g";
                if (drugsInfoDtoModel.getUnit() != null && !"".equals(drugsInfoDtoModel.getUnit())) {
                    unit = drugsInfoDtoModel.getUnit();
                }
                //新建
                View itemView = createItemView(drugsname,null,unit,"",1,drugsInfoDtoModel.getStatus() == null ? 1 : drugsInfoDtoModel.getStatus(),drugsInfoDtoModel.getUnitcoefficient());


                // The row gets no count, so it shows "?" and the model total starts at 0. A null
                // status becomes 1 for the row but 0 in the model.
                WzRecipeDetailsModel recipeDetail = new WzRecipeDetailsModel();
                recipeDetail.setDrugsname(drugsname);
                // The id string must parse as an int, otherwise this throws NumberFormatException.
                recipeDetail.setDrugsid(Integer.parseInt(drugsInfoDtoModel.getId()));
                recipeDetail.setTotal(new BigDecimal(0.00));
                recipeDetail.setUnit(unit);
                // The price is rounded to three decimals before it becomes a BigDecimal; for
                // example, 1.23456 is stored as 1.235.
                String price = drugsInfoDtoModel.getPrice() == null ? "0" : new DecimalFormat("0.000").format(drugsInfoDtoModel.getPrice());
                recipeDetail.setPrice(new BigDecimal(price));
                recipeDetail.setAutograph(1);
                recipeDetail.setMaxamount(drugsInfoDtoModel.getAmount());
                recipeDetail.setIfbreakrule(1);
                recipeDetail.setUnitcoefficient(drugsInfoDtoModel.getUnitcoefficient());
                recipeDetail.setAgramprice(drugsInfoDtoModel.getAgramprice());
                recipeDetail.setStatus(drugsInfoDtoModel.getStatus()==null?0:drugsInfoDtoModel.getStatus());

                // The new row goes where the add row sits, and the add row is then added again at
                // the end. While the add row is last, its index equals the model size, so the
                // model entry lines up with the new row.
                int index = indexOfChild(addItemView);
                if (index == getChildCount() - 1) {
                    recipeDetails.add(recipeDetail);
                } else {
                    recipeDetails.add(index, recipeDetail);
                }
                // Removing and re-adding the add row keeps it as the last child.
                removeViewAt(index);
                addView(itemView, index);
                addView(addItemView);
                refreshItemNumbers();
                // Clearing the active name field also re-runs that field's watcher with empty
                // text. For type 1 this closes the panel; for type 2 it resets the callback's
                // result state.
                if (inputType == 1) {
                    nameInput.setText("");
                } else {
                    commonNameInput.setText("");
                }
                lastAddedView = itemView;
                // The next layout pass selects the new row through onLayout.
                needsScroll = true;
                if (editCallback != null) {
                    editCallback.onListChanged();
                }


            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    /**
     * The query is uppercased before it is sent together with the scope, source id and input type.
     * searchPresenter stays null until setSearchParams runs.
     */
    private void search(String input) {
        input = input.toUpperCase();
        this.searchPresenter.searchHerbs(input, this.searchScope, this.sourceId, String.valueOf(this.inputType));
    }

    /**
     * Returns null when the unit is larger than the dosage; otherwise it returns one unit below
     * the truncated multiple. With unit 2.5, dosage 7.5 gives (3 - 1) * 2.5 = 5.0, and dosage 2.5
     * gives 0.0.
     */
    public static Double roundDownToUnit(Double unitcoefficient, Double dosage) {
        return unitcoefficient > dosage ? null : (Double) ((Double.valueOf(dosage / unitcoefficient).intValue() - 1) * unitcoefficient);
    }

    /**
     * Shows the generic dosage warning for herbs without their own maximum. It cannot be cancelled
     * and is stretched to screen width.
     */
    private void showWarningDialog(int position) {
        DrugWarningDialog warningDialog = new DrugWarningDialog(getContext(), R.style.dialog, recipeDetails.get(position).getDrugsname(), warningDosage);
        warningDialog.setCancelable(false);
        warningDialog.show();
        Window window = warningDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    /**
     * Takes the cached rules that name drugsid on either side, then scans the current recipe in
     * order and returns the first of those rules whose id pair includes a herb already listed;
     * otherwise it returns null. Example: with rule (12, 34) and herb 12 in the list, adding 34
     * returns that rule. A null cache means no conflict. Callers run the duplicate check first, so
     * the new herb is not yet in recipeDetails.
     */
    private WzDrugsRuleModel findConflictingRule(int drugsid) {
        List<WzDrugsRuleModel> wzDrugsRuleModels = DrugRuleCache.getRules();
        List<WzDrugsRuleModel> matchedRules = new ArrayList<>();
        if (wzDrugsRuleModels != null) {//筛选出包含该药材id的规则
            for (WzDrugsRuleModel rule : wzDrugsRuleModels) {
                if (rule.getIdone() != drugsid && rule.getIdtwo() != drugsid) {
                    continue;
                }
                matchedRules.add(rule);
            }
        }
        for (WzRecipeDetailsModel recipeDetailsModel : recipeDetails) {
            for (WzDrugsRuleModel wzDrugsRuleModel : matchedRules) {
                if (recipeDetailsModel.getDrugsid().intValue() == wzDrugsRuleModel.getIdone().intValue()
                        || recipeDetailsModel.getDrugsid().intValue() == wzDrugsRuleModel.getIdtwo().intValue()) {
                    return wzDrugsRuleModel;
                }
            }
        }
        return null;
    }

    /**
     * Runs from the constructor, when only the panels exist. Its listeners read nameInput,
     * lastQuantityInput and the other fields only later, when keys are pressed.
     */
    private void initKeyboard() {
        this.numberKeyboard = new NumberKeyboard(this.getContext(), R.xml.keyboard_number);
        this.commonSearchPanel.getView().setVisibility(VISIBLE);
        this.numberKeyboard.setNumberKeyboardListener(new NumberKeyboard.NumberKeyboardListener() {
            @Override
            public void onCharInput(CharSequence text) {
                // When the number keyboard reports character input, the edited row returns to
                // display style, focus moves to the active name field, and the host is told the
                // list changed.
                resetItemStyle(focusedIndex);
                focusedIndex = -1;
                previousFocusedIndex = -1;
                if (inputType == 1) {
                    nameInput.requestFocus();

                } else {
                    commonNameInput.requestFocus();
                }

                if (editCallback != null) {
                    editCallback.onListChanged();
                }

            }

            @Override
            public void onDone() {
                // Done closes the row panel and disables the last edited quantity input. Only
                // selectItem sets lastQuantityInput.
                commonSearchPanel.collapse();
                lastQuantityInput.setEnabled(false);
                lastQuantityInput.clearFocus();
                resetItemStyle(focusedIndex);
                focusedIndex = -1;
                previousFocusedIndex = -1;
            }
        });
        this.numberKeyboard.setKeyInfoProvider(new EditTextKeyboard.KeyInfoProvider() {
            @Override
            public Drawable getIcon(Keyboard.Key key) {
                // Keys without their own preview icon fall back to the shared number-key
                // background.
                return key.iconPreview != null ? key.iconPreview : ContextCompat.getDrawable(EditMedicineNewView.this.getContext(), R.drawable.key_number_bg);
            }

            @Override
            public CharSequence getLabel(Keyboard.Key key) {
                return null;
            }

            @Override
            public Float getLabelSize(Keyboard.Key key) {
                // The done key, identified by the action_done integer resource, uses 20sp text and
                // every other key 24sp, both converted with spToPx.
                return key.codes[0] == EditMedicineNewView.this.getContext().getResources().getInteger(R.integer.action_done) ? Float.valueOf(EditMedicineNewView.this.spToPx(EditMedicineNewView.this.getContext(), 20.0F)) : Float.valueOf(EditMedicineNewView.this.spToPx(EditMedicineNewView.this.getContext(), 24.0F));
            }

            @Override
            public Integer getLabelColor(Keyboard.Key key) {
                // -1 is the packed ARGB int for opaque white and is used for the done key; other
                // keys get null.
                return key.codes[0] == EditMedicineNewView.this.getContext().getResources().getInteger(R.integer.action_done) ? -1 : null;
            }
        });
    }

    /**
     * Wires the in-view suggestion list for input type 1: a horizontal LinearLayoutManager
     * (orientation 0) over searchPanel's RecyclerView, plus a searchAdapter whose taps add herbs.
     */
    private void initSearchList() {
        this.herbRecyclerView = this.searchPanel.getRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(0);
        this.herbRecyclerView.setLayoutManager(layoutManager);
        this.searchAdapter = new HerbSearchAdapter(new ArrayList());
        this.searchAdapter.setListener(new HerbSearchAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions beyond searchResults are ignored.
                if (position < searchResults.size()) {
                    searchPanel.setExpanded(false);
                    DrugsInfoDtoModel herb = searchResults.get(position);
                    String drugsname = "";

                    if(herb.getTempName()!=null&&!"".equals(herb.getTempName())){
                        drugsname = herb.getTempName();
                    }else {
                        drugsname = herb.getDrugsName();
                    }


                    // Duplicates are matched by drug id, so picking any alias of a herb already in
                    // the list is refused as well.
                    for (int i = 0; i < recipeDetails.size(); i++) {
                        if (recipeDetails.get(i).getDrugsid() == Integer.parseInt(herb.getId())) {
                            Toast.makeText(getContext(), "该药材已拥有", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // A conflict hands the whole insert to showRuleViolationDialog; nothing is
                    // added unless its onNegative runs.
                    WzDrugsRuleModel rule = findConflictingRule(Integer.parseInt(herb.getId()));
                    if (rule != null) {
                        showRuleViolationDialog(rule, herb.getDrugsName(), herb);
                        return;
                    }

                    //else 直接添加
                    focusedIndex = -1;
                    previousFocusedIndex = -1;

                    String unit = "g";
                    if (herb.getUnit() != null && !"".equals(herb.getUnit())) {
                        unit = herb.getUnit();
                    }
                    //新建
                    View itemView = createItemView(drugsname,null,unit,"",2,herb.getStatus() == null ? 1 : herb.getStatus(),herb.getUnitcoefficient());


                    WzRecipeDetailsModel recipeDetail = new WzRecipeDetailsModel();
                    recipeDetail.setDrugsname(drugsname);
                    recipeDetail.setDrugsid(Integer.parseInt(herb.getId()));
                    recipeDetail.setTotal(new BigDecimal(0.00));
                    recipeDetail.setUnit(unit);
                    String price = herb.getPrice() == null ? "0" : new DecimalFormat("0.000").format(herb.getPrice());
                    recipeDetail.setPrice(new BigDecimal(price));
                    // Regular picks start unsigned (autograph 2) and with ifbreakrule 2, so later
                    // dosage edits within the maximum keep them unsigned.
                    recipeDetail.setAutograph(2);
                    recipeDetail.setMaxamount(herb.getAmount());
                    recipeDetail.setIfbreakrule(2);
                    recipeDetail.setUnitcoefficient(herb.getUnitcoefficient());
                    recipeDetail.setAgramprice(herb.getAgramprice());
                    recipeDetail.setStatus(herb.getStatus()!=null?herb.getStatus():0);

                    // This is the same insert as in the rule dialog: the model goes at the add
                    // row's index, the new row takes its place, and the add row moves back to the
                    // end.
                    int index = indexOfChild(addItemView);
                    if (index == getChildCount() - 1) {
                        recipeDetails.add(recipeDetail);
                    } else {
                        recipeDetails.add(index, recipeDetail);
                    }
                    removeViewAt(index);
                    addView(itemView, index);
                    addView(addItemView);
                    refreshItemNumbers();
                    // Clears nameInput; its watcher then closes the suggestion panel.
                    nameInput.setText("");
                    lastAddedView = itemView;
                    needsScroll = true;
                    if (editCallback != null) {
                        editCallback.onListChanged();
                    }
                    return;
                }
            }
        });
        this.searchAdapter.setHasStableIds(true);
        this.herbRecyclerView.setAdapter(this.searchAdapter);
    }

    /**
     * Writes 1-based numbers into every child except the last, which is the add row. Three herb
     * rows plus the add row give a count of 4 and labels 1, 2, 3.
     */
    private void refreshItemNumbers() {
        int count = this.getChildCount();

        for (int i = 0; i < count - 1; ++i) {
            View countOverlay = this.getChildAt(i).findViewById(R.id.count_tv);
            ((TextView) countOverlay).setText(String.valueOf(i + 1));
        }

    }

    /**
     * Converts scale-independent pixels to pixels using the current display metrics.
     */
    public float spToPx(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads the saved input type (default 1), shows the matching name field and focuses it. Both
     * fields are created in setChildView, so this has to run after it.
     */
    public void restoreInputMode() {
        this.inputType = SharedPreferencesUtil.getInt("input_type", 1, this.getContext());
        if (this.inputType == 1) {
            this.nameInput.setVisibility(VISIBLE);
            this.commonNameInput.setVisibility(INVISIBLE);
            this.nameInput.requestFocus();
        } else {
            this.nameInput.setVisibility(INVISIBLE);
            this.commonNameInput.setVisibility(VISIBLE);
            this.commonNameInput.requestFocus();
        }

    }

    /**
     * Registers the tap handler for the type-2 result list hosted outside this view. position
     * indexes searchResults directly.
     */
    public void bindSearchAdapter(HerbSearchAdapter adapter, View anchor) {
        this.anchorView = anchor;
        this.commonSearchAdapter = adapter;
        this.commonSearchAdapter.setListener(new HerbSearchAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DrugsInfoDtoModel herb = searchResults.get(position);
                String drugsname = "";

                if(herb.getTempName()!=null&&!"".equals(herb.getTempName())){
                    drugsname = herb.getTempName();
                }else {
                    drugsname = herb.getDrugsName();
                }

                // Uses the same id-based duplicate check, rule check and insert as the type-1
                // handler, and finishes by clearing commonNameInput.
                for (int i = 0; i < recipeDetails.size(); i++) {
                    if (recipeDetails.get(i).getDrugsid() == Integer.parseInt(herb.getId())) {
                        Toast.makeText(getContext(), "该药材已拥有", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                WzDrugsRuleModel rule = findConflictingRule(Integer.parseInt(herb.getId()));
                if (rule != null) {
                    showRuleViolationDialog(rule, herb.getDrugsName(), herb);
                    return;
                }

                //else 直接添加
                focusedIndex = -1;
                previousFocusedIndex = -1;

                String unit = "g";
                if (herb.getUnit() != null && !"".equals(herb.getUnit())) {
                    unit = herb.getUnit();
                }
                //新建
                View itemView = createItemView(drugsname,null,unit,"",2,herb.getStatus() == null ? 1 : herb.getStatus(),herb.getUnitcoefficient());


                WzRecipeDetailsModel recipeDetail = new WzRecipeDetailsModel();
                recipeDetail.setDrugsname(drugsname);
                recipeDetail.setDrugsid(Integer.parseInt(herb.getId()));
                recipeDetail.setTotal(new BigDecimal(0.00));
                recipeDetail.setUnit(unit);
                String price = herb.getPrice() == null ? "0" : new DecimalFormat("0.000").format(herb.getPrice());
                recipeDetail.setPrice(new BigDecimal(price));
                recipeDetail.setAutograph(2);
                recipeDetail.setMaxamount(herb.getAmount());
                recipeDetail.setIfbreakrule(2);
                recipeDetail.setAgramprice(herb.getAgramprice());
                recipeDetail.setUnitcoefficient(herb.getUnitcoefficient());
                recipeDetail.setStatus(herb.getStatus()!=null?herb.getStatus():0);


                int index = indexOfChild(addItemView);
                if (index == getChildCount() - 1) {
                    recipeDetails.add(recipeDetail);
                } else {
                    recipeDetails.add(index, recipeDetail);
                }
                removeViewAt(index);
                addView(itemView, index);
                addView(addItemView);
                refreshItemNumbers();
                commonNameInput.setText("");
                lastAddedView = itemView;
                needsScroll = true;
                if (editCallback != null) {
                    editCallback.onListChanged();
                }
            }
        });
    }

    /**
     * Must be called before any text is typed, because search uses the presenter. dosageForm feeds
     * the dosage-form check in quantityWatcher.
     */
    public void setSearchParams(SearchHerbPresenter presenter, String scope, String sourceId, String dosageForm) {
        this.sourceId = sourceId;
        this.searchPresenter = presenter;
        this.searchScope = scope;
        this.dosageForm = dosageForm;
    }

    /**
     * Rebuilds searchResults from a response. Entries with status 2 are dropped, and each kept
     * herb is followed by one extra entry for every non-empty alias. Example: herb A with aliasOne
     * B and aliasTwo C yields A, B, C; B and C reuse A's id, price, amount and unit coefficient,
     * take status 1 and keep A's name in tempName. A null response shows the empty state instead.
     */
    public void onSearchResults(List<DrugsInfoDtoModel> drugsInfoDtoModels) {
        this.searchResults.clear();
        if (drugsInfoDtoModels != null) {
            // The suggestion panel expands as soon as the raw list is non-empty, before filtering
            // and in either input type.
            if (drugsInfoDtoModels.size() > 0) {
                this.searchPanel.getEmptyView().setVisibility(GONE);
                this.searchPanel.setExpanded(true);
            }

            for (int i = 0; i < drugsInfoDtoModels.size(); ++i) {
                if (drugsInfoDtoModels.get(i).getStatus() == null || drugsInfoDtoModels.get(i).getStatus() != 2) {
                    this.searchResults.add(drugsInfoDtoModels.get(i));
                    if (drugsInfoDtoModels.get(i).getAliasOne() != null && !"".equals(drugsInfoDtoModels.get(i).getAliasOne())) {
                        DrugsInfoDtoModel drugsInfoDtoModel = new DrugsInfoDtoModel();
                        drugsInfoDtoModel.setId(drugsInfoDtoModels.get(i).getId());
                        drugsInfoDtoModel.setDrugsName(drugsInfoDtoModels.get(i).getAliasOne());
                        drugsInfoDtoModel.setPrice(drugsInfoDtoModels.get(i).getPrice() == null ? 0.00 : drugsInfoDtoModels.get(i).getPrice());
                        drugsInfoDtoModel.setStatus(1);
                        drugsInfoDtoModel.setAmount(drugsInfoDtoModels.get(i).getAmount());
                        drugsInfoDtoModel.setAgramprice(drugsInfoDtoModels.get(i).getAgramprice());
                        drugsInfoDtoModel.setUnitcoefficient(drugsInfoDtoModels.get(i).getUnitcoefficient());

                        // Alias entries always get a unit, defaulting to "g", while the original
                        // entry keeps its unit as received.
                        String unit = "g";
                        if (drugsInfoDtoModels.get(i).getUnit() != null && !"".equals(drugsInfoDtoModels.get(i).getUnit())) {
                            unit = drugsInfoDtoModels.get(i).getUnit();
                        }
                        drugsInfoDtoModel.setUnit(unit);
                        drugsInfoDtoModel.setTempName(drugsInfoDtoModels.get(i).getDrugsName());
                        this.searchResults.add(drugsInfoDtoModel);
                    }
                    if (drugsInfoDtoModels.get(i).getAliasTwo() != null && !"".equals(drugsInfoDtoModels.get(i).getAliasTwo())) {
                        DrugsInfoDtoModel drugsInfoDtoModel = new DrugsInfoDtoModel();
                        drugsInfoDtoModel.setId(drugsInfoDtoModels.get(i).getId());
                        drugsInfoDtoModel.setDrugsName(drugsInfoDtoModels.get(i).getAliasTwo());
                        drugsInfoDtoModel.setPrice(drugsInfoDtoModels.get(i).getPrice() == null ? 0.00 : drugsInfoDtoModels.get(i).getPrice());
                        drugsInfoDtoModel.setAmount(drugsInfoDtoModels.get(i).getAmount());
                        drugsInfoDtoModel.setAgramprice(drugsInfoDtoModels.get(i).getAgramprice());
                        drugsInfoDtoModel.setUnitcoefficient(drugsInfoDtoModels.get(i).getUnitcoefficient());
                        String unit = "g";
                        if (drugsInfoDtoModels.get(i).getUnit() != null && !"".equals(drugsInfoDtoModels.get(i).getUnit())) {
                            unit = drugsInfoDtoModels.get(i).getUnit();
                        }
                        drugsInfoDtoModel.setUnit(unit);
                        drugsInfoDtoModel.setStatus(1);
                        drugsInfoDtoModel.setTempName(drugsInfoDtoModels.get(i).getDrugsName());
                        this.searchResults.add(drugsInfoDtoModel);
                    }
                    if (drugsInfoDtoModels.get(i).getAliasThree() != null && !"".equals(drugsInfoDtoModels.get(i).getAliasThree())) {
                        DrugsInfoDtoModel drugsInfoDtoModel = new DrugsInfoDtoModel();
                        drugsInfoDtoModel.setId(drugsInfoDtoModels.get(i).getId());
                        drugsInfoDtoModel.setDrugsName(drugsInfoDtoModels.get(i).getAliasThree());
                        drugsInfoDtoModel.setPrice(drugsInfoDtoModels.get(i).getPrice() == null ? 0.00 : drugsInfoDtoModels.get(i).getPrice());
                        drugsInfoDtoModel.setAmount(drugsInfoDtoModels.get(i).getAmount());
                        drugsInfoDtoModel.setAgramprice(drugsInfoDtoModels.get(i).getAgramprice());
                        drugsInfoDtoModel.setUnitcoefficient(drugsInfoDtoModels.get(i).getUnitcoefficient());
                        String unit = "g";
                        if (drugsInfoDtoModels.get(i).getUnit() != null && !"".equals(drugsInfoDtoModels.get(i).getUnit())) {
                            unit = drugsInfoDtoModels.get(i).getUnit();
                        }
                        drugsInfoDtoModel.setUnit(unit);
                        drugsInfoDtoModel.setStatus(1);
                        drugsInfoDtoModel.setTempName(drugsInfoDtoModels.get(i).getDrugsName());
                        this.searchResults.add(drugsInfoDtoModel);
                    }

                }
            }

            // A non-null but empty list still reaches the adapter, and in type 2 it still reports
            // (true, false) to the callback.
            if (this.inputType == 1) {
                this.searchAdapter.setDrugs(this.searchResults);
            } else {
                this.editCallback.updateResultState(true, false);
                this.commonSearchAdapter.setDrugs(this.searchResults);
            }

            // The type-1 list scrolls back to its first item on every non-null result, whichever
            // type is active.
            this.herbRecyclerView.scrollToPosition(0);
        } else if (this.inputType == 1) {
            this.searchPanel.getEmptyView().setVisibility(VISIBLE);
            this.searchPanel.setExpanded(false);
        } else {
            this.editCallback.updateResultState(false, true);
        }

    }

    /**
     * Switches between the two name fields, focuses the one now shown and saves the choice under
     * "input_type". Leaving type 1 does not collapse its panel; returning to type 1 does.
     */
    public void toggleInputType() {
        if (this.inputType == 1) {
            this.inputType = 2;
            this.nameInput.setVisibility(INVISIBLE);
            this.commonNameInput.setVisibility(VISIBLE);
            this.commonNameInput.requestFocus();
            SharedPreferencesUtil.putInt("input_type", 2, this.getContext());
        } else {
            this.inputType = 1;
            this.nameInput.setVisibility(VISIBLE);
            this.searchPanel.setExpanded(false);
            this.commonNameInput.setVisibility(INVISIBLE);
            this.nameInput.requestFocus();
            SharedPreferencesUtil.putInt("input_type", 1, this.getContext());
        }

    }

    public int getInputType() {
        return this.inputType;
    }

    /**
     * Returns the live list this view edits, not a copy. Changes made through it do not update the
     * rows.
     */
    public List<WzRecipeDetailsModel> getRecipeDetail() {
        return this.recipeDetails;
    }

    public View getViewAdd() {
        return this.addItemView;
    }


    /**
     * Every herb row and the add row use this view as their click listener.
     */
    @Override
    public void onClick(View v) {
        this.selectItem(v);
    }

    /**
     * Stacks children from the top at full screen width and ignores l, t, r and the measured
     * width. Once positions are set, a pending insert selects its new row; that call clears
     * needsScroll, so the selection happens only once.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();

        int childTop = 0;
        for (int i = 0; i < childCount; ++i) {
            View childView = this.getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            width = DensityUtil.getScreenWidth((Activity) this.getContext());
            childView.layout(0, childTop, width, childTop + height);
            childTop += height;
        }

        if (this.needsScroll) {
            this.selectItem(this.lastAddedView);
        }
    }

    /**
     * The height assumes every child is as tall as the first: childCount times that height plus 25
     * pixels. Three rows and the add row at 120 pixels each give 505. The width is the first
     * child's measured width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = this.getChildCount();
        int parentWidth = 0;
        int parentHeight = 0;
        if (childCount == 0) {
            this.setMeasuredDimension(parentWidth, parentHeight);
        } else {
            View child = this.getChildAt(0);
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            parentWidth = measuredWidth;
            parentHeight = childCount * measuredHeight;
            parentHeight += 25;
            this.setMeasuredDimension(parentWidth, parentHeight);
        }
    }

    /**
     * Fills the view from a saved recipe and builds the add row with both name inputs and their
     * listeners. It keeps a new list holding the given model objects themselves, and it appends
     * children without removing any existing ones.
     */
    public void setChildView(List<WzRecipeDetailsModel> list) {
        // Read here, so the preference value that applies when the list is loaded is used for all
        // later edits.
        this.warningDosage = SharedPreferencesUtil.getInt("herb_warning_dosage", 0, getContext());
        this.recipeDetails = new ArrayList();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (list != null && list.size() != 0) {
            this.recipeDetails.addAll(list);

            for (int i = 0; i < list.size(); ++i) {
                // Null totals show as "0.00", and a total of 5 is passed as "5.00". A missing
                // autograph counts as 2 (unsigned), and a missing status as 1.
                BigDecimal total = list.get(i).getTotal() == null ? new BigDecimal(0) : list.get(i).getTotal();
                this.addView(this.createItemView(list.get(i).getDrugsname(), decimalFormat.format(total), list.get(i).getUnit(), list.get(i).getRemark(), list.get(i).getAutograph() == null ? 2 : list.get(i).getAutograph(), list.get(i).getStatus() == null ? 1 : list.get(i).getStatus(), list.get(i).getUnitcoefficient()));
            }
        }

        this.addItemView = LayoutInflater.from(this.getContext()).inflate(R.layout.edit_drugs_add_item, (ViewGroup) null);
        LayoutParams layoutParams = this.addItemView.findViewById(R.id.add_item_ll).getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth((Activity) this.getContext());
        this.addItemView.findViewById(R.id.add_item_ll).setLayoutParams(layoutParams);
        this.nameInput = this.addItemView.findViewById(R.id.input_herb_name_et);
        this.commonNameInput = this.addItemView.findViewById(R.id.input_herb_name_common_et);
        // When the type-2 field gains focus, row editing ends and the system keyboard is forced
        // up; losing focus hides it. getContext() must be an EditMedicineNewActivity for the casts
        // below.
        this.commonNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("ydy", "这是最上面的" + hasFocus);
                if (hasFocus&&focusedIndex != -1) {
                    resetItemStyle(focusedIndex);
                    focusedIndex = -1;
                    previousFocusedIndex = -1;
                }

                if (hasFocus) {
                    ((EditMedicineNewActivity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 2 is InputMethodManager.SHOW_FORCED.
                    imm.showSoftInput(commonNameInput, 2);
                } else {
                    ((EditMedicineNewActivity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commonNameInput.getWindowToken(), 0);


                }
            }
        });
        this.commonNameInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // An empty type-2 query clears the callback's result and empty states instead of
                // searching. editCallback must already be set when this fires.
                if ("".equals(s.toString())) {
                    editCallback.updateResultState(false, false);
                } else {
                    search(s.toString());
                }

            }
        });
        // Letter keyboard for nameInput; its search action only takes focus away from the field.
        this.alphaKeyboard = new ExplainKeyboard(this.getContext(), R.xml.keyboard_abc);
        this.searchPanel.bind(this.nameInput, this.alphaKeyboard);
        // Expanding the suggestion panel ends editing of any row.
        this.searchPanel.setToggleListener(new HerbSuggestionPanel.PanelToggleListener() {
            @Override
            public void onToggle(boolean isExpanded) {
                if (isExpanded && focusedIndex != -1) {
                    resetItemStyle(focusedIndex);
                    focusedIndex = -1;
                    previousFocusedIndex = -1;
                }

            }
        });
        this.alphaKeyboard.setActionListener(new ExplainKeyboard.SearchListener() {
            @Override
            public void onSearch() {
                nameInput.clearFocus();
            }
        });
        // initSearchList and restoreInputMode run only after both inputs and the panels are wired,
        // because they use them.
        this.initSearchList();
        this.restoreInputMode();
        // An empty type-1 query closes the panel and hides its empty view; any other text starts a
        // search.
        this.nameInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString())) {
                    searchPanel.setExpanded(false);
                    searchPanel.getEmptyView().setVisibility(GONE);
                } else {
                    search(s.toString());
                }

            }
        });
        this.addItemView.findViewById(R.id.templates_classical_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditMedicineNewView.this.editCallback != null) {
                    EditMedicineNewView.this.editCallback.onTemplatesClicked();
                }

            }
        });
        // The add row takes tag 100 and is added last, keeping the ordering that the insert paths
        // and refreshItemNumbers depend on.
        this.addItemView.setOnClickListener(this);
        this.addItemView.setTag(100);
        this.addView(this.addItemView);
        this.refreshItemNumbers();
    }

    /**
     * Must be set before type-2 results or an empty type-2 query arrive, because those paths call
     * editCallback without checking it.
     */
    public void setEditHerbCallBack(EditHerbCallback editCallback) {
        this.editCallback = editCallback;
    }

    /**
     * Host hooks: updateResultState drives the type-2 result area, onListChanged follows inserts
     * and number-key input, and onTemplatesClicked follows the templates button on the add row.
     */
    public interface EditHerbCallback {
        void updateResultState(boolean hasResults, boolean showEmpty);

        void onListChanged();

        void onTemplatesClicked();
    }
}
