/*
 * Manages a doctor's inquiry forms. Each time the screen becomes visible it loads the doctor's
 * forms into inquiryList, which billAdapter shows in a non-scrolling list. A form can be created
 * from blank, copied from an existing one picked in a bottom popup, opened for detail, or deleted
 * after confirmation. For a delete, the row position is saved and the row is removed only once the
 * server reports a non-zero count. A switch sends the auto-send setting, and onResult stores it
 * locally on success.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.InquisitionBillAdapter;
import com.cybemex.junren.adapter.SelectInquiryPopupAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.View.callback.AskProblemCallback;
import com.cybemex.junren.mvp.View.callback.ReturnCheckCallback;
import com.cybemex.junren.mvp.presenter.InquiryListPresenter;
import com.cybemex.junren.mvp.presenter.DrugsPresenter;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.widget.SwitchButton;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 问诊设置界面
 */

public class InquisitionQuestionnaireActivity extends BaseActivity implements InquisitionBillAdapter.ItemActionListener, AskProblemCallback, ReturnCheckCallback {


    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.create_from_blank_ll)
    LinearLayout mCreateFromBlankLl;
    @BindView(R.id.create_from_have_ll)
    LinearLayout mCreateFromHaveLl;
    @BindView(R.id.my_wzd_rv)
    RecyclerView mMyWzdRv;
    @BindView(R.id.root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.setting_default_inquiry_rl)
    RelativeLayout mSettingDefaultInquiryRl;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;

    /**
     * 弹窗
     */
    private PopupDialog popupDialog;
    /**
     * Loads the doctor's form list and deletes forms; its replies arrive through onProblemsLoaded,
     * onEmpty, onInquiryListFail and onCountLoaded.
     */
    private InquiryListPresenter inquiryPresenter;
    /**
     * Shared by billAdapter and by every selection popup adapter. It is changed in place with
     * clear, addAll and remove, so both adapters see the current rows.
     */
    private List<WzAskProblemModel> inquiryList;
    private InquisitionBillAdapter billAdapter;
    /**
     * Sends the auto-send setting for forms; its reply arrives in onResult or onError.
     */
    private DrugsPresenter autoSendPresenter;
    /**
     * 是否自动发送问诊单
     */
    private int autoSendState;

    /**
     * 弹出窗口，选择历史问诊单
     */
    private void showSelectPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_inquiry_popupwindow, null);
        LinearLayout popRootLl = (LinearLayout) view.findViewById(R.id.pop_root_ll);
        ViewGroup.LayoutParams layout = popRootLl.getLayoutParams();
        // Stretches the popup's root container to the full screen width.
        layout.width = ScreenUtils.getScreenWidth(this);
        popRootLl.setLayoutParams(layout);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.select_inquiry_popup_rv);
        final SelectInquiryPopupAdapter adapter = new SelectInquiryPopupAdapter(inquiryList, this, false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        Button button = (Button) view.findViewById(R.id.select_ok_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no row is chosen, so the popup stays open with a toast. Otherwise it
                // closes and the chosen form goes to CreateInquisitionActivity as the
                // "inquiry_model" extra.
                int selectedPosition = adapter.getSelectedPosition();
                if (selectedPosition == -1) {
                    Toast.makeText(InquisitionQuestionnaireActivity.this, "请选择问诊单", Toast.LENGTH_SHORT).show();
                } else {
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    Intent intent = new Intent(InquisitionQuestionnaireActivity.this, CreateInquisitionActivity.class);
                    // The cast selects the Serializable overload of putExtra.
                    intent.putExtra("inquiry_model", (Serializable) inquiryList.get(selectedPosition));
                    startActivity(intent);
                }
            }
        });
        ImageView dismissIV = (ImageView) view.findViewById(R.id.select_inquiry_dismiss_iv);
        dismissIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        });

        // The popup is three quarters of the screen tall, with integer division first: 1920 / 4 *
        // 3 = 1440, and 1921 also gives 1440.
        int screenHeight = ScreenUtils.getScreenHeight(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 70% while the popup is open; the dismiss listener sets it back to
        // 1.0.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupDialog = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(view)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(ScreenUtils.getScreenWidth(this), screenHeight / 4 * 3)
                .build()
                .showAtLocation(mRootLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * A row tap opens InquiryQuestionDetailActivity with that row's form as "inquiry_model".
     */
    @Override
    public void onItemClick(int position) {
        //跳转到问诊单详情界面，带上诊单信息
        WzAskProblemModel item = inquiryList.get(position);
        Intent intent = new Intent(this, InquiryQuestionDetailActivity.class);
        intent.putExtra("inquiry_model", item);
        startActivity(intent);
    }

    @Override
    public void onResult(ReturnModel returnModel) {
        dismissLoading();
        if (returnModel != null) {
            if (returnModel.getIssuccess()) {
                //存储自动发送问诊单的状态
                SharedPreferencesUtil.putInt("if_automatic_send_wzd", autoSendState, InquisitionQuestionnaireActivity.this);
            } else {
                showToast("修改失败");
            }
        } else {
            showToast("修改失败");
        }
    }

    @Override
    public void onIdSaved(Integer id) {

    }

    @Override
    public void onInquiryListFail(String error) {
        dismissLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onError(String error) {
        dismissLoading();
        showToast("修改失败");
    }

    /**
     * Shows loading until onCountLoaded or onInquiryListFail clears it.
     */
    private void deleteInquiry(String id) {
        showLoading("删除中...");
        inquiryPresenter.removeInquiry(id);
    }

    @Override
    public void onCountLoaded(Integer count) {
        dismissLoading();
        if (count == 0) {
            showToast("删除失败");
        } else {
            showToast("删除成功");
            inquiryList.remove(deletePosition);
            billAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProblemsLoaded(List<WzAskProblemModel> list) {
        dismissLoading();
        if (list != null && list.size() > 0) {
            inquiryList.clear();
            inquiryList.addAll(list);
            billAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmpty(String s) {
        dismissLoading();
    }

    @Override
    public void onWarning(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquisition_questionnaire;
    }

    /**
     * Index of the row whose delete is pending; -1 until the first delete request.
     */
    private int deletePosition;

    @Override
    public void onDeleteClick(final int position) {
        deletePosition = position;
        //确认删除提示弹框
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(this, R.style.dialog, "确认删除此问诊单？", "取消", "删除", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(Dialog dialog) {
                // Deletes by the id of the form at the tapped position, passed as a string.
                deleteInquiry(inquiryList.get(position).getId().toString());
            }
        });
        confirmDialog.show();
        // The width is set after show() so it applies to the window that is now on screen; the
        // dialog spans the screen width.
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(layoutParams);

    }

    @Override
    protected void initData() {
        // inquiryList must exist before initView passes it to billAdapter, because the adapter and
        // the popups share this one instance.
        deletePosition = -1;
        inquiryList = new ArrayList<>();
        inquiryPresenter = new InquiryListPresenter(this);
        autoSendPresenter = new DrugsPresenter(this);

        //获取是否自动发送问诊单状态
        int ifAutoSend = SharedPreferencesUtil.getInt("if_automatic_send_wzd", 0, this);
        autoSendState = ifAutoSend;
    }


    @Override
    protected void initView() {

        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mMyWzdRv.setHasFixedSize(true);
        // Vertical scrolling is turned off, so the RecyclerView never scrolls its own rows.
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mMyWzdRv.setLayoutManager(layout);
        billAdapter = new InquisitionBillAdapter(inquiryList, this);
        billAdapter.setActionListener(this);
        mMyWzdRv.setAdapter(billAdapter);

        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showLoading("请稍后...");
                // Sends "1" for on or "2" for off, and keeps the same number so that onResult can
                // store it.
                if (isChecked) {
                    autoSendPresenter.updateSendAsk(SharedPreferencesUtil.getString("doctor_id", InquisitionQuestionnaireActivity.this), "1");
                    autoSendState = 1;
                } else {
                    autoSendPresenter.updateSendAsk(SharedPreferencesUtil.getString("doctor_id", InquisitionQuestionnaireActivity.this), "2");
                    autoSendState = 2;
                }
            }
        });

    }

    /**
     * Butter Knife binds these three rows here. A blank form and a copy both open
     * CreateInquisitionActivity; the copy first goes through the selection popup.
     */
    @OnClick({R.id.create_from_blank_ll, R.id.create_from_have_ll, R.id.setting_default_inquiry_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            //从空白设置问诊单
            case R.id.create_from_blank_ll:
                Intent intent = new Intent(this, CreateInquisitionActivity.class);
                startActivity(intent);
                break;
            //从历史问诊单创建
            case R.id.create_from_have_ll:
                showSelectPopup();
                break;
            //修改默认问诊单
            case R.id.setting_default_inquiry_rl:
                Intent intentSetting = new Intent(this, SettingDefaultInquiryActivity.class);
                startActivity(intentSetting);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are created in initData, so they are detached here without a null check.
        inquiryPresenter.detachView();
        autoSendPresenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every onStart, so forms created or changed in the screens opened from here
        // show up on return.
        showLoading("加载中...");
        //初始化数据
        inquiryPresenter.loadInquiries(SharedPreferencesUtil.getString("doctor_id", this));
    }
}
