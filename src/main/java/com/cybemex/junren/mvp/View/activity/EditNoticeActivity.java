/*
 * Lets a doctor write or edit a notice with pictures and send it through
 * DoctorNoticeUploadPresenter. initData fills the text box and grid from the notice and picture
 * names in the starting intent. The picker (request 11) or the preview (request 22) returns a path
 * list that replaces the grid contents and rebuilds photoFiles; remote images are downloaded on
 * background threads and saved as JPEG files. Tapping save serializes the notice with Gson and
 * uploads it either as multipart with the photo files or on its own. The presenter answers through
 * onIdLoaded, which posts an EventBus message and closes the screen on success.
 */
package com.cybemex.junren.mvp.View.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.MessageEvent;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.View.callback.IdErrorCallback;
import com.cybemex.junren.mvp.presenter.DoctorNoticeUploadPresenter;
import com.cybemex.junren.utils.FileUtils;
import com.cybemex.junren.utils.FileHost;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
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
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class EditNoticeActivity extends BaseActivity implements View.OnClickListener,IdErrorCallback{
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.gv)
    GridView mGridView;
    /**
     * Bare picture names from the "wzpic" extra; initData prefixes each with the host from
     * FileHost to build imageUrls.
     */
    private ArrayList<String> pictureUrls;
    @BindView(R.id.select_pic)
    ImageView mSelect;
    private ImageAdapter imageAdapter;
    /**
     * Latest path list shown to the user, either the loaded URLs or a picker/preview result; when
     * it is non-empty, save sends a multipart upload instead of the plain notice.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Side length in pixels of each square grid cell, computed in onCreate and applied to every
     * new cell in ImageAdapter.getView.
     */
    private int itemWidth;
    /**
     * The list object ImageAdapter reads from, and the current selection handed to the picker and
     * the preview; refreshGrid refills this same object rather than replacing it, so the adapter
     * keeps seeing the latest paths.
     */
    private ArrayList<String> pickerSelection = null;
    private File tempFile;
    @BindView(R.id.yijian)
    EditText mYijian;
    private String doctorId;
    private WzDoctorNoticeModel notice;

    //待上传的图片文件
    List<File> photoFiles = Collections.synchronizedList(new ArrayList<File>());
    /**
     * Full picture URLs built in initData; selectedPaths may point at this same list until a
     * picker or preview result replaces it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * 把bitmap转换成file
     */
    public static File saveBitmapToFile(Bitmap bitmap){
        // JPEG quality, lowered by 10 per pass: an image of 900 KB at quality 100 is recompressed
        // at 90, 80 and so on until it fits.
        int options = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // Integer division rounds down, so 513,000 bytes counts as 500 KB (513000 / 1024 = 500)
        // and ends the loop.
        while (bos.toByteArray().length / 1024 > 500) {	//循环判断压缩后图片是否大于500kb
            bos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            long length = bos.toByteArray().length;
        }
        // A random UUID name keeps files from different downloads apart; the file goes to the
        // external storage root, so it needs write permission there.
        File file = new File(Environment.getExternalStorageDirectory(),UUID.randomUUID()+".jpg");
        // Write and open errors are only printed, and the File is returned either way, so a caller
        // may get a file that does not exist; the save handler checks exists() before uploading.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }
    /**
     * Copies list into pickerSelection; the first call creates the adapter and binds it to the
     * grid, later calls only ask the grid to redraw.
     */
    private void refreshGrid(ArrayList<String> list) {
        if (pickerSelection == null) {
            pickerSelection = new ArrayList<>();
        }
        pickerSelection.clear();
        pickerSelection.addAll(list);

        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(pickerSelection);
            mGridView.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Blocking download that returns null when the URL is malformed, the connection fails, the
     * bytes do not decode or memory runs out; the stream is closed and the connection dropped in
     * every case. It is called only from the background threads started in onActivityResult.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bit = null;
        HttpURLConnection conn = null;
        InputStream inputStream = null;

        try {
            URL myUrl = new URL(url);
            conn = (HttpURLConnection) myUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            inputStream = conn.getInputStream();

            bit = BitmapFactory.decodeStream(inputStream);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bit;
    }

    /**
     * Grid adapter over a list of paths owned by the activity, so changes made by refreshGrid
     * appear after notifyDataSetChanged.
     */
    private class ImageAdapter extends BaseAdapter {
        private ArrayList<String> paths;

        public ImageAdapter(ArrayList<String> paths) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A new cell is inflated only when there is no recycled one; the ImageView is kept in
            // the tag so a reused cell skips findViewById.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_image, null);
                imageView = (ImageView) convertView
                        .findViewById(R.id.imageView);

                convertView.setTag(imageView);

                // Cells are squares sized from itemWidth so that the chosen number of columns
                // fills the screen width.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        itemWidth, itemWidth));
            } else {
                imageView = (ImageView) convertView.getTag();
            }

            String path = getPath(position);

            // Any path containing "http" anywhere is loaded as a URL; all others are loaded as
            // local files. Both show the same image while loading and on error.
            if (path.contains("http")) {
                Glide.with(EditNoticeActivity.this).load(path).
                        placeholder(R.mipmap.default_error).
                        error(R.mipmap.default_error).centerCrop().crossFade().into(imageView);
            } else {
                Glide.with(EditNoticeActivity.this).load(new File(path)).
                        placeholder(R.mipmap.default_error).
                        error(R.mipmap.default_error).centerCrop().crossFade().into(imageView);
            }

            return convertView;
        }
    }
    /**
     * Does nothing below API 23; at or above it, if either storage permission is missing, it
     * requests the full set of three and the answer arrives in onRequestPermissionsResult with
     * code 0.
     */
    public void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionRead = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            List<String> permissionList = new ArrayList<>();
            if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionRead != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!permissionList.isEmpty()) {
                //申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,}, 0);
            }
        }
    }
    /**
     * Result code from the presenter: 1 means the notice was saved, so other screens are told
     * through EventBus and this one closes; any other value only shows a toast.
     */
    @Override
    public void onIdLoaded(Integer integer) {
        if(integer==1){
            EventBus.getDefault().post(new MessageEvent("SendAndYes"));
            finish();
        }else {
            showToast("发送给谁 出了一点问题");
        }

    }

    @Override
    public void onError(String text) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_notice;
    }

    @Override
    protected void initData() {
        // Stored doctor id, later parsed with Integer.valueOf when saving.
        doctorId=SharedPreferencesUtil.getString("doctor_id",this);
        notice = (WzDoctorNoticeModel) this.getIntent().getSerializableExtra("wz");
        pictureUrls=getIntent().getStringArrayListExtra("wzpic");

        if (pictureUrls != null && pictureUrls.size() > 0) {
            for(int i=0;i<pictureUrls.size();i++){
                // Each stored name becomes a full URL; with two names the grid gets two URLs, and
                // selectedPaths then points at the same list.
                imageUrls.add(FileHost.of("http://img.photos.example/")+pictureUrls.get(i));
            }
            //查询出来的图片
            selectedPaths = imageUrls;
        }

        // Only a non-empty URL list fills the grid here; otherwise the adapter is first created by
        // a picker or preview result.
        if (imageUrls != null && imageUrls.size() > 0) {
            refreshGrid(imageUrls);
        }
        if(notice!=null){
            mYijian.setText(""+notice.getNotice());
        }

    }

    @Override
    protected void initView() {
        mTitleName.setText("编辑医生公告");
        title_right_text.setText("保存");
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22:
                    // Emptied first because the returned list is the whole new selection, not an
                    // addition to it.
                    photoFiles.clear();
                    //这里面可以接受到2张 比如上传的和最新上传的
                    selectedPaths = data.getStringArrayListExtra("preview_result");

                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            if(selectedPaths.get(i).contains("http")){
                                final int index=i;
                                // Network access cannot run on the main thread, so each remote
                                // picture is fetched on its own thread and appended to the
                                // synchronized photoFiles when it finishes; those entries
                                // therefore follow completion order, not selection order.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = EditNoticeActivity.downloadBitmap(selectedPaths.get(index));
                                        if (bitmap != null) {
                                            File file = saveBitmapToFile(bitmap);
                                            photoFiles.add(file);
                                        }
                                    }
                                }).start();

                            }else {
                                // Local pictures use the path given by FileUtils.getCompressedPath
                                // and are added at once, unlike remote ones.
                                tempFile = new File(FileUtils.getCompressedPath(selectedPaths.get(i)));
                                photoFiles.add(tempFile);
                            }

                        }

                    }
                    // The add button is hidden only when preview returns exactly 3 paths.
                    if(selectedPaths.size()==3){
                        mSelect.setVisibility(View.GONE);
                    }else{
                        mSelect.setVisibility(View.VISIBLE);
                    }

                    refreshGrid(selectedPaths);
                    break;
                // Picker result: same rebuild of photoFiles as for preview, but read from the
                // "select_result" extra.
                case 11:
                    photoFiles.clear();
                    //这里面可以接受到2张 比如上传的和最新上传的
                    selectedPaths = data.getStringArrayListExtra("select_result");

                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            if(selectedPaths.get(i).contains("http")){
                                final int index=i;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = EditNoticeActivity.downloadBitmap(selectedPaths.get(index));
                                        if (bitmap != null) {
                                            File file = saveBitmapToFile(bitmap);
                                            photoFiles.add(file);
                                        }
                                    }
                                }).start();

                            }else {
                                File file = new File(FileUtils.getCompressedPath(selectedPaths.get(i)));
                                photoFiles.add(file);
                            }
                        }

                    }

                    if(selectedPaths.size()==3){
                        mSelect.setVisibility(View.GONE);
                    }else{
                        mSelect.setVisibility(View.VISIBLE);
                    }

                    // The grid is filled from a fresh copy of the extra, so pickerSelection and
                    // selectedPaths are separate lists afterwards.
                    refreshGrid(data.getStringArrayListExtra("select_result"));
                    break;
            }
        }

    }

    @OnClick(value = {R.id.iv_back,R.id.select_pic,R.id.title_right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.select_pic:
                //获取权限

                requestStoragePermissions();
                // Multi-select picker with camera, capped at three pictures in total, opened with
                // request code 11.
                PhotoPickerIntent bb=new PhotoPickerIntent(this);
                bb.setSelectModel(SelectModel.MULTI);
                bb.setShowCarema(true);
                bb.setMaxTotal(3);
                // Passing the current selection lets the picker show which pictures are already
                // chosen.
                bb.setSelectedPaths(pickerSelection);
                startActivityForResult(bb, 11);

                break;
            case R.id.title_right_text:
                // No notice came with the intent, so saving creates a new one.
                if(notice==null){
                    notice=new WzDoctorNoticeModel();
                }
                if(TextUtils.isEmpty(mYijian.getText().toString())){
                    showToast("请输入公告内容");
                    return;
                }
                notice.setNotice(mYijian.getText().toString());
                // Integer.valueOf throws NumberFormatException if the stored doctor id is missing
                // or not a number.
                notice.setDoctorid(Integer.valueOf(doctorId));
                final DoctorNoticeUploadPresenter pp=new DoctorNoticeUploadPresenter(this);
                setPresenter(pp);
                Gson gson = new Gson();
                //创建RequestBody,将实体类转为json

                notice.setCtime(null);

                // The notice, with its creation time cleared just above, is sent as JSON text in a
                // form-typed body.
                final RequestBody notice_body = RequestBody.create(MultipartBody.FORM, gson.toJson(notice));
                final List<MultipartBody.Part> parts=new ArrayList<>();
                if (selectedPaths != null && selectedPaths.size() > 0) {


                    // Iterates over a copy because download threads may still be adding to
                    // photoFiles; files not yet written or never written are skipped by the
                    // exists() check.
                    for(final File temp:new ArrayList<File>(photoFiles)){
                        //判断文件是否存在
                        if (temp.exists()) {
                            //创建part
                            //建立请求参数,包括一个字符串和一个文件
                            MultipartBody.Part p1 = MultipartBody.Part.createFormData("photoFile", temp.getName(), RequestBody.create(MediaType.parse("image/jpeg"), temp));
                            parts.add(p1);

                        }
                    }

                    // Multipart upload: one JSON body plus zero or more "photoFile" parts.
                    pp.uploadDoctorNoticeFiles(notice_body, parts);

                }
                else {
                    // With no pictures selected only the notice model is sent.
                    pp.addDoctorNotice(notice);
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping a cell opens the preview at that position with request code 22; its result
        // arrives in onActivityResult.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                PhotoPreviewIntent bb=new PhotoPreviewIntent(EditNoticeActivity.this);
                bb.setCurrentItem(position);
                bb.setPhotoPaths(pickerSelection);
                startActivityForResult(bb,22);
            }
        });
        int screenWidth;

        int densityDpi1 = getResources().getDisplayMetrics().widthPixels;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;

        // Screen width in whole inches: 1080 px at 480 dpi gives 2, which is below 3, so the grid
        // keeps 3 columns; only screens 3 inches or wider get one column per inch.
        screenWidth=densityDpi1/densityDpi;
        int itemCountPer = 3;
        if (screenWidth >= 3) {
            itemCountPer = screenWidth;
        }

        mGridView.setNumColumns(itemCountPer);

        // Width left after the gaps between columns, split evenly: with 1080 px, 3 columns and a
        // 10 px gap, (1080 - 20) / 3 = 353 px per cell.
        itemWidth = (getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelOffset(R.dimen.space_size)
                * (itemCountPer - 1)) / itemCountPer;


        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                PhotoPreviewIntent bb=new PhotoPreviewIntent(EditNoticeActivity.this);
                bb.setCurrentItem(position);
                bb.setPhotoPaths(pickerSelection);
                startActivityForResult(bb, 22);
            }
        });
    }
    /**
     * Code 0 matches the request made in requestStoragePermissions; each permission's outcome is
     * only printed, and other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                for (int ii = 0; ii < permissions.length; ii++) {
                    //允许权限
                    if (grantResults[ii] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> Permission Granted: " + permissions[ii]);
                    }
                    //拒绝权限
                    else if (grantResults[ii] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> Permission Denied: " + permissions[ii]);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
