/*
 * Tests of applying saved prescription templates. Each test first posts two one-herb templates for
 * doctor 1 to the backend's addRecipeMode endpoint, one per drug-type group. It then opens the
 * prescription for the first patient with PrescriptionTest helpers and moves to the template list,
 * which shows only the current group's templates. A confirmed pick finishes the list with result
 * code 66 and the Template and DrugType extras. The tests pass that result to the caller with
 * receiveResult and check what the caller fills in.
 */
package com.cybemex.junren;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.View.activity.EditMedicineNewActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;
import com.cybemex.junren.mvp.View.activity.TemplateListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved template applied to the prescription (with or without changing the drug-type group) or in the herb editor. */
@RunWith(RobolectricTestRunner.class)
public class TemplateApplyTest {

    /** Saves a one-herb template of the seed doctor in the backend (dhid: the drug type at 君仁中药房). */
    private static void template(String name, int dhid, int drugsid, String drug, double num, double price) throws Exception {
        // Posts straight to the backend's REST path, bypassing the app, so the templates exist
        // before any screen loads.
        HttpURLConnection c = (HttpURLConnection) new URL(Driver.current().baseUrl()
                + "interface/rest/wzrecipemode/addRecipeMode").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The values are spliced into the JSON text unescaped, so names and herbs must not contain
        // quotes or backslashes.
        String body = "{\"doctorid\":1,\"name\":\"" + name + "\",\"dhid\":" + dhid + ",\"taboo\":\"忌生冷\",\"explains\":\"饭后温服\","
                + "\"recipemodeDrugs\":[{\"drugsid\":" + drugsid + ",\"drugsname\":\"" + drug + "\",\"drugsnum\":" + num
                + ",\"drugsprice\":" + price + ",\"unit\":\"g\"}]}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the request, and any status other than 200 fails the setup.
        assertEquals(200, c.getResponseCode());
    }

    /** Logs in with two templates saved, one per group, and opens the prescription for the first patient. */
    private static PrescriptionsActivity prescription() throws Exception {
        Driver.login();
        // dhid 1 and dhid 2 put the two templates in different groups, so each group's list shows
        // exactly one of them.
        template("补气方", 1, 1, "黄芪", 12, 0.12);
        template("止咳方", 2, 3, "甘草", 6, 0.35);
        return PrescriptionTest.openForPatient(0);
    }

    private static TemplateListActivity openTemplates(PrescriptionsActivity pa) throws Exception {
        PrescriptionTest.click(pa, R.id.template_select);
        TemplateListActivity list = (TemplateListActivity) Driver.next(pa);
        // The list loads behind a loading dialog, so rows are read only after it is hidden.
        assertTrue(Driver.waitFor(() -> !list.loadingDialog.isShowing()));
        return list;
    }

    private static RecyclerView rows(TemplateListActivity list) {
        return (RecyclerView) PrescriptionTest.laidOut(list.findViewById(R.id.drug_list_recycler));
    }

    /** "更换药态": taps a group in the popup, then confirms or cancels. */
    private static void changeGroup(TemplateListActivity list, int group, boolean confirm) {
        PrescriptionTest.click(list, R.id.title_right_text);
        View popup = PrescriptionTest.popup();
        // group is a row index in the popup's list, and the choice is applied only if confirm is
        // true.
        PrescriptionTest.clickRow(popup, R.id.drug_list, group);
        popup.findViewById(confirm ? R.id.isok : R.id.pop_dismiss).performClick();
        Driver.waitFor(() -> true);
    }

    @Test
    public void templateOfTheShownGroupFillsThePrescription() throws Exception {
        PrescriptionsActivity pa = prescription();
        TemplateListActivity list = openTemplates(pa);
        assertEquals("中药饮片模板", PrescriptionTest.text(list, R.id.title_name));
        // Only the group-1 template is listed, since the prescription opens on that group.
        assertEquals(1, rows(list).getChildCount());
        assertTrue(Driver.texts(rows(list).getChildAt(0)).contains("补气方"));
        PrescriptionTest.click(list, R.id.suare);
        // Confirming with nothing picked keeps the list open and shows a toast.
        assertEquals("请选择对应的模板", ShadowToast.getTextOfLatestToast());
        rows(list).getChildAt(0).performClick();
        PrescriptionTest.click(list, R.id.suare);
        // 66 is the result code the caller receives together with the picked template and group.
        assertEquals(66, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("补气方", ((WzRecipeModeModel) result.getSerializableExtra("Template")).getName());
        assertEquals("WYY", ((WzDrugsTypesModel) result.getSerializableExtra("DrugType")).getAlias());
        // back on the prescription: the template's herbs, priced by the pharmacy, its taboo and usage
        shadowOf(pa).receiveResult(new Intent(pa, TemplateListActivity.class), 66, result);
        // 1.4400 matches 12 × 0.12 = 1.44, shown to four decimals; the test waits because the
        // pricing arrives later.
        assertTrue(Driver.waitFor(() -> PrescriptionTest.text(pa, R.id.money).equals("1.4400")));
        assertEquals("忌生冷", PrescriptionTest.text(pa, R.id.tabootxt));
        assertEquals("饭后温服", PrescriptionTest.text(pa, R.id.d_details));
    }

    @Test
    public void changingTheGroupReturnsTheConfirmedGroupsTemplate() throws Exception {
        TemplateListActivity list = openTemplates(prescription());
        // This pick, made in the first group, is what the confirmed group change must drop.
        rows(list).getChildAt(0).performClick();
        // a group tapped but cancelled changes nothing
        changeGroup(list, 1, false);
        assertEquals("中药饮片模板", PrescriptionTest.text(list, R.id.title_name));
        assertTrue(Driver.texts(rows(list).getChildAt(0)).contains("补气方"));
        // a confirmed group shows its templates and drops the pick made in the other group
        changeGroup(list, 1, true);
        assertEquals("配方颗粒模板", PrescriptionTest.text(list, R.id.title_name));
        assertTrue(Driver.texts(rows(list).getChildAt(0)).contains("止咳方"));
        PrescriptionTest.click(list, R.id.suare);
        // The earlier pick was dropped, so confirming shows the please-choose toast again.
        assertEquals("请选择对应的模板", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        rows(list).getChildAt(0).performClick();
        PrescriptionTest.click(list, R.id.suare);
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("止咳方", ((WzRecipeModeModel) result.getSerializableExtra("Template")).getName());
        WzDrugsTypesModel group = (WzDrugsTypesModel) result.getSerializableExtra("DrugType");
        assertEquals("配方颗粒", group.getName());
        assertEquals("KLJ", group.getAlias());
    }

    @Test
    public void templateInTheHerbEditorReplacesItsLines() throws Exception {
        PrescriptionsActivity pa = prescription();
        PrescriptionTest.click(pa, R.id.edit_herb_ll);
        EditMedicineNewActivity editor = (EditMedicineNewActivity) Driver.next(pa);
        // Opened from the herb editor, the list uses a different title but the same
        // pick-and-confirm flow.
        editor.findViewById(R.id.templates_classical_tv).performClick();
        TemplateListActivity list = (TemplateListActivity) Driver.next(editor);
        assertTrue(Driver.waitFor(() -> !list.loadingDialog.isShowing()));
        assertEquals("药方模板", PrescriptionTest.text(list, R.id.title_name));
        rows(list).getChildAt(0).performClick();
        PrescriptionTest.click(list, R.id.suare);
        // The editor receives the same code-66 result that the prescription would get.
        shadowOf(editor).receiveResult(new Intent(editor, TemplateListActivity.class), 66, shadowOf(list).getResultIntent());
        ViewGroup lines = editor.findViewById(R.id.edit_medicine_view);
        // After the template is applied the editor shows two child views, the first of which holds
        // the template's one herb.
        assertTrue(Driver.waitFor(() -> lines.getChildCount() == 2));
        assertEquals("黄芪", ((TextView) lines.getChildAt(0).findViewById(R.id.herb_name_tv)).getText().toString());
        // The template's 12 is shown with two decimals.
        assertEquals("12.00", ((TextView) lines.getChildAt(0).findViewById(R.id.herb_quantity_new_et)).getText().toString());
    }
}
