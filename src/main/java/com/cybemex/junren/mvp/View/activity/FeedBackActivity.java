/*
 * Collects a feedback entry: text typed into mEdit, a type chosen with three radio buttons, and up
 * to four photos from the photo picker. Picking (request 11) and previewing (request 22) both
 * return a path list through onActivityResult. That list is kept in selectedPaths and shown in the
 * grid by refreshImageGrid. On submit, the text and type go into a WzUseFeedbackModel sent as
 * JSON, and each photo is compressed and added as a "photoFile" part. UploadCountPresenter then
 * uploads everything and answers through onIdLoaded or onError, which both close the loading
 * dialog.
 */
package com.cybemex.junren.mvp.View.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzUseFeedbackModel;
import com.cybemex.junren.mvp.View.callback.IdCallback;
import com.cybemex.junren.mvp.presenter.UploadCountPresenter;
import com.cybemex.junren.utils.FileUtils;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.foamtrace.photopicker.SelectModel;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener, IdCallback {
    @BindView(R.id.iv_back)
    ImageView ivback;

    @BindView(R.id.select_pic)
    ImageView mSelect;

    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    @BindView(R.id.gridView)
    GridView mGridView;


    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.rb_one)
    RadioButton mRbOne;

    @BindView(R.id.rb_two)
    RadioButton mRbTwo;

    @BindView(R.id.rb_three)
    RadioButton mRbThree;

    @BindView(R.id.feed_submit)
    Button mButton;

    @BindView(R.id.edit_feed)
    EditText mEdit;

    @BindView(R.id.textNums)
    TextView mTextNums;

    private CharSequence lastInputText;
    private ImageGridAdapter imageAdapter;
    /**
     * Stays null until the first result reaches refreshImageGrid. The picker and the preview
     * receive it as it is at that moment.
     */
    private ArrayList<String> imagePaths = null;
    /**
     * Side length in pixels of each thumbnail. It is computed in onCreate and applied by the
     * adapter when a cell is first inflated.
     */
    private int itemSize;
    /**
     * The latest list returned by the picker or the preview. Submit builds its photo parts from
     * this list, not from imagePaths.
     */
    private ArrayList<String> selectedPaths;
    private String doctorId;
    private File currentFile;

    /**
     * 0 means no type chosen yet. The radio listener sets 1, 2 or 3, and submit refuses 0.
     */
    int feedbackType = 0;

    /**
     * Collects the storage permissions not yet held and asks for them under request code 0. Their
     * answers are only logged in onRequestPermissionsResult. Below API 23 it does nothing, since
     * those permissions are granted at install there.
     */
    public void requestStoragePermissions() {
        //Android 6.0及以上版本动态获取授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permission1 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            List permissions = new ArrayList();
            // PERMISSION_GRANTED is 0, so any other value marks the permission as missing.
            if (permission1 != 0) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permission2 != 0) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {//未授予的权限为空，表示都授予了
                ActivityCompat.requestPermissions(this, (String[]) permissions.toArray(new String[permissions.size()]), 0);
            }
        }
    }

    /**
     * 刷新图片宫格
     *
     * @param paths
     */
    private void refreshImageGrid(ArrayList<String> paths) {
        // The list object is created once and refilled in place. The adapter holds this same list,
        // so notifyDataSetChanged is enough to show new content.
        if (imagePaths == null) {
            imagePaths = new ArrayList<String>();
        }
        // Clearing before addAll replaces the content instead of appending: a result of 3 paths
        // after one of 2 leaves 3 entries.
        imagePaths.clear();
        imagePaths.addAll(paths);

        if (imageAdapter == null) {
            imageAdapter = new ImageGridAdapter(imagePaths);
            mGridView.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 0, the storage request, is handled here. Each result is printed and
        // nothing else happens; other codes go to the superclass.
        switch (requestCode) {
            case 0: {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                    }
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onIdLoaded(Integer integer) {
        dismissLoading();
        if (integer == 1 ){
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onError(String s) {
        dismissLoading();
        showToast(s);
    }

    @Override
    protected void initData() {
        // Submit parses this value with Integer.valueOf, so it must hold a decimal integer by
        // then.
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
    }

    @Override
    protected void initView() {
        mTitleName.setText("意见反馈");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // Tapping a thumbnail opens the preview at that position with all current paths, and its
        // result comes back as request 22.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoPreviewIntent imagePreview = new PhotoPreviewIntent(FeedBackActivity.this);
                imagePreview.setCurrentItem(position);
                imagePreview.setPhotoPaths(imagePaths);
                startActivityForResult(imagePreview, 22);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK results are used. A cancelled pick or preview leaves the grid and
            // selectedPaths unchanged.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 11:
                        // The returned list replaces the selection. At 4 entries, the picker's
                        // maximum, the add button hides; fewer shows it again. For example,
                        // removing one of four photos in the preview returns 3 and brings the
                        // button back.
                        selectedPaths = data.getStringArrayListExtra("select_result");
                        //选择4张图隐藏添加按钮
                        if (selectedPaths.size() == 4) {
                            mSelect.setVisibility(View.GONE);
                        }else {
                            mSelect.setVisibility(View.VISIBLE);
                        }
                        refreshImageGrid(data.getStringArrayListExtra("select_result"));
                        break;

                    case 22:
                        selectedPaths = data.getStringArrayListExtra("preview_result");
                        if (selectedPaths.size() == 4) {
                            mSelect.setVisibility(View.GONE);
                        }else {
                            mSelect.setVisibility(View.VISIBLE);
                        }
                        refreshImageGrid(selectedPaths);
                        break;
                    default:
                        break;
                }
            }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.select_pic, R.id.feed_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.select_pic:
                // The picker is started right after the permission request, without waiting for
                // the user's answer.
                requestStoragePermissions();
                PhotoPickerIntent picker = new PhotoPickerIntent(FeedBackActivity.this);
                picker.setSelectModel(SelectModel.MULTI);
                picker.setShowCarema(true);
                picker.setMaxTotal(4);
                // Passing imagePaths pre-selects the photos already in the grid.
                picker.setSelectedPaths(imagePaths);
                startActivityForResult(picker, 11);
                break;

            case R.id.feed_submit:
                // Each tap builds a new presenter and registers it through setPresenter, even when
                // validation then refuses the tap.
                List<File> files = new ArrayList<>();
                Gson gson = new Gson();
                WzUseFeedbackModel model = new WzUseFeedbackModel();
                UploadCountPresenter uploadCountPresenter = new UploadCountPresenter(FeedBackActivity.this);
                setPresenter(uploadCountPresenter);

                // This parse runs before validation. Integer.valueOf throws NumberFormatException
                // for a null or non-numeric doctorId.
                model.setDoctorid(Integer.valueOf(doctorId));

                // Empty text is checked first, then a missing type. Each failure shows a toast and
                // leaves through break without sending.
                if (TextUtils.isEmpty(mEdit.getText().toString())) {
                    showToast("请输入反馈内容");
                    break;
                } else {
                    if (feedbackType == 0) {
                        showToast("请输入意见类型");
                        break;
                    } else {
                        model.setSort(feedbackType);
                        model.setContent(mEdit.getText().toString());
                        // The model is serialized with Gson into a form-typed RequestBody, which
                        // the presenter receives together with the photo parts.
                        RequestBody body = RequestBody.create(MultipartBody.FORM, gson.toJson(model));

                        List<MultipartBody.Part> fileBody = new ArrayList<>();
                        // no pictures may have been picked
                        for (int i = 0; selectedPaths != null && i < selectedPaths.size(); i++) {
                            // Each path is swapped for the path returned by
                            // FileUtils.getCompressedPath. Only files that exist there become
                            // parts, so a path without a file is dropped without notice.
                            currentFile = new File(FileUtils.getCompressedPath(selectedPaths.get(i)));
                            files.add(currentFile);
                        }

                        for (File file : files) {
                            if (file.exists()) {
                                // 创建RequestBody，用于封装 构建RequestBody
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                                // Every photo uses the same part name "photoFile" and is sent as
                                // image/jpeg under its file name.
                                MultipartBody.Part part = MultipartBody.Part.createFormData("photoFile", file.getName(), requestFile);
                                fileBody.add(part);
                            }
                        }
                        showLoading("正在提交...");
                        uploadCountPresenter.submitFeedback(body, fileBody);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screen width in pixels divided by densityDpi is roughly the width in inches, with a
        // floor of 4. For example, 1080 px at 480 dpi gives 2, which is raised to 4.
        int columnCount = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columnCount < 4) {
            columnCount = 4;
        }
        mGridView.setNumColumns(columnCount);
        // The width left after columnCount − 1 gaps is split evenly. For example, 1080 px with 4
        // columns and a 10 px gap gives (1080 − 30) / 4 = 262 px.
        itemSize = (getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelOffset(R.dimen.space_size) * (columnCount - 1))) / columnCount;
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoPreviewIntent imagePreview = new PhotoPreviewIntent(FeedBackActivity.this);
                imagePreview.setCurrentItem(position);
                imagePreview.setPhotoPaths(imagePaths);
                startActivityForResult(imagePreview, 22);
            }
        });
        // Each checked change overwrites feedbackType. A cleared check (-1) matches no button, so
        // the previous value stays.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mRbOne.getId() == checkedId) {
                    feedbackType = 1;
                }
                if (mRbTwo.getId() == checkedId) {
                    feedbackType = 2;
                }
                if (mRbThree.getId() == checkedId) {
                    feedbackType = 3;
                }
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The text is saved before each edit.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInputText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEdit.getSelectionStart();
                mEdit.getSelectionEnd();
                // The counter shows the length of the edited text. Past 200 only a toast is shown;
                // the input is not cut.
                mTextNums.setText("" + s.length());
                if (s.length() > 200) {
                    Toast.makeText(FeedBackActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Shows the paths as square thumbnails. It holds the same list object that refreshImageGrid
     * fills, so its count follows that list.
     */
    private class ImageGridAdapter extends BaseAdapter {
        private ArrayList<String> paths;

        public ImageGridAdapter(ArrayList<String> paths) {
            this.paths = paths;
        }

        public String getPath(int position) {
            return paths.get(position);

        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return getPath(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable across changes to the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // A new cell is inflated, its ImageView is wrapped in a holder and sized itemSize by
            // itemSize. Reused cells keep their holder and size, and only the image is reloaded.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image, null);
                holder = new ViewHolder(convertView.findViewById(R.id.imageView));
                convertView.setTag(holder);

                holder.ivPhoto.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Glide loads the local file center-cropped and shows default_error while loading and
            // on failure.
            Glide.with(FeedBackActivity.this).load(new File(getPath(position))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(holder.ivPhoto);
            return convertView;
        }

        private class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                // The holder casts the view found under the id imageView to ImageView, and throws
                // ClassCastException if it is another type.
                this.ivPhoto = (ImageView) view;
            }
        }
    }
}
