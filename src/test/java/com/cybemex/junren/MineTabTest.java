/*
 * Robolectric tests for the doctor's Mine tab and the screens reached from it: profile and public
 * card, online status, consultation switches and prices, welcome message, version check and clinic
 * accounts. Every test starts from main(), which logs in and waits for the profile header. Several
 * helpers are shared from ClinicTabTest, and the popup helpers below find the app's latest
 * PopupWindow and its list. Each setting is checked both on screen and in the backend rows read
 * through Driver.current().
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cybemex.junren.mvp.View.activity.EditDataActivity;
import com.cybemex.junren.mvp.View.activity.InquisitionConsultationActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.MineAccountActivity;
import com.cybemex.junren.mvp.View.activity.MyDataActivity;
import com.cybemex.junren.mvp.View.activity.NoticeListActivity;
import com.cybemex.junren.mvp.View.activity.StatusActivity;
import com.cybemex.junren.mvp.View.activity.WelcomeSettingActivity;
import com.cybemex.junren.utils.UpgradeDialog;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cybemex.junren.ClinicTabTest.click;
import static com.cybemex.junren.ClinicTabTest.dialsOnlyOnConfirm;
import static com.cybemex.junren.ClinicTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and its clinic-account popup. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static MainActivity main() {
        // Waiting for the doctor's name in the header means the profile has loaded, so later reads
        // of that card see real data.
        MainActivity main = ClinicTabTest.main(Driver.login());
        assertTrue(Driver.waitFor(() -> "张仁医生".equals(text(main, R.id.textView13))));
        return main;
    }

    /** The doctor row the backend holds. */
    private static JsonObject doctor() {
        // The backend holds one doctor, so the first row is the logged-in doctor.
        return Driver.current().rows("doctor").get(0);
    }

    /** The bottom popup's list, laid out, once it shows. */
    private static RecyclerView popupList() {
        // The popup counts as ready only once it is showing and its list has laid-out rows, since
        // a row lookup before layout finds nothing.
        assertTrue(Driver.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing()
                    && ((RecyclerView) popup.getContentView().findViewById(R.id.money_list)).getChildCount() > 0;
        }));
        // Looked up again after the wait because the lambda's local is not visible here.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.money_list);
    }

    /** The popup list's row for the given position, scrolled into view. */
    private static View popupRow(int position) {
        RecyclerView list = popupList();
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled first and then waited on.
        list.scrollToPosition(position);
        assertTrue(Driver.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileCardAndClinicHotline() throws Exception {
        MainActivity main = main();
        assertEquals("副主任医师", text(main, R.id.textView4));
        assertEquals("中医内科", text(main, R.id.keshi));
        click(main.findViewById(R.id.edit_data));
        EditDataActivity profile = (EditDataActivity) Driver.next(main);
        assertTrue(Driver.waitFor(() -> "张仁".equals(text(profile, R.id.name))));
        assertEquals("副主任医师", text(profile, R.id.title));
        assertEquals("擅长科室:中医内科", text(profile, R.id.office_name));
        assertEquals("擅长调理脾胃与失眠", text(profile, R.id.note));
        String tags = Driver.texts(profile.findViewById(R.id.sc_list));
        assertTrue(tags, tags.contains("失眠") && tags.contains("胃痛"));
        // the hotline: pick the clinic in the popup, then "取消" dials nothing and "确认" dials it
        dialsOnlyOnConfirm(profile, () -> {
            click(profile.findViewById(R.id.call));
            View row = popupRow(0);
            assertTrue(Driver.texts(row).contains("君仁中医馆"));
            click(row);
            // Choosing a clinic dismisses the popup.
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        }, "tel:020-80000001");
        // the public card: the latest notice, and "查看全部" opens the notice list
        click(profile.findViewById(R.id.islook));
        MyDataActivity card = (MyDataActivity) Driver.next(profile);
        assertEquals("张仁", text(card, R.id.doctor_name));
        assertEquals("副主任医师", text(card, R.id.call_name));
        assertTrue(Driver.waitFor(() -> "本周六上午在君仁中医馆出诊。".equals(text(card, R.id.mess))));
        click(card.findViewById(R.id.lookall));
        // Only the started intent is checked; the notice list is not run.
        assertEquals(NoticeListActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineStatusIsSetAndShown() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.changestate));
        StatusActivity status = (StatusActivity) Driver.next(main);
        // Online is the preselected status for this doctor.
        assertTrue(Driver.waitFor(() -> ((RadioButton) status.findViewById(R.id.isonline)).isChecked()));
        click(status.findViewById(R.id.unonline));
        // Choosing offline saves status 2 to the backend; the wait is needed because the save is
        // asynchronous.
        assertTrue(Driver.waitFor(() -> doctor().get("status").getAsInt() == 2));
        click(main.findViewById(R.id.changestate));
        StatusActivity again = (StatusActivity) Driver.next(main);
        // A fresh status screen shows offline, so its choice comes from the saved status and not
        // from the first screen.
        assertTrue(Driver.waitFor(() -> ((RadioButton) again.findViewById(R.id.unonline)).isChecked()));
    }

    @Test
    public void consultationServicesSwitchAndPricesAreSet() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.Inquisition_Consultation));
        InquisitionConsultationActivity page = (InquisitionConsultationActivity) Driver.next(main);
        // Both prices start at 0.00 once the service settings have loaded.
        assertTrue(Driver.waitFor(() -> "0.00".equals(text(page, R.id.tw_price))));
        assertEquals("0.00", text(page, R.id.phone_price));
        // phone consultation on; text consultation on, then off again
        click(page.findViewById(R.id.switch_phone));
        // Each switch mirrors its state into shared preferences, where 1 means on.
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getInt("if_phone_open", 0, page) == 1));
        assertEquals(1, doctor().get("ifphone").getAsInt());
        click(page.findViewById(R.id.switch_txt));
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getInt("if_txt_open", 0, page) == 1));
        click(page.findViewById(R.id.switch_txt));
        // A second tap turns text consultation off, stored as 2, and the backend's ifnetwork field
        // matches it.
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getInt("if_txt_open", 0, page) == 2));
        assertEquals(2, doctor().get("ifnetwork").getAsInt());
        // prices from the 0-200 list: text 50, phone 30
        click(page.findViewById(R.id.select_tw));
        // Rows step by 10 from 0, so position 5 is 5 × 10 = 50 and position 3 below is 30.
        click(popupRow(5));
        assertEquals("50", text(page, R.id.tw_price));
        // Choosing a price closes the popup; the wait covers the dismissal.
        assertTrue(Driver.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        click(page.findViewById(R.id.select_dh));
        click(popupRow(3));
        assertEquals("30", text(page, R.id.phone_price));
        assertTrue(Driver.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        // Both prices are saved in the single setup row.
        JsonObject setup = Driver.current().rows("setup").get(0);
        assertEquals(50, setup.get("askprice").getAsInt());
        assertEquals(30, setup.get("phoneprice").getAsInt());
    }

    @Test
    public void welcomeMessageIsEditedAndSaved() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.voice_setting));
        WelcomeSettingActivity page = (WelcomeSettingActivity) Driver.next(main);
        EditText text = page.findViewById(R.id.welcome_text);
        assertTrue(Driver.waitFor(() -> "您好，我是张仁医生，请描述您的症状。".equals(text.getText().toString())));
        // Toggling the switch changes the status label beside it.
        click(page.findViewById(R.id.switch2));
        assertEquals("未开启", text(page, R.id.textView2));
        // The edit button puts focus on the message field.
        click(page.findViewById(R.id.update_text));
        assertTrue(text.hasFocus());
        text.setText("您好，请先上传舌照。");
        // Saving finishes the screen, and the edited text is then read from the backend's welcome
        // row.
        click(page.findViewById(R.id.title_right_text));
        assertTrue(Driver.waitFor(page::isFinishing));
        assertEquals("您好，请先上传舌照。", Driver.current().rows("welcome").get(0).get("welcoming").getAsString());
    }

    @Test
    public void versionCheckAsksPgyerAboveVersion12() throws Exception {
        MainActivity main = main();
        // the latest release is this build: "当前为最新版本"
        checkForUpdate(main);
        assertTrue(Driver.waitFor(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(main.loadingDialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        // a newer build published since is found: the download dialog; back closes it and the checking notice
        ClinicTabTest.publishRelease(15, "新增坐诊提醒");
        checkForUpdate(main);
        assertTrue(Driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Driver.texts(dialog.getWindow().getDecorView()).contains("新增坐诊提醒"));
        // A back key press dismisses the upgrade dialog, and the loading dialog must be gone too.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertFalse(main.loadingDialog.isShowing());
    }

    /** The about entry's dialog shows the version; its "检测更新" starts the check. */
    private static void checkForUpdate(MainActivity main) {
        // The about dialog is taken as the latest dialog right after the tap. Its version label
        // and button text are checked before the check is started.
        click(main.findViewById(R.id.about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("V：1.0.14", ((TextView) about.findViewById(R.id.content_tv)).getText().toString());
        TextView check = about.findViewById(R.id.positive_tv);
        assertEquals("检测更新", check.getText().toString());
        click(check);
    }

    @Test
    public void clinicAccountPopupOpensTheChosenClinicsAccount() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.mine_account_rl));
        // The first row is the clinic whose account opens below.
        View row = popupRow(0);
        click(row);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Activity account = Driver.next(main);
        assertTrue(account instanceof MineAccountActivity);
        // The account screen's title is the chosen clinic's name followed by the balance label.
        assertEquals("君仁中医馆账户余额", text(account, R.id.title_name));
        // No second screen was queued by the tap.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
