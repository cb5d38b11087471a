package com.cybemex.junren;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.activity.ChatActivity;
import com.cybemex.junren.mvp.View.activity.DLoginActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.cybemex.junren.Driver.item;
import static com.cybemex.junren.Driver.pushes;
import static com.cybemex.junren.Driver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consultation tab, the automatic questionnaire, the notification in the background. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    /** The main screen a test showed, closed after it so its IM listener doesn't act in later tests. */
    private static ActivityController<MainActivity> shown;

    @After
    public void closeScreens() {
        shown.pause().stop().destroy();
    }

    /** A message from the patient with the given IM id arrives. */
    private static EMMessage message(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        return message;
    }

    private static void receive(EMMessage message) throws InterruptedException {
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
        // messages of one millisecond would tie in the newest-first order
        Thread.sleep(5);
    }

    /** Logs in and shows the main screen with an empty message store. */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Driver.login()).setup();
        shown = main;
        EMClient.getInstance().chatManager().getAllConversations().clear();
        return main;
    }


    private static String row(RecyclerView list, int i) {
        return Driver.texts(item(list, i));
    }

    /** The patient's card sent when a consultation is bought (sex 1 male, age in years). */
    private static EMMessage personInfo(String from, int memberId, String sex, String age, String askId) {
        EMMessage message = message(from, "type_person_infor");
        message.setAttribute("type", "type_person_infor");
        message.setAttribute("sex", sex);
        message.setAttribute("age", age);
        message.setAttribute("memberid", String.valueOf(memberId));
        message.setAttribute("openid", "oWxMember000" + memberId);
        message.setAttribute("askid", askId);
        return message;
    }

    /** The "type" of each message the doctor sent to the patient. */
    private static List<String> sentTypes(String hxid) {
        List<String> out = new ArrayList<>();
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(hxid, EMConversation.EMConversationType.Chat, true);
        for (EMMessage m : conversation.getAllMessages()) {
            if (m.direct() == EMMessage.Direct.SEND) {
                out.add(String.valueOf(m.ext().get("type")));
            }
        }
        return out;
    }

    @Test
    public void waitingConsultationsSortedWithBadgeAndOpenChat() throws Exception {
        MainActivity main = main().get();
        RecyclerView list = main.findViewById(R.id.conversation_list_recycler);
        TextView badge = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView()
                .findViewById(R.id.message_bubble_tv);
        receive(message("member3", "孩子还在咳"));
        receive(message("member2", "药吃完了"));
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // newest first, with the unread messages on the tab's badge
        assertTrue(row(list, 0).contains("王芳") && row(list, 0).contains("药吃完了"));
        assertTrue(row(list, 1).contains("陈小宝") && row(list, 1).contains("孩子还在咳"));
        assertEquals("2", badge.getText().toString());
        // the ask tag marks the open consultation (member1's)
        receive(message("member1", "医生您好，我失眠"));
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertTrue(row(list, 0).contains("李明") && row(list, 0).contains("医生您好，我失眠"));
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.ask_tag_iv).getVisibility());
        assertEquals(View.GONE, item(list, 1).findViewById(R.id.ask_tag_iv).getVisibility());
        // the chat screen tells the tab by broadcast after a reply
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("请继续服药", "member2"));
        main.sendBroadcast(new Intent("refresh_conversation_list_msg"));
        assertTrue(Driver.waitFor(() -> row(list, 0).contains("请继续服药")));
        assertTrue(row(list, 0).contains("王芳"));
        item(list, 1).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("member1", chat.getStringExtra("userId"));
        assertEquals("李明", chat.getStringExtra("chat_user_name"));
        assertEquals(Integer.valueOf(1), ((WzMember) chat.getSerializableExtra("wz_member_model")).getId());
    }

    @Test
    public void boughtConsultationGetsDefaultQuestionnaire() throws Exception {
        MainActivity main = main().get();
        // the setting is off: nothing is sent
        receive(personInfo("member1", 1, "1", "36", "3"));
        settle();
        assertEquals(0, sentTypes("member1").size());
        // on: the adult man gets the questionnaire marked for adult men (sort 1), then the photo reminder
        SharedPreferencesUtil.putInt("if_automatic_send_wzd", 1, main);
        receive(personInfo("member1", 1, "1", "36", "3"));
        assertTrue(Driver.waitFor(() -> sentTypes("member1").size() == 2));
        assertEquals("[type_fill_in_wzd, type_remind_upload_image]", sentTypes("member1").toString());
        EMMessage card = EMClient.getInstance().chatManager()
                .getConversation("member1", EMConversation.EMConversationType.Chat, false).getAllMessages().get(2);
        assertEquals(1, card.ext().get("problemid"));
        assertEquals("成人初诊问诊单", card.ext().get("name"));
        assertEquals("3", card.ext().get("askid"));
        assertTrue(Driver.waitFor(() -> pushes("6").size() == 1 && pushes("3").size() == 1));
        assertEquals("1", pushes("6").get(0).get("problemId").getAsString());
        assertEquals("oWxMember0001", pushes("3").get(0).get("openId").getAsString());
        // an adult woman: the doctor has no questionnaire marked for women (sort 2)
        receive(personInfo("member2", 2, "2", "29", "1"));
        settle();
        assertEquals(0, sentTypes("member2").size());
    }

    @Test
    public void twoBoughtConsultationsEachGetTheirOwnQuestionnaire() throws Exception {
        MainActivity main = main().get();
        SharedPreferencesUtil.putInt("if_automatic_send_wzd", 1, main);
        // two adult men buy before the doctor's questionnaires have come back
        receive(personInfo("member1", 1, "1", "36", "3"));
        receive(personInfo("member2", 2, "1", "40", "1"));
        assertTrue(Driver.waitFor(() -> pushes("6").size() == 2 && pushes("3").size() == 2));
        settle();
        assertEquals("[type_fill_in_wzd, type_remind_upload_image]", sentTypes("member1").toString());
        assertEquals("[type_fill_in_wzd, type_remind_upload_image]", sentTypes("member2").toString());
    }

    @Test
    public void messageInBackgroundNotifiesAndTapOpensConsultationTab() throws Exception {
        final List<Activity> logins = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof DLoginActivity) {
                    logins.add(a);
                }
            }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        RecyclerView list = main.findViewById(R.id.conversation_list_recycler);
        // in front: no notification; the message is listed once the patients are loaded
        receive(message("member1", "医生在吗"));
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // the finished login screen (Robolectric keeps it started; a device would have destroyed it) and
        // the main screen leave the front
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(logins.get(0));
        instrumentation.callActivityOnStop(logins.get(0));
        controller.pause().stop();
        assertTrue(SharedPreferencesUtil.getBoolean("app_is_back", false, main));
        receive(message("member1", "我有点头晕"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("李明", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("我有点头晕", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the tap brings the main screen back on the consultation tab
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        controller.restart().start().newIntent(tap).resume();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
