/*
 * Robolectric tests that drive the template library screens of the app against the backend Driver
 * points at, then check both what the screens show and the rows the backend stored. Templates a
 * test needs beforehand are posted straight to the backend's REST interface. library() then walks
 * from the clinic tab through the drug-type list to one type's template list, and waits for its
 * loading dialog to close. Screens opened for a result get their results by hand: the started
 * intent is peeked before Driver.next takes the new screen, and receiveResult later passes the
 * finished screen's code and intent back.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.junren.mvp.View.activity.EditMedicineNewActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.MedicineStateTemplateListActivity;
import com.cybemex.junren.mvp.View.activity.NewPrescriptionActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionTemplateActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;
import com.cybemex.junren.mvp.View.activity.TemplateListActivity;
import com.cybemex.junren.mvp.View.fragment.TabClinicFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static com.cybemex.junren.PrescriptionTest.popup;
import static com.cybemex.junren.Driver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The template library by drug type and deleting a template; creating and editing one. */
@RunWith(RobolectricTestRunner.class)
public class TemplateLibraryTest {

    /**
     * Two herbs, 10 g each at 0.1 and 0.09 per unit, written as the inner items of a
     * recipemodeDrugs array, which savedTemplate wraps in brackets. Their per-dose cost is 10 ×
     * 0.1 + 10 × 0.09 = 1.90, the figure the editing and copying tests expect.
     */
    private static final String SI_JUN_ZI = "{\"drugsid\":4,\"drugsname\":\"白术\",\"drugsnum\":10,\"drugsprice\":0.1,\"unit\":\"g\"},"
                + "{\"drugsid\":5,\"drugsname\":\"茯苓\",\"drugsnum\":10,\"drugsprice\":0.09,\"unit\":\"g\"}";

    /** A template the doctor saved earlier (setup through the backend's REST interface). */
    private static void savedTemplate(String name, String drugs) throws Exception {
        // Posts a template for doctor 1 and pharmacy 1 with 7 doses, 1 per day and 2 takes each.
        // The name and drug items are spliced into the JSON as they are, so they must not contain
        // quotes.
        HttpURLConnection c = (HttpURLConnection) new URL(Driver.current().baseUrl() + "interface/rest/wzrecipemode/addRecipeMode").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"doctorid\":1,\"name\":\"" + name + "\",\"dhid\":1,\"sumagent\":7,\"dayagent\":1,\"numagent\":2,"
                    + "\"taboo\":\"生冷。\",\"explains\":\"饭后温服\",\"recipemodeDrugs\":[" + drugs + "]}").getBytes(StandardCharsets.UTF_8));
        // The backend answers a bare "1" on success; any other answer fails the test before a
        // screen opens.
        assertEquals("1", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    /** Opens "药方模板" on the clinic tab and picks the drug type; returns its template list. */
    private static MedicineStateTemplateListActivity library(Intent loggedIn, String drugType) throws Exception {
        MainActivity main = Driver.start(MainActivity.class, loggedIn);
        // The clinic tab is found among the main screen's fragments by its type, because it holds
        // the button that opens the template library.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabClinicFragment) {
                f.getView().findViewById(R.id.prescription_template).performClick();
            }
        }
        Activity types = Driver.next(main);
        assertTrue(types instanceof PrescriptionTemplateActivity);
        // The drug-type row is picked by its text; row() first waits until the list has loaded it.
        row(types.findViewById(R.id.template_list_recycler), drugType).performClick();
        MedicineStateTemplateListActivity list = (MedicineStateTemplateListActivity) Driver.next(types);
        // The list fetches its templates after it starts, so its rows are only read once the
        // loading dialog has closed.
        assertTrue(Driver.waitFor(() -> !list.loadingDialog.isShowing()));
        return list;
    }

    /** The row of the list showing the text. */
    private static View row(View listView, String text) {
        ViewGroup list = (ViewGroup) listView;
        // Waits for the text anywhere in the list, then returns the first direct child whose texts
        // contain it. The final error fires only if the text sits outside every child.
        assertTrue("no row " + text, Driver.waitFor(() -> Driver.texts(list).contains(text)));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Driver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError();
    }

    /** A tap; the looper runs so the debounced click listeners re-arm. */
    private static void click(View v) {
        // Fails the test if Driver.click reports that the tap did not go through.
        assertTrue(Driver.click(v));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The template screen the list started, its pharmacies loaded. */
    private static NewPrescriptionActivity opened(Activity list) throws Exception {
        // The template screen loads its pharmacies on start, so its fields are read only after the
        // loading dialog has closed.
        NewPrescriptionActivity t = (NewPrescriptionActivity) Driver.next(list);
        assertTrue(Driver.waitFor(() -> !t.loadingDialog.isShowing()));
        return t;
    }

    /** Adds herbs in the herb editor, typed as pinyin ("HQ:黄芪:10" = pinyin, herb, amount); hands its result back. */
    private static void addHerbs(NewPrescriptionActivity t, String... herbs) throws Exception {
        click(t.findViewById(R.id.edit_herb_ll));
        // The intent is peeked before Driver.next takes the editor, so that receiveResult below
        // answers the same request.
        Intent started = shadowOf(t).peekNextStartedActivityForResult().intent;
        EditMedicineNewActivity editor = (EditMedicineNewActivity) Driver.next(t);
        ViewGroup lines = editor.findViewById(R.id.edit_medicine_view);
        // The editor's last line is taken as the input row, so the i-th new herb lands at index
        // before + i. For example, with two children at the start, the first new herb is read at
        // index 1.
        int before = lines.getChildCount() - 1;
        for (int i = 0; i < herbs.length; i++) {
            // Only the first part, the pinyin, is typed. The second part must appear in the first
            // search hit, and the third is typed as the amount.
            String[] herb = herbs[i].split(":");
            EditText name = editor.findViewById(R.id.input_herb_name_et);
            name.requestFocus();
            name.setText(herb[0]);
            // The search popup fills asynchronously; waiting for the named herb in its first row
            // keeps a stale hit from being picked.
            assertTrue(Driver.waitFor(() -> {
                RecyclerView found = popup().findViewById(R.id.keyboard_search_view);
                return found != null && found.getVisibility() == View.VISIBLE && found.getChildCount() > 0
                        && Driver.texts(found.getChildAt(0)).contains(herb[1]);
            }));
            ((RecyclerView) popup().findViewById(R.id.keyboard_search_view)).getChildAt(0).performClick();
            // Lets the main looper run once, so the picked herb's line exists before its amount
            // field is looked up.
            Driver.waitFor(() -> true);
            ((EditText) lines.getChildAt(before + i).findViewById(R.id.herb_quantity_new_et)).setText(herb[2]);
        }
        click(editor.findViewById(R.id.ok_tv));
        assertTrue(editor.isFinishing());
        // Robolectric does not carry the editor's result back on its own, so its code and intent
        // are delivered to the template screen here.
        shadowOf(t).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** The template's herb grid as shown (after a frame has laid it out). */
    private static String herbs(Activity t) {
        // Idling the main looper for 100 ms gives the herb grid a frame to bind its rows; without
        // it, the grid can read empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return Driver.texts(t.findViewById(R.id.herb_list_rv));
    }

    private static List<JsonObject> templates() {
        // All rows of the backend's mode table, where saved templates land, in the order the
        // backend returns them.
        return Driver.current().rows("mode");
    }

    @Test
    public void createTemplateInLibrary() throws Exception {
        MedicineStateTemplateListActivity list = library(Driver.login(), "中药饮片");
        assertEquals("中药饮片模板", text(list, R.id.title_name));
        click(list.findViewById(R.id.title_right_text));
        Intent create = shadowOf(list).peekNextStartedActivityForResult().intent;
        NewPrescriptionActivity t = opened(list);
        assertEquals("中药饮片-君仁中药房", text(t, R.id.create_template_pharmacy_name_tv));
        assertEquals("另有1家药房可选", text(t, R.id.other_pharmacy_count_tv));

        // the checks, in screen order
        click(t.findViewById(R.id.save_btn));
        // An empty name is reported before missing herbs, and each refused save leaves the screen
        // open for the next check.
        assertTrue(toast("模板名称不能为空"));
        type(t, R.id.template_name_et, "补气方");
        click(t.findViewById(R.id.save_btn));
        assertTrue(toast("请添加药材"));

        // another pharmacy, then herbs priced there
        click(t.findViewById(R.id.change_pharmacy_ll));
        // The pharmacy is switched before herbs are added, so the editor prices them at 康泰药房.
        row(popup().findViewById(R.id.select_pharmacy_rv), "康泰药房").performClick();
        assertEquals("康泰药房", text(t, R.id.create_template_pharmacy_name_tv));
        addHerbs(t, "HQ:黄芪:10", "DG:当归:5");
        assertTrue(herbs(t).contains("黄芪") && herbs(t).contains("当归"));
        assertEquals("每剂 3.10 元", text(t, R.id.total_price_tv));
        click(t.findViewById(R.id.save_btn));
        // With name, pharmacy and herbs set, the next check is the total dose count.
        assertTrue(toast("总剂数需大于0"));

        // doses, taboos, usage
        type(t, R.id.total_quantity, "7");
        type(t, R.id.day_num, "1");
        type(t, R.id.fw_num, "2");
        // Taboo rows 0 and 7 are ticked; once confirmed, the text shows both.
        click(t.findViewById(R.id.select_taboo_ll));
        ((RecyclerView) popup().findViewById(R.id.taboo_list)).getChildAt(0).performClick();
        ((RecyclerView) popup().findViewById(R.id.taboo_list)).getChildAt(7).performClick();
        popup().findViewById(R.id.ok_taboo).performClick();
        assertEquals("备孕禁用，生冷。", text(t, R.id.tabootxt));
        type(t, R.id.supplementary_instruction_et, "饭后温服");

        click(t.findViewById(R.id.save_btn));
        assertTrue(toast("保存成功"));
        assertTrue(t.isFinishing());
        // RESULT_OK is what makes the library reload once the result is delivered below.
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        JsonObject saved = templates().get(0);
        assertEquals("补气方", saved.get("name").getAsString());
        // dhid 3 is the pharmacy picked above, not the default 君仁中药房; drugstypeid 1 is the 中药饮片
        // type.
        assertEquals(3, saved.get("dhid").getAsInt());
        assertEquals(1, saved.get("drugstypeid").getAsInt());
        assertEquals(7, saved.get("sumagent").getAsInt());
        assertEquals("备孕禁用，生冷。", saved.get("taboo").getAsString());
        assertEquals("饭后温服", saved.get("explains").getAsString());
        assertEquals(2, saved.getAsJsonArray("recipemodeDrugs").size());

        // the library reloads and shows it
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        // row() waits for the reloaded list to show the new name, and fails the test if it never
        // does.
        row(list.findViewById(R.id.template_list_rv), "补气方");

        // applied to a prescription, it brings its usage
        PrescriptionsActivity pa = PrescriptionTest.openForPatient(0);
        click(pa.findViewById(R.id.template_select));
        Intent pick = shadowOf(pa).peekNextStartedActivityForResult().intent;
        TemplateListActivity templates = (TemplateListActivity) Driver.next(pa);
        // A template is ticked first, then suare confirms the choice and finishes the picker with
        // its result.
        click(row(templates.findViewById(R.id.drug_list_recycler), "补气方"));
        click(templates.findViewById(R.id.suare));
        shadowOf(pa).receiveResult(pick, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("饭后温服", text(pa, R.id.d_details));
    }

    @Test
    public void editTemplateNameCheckedAndDelete() throws Exception {
        Intent loggedIn = Driver.login();
        // Two templates are seeded, so that one can be renamed to the other's name.
        savedTemplate("四君子汤", SI_JUN_ZI);
        savedTemplate("补中益气汤", "{\"drugsid\":1,\"drugsname\":\"黄芪\",\"drugsnum\":15,\"drugsprice\":0.12,\"unit\":\"g\"}");
        MedicineStateTemplateListActivity list = library(loggedIn, "中药饮片");

        click(row(list.findViewById(R.id.template_list_rv), "四君子汤"));
        Intent edit = shadowOf(list).peekNextStartedActivityForResult().intent;
        NewPrescriptionActivity t = opened(list);
        assertEquals("四君子汤", text(t, R.id.template_name_et));
        assertEquals("7", text(t, R.id.total_quantity));
        assertEquals("生冷。", text(t, R.id.tabootxt));
        // 1.90 is the seeded 10 × 0.1 + 10 × 0.09.
        assertEquals("每剂 1.90 元", text(t, R.id.total_price_tv));

        // another template's name is refused
        type(t, R.id.template_name_et, "补中益气汤");
        click(t.findViewById(R.id.save_btn));
        assertTrue(toast("模板名重复，请修改"));
        // A refused duplicate keeps the screen open with its fields, so another name can be tried
        // in place.
        assertFalse(t.isFinishing());

        type(t, R.id.template_name_et, "四君子汤加味");
        type(t, R.id.day_num, "2");
        click(t.findViewById(R.id.save_btn));
        assertTrue(toast("保存成功"));
        // The edited template is the first seeded row, so get(0) reads it; its two herbs survive
        // the rename.
        JsonObject updated = templates().get(0);
        assertEquals("四君子汤加味", updated.get("name").getAsString());
        assertEquals(2, updated.get("dayagent").getAsInt());
        assertEquals(2, updated.getAsJsonArray("recipemodeDrugs").size());
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        row(list.findViewById(R.id.template_list_rv), "四君子汤加味");

        // delete
        click(row(list.findViewById(R.id.template_list_rv), "补中益气汤").findViewById(R.id.delete_tv));
        assertTrue(toast("模板删除成功"));
        assertFalse(Driver.texts(list.findViewById(R.id.template_list_rv)).contains("补中益气汤"));
        // Only the renamed template remains at the backend.
        assertEquals(1, templates().size());
    }

    @Test
    public void templateSavedWithoutLoadedPharmaciesAsksForOne() throws Exception {
        Intent loggedIn = Driver.login();
        savedTemplate("四君子汤", SI_JUN_ZI);
        MedicineStateTemplateListActivity list = library(loggedIn, "中药饮片");
        View row = row(list.findViewById(R.id.template_list_rv), "四君子汤");
        // The backend stops after the list has loaded but before the template screen opens. Its
        // pharmacy request therefore fails, and no pharmacy is selected at save time.
        Driver.current().stop();
        click(row);
        NewPrescriptionActivity t = opened(list);
        click(t.findViewById(R.id.save_btn));
        assertTrue(toast("请选择药房"));
    }

    @Test
    public void newTemplateCopiesHerbsFromAnotherTemplate() throws Exception {
        Intent loggedIn = Driver.login();
        savedTemplate("四君子汤", SI_JUN_ZI);
        MedicineStateTemplateListActivity list = library(loggedIn, "中药饮片");
        // The title's right-hand text starts a new, empty template.
        click(list.findViewById(R.id.title_right_text));
        NewPrescriptionActivity t = opened(list);

        // select_template_tv opens the template picker for a result; the picked template's herbs
        // then fill this template's herb list.
        click(t.findViewById(R.id.select_template_tv));
        Intent pick = shadowOf(t).peekNextStartedActivityForResult().intent;
        TemplateListActivity templates = (TemplateListActivity) Driver.next(t);
        click(row(templates.findViewById(R.id.drug_list_recycler), "四君子汤"));
        click(templates.findViewById(R.id.suare));
        assertTrue(templates.isFinishing());
        shadowOf(t).receiveResult(pick, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertTrue(herbs(t).contains("白术") && herbs(t).contains("茯苓"));
        // The copied herbs give the same 1.90 per dose as the seeded template.
        assertEquals("每剂 1.90 元", text(t, R.id.total_price_tv));

        type(t, R.id.template_name_et, "四君子汤二");
        type(t, R.id.total_quantity, "5");
        type(t, R.id.day_num, "1");
        type(t, R.id.fw_num, "3");
        click(t.findViewById(R.id.save_btn));
        assertTrue(toast("保存成功"));
        // The seeded template plus the new one. The new one is the second row and carries both
        // copied herbs.
        assertEquals(2, templates().size());
        assertEquals(2, templates().get(1).getAsJsonArray("recipemodeDrugs").size());
    }
}
