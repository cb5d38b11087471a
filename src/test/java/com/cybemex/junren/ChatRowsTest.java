/*
 * Robolectric tests for the chat screen's custom message rows. Each test logs in, puts patient and
 * doctor messages into the IM client and opens the first conversation from the main screen's list.
 * It then checks each row's text and where a tap on the row leads. A card is a text message whose
 * type attribute, together with further key/value attributes, chooses the row's layout and fields.
 * Rows are built straight from the list adapter. A tap is followed by resolving the started intent
 * through the package manager and building that activity. Every controller built is gathered in
 * the shown list so that teardown can close it between tests.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cybemex.junren.mvp.View.activity.AdjustmentActivity;
import com.cybemex.junren.mvp.View.activity.ChatActivity;
import com.cybemex.junren.mvp.View.activity.InquiryQuestionDetailActivity;
import com.cybemex.junren.mvp.View.activity.InterrogationDetailActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.ShowBigImageActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L: each card of the chat shows its message, and a click opens what its row names. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowsTest {

    /** Screens a test showed, closed after it so their IM listeners don't act in later tests. */
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /**
     * Runs after each test and takes every screen through pause, stop and destroy in lifecycle
     * order; clearing the static list afterwards keeps screens from carrying into the next test.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : shown) {
            c.pause().stop().destroy();
        }
        shown.clear();
    }

    /** A card from patient member2 (王芳), or, with send, one the doctor sends her. */
    private static EMMessage card(boolean send, String type, String... ext) {
        EMMessage message;
        // A sent card is addressed to member2, while a received one is built by hand with member2
        // as sender; both carry the type as body text too.
        if (send) {
            message = EMMessage.createTxtSendMessage(type, "member2");
        } else {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom("member2");
            message.addBody(new EMTextMessageBody(type));
        }
        // The type attribute is what the row code reads to pick the card.
        message.setAttribute("type", type);
        // ext is read as key and value pairs, so ("askid", "1") sets askid to 1; an odd count
        // reads past the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ext.length; i += 2) {
            message.setAttribute(ext[i], ext[i + 1]);
        }
        return message;
    }

    /**
     * Has no type attribute, so it shows as an ordinary text bubble.
     */
    private static EMMessage plain(String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("member2");
        message.addBody(new EMTextMessageBody(text));
        return message;
    }

    /** Logs in; the patient's cards arrive, the doctor's are sent; the chat is opened from the consultation tab. */
    private static ChatActivity chatWith(EMMessage[] received, EMMessage... sent) {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, Driver.login()).setup();
        MainActivity main = mainController.get();
        // Drops conversations left by earlier tests so the first row of the conversation list is
        // this test's chat.
        EMClient.getInstance().chatManager().getAllConversations().clear();
        for (EMMessage m : sent) {
            EMClient.getInstance().chatManager().sendMessage(m);
        }
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(received));
        RecyclerView list = main.findViewById(R.id.conversation_list_recycler);
        // The list fills after the messages arrive, so the wait must come before clicking row 0.
        assertTrue(Driver.waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        // Robolectric only records started intents, so the recorded one is used to build the chat
        // screen here.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shown.add(chat);
        // Both controllers are kept so that closeScreens destroys the chat and the main screen.
        shown.add(mainController);
        return chat.get();
    }

    private static View row(Activity chat, int i) {
        ListView list = chat.findViewById(R.id.chat_message_list);
        // A null convertView makes the adapter inflate a fresh view, so each call reflects the
        // message's current state; the voice checks rely on this after a click.
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(Activity chat, int i) {
        return Driver.texts(row(chat, i)).trim();
    }

    /** Clicks the view and shows the screen its intent resolves to (by its action, as declared). */
    private static Activity open(Activity chat, View view, Class<?> expected) throws Exception {
        view.performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        // Resolution goes by the intent's action through the manifest, so the assertion checks the
        // declared target.
        ResolveInfo info = chat.getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // The screen is built with the same intent so that it receives the card's extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static boolean shows(Activity screen, String text) {
        // Polls because detail screens fill their text after loading.
        return Driver.waitFor(() -> Driver.texts(screen.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void patientCardsShowAndOpen() throws Exception {
        // Kept in a variable so that its attributes can be checked after playback.
        EMMessage voice = card(false, EaseConstant.TYPE_PERSON_AUDIO, "timelength", "12", "audiourl", "voice/1.amr");
        ChatActivity chat = chatWith(new EMMessage[]{
                card(false, EaseConstant.TYPE_PERSON_INFO, "name", "王芳", "sex", "2", "age", "29", "address", "广州市",
                        "height", "162", "weight", "52", "allergy", "青霉素", "illness", "", "readme", "经期腹痛三月",
                        "ask_type", "2", "askid", "1"),
                card(false, EaseConstant.TYPE_SUB_WZD, "name", "王芳", "sex", "2", "age", "29", "ageunit", "岁",
                        "wenzhentime", "2024-05-01 10:00", "askid", "1"),
                card(false, EaseConstant.TYPE_UPLOAD_IMAGE, "name", "王芳", "time", "2024-05-01 10:05",
                        "sheImg", "[\"tongue/1.jpg\"]", "mianImg", "face/1.jpg"),
                voice});
        // Besides the raw attribute values, the row must show combined text, such as one line
        // joining sex 2, age 29 and the address.
        String info = text(chat, 0);
        for (String s : new String[]{"王芳", "女 · 29岁 · 广州市", "162cm", "52kg", "青霉素", "无", "经期腹痛三月", "电话",
                "患者购买的是电话咨询服务"}) {
            assertTrue(info, info.contains(s));
        }
        // The details screen's address line differs from the card's, so the text shows its own
        // loaded data rather than the card's attributes.
        assertTrue(shows(open(chat, row(chat, 0), InterrogationDetailActivity.class), "女 · 29岁 · 广东省"));
        assertEquals("2024-05-01 10:00\n王芳  ( 女 29岁 )\n王芳的问诊单", text(chat, 1));
        assertTrue(shows(open(chat, row(chat, 1), InterrogationDetailActivity.class), "经期腹痛三月"));
        View photos = row(chat, 2);
        assertEquals("王芳的舌照面照\n2024-05-01 10:05", Driver.texts(photos).trim());
        // The tongue photo path is the first entry of the sheImg JSON array, while the face photo
        // path is the plain mianImg string.
        assertEquals("tongue/1.jpg", open(chat, photos.findViewById(R.id.tongue_iv), ShowBigImageActivity.class)
                .getIntent().getStringExtra("image_url"));
        assertEquals("face/1.jpg", open(chat, photos.findViewById(R.id.face_iv), ShowBigImageActivity.class)
                .getIntent().getStringExtra("image_url"));
        // voice: length, unread mark; a click plays it and marks it read, a second click stops it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(EaseConstant.LOAD_VOICE_URL + "voice/1.amr"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        View audio = row(chat, 3);
        ImageView icon = audio.findViewById(R.id.iv_voice);
        assertEquals("12\"", Driver.texts(audio).trim());
        assertEquals(View.VISIBLE, audio.findViewById(R.id.iv_unread_voice).getVisibility());
        audio.performClick();
        Driver.waitFor(() -> true);
        assertTrue(icon.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) icon.getDrawable()).isRunning());
        // Playback writes isread as 1 on the message itself, and the rebuilt row reads that to
        // hide the unread mark.
        assertEquals("1", voice.ext().get("isread"));
        // Rebuilt from the adapter, because the earlier view was made before the flag changed.
        assertEquals(View.GONE, row(chat, 3).findViewById(R.id.iv_unread_voice).getVisibility());
        audio.performClick();
        // The second click stops playback, and the icon is no longer an animation.
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);
    }

    /** A card with a blank sex, and a photo card with a blank tongue photo, still show. */
    @Test
    public void patientCardsWithBlankFieldsShow() throws Exception {
        ChatActivity chat = chatWith(new EMMessage[]{
                card(false, EaseConstant.TYPE_PERSON_INFO, "name", "王芳", "sex", "", "age", "29", "address", "广州市",
                        "height", "162", "weight", "52", "allergy", "青霉素", "illness", "", "readme", "经期腹痛三月",
                        "ask_type", "2", "askid", "1"),
                card(false, EaseConstant.TYPE_UPLOAD_IMAGE, "name", "王芳", "time", "2024-05-01 10:05",
                        "sheImg", "", "mianImg", "face/1.jpg")});
        String info = text(chat, 0);
        // A blank sex is shown as 男, and the row still renders the rest of the line.
        assertTrue(info, info.contains("男 · 29岁 · 广州市"));
        // With the tongue photo blank, the row still shows both text lines.
        assertEquals("王芳的舌照面照\n2024-05-01 10:05", text(chat, 1));
    }

    @Test
    public void doctorCardsShowAndOpen() throws Exception {
        // The one plain received message makes the conversation appear in the list; the doctor's
        // cards fill rows 0 to 7 in the order they were sent.
        ChatActivity chat = chatWith(new EMMessage[]{plain("您好")},
                card(true, EaseConstant.TYPE_FILL_IN_WZD, "name", "成人初诊问诊单", "problemid", "1", "askid", "1"),
                card(true, EaseConstant.TYPE_MAKE_PRESCRIPTION, "name", "王芳", "sex", "女", "age", "29",
                        "diagnosis", "气血不足", "memberid", "2", "doctorid", "1", "askid", "1",
                        "currenttime", "2024年05月01日 10:30", "prescriptionid", "1", "hospitalphone", "020-80000002"),
                card(true, EaseConstant.TYPE_EDUCATION_ARTICLE, "title", "春季养肝", "articleid", "2"),
                card(true, EaseConstant.TYPE_FINISH_CONVERSATION),
                card(true, EaseConstant.TYPE_INVITATION_EVALUATE),
                card(true, EaseConstant.TYPE_REMIND_BUG_MEDICINE),
                card(true, EaseConstant.TYPE_REMIND_UPLOAD_IMAGE),
                card(true, EaseConstant.TYPE_VISIT_INFO));
        assertEquals("成人初诊问诊单", text(chat, 0));
        assertTrue(shows(open(chat, row(chat, 0), InquiryQuestionDetailActivity.class), "初诊请填写"));
        // The header joins name, sex and age exactly as given, with no unit added, and the footer
        // sentence ends with the hospitalphone attribute.
        assertEquals("2024年05月01日 10:30\n王芳  ( 女 29 )\n气血不足\n"
                + "点击气泡查看调理方案，建议根据调理方案按时吃药购药，如对药材质量、煎药方法、购药方法有疑问，请联系客服020-80000002",
                text(chat, 1));
        Activity adjustment = open(chat, row(chat, 1), AdjustmentActivity.class);
        // The card reaches the next screen as a serialized model, whose prescription id must match
        // the card's attribute.
        assertEquals("1", ((ChatPrescriptionSendModel) adjustment.getIntent().getSerializableExtra("prescription_model")).prescriptionid);
        assertTrue(shows(adjustment, "气血不足"));
        assertEquals("春季养肝", text(chat, 2));
        // Cards that carry only a type show fixed text.
        assertEquals("系统提示：您已结束对话", text(chat, 3));
        assertEquals("系统提示：您已邀请患者进行评价", text(chat, 4));
        assertEquals("已提醒患者购药", text(chat, 5));
        assertEquals("系统提示：您已提醒患者上传舌照面照", text(chat, 6));
        assertEquals("坐诊信息", text(chat, 7));
    }
}
