/*
 * Drives the doctor's chat screen under Robolectric. Each test logs in, has a patient's text
 * arrive through the IM client, and opens the chat from that patient's row in the consultation
 * list. It then taps menu buttons or the send button and checks the chat's rows, popups, toasts
 * and dialogs, plus the pushes the backend recorded. openChat stores the chat's controller in a
 * static field and adds both screens to a static list that the @After method tears down, so every
 * test must call openChat before it touches chatController. push() requires exactly one push of a
 * type and checks its recipient ids.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybemex.junren.mvp.View.activity.CaseActivity;
import com.cybemex.junren.mvp.View.activity.ChatActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;
import com.cybemex.junren.mvp.View.activity.VoiceCallActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.cybemex.junren.Driver.pushes;
import static com.cybemex.junren.Driver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat with a patient and its menu; each card also goes out as a WeChat push. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Set by the latest openChat call. Only prescriptionFromChatSendsCardOnReturn drives it
     * directly, to take the chat to the background and back.
     */
    private static ActivityController<ChatActivity> chatController;
    /** Screens a test showed, closed after it so their IM listeners don't act in later tests. */
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    @After
    public void closeScreens() {
        // For each openChat call, the chat is torn down before its main screen because openChat
        // adds them in that order.
        for (ActivityController<?> c : shown) {
            // setup() and the resume in the prescription test leave each screen resumed, so pause,
            // stop and destroy run the full teardown from there.
            c.pause().stop().destroy();
        }
        // Emptying the static list stops a later test from tearing down screens that are already
        // destroyed.
        shown.clear();
    }

    private static void receive(String from, String text) {
        // Builds an incoming text message from the given IM id and hands it to the chat manager,
        // so the listeners of any open screen react to it.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
    }

    /** Logs in, lets the patient write, and opens the chat from the consultation tab's row. */
    private static ChatActivity openChat(String hxid) {
        // setup() takes the main screen through create, start and resume with the login intent, so
        // the consultation list is live before the message arrives.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, Driver.login()).setup();
        MainActivity main = mainController.get();
        // With the store emptied, the message received next creates the list's only conversation,
        // which is why child 0 is the row clicked below. This holds even when openChat runs twice
        // in one test.
        EMClient.getInstance().chatManager().getAllConversations().clear();
        RecyclerView list = main.findViewById(R.id.conversation_list_recycler);
        receive(hxid, "医生您好");
        // The row appears asynchronously, so the click waits until the list has laid out at least
        // one child.
        assertTrue(Driver.waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        // Robolectric starts nothing on the click; the recorded intent is checked for the
        // patient's IM id and then used to build the chat screen by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(hxid, intent.getStringExtra("userId"));
        chatController = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Both controllers are recorded as soon as they exist, so the @After method tears them
        // down even if a later assertion fails.
        shown.add(chatController);
        shown.add(mainController);
        return chatController.get();
    }

    private static void menu(Activity chat, String item) {
        ViewGroup menu = chat.findViewById(R.id.chat_menu_container);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Every child of the menu container is cast to Button, so any other kind of child
            // would throw ClassCastException. The first child whose label matches is clicked.
            if (item.equals(((Button) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        // An unknown label fails the test instead of silently clicking nothing.
        throw new AssertionError("no menu item " + item);
    }

    /** The texts of the chat's message rows, one string per row. */
    private static List<String> rows(Activity chat) {
        ListView list = chat.findViewById(R.id.chat_message_list);
        List<String> out = new ArrayList<>();
        // Each position is rendered fresh through getView with a null convertView. The texts
        // therefore come from the adapter's current data, not from whichever rows the ListView has
        // laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(Driver.texts(list.getAdapter().getView(i, null, list)).trim());
        }
        return out;
    }

    private static String last(Activity chat) {
        List<String> rows = rows(chat);
        // On a chat with no rows this calls get(-1) and throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    /** The one push of the given type, once the backend has it. */
    private static JsonObject push(String type) {
        // Exactly one push of the type must arrive; none, or a second one, fails the wait. The
        // recipient checks below expect member 1, so push() only fits chats opened for member1.
        assertTrue(Driver.waitFor(() -> pushes(type).size() == 1));
        JsonObject push = pushes(type).get(0);
        assertEquals("oWxMember0001", push.get("openId").getAsString());
        assertEquals("1", push.get("memberId").getAsString());
        return push;
    }

    /** The content of the popup shown last, laid out so its list has rows. */
    private static View popup() {
        // Waits until the application records a popup window, then takes its laid-out content from
        // PrescriptionTest.popup().
        assertTrue(Driver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        return PrescriptionTest.popup();
    }

    private static void pick(View popup, int row) {
        ((RecyclerView) popup.findViewById(R.id.select_inquiry_popup_rv)).getChildAt(row).performClick();
    }

    private static String dialogText() {
        // Throws NullPointerException if no dialog has been shown yet. That is why the wait in
        // finishConsultationAnswers checks getLatestDialog() for null before reading its text.
        return Driver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void chatShowsMessagesAndOnlineStatus() {
        ChatActivity chat = openChat("member1");
        assertEquals("李明", ((TextView) chat.findViewById(R.id.chat_title_tv)).getText().toString());
        // The online flag is written to shared preferences after the chat opens, so the test waits
        // for it instead of reading it once.
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getBoolean("patient_is_online", false, chat)));
        assertEquals("医生您好", last(chat));
        receive("member1", "晚上睡不着");
        assertTrue(Driver.waitFor(() -> last(chat).equals("晚上睡不着")));
        // member2 is offline in the seed
        ChatActivity other = openChat("member2");
        // The flag is read with a default of true, so the false asserted below proves the chat
        // wrote false rather than leaving it unset.
        settle();
        assertFalse(SharedPreferencesUtil.getBoolean("patient_is_online", true, other));
    }

    @Test
    public void commonPhraseSentAsText() {
        ChatActivity chat = openChat("member1");
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("请按时服药");
        // The typed text must appear as the last row and also reach the backend as the content of
        // the single type-2 push.
        chat.findViewById(R.id.chat_send_btn).performClick();
        assertEquals("请按时服药", last(chat));
        assertEquals("请按时服药", push("2").get("content").getAsString());
    }

    @Test
    public void questionnaireSentWithUploadReminder() {
        ChatActivity chat = openChat("member1");
        menu(chat, "问诊单");
        View popup = popup();
        assertTrue(Driver.texts(popup).contains("成人初诊问诊单"));
        pick(popup, 0);
        popup.findViewById(R.id.select_ok_btn).performClick();
        List<String> rows = rows(chat);
        // Row 0 is the greeting that openChat had the patient send, so the questionnaire card is
        // row 1 and the system reminder is row 2.
        assertEquals("成人初诊问诊单", rows.get(1));
        assertEquals("系统提示：您已提醒患者上传舌照面照", rows.get(2));
        // The type-6 push carries the picked questionnaire's problemId. push("3") then only
        // asserts that a single type-3 push went out.
        assertEquals("1", push("6").get("problemId").getAsString());
        push("3");
    }

    @Test
    public void questionnaireRulesNoPaidConsultationAndNoReminder() {
        ChatActivity chat = openChat("member1");
        menu(chat, "问诊单");
        View popup = popup();
        // Tapping OK with nothing picked only shows a toast and leaves the popup open for the
        // clicks that follow.
        popup.findViewById(R.id.select_ok_btn).performClick();
        assertEquals("请选择问诊单", ShadowToast.getTextOfLatestToast());
        // no_ll is tapped before picking. Afterwards only the card is added, giving two rows, and
        // no type-3 push is sent.
        popup.findViewById(R.id.no_ll).performClick();
        pick(popup, 0);
        popup.findViewById(R.id.select_ok_btn).performClick();
        assertEquals(2, rows(chat).size());
        push("6");
        assertEquals(0, pushes("3").size());
        // member2's consultation is over: nothing bought to send a questionnaire for
        ChatActivity other = openChat("member2");
        // For member2 the menu item is refused with a toast before any popup opens.
        menu(other, "问诊单");
        assertEquals("患者暂未购买问诊，不能发送问诊单。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleSent() {
        ChatActivity chat = openChat("member1");
        menu(chat, "患教文章");
        View popup = popup();
        assertTrue(Driver.texts(popup).contains("脾胃虚弱怎么办"));
        popup.findViewById(R.id.select_ok_btn).performClick();
        assertEquals("请选择患教文章", ShadowToast.getTextOfLatestToast());
        pick(popup, 0);
        popup.findViewById(R.id.select_ok_btn).performClick();
        assertEquals("脾胃虚弱怎么办", last(chat));
        // The type-8 push identifies the picked article by its articleId.
        assertEquals("3", push("8").get("articleId").getAsString());
    }

    @Test
    public void visitInfoAsked() {
        ChatActivity chat = openChat("member1");
        menu(chat, "坐诊信息");
        // This item sends its row at once, with no popup.
        assertEquals("坐诊信息", last(chat));
        push("7");
    }

    @Test
    public void evaluationInvited() {
        ChatActivity chat = openChat("member1");
        menu(chat, "邀请评价");
        // The invitation push carries the consultation's askId, and the chat shows a system row
        // for it.
        assertEquals("3", push("1").get("askId").getAsString());
        assertEquals("系统提示：您已邀请患者进行评价", last(chat));
    }

    @Test
    public void finishConsultationAnswers() throws Exception {
        ChatActivity chat = openChat("member1");
        // 2: no prescription yet for this consultation
        menu(chat, "结束问诊");
        // The refusal comes as a dialog, not a toast, and may appear after a delay, hence the null
        // check inside the wait.
        assertTrue(Driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogText().contains("您还未对患者本次问诊开出相应药方")));
        ShadowDialog.getLatestDialog().dismiss();
        // 1: with a prescription written, the consultation ends
        HttpURLConnection c = (HttpURLConnection) new URL(Driver.current().baseUrl()
                + "interface/rest/recipe/addRecipeInfo").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the body stream before getResponseCode completes the request;
        // the test goes on only on HTTP 200.
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"doctorid\":1,\"memberid\":1,\"result\":\"心脾两虚\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        menu(chat, "结束问诊");
        assertTrue(Driver.waitFor(() -> last(chat).equals("系统提示：您已结束对话")));
        push("5");
        // 3: already ended
        menu(chat, "结束问诊");
        assertTrue(Driver.waitFor(() -> "该问诊已结束".equals(ShadowToast.getTextOfLatestToast())));
        // The third attempt only shows a toast, so the backend still holds exactly one type-5
        // push.
        assertEquals(1, pushes("5").size());
    }

    @Test
    public void prescriptionFromChatSendsCardOnReturn() throws Exception {
        ChatActivity chat = openChat("member1");
        menu(chat, "开处方");
        // peek reads the started intent without removing it from the queue; the copy is kept so
        // the result can be delivered against it later.
        Intent intent = shadowOf(chat).peekNextStartedActivity();
        PrescriptionsActivity prescription = PrescriptionTest.loaded((PrescriptionsActivity) Driver.next(chat));
        // Robolectric does not send the chat to the background when the prescription screen
        // starts, so the chat is paused and stopped here by hand.
        chatController.pause().stop();
        assertTrue(Driver.texts(prescription.getWindow().getDecorView()).contains("李明"));
        PrescriptionTest.addHerbs(prescription, "HQ", "10");
        PrescriptionTest.doses(prescription, "7", "1", "2", "心脾两虚");
        PrescriptionTest.click(prescription, R.id.submit);
        assertTrue(Driver.waitFor(prescription::isFinishing));
        JsonObject recipe = PrescriptionTest.last("recipe");
        assertEquals(1, recipe.get("memberid").getAsInt());
        assertEquals("心脾两虚", recipe.get("result").getAsString());
        // The prescription screen must finish with result code 2018.
        assertEquals(2018, shadowOf(prescription).getResultCode());
        // receiveResult hands that code and the result intent to the chat's onActivityResult for
        // the kept intent. The restart and resume that follow mirror coming back to the chat.
        shadowOf(chat).receiveResult(intent, 2018, shadowOf(prescription).getResultIntent());
        chatController.restart().start().resume();
        String card = last(chat);
        // The card row must show the patient's name, sex and age and the diagnosis just written;
        // the row text is the failure message if it doesn't.
        assertTrue(card, card.contains("李明  ( 男 36 )") && card.contains("心脾两虚"));
        // The type-4 push must name the same recipe id that the backend stored for the submitted
        // prescription.
        assertEquals(recipe.get("id").getAsString(), push("4").get("recipeId").getAsString());
    }

    @Test
    public void historyFromChat() throws Exception {
        ChatActivity chat = openChat("member1");
        menu(chat, "历史问诊");
        Activity cases = Driver.next(chat);
        assertTrue(cases instanceof CaseActivity);
        assertTrue(Driver.waitFor(() -> Driver.texts(cases.getWindow().getDecorView()).contains("男 · 36岁 · 广东省")));
        // Opened from the chat, the history screen hides its bottom bar.
        assertEquals(View.GONE, cases.findViewById(R.id.bottom_bar_ll).getVisibility());
    }

    @Test
    public void phoneCallPlacedAnsweredAndEnded() throws Exception {
        ChatActivity chat = openChat("member1");
        menu(chat, "电话沟通");
        Activity call = Driver.next(chat);
        assertTrue(call instanceof VoiceCallActivity);
        String shown = Driver.texts(call.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李明") && shown.contains("连接成功，等待对方接受邀请..."));
        // State changes are fed straight to the call manager's listeners; no real call exists.
        EMClient.getInstance().callManager().notifyCallStateChanged(CallState.ACCEPTED, CallError.ERROR_NONE);
        // The condition is already true and the result is ignored, so this line asserts nothing
        // itself.
        Driver.waitFor(() -> true);
        assertEquals("已接通", ((TextView) call.findViewById(R.id.marked_words_tv)).getText().toString());
        call.findViewById(R.id.hangup_call_iv).performClick();
        // Advances the main looper's clock by 300 ms, so posted and delayed work runs before the
        // state label and finishing are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("挂断", ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString());
        assertTrue(call.isFinishing());
        // a second call the patient refuses
        menu(chat, "电话沟通");
        Activity refused = Driver.next(chat);
        // A disconnect carrying REJECTED is what leads to the refused label and the finished
        // screen checked below.
        EMClient.getInstance().callManager().notifyCallStateChanged(CallState.DISCONNECTED, CallError.REJECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("对方拒绝接听", ((TextView) refused.findViewById(R.id.tv_call_state)).getText().toString());
        assertTrue(refused.isFinishing());
    }
}
