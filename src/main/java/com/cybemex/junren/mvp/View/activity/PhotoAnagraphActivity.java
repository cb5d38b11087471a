/*
 * Shows the doctor's list of photo prescriptions and sends each entry to a follow-up screen.
 * onCreate calls loadRecipes, which shows a loading indicator and asks DetailPresenter for the
 * records of the doctor id kept in shared preferences. Results arrive through the
 * ReturnBindCallback methods onResult and onError, and both dismiss the indicator. onResult parses
 * the JSON payload into recipeList with Gson and then builds the RecyclerView; item taps read that
 * same list by position. The add button opens a new photo prescription with request code 1, and a
 * reply with result code 2 reloads the list.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.PhotoRecipeListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzRecipePhotoModel;
import com.cybemex.junren.mvp.View.callback.ReturnBindCallback;
import com.cybemex.junren.mvp.presenter.DetailPresenter;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.sql.Timestamp;
import java.util.List;

/**
 * 拍照开方列表
 */

public class PhotoAnagraphActivity extends BaseActivity implements View.OnClickListener, PhotoRecipeListAdapter.OnItemClickListener, ReturnBindCallback {
    @BindView(R.id.clickprescriptions)
    LinearLayout mClickprescriptions;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.patient_list_recycler)
    RecyclerView patientlistrecycler;
    /**
     * Assigned only in onResult, and it is the same list handed to the adapter, so onItemClick can
     * index it with the adapter's positions.
     */
    private List<WzRecipePhotoModel> recipeList;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_anagraph;
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds a new adapter on each successful load, so a reload replaces the rows instead of
     * adding to them. Registering this activity as item listener is what routes taps to
     * onItemClick.
     */
    private void initRecyclerView(List<WzRecipePhotoModel> data) {
        patientlistrecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        patientlistrecycler.setLayoutManager(layoutManager);
        PhotoRecipeListAdapter photoAdapter = new PhotoRecipeListAdapter(data, this);
        photoAdapter.setOnItemClickListener(this);
        patientlistrecycler.setAdapter(photoAdapter);
    }

    /**
     * The doctor id is read again on each call, and showing the loading indicator here pairs with
     * dismissLoading in both onResult and onError.
     */
    public void loadRecipes() {
        DetailPresenter detailPresenter = new DetailPresenter(this);
        showLoading("正在加载...");
        detailPresenter.fetchRecipePhotos(SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    public void onItemClick(int position) {
        WzRecipePhotoModel wzRecipePhotoModel = recipeList.get(position);
        // Statuses 1 and 2 open the photo prescription editor, and statuses 3 and 4 open the
        // details screen. Any other status does nothing. For example, a record with status 3 goes
        // to PhotoOpenDetailsActivity. These screens are started without a request code, so
        // returning from them does not reload the list.
        switch (wzRecipePhotoModel.getStatus()) {
            case 1:
                Intent intent = new Intent(this, PrescriptionsByPhotoActivity.class);
                intent.putExtra("WzRecipePhotoModel", wzRecipePhotoModel);
                startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(this, PrescriptionsByPhotoActivity.class);
                intent2.putExtra("WzRecipePhotoModel", wzRecipePhotoModel);
                startActivity(intent2);
                break;
            case 3:
                Intent cainfo = new Intent(this, PhotoOpenDetailsActivity.class);
                cainfo.putExtra("WzRecipePhotoModel", wzRecipePhotoModel);
                startActivity(cainfo);
                break;
            case 4:
                Intent intent1 = new Intent(this, PhotoOpenDetailsActivity.class);
                intent1.putExtra("WzRecipePhotoModel", wzRecipePhotoModel);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void initView() {
        mTitleName.setText("拍照开方列表");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, which comes from the add button, together with result code 2
        // triggers a reload. Any other pair, such as request 1 with result 0, leaves the list as
        // it is.
        if (resultCode == 2 && requestCode == 1) {
            loadRecipes();
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.clickprescriptions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.clickprescriptions:
                Intent intent = new Intent(this, PrescriptionsByPhotoActivity.class);
                // Request code 1 must match the check in onActivityResult, or a finished
                // prescription will not refresh the list.
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is fetched once per creation, and later refreshes happen only through
        // onActivityResult.
        loadRecipes();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onResult(ReturnModel type) {
        dismissLoading();
        // On failure nothing is shown, and any list already displayed stays unchanged.
        if (type.getIssuccess()) {
            String data = type.getObject();
            // The Timestamp adapter and date pattern let time fields in the payload be parsed into
            // WzRecipePhotoModel objects.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            recipeList = gson.fromJson(data, new TypeToken<List<WzRecipePhotoModel>>() {
            }.getType());
            // Gson returns null for a null or empty payload, which shows the toast and keeps the
            // old adapter. An empty array "[]" gives an empty list instead, so an adapter with no
            // rows is built.
            if (recipeList == null) {
                showToast("暂无数据");
                return;
            }
            initRecyclerView(recipeList);
        }
    }

    @Override
    public void onError(String msg) {
        // The message is not used. Only the indicator is hidden, and the list keeps what it showed
        // before.
        dismissLoading();
    }
}
