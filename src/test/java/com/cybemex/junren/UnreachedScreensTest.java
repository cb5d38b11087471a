/*
 * Robolectric tests for screens and fragments that the app's other screens never start. Each one
 * is launched straight from an intent carrying the extras its code reads, and checked against the
 * backend Driver runs. A test first calls Driver.backend() or Driver.login(), then starts the
 * screen and waits on its loading dialog or list adapter where data arrives asynchronously. It
 * then reads the shown texts, the next started activity, or the last row the backend stored in a
 * table. Some extras are real models fetched through the app's own Retrofit service, so those
 * tests need the backend answering; others stop it to see how a screen copes when requests fail.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.cybemex.junren.adapter2.ApiService;
import com.cybemex.junren.adapter2.RetrofitClient;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.activity.AboutEditionActivity;
import com.cybemex.junren.mvp.View.activity.BuyMedicineActivity;
import com.cybemex.junren.mvp.View.activity.ChatActivity;
import com.cybemex.junren.mvp.View.activity.ConditionSchemeActivity;
import com.cybemex.junren.mvp.View.activity.ContactActivity;
import com.cybemex.junren.mvp.View.activity.Diagnosis_MoenyActivity;
import com.cybemex.junren.mvp.View.activity.EditFastReplyActivity;
import com.cybemex.junren.mvp.View.activity.EditMedicineActivity;
import com.cybemex.junren.mvp.View.activity.EditPersonalDataActivity;
import com.cybemex.junren.mvp.View.activity.EvaluateListActivity;
import com.cybemex.junren.mvp.View.activity.ExpressActivity;
import com.cybemex.junren.mvp.View.activity.FastReplyActivity;
import com.cybemex.junren.mvp.View.activity.InvitationActivity;
import com.cybemex.junren.mvp.View.activity.MedicalTreatmentActivity;
import com.cybemex.junren.mvp.View.activity.PhotoRecipeActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionAndServiceActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionDetailsActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionNActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;
import com.cybemex.junren.mvp.View.activity.RegisterActivity;
import com.cybemex.junren.mvp.View.activity.SendNoticleActivity;
import com.cybemex.junren.mvp.View.activity.UpdateCaseActivity;
import com.cybemex.junren.mvp.View.activity.WaitForReplyActivity;
import com.cybemex.junren.mvp.View.fragment.ConsultationFragment;
import com.cybemex.junren.mvp.View.fragment.OnlineInquiryFragment;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import static com.cybemex.junren.Driver.item;
import static com.cybemex.junren.PrescriptionTest.popup;
import static com.cybemex.junren.Driver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app starts, each opened from its own intent with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects the texts of every view in the window, so a test can match a run of labels
     * separated by newlines, such as "王芳\n女\n29岁".
     */
    private static String shown(Activity a) {
        return Driver.texts(a.getWindow().getDecorView());
    }



    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen is checked once. The class check fails the test if a different screen was
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static JsonObject last(String table) {
        List<JsonObject> rows = Driver.current().rows(table);
        // The newest row is last in the list; an empty table makes get(-1) throw.
        return rows.get(rows.size() - 1);
    }

    private static ApiService api() {
        // A new ApiService on the app's interface Retrofit client, used to fetch real models to
        // pass as extras.
        return RetrofitClient.getInterfaceRetrofit().create(ApiService.class);
    }

    @Test
    public void registrationPageComesFromThisMachine() throws Exception {
        // The backend must be up, because the page is fetched from it below.
        Driver.backend();
        RegisterActivity register = Driver.start(RegisterActivity.class, new Intent());
        assertTrue(shown(register).contains("注册"));
        WebView web = register.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Driver.current().baseUrl() + "appInterface/rest/wzdoctor/doctorRegisterShow", url);
        // The page itself is read to check that it defines the function the register button calls.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("function completeRegister()"));
        }
        click(register.findViewById(R.id.register_button));
        // The button submits nothing itself; it asks the page to run completeRegister().
        assertEquals("javascript:completeRegister()", shadowOf(web).getLastEvaluatedJavascript());
        // the page answers through the interface named "test"
        ((RegisterActivity) shadowOf(web).getJavascriptInterface("test")).hello("请在APP中完成注册：张三 13800000009");
        // The activity serves as the page's JavaScript interface, and hello shows the page's text
        // as a toast.
        assertEquals("请在APP中完成注册：张三 13800000009", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitingPatientsWithMessagesOpenTheirChat() throws Exception {
        Driver.login();
        // Conversations left by earlier tests are cleared, so only the two messages below exist.
        EMClient.getInstance().chatManager().getAllConversations().clear();
        for (String from : new String[]{"member1", "member2"}) {
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(from);
            message.addBody(new EMTextMessageBody("医生您好"));
            // Each message arrives as if pushed, which creates one conversation per sender.
            EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
        }
        WaitForReplyActivity waiting = Driver.start(WaitForReplyActivity.class, new Intent());
        RecyclerView list = waiting.findViewById(R.id.patient_list_rv);
        // only 李明 waits for a reply (status 1); 王芳's conversation is not listed
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        View row = item(list, 0);
        assertTrue(Driver.texts(row).contains("李明"));
        row.performClick();
        // The row opens the chat with the sender's chat id and the patient model as extras.
        Intent chat = started(waiting, ChatActivity.class);
        assertEquals("member1", chat.getStringExtra("userId"));
        assertEquals("李明", ((WzMember) chat.getSerializableExtra("wz_member_model")).getName());
    }

    @Test
    public void buyMedicineRemindsPatientAndEmptiesOncePaid() throws Exception {
        Driver.login();
        BuyMedicineActivity buy = Driver.start(BuyMedicineActivity.class, new Intent());
        assertEquals("待购药", text(buy, R.id.title_name));
        RecyclerView list = buy.findViewById(R.id.by_drug_list);
        // The list fills once the backend answers, and one unpaid prescription, for 陈小宝, is
        // expected.
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        View row = item(list, 0);
        assertTrue(Driver.texts(row).contains("陈小宝"));
        // The reminder control inside the row sends a push through the backend rather than opening
        // the chat.
        row.findViewById(R.id.start_follow_up_ll).performClick();
        assertTrue(Driver.waitFor(() -> "已提醒患者 陈小宝 购药".equals(ShadowToast.getTextOfLatestToast())));
        // The backend's wxsend table records the push: type 10, recipe 2, and the patient's open
        // id and member id 3.
        JsonObject push = last("wxsend");
        assertEquals("10", push.get("type").getAsString());
        assertEquals("2", push.get("recipeId").getAsString());
        assertEquals("oWxMember0003", push.get("openId").getAsString());
        assertEquals("3", push.get("memberId").getAsString());
        row.performClick();
        // Tapping the row itself, not its reminder control, opens the chat with member3.
        assertEquals("member3", started(buy, ChatActivity.class).getStringExtra("userId"));

        // once the prescription is paid nobody is left to remind
        new URL(Driver.current().baseUrl() + "_admin/pay?recipeid=2").openStream().close();
        BuyMedicineActivity again = Driver.start(BuyMedicineActivity.class, new Intent());
        // A fresh screen loads the list again; once loading ends, the empty view shows and the
        // list is hidden.
        assertTrue(Driver.waitFor(() -> !again.loadingDialog.isShowing()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_data_rl).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.by_drug_list).getVisibility());
    }

    @Test
    public void fastReplyTabsAndAddOpensEditor() throws Exception {
        Driver.backend();
        FastReplyActivity fast = Driver.start(FastReplyActivity.class, new Intent());
        // The follow-up phrases tab is shown on start, and switching tabs changes the add button's
        // text.
        assertEquals("添加随访时说的话", text(fast, R.id.add_tv));
        click(fast.findViewById(R.id.common_reply_tv));
        assertEquals("添加快捷回复", text(fast, R.id.add_tv));
        // The title's right text switches to edit mode and reads 完成.
        click(fast.findViewById(R.id.title_right_text));
        assertEquals("完成", text(fast, R.id.title_right_text));
        click(fast.findViewById(R.id.add_fast_reply_ll));
        // started() both checks the editor's intent and removes it from the queue.
        started(fast, EditFastReplyActivity.class);
    }

    /** The herb editor as the prescription screen opens it (PA.2): the recipe, drug type and pharmacy. */
    private static EditMedicineActivity editor(String hospitalId, String hospitalName, int drugId, String drugName) {
        // One herb of 10 units makes up the whole recipe, so the editor starts with a single herb
        // line.
        WzRecipeDetailsModel herb = new WzRecipeDetailsModel();
        herb.setDrugsid(drugId);
        herb.setDrugsname(drugName);
        herb.setTotal(new BigDecimal(10));
        WzRecipeModel recipe = new WzRecipeModel();
        List<WzRecipeDetailsModel> details = new ArrayList<>();
        details.add(herb);
        recipe.setRecipeDetail(details);
        // hospital_id chooses the pharmacy whose prices and stock the editor shows; type_id "1"
        // goes with 中药饮片.
        Intent intent = new Intent().putExtra("wz_recipe_model", recipe).putExtra("type_id", "1").putExtra("hospital_id", hospitalId)
                .putExtra("drug_type_name", "中药饮片").putExtra("hospital_name", hospitalName);
        EditMedicineActivity editor = Driver.start(EditMedicineActivity.class, intent);
        // Prices come from the backend, so the editor is returned only once its loading dialog is
        // gone.
        assertTrue(Driver.waitFor(() -> !editor.loadingDialog.isShowing()));
        return editor;
    }

    /** Types the pinyin into the add row and picks the first herb found. */
    private static void addHerb(EditMedicineActivity editor, String pinyin) {
        EditText name = editor.findViewById(R.id.input_herb_name_et);
        name.requestFocus();
        name.setText(pinyin);
        // Waits for the search popup to list any herb; the first hit is then picked whatever its
        // name.
        assertTrue(Driver.waitFor(() -> ((RecyclerView) popup().findViewById(R.id.keyboard_search_view)).getChildCount() > 0));
        ((RecyclerView) popup().findViewById(R.id.keyboard_search_view)).getChildAt(0).performClick();
        // One looper pass lets the picked herb's line be added before callers read it.
        Driver.waitFor(() -> true);
    }

    @Test
    public void herbEditorPricesAddsAndReturnsRecipe() throws Exception {
        Driver.backend();
        EditMedicineActivity editor = editor("2", "君仁中药房", 1, "黄芪");
        assertEquals("中药饮片-君仁中药房", text(editor, R.id.title_tv));
        // 10 g of 黄芪 costing 1.20 here means 0.12 per gram at this pharmacy.
        assertEquals("中药饮片 共1味药材10.00克1.20元", text(editor, R.id.title_down_total_tv));
        addHerb(editor, "DG");
        // The starting herb is child 0, so the added 当归 is child 1.
        ViewGroup herbs = editor.findViewById(R.id.edit_medicine_view);
        ((EditText) herbs.getChildAt(1).findViewById(R.id.herb_quantity_et)).setText("5");
        click(editor.findViewById(R.id.ok_tv));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        WzRecipeModel recipe = (WzRecipeModel) shadowOf(editor).getResultIntent().getSerializableExtra("wz_recipe_model");
        assertEquals(2, recipe.getRecipeDetail().size());
        assertEquals("当归", recipe.getRecipeDetail().get(1).getDrugsname());
        // compareTo is used rather than equals, because BigDecimal equals also compares scale, so
        // 5 and 5.00 would differ.
        assertEquals(0, new BigDecimal(5).compareTo(recipe.getRecipeDetail().get(1).getTotal()));
        // 0.3 is 当归's unit price at this pharmacy, carried into the returned line.
        assertEquals(0, new BigDecimal("0.3").compareTo(recipe.getRecipeDetail().get(1).getPrice()));
    }

    @Test
    public void herbEditorRefusesZeroAmountAndMissingHerb() throws Exception {
        Driver.backend();
        // 康泰药房 has no 人参
        EditMedicineActivity editor = editor("3", "康泰药房", 6, "人参");
        ViewGroup herbs = editor.findViewById(R.id.edit_medicine_view);
        assertEquals("缺药", ((TextView) herbs.getChildAt(0).findViewById(R.id.explain_tv)).getText().toString());
        addHerb(editor, "DG");
        click(editor.findViewById(R.id.ok_tv));
        // The added herb has no amount yet, so OK is refused with a toast that names it.
        assertEquals("当归数量需大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) herbs.getChildAt(1).findViewById(R.id.herb_quantity_et)).setText("5");
        click(editor.findViewById(R.id.ok_tv));
        // With the amount set, the missing herb still blocks leaving; a dialog asks for it to be
        // chosen again.
        assertFalse(editor.isFinishing());
        assertTrue(Driver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("人参、缺药请重新选择"));
    }

    @Test
    public void herbEditorShowsRecipeWhenPricingFailsAndAsksBeforeLeavingAnEdit() throws Exception {
        // The backend is started and then stopped, so the editor's pricing request fails.
        Driver.backend().stop();
        EditMedicineActivity editor = editor("2", "君仁中药房", 1, "黄芪");
        ViewGroup herbs = editor.findViewById(R.id.edit_medicine_view);
        assertEquals("黄芪", ((TextView) herbs.getChildAt(0).findViewById(R.id.herb_name_tv)).getText().toString());
        // The recipe still shows from the intent, priced at 0.00 because no prices arrived.
        assertEquals("中药饮片 共1味药材10.00克0.00元", text(editor, R.id.title_down_total_tv));
        // Tapping the line and changing its amount marks the recipe as edited, so back asks for
        // confirmation instead of finishing.
        herbs.getChildAt(0).performClick();
        ((EditText) herbs.getChildAt(0).findViewById(R.id.herb_quantity_et)).setText("12");
        click(editor.findViewById(R.id.back_iv));
        assertFalse(editor.isFinishing());
        assertTrue(Driver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认退出吗"));
    }

    @Test
    public void photoRecipeShowsRecordLogisticsAndPrescribesAgain() throws Exception {
        Driver.login();
        // The three extras are real models from the backend, fetched synchronously with
        // toBlocking().first().
        Intent intent = new Intent()
                .putExtra("wz_recipe_model", api().queryRecipeInfoByRecipeId("2", "1", "1").toBlocking().first())
                .putExtra("wz_ask_situation_model", api().queryAskSituationByAskId("1").toBlocking().first())
                .putExtra("wz_member_model", api().queryMemberInfoByName("1", "王芳").toBlocking().first().get(0));
        PhotoRecipeActivity record = Driver.start(PhotoRecipeActivity.class, intent);
        String shown = shown(record);
        assertTrue(shown.contains("王芳\n女\n29岁"));
        assertTrue(shown.contains("气血不足"));
        assertTrue(shown.contains("共7剂，每日1剂，每剂分2次服用"));
        assertTrue(shown.contains("56.60"));
        click(record.findViewById(R.id.querywl));
        // The logistics query answers asynchronously, so the test waits until a screen has been
        // started.
        assertTrue(Driver.waitFor(() -> shadowOf(record).peekNextStartedActivity() != null));
        // The express screen receives the logistics data as a JSON string that carries the
        // tracking number.
        assertTrue(started(record, ExpressActivity.class).getStringExtra("Json").contains("SF1000000001"));
        // Prescribing again opens the prescription screen with the same patient and recipe.
        click(record.findViewById(R.id.title_right_text));
        Intent again = started(record, PrescriptionsActivity.class);
        assertEquals("王芳", ((WzMember) again.getSerializableExtra("mWzMember")).getName());
        assertEquals(Integer.valueOf(1), ((WzRecipeModel) again.getSerializableExtra("wz_recipe_model")).getId());
    }

    /**
     * Starts the notice screen for doctor 1 with the notice text and picture paths, which may be
     * null, and waits for its three patients to load.
     */
    private static SendNoticleActivity sendNotice(String notice, ArrayList<String> pictures) {
        WzDoctorNoticeModel model = new WzDoctorNoticeModel();
        model.setNotice(notice);
        model.setDoctorid(1);
        SendNoticleActivity send = Driver.start(SendNoticleActivity.class,
                new Intent().putExtra("wzDoctorNoticeModel", model).putStringArrayListExtra("piclist", pictures));
        RecyclerView list = send.findViewById(R.id.memberlist);
        assertTrue(Driver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        return send;
    }

    @Test
    public void noticeGoesOutOnlyWithAPatientTicked() throws Exception {
        Driver.login();
        SendNoticleActivity send = sendNotice("下周一停诊一天。", null);
        click(send.findViewById(R.id.send));
        // With no patient ticked, nothing is sent, and the notice table keeps the one row it had.
        assertEquals("请选择发送的人", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Driver.current().rows("notice").size());

        RecyclerView list = send.findViewById(R.id.memberlist);
        // Ticking the second patient's box is enough for the notice to go out and the screen to
        // finish.
        item(list, 1).findViewById(R.id.template_check).performClick();
        click(send.findViewById(R.id.send));
        assertTrue(Driver.waitFor(send::isFinishing));
        assertEquals("下周一停诊一天。", last("notice").get("notice").getAsString());

        // with a picture from the device the notice is uploaded with it
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.jpg");
        // An 8×8 JPEG written to the app cache is passed as the picture path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SendNoticleActivity withPicture = sendNotice("新到一批药材。", new ArrayList<>(Collections.singletonList(file.getPath())));
        // the select-all box sits beside the list (its rows have boxes of the same id)
        ViewGroup page = (ViewGroup) withPicture.findViewById(R.id.memberlist).getParent();
        // Only direct children of the list's parent are checked, which skips the rows' own boxes
        // with the same id.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.template_check) {
                ((CheckBox) page.getChildAt(i)).setChecked(true);
            }
        }
        click(withPicture.findViewById(R.id.send));
        assertTrue(Driver.waitFor(withPicture::isFinishing));
        assertEquals("新到一批药材。", last("notice").get("notice").getAsString());
        // With a picture, the stored notice carries a non-empty photo value.
        assertFalse(last("notice").get("photo").getAsString().isEmpty());
    }

    @Test
    public void prescriptionTabsOpenDetails() throws Exception {
        Driver.backend();
        PrescriptionNActivity tabs = Driver.start(PrescriptionNActivity.class, new Intent());
        ViewPager pager = tabs.findViewById(R.id.pager);
        // The tab titles carry counts: five prescriptions in all, none of them paid.
        assertEquals("全部(5)", pager.getAdapter().getPageTitle(0));
        assertEquals("已支付(0)", pager.getAdapter().getPageTitle(1));
        assertTrue(shown(tabs).contains("张三\n李四\n王五"));
        // instantiateItem returns the fragment the pager already holds for page 0, and its view
        // holds the list.
        RecyclerView all = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.prescription_list);
        item(all, 0).performClick();
        Activity details = Driver.next(tabs);
        assertTrue(details instanceof PrescriptionDetailsActivity);
        assertEquals("动态标题（处方数）", text(details, R.id.title_name));
    }

    @Test
    public void placeholderScreensShowTitleAndGoBack() throws Exception {
        Driver.backend();
        // Each pair is a screen class and a text its window must contain. The empty text for
        // InvitationActivity only checks that the screen starts and that its back button finishes
        // it.
        Object[][] screens = {
                {ContactActivity.class, "联系客服"}, {MedicalTreatmentActivity.class, "义诊设置"},
                {PrescriptionAndServiceActivity.class, "药方及服务设置"}, {UpdateCaseActivity.class, "编辑病例"},
                {EditPersonalDataActivity.class, "编辑\n保存"}, {EvaluateListActivity.class, "评价数\n张三\n李四\n王五"},
                {ConditionSchemeActivity.class, "重新开方"}, {EditFastReplyActivity.class, "编辑\n保存"},
                {PrescriptionDetailsActivity.class, "动态标题（处方数）"},
                {InvitationActivity.class, ""}};
        for (Object[] screen : screens) {
            // The cast is unchecked because the array holds the classes as Object.
            @SuppressWarnings("unchecked")
            Activity a = Driver.start((Class<Activity>) screen[0], new Intent());
            assertTrue(screen[0] + ": " + shown(a), shown(a).contains((String) screen[1]));
            // Each listed screen has an iv_back that finishes it.
            click(a.findViewById(R.id.iv_back));
            assertTrue(screen[0] + " back", a.isFinishing());
        }
        // an empty page
        Driver.start(AboutEditionActivity.class, new Intent());

        // 诊后服务设置 (no back handler): the switch shows or hides the settings below it
        Diagnosis_MoenyActivity service = Driver.start(Diagnosis_MoenyActivity.class, new Intent());
        assertTrue(shown(service).contains("诊后服务设置\n确认"));
        ((Switch) service.findViewById(R.id.switchs)).setChecked(true);
        ((Switch) service.findViewById(R.id.switchs)).setChecked(false);
        // The switch is set on and then off, so a change fires even if it started checked. Off
        // hides the settings below it, and on shows them again.
        assertEquals(View.GONE, service.findViewById(R.id.parent).getVisibility());
        ((Switch) service.findViewById(R.id.switchs)).setChecked(true);
        assertEquals(View.VISIBLE, service.findViewById(R.id.parent).getVisibility());

        // the consultation fragment's switch flips its picture
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsultationFragment consultation = new ConsultationFragment();
        // commitNow attaches the fragment at once, so its view exists for the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, consultation).commitNow();
        ImageView flip = consultation.getView().findViewById(R.id.switch2);
        click(flip);
        // The drawable is compared pixel by pixel with the decoded resource, because the two
        // bitmaps are different objects.
        assertTrue(((BitmapDrawable) flip.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(host.getResources(), R.drawable.wzd_rg_colse)));
        click(flip);
        assertTrue(((BitmapDrawable) flip.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(host.getResources(), R.drawable.wzd_rg_open)));
    }

    @Test
    public void onlineInquirySetsPriceAndSwitches() throws Exception {
        Driver.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnlineInquiryFragment inquiry = new OnlineInquiryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inquiry).commitNow();
        View view = inquiry.getView();
        TextView textPrice = view.findViewById(R.id.tw_price);
        // The current price is loaded from the backend, so the text is read only once it has been
        // filled.
        assertTrue(Driver.waitFor(() -> textPrice.getText().length() > 0));
        click(view.findViewById(R.id.select_tw));
        // The popup is captured right after it opens, so its closing can be checked after the
        // pick.
        final PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The fourth price in the list is 30; picking it updates the text and the backend's setup
        // row.
        item((RecyclerView) popup().findViewById(R.id.money_list), 3).performClick();
        assertEquals("30", textPrice.getText().toString());
        assertTrue(Driver.waitFor(() -> !window.isShowing()));
        assertEquals(30, last("setup").get("askprice").getAsInt());

        click(view.findViewById(R.id.switch_phone));
        // Switching on phone consultation sets ifphone to 1 on the doctor row. The update is
        // asynchronous, hence the wait.
        assertTrue(Driver.waitFor(() -> Driver.current().rows("doctor").get(0).get("ifphone").getAsInt() == 1));
    }
}
