/*
 * Lets a doctor submit a prescription as photos for a chosen drug type, pharmacy and patient, and
 * lets them view or resubmit a prescription passed in through the intent. onCreate starts
 * presenter loads, and their callbacks fill drugTypes, members and doctorAskPrice. initData
 * prefills fields from an incoming WzRecipePhotoModel and can lock the screen through editable.
 * Photo picker and preview screens report back through onActivityResult under request codes 11,
 * 33, 55 and 44, which rebuild oneFiles and twoFiles. The send button checks the selections and
 * packs the model as JSON plus the photo files into multipart parts for UploadPresenter; onResult
 * then finishes with result code 2.
 */
package com.cybemex.junren.mvp.View.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.image.loader.ImageRequestManager;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.HospitalAdapter;
import com.cybemex.junren.adapter.LeftMenuAdapter;
import com.cybemex.junren.adapter.MemberSelectListAdapter;
import com.cybemex.junren.adapter.PricePopListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorSetupModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.Model.WzRecipePhotoModel;
import com.cybemex.junren.mvp.View.callback.MemberCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.ReturnCommentCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFlowCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter;
import com.cybemex.junren.mvp.presenter.OrderActionPresenter;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.RecommendPresenter;
import com.cybemex.junren.mvp.presenter.UploadPresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.FileUtils;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.FileHost;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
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
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the listener for its own member and price lists and as the view for several presenters.
 * Many callback methods are left empty, so only the member, drug type, price, setup and upload
 * results change state here.
 */
public class PrescriptionsByPhotoActivity extends BaseActivity implements View.OnClickListener, MemberSelectListAdapter.OnMemberSelectListener,
        PricePopListAdapter.OnItemClickListener, MemberCallback, ReturnCommentCallback, RecipeDrugTypesCallback, ReturnFlowCallback, ReturnStateCallback {
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.sendbutton)
    Button mSendButton;
    @BindView(R.id.selectzj)
    TextView mSelectZj;
    @BindView(R.id.example) //示例
    ImageView mExample;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
            TextView title_right_text;
    @BindView(R.id.regulations) //一个序号
            TextView mRegulations;
    @BindView(R.id.regulations2) //二个序号
            TextView mRegulations2;
    @BindView(R.id.regulations3) //三个序号
            TextView mRegulations3;
    @BindView(R.id.regulations4) //四个序号
            TextView mRegulations4;
    @BindView(R.id.regulations5) //五个序号
            TextView mRegulations5;
    @BindView(R.id.linear_titleparent)
    RelativeLayout titleparent;
    @BindView(R.id.doctor_price) //门诊收费
            TextView mDoctorPrice;
    @BindView(R.id.onepic)
            ImageView mOnepic;
    @BindView(R.id.twopic)
            ImageView mTwopic;

    @BindView(R.id.select_type_hospital)
    LinearLayout mSelectTypeHospital;
    @BindView(R.id.ml_remarks)
    TextView mRemarks;
    @BindView(R.id.liyouVisible)
    LinearLayout mLiyouVisible;
    @BindView(R.id.select_member)
    LinearLayout mSelectMember;
    @BindView(R.id.member_name)
    TextView mMemberName;

    @BindView(R.id.shuoming)
    LinearLayout mShuoMing;

    @BindView(R.id.nosend)
    LinearLayout mNosend;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.parent)
    LinearLayout mParent;

    /**
     * Paths or URLs shown in the first photo slot, replaced by picker and preview results and by
     * showRecipePhotos. A non-empty list makes a tap on the slot open the preview instead of the
     * picker.
     */
    private ArrayList<String> onePicUrls;
    private ArrayList<String> twoPicUrls;
    private RecipePresenter photoPresenter;
    private RecommendPresenter diagnosisPresenter;
    private OrderActionPresenter doctorSetupPresenter;
    private List<WzMember> members = new ArrayList<>();
    /**
     * Id of the chosen patient, or null when no patient is chosen. onMemberClick sets and clears
     * it together with memberName, and fillRecipe can preload both.
     */
    private Integer memberId;
    private String memberName = null;
    private Integer drugTypeId;
    /**
     * Id of the selected pharmacy, held as text. The empty string means none; the send button
     * rejects that before it calls Integer.valueOf on the value.
     */
    private String hospitalId = "";
    private Integer hospitalDhid;
    /**
     * Drug types from onDrugTypesLoaded, each carrying its hospital list. The isChecked flags on
     * these objects and on their hospitals hold the popup's selection from one opening to the
     * next.
     */
    private List<WzDrugsTypesModel> drugTypes;
    private PopupDialog priceDialog;
    /**
     * Price choices from onPriceResult, in the order the server string lists them. Their indexes
     * match the rows of priceAdapter and the position passed to onItemClick.
     */
    private List<String> priceOptions;
    private PricePopListAdapter priceAdapter;
    private PopupDialog memberPopup;
    private ConfirmDialog2 confirmDialog;
    /**
     * Prescription passed in the intent, or null for a new one. Its id is copied into the model
     * sent on resubmission, and its status decides in initView whether the contact text stays
     * visible.
     */
    private WzRecipePhotoModel recipePhoto;
    private MemberSelectListAdapter memberAdapter;
    /**
     * Last compressed or downloaded file. It is written both by the UI thread and by the download
     * threads.
     */
    private File tempFile;
    private LeftMenuAdapter drugTypeAdapter;
    private HospitalAdapter hospitalAdapter;
    private List<WzHospitalModel> hospitals;
    private PopupWindow typePopup;
    private String drugTypeName;
    private String hospitalName;
    /**
     * Full address of the server photo for each slot. It is used only to open LookPhotoActivity
     * when the screen is read-only.
     */
    private String oneUrl;
    private String twoUrl;
    /**
     * Set to false when fillRecipe sees status 1 or 2. While it is false, the member, type, fee
     * and photo controls either do nothing or only open a viewer, and back exits without asking.
     */
    boolean editable = true;


    /**
     * Files that become the photo parts on send, one list per slot. Local picks are added at once.
     * Remote photos are added by background threads when their download ends, and a failed
     * download adds null.
     */
    List<File> oneFiles = new ArrayList<>();
    List<File> twoFiles = new ArrayList<>();
    /**
     * Ask price from the doctor setup result; it stays 0.0 when the server returns no setup.
     */
    Double doctorAskPrice = 0.0;

    /**
     * Request code for the CALL_PHONE permission, distinct from the 11 and 33 that pickPhoto uses
     * for the camera.
     */
    public static final Integer CALL_PHONE_REQUEST_CODE = 10111; //电话权限

    /**
     * 压缩到文件
     * 质量压缩
     *
     * @param bitmap
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        // A null bitmap gives null, and the download threads add that null straight into the file
        // lists.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        int options = 100;
        // Encodes at full quality first; the loop below lowers the quality only when this result
        // is too large.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        //循环判断压缩后图片是否超过限制大小
        while (baos.toByteArray().length / 1024 > 500) {//循环判断如果压缩后图片是否大于500kb,大于继续压缩
            // The loop runs while the integer kilobyte count is above 500, that is from 513,024
            // bytes up. For example, a 700 KB encode is cleared and redone at 90, then at 80, and
            // so on. Each pass re-encodes the original bitmap, not the previous output.
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            long length = baos.toByteArray().length;
        }
        // A random UUID name gives each call its own file in the JVM temp directory, so repeated
        // downloads do not overwrite one another.
        String fileName = UUID.randomUUID() + ".jpg";
        File cacheDirectory = new File(System.getProperty("java.io.tmpdir"));
        File file = new File(cacheDirectory, fileName);
        FileOutputStream fos = null;
        // Write errors are only printed. The File object is returned either way, so a caller can
        // get a path whose content is missing or partial.
        try {
            fos = new FileOutputStream(file);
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
     * Binds the shared members list to the popup's RecyclerView. onMemberClick changes the same
     * list objects and refreshes the rows through memberAdapter.
     */
    private void initMemberList(View view) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.memberlist);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberAdapter = new MemberSelectListAdapter(members, this, 2);
        memberAdapter.setListener(this);
        rv.setAdapter(memberAdapter);
    }


    /**
     * Fills the price popup from priceOptions, which onPriceResult sets just before it calls
     * showPricePopup.
     */
    private void initPriceList(View view) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.money_list);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        priceAdapter = new PricePopListAdapter(priceOptions);
        priceAdapter.setOnItemClickListener(this);
        rv.setAdapter(priceAdapter);
    }

    /**
     * Does a blocking HTTP GET and decodes the stream straight into a Bitmap, so each caller in
     * this class runs it on a new Thread. It returns null when the request fails, memory runs out
     * or the stream cannot be decoded, and callers pass that null on to saveBitmapToFile.
     */
    public static Bitmap downloadBitmap(String imgUrl) {
        Bitmap mapImage = null;
        try {
            URL uri = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            mapImage = BitmapFactory.decodeStream(is);
            is.close();
        } catch (OutOfMemoryError oomError) {
            oomError.printStackTrace();
        } catch (IOException ioExcep) {
            ioExcep.printStackTrace();
        }
        return mapImage;
    }

    /**
     * Rebuilds the drug type and pharmacy popup on each call, with drug types on the left and the
     * selected type's hospitals on the right. The caller shows it. Tapping a hospital commits
     * drugTypeId, hospitalId and both names, while tapping a type on the left only changes which
     * hospitals are listed.
     */
    private void showTypeHospitalPopup() {
        typePopup = new PopupWindow(PrescriptionsByPhotoActivity.this);
        typePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        View contentView = LayoutInflater.from(PrescriptionsByPhotoActivity.this).inflate(
                R.layout.drugstatepopuwindow, null);
        RecyclerView leftMenu = (RecyclerView) contentView.findViewById(R.id.pop_left);
        RecyclerView rightMenu = (RecyclerView) contentView.findViewById(R.id.pop_right);
        ImageView dissmissImg = (ImageView) contentView.findViewById(R.id.dismiss_img);

        leftMenu.setLayoutManager(new LinearLayoutManager(PrescriptionsByPhotoActivity.this));
        rightMenu.setLayoutManager(new LinearLayoutManager(PrescriptionsByPhotoActivity.this));


        typePopup.setContentView(contentView);
        typePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        typePopup.setFocusable(true);
        // Height is two thirds of the screen height, so 1920 px gives 1280; the width is the full
        // screen width.
        typePopup.setHeight(ScreenUtils.getScreenHeight(PrescriptionsByPhotoActivity.this) * 2 / 3);
        typePopup.setWidth(ScreenUtils.getScreenWidth(PrescriptionsByPhotoActivity.this) * 6 / 6);
        typePopup.setAnimationStyle(R.style.popupwindow_anim);


        // Dims the activity while the popup is up; the dismiss listener below restores full
        // opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);


        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        dissmissImg.setOnClickListener(new View.OnClickListener() { // 关闭按钮事件
            @Override
            public void onClick(View arg0) {
                typePopup.dismiss();
            }
        });

        // Keeps at most one drug type checked. The first checked one wins and later ones are
        // cleared; if none is checked, the first is checked. For example, [no, yes, yes] becomes
        // [no, yes, no] and [no, no, no] becomes [yes, no, no].
        if (drugTypes != null) {
            for (int i = 0; i < drugTypes.size(); i++) {
                if (drugTypes.get(i).isChecked()) {
                    for (int j = i + 1; j < drugTypes.size(); j++) {
                        drugTypes.get(j).setChecked(false);
                    }
                    break;
                }
                if (i == drugTypes.size() - 1) {
                    drugTypes.get(0).setChecked(true);
                }

            }

        }
        drugTypeAdapter = new LeftMenuAdapter(this, drugTypes);
        leftMenu.setAdapter(drugTypeAdapter);
        // A fresh list each time. The right adapter and the click handlers share this instance, so
        // clearing and refilling it is how the right column changes.
        hospitals = new ArrayList<>();
        // Copies the checked type's hospitals. If the checked type has none, the loop keeps going,
        // and reaching an unchecked last type copies the first type's hospitals instead.
        if (drugTypes != null && drugTypes.size() > 0) {
            for (int i = 0; i < drugTypes.size(); i++) {
                if (drugTypes.get(i).isChecked()) {
                    if (drugTypes.get(i) != null && drugTypes.get(i).getWzHospital() != null && drugTypes.get(i).getWzHospital().size() > 0) {
                        hospitals.addAll(drugTypes.get(i).getWzHospital());
                        break;
                    }
                } else if (i == drugTypes.size() - 1) {
                    hospitals.addAll(drugTypes.get(0).getWzHospital());
                }

            }
        }

        // Applies the same one-checked rule to hospitals. These are the same objects stored in
        // drugTypes, so their flags carry over to the next opening.
        for (int i = 0; i < hospitals.size(); i++) {
            if (hospitals.get(i).isChecked()) {
                for (int j = i + 1; j < hospitals.size(); j++) {
                    hospitals.get(j).setChecked(false);
                }
                break;
            }
            if (i == hospitals.size() - 1) {
                hospitals.get(0).setChecked(true);
            }
        }

        hospitalAdapter = new HospitalAdapter(this, hospitals, hospitalId);
        rightMenu.setAdapter(hospitalAdapter);
        // Switching the left column only re-lists the hospitals and moves the highlight.
        // drugTypeId stays unchanged until a hospital is tapped.
        drugTypeAdapter.setOnItemClickListener(new LeftMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<WzHospitalModel> models = drugTypes.get(position).getWzHospital();

                drugTypeAdapter.setSelectedPosition(position);

                drugTypeAdapter.setCheckedPosition(position);
                drugTypeAdapter.notifyDataSetChanged();
                hospitals.clear();
                if (models != null) {
                    hospitals.addAll(models);
                }

                hospitalAdapter.notifyDataSetChanged();
            }
        });
        hospitalAdapter.setOnHospitalClickListener(new HospitalAdapter.OnHospitalClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes hospitals, which holds the selected type's hospitals in the
                // same order, so the same index reads the same hospital through drugTypes below.
                hospitalDhid = hospitals.get(position).getDhid();
                int secondposition = drugTypeAdapter.getSelectedPosition();
                Integer id = drugTypes.get(secondposition).getWzHospital().get(position).getId();
                String name = drugTypes.get(secondposition).getWzHospital().get(position).getName();
                hospitalId = id + "";
                // Clears the hospital checks under every type, so only the hospital tapped now
                // stays checked across all types. The type flags are then set so that only the
                // selected column is checked.
                for (int i = 0; i < drugTypes.size(); i++) {

                    for (int j = 0; j < drugTypes.get(i).getWzHospital().size(); j++) {
                        drugTypes.get(i).getWzHospital().get(j).setChecked(false);
                    }
                }
                for (int i = 0; i < drugTypes.size(); i++) {
                    //除了选中标题其余全都去掉选中框
                    if (i == secondposition) {
                        drugTypes.get(i).setChecked(true);
                    } else {
                        drugTypes.get(i).setChecked(false);
                    }
                }
                drugTypeId = drugTypes.get(secondposition).getId();
                drugTypeName = drugTypes.get(secondposition).getName();
                for (int i = 0; i < hospitals.size(); i++) {
                    hospitals.get(i).setChecked(false);
                    //除了选中标题其余全都去掉选中框
                    if (i == position) {
                        hospitals.get(i).setChecked(true);
                    }
                }
                // For example, a type named A and a hospital with id 12 named B set hospitalId to
                // "12" and the label to A-B.
                hospitalAdapter.setSelectedName(hospitalId);
                hospitalAdapter.notifyDataSetChanged();
                hospitalName = name;
                mType.setText(drugTypes.get(secondposition).getName() + "-" + name);
                typePopup.dismiss();


            }
        });

    }

    /**
     * Shows the fee choices at the bottom. Any price popup still open is dismissed first, so only
     * one is on screen.
     */
    private void showPricePopup() {
        if (priceDialog != null && priceDialog.isShowing()) {
            priceDialog.dismiss();
        }
        View window = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        TextView dismiss = (TextView) window.findViewById(R.id.pop_dismiss);
        TextView tv = (TextView) window.findViewById(R.id.text);
        tv.setVisibility(View.GONE);
        //点击消失
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (priceDialog != null) {
                    priceDialog.dismiss();
                }
            }
        });
        initPriceList(window); //处理价格列表
        // Height is half the display height, so 1920 px gives 960.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        //设置弹窗背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        priceDialog = new PopupDialog.Builder(PrescriptionsByPhotoActivity.this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(window)
                .setSize(-1, 2 * height / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Patient picker over members. Taps toggle the selection through onMemberClick, and only the
     * confirm button copies memberName into the label, using the placeholder text when no patient
     * is chosen.
     */
    public void showMemberPopup() {
        if (memberPopup != null && memberPopup.isShowing()) {
            memberPopup.dismiss();
        }
        View window = LayoutInflater.from(this).inflate(R.layout.memberlistpopuwindow, null);
        ImageView dissmissImg = (ImageView) window.findViewById(R.id.dismiss_img);
        Button okBtn = (Button) window.findViewById(R.id.ok_taboo);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMemberName.setText(memberName == null ? "选择患者" : memberName);

                memberPopup.dismiss();

            }
        });
        dissmissImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberPopup.dismiss();
            }
        });
        initMemberList(window);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        memberPopup = new PopupDialog.Builder(PrescriptionsByPhotoActivity.this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(window)
                .setSize(-1, -1)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Single choice with toggle: the tapped row flips, all others clear, and memberId and
     * memberName follow the tapped row's new state. For example, with A checked, tapping B checks
     * B, unchecks A and stores B; tapping B again leaves no row checked and sets both to null.
     */
    @Override
    public void onMemberClick(int position) {
        for (int i = 0; i < members.size(); i++) {
            if (position == i) {
                members.get(i).setIschecked(!members.get(position).isIschecked());
                if (members.get(position).isIschecked()) {
                    memberId = members.get(i).getId();
                    memberName = members.get(i).getName();
                } else {
                    memberId = null;
                    memberName = null;
                }
            } else {
                members.get(i).setIschecked(false);
            }
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCheckChanged(int position, boolean checked) {

    }

    @Override
    public void onRecipeLoaded(WzRecipeModel model) {

    }

    /**
     * Shows the server's photos for an existing prescription. recipephoto is a comma-separated
     * list of names joined to the image host. Each shown photo is also downloaded and recompressed
     * on a thread, so resubmission has real files in oneFiles and twoFiles.
     */
    public void showRecipePhotos(WzRecipePhotoModel photoModel) {
        onePicUrls = new ArrayList<>();
        twoPicUrls = new ArrayList<>();
        if (photoModel.getMembername() != null) {
            mMemberName.setText(photoModel.getMembername());
        }
        if (photoModel.getDrugTypeName() != null && photoModel.getHospitalName() != null) {
            mType.setText(photoModel.getDrugTypeName() + "-" + photoModel.getHospitalName());
        }
        if (photoModel.getRecipephoto() != null) {
            // split drops trailing empty strings. "a.jpg,b.jpg" gives two entries and fills both
            // slots. ",b.jpg" gives an empty first entry, so only slot two fills. "a.jpg," gives
            // one entry and goes to the else branch for slot one.
            final String[] photos = photoModel.getRecipephoto().split(",");
            if (photos.length == 2) {
                if (!photos[0].equals("")) {
                    oneUrl = FileHost.of("http://img.recipes.example/") + photos[0];
                    onePicUrls.add(oneUrl);
                    ImageRequestManager.with(this).load(oneUrl).centerCrop().placeholder(getResources().getDrawable(R.drawable.pzkf_add_icon)).into(mOnepic);
                    // Downloads in the background because downloadBitmap blocks; the file reaches
                    // oneFiles only when the thread ends.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = downloadBitmap(FileHost.of("http://img.recipes.example/") + photos[0]);
                            tempFile = saveBitmapToFile(bitmap);
                            oneFiles.add(tempFile);
                        }
                    }).start();

                }
                if (!photos[1].equals("")) {
                    twoUrl = FileHost.of("http://img.recipes.example/") + photos[1];
                    twoPicUrls.add(twoUrl);
                    ImageRequestManager.with(this).load(twoUrl).centerCrop().placeholder(getResources().getDrawable(R.drawable.pzkf_add_icon)).into(mTwopic);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = downloadBitmap(FileHost.of("http://img.recipes.example/") + photos[1]);
                            tempFile = saveBitmapToFile(bitmap);
                            twoFiles.add(tempFile);
                        }
                    }).start();

                }
            } else {
                // With one name, or any count other than two, only the first name is shown, in
                // slot one.
                oneUrl = FileHost.of("http://img.recipes.example/") + photos[0];
                onePicUrls.add(oneUrl);
                ImageRequestManager.with(this).load(oneUrl).centerCrop().placeholder(getResources().getDrawable(R.drawable.pzkf_add_icon)).into(mOnepic);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = downloadBitmap(FileHost.of("http://img.recipes.example/") + photos[0]);
                        tempFile = saveBitmapToFile(bitmap);
                        oneFiles.add(tempFile);
                    }
                }).start();

            }


        }

    }

    @Override
    public void onIdLoaded(Integer id) {

    }

    @Override
    public void onDrugTypesLoaded(List<WzDrugsTypesModel> drugTypeList) {
        // Hides the loading shown in onCreate. The list is read only when the type popup opens, so
        // here it is only stored.
        dismissLoading();
        this.drugTypes = drugTypeList;

    }

    /**
     * Returns true only when the permission is already granted. Otherwise it asks for the
     * permission and returns false, so the caller skips its action this time.
     */
    public boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onFirstResult(ReturnModel model) {

    }

    @Override
    public void onMembersLoaded(List<WzMember> members) {
        // A null or empty result leaves the current list in place; a later popup uses whichever
        // list is stored when it opens.
        if (members != null && members.size() > 0) {
            this.members = members;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescriptions_by_photo;
    }

    /**
     * resultcode is used both as the permission request code and as the picker's request code (11
     * or 33), so onRequestPermissionsResult can reopen the same slot's picker after a grant. Below
     * API 23 the camera permission is granted at install, so the picker opens directly.
     */
    public void pickPhoto(int resultcode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //动态取获取权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, resultcode);
            } else {
                PhotoPickerIntent intent = new PhotoPickerIntent(PrescriptionsByPhotoActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                PrescriptionsByPhotoActivity.this.startActivityForResult(intent, resultcode);
            }
        } else {
            PhotoPickerIntent intent = new PhotoPickerIntent(PrescriptionsByPhotoActivity.this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true);
            PrescriptionsByPhotoActivity.this.startActivityForResult(intent, resultcode);
        }
    }

    @Override
    public void onRecipeUpdated(ReturnModel model) {

    }

    /**
     * Copies the ids, fee and patient of an existing prescription into the fields used on send,
     * then lets the status set up the screen. Status 1 hides the send area and locks editing.
     * Status 2 shows the remark as a reason, offers a retake and locks editing until the retake is
     * confirmed. Other statuses keep editing on and show no photos.
     */
    public void fillRecipe(WzRecipePhotoModel model) {
        if (model != null) {
            // Type and pharmacy are taken only together, so this method never sets one of them
            // without the other.
            if (model.getDrugtypeid() != null && model.getHospitalid() != null) {
                drugTypeId = model.getDrugtypeid();
                hospitalId = model.getHospitalid().toString();
            }
            // A fee of zero or less leaves the fee field as it is.
            if (model.getRegistermoney() != null && model.getRegistermoney() > 0) {
                mDoctorPrice.setText(model.getRegistermoney()+"");
            }
            if (model.getMemberid() != null) {
                memberId = model.getMemberid();
            }
            if (model.getMembername() != null) {
                memberName = model.getMembername();
            }
            // Turns a null remark into an empty string, so the status 2 branch shows blank text.
            model.setRemark(model.getRemark() == null ? "" : model.getRemark());


            switch (model.getStatus()) {
                case 1:
                    mNosend.setVisibility(View.GONE);
                    showRecipePhotos(model);
                    editable = false;
                    break;
                case 2:
                    mLiyouVisible.setVisibility(View.VISIBLE);
                    mShuoMing.setVisibility(View.GONE);
                    mNosend.setVisibility(View.VISIBLE);
                    mRemarks.setText(model.getRemark() + "");
                    // onClick compares the button text with this exact string to choose the retake
                    // branch, so the two strings must stay identical.
                    mSendButton.setText("重新拍照");
                    title_right_text.setVisibility(View.VISIBLE);
                    showRecipePhotos(model);
                    editable = false;
                    break;
            }
        }

    }

    @Override
    public void onRecipeError(String message) {
        dismissLoading();
    }

    @Override
    public void onDetailsUploaded(ReturnModel model) {

    }

    @Override
    public void onDetailsUploadFailed(String message) {

    }

    @Override
    protected void initData() {
        // Reads the prescription under the extra key WzRecipePhotoModel; if it is absent, the
        // prescription is new and the screen stays editable.
        recipePhoto = (WzRecipePhotoModel) getIntent().getSerializableExtra("WzRecipePhotoModel");
        if (recipePhoto != null) {
            fillRecipe(recipePhoto);
        }
    }

    @Override
    public void onSecondResult(ReturnModel model) {
        // Parses the JSON in the result's object into the doctor setup; a missing setup sets the
        // ask price to 0.0. Nothing changes when the call reports failure.
        if (model.getIssuccess()) {
            WzDoctorSetupModel model1 = JsonUtils.fromJson(model.getObject(), WzDoctorSetupModel.class);
            if (model1==null){
                doctorAskPrice = 0.0;
            } else {
                doctorAskPrice = model1.getAskprice().doubleValue();
            }

        }

    }

    @Override
    public void onCommentError(String message) {

    }

    @Override
    public void onSetupSaveError(String message) {

    }

    @Override
    protected void initView() {
        mTitleName.setText("拍照开方");

        // Hidden unless fillRecipe saw status 2 (initData, which calls fillRecipe, runs first).
        if (recipePhoto == null || recipePhoto.getStatus() == null || recipePhoto.getStatus() != 2) {
            title_right_text.setVisibility(View.GONE);
        }
        title_right_text.setText("联系客服");
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // Html.fromHtml renders the font tags, so the key phrases of each rule appear in #E0A433.
        mRegulations.setText(Html.fromHtml("<font color=#E0A433>毒性药材</font>用量不得超过<font color=#E0A433>药典规定的2倍</font>，并且在对应的药材后签字确认"));
        mRegulations2.setText(Html.fromHtml("电子药方生成事件：每天<font color=#E0A433>8:00-20:00</font>，超过当日生成时间的延迟至下个工作日生成"));
        mRegulations3.setText(Html.fromHtml("上传照片需清晰度高，如手写药方需字迹清晰"));
        mRegulations4.setText(Html.fromHtml("同一药态可上传<font color=#E0A433>1</font>个药方，如有<font color=#E0A433>多个药方</font>，请待本次电子药方生成成功后在此拍照开方"));
        mRegulations5.setText(Html.fromHtml("开膏方、粉剂、蜜丸时，药材剂请填写<font color=#E0A433>总量</font>"));
    }


    @Override
    public void onItemClick(int position) {
        // Shows the chosen price. The text must parse as a double, because the send button reads
        // it with Double.valueOf.
        mDoctorPrice.setText(priceOptions.get(position) + "");
        priceDialog.dismiss();
    }

    @Override
    public void onResult(ReturnModel model) {
        // Hides the loading in every case. Only code 200 reports success to the caller with result
        // code 2 and closes the screen; any other code leaves it open for another try.
        dismissLoading();
        if (model.getCode() == 200) {
            setResult(2, new Intent());
            PrescriptionsByPhotoActivity.this.finish();
            showToast("已提交");
        }
    }

    @Override
    public void onEmpty(String message) {

    }

    @Override
    public void onWarning(String message) {
    }

    @Override
    public void onPriceResult(ReturnModel model) {
        dismissLoading();
        if (model.getIssuccess()) {
            priceOptions = new ArrayList<>();
            // The object is a comma-separated price list, so "0,10,20" gives three options. The
            // popup opens only on success.
            String[] price = model.getObject().split(",");
            for (int i = 0; i < price.length; i++) {
                priceOptions.add(price[i]);
            }

            showPricePopup();
        }
    }

    @Override
    public void onPriceError(String message) {
        Log.d("dadadad", String.valueOf(message));
        dismissLoading();
    }

    public void callPhone(String phone) {
        // Places the call at once with ACTION_CALL when CALL_PHONE is granted. Otherwise
        // checkPermission asks for it, and because onRequestPermissionsResult has no case for
        // CALL_PHONE_REQUEST_CODE, the call starts only on a later tap.
        if (checkPermission(Manifest.permission.CALL_PHONE, CALL_PHONE_REQUEST_CODE)) {
            Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.parse(phone)));
            startActivity(it);
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 11 and 33 are picker results for slots one and two; 55 and 44 are preview
        // results for the same slots.
        switch (requestCode) {

            case 11:
                // A picker result replaces the slot's file list with compressed copies of the
                // chosen paths and shows the first one. The http check chooses loading from a URL
                // over loading from a file.
                if (data != null) {
                    onePicUrls = data.getStringArrayListExtra("select_result");
                    if (onePicUrls != null && onePicUrls.size() > 0) {
                        oneFiles.clear();
                        for (int i = 0; i < onePicUrls.size(); i++) {
                            File file = new File(FileUtils.getCompressedPath(onePicUrls.get(i)));
                            oneFiles.add(file);

                        }
                    }

                    if (onePicUrls.get(0).contains("http")) {
                        ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(onePicUrls.get(0)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mOnepic);
                    } else {
                        ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(new File(onePicUrls.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mOnepic);
                    }
                }
                break;
            case 33:
                if (data != null) {
                    twoPicUrls = data.getStringArrayListExtra("select_result");
                    if (twoPicUrls != null && twoPicUrls.size() > 0) {
                        twoFiles.clear();
                        for (int i = 0; i < twoPicUrls.size(); i++) {
                            File file = new File(FileUtils.getCompressedPath(twoPicUrls.get(i)));
                            twoFiles.add(file);
                        }
                        if (twoPicUrls.get(0).contains("http")) {
                            ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(twoPicUrls.get(0)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mTwopic);
                        } else {
                            ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(new File(twoPicUrls.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mTwopic);
                        }
                    }
                }
                break;
            case 44:
                // The preview can return fewer paths when photos were removed there. An empty list
                // clears the files and brings back the add icon.
                twoPicUrls = data.getStringArrayListExtra("preview_result");
                if (twoPicUrls.size() == 0) {
                    twoFiles.clear();
                }
                if (twoPicUrls != null && twoPicUrls.size() > 0) {
                    twoFiles.clear();
                    // Remote entries are downloaded on threads and appended when each finishes, so
                    // they can arrive after the local ones and in any order. Local entries are
                    // added at once.
                    for (int i = 0; i < twoPicUrls.size(); i++) {
                        if (twoPicUrls.get(i).contains("http")) {
                            final int position = i;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = downloadBitmap(twoPicUrls.get(position));
                                    File file1 = saveBitmapToFile(bitmap);
                                    twoFiles.add(file1);

                                }
                            }).start();

                        } else {
                            tempFile = new File(FileUtils.getCompressedPath(twoPicUrls.get(i)));
                            twoFiles.add(tempFile);
                        }
                    }
                    if (twoPicUrls.get(0).contains("http")) {
                        ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(twoPicUrls.get(0)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mTwopic);
                    } else {
                        ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(new File(twoPicUrls.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mTwopic);
                    }
                } else {
                    mTwopic.setImageDrawable(getResources().getDrawable(R.drawable.pzkf_add_icon));
                }

                break;
            case 55:
                // Handles the first slot the same way case 44 handles the second.
                onePicUrls = data.getStringArrayListExtra("preview_result");
                if (onePicUrls.size() == 0) {
                    oneFiles.clear();
                }
                if (onePicUrls != null && onePicUrls.size() > 0) {
                    oneFiles.clear();
                    for (int i = 0; i < onePicUrls.size(); i++) {
                        if (onePicUrls.get(i).contains("http")) {
                            final int position = i;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = downloadBitmap(onePicUrls.get(position));
                                    File file1 = saveBitmapToFile(bitmap);
                                    oneFiles.add(file1);

                                }
                            }).start();
                        } else {
                            tempFile = new File(FileUtils.getCompressedPath(onePicUrls.get(i)));
                            oneFiles.add(tempFile);
                        }
                    }

                    if (onePicUrls.get(0).contains("http")) {
                        ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(onePicUrls.get(0)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mOnepic);
                    } else {
                        ImageRequestManager.with(PrescriptionsByPhotoActivity.this).load(new File(onePicUrls.get(0))).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(mOnepic);
                    }
                } else {
                    mOnepic.setImageDrawable(getResources().getDrawable(R.drawable.pzkf_add_icon));
                }
                break;


        }
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Handles taps on the bound views. Edits are accepted only while editable, while the
        // example image, send button and contact text always respond.
        switch (view.getId()) {
            case R.id.select_member:
                if (editable) {
                    showMemberPopup();
                }
                break;
            case R.id.iv_back:
                // While editable, leaving asks for confirmation, so one tap does not drop the
                // picked photos and selections.
                if (editable) {
                    confirmDialog = new ConfirmDialog2(this, R.style.dialog, "确认退出吗", "取消",
                            "确认退出", new ConfirmDialog2.OnButtonClickListener() {

                        @Override
                        public void onPositive(Dialog dialog) {
                            onBackPressed();
                        }

                        @Override
                        public void onNegative(Dialog dialog) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    Window dialogWindow = confirmDialog.getWindow();
                    WindowManager.LayoutParams params = dialogWindow.getAttributes();
                    // Stretches the dialog to the full screen width after it is shown.
                    params.width = ScreenUtils.getScreenWidth(this);
                    dialogWindow.setAttributes(params);
                } else {
                    onBackPressed();
                }

                break;
            case R.id.example: // 示例
                Intent intent = new Intent(this, LookPhotoActivity.class);
                intent.putExtra("example", "Example");
                startActivity(intent);
                break;
            case R.id.select_type_hospital:
                if (editable) {
                    showTypeHospitalPopup();
                    // The popup has just been built by showTypeHospitalPopup, so isShowing is
                    // false here and the else branch shows it. The alpha of 0.7 set there replaces
                    // the 0.4 set while building.
                    if (typePopup.isShowing()) {
                        typePopup.dismiss();
                    } else {
                        typePopup.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 0.7f;
                        getWindow().setAttributes(params);
                    }
                }
                break;

            case R.id.selectzj:
                if (editable) {
                    // Loads the fee options; onPriceResult then opens the price popup.
                    diagnosisPresenter.loadAskMoney();
                }
                break;
            case R.id.sendbutton: // 发送按钮
                // The button text tells the two modes apart: the retake text set by fillRecipe for
                // status 2, or a normal submit.
                if (mSendButton.getText().toString().equals("重新拍照")) {
                    confirmDialog = new ConfirmDialog2(this, R.style.dialog, "您确定重新开方吗？", "联系客服", "确认",
                            new ConfirmDialog2.OnButtonClickListener() {

                                @Override
                                public void onPositive(Dialog dialog) {
                                    // Confirming a retake hides the reason, shows the instructions
                                    // and unlocks editing. The new button text makes the next tap
                                    // submit.
                                    mLiyouVisible.setVisibility(View.GONE);
                                    mShuoMing.setVisibility(View.VISIBLE);
                                    editable = true;
                                    mSendButton.setText("发送药房划价");
                                }

                                @Override
                                public void onNegative(Dialog dialog) {
                                    callPhone("13000000000");
                                    confirmDialog.dismiss();
                                }
                            });
                    confirmDialog.show();
                    Window dialogWindow = confirmDialog.getWindow();
                    WindowManager.LayoutParams params = dialogWindow.getAttributes();
                    params.width = ScreenUtils.getScreenWidth(this);
                    dialogWindow.setAttributes(params);
                } else {
                    WzRecipePhotoModel recipePhotoModel = new WzRecipePhotoModel();
                    // An empty fee is left out of the model; any other text must parse as a
                    // double.
                    if (!TextUtils.isEmpty(mDoctorPrice.getText().toString())) {
                        recipePhotoModel.setRegistermoney(Double.valueOf(mDoctorPrice.getText().toString()));
                    }
                    // Carries the existing prescription's id over, so a resubmission refers to the
                    // same record.
                    if (recipePhoto != null && recipePhoto.getId() != null) {
                        recipePhotoModel.setId(recipePhoto.getId());
                    }

                    // The checks run in this order and stop at the first failure: drug type, then
                    // pharmacy, then at least one photo in either slot. The patient is optional.
                    if (drugTypeId == null) {
                        showToast("请选择药态");
                        return;
                    }
                    if ("".equals(hospitalId)) {
                        showToast("请选择药房");
                        return;
                    }

                    if (oneFiles.size() == 0 && twoFiles.size() == 0) {
                        showToast("请上传处方单");
                        return;
                    }

                    if (memberId != null) {
                        recipePhotoModel.setMemberid(memberId);
                    }
                    if (memberName != null) {
                        recipePhotoModel.setMembername(memberName);
                    }
                    // The doctor id comes from the stored doctor_id string; Integer.valueOf throws
                    // if that string is missing or not a number.
                    recipePhotoModel.setDoctorid(Integer.valueOf(SharedPreferencesUtil.getString("doctor_id", PrescriptionsByPhotoActivity.this)));
                    recipePhotoModel.setDrugtypeid(drugTypeId);
                    recipePhotoModel.setHospitalid(Integer.valueOf(hospitalId));
                    Gson gson = new Gson();

                    Map<String, RequestBody> params = new HashMap<>();
                    // The whole model goes as one JSON form part next to the photo parts.
                    RequestBody recipePhotoStr = RequestBody.create(MultipartBody.FORM, gson.toJson(recipePhotoModel));
                    if (oneFiles != null) {
                        for (int j = 0; j < oneFiles.size(); j++) {
                            if (oneFiles.get(j) != null) {
                                RequestBody photoFile = RequestBody.create(MediaType.parse("image/*"), oneFiles.get(j));
                                // Each key puts the file name after the field name, for example
                                // photoFile";filename="abc.jpg. Files in one slot with the same
                                // name share a key, and the later file replaces the earlier one in
                                // the map.
                                params.put("photoFile\";filename=" + "\"" + oneFiles.get(j).getName(), photoFile);
                            } else {
                                // A null entry from a failed download becomes an empty body under
                                // a key with no file name, so several nulls in one slot collapse
                                // into one part.
                                RequestBody photoFile = RequestBody.create(MediaType.parse("image/*"), "");
                                params.put("photoFile\";filename=" + "\"", photoFile);
                            }
                        }
                    }
                    if (twoFiles != null) {
                        for (int j = 0; j < twoFiles.size(); j++) {
                            if (twoFiles.get(j) != null) {
                                RequestBody photoFile = RequestBody.create(MediaType.parse("image/*"), twoFiles.get(j));
                                // Second-slot files use the field name photoFile1 in the same key
                                // form.
                                params.put("photoFile1\";filename=" + "\"" + twoFiles.get(j).getName(), photoFile);
                            } else {
                                RequestBody photoFile = RequestBody.create(MediaType.parse("image/*"), "");
                                params.put("photoFile1\";filename=" + "\"", photoFile);
                            }
                        }
                    }
                    // The upload result arrives in onResult, which hides the loading shown here.
                    UploadPresenter uploadPresenter = new UploadPresenter(this);
                    showLoading("正在提交...");
                    uploadPresenter.saveRecipePhoto(recipePhotoStr, params);

                }


                break;
            case R.id.onepic: //第一张图片
                // When editable, existing photos open the preview (55), where they can be removed,
                // and an empty slot opens the picker (11). When read-only, the server photo opens
                // full screen, and nothing happens if the slot had none.
                if (editable) {
                    if (onePicUrls != null && onePicUrls.size() > 0) {
                        PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(this);
                        previewIntent.setCurrentItem(0);
                        previewIntent.setPhotoPaths(onePicUrls);
                        PrescriptionsByPhotoActivity.this.startActivityForResult(previewIntent, 55);
                    } else {
                        pickPhoto(11);
                    }
                } else {
                    if (oneUrl != null) {
                        Intent it = new Intent(this, LookPhotoActivity.class);
                        it.putExtra("oneUrl", oneUrl);
                        startActivity(it);
                    }

                }
                break;
            case R.id.twopic: //第二张
                if (editable) {
                    if (twoPicUrls != null && twoPicUrls.size() > 0) {
                        PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(this);
                        previewIntent.setCurrentItem(0);
                        previewIntent.setPhotoPaths(twoPicUrls);
                        PrescriptionsByPhotoActivity.this.startActivityForResult(previewIntent, 44);
                    } else {
                        pickPhoto(33);
                    }
                } else {
                    if (twoUrl != null) {
                        Intent it = new Intent(this, LookPhotoActivity.class);
                        // The second photo is also passed under the extra key oneUrl.
                        it.putExtra("oneUrl", twoUrl);
                        startActivity(it);
                    }

                }
                break;
            case R.id.title_right_text: //联系客服

                callPhone("13000000000");


                break;
        }
    }

    /**
     * Loading is dismissed in onDrugTypesLoaded or onRecipeError. All three requests use the stored
     * doctor_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the three initial loads; drug types, patients and doctor setup come back through
        // the callbacks above in any order.
        photoPresenter = new RecipePresenter(this);
        diagnosisPresenter = new RecommendPresenter(this);
        setPresenter(photoPresenter);
        showLoading("加载中...");
        photoPresenter.loadDrugTypes(SharedPreferencesUtil.getString("doctor_id", this), null);
        new MemberInfoPresenter(this).loadMembers(SharedPreferencesUtil.getString("doctor_id",this));
        doctorSetupPresenter = new OrderActionPresenter(this);
        doctorSetupPresenter.loadDoctorSetup(SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        diagnosisPresenter.detachView();
        photoPresenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key follows the same rule as the back icon. Returning true consumes
        // the key, so the activity leaves only through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editable) {
                confirmDialog = new ConfirmDialog2(this, R.style.dialog, "确认退出吗", "取消",
                        "确认退出", new ConfirmDialog2.OnButtonClickListener() {

                    @Override
                    public void onPositive(Dialog dialog) {
                        onBackPressed();
                    }

                    @Override
                    public void onNegative(Dialog dialog) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                Window dialogWindow = confirmDialog.getWindow();
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.width = ScreenUtils.getScreenWidth(this);
                dialogWindow.setAttributes(params);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 11 and 33 come from pickPhoto. A grant reopens the picker for the same slot with
        // the same request code; a denial shows a toast.
        switch (requestCode) {
            case 11:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(PrescriptionsByPhotoActivity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    PrescriptionsByPhotoActivity.this.startActivityForResult(intent, 11);
                } else {
                    Toast.makeText(PrescriptionsByPhotoActivity.this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            case 33:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(PrescriptionsByPhotoActivity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    PrescriptionsByPhotoActivity.this.startActivityForResult(intent, 33);
                } else {
                    Toast.makeText(PrescriptionsByPhotoActivity.this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
