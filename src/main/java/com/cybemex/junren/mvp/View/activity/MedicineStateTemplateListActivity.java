/*
 * Lists a doctor's prescription templates for one medicine category, whose id, code and name come
 * from the launching Intent. RecipeModePresenter2 loads the list using that id and the stored
 * doctor_id, and the results arrive in onRecipeModesLoaded. Opening a template or creating one
 * starts NewPrescriptionActivity for a result, and any RESULT_OK return reloads the list. A delete
 * stores the row position in deletingPosition, and onIdLoaded removes that row when the presenter
 * answers 1.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MedicineStateTemplateListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.View.callback.RecipeModeCallback;
import com.cybemex.junren.mvp.presenter.RecipeModePresenter2;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.List;

public class MedicineStateTemplateListActivity extends BaseActivity implements MedicineStateTemplateListAdapter.TemplateActionListener, RecipeModeCallback {

    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.template_list_rv)
    RecyclerView mRecyclerView;

    private List<WzRecipeModeModel> templates;
    private MedicineStateTemplateListAdapter adapter;
    private RecipeModePresenter2 presenter;
    private String templateId;
    private String templateCode;
    /**
     * Index of the row whose delete request is pending, with -1 meaning none; onIdLoaded and
     * onWarning reset it.
     */
    private int deletingPosition;

    /**
     * A null or empty result leaves the previously shown list and adapter as they were. Otherwise
     * each load replaces the adapter with a new one over the new list.
     */
    private void showTemplates(List<WzRecipeModeModel> models) {
        if (models != null && models.size() > 0) {

            templates = models;
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            adapter = new MedicineStateTemplateListAdapter(templates);
            adapter.setListener(this);
            mRecyclerView.setAdapter(adapter);

        }
    }

    @Override
    public void onTemplateClick(int position) {
        Intent intent = new Intent(this, NewPrescriptionActivity.class);
        intent.putExtra("wz_recipe_mode_model", templates.get(position));
        // Request code 2 marks an edit; onActivityResult reloads the same way for every request
        // code.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onDeleteClick(int position) {
        showLoading("删除中...");
        // The position is saved here because the delete reply carries only a result code, not the
        // row it refers to.
        deletingPosition = position;
        presenter.deleteRecipeMode(templates.get(position).getId().toString());

    }

    @Override
    public void onIdLoaded(Integer integer) {
        dismissLoading();
        // Example: after deleting position 3 with a reply of 1, the fourth template leaves the
        // list and the adapter redraws.
        if (integer == 1) {
            Toast.makeText(this, "模板删除成功", Toast.LENGTH_SHORT).show();
            templates.remove(deletingPosition);
            adapter.notifyDataSetChanged();
            deletingPosition = -1;
        } else {
            Toast.makeText(this, "模板删除失败", Toast.LENGTH_SHORT).show();
            deletingPosition = -1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the create (1) and edit (2) returns lead here; a cancelled result leaves the list
        // untouched.
        if (resultCode == RESULT_OK) {
            showLoading("加载中...");
            presenter.loadRecipeModes(templateId, SharedPreferencesUtil.getString("doctor_id", this));
        }
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWarning(String message) {
        dismissLoading();
        // A warning also ends any pending delete, so a later reply cannot remove a row.
        deletingPosition = -1;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecipeModesLoaded(List<WzRecipeModeModel> list) {
        dismissLoading();
        showTemplates(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_state_template_list;
    }

    @Override
    protected void initData() {
        // Starts with no delete pending.
        deletingPosition = -1;
        templateId = getIntent().getStringExtra("medicine_template_id");
        templateCode = getIntent().getStringExtra("medicine_template_code");
        final String templateName = getIntent().getStringExtra("medicine_template_name");
        mTitleView.setTitleNameString(templateName + "模板");
        mTitleView.setRightTextString(getResources().getString(R.string.create));
        mTitleView.setRightTextColor(getResources().getColor(R.color.OrangeRed));
        // The create action passes the category name, id and code to NewPrescriptionActivity with
        // request code 1.
        mTitleView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MedicineStateTemplateListActivity.this, NewPrescriptionActivity.class);
                intent.putExtra("medicine_template_name", templateName);
                intent.putExtra("medicine_template_id", templateId);
                intent.putExtra("medicine_template_code", templateCode);
                startActivityForResult(intent, 1);
            }
        });
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        presenter = new RecipeModePresenter2(this);
        showLoading("加载中...");
        // The first load runs as soon as the presenter exists; onRecipeModesLoaded or onError
        // dismisses the loading indicator.
        presenter.loadRecipeModes(templateId, SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    protected void initView() {

    }


}
