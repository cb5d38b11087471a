package com.cybemex.junren.mvp.View.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.adapter.ActivityDepartmentSelectAdapter;
import com.cybemex.junren.adapter.BeGoodAtPopListAdapter;
import com.cybemex.junren.adapter.DepartmentAdapter;
import com.cybemex.junren.adapter.DepartmentSelectAdapter;
import com.cybemex.junren.adapter.EducationPopListAdapter;
import com.cybemex.junren.adapter.MechanismPopListAdapter;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.adapter.ShengPopListAdapter;
import com.cybemex.junren.adapter.TitlePopListAdapter;
import com.cybemex.junren.mvp.Model.DoctorTitle;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzAreaModel;
import com.cybemex.junren.mvp.Model.WzDepartmentsModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.Model.WzInstitutionModel;
import com.cybemex.junren.mvp.Model.WzSymptomModel;
import com.cybemex.junren.mvp.View.callback.AreaCallback;
import com.cybemex.junren.mvp.View.callback.AreaListCallback;
import com.cybemex.junren.mvp.View.callback.DepartmentListCallback;
import com.cybemex.junren.mvp.View.callback.DepartmentsCallback;
import com.cybemex.junren.mvp.View.callback.DoctorCallback;
import com.cybemex.junren.mvp.View.callback.InstitutionCallback;
import com.cybemex.junren.mvp.View.callback.ReturnKeyCallback;
import com.cybemex.junren.mvp.View.callback.ReturnTextCallback;
import com.cybemex.junren.mvp.presenter.AreaPresenter;
import com.cybemex.junren.mvp.presenter.AreaListPresenter;
import com.cybemex.junren.mvp.presenter.DepartmentListPresenter;
import com.cybemex.junren.mvp.presenter.DepartmentPresenter;
import com.cybemex.junren.mvp.presenter.DoctorPresenter;
import com.cybemex.junren.mvp.presenter.InstitutionPresenter;
import com.cybemex.junren.mvp.presenter.ReturnResultPresenter;
import com.cybemex.junren.mvp.presenter.UploadListPresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.FileUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.StringUtils;
import com.cybemex.junren.widget.flowlayout.FlowTagLayout;
import com.cybemex.junren.widget.flowlayout.OnTagClickListener;
import com.cybemex.junren.widget.flowlayout.OnTagSelectListener;
import com.cybemex.junren.utils.FileHost;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity itself is the listener for every popup adapter and the callback for every
 * presenter. Popups and presenters are therefore built with this instance, and their results come
 * back through the override methods below.
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener, BeGoodAtPopListAdapter.OnSymptomSelectListener, EducationPopListAdapter.OnItemClickListener, MechanismPopListAdapter.InstitutionClickListener, SexPopListAdapter.SexSelectListener, ShengPopListAdapter.AreaSelectListener, TitlePopListAdapter.TitleSelectListener, ReturnTextCallback, InstitutionCallback, AreaCallback, ReturnKeyCallback, DepartmentsCallback, AreaListCallback, DoctorCallback, DepartmentListCallback {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.aut_name)
    EditText mAutName;
    @BindView(R.id.select_sex)
    RelativeLayout mSelectSex;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.select_education)
    RelativeLayout mSelectEducation;
    @BindView(R.id.aut_code)
    EditText mAutCode;
    /**
     * Despite being a TextView, tapping it opens the institution popup, and it shows the chosen
     * institution's name.
     */
    @BindView(R.id.aut_job)
    TextView mAutJob;
    /**
     * Optional invitation code. When it is non-empty, tapping Next sends it to the server for
     * checking before the form is validated, and submitForm and submitDoctor both send it trimmed.
     */
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.title_select)
    RelativeLayout mTitleNameSelect;
    @BindView(R.id.title_name_s)
    TextView mTitle_Name;
    @BindView(R.id.select_area)
    RelativeLayout mSelectArea;
    @BindView(R.id.begoodat)
    RelativeLayout mBegoodat;
    @BindView(R.id.aut_details)
    EditText mAutDetails;
    /**
     * Shows the full name of the last area tapped at any level. submitForm requires it to be
     * non-empty and sends it as the address.
     */
    @BindView(R.id.areaName_aut)
    TextView mAreaName;
    @BindView(R.id.next)
    Button mNext;
    @BindView(R.id.ll_parent)
    LinearLayout mParent;
    @BindView(R.id.upimgandtext)
    ImageView upimgandtext;
    @BindView(R.id.titleparent)
    RelativeLayout titleparent;
    @BindView(R.id.department_select)
    TextView mDpartmentSelect;
    @BindView(R.id.education_s)
    TextView mEditEducation;
    /**
     * Main-form strip of confirmed specialties. It is given a new adapter each time the specialty
     * popup is confirmed or the saved record is restored.
     */
    @BindView(R.id.sc_list)
    FlowTagLayout mScList;//擅长
    @BindView(R.id.edit_age)
    EditText mEditAge;
    /**
     * The avatar preview. It shows either the server photo loaded in fillDoctorInfo or the local
     * file after a successful upload.
     */
    @BindView(R.id.select_autpic)
    ImageView mSelectPic;

    /**
     * Assigned each time the institution popup is inflated. onInstitutionsLoaded toggles it, so it
     * is valid only after that popup has been built at least once.
     */
    private TextView emptyHint;

    /**
     * Each show method builds a new PopupDialog and overwrites its field here, and the close
     * buttons and confirm handlers dismiss whichever instance is current.
     */
    private PopupDialog sexPopup, symptomPopup, areaPopup, titlePopup, departmentPopup, institutionPopup;
    private DepartmentListPresenter departmentListPresenter;
    private UploadListPresenter uploadPresenter;
    private BeGoodAtPopListAdapter symptomAdapter;
    private SexPopListAdapter sexAdapter;
    /**
     * Tag strip inside the specialty popup that lists the current picks. showSymptomPop assigns
     * it, and showSelectedSymptoms fills it, so the popup must be built first.
     */
    private FlowTagLayout selectedTagLayout;
    /**
     * Each entry carries its group index (position) and its index within that group (tagposition).
     * These are used to find the same item in symptomGroups when checking or unchecking it.
     */
    private List<WzSymptomModel> selectedSymptomList = new ArrayList<>();//二级页面选择的擅长项
    private String ocrResult;
    /**
     * Recreated for each OCR run, so recognised words from an earlier scan are not appended again.
     */
    private StringBuffer ocrTextBuffer;
    private List<WzSymptomModel> checkedSymptoms;
    /**
     * Set from the saved-state bundle in onCreate; initData uses it to skip the loading dialog on
     * recreation.
     */
    private boolean restoredFromState;
    private List<WzSymptomModel> pendingSymptoms;
    private DoctorPresenter doctorDataPresenter;
    /**
     * Licence, certificate and title photo paths taken from the saved record. They are not edited
     * here and are forwarded unchanged as pic1 to pic5 to the picture step.
     */
    private String licencePhotoOne;
    private String licencePhotoTwo;
    private String certificatePhotoOne;
    private String certificatePhotoTwo;
    private String titlePhoto;
    private List<DoctorTitle> educationOptions;
    private List<DoctorTitle> titleOptions;
    /**
     * Holds the avatar path from the server record, while selectedPicPaths holds a newly picked
     * local file. Either one satisfies the avatar check, and a new pick takes precedence when the
     * path is passed on.
     */
    private ArrayList<String> photoPaths;
    /**
     * Raw paths returned by the picker for the OCR request (code 99).
     */
    private ArrayList<String> pickedPaths;
    /**
     * Selection of the group most recently tapped, rebuilt on every onTagsSelected call and then
     * stored in symptomSelectionMap under that group's index.
     */
    private List<WzSymptomModel> symptomSelection = new ArrayList<>();
    /**
     * Maps a specialty group index to the items picked in that group. onTagsSelected rebuilds
     * selectedSymptomList from it, so a group with nothing picked must have its key removed.
     */
    private Map<Integer, List<WzSymptomModel>> symptomSelectionMap = new HashMap<>();
    private File pickedFile;
    /**
     * The area level currently shown in the area popup. It is replaced as the user drills down, so
     * positions in onAreaClick index into the visible level.
     */
    private List<WzAreaModel> areas = new ArrayList<>();
    private List<WzInstitutionModel> institutions;
    /**
     * Specialty groups, each with a list of items. The ischeck flags on those items are the
     * checked state that the popup's list adapter renders.
     */
    private List<WzDepartmentsModel> symptomGroups;
    private ShengPopListAdapter areaAdapter;
    /*科室*/
    private DepartmentPresenter departmentPresenter;
    private List<WzDepartmentsModel> departments;
    private DepartmentAdapter departmentAdapter;
    /**
     * Name of the department tag picked in the popup. The confirm button copies it to the form and
     * then empties it.
     */
    private StringBuffer departmentNames;
    private LinearLayoutManager areaLayoutManager;
    /**
     * Zero means no area has been chosen yet; the institution popup refuses to open until this is
     * non-zero.
     */
    Integer areaId = 0;
    /**
     * These ids stay null until chosen in a popup or restored from the server record, and
     * submitDoctor sends 0 for any that are still null.
     */
    Integer departmentId;
    Integer sexId;
    private Integer educationId;
    Integer institutionId;
    Integer titleId;
    String selectedAreaName;
    private RecyclerView symptomList;
    /**
     * Local path of the avatar picked in this session. onActivityResult replaces its contents, and
     * onPhotosUploaded displays element 0.
     */
    private List<String> selectedPicPaths;
    private RecyclerView institutionList;
    private MechanismPopListAdapter institutionAdapter;

    /**
     * Stored doctor id string. submitForm and submitDoctor parse it with Integer.valueOf, so it
     * must be numeric by the time the form is sent.
     */
    private String doctorId;
    private WzDoctorModel doctorInfo;
    /**
     * Holds at most 10 symptom ids for the server. The symptom popup's confirm button and
     * submitDoctor refuse more than 10 selections.
     */
    Integer[] symptomIds = new Integer[10];
    /**
     * Back-confirmation dialog. It is recreated on every back press or back-arrow tap and reached
     * from its own listener to dismiss it.
     */
    private ConfirmDialog2 exitDialog;
    /**
     * Built by submitForm and passed to the picture step. submitDoctor sends a separate model
     * built from the same fields.
     */
    private WzDoctorModel formModel;
    /**
     * 1 means the save came from Next and should continue to the picture step; 2 means it came
     * from the back dialog and the screen should close. onIdLoaded reads it.
     */
    int pendingExitMode = 1;
    /**
     * Set asynchronously by initOcrToken on success; until then checkTokenReady blocks the OCR
     * scan.
     */
    private boolean tokenReady = false;
    /**
     * Compressed copies of the files picked for OCR. Only element 0 is sent for recognition.
     */
    List<File> selectedFiles2 = new ArrayList<>();
    private PopupDialog educationPop;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initData() {

        // Start-up chain: onDepartmentsLoaded stores departments and loads the doctor, and
        // onDoctorLoaded then fills the form. onSymptomDepartmentsLoaded stores symptomGroups and starts
        // departmentListPresenter. fillDoctorInfo restores symptoms and department only if those lists are
        // already set.
        initOcrToken();
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        uploadPresenter = new UploadListPresenter(this);
        departmentPresenter = new DepartmentPresenter(this);
        // A recreated activity skips the blocking loading dialog. The loads still run, and their
        // callbacks call dismissLoading as usual.
        if (!restoredFromState)
            showLoading("正在加载...");
        departmentPresenter.loadDepartments();
        // Created here because onActivityResult, submitForm and onIdLoaded all read these lists
        // and expect them to be non-null.
        selectedPicPaths = new ArrayList<>();
        pendingSymptoms = new ArrayList<>();
        checkedSymptoms = new ArrayList<>();
        // Used in onSymptomDepartmentsLoaded and detached unconditionally in onDestroy, so it has
        // to exist for the whole life of the screen.
        departmentListPresenter = new DepartmentListPresenter(this);
    }

    @Override
    protected void initView() {
        mTitleName.setText("认证");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * Handles every tappable form control. Branches that open a popup first close the soft
     * keyboard, and branches that need server data show a loading dialog that the matching
     * callback dismisses.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.select_sex, R.id.select_education, R.id.aut_job, R.id.title_select, R.id.select_area, R.id.begoodat, R.id.next, R.id.upimgandtext, R.id.department_select, R.id.select_autpic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Marks the next successful save as an exit, so onIdLoaded finishes instead of
                // opening the picture step.
                pendingExitMode = 2;
                exitDialog = new ConfirmDialog2(this, R.style.dialog, "是否保存", "保存退出", "不保存退出", new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onNegative(Dialog dialog) {
                        submitDoctor();
                    }

                    @Override
                    public void onPositive(Dialog dialog) {
                        onBackPressed();
                        exitDialog.dismiss();
                    }
                });
                exitDialog.show();
                // The dialog window can be resized only after show(); here it is widened to the
                // full screen width.
                Window dialog = exitDialog.getWindow();
                WindowManager.LayoutParams lp = dialog.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(this); // 宽度
                dialog.setAttributes(lp);
                break;
            case R.id.select_sex://性别选择
                hideKeyboard();
                showSexPop();
                break;
            case R.id.select_education://学历选择
                hideKeyboard();
                showEducationPop();
                break;
            case R.id.title_select://职称选择
                hideKeyboard();
                showTitlePop();
                break;
            case R.id.select_area://地区选择
                hideKeyboard();
                showLoading("加载中...");
                // A new AreaPresenter is made and registered through setPresenter on each tap. Its
                // top-level list arrives in onProvincesLoaded, which opens the area popup.
                AreaPresenter areaPresenter = new AreaPresenter(this);
                setPresenter(areaPresenter);
                areaPresenter.loadAreas();
                break;
            case R.id.department_select:
                hideKeyboard();
                // The order matters: showDepartmentPop creates departmentAdapter through
                // bindDepartmentView, so the departments can only be added to it afterwards.
                showDepartmentPop();
                departmentAdapter.addDepartments(departments);
                break;
            case R.id.aut_job://机构选择
                hideKeyboard();
                // Institutions are looked up per area, so an area id of null or 0 blocks the popup
                // with a toast.
                if (areaId != null && areaId != 0) {
                    // The popup is built before the request so that institutionAdapter,
                    // institutionList and emptyHint exist when onInstitutionsLoaded runs.
                    showInstitutionPop();
                    InstitutionPresenter institutionPresenter = new InstitutionPresenter(this);
                    showLoading("正在加载...");
                    setPresenter(institutionPresenter);
                    institutionPresenter.loadInstitutions("" + areaId);

                } else {
                    showToast("请先选择地区");
                }

                break;
            case R.id.begoodat:
                hideKeyboard();
                // The popup opens only once the specialty groups have loaded. The tag strip is
                // then filled with the current picks, because showSelectedSymptoms writes into the
                // selectedTagLayout that the popup just created.
                if (symptomGroups != null && symptomGroups.size() > 0) {
                    showSymptomPop(symptomGroups);
                }
                if (selectedSymptomList != null && selectedSymptomList.size() > 0) {
                    showSelectedSymptoms(selectedSymptomList);
                }
                break;
            case R.id.next:
                hideKeyboard();
                // Marks the next successful save as a forward step, so onIdLoaded opens the
                // picture screen.
                pendingExitMode = 1;
                // When an invitation code is entered, it is checked first, and onResult continues
                // with submitForm. Without a code the form is submitted directly.
                if (!StringUtils.isEmpty(mEdCode.getText().toString())) {
                    showLoading("正在加载...");
                    new ReturnResultPresenter(this).queryReturnResult(mEdCode.getText().toString());
                } else {
                    submitForm();
                }


                break;
            case R.id.upimgandtext:
                // OCR needs the access token from initOcrToken. Request code 99 sends the picked
                // image to text recognition, while code 11 below sends it to the avatar upload.
                if (checkTokenReady())
                    requestPhoto(99);
                break;

            case R.id.select_autpic:
                hideKeyboard();
                requestPhoto(11);
                break;

        }
    }

    /**
     * educationOptions is built in display order with ids 1 to 5, so position 2 gives id 3. The
     * same ids are mapped back to labels in fillDoctorInfo.
     */
    @Override
    public void onEducationClick(int position) {
        DoctorTitle doctorTitle = educationOptions.get(position);
        mEditEducation.setText(doctorTitle.getName());
        educationId = doctorTitle.getId();
        educationPop.dismiss();
    }

    /**
     * Result of the invitation-code check started by Next. An unsuccessful response only dismisses
     * the loading dialog, so the form is not submitted.
     */
    @Override
    public void onResult(ReturnModel result) {
        dismissLoading();
        if (result.getIssuccess()) {
            // An object of "0" means the code was rejected. Any other value lets the form go on to
            // validation and saving.
            if (result.getObject().equals("0")) {
                showToast("邀请码错误");
            } else {
                submitForm();
            }
        }


    }


    /*展示科室*/
    private void showDepartmentPop() {
        View v = LayoutInflater.from(this).inflate(R.layout.department_select_pop, null);
        ImageView close = v.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (departmentPopup != null) {
                    departmentPopup.dismiss();
                }
            }
        });
        bindDepartmentView(v);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        departmentPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(v)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height * 4 / 5)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens the institution picker with a keyword search box. Outside taps do not close it, so
     * only the close button or choosing an institution dismisses it.
     */
    private void showInstitutionPop() {
        View v = LayoutInflater.from(this).inflate(R.layout.mechanism_select_pop, null);
        TextView textView = v.findViewById(R.id.close);
        EditText searchET = v.findViewById(R.id.query_mechanism);
        emptyHint = v.findViewById(R.id.isshow);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("ydy", "beforeTextChanged" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("ydy", "onTextChanged" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new keyword query for the current areaId. The reply comes
                // back through onInstitutionsLoaded and replaces the list and the institutions
                // field.
                searchInstitutions(s.toString(), areaId);
                Log.d("ydy", "afterTextChanged" + s.toString());
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (institutionPopup != null) {
                    institutionPopup.dismiss();
                }
            }
        });
        bindInstitutionView(v);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        institutionPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setContentView(v)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height * 4 / 5)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Builds the department tag layout in single-select mode and wires the confirm button, which
     * copies the picked name into the form.
     */
    private void bindDepartmentView(View v) {
        FlowTagLayout flowTagLayout = v.findViewById(R.id.department_layout);
        Button button = v.findViewById(R.id.department_confirm);
        departmentAdapter = new DepartmentAdapter(this);
        // 单选模式
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowTagLayout.setAdapter(departmentAdapter);
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelected(FlowTagLayout parent, List<Integer> selectedTags) {
                // The buffer is rebuilt on every selection change. In single mode the list holds
                // at most one position, so departmentId and the name come from the tag currently
                // selected.
                departmentNames = new StringBuffer();
                for (int position : selectedTags) {
                    departmentNames.append(departments.get(position).getName());
                    departmentId = departments.get(position).getId();
                    flowTagLayout.setSelectd(position);
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty buffer means no tag was picked since the last confirm, because a
                // successful confirm empties it. Confirming again without a new tap therefore
                // shows the prompt.
                if (departmentNames == null || departmentNames.length() == 0) {
                    showToast("请选择科室");
                } else {
                    mDpartmentSelect.setText(departmentNames.toString());
                    departmentNames.setLength(0);
                    departmentPopup.dismiss();
                }
            }
        });
    }

    /**
     * Builds the popup's list with one row per specialty group. Its adapter reports tag changes to
     * onTagsSelected, and the confirm button copies the picks to the main form.
     */
    private void bindSymptomView(View v, final List<WzDepartmentsModel> departments) {
        Button button = v.findViewById(R.id.department_confirm);
        symptomList = v.findViewById(R.id.begoodat_list);
        symptomList.setNestedScrollingEnabled(false);
        symptomList.setHasFixedSize(true);
        ((SimpleItemAnimator) symptomList.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        symptomList.setLayoutManager(listLayoutManager);
        symptomAdapter = new BeGoodAtPopListAdapter(departments, this);
        symptomAdapter.setListener(this);
        symptomList.setAdapter(symptomAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button refuses more than 10 picks, which matches the 10-slot
                // symptomIds array, and keeps the popup open.
                if (selectedSymptomList.size() > 10) {
                    showToast("只允许选择10个擅长项");
                } else {
                    // A fresh adapter in multi-check mode replaces whatever the main form's
                    // specialty strip showed before.
                    ActivityDepartmentSelectAdapter adapter = new ActivityDepartmentSelectAdapter(AuthenticationActivity.this);
                    // 多选模式
                    mScList.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
                    mScList.setAdapter(adapter);
                    adapter.addSymptoms(selectedSymptomList);
                    symptomPopup.dismiss();
                }

            }
        });
    }

    /*展示机构列表弹窗*/
    private void bindInstitutionView(View v) {
        institutionList = v.findViewById(R.id.mechanism_layout);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        institutionList.setLayoutManager(listLayoutManager);
        institutionAdapter = new MechanismPopListAdapter();
        institutionAdapter.setListener(this);
        institutionList.setAdapter(institutionAdapter);
    }

    /*展示专长列表*/
    private void showSymptomPop(List<WzDepartmentsModel> departments) {
        View v = LayoutInflater.from(this).inflate(R.layout.begoodat_select_pop, null);
        selectedTagLayout = v.findViewById(R.id.alllist);
        if (selectedSymptomList != null && selectedSymptomList.size() > 0) {
            // All flags are cleared first, then only items still in the selection are re-checked.
            // Flags from picks that were removed outside the popup therefore do not reappear.
            clearSymptomChecks();
            for (int i = 0; i < selectedSymptomList.size(); i++) {

                // A stored pick is re-checked only if the item found at its group index and tag
                // index still has the same id.
                if (selectedSymptomList.get(i).getId() == symptomGroups.get(selectedSymptomList.get(i).getPosition()).getWzSymptom().get(selectedSymptomList.get(i).getTagposition()).getId()) {
                    symptomGroups.get(selectedSymptomList.get(i).getPosition()).getWzSymptom().get(selectedSymptomList.get(i).getTagposition()).setIscheck(true);
                }
            }
            bindSymptomView(v, symptomGroups);
        } else {
            bindSymptomView(v, symptomGroups);
        }
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        // The popup is sized to the whole screen and is not focusable, and it is closed through
        // its confirm button. This method also dismisses any loading dialog still showing.
        symptomPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(false)
                .setOutsideTouchable(false)
                .setContentView(v)
                .setSize(ScreenUtils.getScreenWidth(this) * 6 / 6, ScreenUtils.getScreenHeight(this) * 3 / 3)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dismissLoading();
    }



    /*显示地区弹窗*/
    private void showAreaPop(final List<WzAreaModel> areas) {
        View v = LayoutInflater.from(this).inflate(R.layout.select_area_pop, null);
        TextView textView = v.findViewById(R.id.pop_dismiss);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (areaPopup != null) {
                    areaPopup.dismiss();
                }
            }
        });
        bindAreaView(v, areas);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        areaPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(v)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The adapter is given the current level here and reports taps to onAreaClick. areaAdapter
     * stays in a field so onAreasLoaded can replace its data.
     */
    private void bindAreaView(View v, List<WzAreaModel> areas) {
        RecyclerView areaRV = v.findViewById(R.id.sheng);
        areaLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        areaRV.setLayoutManager(areaLayoutManager);
        areaAdapter = new ShengPopListAdapter();
        areaAdapter.setAreas(areas);
        areaAdapter.notifyDataSetChanged();
        areaAdapter.setListener(this);
        areaRV.setAdapter(areaAdapter);
    }

    /*性别选择*/
    private void showSexPop() {
        View onlyOrderMoney = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        TextView textView = onlyOrderMoney.findViewById(R.id.pop_dismiss);
        TextView text = onlyOrderMoney.findViewById(R.id.text);
        text.setVisibility(View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sexPopup != null) {
                    sexPopup.dismiss();
                }
            }
        });
        bindSexView(onlyOrderMoney);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        sexPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(onlyOrderMoney)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bindSexView(View v) {
        // Index 0 maps to sex code 1 and anything else to 2; see onOptionClick.
        sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");
        RecyclerView recyclerView = v.findViewById(R.id.money_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        sexAdapter = new SexPopListAdapter(sexOptions);
        sexAdapter.setListener(this);
        recyclerView.setAdapter(sexAdapter);

    }

    /**
     * Rebuilt every time the sex popup is bound. onOptionClick reads it by position.
     */
    private List<String> sexOptions;

    /*职称选择*/
    private void showTitlePop() {
        View onlyOrderMoney = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        TextView textView = onlyOrderMoney.findViewById(R.id.pop_dismiss);
        TextView text = onlyOrderMoney.findViewById(R.id.text);
        text.setVisibility(View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titlePopup != null) {
                    titlePopup.dismiss();
                }
            }
        });
        bindTitleView(onlyOrderMoney);
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        titlePopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(onlyOrderMoney)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Title ids do not follow display order: position 0 is id 4, position 1 is id 1, and so on.
     * onItemClick uses positions, and fillDoctorInfo maps the ids back to the same labels.
     */
    private void bindTitleView(View v) {
        titleOptions = new ArrayList<>();
        titleOptions.add(new DoctorTitle(4, "住院医师"));
        titleOptions.add(new DoctorTitle(1, "主治医师"));
        titleOptions.add(new DoctorTitle(2, "副主任医师"));
        titleOptions.add(new DoctorTitle(3, "主任医师"));
        titleOptions.add(new DoctorTitle(5, "医师"));
        RecyclerView recyclerView = v.findViewById(R.id.money_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        titleAdapter = new TitlePopListAdapter(titleOptions);
        titleAdapter.setListener(this);
        recyclerView.setAdapter(titleAdapter);

    }

    private TitlePopListAdapter titleAdapter;

    /*学历选择*/
    private void showEducationPop() {
        View onlyOrderMoney = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        TextView textView = onlyOrderMoney.findViewById(R.id.pop_dismiss);
        TextView text = onlyOrderMoney.findViewById(R.id.text);
        text.setVisibility(View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (educationPop != null) {
                    educationPop.dismiss();
                }
            }
        });
        bindEducationView(onlyOrderMoney);
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        educationPop = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(onlyOrderMoney)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    /**
     * Education options are listed in id order 1 to 5. The labels must match the switch in
     * fillDoctorInfo so that a restored record shows the same text.
     */
    private void bindEducationView(View v) {
        educationOptions = new ArrayList<>();
        educationOptions.add(new DoctorTitle(1, "高中"));
        educationOptions.add(new DoctorTitle(2, "大学专科"));
        educationOptions.add(new DoctorTitle(3, "大学本科"));
        educationOptions.add(new DoctorTitle(4, "硕士研究生"));
        educationOptions.add(new DoctorTitle(5, "博士研究生"));
        RecyclerView recyclerView = v.findViewById(R.id.money_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        EducationPopListAdapter adapter = new EducationPopListAdapter(educationOptions);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Receives the top-level area list and opens the popup with it. Later levels arrive through
     * onAreasLoaded after each onAreaClick.
     */
    @Override
    public void onProvincesLoaded(List<WzAreaModel> areas) {
        dismissLoading();
        this.areas = areas;
        showAreaPop(areas);
    }

    @Override
    public void onDepartmentListError(String reason) {
        Log.d("ydy", String.valueOf(reason));
        dismissLoading();
        showToast("科室信息加载失败！");
    }

    /**
     * Called by the specialty popup's list adapter with a group index and the tag positions now
     * selected in that group. It stores that group's picks in symptomSelectionMap and rebuilds
     * selectedSymptomList from every group. For example, with {0: [a, b]} already stored,
     * selecting tag 0 in group 2 gives {0: [a, b], 2: [c]} and a list of a, b and c. Clearing
     * group 2 later removes its key, so the list goes back to a and b.
     */
    @Override
    public void onTagsSelected(int pagePosition, List<Integer> seletedPositions) {
        WzDepartmentsModel g = symptomGroups.get(pagePosition);
        // The group's flags are cleared first so that tags just deselected lose their check; only
        // the positions passed in are checked again.
        clearListChecks(g.getWzSymptom());
        symptomSelection = new ArrayList<>();
        for (int i = 0; i < seletedPositions.size(); i++) {
            g.getWzSymptom().get(seletedPositions.get(i)).setIscheck(true);
            WzSymptomModel wzSymptomModel = g.getWzSymptom().get(seletedPositions.get(i));
            wzSymptomModel.setTagposition(seletedPositions.get(i));
            symptomSelection.add(wzSymptomModel);
            // The put happens inside the loop, so a group with no selected positions is not
            // written here; the removal below drops its old key instead.
            symptomSelectionMap.put(pagePosition, symptomSelection);
        }
        Log.d("yy", "map的大小" + symptomSelectionMap.size());
        selectedSymptomList = new ArrayList<>();
        /*判断删除用户选中的值*/
        Iterator<Integer> it = symptomSelectionMap.keySet().iterator();
        // When nothing is selected in this group, its key is removed so that its old items drop
        // out of the rebuilt list.
        if (seletedPositions.size() == 0) {
            while (it.hasNext()) {
                if (it.next() == pagePosition) {
                    it.remove();
                }
            }
        }
        /*向alllist里填数据*/
        if(symptomSelectionMap.size()>0) {
            for (Map.Entry<Integer, List<WzSymptomModel>> entry : symptomSelectionMap.entrySet()) {
                List<WzSymptomModel> value = entry.getValue();

                for (int i = 0; i < value.size(); i++) {
                    // Items picked for the first time have no group index yet, so they take the
                    // group being edited; restored items already carry theirs from fillDoctorInfo.
                    if (value.get(i).getPosition() == null) {
                        value.get(i).setPosition(pagePosition);
                    }
                    // Only items whose flag in symptomGroups is still set are kept, so stale
                    // entries under other keys are filtered out.
                    if (symptomGroups.get(value.get(i).getPosition()).getWzSymptom().get(value.get(i).getTagposition()).isIscheck()) {
                        selectedSymptomList.add(value.get(i));
                        // Stores the running list size in shared preferences after each addition.
                        SharedPreferencesUtil.putInt("isnums",  selectedSymptomList.size(), AuthenticationActivity.this);
                    }
                }
            }
        }
        showSelectedSymptoms(selectedSymptomList);
        Log.d("ydys", "alllist的大小" + selectedSymptomList.size());
    }

    /**
     * Clears the check flag of every item in every specialty group. It expects symptomGroups to be
     * loaded.
     */
    public void clearSymptomChecks() {
        for (int i = 0; i < symptomGroups.size(); i++) {
            for (int j = 0; j < symptomGroups.get(i).getWzSymptom().size(); j++) {
                symptomGroups.get(i).getWzSymptom().get(j).setIscheck(false);
            }
        }
    }

    /**
     * Clears the check flag of every item in the given list. The inner loop repeats the same write
     * once per item, so the outcome equals a single pass.
     */
    public void clearListChecks(List<WzSymptomModel> symptoms) {
        for (int i = 0; i < symptoms.size(); i++) {
            for (int j = 0; j < symptoms.size(); j++) {
                symptoms.get(i).setIscheck(false);
            }
        }
    }

    /**
     * The restore flag is read before super.onCreate, so it is already set if the base class runs
     * initData from there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoredFromState = savedInstanceState.getBoolean("isRestore");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Request code 11 carries an avatar pick to upload, and 99 carries an image for OCR. A null
     * data intent, for example when the picker is cancelled, does nothing for 11 and only
     * dismisses the loading dialog for 99.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (data != null) {
                    // The previous pick is replaced, not appended to, so element 0 is the new file
                    // that onPhotosUploaded later displays.
                    selectedPicPaths.clear();
                    selectedPicPaths.addAll(data.getStringArrayListExtra("select_result"));
                    if (selectedPicPaths != null && null != selectedPicPaths.get(0)) {
                        // The avatar is uploaded under type "1" for the stored doctor id, and the
                        // reply comes back through onPhotosUploaded.
                        uploadImages(doctorId, "1", selectedPicPaths);
                    }

                }
                break;
            case 99:
                if (data != null) {
                    showLoading("正在识别...");
                    pickedPaths = data.getStringArrayListExtra("select_result");
                    if (pickedPaths != null && pickedPaths.size() > 0) {
                        selectedFiles2.clear();
                        for (int i = 0; i < pickedPaths.size(); i++) {
                            // Each picked image is sent through FileUtils.getCompressedPath before
                            // use, and the compressed file is what OCR receives.
                            pickedFile = new File(FileUtils.getCompressedPath(pickedPaths.get(i)));
                            selectedFiles2.add(pickedFile);
                        }
                    }
                    GeneralBasicParams param = new GeneralBasicParams();
                    param.setDetectDirection(true);
                    // Only the first picked image is recognised, with text-direction detection
                    // turned on so that rotated photos can still be read.
                    param.setImageFile(new File(selectedFiles2.get(0).getPath()));
                    // 调用通用文字识别服务
                    ocrTextBuffer = new StringBuffer();
                    ocrResult = "";
                    OCR.getInstance(this).recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
                        @Override
                        public void onResult(GeneralResult result) {
                            // 调用成功，返回GeneralResult对象
                            dismissLoading();
                            Log.d("MainActivity", "我得到得数量" + result.getWordList().size());
                            if (result.getWordList().size() == 0) {
                                showToast("扫描失败");
                            } else {
                                for (WordSimple wordSimple : result.getWordList()) {
                                    // Recognised words are joined without separators. ASCII commas
                                    // are then replaced with full-width commas before the text
                                    // replaces the profile field.
                                    ocrTextBuffer.append(wordSimple.getWords());
                                }
                                ocrResult = ocrTextBuffer.toString().replace(",", "，");
                                mAutDetails.setText("" + ocrResult);
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            // 调用失败，返回OCRError对象
                            dismissLoading();
                            showToast("扫描失败" + error.toString());
                            Log.d("MainActivity", "这是没有得到得" + error.toString());

                        }
                    });

                } else {
                    dismissLoading();
                }
                break;
        }
    }

    /**
     * A success flag alone is not enough; the response code must also equal 200. The preview then
     * shows the local file, not a server copy.
     */
    @Override
    public void onPhotosUploaded(ReturnModel result) {
        dismissLoading();
        if (result.getIssuccess() && result.getCode().equals(200)) {
            Glide.with(this).load(selectedPicPaths.get(0)).
                    placeholder(R.mipmap.default_error).
                    error(R.mipmap.default_error).
                    centerCrop().
                    crossFade().
                    into(mSelectPic);
            showToast("上传成功");
        } else {
            showToast("上传失败，请重新上传");
        }
    }

    /**
     * Authentication errors only dismiss the loading dialog and show no message.
     */
    @Override
    public void onAuthenticationError(String msg) {
        dismissLoading();
    }

    /**
     * Used for both the first area lookup and keyword searches. The field and the adapter are
     * updated together, so positions in onInstitutionClick match the visible rows. An empty or
     * null result swaps the list for the empty hint.
     */
    @Override
    public void onInstitutionsLoaded(List<WzInstitutionModel> institutions) {
        dismissLoading();
        this.institutions = institutions;
        institutionAdapter.setInstitutions(institutions);
        institutionAdapter.notifyDataSetChanged();
        if (institutions == null || institutions.size() == 0) {
            emptyHint.setVisibility(View.VISIBLE);
            institutionList.setVisibility(View.GONE);
        } else {
            emptyHint.setVisibility(View.GONE);
            institutionList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInstitutionsError(String reason) {
        dismissLoading();
    }

    /**
     * Failure to load the doctor record. The form then stays empty, and no retry is made.
     */
    @Override
    public void onWarning(String msg) {
        dismissLoading();
        showToast("查询医生信息失败！");
    }

    @Override
    public void onSymptomDepartmentsError(String msg) {
        dismissLoading();
        showToast("病症信息加载失败！");
    }

    @Override
    public void onPhotosUploadError(String msg) {
        dismissLoading();
        showToast("上传异常");
    }

    @Override
    public void onProvincesError(String msg) {
        dismissLoading();
        Log.d("ydy", "错误" + msg);
    }

    @Override
    public void onAreasError(String msg) {
        dismissLoading();
        Log.d("ydy", String.valueOf(msg));
    }

    @Override
    public void onError(String s) {
        dismissLoading();
    }

    /**
     * Stores the specialty groups, then starts the department-list load through
     * departmentListPresenter. fillDoctorInfo restores the saved specialties only if this has run
     * before the doctor record arrives.
     */
    @Override
    public void onSymptomDepartmentsLoaded(List<WzDepartmentsModel> dpartments) {

        this.symptomGroups = dpartments;
        departmentListPresenter.loadDepartmentList();

    }

    /**
     * Uses the institutions field, which holds the latest list, including keyword search results,
     * so the position matches the row that was tapped.
     */
    @Override
    public void onInstitutionClick(int position) {
        WzInstitutionModel model = institutions.get(position);
        institutionId = model.getId();
        mAutJob.setText(model.getName());
        institutionPopup.dismiss();
    }

    /**
     * Maps a title-popup position to its id through titleOptions; for example, position 0 gives id
     * 4.
     */
    @Override
    public void onItemClick(int position) {
        DoctorTitle doctorTitle = titleOptions.get(position);
        mTitle_Name.setText(doctorTitle.getName());
        titleId = doctorTitle.getId();
        titlePopup.dismiss();
    }

    /**
     * The code is chosen by comparing the label text, not the position. If the first option's
     * label changed, every pick would map to 2.
     */
    @Override
    public void onOptionClick(int position) {
        String sex = sexOptions.get(position);
        mSex.setText(sex);
        if (sex.equals("男")) {
            sexId = 1;
        } else {
            sexId = 2;
        }
        sexPopup.dismiss();
    }

    /**
     * Each tap records the tapped area as the current choice and shows its full name, then asks
     * for its child areas. Drilling down therefore leaves areaId at the deepest level reached.
     */
    @Override
    public void onAreaClick(int position) {
        areaId = areas.get(position).getId();
        selectedAreaName = areas.get(position).getFullName();
        mAreaName.setText(selectedAreaName);
        AreaListPresenter areaListPresenter = new AreaListPresenter(this);
        showLoading("加载...");
        setPresenter(areaListPresenter);
        areaListPresenter.loadAreas(areas.get(position).getId() + "");

    }

    /**
     * A non-empty reply replaces the current level, so the next tap indexes into the children. An
     * empty reply means the tapped area has no children, and the popup closes with that area
     * chosen.
     */
    @Override
    public void onAreasLoaded(List<WzAreaModel> areasModels) {
        dismissLoading();
        if (areasModels.size() > 0) {
            this.areas = areasModels;
            areaAdapter.setAreas(areas);
            areaAdapter.notifyDataSetChanged();
        } else {
            areaPopup.dismiss();
        }
    }


    /**
     * Registers a new presenter on each call and queries institutions in the given area that match
     * the keywords. Results come back through onInstitutionsLoaded.
     */
    public void searchInstitutions(String keywords, Integer areaId) {
        InstitutionPresenter presenter = new InstitutionPresenter(this);
        setPresenter(presenter);
        presenter.loadInstitutionsByArea(String.valueOf(areaId), keywords);
    }

    /**
     * Marks the bundle so that onCreate sees a restore and initData skips the loading dialog.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isRestore", true);
    }

    /**
     * The doctor record is requested only after the departments arrive, so fillDoctorInfo can
     * match the saved department id to a name.
     */
    @Override
    public void onDepartmentsLoaded(List<WzDepartmentsModel> departments) {
        this.departments = departments;
        doctorDataPresenter = new DoctorPresenter(this);
        doctorDataPresenter.loadDoctor(doctorId);
    }

    /**
     * Ends the start-up load. The loading dialog from initData is dismissed here, before the form
     * is filled.
     */
    @Override
    public void onDoctorLoaded(WzDoctorModel doctor) {
        dismissLoading();
        this.doctorInfo = doctor;
        fillDoctorInfo();
    }

    /**
     * Result of submitDoctor. 1 is treated as success, 2 shows the duplicate ID-card toast, and
     * any other value shows a save failure.
     */
    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        if (id == 1) {
            if (pendingExitMode == 2) {
                finish();
            } else {
                // On a successful Next, the validated form model and all photo paths go to the
                // picture step, and this screen finishes.
                Intent i = new Intent(this, Authentication_Pic_Activity.class);
                i.putExtra("WzDoctorModel", formModel);
                // A newly picked avatar wins over the server photo. If neither exists, no "pic"
                // extra is sent.
                if (selectedPicPaths != null && selectedPicPaths.size() > 0) {
                    i.putExtra("pic", "" + selectedPicPaths.get(0));
                } else if (photoPaths != null && photoPaths.size() > 0) {
                    i.putExtra("pic", "" + photoPaths.get(0));
                }
                // The empty-string concatenation turns a null path into the text "null" rather
                // than leaving the extra out.
                i.putExtra("pic1", "" + licencePhotoOne);
                i.putExtra("pic2", "" + licencePhotoTwo);
                i.putExtra("pic3", "" + certificatePhotoOne);
                i.putExtra("pic4", "" + certificatePhotoTwo);
                i.putExtra("pic5", "" + titlePhoto);

                startActivity(i);
                finish();
            }

        } else if (id == 2) {
            showToast("身份证已存在");
        } else {
            showToast("保存失败");
        }
    }


    /*展示二级弹窗结果*/
    public void showSelectedSymptoms(final List<WzSymptomModel> symptoms) {
        DepartmentSelectAdapter adapter = new DepartmentSelectAdapter(AuthenticationActivity.this);
        // 不可选模式
        selectedTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        selectedTagLayout.setAdapter(adapter);
        adapter.addSymptoms(symptoms);
        selectedTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                WzSymptomModel symptom = symptoms.get(position);
                // The item is removed only if the entry at its stored group index and tag index
                // still has the same id.
                if (symptom.getId() == symptomGroups.get(symptom.getPosition()).getWzSymptom().get(symptom.getTagposition()).getId()) {
                    symptomGroups.get(symptom.getPosition()).getWzSymptom().get(symptom.getTagposition()).setIscheck(false);
                    // The popup list has one row per group, so the group index is the row to
                    // redraw.
                    symptomAdapter.notifyItemChanged(symptom.getPosition());
                    symptoms.remove(symptom);
                    // selectedSymptomList now refers to the same list object, so later removals
                    // here also change the main selection.
                    selectedSymptomList = symptoms;
                    adapter.replaceSymptoms(symptoms);
                }

            }
        });
    }


    /**
     * Checks only the shape: 15 digits, or 17 digits followed by a digit or X. The input is
     * uppercased first, so a value such as "12345678901234567x" passes.
     */
    public static boolean isValidIdCard(String text) {
        String regx = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        text = text.toUpperCase();
        return text.matches(regx);
    }

    /**
     * Sends at most one image: the loop bound is 1, so only the first path is compressed and
     * attached as the "photoFile" part with type image/jpeg. With no paths, nothing is sent and no
     * loading dialog appears.
     */
    public void uploadImages(String userId, String type, List<String> filePaths) {
        List<MultipartBody.Part> requestBodyList = new ArrayList<>();
        if (filePaths != null && filePaths.size() > 0) {
            File addressFile;
            for (int i = 0; i < 1; i++) {
                addressFile = new File(FileUtils.getCompressedPath(filePaths.get(i)));
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), addressFile);
                requestBodyList.add(MultipartBody.Part.createFormData("photoFile", addressFile.getName(), requestBody));
            }
            showLoading("正在上传...");
            uploadPresenter.uploadDoctorPhotos(userId, type, requestBodyList);
        }

    }

    /**
     * Detaches the presenters created in initData. doctorDataPresenter is null-checked because it
     * exists only after the departments have loaded. The OCR instance is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadPresenter.detachView();
        departmentPresenter.detachView();
        departmentListPresenter.detachView();
        if (doctorDataPresenter != null) {
            doctorDataPresenter.detachView();
        }
        OCR.getInstance(this).release();
    }

    /*判断token*/
    private boolean checkTokenReady() {
        if (!tokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }


    /**
     * Requests the OCR access token asynchronously. Only the success callback sets tokenReady; a
     * failure shows a toast and leaves the flag false.
     */
    private void initOcrToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                tokenReady = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Toast.makeText(getApplicationContext(), "AK，SK方式获取token失败" + error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }

        }, getApplicationContext());
    }


    /**
     * The OCR token request is retried whenever the first result is granted, whatever the request
     * code. The switch then reopens the photo picker that the permission request interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initOcrToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.READ_PHONE_STATE", Toast.LENGTH_LONG).show();
        }
        switch (requestCode) {
            case 1:
            case 11:
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意使用相机
                    com.foamtrace.photopicker.intent.PhotoPickerIntent picSIntent = new com.foamtrace.photopicker.intent.PhotoPickerIntent(this);
                    picSIntent.setSelectModel(com.foamtrace.photopicker.SelectModel.SINGLE);
                    picSIntent.setShowCarema(true);
                    // Codes 1 and 11 both reopen the picker under 11, the avatar path, and only 99
                    // stays on the OCR path.
                    startActivityForResult(picSIntent, requestCode == 99 ? 99 : 11);
                } else {//用户不同意，向用户展示该权限作用
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * On API 23 and later without camera permission, the same request code is passed to
     * requestPermissions so that onRequestPermissionsResult can reopen the right picker. Otherwise
     * a single-select picker with a camera option opens at once.
     */
    public void requestPhoto(int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
            } else {
                com.foamtrace.photopicker.intent.PhotoPickerIntent picSIntent = new com.foamtrace.photopicker.intent.PhotoPickerIntent(this);
                picSIntent.setSelectModel(com.foamtrace.photopicker.SelectModel.SINGLE);
                picSIntent.setShowCarema(true);
                startActivityForResult(picSIntent, requestCode);
            }
        } else {
            com.foamtrace.photopicker.intent.PhotoPickerIntent picSIntent = new com.foamtrace.photopicker.intent.PhotoPickerIntent(this);
            picSIntent.setSelectModel(com.foamtrace.photopicker.SelectModel.SINGLE);
            picSIntent.setShowCarema(true);
            startActivityForResult(picSIntent, requestCode);
        }


    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The hardware back key is consumed (true is returned) and shows the same save-or-discard
     * dialog as the back arrow, with pendingExitMode set to 2.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pendingExitMode = 2;
            exitDialog = new ConfirmDialog2(this, R.style.dialog, "是否保存", "保存退出", "不保存退出", new ConfirmDialog2.OnButtonClickListener() {
                @Override
                public void onNegative(Dialog dialog) {
                    submitDoctor();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    onBackPressed();
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
            Window dialog = exitDialog.getWindow();
            WindowManager.LayoutParams lp = dialog.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(this); // 宽度
            dialog.setAttributes(lp);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The avatar check
     * accepts either a new pick or the server photo. On success it fills formModel for the picture
     * step and then saves through submitDoctor.
     */
    public void submitForm() {
        // formModel is replaced before validation, so a failed check leaves it as an empty model.
        formModel = new WzDoctorModel();
        if (TextUtils.isEmpty(mAutName.getText().toString())) {
            showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(mEditEducation.getText().toString())) {
            showToast("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(mAutCode.getText().toString().trim())) {
            showToast("请填写身份证");
            return;
        }
        // The ID card format is checked only after the emptiness check above, so an empty field
        // shows the fill-in prompt rather than the format error.
        if (!isValidIdCard(mAutCode.getText().toString())) {
            showToast("输入的身份证号不合法");
            return;
        }
        if (TextUtils.isEmpty(mEditAge.getText().toString())) {
            showToast("请输入您的年龄");
            return;
        }
        if (TextUtils.isEmpty(mAreaName.getText().toString())) {
            showToast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(mSex.getText().toString())) {
            showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(mTitle_Name.getText().toString())) {
            showToast("请选择职称");
            return;
        }
        if (TextUtils.isEmpty(mDpartmentSelect.getText().toString())) {
            showToast("请选择科室");
            return;
        }
        if (selectedSymptomList == null || selectedSymptomList.size() == 0) {
            showToast("请选择擅长");
            return;
        }
        if (selectedPicPaths == null || selectedPicPaths.size() == 0) {
            if (photoPaths == null || photoPaths.size() == 0) {
                showToast("请选择头像");
                return;
            }

        }
        if (TextUtils.isEmpty(mAutDetails.getText().toString())) {
            showToast("请输入您的简介");
            return;
        }
        if (!TextUtils.isEmpty(mEdCode.getText().toString())) {
            formModel.setInvitationcode(mEdCode.getText().toString().trim());
        }

        formModel.setName(mAutName.getText().toString());
        formModel.setIdcard(mAutCode.getText().toString());
        formModel.setAddress(mAreaName.getText().toString());
        formModel.setMedicalid(institutionId);
        formModel.setSex(sexId);
        formModel.setEducation(educationId);
        formModel.setTitle(titleId);
        // Integer.valueOf parses the age field as typed; the emptiness check above rules out the
        // empty string.
        formModel.setAge(Integer.valueOf(mEditAge.getText().toString()));
        formModel.setDepartmentsid(departmentId);
        // Copies the selected specialty ids into the shared slots, in the order of
        // selectedSymptomList.
        for (int i = 0; i < selectedSymptomList.size(); i++) {
            symptomIds[i] = selectedSymptomList.get(i).getId();
        }
        formModel.setId(Integer.valueOf(doctorId));
        formModel.setSymptomid(symptomIds);
        formModel.setNote(mAutDetails.getText().toString());
        submitDoctor();

    }

    /**
     * Builds the payload sent to the server from the current form fields, with the authenticate
     * flag set to 1. Null ids become 0, an empty age is left unset, and the model is serialised by
     * Gson into a form-typed RequestBody. The reply goes to onIdLoaded.
     */
    public void submitDoctor() {
        Gson gson = new Gson();
        HashMap<String, RequestBody> paramsMap = new HashMap<>();
        WzDoctorModel user = new WzDoctorModel();
        if (!TextUtils.isEmpty(mEdCode.getText().toString())) {
            user.setInvitationcode(mEdCode.getText().toString().trim());
        }
        user.setAuthenticate(1);
        // Null text is turned into an empty string so that Gson writes "" instead of leaving the
        // field out.
        String nameStr = "" + (mAutName.getText() == null ? "" : mAutName.getText().toString());
        user.setName(nameStr);
        user.setIdcard(mAutCode.getText() == null ? "" : mAutCode.getText().toString());
        String addressStr = mAreaName.getText() == null ? "" : mAreaName.getText().toString();
        user.setAddress(addressStr);
        user.setMedicalid(institutionId == null ? 0 : institutionId);
        user.setSex(sexId == null ? 0 : sexId);
        user.setEducation(educationId == null ? 0 : educationId);
        user.setTitle(titleId == null ? 0 : titleId);
        if (!TextUtils.isEmpty(mEditAge.getText().toString())) {
            user.setAge(Integer.valueOf(mEditAge.getText().toString()));
        }

        user.setDepartmentsid(departmentId == null ? 0 : departmentId);
        // All slots are cleared, then only the first selectedSymptomList.size() slots are written.
        if (selectedSymptomList != null) {
            // More than 10 picks cannot fit the array; the method shows the toast and returns
            // without sending anything.
            if (selectedSymptomList.size() > symptomIds.length) {
                showToast("只允许选择10个擅长项");
                return;
            }
            Arrays.fill(symptomIds, null);
            for (int i = 0; i < selectedSymptomList.size(); i++) {
                symptomIds[i] = selectedSymptomList.get(i).getId();
            }
            user.setSymptomid(symptomIds);
        }
        user.setId(Integer.valueOf(doctorId));
        user.setNote(mAutDetails.getText() == null ? "" : mAutDetails.getText().toString());
        String json = gson.toJson(user);
        RequestBody userData =
                RequestBody.create(MultipartBody.FORM, json);
        // The params map is sent empty; all data travels in the JSON body.
        doctorDataPresenter.submitAuthentication(userData, paramsMap);
    }

    /**
     * Copies the server record into the form and the id fields, and keeps the photo paths for the
     * picture step. It restores specialties only if symptomGroups has already loaded, and the
     * department name only if departments has.
     */
    private void fillDoctorInfo() {
        if (doctorInfo != null) {
            if (doctorInfo.getPhoto() != null) {
                photoPaths = new ArrayList<>();
                photoPaths.add(doctorInfo.getPhoto());
                // The stored photo is a path relative to the image host, so the host prefix from
                // FileHost is added before loading.
                Glide.with(this).load(FileHost.of("http://img.example/") + photoPaths.get(0)).
                        placeholder(R.mipmap.default_error).
                        error(R.mipmap.default_error).
                        centerCrop().
                        crossFade().
                        into(mSelectPic);
            }

            licencePhotoOne = doctorInfo.getLicenceone();
            licencePhotoTwo = doctorInfo.getLicencetwo();
            certificatePhotoOne = doctorInfo.getCertificateone();
            certificatePhotoTwo = doctorInfo.getCertificatetwo();
            titlePhoto = doctorInfo.getTitlephoto();
            mAutName.setText(doctorInfo.getName() == null ? "" : doctorInfo.getName());
            // Each restored text field moves its cursor to the end, so further typing appends.
            mAutName.setSelection(mAutName.getText().length());
            mAutCode.setText(doctorInfo.getIdcard() == null ? "" : doctorInfo.getIdcard());
            mAutCode.setSelection(mAutCode.getText().length());
            mEditAge.setText(doctorInfo.getAge() == null ? "" : "" + doctorInfo.getAge());
            mEditAge.setSelection(mEditAge.getText().length());
            mAreaName.setText(doctorInfo.getAddress() == null ? "" : doctorInfo.getAddress());
            mAutDetails.setText(doctorInfo.getNote() == null ? "" : doctorInfo.getNote());
            mAutDetails.setSelection(mAutDetails.getText().length());


            // Sex codes match onOptionClick: 1 is the first option and 2 is the second.
            if (doctorInfo.getSex() != null && doctorInfo.getSex() == 1) {
                mSex.setText("" + "男");
                sexId = doctorInfo.getSex();
            } else if (doctorInfo.getSex() != null && doctorInfo.getSex() == 2) {
                mSex.setText("" + "女");
                sexId = doctorInfo.getSex();
            }
            // titleId is stored even for a code outside 1 to 5. In that case the label stays
            // empty, and submitForm rejects the form until a title is picked.
            if (doctorInfo.getTitle() != null) {
                titleId =doctorInfo.getTitle();
                switch (doctorInfo.getTitle()) {
                    case 1:
                        mTitle_Name.setText("" + "主治医师");
                        break;
                    case 2:
                        mTitle_Name.setText("" + "副主任医师");
                        break;
                    case 3:
                        mTitle_Name.setText("" + "主任医师");
                        break;
                    case 4:
                        mTitle_Name.setText("" + "住院医师");
                        break;
                    case 5:
                        mTitle_Name.setText("" + "医师");
                        break;
                }
            }
            if (doctorInfo.getEducation() != null) {
                educationId =doctorInfo.getEducation();
                switch (doctorInfo.getEducation()) {
                    case 1:
                        mEditEducation.setText("" + "高中");
                        break;
                    case 2:
                        mEditEducation.setText("" + "大学专科");
                        break;
                    case 3:
                        mEditEducation.setText("" + "大学本科");
                        break;
                    case 4:
                        mEditEducation.setText("" + "硕士研究生");
                        break;
                    case 5:
                        mEditEducation.setText("" + "博士研究生");
                        break;

                }
            }

            if (doctorInfo.getInvitationcode() != null) {
                mEdCode.setText(doctorInfo.getInvitationcode());
                mEdCode.setSelection(mEdCode.getText().length());
            }


            if (doctorInfo.getDoctorSymptoms() != null && symptomGroups != null && symptomGroups.size() > 0) {
                // This uses the same key that onTagsSelected updates, so it always holds the
                // current selection count.
                SharedPreferencesUtil.putInt("isnums",doctorInfo.getDoctorSymptoms().size(),this);
                // For each saved specialty, the groups are searched in order and the first item
                // with an equal id is taken. Its group and tag indexes are recorded so the popup
                // can find it again. Saved specialties that match no item are skipped.
                for (int j = 0; j < doctorInfo.getDoctorSymptoms().size(); j++) {
                    boolean success = false;
                    for (int i = 0; i < symptomGroups.size(); i++) {
                        // A new one-item list is made for each group searched, so checkedSymptoms
                        // holds only the match found in the current group.
                        checkedSymptoms = new ArrayList<WzSymptomModel>();
                        for (int k = 0; k < symptomGroups.get(i).getWzSymptom().size(); k++) {
                            if (doctorInfo.getDoctorSymptoms().get(j).getId().equals(symptomGroups.get(i).getWzSymptom().get(k).getId())) {
                                WzSymptomModel wzSymptomModel = symptomGroups.get(i).getWzSymptom().get(k);
                                wzSymptomModel.setPosition(i);
                                wzSymptomModel.setTagposition(k);
                                selectedSymptomList.add(wzSymptomModel);
                                checkedSymptoms.add(wzSymptomModel);
                                success = true;
                                break;
                            }

                        }
                        // Whichever branch runs, the net effect is that the match is added to the
                        // map entry for its group, and the entry is created if it is missing. The
                        // break statements then stop the group search for this saved specialty.
                        if(success)
                        {
                            Set<Integer> resultCount = symptomSelectionMap.keySet();
                            if (resultCount.size() == 0) {
                                symptomSelectionMap.put(i, checkedSymptoms);
                            } else {
                                Iterator<Integer> iterator = resultCount.iterator();
                                if (iterator.hasNext()) {
                                    Integer next = iterator.next();
                                    if (symptomSelectionMap.containsKey(i)) {
                                        List<WzSymptomModel> wzSymptomModels = symptomSelectionMap.get(i);
                                        wzSymptomModels.addAll(checkedSymptoms);
                                        symptomSelectionMap.put(i, wzSymptomModels);
                                    } else {
                                        symptomSelectionMap.put(i, checkedSymptoms);
                                    }
                                    break;
                                }
                            }

                            break;
                        }

                    }
                }

                // Restored picks go straight to the main form's strip. Their check flags are not
                // set here; showSymptomPop sets them from selectedSymptomList when the popup
                // opens.
                if (selectedSymptomList != null && selectedSymptomList.size() > 0) {
                    ActivityDepartmentSelectAdapter adapter = new ActivityDepartmentSelectAdapter(AuthenticationActivity.this);
                    // 多选模式
                    mScList.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
                    mScList.setAdapter(adapter);
                    adapter.addSymptoms(selectedSymptomList);
                }
            }else
            {
                // With no saved specialties or no groups loaded, the stored count is reset to 0.
                SharedPreferencesUtil.putInt("isnums",0,this);
            }


            // departmentId takes the saved value even if no loaded department matches it. The
            // label is set only for a department with an equal id.
            if (doctorInfo.getDepartmentsid() != null && departments != null) {
                departmentId = doctorInfo.getDepartmentsid();
                for (int m = 0; m < departments.size(); m++) {
                    if (doctorInfo.getDepartmentsid().equals(departments.get(m).getId())) {
                        mDpartmentSelect.setText("" + departments.get(m).getName());
                    }
                }
            }
        }
    }


}
