/*
 * Robolectric tests of the account flows. Each test starts screens with Driver, clicks and types
 * into their views, and checks the toasts, the next started activity, the stored doctor
 * preferences and the IM client's current user. Error cases are built by editing the backend's
 * tables between steps: expiring every sms row, removing a doctor's password hash, or picking a
 * code other than the one sent. clickForToast only passes when a new toast appears with the exact
 * text, and it then advances the main looper one second, so consecutive clicks are not swallowed
 * by the shared click guard.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.junren.backend.BackendServer;
import com.cybemex.junren.mvp.View.activity.AgreementActivity;
import com.cybemex.junren.mvp.View.activity.DLoginActivity;
import com.cybemex.junren.mvp.View.activity.DRegisterActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.ModifyPasswordActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in by SMS code and by password, registering, the agreement, the password, logging out, IM kick-outs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The code comes with a countdown; unknown phone, wrong and expired codes are told; the right code logs in. */
    @Test
    public void smsCodeLogin() throws Exception {
        Driver.backend();
        Driver.grantPermissions();
        // Starts with no IM user, so the final getCurrentUser check reflects this login.
        EMClient.getInstance().logout(false, null);
        DLoginActivity login = Driver.start(DLoginActivity.class, new Intent());
        // The SMS login form is found by its fragment tag; the password form uses
        // "mUserLoginFragment".
        View form = login.getSupportFragmentManager().findFragmentByTag("mAuthCodeLoginFragment").getView();
        EditText phone = form.findViewById(R.id.phone_number_et);
        EditText code = form.findViewById(R.id.auth_code_et);
        TextView getCode = form.findViewById(R.id.get_auth_code_cdb);
        View loginButton = form.findViewById(R.id.login_button);

        // A phone number the backend does not know.
        phone.setText("13899999999");
        clickForToast(getCode, "手机号不存在，请先注册");
        phone.setText(Driver.PHONE);
        clickForToast(getCode, "验证码已发送");
        assertTrue(Driver.waitFor(() -> getCode.getText().toString().endsWith("秒后重发")));
        String sent = Driver.current().lastSmsCode(Driver.PHONE);
        // Always differs from the sent code: "111111" when "000000" was sent, otherwise "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        clickForToast(loginButton, "验证码输入错误");
        // Setting expires to 0 on every sms row makes the correct code entered next meet the
        // "expired" message.
        for (JsonObject sms : Driver.table("sms")) {
            sms.addProperty("expires", 0L);
        }
        code.setText(sent);
        clickForToast(loginButton, "验证码已失效，请重新获取");

        // 61 seconds of main-looper time lets the resend countdown run out, which resets the
        // button text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        clickForToast(getCode, "验证码已发送");
        // The newest code for the phone, sent after the countdown.
        code.setText(Driver.current().lastSmsCode(Driver.PHONE));
        loginButton.performClick();
        assertTrue(Driver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The seeded doctor is stored as id "1", with authenticate level 3 and IM user "doctor1".
        assertEquals("1", SharedPreferencesUtil.getString("doctor_id", login));
        assertEquals("张仁", SharedPreferencesUtil.getString("doctor_name", login));
        assertEquals(3, SharedPreferencesUtil.getInt("doctor_authenticate", login));
        assertEquals("doctor1", EMClient.getInstance().getCurrentUser());
    }

    /** The password goes hashed; unknown phone, no password set and a wrong password are told. */
    @Test
    public void passwordLogin() throws Exception {
        Driver.backend();
        Driver.grantPermissions();
        EMClient.getInstance().logout(false, null);
        DLoginActivity login = Driver.start(DLoginActivity.class, new Intent());
        // Switches to the password form. The idle lets the fragment change commit before the tag
        // lookup below.
        login.findViewById(R.id.twoname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = login.getSupportFragmentManager().findFragmentByTag("mUserLoginFragment").getView();
        EditText phone = form.findViewById(R.id.phone_number_et);
        EditText password = form.findViewById(R.id.password_et);
        View loginButton = form.findViewById(R.id.login_button);

        phone.setText("13899999999");
        password.setText(Driver.PASSWORD);
        clickForToast(loginButton, "手机号不存在");
        phone.setText(Driver.PHONE);
        password.setText("654321");
        clickForToast(loginButton, "输入的密码错误");
        JsonObject doctor = Driver.table("doctor").get(0);
        // The wrong-password case runs before this. Removing _pw makes the doctor one with no
        // password, and the hash is kept to be put back at the next step.
        String hash = doctor.remove("_pw").getAsString();
        password.setText(Driver.PASSWORD);
        clickForToast(loginButton, "您还未设置密码，请使用验证码登录");

        doctor.addProperty("_pw", hash);
        loginButton.performClick();
        assertTrue(Driver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SharedPreferencesUtil.getString("doctor_id", login));
        assertEquals("doctor1", EMClient.getInstance().getCurrentUser());
    }

    /** Registration from login: clinic picked from the filtered list, SMS code, agreement; then logged in. */
    @Test
    public void registerThenLoggedIn() throws Exception {
        // The server is kept here because this test reads its rows and sms codes directly.
        BackendServer backend = Driver.backend();
        Driver.grantPermissions();
        DLoginActivity login = Driver.start(DLoginActivity.class, new Intent());
        login.findViewById(R.id.register).performClick();
        Activity register = Driver.next(login);
        assertTrue(register instanceof DRegisterActivity);
        EditText phone = register.findViewById(R.id.re_phone);
        EditText code = register.findViewById(R.id.auth_code_et);
        View getCode = register.findViewById(R.id.get_auth_code_cdb);
        View submit = register.findViewById(R.id.register);

        ((EditText) register.findViewById(R.id.re_name)).setText("李医生");
        phone.setText(Driver.PHONE);
        // Driver.PHONE already belongs to the seeded doctor, so a fresh number is used next.
        clickForToast(getCode, "医生已注册，请直接登录");
        phone.setText("13800000009");
        clickForToast(getCode, "验证码已发送");

        register.findViewById(R.id.hospital_select).performClick();
        assertTrue(Driver.waitFor(() -> popup() != null && popup().isShowing()));
        View list = popup().getContentView();
        ((EditText) list.findViewById(R.id.input_clinic_name_et)).setText("中医馆");
        // The result is not asserted here. The assertFalse below and clickText's assertNotNull
        // catch a list that failed to load.
        Driver.waitFor(() -> Driver.texts(list).contains("君仁中医馆"));
        // The typed filter must leave out entries without "中医馆", such as pharmacies.
        assertFalse(Driver.texts(list).contains("药房"));
        clickText(list, "君仁中医馆");
        assertEquals("君仁中医馆", ((TextView) register.findViewById(R.id.hospital)).getText().toString());

        String sent = backend.lastSmsCode("13800000009");
        code.setText(sent);
        // The code is right, but the agreement box is still unchecked.
        clickForToast(submit, "是否同意用户协议");
        ((CheckBox) register.findViewById(R.id.selct)).setChecked(true);
        // The same different-code trick as in smsCodeLogin.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        clickForToast(submit, "验证码错误");
        code.setText(sent);
        clickForToast(submit, "注册成功");
        assertTrue(Driver.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        JsonObject doctor = null;
        // Keeps the last row whose phone matches; other rows leave doctor unchanged.
        for (JsonObject row : backend.rows("doctor")) {
            doctor = "13800000009".equals(row.get("phone").getAsString()) ? row : doctor;
        }
        assertNotNull(doctor);
        String id = doctor.get("id").getAsString();
        assertEquals(id, SharedPreferencesUtil.getString("doctor_id", register));
        assertEquals("李医生", SharedPreferencesUtil.getString("doctor_name", register));
        // A new registration gets authenticate level 1, unlike the seeded doctor's 3.
        assertEquals(1, SharedPreferencesUtil.getInt("doctor_authenticate", register));
        boolean linked = false;
        for (JsonObject row : backend.rows("doctorHospital")) {
            // True when any link row joins the new doctor to hospital id 1, the clinic this test
            // expects to have picked.
            linked |= id.equals(row.get("doctorid").getAsString()) && row.get("hospitalid").getAsInt() == 1;
        }
        assertTrue("clinic of the new doctor", linked);
        // The IM login uses the hxid stored for the new doctor.
        assertEquals(doctor.get("hxid").getAsString(), EMClient.getInstance().getCurrentUser());
    }

    /** The agreement link of the registration screen opens the agreement page. */
    @Test
    public void agreementPage() throws Exception {
        Driver.backend();
        DRegisterActivity register = Driver.start(DRegisterActivity.class, new Intent());
        register.findViewById(R.id.agreement).performClick();
        Activity agreement = Driver.next(register);
        assertTrue(agreement instanceof AgreementActivity);
        assertEquals("注册协议", ((TextView) agreement.findViewById(R.id.title_name)).getText().toString());
        WebView web = agreement.findViewById(R.id.web_view);
        assertEquals("http://j.app.example/appInterface/huawei/market.html", shadowOf(web).getLastLoadedUrl());
    }

    /** From the Mine tab, a new password set with an SMS code; the doctor then logs in with it. */
    @Test
    public void changePassword() throws Exception {
        MainActivity main = Driver.start(MainActivity.class, Driver.login());
        main.findViewById(R.id.edit_pwd).performClick();
        Activity modify = Driver.next(main);
        assertTrue(modify instanceof ModifyPasswordActivity);
        ((EditText) modify.findViewById(R.id.phone_number_et)).setText(Driver.PHONE);
        clickForToast(modify.findViewById(R.id.get_auth_code_cdb), "验证码已发送");
        ((EditText) modify.findViewById(R.id.auth_code_et)).setText(Driver.current().lastSmsCode(Driver.PHONE));
        ((EditText) modify.findViewById(R.id.password_et)).setText("abc789");
        modify.findViewById(R.id.submit).performClick();
        // The screen finishes once the change succeeds.
        assertTrue(Driver.waitFor(modify::isFinishing));

        DLoginActivity login = Driver.start(DLoginActivity.class, new Intent());
        View form = login.getSupportFragmentManager().findFragmentByTag("mUserLoginFragment").getView();
        ((EditText) form.findViewById(R.id.phone_number_et)).setText(Driver.PHONE);
        ((EditText) form.findViewById(R.id.password_et)).setText(Driver.PASSWORD);
        // The old password must now fail.
        clickForToast(form.findViewById(R.id.login_button), "输入的密码错误");
        ((EditText) form.findViewById(R.id.password_et)).setText("abc789");
        form.findViewById(R.id.login_button).performClick();
        assertTrue(Driver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
    }

    /** The logout dialog: "取消" keeps the doctor in, "确认退出" logs out and opens login. */
    @Test
    public void logoutFromMineTab() throws Exception {
        MainActivity main = Driver.start(MainActivity.class, Driver.login());
        shadowOf(Looper.getMainLooper()).idle();
        View logout = main.findViewById(R.id.login_out_button);

        logout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.negative_tv)).getText().toString());
        dialog.findViewById(R.id.negative_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertEquals("doctor1", EMClient.getInstance().getCurrentUser());

        // One second lets the shared click guard reopen, so the second click on the logout button
        // is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        logout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出", ((TextView) dialog.findViewById(R.id.positive_tv)).getText().toString());
        dialog.findViewById(R.id.positive_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertEquals(DLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    /** The IM server ends the session (removed, another device, forbidden, password changed): the doctor is told. */
    @Test
    public void toldWhenImServerLogsOut() throws Exception {
        Driver.start(MainActivity.class, Driver.login());
        // codes[i] is paired with told[i]: the toast text, and the boolean extra expected on the
        // MainActivity that gets reopened.
        int[] codes = {207, 206, 305, 216, 217};
        String[] told = {"account_removed", "conflict", "user_forbidden", "kicked_by_change_password", "kicked_by_another_device"};
        for (int i = 0; i < codes.length; i++) {
            // Cleared on each round so getNextStartedActivity returns only the activity opened for
            // this code.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            EMClient.getInstance().notifyDisconnected(codes[i]);
            final String key = told[i];
            assertTrue(key, Driver.waitFor(() -> key.equals(ShadowToast.getTextOfLatestToast())));
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertTrue(opened.getBooleanExtra(key, false));
        }
    }

    /** Lets ButterKnife's click guard (shared by every screen) open again before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    private static void clickForToast(View view, String expected) {
        // Counting first means an older toast with the same text cannot pass the wait.
        int before = ShadowToast.shownToastCount();
        view.performClick();
        boolean shown = Driver.waitFor(() -> ShadowToast.shownToastCount() > before
                && expected.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("expected toast " + expected + ", got " + ShadowToast.getTextOfLatestToast(), shown);
        // One second lets the click guard reopen before the caller's next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the clickable view that holds the given text. */
    private static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull(text, hit);
        // Climbs from the matching text view to its first clickable ancestor, such as a list row
        // whose text itself is not clickable.
        while (!hit.isClickable()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first, in child order: the first view whose text matches exactly is returned, and
        // null when none does.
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
}
