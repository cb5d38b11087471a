/*
 * Robolectric tests that drive the questionnaire screens the way a user would. Each test logs in
 * through Driver, opens the settings list once its adapter has rows, then taps views and types
 * into EditTexts. When a screen starts another, open builds the started activity from the intent
 * the caller queued, so open must come right after the click that started it. When a child screen
 * finishes, back delivers its result to the caller by hand, because Robolectric does not return
 * results between separately built activities. Each test checks the UI (adapter counts, texts,
 * toasts) and also the backend rows that Driver.current() reports for the askProblem and doctor
 * tables.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybemex.junren.adapter2.ApiService;
import com.cybemex.junren.adapter2.RetrofitClient;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.View.activity.CreateInquisitionActivity;
import com.cybemex.junren.mvp.View.activity.InquiryQuestionDetailActivity;
import com.cybemex.junren.mvp.View.activity.InquisitionQuestionnaireActivity;
import com.cybemex.junren.mvp.View.activity.SettingDefaultInquiryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.cybemex.junren.Driver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My questionnaires and auto-send, creating (blank or from one), viewing and editing, deleting, the defaults. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    /**
     * Returns the popup shown most recently anywhere in the app, so it must be called after the
     * click that shows the wanted popup; called earlier, it returns an older one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The list laid out, and the holder of the row at the position. */
    private static View row(RecyclerView list, int position) {
        // Unlaid-out RecyclerViews bind no holders in Robolectric, so the list is measured here at
        // an exact width of 1080 and a height of at most 8000. Rows that still fall below that
        // height get no holder either.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // The layout pass uses the measured height so that every row fitting in it is bound.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Throws a NullPointerException if the position has no bound holder, for example when it
        // is past the last adapter item.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Finds the field inside a row or popup view; a view with that id that is not an EditText
     * fails with a ClassCastException.
     */
    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /**
     * Same as above, but the lookup runs on the whole activity instead of one view.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * For toasts shown after an asynchronous backend call, the test waits on the text. Toasts
     * raised directly by a click are read at once with getTextOfLatestToast.
     */
    private static boolean toastIs(String text) {
        return Driver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The questionnaire settings as the Mine tab starts them (no extras), once the list has loaded. */
    private static InquisitionQuestionnaireActivity settings() {
        // An empty intent carries no extras, matching how the screen is opened from the Mine tab.
        InquisitionQuestionnaireActivity settings = Driver.start(InquisitionQuestionnaireActivity.class, new Intent());
        RecyclerView list = settings.findViewById(R.id.my_wzd_rv);
        // The list fills asynchronously from the backend, and every test that uses this helper
        // assumes at least one loaded row, namely the seeded questionnaire.
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() > 0));
        return settings;
    }

    /** Starts the activity the given one started last; started[0] gets the intent (for its result). */
    private static Activity open(Activity from, Intent[] started) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second open without a new
        // start gets null and fails at getComponent.
        started[0] = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
        // setup runs the create, start and resume steps, leaving the activity visible and ready to
        // take clicks.
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity caller, Intent started, Activity done) {
        // A screen that refused its input is still open, and this assertion stops the test before
        // a stale result is delivered.
        assertTrue(done.isFinishing());
        // Passing the intent that started the child lets Robolectric match the caller's request
        // code, so the caller's onActivityResult runs with the child's code and data.
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Adds a question through the type popup and its editor; options go into the editor's option rows. */
    private static void addQuestion(CreateInquisitionActivity create, int typeId, String subject, String... options) throws Exception {
        click(create.findViewById(R.id.add_new_question_btn));
        // The same id picks both the popup entry and, below, the editor fields to fill.
        click(popup().getContentView().findViewById(typeId));
        Intent[] started = new Intent[1];
        Activity editor = open(create, started);
        // An essay question takes a subject plus one example text, so options must hold at least
        // one entry here or options[0] throws.
        if (typeId == R.id.add_essay_question_ll) {
            type(editor, R.id.essay_subject_et, subject);
            type(editor, R.id.essay_example_et, options[0]);
        } else {
            type(editor, R.id.subject_name_et, subject);
            LinearLayout rows = editor.findViewById(R.id.option_list_ll);
            for (int i = 0; i < options.length; i++) {
                // row 0 holds the preset option; typing into the last row adds the next blank one
                type(rows.getChildAt(i + 1), R.id.option_et, options[i]);
            }
        }
        // next_tv checks the input and finishes the editor with its result; back then asserts that
        // it finished.
        click(editor.findViewById(R.id.next_tv));
        back(create, started[0], editor);
    }

    private static JsonArray questionsOf(JsonObject problem) {
        // The problem column holds the questions as a JSON string, not as a nested array, so it is
        // parsed a second time here.
        return JsonParser.parseString(problem.get("problem").getAsString()).getAsJsonArray();
    }

    @Test
    public void listAndAutoSendSwitch() {
        Driver.login();
        InquisitionQuestionnaireActivity settings = settings();
        // Each list row shows the questionnaire's title and remark as two lines, which the
        // flattened texts join with a newline.
        assertTrue(Driver.texts(settings.findViewById(R.id.my_wzd_rv)).contains("成人初诊问诊单\n初诊请填写"));
        click(settings.findViewById(R.id.switch_button));
        // The first tap stores 1 both in the doctor row's sendask and in the if_automatic_send_wzd
        // preference; the second tap stores 2 in both. Each check waits because the update goes
        // through the backend.
        assertTrue(Driver.waitFor(() -> Driver.current().rows("doctor").get(0).get("sendask").getAsInt() == 1));
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getInt("if_automatic_send_wzd", 0, settings) == 1));
        click(settings.findViewById(R.id.switch_button));
        assertTrue(Driver.waitFor(() -> Driver.current().rows("doctor").get(0).get("sendask").getAsInt() == 2));
        assertTrue(Driver.waitFor(() -> SharedPreferencesUtil.getInt("if_automatic_send_wzd", 0, settings) == 2));
    }

    @Test
    public void createFromBlankWithEachQuestionType() throws Exception {
        Driver.login();
        InquisitionQuestionnaireActivity settings = settings();
        click(settings.findViewById(R.id.create_from_blank_ll));
        CreateInquisitionActivity create = (CreateInquisitionActivity) open(settings, new Intent[1]);
        RecyclerView questions = create.findViewById(R.id.question_list_rv);
        // the header and three sample questions until the first question is added
        assertEquals(4, questions.getAdapter().getItemCount());
        View head = row(questions, 0);
        type(head, R.id.inquisition_name_et, "复诊问诊单");
        type(head, R.id.inquisition_description_et, "复诊请填写");
        addQuestion(create, R.id.add_single_question_ll, "睡得好吗", "不好");
        assertEquals(2, questions.getAdapter().getItemCount());
        addQuestion(create, R.id.add_multiple_question_ll, "口味偏好", "偏甜", "偏咸");
        addQuestion(create, R.id.add_essay_question_ll, "哪里不适", "请描述");
        assertEquals(4, questions.getAdapter().getItemCount());
        // The header holder is bound again after the additions, and the typed name must survive
        // that rebinding.
        assertEquals("复诊问诊单", ((EditText) row(questions, 0).findViewById(R.id.inquisition_name_et)).getText().toString());

        // The right title text saves the questionnaire, and the screen finishes once the backend
        // call succeeds.
        click(create.findViewById(R.id.title_right_text));
        assertTrue(Driver.waitFor(create::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> rows = Driver.current().rows("askProblem");
        // The saved questionnaire goes after the seeded one, so the new row is at index 1.
        assertEquals(2, rows.size());
        assertEquals("复诊请填写", rows.get(1).get("remark").getAsString());
        JsonArray saved = questionsOf(rows.get(1));
        assertEquals(3, saved.size());
        // The single-choice option list starts with the editor's preset option, followed by the
        // one typed into row 1.
        assertEquals("[\"正常\",\"不好\"]", saved.get(0).getAsJsonObject().get("optionArray").toString());
        // The multiple-choice question is stored with type 2.
        assertEquals(2, saved.get(1).getAsJsonObject().get("type").getAsInt());
        assertEquals("[\"正常\",\"偏甜\",\"偏咸\"]", saved.get(1).getAsJsonObject().get("optionArray").toString());
        // The essay example is stored as the only entry of its optionArray.
        assertEquals("请描述", saved.get(2).getAsJsonObject().get("optionArray").getAsJsonArray().get(0).getAsString());
    }

    @Test
    public void createChecksTheNameTheSubjectsAndTheOptions() throws Exception {
        Driver.login();
        InquisitionQuestionnaireActivity settings = settings();
        click(settings.findViewById(R.id.create_from_blank_ll));
        CreateInquisitionActivity create = (CreateInquisitionActivity) open(settings, new Intent[1]);
        // Lays out the list so the header row, with its empty name field, is bound before saving.
        row((RecyclerView) create.findViewById(R.id.question_list_rv), 0);
        click(create.findViewById(R.id.title_right_text));
        // With no name entered, the save is refused before the subjects are checked.
        assertEquals("请填写问诊单名称", ShadowToast.getTextOfLatestToast());

        click(create.findViewById(R.id.add_new_question_btn));
        click(popup().getContentView().findViewById(R.id.add_single_question_ll));
        Activity single = open(create, new Intent[1]);
        click(single.findViewById(R.id.next_tv));
        assertEquals("请正确填写题目", ShadowToast.getTextOfLatestToast());
        type(single, R.id.subject_name_et, "睡得好吗");
        click(single.findViewById(R.id.next_tv));
        // With a subject but only the preset option, the editor asks for at least two options and
        // stays open.
        assertEquals("选项不能小于两个", ShadowToast.getTextOfLatestToast());
        assertFalse(single.isFinishing());

        click(create.findViewById(R.id.add_new_question_btn));
        click(popup().getContentView().findViewById(R.id.add_essay_question_ll));
        Activity essay = open(create, new Intent[1]);
        // The essay editor rejects an empty subject and stays open as well.
        click(essay.findViewById(R.id.next_tv));
        assertEquals("请正确填写题目", ShadowToast.getTextOfLatestToast());
        assertFalse(essay.isFinishing());

        // leaving without saving
        click(create.findViewById(R.id.iv_back));
        // The negative button of the leave dialog closes the screen without saving, so only the
        // seeded row remains.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negative_tv));
        assertTrue(create.isFinishing());
        assertEquals(1, Driver.current().rows("askProblem").size());
    }

    @Test
    public void createFromAnExistingOne() throws Exception {
        Driver.login();
        InquisitionQuestionnaireActivity settings = settings();
        click(settings.findViewById(R.id.create_from_have_ll));
        View pick = popup().getContentView();
        // Pressing OK before picking a row shows the please-choose toast and leaves the popup
        // open.
        click(pick.findViewById(R.id.select_ok_btn));
        assertEquals("请选择问诊单", ShadowToast.getTextOfLatestToast());
        click(row((RecyclerView) pick.findViewById(R.id.select_inquiry_popup_rv), 0));
        click(pick.findViewById(R.id.select_ok_btn));
        // A valid pick closes the popup and starts the create screen with the picked
        // questionnaire.
        assertFalse(popup().isShowing());
        CreateInquisitionActivity create = (CreateInquisitionActivity) open(settings, new Intent[1]);
        RecyclerView questions = create.findViewById(R.id.question_list_rv);
        // The seeded questionnaire has two questions, so the copy shows header plus 2 = 3 items
        // and no sample questions.
        assertEquals(3, questions.getAdapter().getItemCount());
        EditText name = row(questions, 0).findViewById(R.id.inquisition_name_et);
        assertEquals("成人初诊问诊单", name.getText().toString());
        name.setText("成人复诊问诊单");
        click(create.findViewById(R.id.title_right_text));
        assertTrue(Driver.waitFor(create::isFinishing));
        List<JsonObject> rows = Driver.current().rows("askProblem");
        assertEquals(2, rows.size());
        // The source row keeps its title, and the copy is added as a second row with the same
        // questions.
        assertEquals("成人初诊问诊单", rows.get(0).get("title").getAsString());
        assertEquals("成人复诊问诊单", rows.get(1).get("title").getAsString());
        assertEquals(questionsOf(rows.get(0)), questionsOf(rows.get(1)));
    }

    @Test
    public void viewAndEditOne() throws Exception {
        Driver.login();
        InquisitionQuestionnaireActivity settings = settings();
        click(row((RecyclerView) settings.findViewById(R.id.my_wzd_rv), 0));
        Intent[] started = new Intent[1];
        // Tapping a row opens its detail view; the intent is kept so the edit result can be handed
        // back later.
        InquiryQuestionDetailActivity detail = (InquiryQuestionDetailActivity) open(settings, started);
        RecyclerView shown = detail.findViewById(R.id.question_detail_list_rv);
        // Lays out the detail list so its holders exist before the texts are read.
        row(shown, 0);
        String texts = Driver.texts(shown);
        assertTrue(texts, texts.contains("成人初诊问诊单") && texts.contains("睡眠情况") && texts.contains("其他不适"));
        assertEquals("编辑", ((TextView) detail.findViewById(R.id.title_right_text)).getText().toString());

        click(detail.findViewById(R.id.title_right_text));
        Intent[] editIntent = new Intent[1];
        CreateInquisitionActivity edit = (CreateInquisitionActivity) open(detail, editIntent);
        RecyclerView questions = edit.findViewById(R.id.question_list_rv);
        type(row(questions, 0), R.id.inquisition_name_et, "成人问诊单（新）");
        // Position 2 is the second of the two questions, so deleting it leaves header plus 1 = 2
        // items.
        click(row(questions, 2).findViewById(R.id.question_delete_tv));
        assertEquals(2, questions.getAdapter().getItemCount());
        click(edit.findViewById(R.id.title_right_text));
        assertTrue(Driver.waitFor(edit::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The detail screen gets the edit result and reloads, and it must be laid out again before
        // its texts are read.
        back(detail, editIntent[0], edit);
        row(shown, 0);
        texts = Driver.texts(shown);
        assertTrue(texts, texts.contains("成人问诊单（新）") && !texts.contains("其他不适"));
        List<JsonObject> rows = Driver.current().rows("askProblem");
        // Editing updates the existing row in place rather than adding a new one.
        assertEquals(1, rows.size());
        assertEquals("成人问诊单（新）", rows.get(0).get("title").getAsString());
        assertEquals(1, questionsOf(rows.get(0)).size());

        // a chat card opens it by id: read only
        Intent byId = new Intent("com.example.medapp.InquiryQuestionDetailActivity").putExtra("problemid", "1");
        InquiryQuestionDetailActivity card = Robolectric.buildActivity(InquiryQuestionDetailActivity.class, byId).setup().get();
        RecyclerView cardList = card.findViewById(R.id.question_detail_list_rv);
        // The content loads from the backend by id, so the test waits until the header and at
        // least one question are listed.
        assertTrue(Driver.waitFor(() -> cardList.getAdapter().getItemCount() > 1));
        row(cardList, 0);
        assertTrue(Driver.texts(cardList).contains("成人问诊单（新）"));
        // In this mode the right title text is empty, so no edit action is offered.
        assertEquals("", ((TextView) card.findViewById(R.id.title_right_text)).getText().toString());
    }

    @Test
    public void deleteOneAfterConfirming() throws Exception {
        Driver.login();
        InquisitionQuestionnaireActivity settings = settings();
        RecyclerView list = settings.findViewById(R.id.my_wzd_rv);
        click(row(list, 0).findViewById(R.id.delete_ll));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除此问诊单？", ((TextView) confirm.findViewById(R.id.content_tv)).getText().toString());
        // Cancelling the confirmation keeps the row both in the list and in the backend.
        click(confirm.findViewById(R.id.negative_tv));
        assertEquals(1, Driver.current().rows("askProblem").size());

        click(row(list, 0).findViewById(R.id.delete_ll));
        // Confirming deletes through the backend, so the success toast and the empty list are
        // checked after waiting.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_tv));
        assertTrue(toastIs("删除成功"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, Driver.current().rows("askProblem").size());
    }

    @Test
    public void defaultsForMenWomenAndChildren() throws Exception {
        Driver.login();
        // A second questionnaire of doctor 1 is stored straight through the API before the
        // settings open, so the pickers have two rows: index 0 is the seed and index 1 is this
        // one.
        WzAskProblemModel other = new WzAskProblemModel();
        other.setDoctorid(1);
        other.setTitle("通用问诊单");
        other.setRemark("通用");
        other.setProblem("[{\"questionName\":\"哪里不适\",\"type\":3,\"optionArray\":[\"请描述\"]}]");
        // toBlocking().first() blocks the test until the call has returned.
        RetrofitClient.getInterfaceRetrofit().create(ApiService.class).addAskProblem(other).toBlocking().first();
        InquisitionQuestionnaireActivity settings = settings();
        click(settings.findViewById(R.id.setting_default_inquiry_rl));
        SettingDefaultInquiryActivity defaults = (SettingDefaultInquiryActivity) open(settings, new Intent[1]);
        TextView men = defaults.findViewById(R.id.adult_males_name_tv);
        // The defaults load asynchronously, and at first the seed is shown as the adult-male
        // default.
        assertTrue(Driver.waitFor(() -> "成人初诊问诊单".equals(men.getText().toString())));

        click(defaults.findViewById(R.id.change_adult_female_tv));
        View pick = popup().getContentView();
        assertEquals("选择成女默认问诊单", ((TextView) pick.findViewById(R.id.popup_title_name_tv)).getText().toString());
        RecyclerView choices = pick.findViewById(R.id.select_inquiry_popup_rv);
        click(row(choices, 0));
        click(pick.findViewById(R.id.select_ok_btn));
        // Row 0 is already the adult-male default, so picking it for adult females is refused.
        assertEquals("已是成男默认问诊单", ShadowToast.getTextOfLatestToast());
        click(row(choices, 1));
        click(pick.findViewById(R.id.select_ok_btn));
        assertTrue(toastIs("更换成功"));
        assertEquals("通用问诊单", ((TextView) defaults.findViewById(R.id.adult_female_name_tv)).getText().toString());
        // Choosing row 1 for adult females records sort 2 on that backend row.
        assertEquals(2, Driver.current().rows("askProblem").get(1).get("sort").getAsInt());

        click(defaults.findViewById(R.id.change_children_inquiry_tv));
        pick = popup().getContentView();
        click(row((RecyclerView) pick.findViewById(R.id.select_inquiry_popup_rv), 1));
        click(pick.findViewById(R.id.select_ok_btn));
        // Row 1 is now the adult-female default, so picking it for children is refused, and the
        // seed keeps sort 1.
        assertEquals("已是成女默认问诊单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Driver.current().rows("askProblem").get(0).get("sort").getAsInt());
    }
}
