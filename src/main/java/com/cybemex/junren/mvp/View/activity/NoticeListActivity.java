/*
 * Shows a doctor's notice board. The doctor id comes from shared preferences, a
 * DoctorNoticePresenter fetches the notices, and onNoticesLoaded puts the first notice's text,
 * creation time and photos in the header while the whole list goes to a RecyclerView. Header
 * actions work on the first notice and NoticeAdapter row actions work on the tapped row; edits
 * open EditNoticeActivity and deletes go through the presenter, whose onIdLoaded reloads the list.
 * A "SendAndYes" EventBus message also reloads, so the register call in onCreate is matched by the
 * unregister call in onDestroy.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.NoticeAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.MessageEvent;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.View.callback.DoctorNoticeCallback;
import com.cybemex.junren.mvp.presenter.DoctorNoticePresenter;
import com.cybemex.junren.utils.FileHost;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListActivity extends BaseActivity implements View.OnClickListener, NoticeAdapter.NoticeActionListener, DoctorNoticeCallback {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.notive_list)
    RecyclerView mNoticeList;
    @BindView(R.id.gv)
    GridView mGridView;
    @BindView(R.id.textView8)
    TextView mTime;
    @BindView(R.id.delete)
    ImageView mUpdate;
    @BindView(R.id.imageView10)
    ImageView mDelete;

    /**
     * Latest list from the presenter, null until the first load returns. Both the header actions
     * and the row actions index into it.
     */
    private List<WzDoctorNoticeModel> notices;

    /**
     * Replaced with a fresh presenter before each load or delete request and handed to the base
     * class through setPresenter.
     */
    private DoctorNoticePresenter presenter;

    /**
     * Read once in initData and reused by every reload.
     */
    private String doctorId;
    private ImageGridAdapter imageAdapter;

    /**
     * Edge length in pixels of each square grid cell. It is computed in onCreate and applied when
     * ImageGridAdapter inflates a cell.
     */
    private int imageSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initData() {
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
    }

    @Override
    protected void initView() {
        mTitleName.setText("我的公告栏");
        title_right_text.setVisibility(View.VISIBLE);
        title_right_text.setTextColor(Color.parseColor("#FFE0A433"));
        title_right_text.setText("添加");
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }


    @Override
    @OnClick({R.id.iv_back, R.id.title_right_text, R.id.imageView10, R.id.delete})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_right_text:
                startActivity(new Intent(this, EditNoticeActivity.class));
                break;
            // The view bound as mUpdate opens the editor for the first notice. The early return
            // when nothing is loaded keeps get(0) from throwing.
            case R.id.delete:
                if (notices == null || notices.size() == 0) {
                    return;
                }
                intent = new Intent(this, EditNoticeActivity.class);
                String pic = notices.get(0).getPhoto();
                ArrayList<String> pics = null;
                // The photo field holds comma-separated paths, so "a.jpg,b.jpg" splits into two
                // entries; String.split drops trailing empties, so "a.jpg," gives one. The extra
                // is added only when at least one path exists.
                if (pic != null && !pic.equals("")) {
                    String[] strings = pic.split(",");
                    pics = new ArrayList<>(Arrays.asList(strings));
                }
                if (pics != null && pics.size() > 0) {
                    intent.putStringArrayListExtra("wzpic", pics);
                }
                intent.putExtra("wz", notices.get(0));
                startActivity(intent);
                break;
            // The view bound as mDelete deletes the first notice, and the result arrives in
            // onIdLoaded.
            case R.id.imageView10:
                if (notices == null || notices.size() == 0) {
                    return;
                }
                presenter = new DoctorNoticePresenter(this);
                setPresenter(presenter);
                showLoading("正在删除...");
                presenter.deleteNotice(String.valueOf(notices.get(0).getId()));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    /**
     * Builds a new adapter on every load instead of updating the old one, and disables nested
     * scrolling on the list.
     */
    private void setupNoticeList(List<WzDoctorNoticeModel> notices) {
        this.mNoticeList.setHasFixedSize(true);
        this.mNoticeList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.mNoticeList.setLayoutManager(manager);
        NoticeAdapter adapter = new NoticeAdapter(notices, this);
        adapter.setOnActionListener(this);
        this.mNoticeList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the first load, so a "SendAndYes" event posted while this screen
        // exists triggers a reload.
        EventBus.getDefault().register(this);

        loadNotices();

        // Screen width divided by dpi gives the width in whole inches, which becomes the column
        // count with a floor of three. A 1080-pixel screen at 480 dpi gives 2, which is raised to
        // 3.
        int columnCount = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columnCount < 3) {
            columnCount = 3;
        }
        mGridView.setNumColumns(columnCount);
        int space = getResources().getDimensionPixelOffset(R.dimen.space_size);
        // Cells share the width left after the gaps between columns. With 3 columns and a 10-pixel
        // space, (1080 - 20) / 3 = 353 pixels, and integer division drops the remainder.
        imageSize = (getResources().getDisplayMetrics().widthPixels - space * (columnCount - 1)) / columnCount;
    }

    /**
     * Runs on the main thread because it triggers view updates; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String res = messageEvent.getMessage();
        if (res.equals("SendAndYes")) {
            loadNotices();

        }
    }

    public void loadNotices() {
        presenter = new DoctorNoticePresenter(this);
        setPresenter(presenter);
        showLoading("正在加载...");
        presenter.loadDoctorNotices(doctorId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The header shows only the first notice. A null or empty result clears the header, empties
     * the grid and shows the hint text, and the list is rebuilt in both cases.
     */
    @Override
    public void onNoticesLoaded(List<WzDoctorNoticeModel> wzDoctorNoticeModels) {
        dismissLoading();
        notices = wzDoctorNoticeModels;
        if (notices != null && notices.size() > 0) {
            mContent.setText(notices.get(0).getNotice());
            String pic = notices.get(0).getPhoto();
            DateFormat format = new SimpleDateFormat("yyyy年MM月dd HH:mm:ss");
            String dateString = format.format(notices.get(0).getCtime());
            mTime.setText(dateString);
            if (pic != null && !pic.equals("")) {
                String[] strings = pic.split(",");
                showImages(new ArrayList<>(Arrays.asList(strings)));
            } else {
                showImages(new ArrayList<String>());
            }
        } else {
            showImages(new ArrayList<String>());
            mTime.setText("");
            mContent.setText("");
            mContent.setHint(getResources().getString(R.string.hintgg));
        }
        setupNoticeList(notices);
    }

    /**
     * A new adapter per call keeps the grid in step with the given paths, and an empty list clears
     * it.
     */
    private void showImages(ArrayList<String> images) {
        imageAdapter = new ImageGridAdapter(images);
        mGridView.setAdapter(imageAdapter);
    }

    /**
     * Reloads only when the presenter reports 1; any other id just closes the loading dialog and
     * leaves the list as it was.
     */
    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        if (id == 1) {
            loadNotices();
        }
    }

    /**
     * Row positions match the notices list because NoticeAdapter was built from that same list.
     */
    @Override
    public void onAction(View view, NoticeAdapter.NoticeAction action, int position) {
        Intent intent;
        switch (action) {
            case DELETE:
                presenter = new DoctorNoticePresenter(this);
                setPresenter(presenter);
                showLoading("正在删除...");
                presenter.deleteNotice(String.valueOf(notices.get(position).getId()));
                break;
            case UPDATE:
                intent = new Intent(this, EditNoticeActivity.class);
                String pic = notices.get(position).getPhoto();
                ArrayList<String> pics = null;
                if (pic != null && !pic.equals("")) {
                    String[] strings = pic.split(",");
                    pics = new ArrayList<>(Arrays.asList(strings));
                }
                if (pics != null && pics.size() > 0) {
                    intent.putStringArrayListExtra("wzpic", pics);
                }
                intent.putExtra("wz", notices.get(position));
                startActivity(intent);
                break;
        }
    }


    /**
     * Backs the header image grid with relative photo paths.
     */
    private class ImageGridAdapter extends BaseAdapter {

        private ArrayList<String> photos;

        public ImageGridAdapter(ArrayList<String> photos) {
            this.photos = photos;
        }

        public String getImagePath(int position) {
            return photos.get(position);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return getImagePath(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holder pattern: the ImageView is stored as the tag of a new cell, so recycled cells skip
         * findViewById. The square size is set only once, at inflation.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image, null);
                imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            } else {
                imageView = (ImageView) convertView.getTag();
            }
            // Each relative path is appended to the base returned by FileHost.of. The
            // default_error image shows while loading and on failure, and centerCrop fills the
            // square cell.
            Glide.with(NoticeListActivity.this).load(FileHost.of("http://img.example/") + getImagePath(position)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(imageView);
            return convertView;
        }
    }

    /**
     * Errors and warnings only close the loading dialog; the message is not shown.
     */
    @Override
    public void onError(String error) {
        dismissLoading();

    }

    @Override
    public void onWarning(String warning) {
        dismissLoading();

    }
}
