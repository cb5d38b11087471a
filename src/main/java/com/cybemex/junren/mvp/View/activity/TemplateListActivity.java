/*
 * Fetches the doctor's recipe templates for one hospital, shows one drug-type group's recipes in a
 * list and hands the picked recipe back to the caller. onCreate asks MessagePresenter for the
 * data, using the doctor id from shared preferences. onResult parses the JSON into groups and
 * shows either the group whose alias matches the intent's "Alias" extra or the first group. A row
 * tap records selectedItem, and the "更换药态" title action opens a bottom popup where a tapped group
 * is held until confirmed. templates, templateIndex and selectedItem together address the recipe
 * that the confirm button returns.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugListAdapter;
import com.cybemex.junren.adapter.DrugStatusPopListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.View.callback.ReturnSubmitCallback;
import com.cybemex.junren.mvp.presenter.MessagePresenter;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * Lists recipe templates grouped by drug type and returns the picked recipe in the "Template"
 * extra and its group in the "DrugType" extra, with result code 66.
 */
public class TemplateListActivity extends BaseActivity implements View.OnClickListener, DrugListAdapter.OnItemClickListener, DrugStatusPopListAdapter.OnItemClickListener, ReturnSubmitCallback {
    @BindView(R.id.iv_back)
    ImageView ivback;//后退键
    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.drug_list_recycler)
    RecyclerView mDruglistrecycler;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.parent)
    LinearLayout mParent;

    @BindView(R.id.suare)
    Button mSuare;//方形按钮：确定按钮


    private DrugListAdapter drugListAdapter;

    /**
     * Index into templates of the group on screen; it stays 0 unless an alias match or a confirmed
     * popup choice moves it.
     */
    private Integer templateIndex = 0;
    /** Group tapped in the open "更换药态" popup; becomes templateIndex on confirm. */
    private Integer pendingIndex;
    /**
     * Null until onResult parses the server reply; the popup path and the confirm path both read
     * from it.
     */
    private List<WzDrugsTypesModel> templates;

    private PopupDialog popupDialog;

    private DrugStatusPopListAdapter statusAdapter;
    private MessagePresenter recipeModePresenter;
    private String hospitalId = null;
    private String alias = null;
    private String herbType;

    /**
     * Fills the popup's group list; taps on it arrive in onDrugTypeClick.
     */
    private void initStatusPopList(View popView, List<WzDrugsTypesModel> templates) {
        RecyclerView statusPopList = (RecyclerView) popView.findViewById(R.id.drug_list);
        statusPopList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A fresh adapter is built each time the popup opens, with this activity as its tap
        // listener.
        statusAdapter = new DrugStatusPopListAdapter(templates);
        statusAdapter.setOnItemClickListener(this);
        statusPopList.setAdapter(statusAdapter);
    }


    /**
     * Replaces the list's adapter with one over the given recipes, so each call starts with no row
     * highlighted; row taps arrive in onItemClick.
     */
    private void showDrugList(List<WzRecipeModeModel> wzRecipeMode) {
        mDruglistrecycler.setHasFixedSize(true);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TemplateListActivity.this, LinearLayoutManager.VERTICAL, false);
        mDruglistrecycler.setLayoutManager(linearLayoutManager);
        //设置adapter
        drugListAdapter = new DrugListAdapter(wzRecipeMode);
        drugListAdapter.setOnItemClickListener(this);

        mDruglistrecycler.setAdapter(drugListAdapter);

    }

    /**
     * Inflates the bottom popup, wires its cancel and confirm buttons, and dims the window to 70%
     * opacity while the popup is open; the dismiss listener restores full opacity whichever button
     * closes it.
     */
    private void showStatusPopup(final List<WzDrugsTypesModel> templates) {
        final View view = LayoutInflater.from(this).inflate(R.layout.drug_status_pop, null);
        TextView dismiss = (TextView) view.findViewById(R.id.pop_dismiss);
        Button isok = (Button) view.findViewById(R.id.isok);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        isok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen group is applied only on confirm; tapping a group in the popup just
                // marks it. The row picked in the old group no longer applies.
                templateIndex = pendingIndex;
                selectedItem = null;
                // A group without a name gets the generic title.
                if (null != templates.get(templateIndex).getName()) {
                    mTitleName.setText(templates.get(templateIndex).getName() + "模板");
                } else {
                    mTitleName.setText("药方模板");
                }
                showDrugList(templates.get(templateIndex).getWzRecipeMode());
                drugListAdapter.notifyDataSetChanged();
                popupDialog.dismiss();
            }
        });
        initStatusPopList(view, templates);
        // Seeding the pending choice with the current group means that confirming without tapping
        // a group keeps the current one; left null, the confirm handler would unbox a null index
        // and throw.
        pendingIndex = templateIndex;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);
        popupDialog = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                        layoutParams.alpha = 1f;
                        getWindow().setAttributes(layoutParams);
                    }
                })
                .setContentView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Position of the chosen row within the shown group's recipe list; null means nothing is
     * chosen, and the confirm button then refuses.
     */
    private Integer selectedItem;

    @Override
    public void onItemClick(int position) {

        // Besides storing the position, this highlights the row and recolors the confirm button to
        // show it can now be used.
        selectedItem = position;
        drugListAdapter.setSelectedPosition(position);
        mSuare.setBackgroundColor(Color.parseColor("#E54D51"));
    }

    @Override
    public void onResult(ReturnModel result) {
        dismissLoading();

        // On failure nothing is parsed and the list stays empty.
        if (result.getIssuccess()) {
            String o = result.getObject();
            // The Timestamp adapter and the date pattern let Gson read the nested models' date
            // fields from the server's strings.
            Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            templates = gson.fromJson(o, new TypeToken<List<WzDrugsTypesModel>>() {
            }.getType());
            if (templates == null || templates.isEmpty()) {
                showToast("暂无数据");
            }
            else{
                // The loop does not stop at a match, so if several groups share the alias the last
                // one is shown and indexed; with no match nothing is listed and templateIndex
                // stays 0.
                if (alias != null) {
                    for (int i = 0; i < templates.size(); i++) {
                        if (alias.equals(templates.get(i).getAlias())) {
                            templateIndex = i;
                            showDrugList(templates.get(i).getWzRecipeMode());
                        }
                    }
                } else {
                    showDrugList(templates.get(0).getWzRecipeMode());
                }
            }
        }
    }


    @Override
    public void onDrugTypeClick(int position) {

        // Only highlights and remembers the tap; the shown list changes when the popup's confirm
        // button runs.
        statusAdapter.setSelectedPosition(position);
        pendingIndex = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template_list;
    }

    @Override
    public void onError(String error) {
        // The error is only logged, and the list stays as it was.
        Log.d("TemplateListActivity", "getRecipeAndTypeFail:" + error);
        dismissLoading();
    }

    @Override
    protected void initData() {
        hospitalId = getIntent().getStringExtra("hospital_id");
        alias = getIntent().getStringExtra("Alias");
        herbType = getIntent().getStringExtra("mHerbType");
    }

    @Override
    protected void initView() {
        // herbType comes from the intent's "mHerbType" extra; without it the generic title is
        // used.
        if (herbType != null) {
            mTitleName.setText(herbType + "模板");
        } else {
            mTitleName.setText("药方模板");
        }
        title_right_text.setText("更换药态");
        title_right_text.setTextColor(getResources().getColor(R.color.scyf_color));
        title_right_text.setVisibility(View.VISIBLE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    @OnClick({R.id.iv_back, R.id.suare, R.id.title_right_text})
    public void onClick(View v) {
        Intent datas;
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.suare://选择对应的模板，然后返回上一界面
                if (selectedItem == null) {
                    showToast("请选择对应的模板");
                } else {
                    datas = new Intent();
                    // templateIndex picks the group and selectedItem picks the recipe in it; for
                    // example, group 1 and row 2 return the third recipe of the second group. The
                    // casts need both model types to implement Serializable so they can travel in
                    // the Intent.
                    datas.putExtra("Template", (Serializable) templates.get(templateIndex).getWzRecipeMode().get(selectedItem));
                    datas.putExtra("DrugType", (Serializable) templates.get(templateIndex));
                    setResult(66, datas);
                    finish();
                }
                break;
            case R.id.title_right_text:
                // The popup opens only after a non-empty reply has arrived, so it never lists an
                // empty set of groups.
                if (null != templates && templates.size() > 0) {
                    showStatusPopup(templates);
                } else {
                    showToast("暂无数据");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recipeModePresenter = new MessagePresenter(this);
        // onResult and onError are the places that dismiss this loading indicator.
        showLoading("正在加载...");
        // Without a non-empty hospital id, no request is sent.
        if (hospitalId != null && !hospitalId.equals("")) {
            recipeModePresenter.fetchRecipeModes(SharedPreferencesUtil.getString("doctor_id", this), hospitalId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscription when the screen is destroyed.
        recipeModePresenter.unSubscribe();
    }


}
