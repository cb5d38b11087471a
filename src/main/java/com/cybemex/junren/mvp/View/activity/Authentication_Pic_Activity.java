/*
 * Lets a doctor view, replace and submit up to five certificate photos for a doctor record passed
 * in through the launching intent. initData reads the record and photo paths from the intent,
 * shows existing photos with Glide, and copies them into temporary JPEG files on background
 * threads. Tapping a slot records its index in currentPicIndex and opens a single-image picker,
 * with a camera permission request first when needed. onActivityResult compresses the chosen image
 * and uploads it, and onPhotosUploaded uses currentPicIndex to decide which view to refresh. The
 * Next button or a back action saves the record through savePresenter, and onIdLoaded closes the
 * screen only after a successful save with pendingAction set to 2.
 */
package com.cybemex.junren.mvp.View.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.View.callback.ReturnKeyCallback;
import com.cybemex.junren.mvp.View.callback.DoctorCallback;
import com.cybemex.junren.mvp.presenter.UploadListPresenter;
import com.cybemex.junren.mvp.presenter.DoctorPresenter;
import com.cybemex.junren.utils.FileUtils;
import com.cybemex.junren.utils.FileHost;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.SelectModel;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class Authentication_Pic_Activity extends BaseActivity implements View.OnClickListener, ReturnKeyCallback, DoctorCallback {

    /**
     * Read from the "WzDoctorModel" intent extra in initData and must be non-null before any save,
     * because each save changes its authenticate flag and sends the whole object as JSON.
     */
    private WzDoctorModel doctorModel;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.tv_titlename)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.titleparent)
    RelativeLayout titleparent;
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.next)
    Button mNext;
    @BindView(R.id.one_pic)
    ImageView mOnePic;
    @BindView(R.id.two_pic)
    ImageView mTwoPic;
    @BindView(R.id.three_pic)
    ImageView mThreePic;
    @BindView(R.id.four_pic)
    ImageView mFourPic;
    @BindView(R.id.five_pic)
    ImageView mFivePic;

    /**
     * Created in initData with this activity as callback; its results come back through
     * onPhotosUploaded and onPhotosUploadError.
     */
    private UploadListPresenter uploadPresenter;
    /**
     * Created in initData; its save results come back through onIdLoaded and
     * onAuthenticationError.
     */
    private DoctorPresenter savePresenter;

    /**
     * Temporary files written by the background download threads started in initData, one per
     * slot, plus firstFile for the "pic" extra.
     */
    private File firstFile;
    private File oneFile;
    private File twoFile;
    private File threeFile;
    private File fourFile;
    private File fiveFile;

    /**
     * Photo paths from the intent extras "pic" and "pic1" to "pic5"; for slots one to five, the
     * literal string "null" means the slot has no photo yet.
     */
    private String firstPicUrl = null;
    private String onePicUrl = null;
    private String twoPicUrl = null;
    private String threePicUrl = null;
    private String fourPicUrl = null;
    private String fivePicUrl = null;

    /**
     * A slot counts as filled for the Next check when its list is non-empty; initData threads
     * append downloaded copies, and onActivityResult replaces the list with the newly picked file.
     */
    List<File> firstPicFiles = new ArrayList<>();
    List<File> onePicFiles = new ArrayList<>();
    List<File> twoPicFiles = new ArrayList<>();
    List<File> threePicFiles = new ArrayList<>();
    List<File> fourPicFiles = new ArrayList<>();
    List<File> fivePicFiles = new ArrayList<>();

    /**
     * Paths returned by the photo picker under "select_result"; element 0 is compressed for upload
     * and later shown in the slot's view once the upload succeeds.
     */
    private ArrayList<String> onePicSelected;
    private ArrayList<String> twoPicSelected;
    private ArrayList<String> threePicSelected;
    private ArrayList<String> fourPicSelected;
    private ArrayList<String> fivePicSelected;

    /**
     * Starts at 1 and is set to 2 by the back icon, the back key and the Next button; onIdLoaded
     * finishes the activity only when it is 2.
     */
    int pendingAction = 1; //保存个人信息的状态标志
    /**
     * Set to 1 through 5 on a slot tap before the picker opens, and read in onPhotosUploaded to
     * pick the view or retry message; the initial 0 matches no case, so nothing is refreshed.
     */
    int currentPicIndex = 0; //当前图片变量索引，方便添加图片的时候做区分

    /**
     * @return 只压缩大小 存入应用私有缓存目录
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        // A null bitmap, which downloadBitmap returns on any failure, yields a null file, so
        // callers add null to their slot list.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding starts at JPEG quality 100 and drops by 10 per pass until the output is 500 KB
        // or less.
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division means sizes up to 512,999 bytes count as 500 KB and stop the loop; for
        // example, 600 KB at quality 100 triggers a re-encode at 90, then at 80, and so on while
        // still above the limit.
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            long length = baos.toByteArray().length;
        }
        // A random UUID name in the JVM temp directory keeps the separate download threads from
        // writing to the same file.
        File file = new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID().toString() + ".jpg");
        // Write errors are only printed, and the File object is returned even if nothing was
        // written.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 根据图片的url路径获得Bitmap对象
     */
    public static Bitmap downloadBitmap(String url) {
        // Stays null if the connection or read throws IOException, if decoding runs out of memory,
        // or if BitmapFactory cannot decode the stream.
        Bitmap bmp = null;
        try {
            URL picUrl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
            // Enables reading the response body; this is the default for HttpURLConnection, so the
            // call only makes the intent explicit.
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Saves the record as a draft: authenticate is set to 1, the model is serialized to JSON in a
     * multipart-form body, and an empty parameter map is sent; the loading dialog shown here is
     * dismissed in onIdLoaded.
     */
    public void saveDoctorInfo() {
        Gson gson = new Gson();
        HashMap<String, RequestBody> params = new HashMap<>();
        doctorModel.setAuthenticate(1);
        RequestBody body = RequestBody.create(MultipartBody.FORM, gson.toJson(doctorModel));
        showLoading("正在保存...");
        savePresenter.submitAuthentication(body, params);
    }

    //6.0以上获取相机权限
    public void pickPhoto(int requestCode) {
        // The slot's request code (11 to 55) doubles as the permission request code, so
        // onRequestPermissionsResult can reopen the picker for the same slot after the user grants
        // access.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //不具有获取权限，需要进行权限申请
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);

            } else {
                // Single selection with the camera option; the picked path list returns to
                // onActivityResult under the same request code.
                PhotoPickerIntent intent = new PhotoPickerIntent(Authentication_Pic_Activity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, requestCode);
            }
        } else {
            PhotoPickerIntent intent = new PhotoPickerIntent(Authentication_Pic_Activity.this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Required by DoctorCallback; this screen receives the record through its intent instead.
     */
    @Override
    public void onDoctorLoaded(WzDoctorModel model) {

    }

    /**
     * A backId of 1 means the save succeeded; any other value shows a save-failed toast and keeps
     * the screen open.
     */
    @Override
    public void onIdLoaded(Integer backId) {   //根据返回Id判断保存是否成功
        dismissLoading();
        if (backId == 1) {
            if (pendingAction == 2) {
                finish();
            }
        } else {
            showToast("保存失败");
        }
    }

    /**
     * Only the first file in the list is sent, as form part "photoFile" with type image/jpeg; a
     * null or empty list sends nothing and shows no loading dialog. The type codes come from
     * onActivityResult: slots one to four send "3" to "6" and slot five sends "2".
     */
    public void uploadPics(String id, String type, List<File> file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (file != null && file.size() > 0) {
            parts.add(MultipartBody.Part.createFormData("photoFile", file.get(0).getName(), RequestBody.create(MediaType.parse("image/jpeg"), file.get(0))));
            showLoading("正在上传...");
            uploadPresenter.uploadDoctorPhotos(id, type, parts);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication__pic;
    }

    /**
     * Success requires both the success flag and code 200; the slot then shows the locally picked
     * file rather than a server copy, and any other result shows a retry message naming the
     * certificate page.
     */
    @Override
    public void onPhotosUploaded(ReturnModel model) {  //判断图片上传的结果
        dismissLoading();
        if (model.getIssuccess() && model.getCode().equals(200)) {
            showToast("上传成功");
            // This depends on currentPicIndex still matching the slot whose upload just finished;
            // tapping another slot before the response arrives redirects the refresh to that slot.
            switch (currentPicIndex) {
                case 1:
                    Glide.with(this).load(new File(onePicSelected.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mOnePic);
                    break;
                case 2:
                    Glide.with(this).load(new File(twoPicSelected.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mTwoPic);
                    break;
                case 3:
                    Glide.with(this).load(new File(threePicSelected.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mThreePic);
                    break;
                case 4:
                    Glide.with(this).load(new File(fourPicSelected.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mFourPic);
                    break;
                case 5:
                    Glide.with(this).load(new File(fivePicSelected.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mFivePic);
                    break;
            }
        } else {
            switch (currentPicIndex) {
                case 1:
                    showToast("重新上传医师执业证书第一张");
                    break;
                case 2:
                    showToast("重新上传医师执业证书第二张");
                    break;
                case 3:
                    showToast("重新上传医师资格证书第一张");
                    break;
                case 4:
                    showToast("重新上传医师资格证书第二张");
                    break;
                case 5:
                    showToast("重新上传专业资格证书");
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // Both presenters must exist before any click handler runs, since every upload and save
        // goes through them.
        uploadPresenter = new UploadListPresenter(this);
        savePresenter = new DoctorPresenter(this);
        doctorModel = (WzDoctorModel) getIntent().getSerializableExtra("WzDoctorModel");
        // A "pic" value containing "changInterface" is treated as a server path and downloaded;
        // any other non-null value is treated as a local path and compressed through FileUtils.
        firstPicUrl = getIntent().getStringExtra("pic");
        //获取图片路径进行处理
        onePicUrl = getIntent().getStringExtra("pic1");
        twoPicUrl = getIntent().getStringExtra("pic2");
        threePicUrl = getIntent().getStringExtra("pic3");
        fourPicUrl = getIntent().getStringExtra("pic4");
        fivePicUrl = getIntent().getStringExtra("pic5");

        if (firstPicUrl != null) {
            if (firstPicUrl.contains("changInterface")) {
                // The download runs off the main thread, so the list fills later; pressing Next
                // before the download finishes sees an empty list.
                new Thread(new Runnable() {
                    public void run() {
                        Bitmap bitmap = downloadBitmap(FileHost.of("http://img.photo-host.example/") + firstPicUrl);
                        firstFile = Authentication_Pic_Activity.saveBitmapToFile(bitmap);
                        firstPicFiles.add(firstFile);
                    }
                }).start();
            } else {
                firstFile = new File(FileUtils.getCompressedPath(firstPicUrl));
                firstPicFiles.add(firstFile);
            }
        }
        /**
         * 加载第一张证件照片
         */
        if (!onePicUrl.equals("null")) {
            // Glide shows the server image right away, while the thread below keeps a local copy
            // so the slot counts as filled for the Next check.
            Glide.with(this).load(FileHost.of("http://img.photo-host.example/") + onePicUrl).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mOnePic);
            // A path of four characters or fewer is still displayed but not downloaded, so its
            // list stays empty until the user picks a new photo.
            if (onePicUrl.length() > 4) {
                new Thread(new Runnable() {
                    public void run() {
                        Bitmap bitmap = downloadBitmap(FileHost.of("http://img.photo-host.example/") + onePicUrl);
                        oneFile = Authentication_Pic_Activity.saveBitmapToFile(bitmap);
                        onePicFiles.add(oneFile);
                    }
                }).start();
            }
        }

        /**
         * 加载第二张证件照片
         */
        if (!twoPicUrl.equals("null")) {
            // Same display-and-download handling as slot one, for the second page of the practice
            // certificate.
            Glide.with(this).load(FileHost.of("http://img.photo-host.example/") + twoPicUrl).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mTwoPic);
            if (twoPicUrl.length() > 4) {
                new Thread(new Runnable() {
                    public void run() {
                        Bitmap bitmap = downloadBitmap(FileHost.of("http://img.photo-host.example/") + twoPicUrl);
                        twoFile = Authentication_Pic_Activity.saveBitmapToFile(bitmap);
                        twoPicFiles.add(twoFile);
                    }
                }).start();
            }
        }

        /**
         * 加载第三张证件照片
         */
        if (!threePicUrl.equals("null")) {
            // Same handling as slot one, for the first page of the qualification certificate.
            Glide.with(this).load(FileHost.of("http://img.photo-host.example/") + threePicUrl).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mThreePic);
            if (threePicUrl.length() > 4) {
                new Thread(new Runnable() {
                    public void run() {
                        Bitmap bitmap = downloadBitmap(FileHost.of("http://img.photo-host.example/") + threePicUrl);
                        threeFile = Authentication_Pic_Activity.saveBitmapToFile(bitmap);
                        threePicFiles.add(threeFile);
                    }
                }).start();
            }
        }

        /**
         * 加载第四张证件照片
         */
        if (!fourPicUrl.equals("null")) {
            // Same handling as slot one, for the second page of the qualification certificate.
            Glide.with(this).load(FileHost.of("http://img.photo-host.example/") + fourPicUrl).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mFourPic);
            if (fourPicUrl.length() > 4) {
                new Thread(new Runnable() {
                    public void run() {
                        Bitmap bitmap = downloadBitmap(FileHost.of("http://img.photo-host.example/") + fourPicUrl);
                        fourFile = Authentication_Pic_Activity.saveBitmapToFile(bitmap);
                        fourPicFiles.add(fourFile);
                    }
                }).start();
            }
        }

        /**
         * 加载第五张证件照片
         */
        if (!fivePicUrl.equals("null")) {
            // Same handling as slot one, for the optional professional qualification certificate.
            Glide.with(this).load(FileHost.of("http://img.photo-host.example/") + fivePicUrl).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mFivePic);
            if (fivePicUrl.length() > 4) {
                new Thread(new Runnable() {
                    public void run() {
                        Bitmap bitmap = downloadBitmap(FileHost.of("http://img.photo-host.example/") + fivePicUrl);
                        fiveFile = Authentication_Pic_Activity.saveBitmapToFile(bitmap);
                        fivePicFiles.add(fiveFile);
                    }
                }).start();
            }
        }
    }

    @Override
    protected void initView() {
        // Sets the title and hides the title bar's right-hand text.
        mTitleName.setText("认证");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * A save error is only logged; the user sees no message.
     */
    @Override
    public void onAuthenticationError(String message) {
        Log.d("AuthPic", "d---->>>" + message);
    }

    /**
     * Warnings from DoctorCallback are ignored on this screen.
     */
    @Override
    public void onWarning(String msg) {

    }

    /**
     * An upload error shows a generic toast and leaves the slot's current image as it is.
     */
    @Override
    public void onPhotosUploadError(String msg) {  //此处发生异常情况
        showToast("上传异常");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns null data, so that slot's list and view stay unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request codes 11, 22, 33, 44 and 55 map to slots one to five. Each case compresses
            // the first selected image, replaces the slot list with that single file, and uploads
            // it under the doctor_id stored in SharedPreferences.
            case 11:
                if (data != null) {
                    onePicSelected = data.getStringArrayListExtra("select_result");
                    if (onePicSelected != null && onePicSelected.size() > 0) {
                        File file = new File(FileUtils.getCompressedPath(onePicSelected.get(0)));
                        onePicFiles.clear();
                        onePicFiles.add(file);
                        //将选择的图片传递给服务器
                        uploadPics(SharedPreferencesUtil.getString("doctor_id", this), "3", onePicFiles);
                    }
                }
                break;
            case 22:
                if (data != null) {
                    twoPicSelected = data.getStringArrayListExtra("select_result");
                    if (twoPicSelected != null && twoPicSelected.size() > 0) {
                        File file = new File(FileUtils.getCompressedPath(twoPicSelected.get(0)));
                        twoPicFiles.clear();
                        twoPicFiles.add(file);
                        //将选择的图片传递给服务器
                        uploadPics(SharedPreferencesUtil.getString("doctor_id", this), "4", twoPicFiles);
                    }
                }
                break;
            case 33:
                if (data != null) {
                    threePicSelected = data.getStringArrayListExtra("select_result");
                    if (threePicSelected != null && threePicSelected.size() > 0) {
                        File file = new File(FileUtils.getCompressedPath(threePicSelected.get(0)));
                        threePicFiles.clear();
                        threePicFiles.add(file);
                        //将选择的图片传递给服务器
                        uploadPics(SharedPreferencesUtil.getString("doctor_id", this), "5", threePicFiles);
                    }
                }
                break;
            case 44:
                if (data != null) {
                    fourPicSelected = data.getStringArrayListExtra("select_result");
                    if (fourPicSelected != null && fourPicSelected.size() > 0) {
                        File file = new File(FileUtils.getCompressedPath(fourPicSelected.get(0)));
                        fourPicFiles.clear();
                        fourPicFiles.add(file);
                        //将选择的图片传递给服务器
                        uploadPics(SharedPreferencesUtil.getString("doctor_id", this), "6", fourPicFiles);
                    }
                }
                break;
            case 55:
                if (data != null) {
                    fivePicSelected = data.getStringArrayListExtra("select_result");
                    if (fivePicSelected != null && fivePicSelected.size() > 0) {
                        File file = new File(FileUtils.getCompressedPath(fivePicSelected.get(0)));
                        fivePicFiles.clear();
                        fivePicFiles.add(file);
                        //将选择的图片传递给服务器
                        uploadPics(SharedPreferencesUtil.getString("doctor_id", this), "2", fivePicFiles);
                    }
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.next, R.id.one_pic, R.id.two_pic, R.id.three_pic, R.id.four_pic, R.id.five_pic})
    public void onClick(View v) {
        // Back actions and Next both set pendingAction to 2 first, so a successful save always
        // closes the screen.
        switch (v.getId()) {
            // The back icon saves the draft with authenticate 1 instead of closing at once; the
            // screen closes only in onIdLoaded after a successful save.
            case R.id.iv_back:  //返回保存个人信息
                pendingAction = 2;
                saveDoctorInfo();
                break;
            case R.id.next:
                // Slots one to four are required and checked in order, so only the first missing
                // page is named; slot five is optional.
                pendingAction = 2;
                if (onePicFiles == null || onePicFiles.size() == 0) {
                    showToast("请上传您的医师执业证书第一页");
                } else if (twoPicFiles == null || twoPicFiles.size() == 0) {
                    showToast("请上传您的医师执业证书第二页");
                } else if (threePicFiles == null || threePicFiles.size() == 0) {
                    showToast("请上传您的医师资格第一页");
                } else if (fourPicFiles == null || fourPicFiles.size() == 0) {
                    showToast("请上传您的医师资格证书第二页");
                } else {
                    Gson gson = new Gson();
                    setPresenter(savePresenter);
                    HashMap<String, RequestBody> params = new HashMap<>();
                    // A full submission sets authenticate to 2 and ifcomplete to 1, unlike the
                    // draft save, and shows no loading dialog before sending.
                    doctorModel.setAuthenticate(2);
                    doctorModel.setIfcomplete(1);
                    RequestBody body = RequestBody.create(MultipartBody.FORM, gson.toJson(doctorModel));
                    savePresenter.submitAuthentication(body, params);
                }
                break;
            // Each slot stores its index before opening the picker, and the matching request code
            // routes the picker result back to that slot.
            case R.id.one_pic:
                currentPicIndex = 1;
                pickPhoto(11);
                break;
            case R.id.two_pic: //选择照片
                currentPicIndex = 2;
                pickPhoto(22);
                break;
            case R.id.three_pic:
                currentPicIndex = 3;
                pickPhoto(33);
                break;
            case R.id.four_pic:
                currentPicIndex = 4;
                pickPhoto(44);
                break;
            case R.id.five_pic:
                currentPicIndex = 5;
                pickPhoto(55);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the upload presenter is detached when the activity is destroyed.
        uploadPresenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key is consumed (returns true) and triggers a draft save, so leaving depends on
        // onIdLoaded; after a failed save the user stays on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pendingAction = 2;
            saveDoctorInfo();
            result = true;
        } else result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
            case 22:
            case 33:
            case 44:
            case 55:
                // Only the first result is checked because each request asks for the camera
                // permission alone; when it is granted, the picker opens with the same request
                // code.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(Authentication_Pic_Activity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    startActivityForResult(intent, requestCode);
                } else {
                    // If the user denies the camera permission, only a toast is shown and the slot
                    // keeps its current photo.
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
