/*
 * Robolectric tests drive the doctor's patient screens against the backend at Driver's base URL.
 * Each test logs in through Driver, starts a screen, waits with Driver.waitFor for lists that load
 * in the background, taps rows and then checks the next started intent and its serializable
 * extras. The helpers row, started and member do the lookups and checks the tests share. patient
 * fetches a member over HTTP, so a test can give a screen the object the list itself would pass.
 * The expected counts (three patients, one search hit, two history items) are those of the
 * backend's data as the tests assert it.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.activity.CaseActivity;
import com.cybemex.junren.mvp.View.activity.ChatActivity;
import com.cybemex.junren.mvp.View.activity.ExpressActivity;
import com.cybemex.junren.mvp.View.activity.FollowupActivity;
import com.cybemex.junren.mvp.View.activity.InterrogationDetailActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.MedicalHistoryActivity;
import com.cybemex.junren.mvp.View.activity.PatientActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;
import com.cybemex.junren.mvp.View.activity.SearchPatientActivity;
import com.cybemex.junren.mvp.View.fragment.TabContactsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;

import static com.cybemex.junren.Driver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patient list, search, a patient's history and past prescription, follow-up, the patient picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PatientsTest {

    /** The row of the list showing text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only children that are currently laid out are scanned, so a row scrolled off screen is
        // not found and null comes back; the tall class-level qualifier keeps every row on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Driver.texts gathers a row's whole text, so any row containing the text matches and
            // the first one in child order wins.
            if (Driver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The intent the activity started last; asserts its target. */
    private static Intent started(Activity from, Class<?> target) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks the
        // next launch in order, and no intent at all fails on assertNotNull.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A missing extra gives null and then a NullPointerException from getName, which fails the
     * test.
     */
    private static String member(Intent intent, String key) {
        return ((WzMember) intent.getSerializableExtra(key)).getName();
    }

    /** The doctor's patient of that name, as the patient list hands it on. */
    private static WzMember patient(String name) throws Exception {
        // doctorid=1 is the same doctor the follow call below uses; Gson maps the JSON array
        // straight to WzMember[].
        InputStream in = new URL(Driver.current().baseUrl() + "interface/rest/member/getMemberInfoList?doctorid=1").openStream();
        WzMember[] all = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), WzMember[].class);
        in.close();
        // The first exact name match is returned; if no member matches, the AssertionError carries
        // the name.
        for (WzMember m : all) {
            if (name.equals(m.getName())) {
                return m;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void patientListReloadsOnAdminMessageAndOpensHistory() throws Exception {
        // The returned intent is what MainActivity is built with below.
        Intent login = Driver.login();
        // a phone shorter than the three digits the list keeps is shown whole
        for (JsonObject member : Driver.table("member")) {
            if ("王芳".equals(member.get("name").getAsString())) {
                member.addProperty("phone", "12");
            }
        }
        // setup() takes the activity through create, start and resume, so the contacts tab exists
        // and starts loading.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, login).setup();
        Fragment tab = null;
        // The last TabContactsFragment found is kept; with none, tab stays null and the next line
        // throws.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            tab = f instanceof TabContactsFragment ? f : tab;
        }
        final RecyclerView list = tab.getView().findViewById(R.id.contact_list_recycler);
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 3));
        // The two-digit phone stays whole and is followed by eight asterisks.
        assertTrue(Driver.texts(row(list, "王芳")).contains("12********"));

        // A new patient follows the doctor; the list shows it once the server's admin message arrives.
        InputStream in = new URL(Driver.current().baseUrl() + "_admin/follow?doctorid=1&name=" + URLEncoder.encode("赵强", "UTF-8")).openStream();
        // Opening the stream sends the request; the body is not read.
        in.close();
        // The message is made to look like the server's admin notice: sent from "admin", with a
        // text body and the type and content attributes the list reacts to.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("admin");
        message.addBody(new EMTextMessageBody("refresh_member_list"));
        message.setAttribute("type", "type_admin_message");
        message.setAttribute("message_content", "refresh_member_list");
        // Feeding the message to the chat manager makes it arrive as if received from the server.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
        assertTrue(Driver.waitFor(() -> row(list, "赵强") != null));
        // Four rows means the new patient was added once and no old row was repeated.
        assertEquals(4, list.getChildCount());

        click(row(list, "李明"));
        // The history screen gets the member under "wz_member_model".
        assertEquals("李明", member(started(main.get(), CaseActivity.class), "wz_member_model"));
        // The activity is taken through the rest of its lifecycle before the test ends.
        main.pause().stop().destroy();
    }

    @Test
    public void searchByNameOpensHistory() throws Exception {
        Driver.login();
        // With "isjump" set to "iscase", a picked result opens the history; the picker test below
        // opens search without it and reaches a prescription instead.
        SearchPatientActivity search = Driver.start(SearchPatientActivity.class, new Intent().putExtra("isjump", "iscase"));
        EditText name = search.findViewById(R.id.selectedittext);
        name.setText("王");
        final RecyclerView list = search.findViewById(R.id.contact_list_recycler);
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 1));
        // a name that matches nobody empties the list
        name.setText("欧阳修");
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 0));
        // Restoring the query brings the row back, so the results follow each text change and not
        // just the first one.
        name.setText("王");
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 1));
        click(list.getChildAt(0));
        assertEquals("王芳", member(started(search, CaseActivity.class), "wz_member_model"));
        // The search screen finishes itself once it has handed the patient on.
        assertTrue(search.isFinishing());
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void historyWithChatPrescribeTopAndRecord() throws Exception {
        Driver.login();
        Intent open = new Intent().putExtra("wz_member_model", patient("王芳"));
        CaseActivity history = Driver.start(CaseActivity.class, open);
        final RecyclerView list = history.findViewById(R.id.recycler_view);
        // The adapter holds the header and one record, but on the short screen only the header may
        // be laid out, so the wait needs just one child.
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0));
        assertTrue(Driver.texts(list.getChildAt(0)).contains("女 · 29岁 · 广东省"));
        click(history.findViewById(R.id.go_to_chat_button));
        Intent chat = started(history, ChatActivity.class);
        // The chat is keyed by the member's chat user id, and the display name is passed along
        // with it.
        assertEquals("member2", chat.getStringExtra("userId"));
        assertEquals("王芳", chat.getStringExtra("chat_user_name"));
        click(history.findViewById(R.id.make_prescription_btn));
        // The prescription screen takes the member under "mWzMember", not the history's key.
        assertEquals("王芳", member(started(history, PrescriptionsActivity.class), "mWzMember"));

        list.scrollToPosition(1);
        // Idling the main looper lets RecyclerView lay out position 1; without it
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        View record = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Driver.texts(record).contains("经期腹痛三月"));
        assertTrue(Driver.texts(record).contains("气血不足"));
        click(record.findViewById(R.id.read_me_detail_ll));
        Activity detail = Driver.next(history);
        assertTrue(detail instanceof InterrogationDetailActivity);
        // The detail screen loads its content in the background, so the wait is for its text to
        // show up.
        assertTrue(Driver.waitFor(() -> Driver.texts(detail.getWindow().getDecorView()).contains("经期腹痛三月")));
        // The list is still scrolled at this point; the top button must bring the offset back to
        // exactly 0.
        assertTrue(list.computeVerticalScrollOffset() > 0);
        click(history.findViewById(R.id.stick_btn));
        assertTrue(Driver.waitFor(() -> list.computeVerticalScrollOffset() == 0));

        // Opened from the chat, the history has no chat/prescribe bar.
        CaseActivity fromChat = Driver.start(CaseActivity.class, new Intent(open).putExtra("is_from_chat", true));
        // new Intent(open) copies the member extra and adds only the flag.
        assertEquals(View.GONE, fromChat.findViewById(R.id.bottom_bar_ll).getVisibility());
    }

    /** The past prescription opened from the patient's history, as its first record shows it. */
    private static Activity pastPrescription(String name) throws Exception {
        // This runs on the class's tall screen, so both history children are laid out and child 1
        // is the record.
        CaseActivity history = Driver.start(CaseActivity.class, new Intent().putExtra("wz_member_model", patient(name)));
        final RecyclerView list = history.findViewById(R.id.recycler_view);
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 2));
        click(list.getChildAt(1).findViewById(R.id.show_detail_tv));
        Activity past = Driver.next(history);
        assertTrue(past instanceof MedicalHistoryActivity);
        return past;
    }

    @Test
    public void pastPrescriptionLogisticsAndPrescribeAgain() throws Exception {
        Driver.login();
        Activity past = pastPrescription("王芳");
        String shown = Driver.texts(past.getWindow().getDecorView());
        assertTrue(shown.contains("气血不足"));
        // The age is shown as the exact label text, so its format is checked as well as its
        // presence.
        assertEquals("29岁", ((TextView) past.findViewById(R.id.relation_age)).getText().toString());
        assertTrue(shown.contains("共7剂，每日1剂，每剂分2次服用"));
        assertTrue(shown.contains("56.60"));

        click(past.findViewById(R.id.querywl));
        // The logistics screen starts only after a background request; peekNextStartedActivity
        // looks without taking, so Driver.next can still fetch it.
        assertTrue(Driver.waitFor(() -> shadowOf(past).peekNextStartedActivity() != null));
        Activity express = Driver.next(past);
        assertTrue(express instanceof ExpressActivity);
        String trace = Driver.texts(express.getWindow().getDecorView());
        assertTrue(trace.contains("SF1000000001"));
        assertTrue(trace.contains("已签收"));

        click(past.findViewById(R.id.title_right_text));
        Intent again = started(past, PrescriptionsActivity.class);
        assertEquals("王芳", member(again, "mWzMember"));
        // Prescribing again passes the earlier recipe along with the patient; its id here is 1.
        assertEquals(Integer.valueOf(1), ((WzRecipeModel) again.getSerializableExtra("wz_recipe_model")).getId());
    }

    @Test
    public void unpaidPrescriptionHasNoLogistics() throws Exception {
        Driver.login();
        Activity past = pastPrescription("陈小宝");
        assertTrue(Driver.texts(past.getWindow().getDecorView()).contains("23.50"));
        // This patient's prescription is unpaid, so there is no logistics to query and the button
        // is hidden.
        assertEquals(View.GONE, past.findViewById(R.id.querywl).getVisibility());
    }

    @Test
    public void followUpListOpensChat() throws Exception {
        Driver.login();
        FollowupActivity followup = Driver.start(FollowupActivity.class, new Intent());
        final RecyclerView list = followup.findViewById(R.id.followup_list_rv);
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 2));
        // The follow-up list holds two patients and leaves this one out.
        assertNull(row(list, "李明"));
        click(row(list, "陈小宝"));
        Intent chat = started(followup, ChatActivity.class);
        assertEquals("member3", chat.getStringExtra("userId"));
        // From follow-up the chat gets the member itself too, under the history's key.
        assertEquals("陈小宝", member(chat, "wz_member_model"));
    }

    @Test
    public void choosePatientToPrescribeOrNone() throws Exception {
        Driver.login();
        PatientActivity picker = Driver.start(PatientActivity.class, new Intent());
        final RecyclerView list = picker.findViewById(R.id.patient_list_recycler);
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 3));
        click(row(list, "陈小宝"));
        assertEquals("陈小宝", member(started(picker, PrescriptionsActivity.class), "mWzMember"));
        click(picker.findViewById(R.id.title_right_text));
        // The title button starts a prescription with no patient preset.
        assertFalse(started(picker, PrescriptionsActivity.class).hasExtra("mWzMember"));

        // Searching from the picker leads to a new prescription for the patient found.
        click(picker.findViewById(R.id.search_patient_ll));
        // The search screen opened from the picker has no "isjump" extra, and picking a patient
        // there leads to a prescription.
        Activity search = Driver.next(picker);
        ((EditText) search.findViewById(R.id.selectedittext)).setText("陈");
        final RecyclerView found = search.findViewById(R.id.contact_list_recycler);
        assertTrue(Driver.waitFor(() -> found.getChildCount() == 1));
        click(found.getChildAt(0));
        // The search hands the found patient on under the prescription screen's key.
        assertEquals("陈小宝", member(started(search, PrescriptionsActivity.class), "mWzMember"));
    }
}
