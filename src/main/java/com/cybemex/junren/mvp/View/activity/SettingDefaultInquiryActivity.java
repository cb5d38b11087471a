/*
 * Lets the user pick which inquiry form is the default for each of three categories: adult male
 * (sort 1), adult female (sort 2) and children (sort 3). Each category is shown as a title and a
 * remark. initData asks InquiryListPresenter for the doctor's forms, onProblemsLoaded fills the
 * problems list, and refreshDefaultTexts writes each category's current form to the screen. A
 * change button opens a bottom popup over the same list. Confirming writes the category into the
 * chosen row's sort and sends it through updateInquirySort, and onIdSaved or onEmpty then keeps or
 * rolls back that change. selectedPosition, selectedType and previousSort carry the pending choice
 * from the request to its callback.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SelectInquiryPopupAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.View.callback.AskProblemCallback;
import com.cybemex.junren.mvp.presenter.InquiryListPresenter;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingDefaultInquiryActivity extends BaseActivity implements AskProblemCallback {
    @BindView(R.id.setting_default_title_view)
    TitleView mTitleView;
    @BindView(R.id.adult_males_name_tv)
    TextView mAdultMalesNameTv;
    @BindView(R.id.change_adult_males_tv)
    TextView mChangeAdultMalesTv;
    @BindView(R.id.adult_males_desc_tv)
    TextView mAdultMalesDescTv;
    @BindView(R.id.adult_female_name_tv)
    TextView mAdultFemaleNameTv;
    @BindView(R.id.change_adult_female_tv)
    TextView mChangeAdultFemaleTv;
    @BindView(R.id.adult_female_desc_tv)
    TextView mAdultFemaleDescTv;
    @BindView(R.id.children_inquiry_name_tv)
    TextView mChildrenInquiryNameTv;
    @BindView(R.id.change_children_inquiry_tv)
    TextView mChangeChildrenInquiryTv;
    @BindView(R.id.children_inquiry_desc_tv)
    TextView mChildrenInquiryDescTv;


    private InquiryListPresenter inquiryPresenter;
    /**
     * Holds every loaded form; a sort of 1, 2 or 3 marks the category a form is default for, and
     * any other value or null marks none in this screen's checks.
     */
    private List<WzAskProblemModel> problems;

    /**
     * The popup currently shown; each showSelectPopup call replaces it, so the OK and close
     * buttons dismiss the newest one.
     */
    private PopupDialog popupHelper;

    /**
     * Index into problems and category (1 to 3) of the last committed choice; both stay -1 until
     * the user confirms one, and restoreSelectedSort checks the index before touching the list.
     */
    private int selectedPosition;
    private int selectedType;
    // Category the selected row held before the pending request, restored if the save fails.
    private Integer previousSort;
    @BindView(R.id.root_ll)
    LinearLayout mRootLl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_default_inquiry;
    }

    @Override
    protected void initData() {
        selectedPosition = -1;
        selectedType = -1;

        problems = new ArrayList<>();
        inquiryPresenter = new InquiryListPresenter(this);
        setPresenter(inquiryPresenter);
        showLoading("加载中...");
        // The result arrives through onProblemsLoaded, onEmpty or onInquiryListFail, and each of them
        // closes the loading dialog.
        inquiryPresenter.loadInquiries(SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    protected void initView() {
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Each change button opens the popup with its category number, which becomes selectedType once
     * a form is confirmed.
     */
    @OnClick({R.id.change_adult_males_tv, R.id.change_adult_female_tv, R.id.change_children_inquiry_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_adult_males_tv:
                showSelectPopup("选择成男默认问诊单", 1);
                break;
            case R.id.change_adult_female_tv:
                showSelectPopup("选择成女默认问诊单", 2);
                break;
            case R.id.change_children_inquiry_tv:
                showSelectPopup("选择儿童默认问诊单", 3);
                break;
            default:
                break;
        }
    }


    /**
     * Builds and shows a bottom popup, full screen width and three quarters of the screen height,
     * whose list lets the user choose one form for category type. The height divides first: a 1920
     * px screen gives 1920 / 4 * 3 = 1440, and 1921 gives the same.
     */
    private void showSelectPopup(String title, final int type) {
        final View view = LayoutInflater.from(this).inflate(R.layout.select_inquiry_popupwindow, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.pop_root_ll);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(this);
        linearLayout.setLayoutParams(params);
        TextView nameTv = (TextView) view.findViewById(R.id.popup_title_name_tv);
        nameTv.setText(title);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.select_inquiry_popup_rv);
        final SelectInquiryPopupAdapter adapter = new SelectInquiryPopupAdapter(problems, this, true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        final Button button = (Button) view.findViewById(R.id.select_ok_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 is handled as no row picked.
                int position = adapter.getSelectedPosition();
                if (problems.size() != 0) {
                    // A null sort counts as 0, so such a row passes the 'already default' checks,
                    // while a row holding 1, 2 or 3 is refused for every category, not only its
                    // own. For example, a form with sort 2 chosen for children shows the adult
                    // female message and sends no request.
                    int status = 0;
                    if (position == -1 || problems.get(position).getSort() == null) {
                        status = 0;
                    } else {
                        status = problems.get(position).getSort();
                    }
                    if (position == -1) {
                        Toast.makeText(SettingDefaultInquiryActivity.this, "请选择问诊单", Toast.LENGTH_SHORT).show();
                    } else if (status == 1) {
                        Toast.makeText(SettingDefaultInquiryActivity.this, "已是成男默认问诊单", Toast.LENGTH_SHORT).show();
                    } else if (status == 2) {
                        Toast.makeText(SettingDefaultInquiryActivity.this, "已是成女默认问诊单", Toast.LENGTH_SHORT).show();
                    } else if (status == 3) {
                        Toast.makeText(SettingDefaultInquiryActivity.this, "已是儿童默认问诊单", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only this branch closes the popup and records the choice, so a refused
                        // pick leaves the popup open for another try.
                        if (popupHelper != null) {
                            popupHelper.dismiss();
                        }
                        selectedPosition = position;
                        selectedType = type;
                        setDefaultInquiry(problems.get(position));
                    }
                } else {
                    showToast("暂无数据");
                }

            }
        });

        ImageView cancel = (ImageView) view.findViewById(R.id.select_inquiry_dismiss_iv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupHelper != null) {
                    popupHelper.dismiss();
                }
            }
        });
        // Dims the activity window to 70% opacity while the popup is up; the dismiss listener sets
        // it back to 1.0 whenever the popup is dismissed.
        int height = ScreenUtils.getScreenHeight(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupHelper = new PopupDialog
                .Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(view)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(ScreenUtils.getScreenWidth(this), height / 4 * 3)
                .build()
                .showAtLocation(mRootLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onWarning(String warning) {

    }

    /**
     * restoreSelectedSort undoes a pending sort change if one was made; before any choice
     * selectedPosition is -1 and it does nothing.
     */
    @Override
    public void onEmpty(String desc) {
        dismissLoading();
        restoreSelectedSort();
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCountLoaded(Integer total) {

    }


    /**
     * problems is cleared even for an empty reply, so a reload drops old rows, and the list object
     * itself is kept rather than replaced.
     */
    @Override
    public void onProblemsLoaded(List<WzAskProblemModel> problemList) {
        dismissLoading();
        problems.clear();
        if (problemList.size() > 0) {
            problems.addAll(problemList);
        }

        refreshDefaultTexts();
    }

    /**
     * Scans every row and writes the title and remark of rows with sort 1, 2 or 3 into the
     * matching category. If two rows share a category the later one wins, and a category with no
     * row keeps its current text.
     */
    private void refreshDefaultTexts() {
        for (int i = 0; i < problems.size(); i++) {
            if (problems.get(i).getSort() != null && problems.get(i).getSort() == 1) {
                mAdultMalesNameTv.setText(problems.get(i).getTitle());
                mAdultMalesDescTv.setText(problems.get(i).getRemark());
            } else if (problems.get(i).getSort() != null && problems.get(i).getSort() == 2) {
                mAdultFemaleNameTv.setText(problems.get(i).getTitle());
                mAdultFemaleDescTv.setText(problems.get(i).getRemark());
            } else if (problems.get(i).getSort() != null && problems.get(i).getSort() == 3) {
                mChildrenInquiryNameTv.setText(problems.get(i).getTitle());
                mChildrenInquiryDescTv.setText(problems.get(i).getRemark());
            }
        }
    }

    /**
     * Writes the new category into the model before the request so updateInquirySort sends it, and
     * previousSort keeps the old value for rollback. For example, a row with sort 0 chosen for
     * type 1 becomes 1 now and returns to 0 if the save fails.
     */
    private void setDefaultInquiry(WzAskProblemModel model){
        showLoading("更换中...");
        previousSort = model.getSort();
        model.setSort(selectedType);
        inquiryPresenter.updateInquirySort(model);
    }

    @Override
    public void onInquiryListFail(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An id of 0 is handled as a failed save and the row's sort is rolled back; any other id
     * updates the category's texts and the in-memory sorts.
     */
    @Override
    public void onIdSaved(Integer id) {
        dismissLoading();
        if (id == 0) {
            Toast.makeText(this, "更换失败", Toast.LENGTH_SHORT).show();
            restoreSelectedSort();
        } else {
            Toast.makeText(this, "更换成功", Toast.LENGTH_SHORT).show();
            if(selectedType == 1){
                mAdultMalesNameTv.setText(problems.get(selectedPosition).getTitle());
                mAdultMalesDescTv.setText(problems.get(selectedPosition).getRemark());
            }else if (selectedType == 2){
                mAdultFemaleNameTv.setText(problems.get(selectedPosition).getTitle());
                mAdultFemaleDescTv.setText(problems.get(selectedPosition).getRemark());
            }else if (selectedType == 3){
                mChildrenInquiryNameTv.setText(problems.get(selectedPosition).getTitle());
                mChildrenInquiryDescTv.setText(problems.get(selectedPosition).getRemark());
            }
            // Clears the category from every row holding it, including the chosen row, whose sort
            // setDefaultInquiry already set, so the next line must put it back. With rows A(1) and
            // B(0) and B chosen for 1: after setDefaultInquiry A=1 and B=1, the loop makes both 0,
            // then B=1.
            for(int i = 0;i<problems.size();i++){
                if(problems.get(i).getSort() != null && problems.get(i).getSort() == selectedType){
                    problems.get(i).setSort(0);
                }
            }
            problems.get(selectedPosition).setSort(selectedType);
        }
    }

    /**
     * The bounds check keeps an old index from failing after problems has been reloaded with fewer
     * rows.
     */
    private void restoreSelectedSort() {
        if (selectedPosition != -1 && selectedPosition < problems.size()) {
            problems.get(selectedPosition).setSort(previousSort);
        }
    }

}
