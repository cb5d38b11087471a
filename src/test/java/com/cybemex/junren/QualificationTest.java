/*
 * Exercises the doctor qualification flow under Robolectric with native graphics, so image() draws
 * real pixels for the OCR and upload paths. Tests fill the form through its popups and feed photos
 * by answering the picker's result by hand. They then compare the backend's doctor row with what
 * was entered. The last test changes that row's authenticate value and checks the main screen's
 * gated entries. Popup options are found by their visible text, and the main looper is idled after
 * each tap.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybemex.junren.backend.BackendServer;
import com.cybemex.junren.mvp.View.activity.ArticleActivity;
import com.cybemex.junren.mvp.View.activity.AuthenticationActivity;
import com.cybemex.junren.mvp.View.activity.Authentication_Pic_Activity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The qualification form, OCR of the introduction, the certificates, and what an unverified doctor may open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QualificationTest {

    /** The form filled through its pickers, then the five certificates; the clinic tab then shows "认证中". */
    @Test
    public void qualifyThenUnderReview() throws Exception {
        // Main is built through a controller so it can be restarted later to fetch the status
        // again.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, Driver.login()).setup();
        BackendServer backend = Driver.current();
        MainActivity main = mainController.get();
        TextView state = main.findViewById(R.id.authentication_state_tv);
        assertTrue(Driver.waitFor(() -> "已认证".equals(state.getText().toString())));
        main.findViewById(R.id.authentication).performClick();
        Activity form = Driver.next(main);
        assertTrue(form instanceof AuthenticationActivity);
        // The form loads the doctor's stored data; waiting on both the name and the department
        // keeps those loads from overwriting the edits that follow.
        assertTrue(Driver.waitFor(() -> "张仁".equals(text(form, R.id.aut_name)) && text(form, R.id.department_select).length() > 0));

        ((EditText) form.findViewById(R.id.aut_name)).setText("张仁杰");
        ((EditText) form.findViewById(R.id.edit_age)).setText("46");
        ((EditText) form.findViewById(R.id.aut_code)).setText("110105198001010012");
        ((EditText) form.findViewById(R.id.aut_details)).setText("擅长妇科调理");
        pick(form, R.id.select_sex, "女");
        pick(form, R.id.select_education, "博士研究生");
        pick(form, R.id.title_select, "主任医师");
        // Area is picked in three levels inside one popup, so each level waits for the old list to
        // leave (广东省 gone) or the next to arrive (朝阳区).
        clickView(form, R.id.select_area);
        assertTrue(Driver.waitFor(() -> popupText().contains("广东省")));
        clickText(popup().getContentView(), "北京市");
        assertTrue(Driver.waitFor(() -> !popupText().contains("广东省")));
        // The second 北京市 is the city level, after the province.
        clickText(popup().getContentView(), "北京市");
        assertTrue(Driver.waitFor(() -> popupText().contains("朝阳区")));
        clickText(popup().getContentView(), "朝阳区");
        assertTrue(Driver.waitFor(() -> !popup().isShowing()));
        // The label joins province, city and district.
        assertEquals("北京市北京市朝阳区", text(form, R.id.areaname));
        clickView(form, R.id.aut_job);
        assertTrue(Driver.waitFor(() -> popupText().contains("北京朝阳中医医院")));
        clickText(popup().getContentView(), "北京朝阳中医医院");
        clickView(form, R.id.department_select);
        clickText(popup().getContentView(), "中医内科");
        // Both the department and the specialty popups are confirmed with department_confirm
        // inside the popup.
        clickView(popup().getContentView(), R.id.department_confirm);
        assertEquals("中医内科", text(form, R.id.department_select));
        clickView(form, R.id.begoodat);
        clickText(popup().getContentView(), "咳嗽");
        clickView(popup().getContentView(), R.id.department_confirm);
        assertTrue(Driver.texts(form.findViewById(R.id.sc_list)).contains("咳嗽"));

        clickView(form, R.id.select_autpic);
        // The avatar upload must report success before the invitation code is checked.
        pickPhoto(form, image("头像"));
        assertTrue(Driver.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) form.findViewById(R.id.ed_code)).setText("NOPE01");
        // A wrong code is refused by toast; the right one starts the next screen, which the wait
        // detects without consuming it.
        clickForToast(form.findViewById(R.id.next), "邀请码错误");
        ((EditText) form.findViewById(R.id.ed_code)).setText("JR2024");
        form.findViewById(R.id.next).performClick();
        assertTrue(Driver.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null));
        JsonObject doctor = backend.rows("doctor").get(0);
        assertEquals("张仁杰", doctor.get("name").getAsString());
        // Picked labels are stored as codes: 女 as 2, 博士研究生 as 5 and 主任医师 as 3, with 北京朝阳中医医院 as
        // medicalid 3 and 中医内科 as 1.
        assertEquals(2, doctor.get("sex").getAsInt());
        assertEquals(5, doctor.get("education").getAsInt());
        assertEquals(3, doctor.get("title").getAsInt());
        assertEquals(46, doctor.get("age").getAsInt());
        assertEquals(3, doctor.get("medicalid").getAsInt());
        assertEquals(1, doctor.get("departmentsid").getAsInt());
        assertEquals("[1,2,3]", doctor.get("symptomid").toString());
        assertTrue(doctor.get("photo").getAsString().length() > 0);

        Activity pics = Driver.next(form);
        assertTrue(pics instanceof Authentication_Pic_Activity);
        // Next with no certificate names the first missing one.
        clickForToast(pics.findViewById(R.id.next), "请上传您的医师执业证书第一页");
        int[] slots = {R.id.one_pic, R.id.two_pic, R.id.three_pic, R.id.four_pic, R.id.five_pic};
        for (int slot : slots) {
            clickView(pics, slot);
            pickPhoto(pics, image("证书"));
            assertTrue(Driver.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
            // The toast log is reset so the next upload's 上传成功 must be new for its wait to pass.
            ShadowToast.reset();
        }
        pics.findViewById(R.id.next).performClick();
        assertTrue(Driver.waitFor(pics::isFinishing));
        doctor = backend.rows("doctor").get(0);
        // authenticate 2 is the reviewing state that main then shows as 认证中.
        assertEquals(2, doctor.get("authenticate").getAsInt());
        for (String field : new String[]{"licenceone", "licencetwo", "certificateone", "certificatetwo", "titlephoto"}) {
            assertTrue(field, doctor.get(field).getAsString().length() > 0);
        }

        // A restart makes main fetch the status again and store it in shared preferences.
        mainController.pause().stop().restart().resume();
        assertTrue(Driver.waitFor(() -> "认证中".equals(state.getText().toString())));
        assertEquals(2, SharedPreferencesUtil.getInt("doctor_authenticate", main));
    }

    /** The ID number is required and checked; leaving the form asks whether to save, and "保存退出" saves what was typed. */
    @Test
    public void formRulesAndLeaving() throws Exception {
        Driver.login();
        BackendServer backend = Driver.current();
        AuthenticationActivity form = Driver.start(AuthenticationActivity.class, new Intent());
        assertTrue(Driver.waitFor(() -> "张仁".equals(text(form, R.id.aut_name))));
        EditText idNumber = form.findViewById(R.id.aut_code);
        // An empty ID number is refused, then a 17-digit one as invalid.
        idNumber.setText("");
        clickForToast(form.findViewById(R.id.next), "请填写身份证");
        idNumber.setText("44010619790101001");
        clickForToast(form.findViewById(R.id.next), "输入的身份证号不合法");
        ((EditText) form.findViewById(R.id.aut_name)).setText("张仁一");
        form.findViewById(R.id.iv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否保存", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("保存退出", ((TextView) dialog.findViewById(R.id.negative_tv)).getText().toString());
        // The negative button, labelled 保存退出, saves before finishing, and no further screen is
        // started.
        dialog.findViewById(R.id.negative_tv).performClick();
        assertTrue(Driver.waitFor(form::isFinishing));
        assertEquals("张仁一", backend.rows("doctor").get(0).get("name").getAsString());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    /** A photo of the introduction is read by OCR into the introduction field. */
    @Test
    public void introductionReadFromPhoto() throws Exception {
        Driver.login();
        AuthenticationActivity form = Driver.start(AuthenticationActivity.class, new Intent());
        assertTrue(Driver.waitFor(() -> "张仁".equals(text(form, R.id.aut_name))));
        ShadowActivity shadow = shadowOf(form);
        // the token comes from the OCR service in the background: tap until the picker opens
        assertTrue(Driver.waitFor(() -> {
            form.findViewById(R.id.upimgandtext).performClick();
            return shadow.peekNextStartedActivityForResult() != null;
        }));
        pickPhoto(form, image("中医内科医生"));
        // Waits for the prefilled introduction to change, then expects exactly the drawn text.
        assertTrue(Driver.waitFor(() -> !"擅长调理脾胃与失眠".equals(text(form, R.id.aut_details))));
        assertEquals("中医内科医生", text(form, R.id.aut_details));
    }

    /** The gate: an unverified, reviewing or rejected doctor is refused each gated entry with the status's message. */
    @Test
    public void gatedEntriesNeedVerifiedDoctor() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Driver.login()).setup();
        MainActivity main = controller.get();
        // The test edits this row in place and relies on the next status fetch returning the new
        // value.
        JsonObject doctor = Driver.table("doctor").get(0);
        // Statuses pair by index with the messages in told: 1 with the first, 2 with the second, 4
        // with the third.
        int[] statuses = {1, 2, 4};
        String[] told = {"您还未进行认证，请先进行资质认证", "资质认证中，认证通过后将解锁更多功能", "资质认证未通过，请重新填写资料"};
        int[] entries = {R.id.wjwz, R.id.follow, R.id.search_patient_ll, R.id.edit_data};
        for (int i = 0; i < statuses.length; i++) {
            doctor.addProperty("authenticate", statuses[i]);
            // A restart reloads the status; the wait on shared preferences confirms it before any
            // tap.
            controller.pause().stop().restart().resume();
            final int status = statuses[i];
            assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getInt("doctor_authenticate", main) == status));
            for (int entry : entries) {
                clickForToast(main.findViewById(entry), told[i]);
                // No started activity means the gate held.
                assertNull(shadowOf(main).getNextStartedActivity());
            }
        }
        // Status 3 lets wjwz through to ArticleActivity.
        doctor.addProperty("authenticate", 3);
        controller.pause().stop().restart().resume();
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getInt("doctor_authenticate", main) == 3));
        main.findViewById(R.id.wjwz).performClick();
        assertEquals(ArticleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets ButterKnife's click guard (shared by every screen) open again before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickView(Activity activity, int id) {
        clickView(activity.findViewById(id));
    }

    private static void clickView(View root, int id) {
        clickView(root.findViewById(id));
    }

    private static void clickView(View view) {
        view.performClick();
        // Every tap idles the main looper, so posted work and popups are in place before the next
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a picker popup and taps the option. */
    private static void pick(Activity form, int opener, String option) {
        clickView(form, opener);
        clickText(popup().getContentView(), option);
        // The chosen option must then show somewhere in the form's window.
        assertTrue(option, Driver.texts(form.getWindow().getDecorView()).contains(option));
    }

    private static PopupWindow popup() {
        // Null before any popup has been shown; popupText guards against that.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText() {
        return popup() == null ? "" : Driver.texts(popup().getContentView());
    }

    private static void clickForToast(View view, String expected) {
        // Counting toasts first keeps an older toast with the same text from satisfying the wait.
        int before = ShadowToast.shownToastCount();
        view.performClick();
        boolean shown = Driver.waitFor(() -> ShadowToast.shownToastCount() > before
                && expected.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("expected toast " + expected + ", got " + ShadowToast.getTextOfLatestToast(), shown);
        // The looper clock then moves one second ahead, running tasks delayed up to that point
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the clickable view that holds the given text. */
    private static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull(text, hit);
        // Labels inside rows are often not clickable themselves, so the tap goes to the nearest
        // clickable ancestor.
        while (!hit.isClickable()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first and skipping any view that isn't VISIBLE along with its subtree; the first
        // exact match in child order wins, or null if there is none.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The photo picker the screen opened for a result answers with the picked file. */
    private static void pickPhoto(Activity activity, File file) {
        // Both the for-result entry and the plain started entry are consumed, so later peeks, like
        // the one after next, see only newer starts.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        shadowOf(activity).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The picker's answer is a select_result list holding one absolute path.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo of a line of black text on white. */
    private static File image(String text) throws Exception {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        // The width is the text width plus 80, a 40-pixel margin on each side to match drawText's
        // x; the image is 140 high, with the baseline at 95 for 72-pixel text.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 80, 140, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawText(text, 40, 95, paint);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
