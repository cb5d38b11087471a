/*
 * Drives the patient-group screens under Robolectric against the fresh backend that Driver.login
 * starts for each test. Tests seed groups straight over HTTP where needed, tap through the group
 * list, the add/edit screen, the member picker and the group screen, and check both the views,
 * read through Driver.texts, and the backend's stored rows. Driver.next opens the activity a
 * screen started, while picker results are handed back by hand with receiveResult. row only
 * searches laid-out children, so the tall h1600dp screen qualifier lets every row of these short
 * lists be found.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.activity.AddGroupActivity;
import com.cybemex.junren.mvp.View.activity.CaseActivity;
import com.cybemex.junren.mvp.View.activity.GroupActivity;
import com.cybemex.junren.mvp.View.activity.PatientGroupActivity;
import com.cybemex.junren.mvp.View.activity.SelectMemberActivity;
import com.cybemex.junren.mvp.View.activity.InvitePatientActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import com.cybemex.junren.adapter2.RetrofitClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static com.cybemex.junren.Driver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patient groups (list, delete, create, edit, members), the member picker, inviting patients. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GroupsTest {

    /** The row of the list showing text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has laid out are searched, not every adapter item, and
        // the first child whose visible texts contain the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Driver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Callers dereference the result at once, so a missing row ends the test with a
        // NullPointerException rather than an assertion message.
        return null;
    }

    /** A group of the seed doctor, saved in the backend beforehand; its id. */
    private static int addGroup(String name, int memberId) throws Exception {
        // Goes to the backend's REST path directly, not through the app, so the group already
        // exists when a screen first loads.
        HttpURLConnection c = (HttpURLConnection) new URL(Driver.current().baseUrl() + "interface/rest/wzdoctorgrouping/addGrouping").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is built by concatenation, so name must hold no quote or backslash; doctorid 1
        // is the seed doctor and the group gets one member.
        c.getOutputStream().write(("{\"doctorid\":1,\"name\":\"" + name + "\",\"members\":[{\"id\":" + memberId + "}]}").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        // The answer body is a bare integer, the new group's id; a non-200 answer fails the test
        // before this parse.
        return new Scanner(c.getInputStream(), "UTF-8").nextInt();
    }

    private static JsonObject savedGroup() {
        // Each call re-reads the table and requires exactly one row, so only tests that end with a
        // single group use it.
        List<JsonObject> groups = Driver.current().rows("group");
        assertEquals(1, groups.size());
        return groups.get(0);
    }

    @Test
    public void groupListAndDelete() throws Exception {
        Driver.login();
        addGroup("失眠组", 1);
        int children = addGroup("儿童组", 3);
        ActivityController<PatientGroupActivity> controller = Robolectric.buildActivity(PatientGroupActivity.class, new Intent()).setup();
        PatientGroupActivity groups = controller.get();
        final RecyclerView list = groups.findViewById(R.id.memberlist);
        // waitFor idles the main looper so the list request's callback can bind both rows.
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 2));
        assertTrue(Driver.texts(row(list, "儿童组")).contains("1人"));
        // Delete buttons stay hidden until the title tap switches the list into edit mode, shown
        // by the right title text becoming "完成".
        assertEquals(View.GONE, row(list, "儿童组").findViewById(R.id.delete_group).getVisibility());
        click(groups.findViewById(R.id.patient_group_title));
        assertEquals("完成", ((TextView) groups.findViewById(R.id.title_right_text)).getText().toString());

        // A group already deleted elsewhere: the answer 0 keeps the row.
        new URL(Driver.current().baseUrl() + "interface/rest/wzdoctorgrouping/deleteGroupingByID?id=" + children).openStream().close();
        click(row(list, "儿童组").findViewById(R.id.delete_group));
        assertTrue(Driver.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast())));
        // The failed delete leaves the adapter at two items, not just the laid-out rows.
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, "失眠组").findViewById(R.id.delete_group));
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // Empty because 儿童组 went through the direct call and 失眠组 through this tap.
        assertTrue(Driver.current().rows("group").isEmpty());
        controller.pause().stop().destroy();
    }

    @Test
    public void titleTapAfterFailedLoadKeepsTheScreen() throws Exception {
        Driver.login();
        // With the backend stopped the group list load fails; the test then waits only for the
        // loading dialog to close.
        Driver.current().stop();
        PatientGroupActivity groups = Driver.start(PatientGroupActivity.class, new Intent());
        assertTrue(Driver.waitFor(() -> !groups.loadingDialog.isShowing()));
        click(groups.findViewById(R.id.patient_group_title));
        // The title tap after a failed load must toggle the screen, not finish it.
        assertFalse(groups.isFinishing());
    }

    @Test
    public void createGroupWithTickedMembers() throws Exception {
        Driver.login();
        ActivityController<PatientGroupActivity> controller = Robolectric.buildActivity(PatientGroupActivity.class, new Intent()).setup();
        PatientGroupActivity groups = controller.get();
        final RecyclerView list = groups.findViewById(R.id.memberlist);
        click(groups.findViewById(R.id.add_new_group_ll));
        AddGroupActivity add = (AddGroupActivity) Driver.next(groups);
        click(add.findViewById(R.id.addGroup));
        // An empty name is rejected with a toast before any request, synchronously, so no wait is
        // needed.
        assertEquals("请输入组名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.membergroupname)).setText("复诊组");

        click(add.findViewById(R.id.add_patient));
        // The picker is built from the intent the add screen recorded, so its result must be
        // delivered back by hand below.
        Intent pick = shadowOf(add).getNextStartedActivity();
        SelectMemberActivity select = Driver.start(SelectMemberActivity.class, pick);
        final RecyclerView members = select.findViewById(R.id.memberlist);
        // Three seed patients are expected before any search.
        assertTrue(Driver.waitFor(() -> members.getChildCount() == 3));
        TextView label = select.findViewById(R.id.allname);
        click(row(members, "李明"));
        click(row(members, "王芳"));
        // Each tick appends the name and "、" in tap order; a second tap on 李明 removes only that
        // name.
        assertEquals("李明、王芳、", label.getText().toString());
        click(row(members, "李明"));
        assertEquals("王芳、", label.getText().toString());
        // A search shows the matching patients only.
        ((EditText) select.findViewById(R.id.edit_member)).setText("陈");
        // The search text "陈" leaves one matching row.
        assertTrue(Driver.waitFor(() -> members.getChildCount() == 1));
        click(row(members, "陈小宝"));
        click(select.findViewById(R.id.yes));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        final RecyclerView chosen = add.findViewById(R.id.list_member);
        // the tick made before the search stays
        assertEquals("王芳、陈小宝、", label.getText().toString());
        // The add screen's own member list shows the two picked patients once the result arrives.
        assertTrue(Driver.waitFor(() -> chosen.getChildCount() == 2 && row(chosen, "王芳") != null && row(chosen, "陈小宝") != null));

        click(add.findViewById(R.id.addGroup));
        // A successful save finishes the add screen.
        assertTrue(Driver.waitFor(() -> add.isFinishing()));
        assertEquals("复诊组", savedGroup().get("name").getAsString());
        // Members are stored as ids in pick order, so 王芳 and 陈小宝 are seed ids 2 and 3.
        assertEquals("[2,3]", savedGroup().get("_members").toString());
        // The group list, still open underneath, refreshes to show the new group.
        assertTrue(Driver.waitFor(() -> row(list, "复诊组") != null));
        controller.pause().stop().destroy();
    }

    @Test
    public void groupMembersOpenHistoryAndManageEditsGroup() throws Exception {
        Driver.login();
        addGroup("失眠组", 1);
        ActivityController<PatientGroupActivity> controller = Robolectric.buildActivity(PatientGroupActivity.class, new Intent()).setup();
        PatientGroupActivity groups = controller.get();
        final RecyclerView list = groups.findViewById(R.id.memberlist);
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 1));
        click(row(list, "失眠组"));
        GroupActivity group = (GroupActivity) Driver.next(groups);
        RecyclerView members = group.findViewById(R.id.memberlist);
        // Checked without waiting, so the group screen shows its members as soon as it is set up.
        assertEquals(1, members.getChildCount());
        click(row(members, "李明"));
        Intent history = shadowOf(group).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), history.getComponent().getClassName());
        // The history screen gets the tapped member as a serializable extra.
        assertEquals("李明", ((WzMember) history.getSerializableExtra("wz_member_model")).getName());

        click(group.findViewById(R.id.title_right_text));
        // The manage action closes the group screen and opens the edit screen prefilled with the
        // group's name.
        assertTrue(group.isFinishing());
        AddGroupActivity edit = (AddGroupActivity) Driver.next(group);
        EditText name = edit.findViewById(R.id.membergroupname);
        assertEquals("失眠组", name.getText().toString());
        click(edit.findViewById(R.id.add_patient));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        SelectMemberActivity select = Driver.start(SelectMemberActivity.class, pick);
        final RecyclerView all = select.findViewById(R.id.memberlist);
        assertTrue(Driver.waitFor(() -> all.getChildCount() == 3));
        click(row(all, "王芳"));
        // The picker opens with the group's existing member 李明 already ticked, and 王芳 is appended
        // after it.
        assertEquals("李明、王芳、", ((TextView) select.findViewById(R.id.allname)).getText().toString());
        click(select.findViewById(R.id.yes));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        name.setText("失眠复诊组");
        click(edit.findViewById(R.id.addGroup));
        assertTrue(Driver.waitFor(() -> edit.isFinishing()));
        assertEquals("失眠复诊组", savedGroup().get("name").getAsString());
        // Ids [1,2] are the kept member plus the newly ticked one, under the renamed group.
        assertEquals("[1,2]", savedGroup().get("_members").toString());
        // The list's row shows the new name and the member count of two.
        assertTrue(Driver.waitFor(() -> row(list, "失眠复诊组") != null && Driver.texts(row(list, "失眠复诊组")).contains("2人")));
        controller.pause().stop().destroy();
    }

    @Test
    public void inviteQrCodeClinicAndWeChatShare() throws Exception {
        // the seed doctor is qualified, with the photo the invitation shares
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Driver.login()).setup();
        // The invitation needs the doctor's photo, saved into preferences only after the main
        // screen's doctor load finishes.
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getString("doctor_photo", main.get()).length() > 0));

        click(main.get().findViewById(R.id.invitation_person));
        InvitePatientActivity invite = (InvitePatientActivity) Driver.next(main.get());
        final TextView clinic = invite.findViewById(R.id.types);
        final ImageView qr = invite.findViewById(R.id.doctor_code_iv);
        assertTrue(Driver.waitFor(() -> "君仁中医馆".equals(clinic.getText().toString()) && qr.getDrawable() != null));
        // Opening the invite screen makes the backend record exactly one QR code.
        assertEquals(1, Driver.current().rows("qrcode").size());

        click(invite.findViewById(R.id.select_type_hospital));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView clinics = popup.getContentView().findViewById(R.id.money_list);
        // Cleared first so the next assertion proves the popup tap writes the clinic name.
        clinic.setText("");
        click(row(clinics, "君仁中医馆"));
        assertEquals("君仁中医馆", clinic.getText().toString());
        // the clinic has its own WeChat appid, so the share link takes the wxwz path
        assertTrue(ShadowLog.getLogsForTag("InvitePatientActivity").stream()
                .anyMatch(log -> log.msg.equals("http://j.clinic.example/wxwz/doctor/doctorShare?doctorid=1&hospitalId=1")));
        // Choosing a clinic closes the popup.
        assertFalse(popup.isShowing());

        // WeChat is not installed here: each share ends in the listener's failure log.
        int[] targets = {R.id.view_share_weixin, R.id.view_share_pengyou};
        for (int i = 0; i < targets.length; i++) {
            click(invite.findViewById(R.id.share_code_tv));
            Dialog share = ShadowDialog.getLatestDialog();
            click(share.findViewById(targets[i]));
            assertFalse(share.isShowing());
            // Copied into a final local for the lambda; the failure count grows by one per share
            // because the log is cumulative.
            final int shares = i + 1;
            assertTrue(Driver.waitFor(() -> failures() == shares));
        }
        main.pause().stop().destroy();
    }

    /**
     * Counts entries under tag "abc" with that exact message; earlier entries stay, so each loop
     * pass expects one more.
     */
    private static int failures() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("abc")) {
            n += item.msg.equals("分享失败：--->未安装微信") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void createGroupAgainAfterAFailedAdd() throws Exception {
        Driver.login();
        AddGroupActivity add = Driver.start(AddGroupActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.membergroupname)).setText("复诊组");
        // the first add is lost on the way; the second tap must add the group again
        AtomicBoolean lost = new AtomicBoolean();
        // Wraps the app's cached REST client in one whose OkHttp client adds an interceptor, and
        // stores it where RetrofitClient reads it.
        Retrofit retrofit = RetrofitClient.getInterfaceRetrofit();
        RetrofitClient.interfaceRetrofit = retrofit.newBuilder().client(((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    // compareAndSet lets only the first addGrouping call fail; every later call
                    // passes through to the backend.
                    if (chain.request().url().encodedPath().endsWith("/addGrouping") && lost.compareAndSet(false, true)) {
                        // An IOException thrown in the interceptor fails the call, and the screen
                        // shows its message as a toast.
                        throw new IOException("网络异常");
                    }
                    return chain.proceed(chain.request());
                }).build()).build();
        click(add.findViewById(R.id.addGroup));
        assertTrue(Driver.toast("网络异常"));
        click(add.findViewById(R.id.addGroup));
        // The second tap must send a new request and finish the screen once it succeeds.
        assertTrue(Driver.waitFor(add::isFinishing));
        // Exactly one group is saved, from the second request.
        assertEquals("复诊组", savedGroup().get("name").getAsString());
    }
}
