/*
 * Drives the main screen's clinic tab under Robolectric against the test backend. It covers the
 * header's doctor name and certification state, the update dialog, the customer-service entries
 * that dial only after confirmation, the web pages, feedback, the visit schedule grid and the
 * notification-permission prompt. Static helpers change backend data through its admin paths
 * before a screen starts. click() taps and then idles the main looper, so a tap's handler has run
 * before the next assertion. Results are read both from views and toasts and from the rows the
 * backend stored through Driver.current().
 */
package com.cybemex.junren;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.junren.mvp.View.activity.FeedBackActivity;
import com.cybemex.junren.mvp.View.activity.InplaceMessActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.utils.UpgradeDialog;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clinic tab and the customer-service call of both tabs. */
@RunWith(RobolectricTestRunner.class)
public class ClinicTabTest {

    /** Opens the main screen for the logged-in doctor and waits for the clinic tab's header. */
    static MainActivity main(Intent intent) {
        // The wait on the clinic name tells callers that the doctor's data has loaded before they
        // tap anything.
        final MainActivity main = Driver.start(MainActivity.class, intent);
        assertTrue(Driver.waitFor(() -> "张仁医生".equals(text(main, R.id.clinic_name_tv))));
        return main;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (the bound clicks take one tap at a time until it does). */
    static void click(View view) {
        view.performClick();
        // idle() runs what is already due on the main looper but does not advance its clock;
        // delayed work needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back office changes a number on the seed doctor. */
    static void setDoctor(String field, int value) throws Exception {
        // Opening and closing the stream sends the GET, and the response body is ignored. field
        // and value go into the query unencoded, so field must already be URL-safe.
        InputStream in = new URL(Driver.current().baseUrl() + "_admin/doctor?id=1&field=" + field + "&value=" + value).openStream();
        in.close();
    }

    /** The back office publishes a build on Pgyer; nothing is at its download address. */
    static void publishRelease(int versionCode, String note) throws Exception {
        // The note is URL-encoded because it may hold non-ASCII text. The download address is
        // built on the same backend base URL.
        new URL(Driver.current().baseUrl() + "_admin/release?versionCode=" + versionCode + "&releaseNote="
                + URLEncoder.encode(note, "UTF-8") + "&downloadURL=" + Driver.current().baseUrl() + "files/none.apk").openStream().close();
    }

    /** open shows the confirm dialog; its "取消" dials nothing, its "确认" dials tel. */
    static void dialsOnlyOnConfirm(Activity activity, Runnable open, String tel) {
        open.run();
        // The dialog is read right after open runs, so open must show it synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cancel = dialog.findViewById(R.id.negative_tv);
        assertEquals("取消", cancel.getText().toString());
        click(cancel);
        assertFalse(dialog.isShowing());
        // getNextStartedActivity also removes what it returns, so after cancel the queue must be
        // empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The dialog is opened a second time because cancelling closed the first one.
        open.run();
        dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.positive_tv);
        assertEquals("确认", confirm.getText().toString());
        click(confirm);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The whole data string is compared exactly, tel: scheme and number included.
        assertEquals(tel, call.getDataString());
    }

    @Test
    public void headerShowsDoctorAndStatusAgainOnEachStart() throws Exception {
        Intent intent = Driver.login();
        // Built with a controller rather than Driver.start, so the same activity can be stopped
        // and started again later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        final MainActivity main = controller.get();
        assertTrue(Driver.waitFor(() -> "已认证".equals(text(main, R.id.authentication_state_tv))));
        assertEquals("张仁医生", text(main, R.id.clinic_name_tv));
        // the back office rejects the qualification; the next start shows it and locks the gated entries
        setDoctor("authenticate", 4);
        // The header reloads its doctor data on a new start, so the stop and restart make the
        // changed authentication visible.
        controller.pause().stop().restart().start().resume();
        assertTrue(Driver.waitFor(() -> "未通过".equals(text(main, R.id.authentication_state_tv))));
        assertEquals("认证未通过，点此修改资料", text(main, R.id.marked_words_tv));
        click(main.findViewById(R.id.inplace_mess));
        assertEquals("资质认证未通过，请重新填写资料", ShadowToast.getTextOfLatestToast());
        // The gated entry only shows a toast and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void updateSwitchAsksPgyerAboveVersion13() throws Exception {
        Intent intent = Driver.login();
        // Both backend changes are made before main() runs, so the check done on start sees the
        // switch on and a release above version 13.
        setDoctor("updateswitch", 1);
        publishRelease(15, "修复了若干问题");
        main(intent);
        // The dialog appears after the check answers, hence the wait for an UpgradeDialog rather
        // than for any dialog.
        assertTrue(Driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = Driver.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("修复了若干问题") && shown.contains("立即更新"));
        // the download fails (nothing at that address): the dialog closes with a message
        click(dialog.findViewById(R.id.start));
        // The failed download closes the dialog asynchronously, hence the wait before the toast is
        // read.
        assertTrue(Driver.waitFor(() -> !dialog.isShowing()));
        assertEquals("下载失败,请关闭App重新下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceIsDialledOnlyOnConfirm() {
        MainActivity main = main(Driver.login());
        dialsOnlyOnConfirm(main, () -> click(main.findViewById(R.id.callservice_pic)), "tel:13000000000");
        // The two entries confirm in the same way but dial different numbers.
        dialsOnlyOnConfirm(main, () -> click(main.findViewById(R.id.contact)), "tel:13800000000");
        // without the phone permission the confirm asks for it and dials nothing
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(main.findViewById(R.id.callservice_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_tv));
        // Confirming still starts an activity, just not a call; if nothing were started this line
        // would throw NullPointerException.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());
        // The first permission in the latest request must be CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void webPagesLoadTheirAddressAndBackStepsThroughTheirHistory() throws Exception {
        MainActivity main = main(Driver.login());
        webPage(main, R.id.one_lin, "君仁活动", "http://web.example/pages/activity.html");
        webPage(main, R.id.two_lin, "开方指南", "http://guide.example/use_process.html");
        webPage(main, R.id.three_lin, "关于君仁", "http://web.example/pages/about.html");
    }

    private static void webPage(MainActivity main, int entry, String title, String url) throws Exception {
        // Opens the entry, then checks the page title and the first address loaded into its
        // WebView.
        click(main.findViewById(entry));
        Activity page = Driver.next(main);
        assertEquals(title, text(page, R.id.title_name));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // a link followed inside the page; back returns to the first page and keeps the screen
        shadowOf(web).pushEntryToHistory(url);
        // Two history entries are pushed, so one back step lands on the starting address and
        // leaves nothing further back.
        shadowOf(web).pushEntryToHistory("http://web.example/pages/more.html");
        // onKeyDown returns true when the page used back itself to step its WebView's history; the
        // screen must stay open.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(url, web.getUrl());
        assertFalse(web.canGoBack());
        assertFalse(page.isFinishing());
    }

    @Test
    public void feedbackIsSentWithTypeTextAndPhotos() throws Exception {
        MainActivity main = main(Driver.login());
        click(main.findViewById(R.id.four_lin));
        FeedBackActivity page = (FeedBackActivity) Driver.next(main);
        // Submit checks the content first and the type second, each with its own toast.
        click(page.findViewById(R.id.feed_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.yijian)).setText("开方页面偶尔卡顿");
        // The counter shows the character count of the text, which is eight here.
        assertEquals("8", ((TextView) page.findViewById(R.id.textnums)).getText().toString());
        click(page.findViewById(R.id.feed_submit));
        assertEquals("请输入意见类型", ShadowToast.getTextOfLatestToast());
        // rb_two sets the feedback type, which the backend stores as sort 2.
        click(page.findViewById(R.id.rb_two));
        // the picker returns four photos: the add button hides
        click(page.findViewById(R.id.select_pic));
        // The picker is started for a result, and its intent is reused below to deliver the fake
        // selection.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            photos.add(photo("feedback" + i));
        }
        // select_result holds file paths. Four of them hide the add button.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        assertEquals(View.GONE, page.findViewById(R.id.select_pic).getVisibility());
        click(page.findViewById(R.id.feed_submit));
        assertTrue(Driver.waitFor(page::isFinishing));
        // The backend stores photo as a comma-separated string, so four paths split into four
        // parts.
        List<JsonObject> sent = Driver.current().rows("feedback");
        assertEquals(1, sent.size());
        assertEquals("开方页面偶尔卡顿", sent.get(0).get("content").getAsString());
        assertEquals(2, sent.get(0).get("sort").getAsInt());
        assertEquals(4, sent.get(0).get("photo").getAsString().split(",").length);
    }

    static String photo(String name) throws Exception {
        // Writes a 40 by 30 solid-colour JPEG into the app cache, so picker results point at real
        // image files; the same name overwrites an earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void visitScheduleMarksSavesAndDeletesDaySlots() throws Exception {
        MainActivity main = main(Driver.login());
        click(main.findViewById(R.id.inplace_mess));
        InplaceMessActivity page = (InplaceMessActivity) Driver.next(main);
        // the first clinic and its booking counts (one patient booked a morning in two days)
        assertTrue(Driver.waitFor(() -> "1人".equals(text(page, R.id.endcount))));
        assertEquals("君仁中医馆日程表", text(page, R.id.hospitalname));
        assertEquals("1人", text(page, R.id.swcount));
        assertEquals("0人", text(page, R.id.xwcount));
        RecyclerView grid = page.findViewById(R.id.list);
        // this month's first day is past (or today): it cannot be set
        assertTrue(Driver.waitFor(() -> cell(grid, "1") != null));
        click(cell(grid, "1").findViewById(R.id.s));
        assertEquals("当前时间不可设置", ShadowToast.getTextOfLatestToast());
        // the clinic picked, then next month: the 5th gets a morning and an evening
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        click(((RecyclerView) page.findViewById(R.id.organization)).getChildAt(0));
        assertTrue(Driver.waitFor(() -> grid.getAdapter() != shown));
        RecyclerView.Adapter<?> thisMonth = grid.getAdapter();
        click(page.findViewById(R.id.right_icons));
        // The expected heading comes from the clock plus one month. Calendar.add rolls the year,
        // so a run in December expects January of the next year.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar.MONTH is zero-based, hence the +1 for the shown month number.
        int month = next.get(Calendar.MONTH) + 1;
        assertEquals(next.get(Calendar.YEAR) + "年" + month + "月", text(page, R.id.mouth));
        assertTrue(Driver.waitFor(() -> grid.getAdapter() != thisMonth && cell(grid, "5") != null));
        click(cell(grid, "5").findViewById(R.id.x));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("设置" + month + "月5号的坐诊信息", ((TextView) dialog.findViewById(R.id.titletxt)).getText().toString());
        // Ticking sw and ws leaves the all-day box unticked. After saving, the s and w cells show
        // the visit label and x stays empty.
        click(dialog.findViewById(R.id.sw));
        click(dialog.findViewById(R.id.ws));
        assertFalse(((CheckBox) dialog.findViewById(R.id.tv_upper)).isChecked());
        click(dialog.findViewById(R.id.queren));
        assertTrue(Driver.waitFor(() -> "坐诊".equals(((TextView) cell(grid, "5").findViewById(R.id.s)).getText().toString())));
        assertEquals("坐诊", ((TextView) cell(grid, "5").findViewById(R.id.w)).getText().toString());
        assertEquals("", ((TextView) cell(grid, "5").findViewById(R.id.x)).getText().toString());
        // The backend stores the two ticked slots as the comma-separated timeslot checked below.
        JsonObject saved = visitOn(next, 5);
        assertEquals("2,4", saved.get("timeslot").getAsString());
        // opened again it shows those slots; with none ticked, the day's visit is deleted
        click(cell(grid, "5").findViewById(R.id.s));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) again.findViewById(R.id.sw)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.ws)).isChecked());
        // the all-day box ticks all three slots, and unticked clears them
        click(again.findViewById(R.id.tv_upper));
        assertTrue(((CheckBox) again.findViewById(R.id.xw)).isChecked());
        click(again.findViewById(R.id.tv_upper));
        assertFalse(((CheckBox) again.findViewById(R.id.sw)).isChecked() || ((CheckBox) again.findViewById(R.id.xw)).isChecked()
                || ((CheckBox) again.findViewById(R.id.ws)).isChecked());
        // Confirming with nothing ticked must remove the day's visit from the backend rather than
        // store an empty one.
        click(again.findViewById(R.id.queren));
        assertTrue(Driver.waitFor(() -> "".equals(((TextView) cell(grid, "5").findViewById(R.id.s)).getText().toString())));
        assertNull(visitOn(next, 5));
    }

    /** The grid cell of the given day label (laid out), or null. */
    private static View cell(RecyclerView grid, String day) {
        // Only laid-out children are searched, so a day off screen returns null just like a
        // missing one. The first cell whose label matches is returned.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (day.equals(((TextView) row.findViewById(R.id.tv_day)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The doctor's visit the backend holds on the given day of month's month, or null. */
    private static JsonObject visitOn(Calendar month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so after set the calendar stands at local midnight of that
        // day. The month argument is passed through zero-based as read.
        c.clear();
        c.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
        for (JsonObject v : Driver.current().rows("visit")) {
            // Exact millisecond equality: only a visitdate stored at that local midnight matches.
            if (v.get("visitdate").getAsLong() == c.getTimeInMillis()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void notificationPermissionIsConfirmedOrAskedFor() {
        Intent intent = Driver.login();
        // With notifications enabled, the start only shows a confirming toast.
        Driver.start(MainActivity.class, intent);
        assertEquals("已开启通知权限", ShadowToast.getTextOfLatestToast());
        // with notifications off, the prompt's "前往" opens the app's notification settings
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        // The second start with the same login intent finds notifications off and shows the prompt
        // instead of the toast.
        MainActivity main = Driver.start(MainActivity.class, intent);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("通知权限未打开，请前往打开", ((TextView) prompt.findViewById(R.id.content_tv)).getText().toString());
        click(prompt.findViewById(R.id.positive_tv));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings intent names this app's package, so the settings screen opens on this app's
        // page.
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
