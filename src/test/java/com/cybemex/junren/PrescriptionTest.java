/*
 * Drives the prescription form end to end under Robolectric. Helpers open the form from the
 * patient list or without a patient, add herbs through the herb editor, and pick from popups and
 * dialogs. Each test then checks the screen texts against the rows the backend stored. Driver
 * supplies the login, the hand-off from one started activity to the next, the looper waits and the
 * backend tables. Popups are always read through popup(), which lays them out so their lists have
 * rows, and hold swaps the shared Retrofit so later screens get answers in a chosen order.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybemex.junren.adapter2.RetrofitClient;
import com.cybemex.junren.mvp.View.activity.AdjustmentActivity;
import com.cybemex.junren.mvp.View.activity.ChatActivity;
import com.cybemex.junren.mvp.View.activity.DrugPriceDetailedActivity;
import com.cybemex.junren.mvp.View.activity.EditMedicineNewActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.PatientActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prescription screen, its price breakdown and the prescription card in chat. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {

    /**
     * Reads a view's current text as a String; it serves EditTexts too, since they extend
     * TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text fires the field's text watchers, which the pill test relies on when the
     * screen corrects a typed value at once.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps a view of the screen; ButterKnife's debounce needs the looper idled between taps. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A condition that is already true leaves waitFor only the looper to run; its result is
        // ignored.
        Driver.waitFor(() -> true);
    }

    /** The content of the popup shown last, laid out so its lists have rows. */
    static View popup() {
        // The application's latest popup window; if none has been shown yet, getLatestPopupWindow
        // gives null and this call throws.
        return laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** The view measured and laid out on a phone-sized area, so its lists have rows. */
    static View laidOut(View content) {
        // EXACTLY specs fix the size at 1080 by 1920 whatever the view asks for; a RecyclerView
        // creates its child views only during layout, so without this getChildAt returns null.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return content;
    }

    /**
     * The row is an index among laid-out children, so it matches the adapter position only while
     * the list shows its first item at the top.
     */
    static void clickRow(View popup, int list, int row) {
        ((RecyclerView) popup.findViewById(list)).getChildAt(row).performClick();
    }

    static void dialogButton(int id) {
        // Acts on the dialog shown most recently, so it has to follow the tap that opened that
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Driver.waitFor(() -> true);
    }

    static JsonObject last(String table) {
        // The newest row of a backend table, or null when the table is empty; the wait for wxsend
        // polls on that null.
        List<JsonObject> rows = Driver.current().rows(table);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** Waits until the screen has the drug types and the pharmacy's discount. */
    static <T extends PrescriptionsActivity> T loaded(T pa) {
        // The type label joins drug type and pharmacy with a dash, as in 中药饮片-君仁中药房, once the
        // types have loaded; the discount is either filled in or hidden.
        assertTrue(Driver.waitFor(() -> text(pa, R.id.type).contains("-")
                && (!text(pa, R.id.zk).isEmpty() || pa.findViewById(R.id.zk).getVisibility() == View.GONE)));
        return pa;
    }

    /** Opens the prescription from the given row of the patient list (after Driver.login()). */
    static PrescriptionsActivity openForPatient(int row) throws Exception {
        // Needs Driver.login() first, unlike openWithoutPatient, which logs in by itself.
        PatientActivity patients = Driver.start(PatientActivity.class, new Intent());
        RecyclerView list = patients.findViewById(R.id.patient_list_recycler);
        // The list fills asynchronously, so the row is tapped only once it exists; the wait's
        // result isn't asserted, and a missing row fails at getChildAt.
        Driver.waitFor(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        // Driver.next hands over the activity the tap started, and loaded waits for its types and
        // discount.
        return loaded((PrescriptionsActivity) Driver.next(patients));
    }

    /** "直接开方" on the patient list: a prescription without a patient. */
    static PrescriptionsActivity openWithoutPatient() throws Exception {
        Driver.login();
        PatientActivity patients = Driver.start(PatientActivity.class, new Intent());
        click(patients, R.id.title_right_text);
        return loaded((PrescriptionsActivity) Driver.next(patients));
    }

    /** Adds herbs in the herb editor by pinyin ("HQ", "10", ...) and hands its result back. */
    static void addHerbs(PrescriptionsActivity pa, String... herbs) throws Exception {
        click(pa, R.id.edit_herb_ll);
        // The intent is peeked before Driver.next so that it can be handed back later with
        // receiveResult.
        Intent started = shadowOf(pa).peekNextStartedActivity();
        EditMedicineNewActivity editor = (EditMedicineNewActivity) Driver.next(pa);
        // Child count less one, taken before anything is added; the herb of pair k then sits at
        // index rows + k, e.g. the second pair (i = 2) at rows + 1.
        int rows = ((ViewGroup) editor.findViewById(R.id.edit_medicine_view)).getChildCount() - 1;
        // Arguments come as pinyin and grams in pairs, so i steps by two; an odd count fails at
        // herbs[i + 1].
        for (int i = 0; i < herbs.length; i += 2) {
            EditText name = editor.findViewById(R.id.input_herb_name_et);
            name.requestFocus();
            name.setText(herbs[i]);
            // Waits until the popup's search list is visible and holds at least one match.
            assertTrue(Driver.waitFor(() -> {
                RecyclerView found = popup().findViewById(R.id.keyboard_search_view);
                return found.getVisibility() == View.VISIBLE && found.getChildCount() > 0;
            }));
            // Always takes the first match of the search.
            clickRow(popup(), R.id.keyboard_search_view, 0);
            Driver.waitFor(() -> true);
            ViewGroup list = editor.findViewById(R.id.edit_medicine_view);
            ((EditText) list.getChildAt(rows + i / 2).findViewById(R.id.herb_quantity_new_et)).setText(herbs[i + 1]);
        }
        // ok_tv finishes the editor with a result. Robolectric doesn't deliver it to pa by itself,
        // so it is passed on by hand below.
        editor.findViewById(R.id.ok_tv).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(pa).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Returns once the form's loading dialog has closed, so the prices for the new herbs are
        // on screen.
        Driver.waitFor(() -> !pa.loadingDialog.isShowing());
    }

    /** Holds back the backend's answers to the given paths, for screens started from now on, until the result completes. */
    static CompletableFuture<Void> hold(String... paths) {
        // Each call wraps whatever Retrofit is current, so holds made in one test stack their
        // interceptors; a future that has completed lets its requests straight through.
        CompletableFuture<Void> release = new CompletableFuture<>();
        Retrofit retrofit = RetrofitClient.getInterfaceRetrofit();
        RetrofitClient.interfaceRetrofit = retrofit.newBuilder().client(((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    for (String path : paths) {
                        // Matching is by suffix of the encoded path, so /queryRecipeInfo matches
                        // whatever prefix the base URL adds.
                        if (chain.request().url().encodedPath().endsWith(path)) {
                            // The interceptor runs on OkHttp's call thread, so join blocks only
                            // that request; completeOnTimeout completes the future itself after 30
                            // seconds, so a hold that is never released still ends.
                            release.completeOnTimeout(null, 30, TimeUnit.SECONDS).join();
                        }
                    }
                    return chain.proceed(chain.request());
                }).build()).build();
        return release;
    }

    /** Doses of the per-dose types (WYY, KLJ, NFZY) and the diagnosis. */
    static void doses(PrescriptionsActivity pa, String total, String perDay, String times, String diagnosis) {
        // Typed in order; an empty string leaves a field blank, as the draft test does for per day
        // and times.
        type(pa, R.id.snum, total);
        type(pa, R.id.day_num, perDay);
        type(pa, R.id.fw_num, times);
        type(pa, R.id.result, diagnosis);
    }

    @Test
    public void prescribeForPatientSendsCardToChat() throws Exception {
        // Patient row 0 is 李明: the form opens with his name and age, the default type at 君仁中药房 and
        // its 90% discount.
        Driver.login();
        PrescriptionsActivity pa = openForPatient(0);
        assertEquals("李明", text(pa, R.id.name));
        assertEquals("(李明)", text(pa, R.id.call_name));
        assertEquals("36", text(pa, R.id.select_age));
        assertEquals("中药饮片-君仁中药房", text(pa, R.id.type));
        assertEquals("(医馆折扣90.0%)", text(pa, R.id.zk));
        // Two herbs at 君仁中药房 come to 2.7000, shown with four decimals.
        addHerbs(pa, "HQ", "10", "DG", "5");
        assertEquals("2.7000", text(pa, R.id.money));
        // another pharmacy: prices again from the backend, its discount (none) and service ratio
        click(pa, R.id.go_select);
        // The left list picks the drug type and the right list the pharmacy; rows 0 then 1 give
        // 中药饮片 at 康泰药房.
        clickRow(popup(), R.id.pop_left, 0);
        clickRow(popup(), R.id.pop_right, 1);
        // Waiting on both the new money and the emptied zszka shows that the prices and the
        // discount both came back for the new pharmacy.
        assertTrue(Driver.waitFor(() -> text(pa, R.id.money).equals("3.1000") && text(pa, R.id.zszka).isEmpty()));
        assertEquals("中药饮片-康泰药房", text(pa, R.id.type));
        doses(pa, "7", "1", "2", "心脾两虚");
        click(pa, R.id.use_taboo);
        // Taboo rows 0 and 5 are joined in tap order and end with a Chinese full stop.
        clickRow(popup(), R.id.taboo_list, 0);
        clickRow(popup(), R.id.taboo_list, 5);
        popup().findViewById(R.id.ok_taboo).performClick();
        assertEquals("备孕禁用，辛辣。", text(pa, R.id.tabootxt));
        click(pa, R.id.use_time);
        clickRow(popup(), R.id.usetime_list, 2);
        popup().findViewById(R.id.ok_taboo).performClick();
        assertEquals("饭后15-30分钟服用。", text(pa, R.id.d_details));
        click(pa, R.id.select_sex);
        // The same money_list popup serves the sex picker (row 0) and, after it loads, the
        // selectzj picker (row 2).
        clickRow(popup(), R.id.money_list, 0);
        click(pa, R.id.selectzj);
        // selectzj loads its options from the backend first, so a row can be tapped only after the
        // loading dialog closes.
        assertTrue(Driver.waitFor(() -> !pa.loadingDialog.isShowing()));
        clickRow(popup(), R.id.money_list, 2);
        click(pa, R.id.open);
        assertEquals("隐藏明细", text(pa, R.id.open));
        assertEquals(View.VISIBLE, pa.findViewById(R.id.isvisible).getVisibility());
        // The breakdown is 21.70 for drugs, 1.08 for service and 42.78 in total; 42.78 − 21.70 −
        // 1.08 = 20.00, the registermoney stored below.
        assertEquals("21.70", text(pa, R.id.js_xtotalmoney));
        assertEquals("1.08", text(pa, R.id.js_zlfw));
        assertEquals("42.78", text(pa, R.id.js_totalmoney));

        click(pa, R.id.submit);
        assertTrue(Driver.waitFor(pa::isFinishing));
        // The stored recipe carries patient 1, 7 doses, the taboo and both herbs.
        JsonObject recipe = last("recipe");
        assertEquals(1, recipe.get("memberid").getAsInt());
        assertEquals(3, recipe.get("hospitalid").getAsInt());
        assertEquals(7, recipe.get("sumagent").getAsInt());
        assertEquals(20.0, recipe.get("registermoney").getAsDouble(), 0);
        assertEquals(21.70, recipe.get("drugmoney").getAsDouble(), 0);
        assertEquals("备孕禁用，辛辣。", recipe.get("taboo").getAsString());
        assertEquals(2, recipe.getAsJsonArray("recipeDetail").size());
        // Submitting for a patient opens the chat; a wxsend row then carries the recipe id, and
        // member1's last message is a card with that id and the diagnosis.
        ChatActivity chat = (ChatActivity) Driver.next(pa);
        assertTrue(Driver.waitFor(() -> last("wxsend") != null));
        assertEquals(recipe.get("id").getAsString(), last("wxsend").get("recipeId").getAsString());
        EMMessage card = EMClient.getInstance().chatManager().getAllConversations().get("member1").getLastMessage();
        assertEquals(recipe.get("id").getAsString(), card.ext().get("prescriptionid"));
        assertEquals("心脾两虚", card.ext().get("diagnosis"));
    }

    @Test
    public void submitChecksTheFormInOrder() throws Exception {
        PrescriptionsActivity pa = openWithoutPatient();
        // Each row holds the expected toast, the id name of the field to fill and its value; null
        // marks a step handled otherwise (sex, through its picker) or not at all (the last).
        String[][] steps = {{"请填写患者", "name", "赵六"}, {"请填写年龄", "select_age", "40"}, {"请填写性别", null, null},
                {"请填写诊断结果", "result", "风寒"}, {"请输入总剂数", "snum", "3"}, {"请输入每日剂数", "day_num", "1"},
                {"请输入每剂次数", "fw_num", "2"}, {"药材价格为0", null, null}};
        // Each tap of submit meets the first failing check; filling that field lets the next tap
        // get one check further.
        for (String[] step : steps) {
            click(pa, R.id.submit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if (step[1] != null) {
                // The field is looked up by resource name, e.g. "snum" resolves to R.id.snum.
                type(pa, pa.getResources().getIdentifier(step[1], "id", pa.getPackageName()), step[2]);
            } else if (step[0].equals("请填写性别")) {
                click(pa, R.id.select_sex);
                clickRow(popup(), R.id.money_list, 1);
            }
        }
        // 白术 is stocked by 君仁中药房 only: at 康泰药房 it is marked missing and blocks the submit
        addHerbs(pa, "HQ", "10", "BZ", "10");
        click(pa, R.id.go_select);
        clickRow(popup(), R.id.pop_left, 0);
        clickRow(popup(), R.id.pop_right, 1);
        // Switching pharmacy prices the herbs again; the wait ends once the label shows 康泰药房 and
        // loading has finished.
        assertTrue(Driver.waitFor(() -> text(pa, R.id.type).endsWith("康泰药房") && !pa.loadingDialog.isShowing()));
        RecyclerView herbs = pa.findViewById(R.id.drugslist);
        // The list is laid out first so that the second herb's row exists to read.
        assertTrue(Driver.texts(((RecyclerView) laidOut(herbs)).getChildAt(1)).contains("缺药"));
        click(pa, R.id.submit);
        assertEquals("存在缺药，请重新选择", ShadowToast.getTextOfLatestToast());
        // Two recipe rows, the count the no-patient test has before its submit, show that none of
        // the refused submits stored a recipe.
        assertEquals(2, Driver.current().rows("recipe").size());
    }

    @Test
    public void pillsTakeTheirOwnDosesAndProcessingFee() throws Exception {
        Driver.login();
        PrescriptionsActivity pa = openForPatient(0);
        // Type row 2 with pharmacy row 0 gives 丸剂 at 君仁中药房, which shows the pill dose fields and
        // hides the per-dose ones.
        click(pa, R.id.go_select);
        clickRow(popup(), R.id.pop_left, 2);
        clickRow(popup(), R.id.pop_right, 0);
        assertEquals("丸剂-君仁中药房", text(pa, R.id.type));
        assertEquals(View.VISIBLE, pa.findViewById(R.id.dmw).getVisibility());
        assertEquals(View.GONE, pa.findViewById(R.id.dj_lin).getVisibility());
        addHerbs(pa, "LWDHW", "12");
        // the clinic's processing fee for 12 g of pills is its minimum
        assertTrue(Driver.waitFor(() -> text(pa, R.id.jfg_price).equals("10.00")));
        // a dose count of 0 becomes 1 instead of dividing by it
        type(pa, R.id.dmw_snum, "0");
        // The screen corrects typed values at once: 0 becomes 1, and 4 becomes 3 along with the
        // 3,6,9 toast.
        assertEquals("1", text(pa, R.id.dmw_snum));
        type(pa, R.id.dmw_snum, "2");
        type(pa, R.id.day_sy, "4");
        assertEquals("只能输入3,6,9", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(pa, R.id.day_sy));
        type(pa, R.id.day_sy, "6");
        // With 6 per day, 3 per time is refused with a toast and the field falls back to 2.
        type(pa, R.id.dmw_ed, "3");
        assertEquals("不能超过每日丸数", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(pa, R.id.dmw_ed));
        type(pa, R.id.result, "肾虚");
        click(pa, R.id.submit);
        assertTrue(Driver.waitFor(pa::isFinishing));
        JsonObject recipe = last("recipe");
        // Stored: type 3 for pills, with dmw_snum, day_sy and dmw_ed giving sumagent 2, dayagent 6
        // and numagent 2.
        assertEquals(3, recipe.get("drugstypeid").getAsInt());
        assertEquals(2, recipe.get("sumagent").getAsInt());
        assertEquals(6, recipe.get("dayagent").getAsInt());
        assertEquals(2, recipe.get("numagent").getAsInt());
    }

    @Test
    public void prescribeWithoutPatientSharesQrByWeChat() throws Exception {
        PrescriptionsActivity pa = openWithoutPatient();
        // Without a patient, the submit button shares by WeChat instead of opening a chat.
        assertEquals("微信发送给患者", text(pa, R.id.submit));
        type(pa, R.id.name, "赵六");
        type(pa, R.id.select_age, "40");
        click(pa, R.id.select_sex);
        clickRow(popup(), R.id.money_list, 1);
        addHerbs(pa, "GC", "6");
        doses(pa, "5", "1", "2", "风寒");
        click(pa, R.id.submit);
        // A third recipe row means the submit stored one; memberid 0 marks the lack of a patient,
        // and the typed name is kept as memberName.
        assertTrue(Driver.waitFor(() -> Driver.current().rows("recipe").size() == 3 && !pa.loadingDialog.isShowing()));
        JsonObject recipe = last("recipe");
        assertEquals(0, recipe.get("memberid").getAsInt());
        assertEquals(3, recipe.get("sort").getAsInt());
        assertEquals("赵六", recipe.get("memberName").getAsString());
        // WeChat is not installed here: the share listener only logs the failure, the screen stays
        assertTrue(ShadowLog.getLogsForTag("klm").get(0).msg.endsWith("未安装微信"));
        // A second tap shares again: one more log line, no new recipe, and the screen stays open.
        click(pa, R.id.submit);
        assertEquals(2, ShadowLog.getLogsForTag("klm").size());
        assertEquals(3, Driver.current().rows("recipe").size());
        assertFalse(pa.isFinishing());
    }

    @Test
    public void leavingSavesOrDropsTheDraft() throws Exception {
        Driver.login();
        PrescriptionsActivity pa = openForPatient(0);
        addHerbs(pa, "HQ", "12");
        // half filled: the total doses only, per day and times left blank
        doses(pa, "5", "", "", "失眠");
        // The back icon asks whether to save; positive_tv stores the half-filled form as a draft
        // for patient 1.
        click(pa, R.id.iv_back);
        dialogButton(R.id.positive_tv);
        assertTrue(Driver.waitFor(pa::isFinishing));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, last("draft").get("memberid").getAsInt());

        // opening the same patient again restores the draft; leaving without saving deletes it
        PrescriptionsActivity again = openForPatient(0);
        // The restore loads the saved herbs first, so the test waits for their money (12 of HQ,
        // 1.4400).
        assertTrue(Driver.waitFor(() -> text(again, R.id.money).equals("1.4400")));
        assertEquals("失眠", text(again, R.id.result));
        assertEquals("5", text(again, R.id.snum));
        // The back key with a null event also asks; negative_tv leaves without saving and deletes
        // the draft.
        again.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        dialogButton(R.id.negative_tv);
        assertTrue(Driver.waitFor(again::isFinishing));
        assertTrue(Driver.current().rows("draft").isEmpty());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void saveAsTemplateChecksTheName() throws Exception {
        Driver.login();
        // the patient's last prescription (配方颗粒) is let through only once the drug types have shown
        CompletableFuture<Void> typesShown = hold("/queryRecipeInfo");
        PrescriptionsActivity pa = openForPatient(2);
        assertEquals("中药饮片-君仁中药房", text(pa, R.id.type));
        // Releasing the held request lets the last prescription replace the default type and
        // prices.
        typesShown.complete(null);
        assertTrue(Driver.waitFor(() -> text(pa, R.id.type).equals("配方颗粒-君仁中药房") && text(pa, R.id.money).equals("4.5000")));
        click(pa, R.id.savemode);
        // The dialog is kept so its name field can be filled after the empty name is refused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialogButton(R.id.positive_tv);
        assertEquals("请输入模板名", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.content_tv)).setText("归芪方");
        dialogButton(R.id.positive_tv);
        assertTrue(Driver.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject mode = last("mode");
        assertEquals("归芪方", mode.get("name").getAsString());
        // The template keeps both herbs of the loaded prescription.
        assertEquals(2, mode.getAsJsonArray("recipemodeDrugs").size());
        assertEquals(2, mode.get("dhid").getAsInt());
        // the same name again is refused
        click(pa, R.id.savemode);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).setText("归芪方");
        dialogButton(R.id.positive_tv);
        assertTrue(Driver.waitFor(() -> "模板名重复，请修改".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, Driver.current().rows("mode").size());
    }

    @Test
    public void priceBreakdownListsHerbs() throws Exception {
        Driver.login();
        PrescriptionsActivity pa = openForPatient(0);
        addHerbs(pa, "HQ", "10", "DG", "5");
        click(pa, R.id.price_details);
        // Driver.next hands over the screen the tap started.
        Activity prices = Driver.next(pa);
        assertTrue(prices instanceof DrugPriceDetailedActivity);
        // the count and the sum below the list (the rows have views with the same ids)
        RecyclerView list = prices.findViewById(R.id.drug_price_list);
        ViewGroup screen = (ViewGroup) list.getParent();
        // The siblings are found by position: the count comes right after the list and the sum
        // second; 2.70 is the form's 2.7000 with two decimals.
        assertEquals("2", ((TextView) screen.getChildAt(screen.indexOfChild(list) + 1)).getText().toString());
        assertEquals("2.70", ((TextView) screen.getChildAt(screen.indexOfChild(list) + 2)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void cardFromChatShowsDetailsAndPrescribesAgain() throws Exception {
        MainActivity main = Driver.start(MainActivity.class, Driver.login());
        // Conversations are cleared so member2's new one becomes row 0.
        EMClient.getInstance().chatManager().getAllConversations().clear();
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setFrom("member2");
        hello.addBody(new EMTextMessageBody("医生您好"));
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(hello));
        RecyclerView conversations = main.findViewById(R.id.conversation_list_recycler);
        assertTrue(Driver.waitFor(() -> conversations.getChildCount() > 0));
        conversations.getChildAt(0).performClick();
        ActivityController<ChatActivity> chatScreen =
                Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ChatActivity chat = chatScreen.get();
        ViewGroup menu = chat.findViewById(R.id.chat_menu_container);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // The menu button is found by its label 开处方, not by its position.
            if ("开处方".equals(((Button) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        // from the chat: the form starts from the patient's last prescription; the card comes back as result 2018
        Intent toForm = shadowOf(chat).peekNextStartedActivity();
        PrescriptionsActivity pa = loaded((PrescriptionsActivity) Driver.next(chat));
        // The chat is stopped while the form is in front, then restarted once the result has been
        // delivered.
        chatScreen.pause().stop();
        assertTrue(Driver.waitFor(() -> text(pa, R.id.money).equals("5.2000")));
        type(pa, R.id.result, "气虚");
        click(pa, R.id.submit);
        assertTrue(Driver.waitFor(pa::isFinishing));
        // Result code 2018 carries the card back; it is delivered by hand with the intent peeked
        // earlier.
        assertEquals(2018, shadowOf(pa).getResultCode());
        shadowOf(chat).receiveResult(toForm, shadowOf(pa).getResultCode(), shadowOf(pa).getResultIntent());
        chatScreen.restart().resume();
        ListView messages = chat.findViewById(R.id.chat_message_list);
        int rows = messages.getAdapter().getCount();
        // The card is built straight from the adapter at the last position.
        View card = messages.getAdapter().getView(rows - 1, null, messages);
        assertTrue(Driver.texts(card).contains("气虚"));

        card.performClick();
        // Tapping the card starts the details screen; its target is checked by resolving the
        // intent.
        Intent toDetails = shadowOf(chat).getNextStartedActivity();
        assertEquals(AdjustmentActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(toDetails, 0).activityInfo.name);
        AdjustmentActivity details = Robolectric.buildActivity(AdjustmentActivity.class, toDetails).setup().get();
        assertTrue(Driver.waitFor(() -> !details.loadingDialog.isShowing()));
        assertEquals("中药饮片", text(details, R.id.type));
        assertEquals("君仁中药房", text(details, R.id.hospital));
        assertEquals("32.76", text(details, R.id.drugmoey));
        JsonObject sent = last("recipe");
        assertEquals(sent.get("servicemoney").getAsString(), text(details, R.id.zlfw_money));
        // The total is the drug money plus 10 plus the stored service money, e.g. 32.76 + 10 +
        // servicemoney, formatted with two decimals after ￥.
        assertEquals(String.format("￥%.2f", 32.76 + 10 + sent.get("servicemoney").getAsDouble()), text(details, R.id.total_money));
        assertEquals("气虚", text(details, R.id.result));

        // "再次开方": the same prescription again. It asks for the prescription and the drug types at once; whichever
        // comes first, the loading stays until the prescription's money is in (the types first, then the prescription first)
        click(details, R.id.title_right_text);
        Intent toAgain = shadowOf(details).getNextStartedActivity();
        List<PrescriptionsActivity> forms = new ArrayList<>();
        // First the prescription is held so the types arrive first, then types and prices are held
        // so the prescription arrives first; each pass builds a new form from the same intent.
        for (String[] held : new String[][]{{"/queryRecipeInfo"}, {"/findDrugstypeHospital", "/findDrugsPrice"}}) {
            CompletableFuture<Void> rest = hold(held);
            PrescriptionsActivity form = Robolectric.buildActivity(PrescriptionsActivity.class, toAgain).setup().get();
            assertTrue(Driver.waitFor(() -> text(form, R.id.type).contains("-")));
            // The type label is already showing, yet loading must stay up while the held answer is
            // pending.
            assertTrue(form.loadingDialog.isShowing());
            // The earlier hold's interceptor is still in the chain, but its future has completed,
            // so it lets everything through.
            rest.complete(null);
            assertTrue(Driver.waitFor(() -> !form.loadingDialog.isShowing()));
            assertEquals("5.2000", text(form, R.id.money));
            forms.add(form);
        }
        // The form from the second order, with types and prices held, is the one submitted.
        PrescriptionsActivity again = forms.get(1);
        assertEquals("气虚", text(again, R.id.result));
        // the new card goes to the open chat, both screens close
        click(again, R.id.submit);
        // Submitting closes this form and the details screen; the recipe gets id 4 for member 2,
        // and the open chat gains one message.
        assertTrue(Driver.waitFor(() -> again.isFinishing() && details.isFinishing()));
        JsonObject recipe = last("recipe");
        assertEquals(4, recipe.get("id").getAsInt());
        assertEquals(2, recipe.get("memberid").getAsInt());
        assertEquals(rows + 1, messages.getAdapter().getCount());
        EMMessage second = EMClient.getInstance().chatManager().getAllConversations().get("member2").getLastMessage();
        assertEquals("4", second.ext().get("prescriptionid"));
    }
}
