/*
 * Fills a read-only prescription screen from a Serializable extra. initView finds the views, makes
 * the back arrow act like the back key, and hands the extra to showRecipePhoto. showRecipePhoto
 * sets each text field only when its value is usable, and it loads up to two photos with Glide.
 * initData does nothing, so all the work happens in initView.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzRecipePhotoModel;
import com.cybemex.junren.utils.DateUtils;
import com.cybemex.junren.widget.TitleView;
import com.cybemex.junren.utils.FileHost;

/**
 * Read-only details of an issued photo prescription (status 3 已通过 or 4 已购药), passed by
 * PhotoAnagraphActivity as the "WzRecipePhotoModel" extra.
 */
public class PhotoOpenDetailsActivity extends BaseActivity {

    private TitleView mTitleView;
    private TextView mMemberNameTv;
    private TextView mTypeTv;
    private TextView mStatusTv;
    private TextView mTimeTv;
    private TextView mPriceTv;
    private TextView mDescribeTv;
    private ImageView mOnePic;
    private ImageView mTwoPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_open_details;
    }

    @Override
    protected void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mMemberNameTv = (TextView) findViewById(R.id.photo_member_name_tv);
        mTypeTv = (TextView) findViewById(R.id.photo_type_tv);
        mStatusTv = (TextView) findViewById(R.id.photo_status_tv);
        mTimeTv = (TextView) findViewById(R.id.photo_time_tv);
        mPriceTv = (TextView) findViewById(R.id.photo_price_tv);
        mDescribeTv = (TextView) findViewById(R.id.photo_describe_tv);
        mOnePic = (ImageView) findViewById(R.id.photo_one_iv);
        mTwoPic = (ImageView) findViewById(R.id.photo_two_iv);
        mTitleView.setTitleNameString("处方详情");
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read only after every view is found, because showRecipePhoto writes to them.
        showRecipePhoto((WzRecipePhotoModel) getIntent().getSerializableExtra("WzRecipePhotoModel"));
    }

    @Override
    protected void initData() {
    }

    private void showRecipePhoto(WzRecipePhotoModel model) {
        // Without the extra, every view keeps its layout content.
        if (model == null) {
            return;
        }
        mMemberNameTv.setText(model.getMembername() == null ? "" : model.getMembername());
        // Shown as drug type, a dash, then hospital, and only when both names are present.
        if (model.getDrugTypeName() != null && model.getHospitalName() != null) {
            mTypeTv.setText(model.getDrugTypeName() + "-" + model.getHospitalName());
        }
        // Any status other than 3 or 4, including null, leaves the status view as laid out.
        if (model.getStatus() != null && model.getStatus() == 3) {
            mStatusTv.setText("已通过");
        } else if (model.getStatus() != null && model.getStatus() == 4) {
            mStatusTv.setText("已购药");
        }
        String time = DateUtils.formatDateTime(model.getCtime());
        mTimeTv.setText(time == null ? "" : time);
        // A null or zero amount leaves the price view as laid out; otherwise the amount is turned
        // into text by string concatenation.
        if (model.getRegistermoney() != null && model.getRegistermoney() > 0) {
            mPriceTv.setText(model.getRegistermoney() + "");
        }
        mDescribeTv.setText(model.getDescribe() == null ? "" : model.getDescribe());
        // As on the photo prescription screen, the field holds both photo names separated by a
        // comma, and an empty name leaves its slot empty.
        if (model.getRecipephoto() != null) {
            // For example, "a.jpg,b.jpg" fills both slots and "a.jpg" fills only the first.
            // ",b.jpg" skips the empty first name and loads only the second, and "" splits to one
            // empty name, so nothing loads.
            String[] photos = model.getRecipephoto().split(",");
            if (photos.length > 0 && !photos[0].equals("")) {
                // The name is appended to the host returned by FileHost.of. default_error serves
                // as both placeholder and error image, and the photo is center-cropped to fill its
                // slot.
                Glide.with(this).load(FileHost.of("http://img.recipes.example/") + photos[0]).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().into(mOnePic);
            }
            if (photos.length > 1 && !photos[1].equals("")) {
                Glide.with(this).load(FileHost.of("http://img.recipes.example/") + photos[1]).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().into(mTwoPic);
            }
        }
    }
}
