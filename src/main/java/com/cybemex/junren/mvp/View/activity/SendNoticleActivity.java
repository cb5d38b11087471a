/*
 * Lets the doctor pick which patients receive a notice, then uploads the notice with any attached
 * pictures. initData takes the doctor id, picture paths and notice model from preferences and the
 * intent. onCreate starts the member load and turns each picture into a file in photoFiles,
 * downloading and recompressing remote ones on worker threads. onMembersLoaded builds the checkbox
 * list, whose ticks live on the WzMember objects and are kept in step with the select-all box
 * through syncingSelectAll. On Send, onClick gathers the ticked ids and submits the notice as
 * JSON, with the existing picture files as multipart parts when pictures were passed in.
 */
package com.cybemex.junren.mvp.View.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MemberSelectListAdapter;
import com.cybemex.junren.adapter.MemberSelectSendAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.MessageEvent;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.DoctorGroupingCallback;
import com.cybemex.junren.mvp.View.callback.MemberCallback;
import com.cybemex.junren.mvp.View.callback.IdErrorCallback;
import com.cybemex.junren.mvp.presenter.DoctorNoticeUploadPresenter;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter;
import com.cybemex.junren.utils.FileUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 发通知内容界面
 * 
 */
public class SendNoticleActivity extends BaseActivity implements View.OnClickListener, MemberSelectListAdapter.OnMemberSelectListener,MemberSelectSendAdapter.OnGroupSelectListener, DoctorGroupingCallback, MemberCallback, IdErrorCallback {
    Integer selectedCount = 0;
    /**
     * Set to true only around the code's own setChecked(false) on the select-all box, so its
     * listener skips deselectAll; when the user unticks the box, every member is still cleared.
     */
    private boolean syncingSelectAll;
    private List<WzMember> members;
    private String doctorId;
    private MemberSelectListAdapter memberAdapter;
    private WzDoctorNoticeModel noticeModel;
    /**
     * Paths or URLs from the 'piclist' extra; null when the extra is absent, which onCreate and
     * onClick both treat as no pictures.
     */
    private List<String> picPaths;
    private List<Integer> selectedIds =new ArrayList<>();
    ;
    private File photoFile;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.send)
    Button mSend;

    @BindView(R.id.memberlist)
    RecyclerView mMemberList;

    @BindView(R.id.template_check)
    CheckBox mTemplateCheck;


    /**
     * Re-encodes the bitmap as JPEG and writes it to a new randomly named file at the external
     * storage root. Quality starts at 100 and drops by 10 per pass while the output exceeds 500
     * KB. Because length / 1024 is integer division, up to 1023 bytes over 500 KB still passes.
     * For example, 1200 KB at 100, then 800 KB at 90, then 450 KB at 80 stops at quality 80.
     */
    public static  File compressBitmapToFile(Bitmap bitmap) {
        // 将Bitmap 压缩成字节数组输出流
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        // 压缩options%，把压缩后的数据存放到 byteArrayOutputStream
        while (byteArrayOutputStream.toByteArray().length / 1024 > 500) {
            // reset empties the stream so that the next compress pass replaces the earlier output
            // instead of appending to it.
            byteArrayOutputStream.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            long length = byteArrayOutputStream.toByteArray().length;
        }
        String fileName = UUID.randomUUID() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        // A write failure is printed and the partial file deleted; the File is still returned, so
        // onClick checks exists() before uploading it.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // 把压缩后的数据存放到files文件中
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                file.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Log.v("devtag", "compressImage: " + file);
        return file;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_who;
    }
    private void setupMemberList(List<WzMember> members) {
        mMemberList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMemberList.setLayoutManager(layoutManager);
        memberAdapter = new MemberSelectListAdapter(members, this, 1);
        memberAdapter.setListener(this);
        mMemberList.setAdapter(memberAdapter);
    }

    @Override
    public void onError(String failMsg) {
        Log.d("devtag", failMsg+":失败");
        dismissLoading();
        // When the member load fails, an empty adapter is installed so that later calls through
        // memberAdapter (select-all, Send) find an adapter rather than null; a list that was
        // already built is left untouched.
        if (memberAdapter == null) {
            setupMemberList(new ArrayList<WzMember>());
        }
    }

    public void onError37(String failMsg) {

    }

    public void onError35(String errorMsg) {

    }

    @Override
    public void onIdLoaded(Integer result) {
        Log.d("devtag", result+":成功");
        // Only a result of 1 counts as success. The 'SendAndYes' event goes out on the EventBus
        // before the screen closes; any other value keeps the screen open and shows a toast.
        if (result ==1){
            EventBus.getDefault().post(new MessageEvent("SendAndYes"));
            finish();
        }else {
            showToast("发送给谁 出了一点问题");
        }
    }

    public void onIdLoaded3(Integer result) {

    }

    @Override
    public void onWarning(String warningMsg) {

    }

    @Override
    public void onMemberClick(int position) {

    }

    @Override
    public void onGroupClick(int groupId) {

    }

    @Override
    public void onGroupingsLoaded(List<WzDoctorGroupingModel> wzDoctorGroupingModels) {
        dismissLoading();
    }

    @Override
    public void onMembersLoaded(List<WzMember> wzMembers) {
        dismissLoading();
        // The loaded list becomes both the members field and the adapter's backing list, so ticks
        // set through the adapter show up on these same objects.
        members = wzMembers;
        setupMemberList(wzMembers);

    }

    @Override
    public void onItemCheckChanged(int userId, boolean isChecked) {
            // The adapter leaves the flag to this listener (userId is the row position); without
            // it a ticked patient was never counted when sending.
            memberAdapter.getMembers().get(userId).setIschecked(isChecked);
            // This unticks the select-all box when any member is unchecked but never ticks it
            // again. If the box was ticked, the listener in initView ignores this change, so the
            // other members keep their ticks.
            List<WzMember> members1= memberAdapter.getMembers();
            // The loop does not stop at the first unchecked member; each one repeats the same
            // guarded setChecked(false), which changes nothing after the first.
            for (int i =0;i<members1.size();i++){
                if (!members1.get(i).isIschecked()){
                    syncingSelectAll = true;
                    mTemplateCheck.setChecked(false);
                    syncingSelectAll = false;
                }
            }

        Log.d("devtag","我把第"+ userId+"个变成了。"+isChecked);
    }
    /**
     * Fetches the URL over HttpURLConnection and decodes the body as a bitmap. It returns null
     * when connecting or reading throws an IOException, when decoding runs out of memory, or when
     * BitmapFactory cannot decode the data. It blocks on the network, which Android forbids on the
     * main thread, so onCreate runs it on worker threads.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bmp = null;
        Log.v("devtag", "getbitmap:" + url);
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL new_url = new URL(url);
            connection = (HttpURLConnection) new_url.openConnection();

            connection.setDoInput(true);
            connection.connect();

            input = connection.getInputStream();


            bmp = BitmapFactory.decodeStream(input);
            input.close();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("devtag", "getbitmap bmp fail---");
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bmp;
    }

    @Override
    protected void initData() {
        // onCreate reads doctorId and picPaths right after super.onCreate, and nothing else in
        // this class assigns them, so they must be filled in by then.
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        picPaths = getIntent().getStringArrayListExtra("piclist");
        noticeModel = (WzDoctorNoticeModel) getIntent().getSerializableExtra("wzDoctorNoticeModel");
    }

    @Override
    protected void initView() {
        mTitleName.setText("发送给谁");
        title_right_text.setVisibility(View.GONE);
        title_right_text.setTextColor(Color.parseColor("#FFE54D51"));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // Ticking the box ticks every member and unticking it clears every member, except when
        // syncingSelectAll shows that the change came from onItemCheckChanged.
        mTemplateCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (syncingSelectAll) {
                    return;
                }
                if (b) {
                    memberAdapter.selectAll();
                } else {
                    memberAdapter.deselectAll();
                }
            }
        });
    }

      /**
       * Worker threads append downloaded images here while onClick copies the list on the UI
       * thread, hence the synchronized wrapper. Local files go in at once in picPaths order;
       * remote ones are added whenever their download finishes, and a failed download adds
       * nothing.
       */
      List<File> photoFiles = Collections.synchronizedList(new ArrayList<File>());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberInfoPresenter memberInfoPresenter = new MemberInfoPresenter(this);
        showLoading("正在加载...");
        setPresenter(memberInfoPresenter);
        memberInfoPresenter.loadMembers(doctorId);
        if (picPaths!=null&&picPaths.size()>0){

            for (int i=0;i<picPaths.size();i++){
                // Any path containing 'http' is treated as remote and fetched. Everything else is
                // a local path mapped through FileUtils.getCompressedPath and added at once.
                if (picPaths.get(i).contains("http")){
                    final int position = i;
                    // 网络图片先下载再压缩成本地文件
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap mbitmap = downloadBitmap(picPaths.get(position));
                            if (mbitmap != null) {
                                photoFiles.add(compressBitmapToFile(mbitmap));
                            }
                        }
                    }).start();

                }else {
                    photoFile = new File(FileUtils.getCompressedPath(picPaths.get(i)));
                    photoFiles.add(photoFile);
                }
            }



        }
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.send:
                final DoctorNoticeUploadPresenter doctorNoticeUploadPresenter = new DoctorNoticeUploadPresenter(this);
                setPresenter(doctorNoticeUploadPresenter);
                Gson gson = new Gson();

                // The ids are rebuilt from the adapter's ticks on each tap, so a selection from an
                // earlier tap does not carry over.
                selectedIds = new ArrayList<>();
                List<WzMember> members1= memberAdapter.getMembers();
                for (int i =0;i<members1.size();i++){
                    if (members1.get(i).isIschecked()){
                        selectedIds.add(members1.get(i).getId());
                    }
                }

                if (selectedIds==null||selectedIds.size() == 0 ) {
                    showToast("请选择发送的人");
                } else {
                    // ctime is set to null before serialising, so Gson, which skips null fields by
                    // default, leaves it out of the JSON.
                    noticeModel.setCtime(null);
                    RequestBody responseBody = RequestBody.create(MultipartBody.FORM, gson.toJson(noticeModel));
                    List<MultipartBody.Part> list = new ArrayList<>();
                    // The branch depends on whether picture paths were passed in, not on how many
                    // files are ready; if there are paths but no existing files, the notice still
                    // goes through uploadDoctorNoticeFiles with an empty part list.
                    if (picPaths!=null&&picPaths.size()>0){

                        // 创建包含文件的RequestBody实例对象
                        MultipartBody.Part filePart = null;
                        // Building an ArrayList from the synchronized list takes a snapshot under
                        // its lock, so worker threads adding files cannot disturb this loop. Files
                        // that do not exist, such as ones deleted after a failed write, are
                        // skipped, and every part uses the field name 'photoFile'.
                        for (File photo:new ArrayList<File>(photoFiles)){
                            if (photo.exists()) {
                                filePart = MultipartBody.Part.createFormData("photoFile", photo.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photo));
                                list.add(filePart);
                            }
                        }
                        doctorNoticeUploadPresenter.uploadDoctorNoticeFiles(responseBody, list);
                    }else {
                        doctorNoticeUploadPresenter.addDoctorNotice(noticeModel);
                    }


                }
                break;
        }
    }


}
