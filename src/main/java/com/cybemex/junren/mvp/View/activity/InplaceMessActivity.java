/*
 * Shows a doctor's monthly visiting schedule for each hospital and lets the doctor set, change or
 * clear a day's morning, afternoon and evening slots. On creation it asks the hospital presenter
 * for the doctor's hospitals. The first hospital becomes the selected one, and its visits for the
 * shown year and month and its per-slot counts are requested. Visit replies are parsed into visits
 * and passed, with dayLabels, to a ListAdapter that draws a seven-column day grid. Tapping an
 * allowed day opens a dialog whose confirm button creates, updates or deletes that day's visit,
 * and it records selectedIndex, selectedDay and the original slot and date so the save and delete
 * callbacks can update or roll back the same entry. Year, month, today and the month length are
 * static fields written by initDate and the static label builders.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ListAdapter;
import com.cybemex.junren.adapter.OrganizationListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.DateCompareModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorVisitModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.View.callback.DateCompareCallback;
import com.cybemex.junren.mvp.View.callback.HospitalCallback;
import com.cybemex.junren.mvp.View.callback.ReturnAddCallback;
import com.cybemex.junren.mvp.View.callback.ReturnOrderCallback;
import com.cybemex.junren.mvp.presenter.DateComparePresenter;
import com.cybemex.junren.mvp.presenter.DoctorVisitPresenter;
import com.cybemex.junren.mvp.presenter.HospitalPresenter;
import com.cybemex.junren.mvp.presenter.OrderPresenter;
import com.cybemex.junren.utils.DensityUtil;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 *  坐诊信息
 */

public class InplaceMessActivity extends BaseActivity
        implements View.OnClickListener,ListAdapter.SlotClickListener, OrganizationListAdapter.OrganizationItemClickListener, ReturnOrderCallback, DateCompareCallback, HospitalCallback, ReturnAddCallback {

    @BindView(R.id.tv_month)
    TextView mMonth;
    /**
     * Container that buildCalendarGrid fills with columns of slot labels.
     */
    @BindView(R.id.add)
    LinearLayout mAdd;
    /**
     * Day grid driven by ListAdapter; each position matches an index in dayLabels.
     */
    @BindView(R.id.rv_list)
    RecyclerView mList;
    @BindView(R.id.tv_title)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.left_icons)
    ImageView mLeftIcon;
    @BindView(R.id.right_icons)
    ImageView mRightIncon;
    /**
     * The four summary labels filled by onCompared with the morning, afternoon, evening and booked
     * counts, each followed by 人.
     */
    @BindView(R.id.tv_swcount)
    TextView mSwcount;
    @BindView(R.id.tv_xwcount)
    TextView mXwcount;
    @BindView(R.id.tv_wscount)
    TextView mWscount;
    @BindView(R.id.tv_endcount)
    TextView mEndcount;
    /**
     * Hospital list filled by showHospitals.
     */
    @BindView(R.id.Organization)
    RecyclerView mOrganization;
    @BindView(R.id.text_hostical)
    TextView mHospitalName;



    /**
     * Shown year and month, 1-based; static, so every instance shares them, and initDate and
     * getNextMonthDayLabels rewrite them.
     */
    private static int year;
    private static int month;
    /**
     * Month of today, set only by initDate; when it equals month, onSlotClick blocks days up to
     * day.
     */
    private static int currentMonth;
    /**
     * Today's day of month from initDate, or 1 after getNextMonthDayLabels; it is also passed to
     * every ListAdapter.
     */
    private static int day;
    private OrganizationListAdapter hospitalAdapter;
    /**
     * Hospitals from onHospitalsLoaded, indexed by the position onItemClick receives.
     */
    private List<WzHospitalModel> hospitals;
    /**
     * Replaced on every visit reply; the save and delete callbacks redraw single cells through it.
     */
    private ListAdapter visitAdapter;
    private DateComparePresenter datePresenter;
    /**
     * The day dialog currently built, kept so a second tap or its own buttons can dismiss it.
     */
    private AlertDialog dayDialog;
    /**
     * Grid position of the tapped cell, blank padding cells included; used for notifyItemChanged.
     */
    private int selectedDay;
    /**
     * Label at that position, a day number such as "15", compared with each visit's day of month.
     */
    private String selectedDayText;
    private DoctorVisitPresenter savePresenter;
    private HospitalPresenter hospitalPresenter;
    /**
     * Id of the selected hospital, sent as text with each load and stored on new visits; stays 0
     * until a hospital list arrives.
     */
    private int hospitalId;
    private OrderPresenter visitPresenter;
    /**
     * Date and slot code of the edited visit, saved before the confirm button overwrites them, so
     * failure callbacks can put them back.
     */
    private Timestamp originalVisitDate;
    private String originalTimeslot;
    /**
     * Padded labels from buildDayLabels or getNextMonthDayLabels.
     */
    private List<String> dayLabels;
    /**
     * Visits of the shown month and hospital; replaced in onResult, appended to or edited by
     * onFirstResult, shrunk by onSecondResult.
     */
    private List<WzDoctorVisitModel> visits = new ArrayList<>();
    /**
     * Slot code: "1" all three slots, "2" morning, "3" afternoon, "4" evening, or a pair such as
     * "2,4"; "" means none ticked.
     */
    private String selectedTimeslot = "";
    /**
     * Index in visits of the visit whose date matches the dialog's day, or -1 when there is none.
     */
    private int selectedIndex = -1;

    /**
     * True when showDaySettingDialog found a visit for the tapped day; selects update versus
     * create and the rollback paths.
     */
    boolean hasVisitForDay = false;
    /**
     * Length of the current month, set by buildDayLabels and read by buildCalendarGrid.
     */
    private static int daysInMonth;


    /**
     * 本月的日期
     */
    public static List<String> buildDayLabels(Date d) {

        // Builds labels for the month of today; the argument d is not read. The weekday of the 1st
        // decides how many blank labels come first, so day 1 sits under its weekday in a
        // Monday-first seven-column grid: Monday none, Tuesday one, up to Sunday six. A 31-day
        // month that starts on a Wednesday gives 2 blanks plus "1" to "31", 33 labels. Writing the
        // static daysInMonth here is a side effect buildCalendarGrid relies on.
        daysInMonth = getDaysInCurrentMonth();
        System.out.println("我的天数一共有"+daysInMonth);

        List<String> dayLabels = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Moves to the 1st of this month so the weekday formatted below is that of day 1.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();
        // The pattern gives the weekday name in the Chinese locale. The cases below match only the
        // Chinese short names, such as "周一".
        SimpleDateFormat format = new SimpleDateFormat("E", Locale.CHINA);
        String day_for_date = format.format(date);

        switch (day_for_date) {
            case "周一":
                dayLabels = new ArrayList<>();
                for (int i = 0; i < daysInMonth; i++) {
                    dayLabels.add((i + 1) + "");
                }
                break;

            case "周二":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                for (int i = 0; i < daysInMonth; i++) {
                    dayLabels.add((i + 1) + "");
                }
                break;
            case "周三":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < daysInMonth; i++) {
                    dayLabels.add((i + 1) + "");
                }
                break;
            case "周四":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < daysInMonth; i++) {
                    dayLabels.add((i + 1) + "");
                }
                break;
            case "周五":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < daysInMonth; i++) {
                    dayLabels.add((i + 1) + "");
                }
                break;
            case "周六":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < daysInMonth; i++) {
                    dayLabels.add((i + 1) + "");
                }
                break;

            case "周日":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < daysInMonth; i++) {
                    dayLabels.add((i + 1) + "");
                }
                break;

        }


        // When no case matches, the switch leaves the empty list created above, and the grid shows
        // no days.
        return dayLabels;

    }

    /**
     * 计算当前的月份的天数
     */
    public static int getDaysInCurrentMonth() {
        // Largest day number the current month allows, e.g. 29 for February in a leap year or 30
        // for April.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * 下个月的日历日期
     */
    public static List<String> getNextMonthDayLabels() throws ParseException {
        // Same padding as buildDayLabels, but for the month after today. It also rewrites the
        // static year and month to that month and sets day to 1. It always starts from the current
        // date, so pressing the next-month button twice stays on the month after today.
        // Calendar.add rolls the year over: in December it yields the next year and month 1.
        List<String> dayLabels = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("MM");
        year = Integer.valueOf(new SimpleDateFormat("yyyy").format(calendar.getTime()));
        month = Integer.valueOf(simpleDateFormat.format(calendar.getTime()));
        day = 1;
        calendar.set(Calendar.MONTH, month - 1);

        // Length of that month, e.g. 28 or 29 for February.
        int lastDay = calendar.getActualMaximum(Calendar.DATE);
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
        // Joins the numbers without zero padding and parses the text back into a Date for day 1 of
        // that month; its weekday picks the padding below. A ParseException goes to the caller.
        String time = year+ "-"+month + "-" + day;
        Date date = sfd.parse(time);
        long date1 = date.getTime();

        SimpleDateFormat format = new SimpleDateFormat("E", Locale.CHINA);
        String day_for_date = format.format(date1);

        switch (day_for_date) {
            case "周一":
                dayLabels = new ArrayList<>();
                for (int i = 0; i < lastDay; i++) {
                    dayLabels.add((i+1) +"");
                }
                break;

            case "周二":

                dayLabels = new ArrayList<>();
                dayLabels.add("");
                for (int i = 0; i < lastDay; i++) {
                    dayLabels.add((i+1) +"");
                }
                break;
            case "周三":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < lastDay; i++) {
                    dayLabels.add((i+1) +"");
                }
                break;
            case "周四":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < lastDay; i++) {
                    dayLabels.add((i+1) +"");
                }
                break;
            case "周五":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < lastDay; i++) {
                    dayLabels.add((i+1) +"");
                }
                break;
            case "周六":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < lastDay; i++) {
                    dayLabels.add((i+1) +"");
                }
                break;

            case "周日":
                dayLabels = new ArrayList<>();
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                dayLabels.add("");
                for (int i = 0; i < lastDay; i++) {
                    dayLabels.add((i+1) +"");
                }
                break;
        }

        return dayLabels;

    }

    /**
     * Resets the static date fields to today. month and currentMonth are both Calendar.MONTH + 1,
     * so they start equal and the past-day check in onSlotClick applies.
     */
    public void initDate(){


        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        currentMonth = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inplace_mess;
    }

    /**
     * buildDayLabels also sets daysInMonth, which buildCalendarGrid needs to size the slot labels.
     */
    @Override
    protected void initData() {

        dayLabels = buildDayLabels(new Date());//构建日子标签
        //取得systemDate的日历的实例
        Calendar c = Calendar.getInstance();

        c.add(Calendar.MONTH, 1);
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("MM");

    }

    /**
     * Sets the title and hides the right text, writes the current year and month into the header
     * from a GMT+08:00 calendar, adds the slot labels and gives the day grid its layout manager.
     */
    @Override
    protected void initView() {
        mTitleName.setText("坐诊信息");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        mMonth.setText(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) +"月");

        buildCalendarGrid();
        // Seven columns so each run of seven labels in dayLabels is one Monday-first week; the
        // manager refuses vertical scrolling and nested scrolling is turned off below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,7){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mList.setLayoutManager(gridLayoutManager);
        mList.setNestedScrollingEnabled(false);

    }


    /**
     * Adds row + 1 vertical LinearLayouts to mAdd, each holding row fixed-size labels: a blank
     * one, then 上午, 下午 and 晚上. row counts the multiples of 7 from 1 to daysInMonth, which is 4 for
     * any month of 28 to 31 days, giving five columns of four labels. If daysInMonth is still 0,
     * row is 0 and one empty layout is added.
     */
    public void buildCalendarGrid() {
        int row = 0;
        for (int i = 1; i <= daysInMonth; i++) {
            if (i % 7 == 0) {
                row++;
            }
        }
        LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//创建一个LinearLayout的LayoutParams
        for (int ho = 0; ho < row + 1; ho++) {//添加行
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(allParams);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            mAdd.addView(linearLayout, ho, allParams);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//行里面的元素
            // Each label is 60 by 30 dp, converted to pixels for this screen's density.
            params.width = DensityUtil.dp2px(this, 60);
            params.height = DensityUtil.dp2px(this, 30);
            for (int vet = 0; vet <  row ; vet++) {//添加列
                TextView textView = new TextView(this);
                if (vet == 0) {
                    textView.setText("");
                } else if (vet == 1){
                    textView.setText("上午");
                } else if (vet==2){
                    textView.setText("下午");
                } else if (vet==3){
                    textView.setText("晚上");
                }

                textView.setLayoutParams(params);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                linearLayout.addView(textView, vet, params);
            }
        }

    }

    /**
     * Handles back and the two month buttons. The left button returns to the current month through
     * initDate, and the right one moves to the month after today. Both rebuild dayLabels before
     * updating the header, showing a loader and requesting the selected hospital's visits for the
     * new year and month; onResult and onError dismiss the loader.
     */
    @OnClick({R.id.left_icons, R.id.iv_back, R.id.right_icons})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.left_icons:
                dayLabels = buildDayLabels(new Date());//构建日子标签
                initDate();
                mMonth.setText(year + "年" + month +"月");
                showLoading("正在加载...");
                visitPresenter.loadVisits(SharedPreferencesUtil.getString("doctor_id", this),year,month,hospitalId+"");
                break;

            case R.id.right_icons:
                Calendar calendar = Calendar.getInstance();
                try {
                    // Sets the static year and month to next month before the header text and the
                    // request read them.
                    dayLabels = getNextMonthDayLabels();
                    mMonth.setText(year + "年" + month +"月");
                    showLoading("正在加载...");

                    visitPresenter.loadVisits(SharedPreferencesUtil.getString("doctor_id", this),year,month,hospitalId+"");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }



    /**
     * Selects the tapped hospital by updating the schedule heading, the highlight and hospitalId.
     * It then clears the cached visits and requests that hospital's visits for the shown year and
     * month together with its slot counts.
     */
    @Override
    public void onItemClick(int position) {
        mHospitalName.setText(hospitals.get(position).getName()+"日程表");
        hospitalAdapter.setSelectedPosition(position);
        hospitalId = hospitals.get(position).getId();
        visits.clear();
        visitPresenter.loadVisits(SharedPreferencesUtil.getString("doctor_id", this), year, month, hospitalId+"");
        datePresenter.compareDates(SharedPreferencesUtil.getString("doctor_id", this), hospitalId+"");

    }


    /**
     * All three slot rows act the same. When the current month is shown and the tapped day is
     * today or earlier, a toast refuses the edit; otherwise the tap closes an open day dialog or
     * opens one for that grid position. Example: with today the 10th, tapping label "10" is
     * refused and "11" opens the dialog.
     */
    @Override
    public void onSlotClick(View view, ListAdapter.SlotPosition slotPosition, int position) {
        switch (slotPosition) {
            case TOP:
                if (visits != null && currentMonth == month && Integer.valueOf(dayLabels.get(position))<=day) {
                    showToast("当前时间不可设置");
                } else {
                    if (dayDialog != null && dayDialog.isShowing()) {
                        dayDialog.dismiss();
                    } else {
                        showDaySettingDialog(dayLabels, visits, position,month+"");
                    }
                }
                break;

            case MIDDLE:
                if (visits != null && currentMonth == month && Integer.valueOf(dayLabels.get(position))<=day) {
                    showToast("当前时间不可设置");
                } else {
                    if (dayDialog != null && dayDialog.isShowing()) {
                        dayDialog.dismiss();
                    } else {

                        showDaySettingDialog(dayLabels, visits, position,month+"");
                    }
                }
                break;

            case BOTTOM:
                if (visits != null && currentMonth == month && Integer.valueOf(dayLabels.get(position))<=day) {
                    showToast("当前时间不可设置");
                } else {
                    if (dayDialog != null && dayDialog.isShowing()) {
                        dayDialog.dismiss();
                    } else {

                        showDaySettingDialog(dayLabels, visits, position,month+"");
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCompared(DateCompareModel model) {
        mSwcount.setText(model.getMorCount()+"人");
        mXwcount.setText(model.getAfterCount()+"人");
        mWscount.setText(model.getEveCount()+"人");
        mEndcount.setText(model.getContract()+"人");
        Log.d("ydy", "上午人数："+model.getMorCount()+"下午人数："+model.getAfterCount()+
                "晚上人数："+model.getEveCount()+"已约人数"+model.getContract());
    }



    /**
     * Handles the visit list for the shown month. Each path dismisses the loader and installs a
     * new ListAdapter built from dayLabels, the visits and the static year, month and day, so the
     * grid is redrawn for the current labels. A failed reply, or a body that parses to null, gives
     * an empty grid and a toast.
     */
    @Override
    public void onResult(ReturnModel model) {
        dismissLoading();
        Boolean fromGson = model.getIssuccess();
        if (!fromGson) {
            visits.clear();
            visitAdapter = new ListAdapter(dayLabels, new ArrayList<WzDoctorVisitModel>(), year, month, day, this);
            showToast("数据异常");
            visitAdapter.setListener(this);
            mList.setAdapter(visitAdapter);

        } else {
            // The body is JSON; Timestamp fields go through TimestampAdapter, and other Date
            // fields use the yyyy-MM-dd HH:mm:ss pattern.
            visits = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(model.getObject(), new TypeToken<List<WzDoctorVisitModel>>() {
            }.getType());
            if (visits != null) {
                visitAdapter = new ListAdapter(dayLabels, visits, year, month, day, this);
                visitAdapter.setListener(this);
                mList.setAdapter(visitAdapter);
            } else {
                // visits is reset to an empty list instead of left null, because the dialog and
                // the save callbacks read it.
                visits = new ArrayList<>();
                visitAdapter = new ListAdapter(dayLabels, new ArrayList<WzDoctorVisitModel>(), year, month, day, this);
                showToast("数据异常");
                visitAdapter.setListener(this);
                mList.setAdapter(visitAdapter);
            }
        }
    }

    /**
     * A failed request is shown like a failed reply: the cached visits are cleared and an empty
     * grid replaces the old one.
     */
    @Override
    public void onError(String errorMessage) {
        dismissLoading();
        visits.clear();
        visitAdapter = new ListAdapter(dayLabels, new ArrayList<WzDoctorVisitModel>(), year, month, day, this);
        showToast("数据异常");
        visitAdapter.setListener(this);
        mList.setAdapter(visitAdapter);
        Log.d("ydy","这是错误的"+errorMessage);
    }

    @Override
    public void onHospitalsError(String errorMessage) {

    }

    @Override
    public void onCompareError(String errorMessage) {

    }

    /**
     * When an existing visit was being edited, this puts back the slot code and date that the
     * confirm button overwrote, so the cached entry holds its values from before the edit.
     */
    @Override
    public void onVisitSaveError(String errorMessage) {
        if (hasVisitForDay) {
            visits.get(selectedIndex).setTimeslot(originalTimeslot);
            visits.get(selectedIndex).setVisitdate(originalVisitDate);
        }
        Log.d("saveSuccess", "saveFail"+errorMessage);
    }

    /**
     * New and edited visits both go through savePresenter.submitVisit.
     */
    public void saveVisit(WzDoctorVisitModel save) {
        savePresenter.submitVisit(save);
    }

    //填充数据到医院列表
    public void showHospitals(List<WzHospitalModel> hospitals) {
        // Fills the hospital list with a vertical manager that does not scroll. Position 0 is
        // preselected, matching the hospital onHospitalsLoaded picks first.
        mOrganization.setHasFixedSize(true);
        LinearLayoutManager linearManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mOrganization.setLayoutManager(linearManager);
        hospitalAdapter = new OrganizationListAdapter(hospitals, this);
        hospitalAdapter.setSelectedPosition(0);
        hospitalAdapter.setOnItemClickListener(this);
        mOrganization.setAdapter(hospitalAdapter);
    }

    /**
     * Opens the slot dialog for the tapped grid position. It first resets selectedIndex and
     * hasVisitForDay, then looks for a visit whose date has the same day of month as the label and
     * ticks the boxes from its slot code. Confirm turns the boxes back into a code and then
     * deletes, updates or creates the visit. months only feeds the title text.
     */
    public void showDaySettingDialog(List<String> days, List<WzDoctorVisitModel> visits, int dayPosition,String months) {
        selectedIndex = -1;
        hasVisitForDay = false;
        selectedDay = dayPosition;
        selectedDayText = days.get(dayPosition);
        View root = getLayoutInflater().inflate(R.layout.alert_setday, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(root);
        final TextView quxiao=  root.findViewById(R.id.quxiao);
        TextView queren=  root.findViewById(R.id.queren);
        TextView title = root.findViewById(R.id.titletxt);
        title.setText("设置"+months+"月" +selectedDayText+"号的坐诊信息");

        final CheckBox uper = root.findViewById(R.id.tv_upper);
        final CheckBox morning = root.findViewById(R.id.sw);
        final CheckBox after = root.findViewById(R.id.xw);
        final CheckBox evening = root.findViewById(R.id.ws);
        // Matches by day of month only, which works because visits is loaded for one hospital and
        // month; with several matches the last one wins.
        for (int i = 0; i < visits.size(); i++) {
            Timestamp visitdate = visits.get(i).getVisitdate();
            // The confirm button sets an edited visit's date to null before saving. A null date
            // found here is replaced with originalVisitDate so getDate below can be called.
            if (visitdate==null){
                visits.get(i).setVisitdate(originalVisitDate);
                visitdate=originalVisitDate;
            }
            if (visitdate.getDate() == Integer.valueOf(selectedDayText)) {
              hasVisitForDay = true;
                 selectedIndex = i;
                 Log.d("YYYYYYY", "这个下标是："+i);
             // Code "1" ticks all boxes including the whole-day one, and comma pairs tick two
             // boxes. The listeners are attached only after this loop, so prefilling does not fire
             // them.
             switch (visits.get(i).getTimeslot()) {
                 case "1":
                     uper.setChecked(true);
                     morning.setChecked(true);
                     after.setChecked(true);
                     evening.setChecked(true);
                     break;
                 case "2":
                     morning.setChecked(true);
                     break;
                 case "3":
                     after.setChecked(true);
                     break;
                 case "4":
                     evening.setChecked(true);
                     break;
                 case "2,3":
                     morning.setChecked(true);
                     after.setChecked(true);
                     break;
                 case "2,4":
                     morning.setChecked(true);
                     evening.setChecked(true);
                     break;
                 case "3,4":
                     after.setChecked(true);
                     evening.setChecked(true);
                     break;

             }

            }
        }

        // The whole-day box uses a click listener, not a checked-change one. The slot listeners
        // below call uper.setChecked, which does not fire a click listener, so unticking one slot
        // clears uper without clearing the other two.
        uper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uper.isChecked()){
                    morning.setChecked(true);
                    after.setChecked(true);
                    evening.setChecked(true);
                } else {
                    morning.setChecked(false);
                    after.setChecked(false);
                    evening.setChecked(false);
                }
            }
        });
        // Each slot box keeps uper in step: unticking clears it, and ticking sets it once the
        // other two are ticked as well.
        morning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (after.isChecked() && evening.isChecked()) {
                        uper.setChecked(true);
                    }
                } else {
                    uper.setChecked(false);
                }
            }
        });
        after.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (morning.isChecked() && evening.isChecked()) {
                        uper.setChecked(true);
                    }
                } else {
                    uper.setChecked(false);
                }
            }
        });
        evening.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (morning.isChecked() && after.isChecked()) {
                        uper.setChecked(true);
                    }
                } else {
                    uper.setChecked(false);
                }
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayDialog.dismiss();
            }
        });

        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: all three are tested first, then the pairs, then single boxes.
                // Example: morning and evening ticked fails the first two tests and yields "2,4";
                // all three ticked yield "1", never a three-part code.
                if (morning.isChecked() && after.isChecked() && evening.isChecked()) {
                    selectedTimeslot = "1";
                } else if (after.isChecked() && evening.isChecked()) {
                    selectedTimeslot = "3,4";
                } else if (evening.isChecked() && morning.isChecked()) {
                    selectedTimeslot = "2,4";
                } else if (after.isChecked() && morning.isChecked()) {
                    selectedTimeslot = "2,3";
                } else if (morning.isChecked()) {
                    selectedTimeslot = "2";
                } else if (after.isChecked()) {
                    selectedTimeslot = "3";
                } else if (evening.isChecked()) {
                    selectedTimeslot = "4";
                } else selectedTimeslot = "";

                // Nothing ticked for a day that had a visit sends that visit's id to
                // savePresenter.deleteVisit. onSecondResult removes the entry at selectedIndex when
                // the call succeeds.
                if (selectedTimeslot.equals("")) {
                    // With nothing ticked and no visit for the day, there is nothing to delete, so
                    // the dialog just closes.
                    if (selectedIndex != -1) {
                        WzDoctorVisitModel visit = InplaceMessActivity.this.visits.get(selectedIndex);
                        savePresenter.deleteVisit(visit.getId()+"");
                    } else {
                        dayDialog.dismiss();
                    }

                } else {
                    // Edits the cached visit in place. The old slot and date are kept in
                    // originalTimeslot and originalVisitDate, the date fields are set to null, and
                    // the day goes in remark as year-month-day text instead. Timestamp's year is
                    // offset by 1900 and its month is 0-based, so a visit on March 15 gives the
                    // year followed by "-3-15".
                    if (hasVisitForDay) {
                        originalTimeslot = InplaceMessActivity.this.visits.get(selectedIndex).getTimeslot();
                        WzDoctorVisitModel visit = InplaceMessActivity.this.visits.get(selectedIndex);
                        visit.setTimeslot(selectedTimeslot);
                        String date = (visit.getVisitdate().getYear() + 1900) + "-" + (visit.getVisitdate().getMonth() + 1) + "-" + selectedDayText;
                        originalVisitDate = visit.getVisitdate();
                        visit.setVisitdate(null);
                        visit.setCtime(null);
                        visit.setUtime(null);
                        visit.setRemark(date);

                        saveVisit(visit);

                    } else {
                        // A new visit carries the doctor id from SharedPreferences, the selected
                        // hospital, and the shown year and month with the tapped day in remark.
                        WzDoctorVisitModel visit = new WzDoctorVisitModel();
                        visit.setTimeslot(selectedTimeslot);
                        visit.setDoctorid(Integer.valueOf(SharedPreferencesUtil.getString("doctor_id",InplaceMessActivity.this)));

                        visit.setHospitalid(hospitalId);

                        visit.setRemark(year + "-" + (month ) + "-" + selectedDayText);
                        saveVisit(visit);

                    }
                }
                // The dialog closes right after sending; the list itself changes later in the
                // result callbacks.
                dayDialog.dismiss();
                Log.d("YYYYYYY","我设置的日期字段是多少："+ selectedTimeslot);
            }
        });

        dayDialog = builder.create();
        dayDialog.show();

    }

    /**
     * Handles the save reply. On success, code 201 shows the message and puts back the old slot
     * code, and 202 only shows the message. Any other success code parses the returned visit and
     * either appends it (new day) or copies its slot into the edited entry, whose date is restored
     * from originalVisitDate. On failure the edited entry gets its old slot and date back.
     */
    @Override
    public void onFirstResult(ReturnModel model) {
        if (model.getIssuccess()) {
            if (model.getCode()==201){
                showToast(model.getMessage());
                visits.get(selectedIndex).setTimeslot(originalTimeslot);
            } else if (model.getCode()==202){
                showToast(model.getMessage());
            } else {
                WzDoctorVisitModel add = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(model.getObject(), new TypeToken<WzDoctorVisitModel>() {
                }.getType());

                if (!hasVisitForDay) {
                    visits.add(add);
                    // notifyItemChanged takes selectedDay, the grid position, not the list index,
                    // so only the tapped cell is redrawn.
                    visitAdapter.notifyItemChanged(selectedDay);

                } else {
                    visits.get(selectedIndex).setTimeslot(add.getTimeslot());
                    visits.get(selectedIndex).setVisitdate(originalVisitDate);
                    visitAdapter.notifyItemChanged(selectedDay);
                }
                // The saved originals are cleared once the edit is applied; the next edit stores
                // new ones.
                originalTimeslot = "";
                originalVisitDate = null;
            }


        } else {
            if (hasVisitForDay) {
                visits.get(selectedIndex).setTimeslot(originalTimeslot);
                visits.get(selectedIndex).setVisitdate(originalVisitDate);
            }
            if(model.getCode()==0){
                showToast(model.getMessage());
            }
        }

    }

    /**
     * Handles the delete reply. On success the entry at selectedIndex, set when the dialog opened,
     * is removed and the tapped cell redrawn; a failure with code 201 shows the model's message.
     */
    @Override
    public void onSecondResult(ReturnModel model) {

        if (model.getIssuccess()) {
            visits.remove(selectedIndex);
            visitAdapter.notifyItemChanged(selectedDay);
        } else if (model.getCode()==201) {
            showToast(model.getMessage());
        }
        Log.d("saveSuccess1", model.getIssuccess()+"");
        Log.d("saveSuccess2", model.getCode()+"");
        Log.d("saveSuccess3", model.getMessage());

    }

    @Override
    public void onWarning(String warningMessage) {
        Log.d("saveSuccess", "deleteFail"+warningMessage);
    }

    /**
     * Sets the static date fields to today so the first loads use the current year and month. It
     * then creates the four presenters with this activity and requests the doctor's hospitals.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        datePresenter=new DateComparePresenter(this);
        savePresenter=new DoctorVisitPresenter(this);
        hospitalPresenter=new HospitalPresenter(this);
        visitPresenter=new OrderPresenter(this);
        hospitalPresenter.loadHospitals(SharedPreferencesUtil.getString("doctor_id", this));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
            datePresenter.detachView();
        hospitalPresenter.detachView();
        savePresenter.detachView();
        visitPresenter.detachView();
    }
    /**
     * Makes the first hospital the selected one (id, checked flag and heading), requests its
     * visits and slot counts for the shown month, then fills the hospital list. A null or empty
     * list only shows a toast, so no hospital is selected and hospitalId stays 0.
     */
    @Override
    public void onHospitalsLoaded(List<WzHospitalModel> wzHospitalModels) {
        if (wzHospitalModels!=null && !wzHospitalModels.isEmpty()){
            hospitals = wzHospitalModels;
            hospitalId = wzHospitalModels.get(0).getId();
            wzHospitalModels.get(0).setChecked(true);
            mHospitalName.setText(hospitals.get(0).getName()+"日程表");
            visitPresenter.loadVisits(SharedPreferencesUtil.getString("doctor_id", this), year, month, hospitalId+"");
            datePresenter.compareDates(SharedPreferencesUtil.getString("doctor_id", this), hospitalId+"");
            showHospitals(hospitals);
        } else {
            showToast("数据有误");
        }
    }
}
