/*
 * Robolectric tests for the herb editor opened from a patient's prescription: each test logs in,
 * opens the prescription, enters the editor, adds herbs through search popups, edits amounts and
 * remarks, then saves and reads the recipe the editor returns in its result intent. The small
 * helpers find editor rows by child index, read view text and wait for the suggestion list to
 * fill. The class-wide Display shadow shortens the display rectangle while its static flag is set,
 * so the tests can run with the system keyboard up. That flag is shared by every test, so each
 * test sets it to false before anything else.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.activity.EditMedicineNewActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDisplay;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The herb editor, opened from the prescription. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HerbEditTest.ShadowKeyboardDisplay.class)
public class HerbEditTest {

    /**
     * Taps the herb entry on the prescription screen and takes the next started activity as the
     * editor. It then waits until the loading dialog is gone, so callers see loaded rows. The null
     * check covers an editor that never created a loading dialog.
     */
    private static EditMedicineNewActivity openEditor(PrescriptionsActivity pa) throws Exception {
        PrescriptionTest.click(pa, R.id.edit_herb_ll);
        EditMedicineNewActivity editor = (EditMedicineNewActivity) Driver.next(pa);
        Driver.waitFor(() -> editor.loadingDialog == null || !editor.loadingDialog.isShowing());
        return editor;
    }

    /**
     * Rows are direct children of the editor's herb container, in display order, so after one herb
     * is added, index 0 is that herb and index 1 is the next row.
     */
    private static View row(Activity editor, int i) {
        return ((ViewGroup) editor.findViewById(R.id.edit_medicine_view)).getChildAt(i);
    }

    /**
     * The cast to TextView also covers EditText fields, because EditText extends TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The suggestion list of the popup shown last, once it shows results. */
    private static RecyclerView results() {
        // Waits for the list to be both visible and non-empty; if the wait gives up, the
        // assertTrue fails the test here rather than at a later null child.
        assertTrue(Driver.waitFor(() -> {
            RecyclerView list = PrescriptionTest.popup().findViewById(R.id.keyboard_search_view);
            return list.getVisibility() == View.VISIBLE && list.getChildCount() > 0;
        }));
        // Looks the list up again because the variable inside the lambda is out of scope here.
        return PrescriptionTest.popup().findViewById(R.id.keyboard_search_view);
    }

    /**
     * Stand-in for the system keyboard: while it is up, the display's rectangle (what a window's visible
     * frame is taken from) ends 300 px above the screen's bottom.
     */
    @Implements(Display.class)
    public static class ShadowKeyboardDisplay extends ShadowDisplay {
        /**
         * Static so that every shadowed Display reads the same switch; tests set it directly or
         * through showSystemKeyboard.
         */
        static boolean keyboardUp;
        /**
         * Robolectric injects the real Display so that its width and height feed the rectangle.
         */
        @RealObject
        private Display display;

        @Implementation
        protected void getRectSize(Rect outRect) {
            // For a display of height h, the rectangle is 0..h with the keyboard down and 0..h-300
            // with it up; the width is unchanged.
            outRect.set(0, 0, display.getWidth(), display.getHeight() - (keyboardUp ? 300 : 0));
        }
    }

    /** Types the initials into the pinyin field and taps the first herb found. */
    private static void addFirstFound(Activity editor, String initials) {
        // Repeats the focus, type and tap steps of the first test, but always takes the first
        // suggestion rather than a chosen one.
        EditText name = editor.findViewById(R.id.input_herb_name_et);
        name.requestFocus();
        name.setText(initials);
        results().getChildAt(0).performClick();
        Driver.waitFor(() -> true);
    }

    /**
     * The flag is set before the layout request so that the layout pass reads the shortened
     * rectangle.
     */
    private static void showSystemKeyboard(Activity a) {
        ShadowKeyboardDisplay.keyboardUp = true;
        a.getWindow().getDecorView().requestLayout();
        Driver.waitFor(() -> true);
    }

    @Test
    public void herbsBySearchWithAmountsAndNotes() throws Exception {
        // Reset first so that a keyboard raised by another test does not shrink this one's window.
        ShadowKeyboardDisplay.keyboardUp = false;
        Driver.login();
        EditMedicineNewActivity editor = openEditor(PrescriptionTest.openForPatient(0));
        assertEquals("中药饮片-君仁中药房", ((TextView) editor.findViewById(R.id.title_tv)).getText().toString());
        // pinyin keyboard: the initials find the herb and its other name; the other name adds the herb
        EditText name = editor.findViewById(R.id.input_herb_name_et);
        name.requestFocus();
        // The initials list the herb first and one of its other names second (checked below);
        // tapping the other name at index 1 still adds the herb under its main name.
        name.setText("HQ");
        RecyclerView found = results();
        assertTrue(Driver.texts(found.getChildAt(0)).startsWith("黄芪"));
        assertTrue(Driver.texts(found.getChildAt(1)).startsWith("北芪"));
        found.getChildAt(1).performClick();
        Driver.waitFor(() -> true);
        View herb = row(editor, 0);
        assertEquals("黄芪", text(herb, R.id.herb_name_tv));
        // amount typed, stepped up and down; a note picked from the presets
        ((EditText) herb.findViewById(R.id.herb_quantity_new_et)).setText("10");
        // The plus and minus steps move the amount by 1 and rewrite the field in decimal form:
        // "10" becomes "11.0", then "10.0".
        herb.findViewById(R.id.plus_sign_tv).performClick();
        assertEquals("11.0", text(herb, R.id.herb_quantity_new_et));
        herb.findViewById(R.id.minus_tv).performClick();
        assertEquals("10.0", text(herb, R.id.herb_quantity_new_et));
        // At this point the latest popup holds the preset remarks; its explain_2 entry gives the
        // remark asserted next.
        PrescriptionTest.popup().findViewById(R.id.explain_2).performClick();
        assertEquals("后下", text(herb, R.id.remark_new_tv));
        // The footer totals the lines: one herb, 10.00 g, and 1.20 yuan, which is 0.12 yuan a gram
        // for this herb.
        assertEquals("中药饮片 共1味药材10.00克1.20元", ((TextView) editor.findViewById(R.id.title_down_total_tv)).getText().toString());
        // the same herb again is refused
        name.requestFocus();
        name.setText("HQ");
        results().getChildAt(0).performClick();
        // Picking the already listed herb gives only this toast.
        assertEquals("该药材已拥有", ShadowToast.getTextOfLatestToast());

        // text keyboard, switched on in the "more" panel: a search by name while the system keyboard is up
        PrescriptionTest.click(editor, R.id.more_iv);
        // The switch in the "more" dialog brings in the text field input_herb_name_common_et,
        // which replaces the pinyin field.
        ShadowDialog.getLatestDialog().findViewById(R.id.switch_input_tv).performClick();
        // The keyboard is raised before typing so that the search results show in the reduced
        // visible frame.
        showSystemKeyboard(editor);
        ((EditText) editor.findViewById(R.id.input_herb_name_common_et)).setText("当归");
        results().getChildAt(0).performClick();
        Driver.waitFor(() -> true);
        View second = row(editor, 1);
        assertEquals("当归", text(second, R.id.herb_name_tv));
        // more than the pharmacy allows: the warning offers to correct the amount
        ((EditText) second.findViewById(R.id.herb_quantity_new_et)).setText("6000");
        // Typing 6000 alone opens the warning; no save or tap is needed.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.content_tv)).getText().toString().contains("当归 最大使用量为 5000g"));
        warning.findViewById(R.id.positive_tv).performClick();
        // The positive button caps the amount at the stated maximum, written "5000" with no
        // decimal, unlike the "10.0" from the stepper.
        assertEquals("5000", text(second, R.id.herb_quantity_new_et));

        PrescriptionTest.click(editor, R.id.ok_tv);
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(editor).getResultCode());
        WzRecipeModel recipe = (WzRecipeModel) shadowOf(editor).getResultIntent().getSerializableExtra("wz_recipe_model");
        List<WzRecipeDetailsModel> lines = recipe.getRecipeDetail();
        // Detail lines follow row order: the first herb, then the second.
        assertEquals(2, lines.size());
        assertEquals(10.0, lines.get(0).getTotal().doubleValue(), 0);
        assertEquals("后下", lines.get(0).getRemark());
        assertEquals(5000.0, lines.get(1).getTotal().doubleValue(), 0);
    }

    /** An amount typed into the edited herb after a tap on the add row stays on that herb. */
    @Test
    public void amountAfterTappingTheAddRowStaysOnItsHerb() throws Exception {
        ShadowKeyboardDisplay.keyboardUp = false;
        Driver.login();
        EditMedicineNewActivity editor = openEditor(PrescriptionTest.openForPatient(0));
        addFirstFound(editor, "HQ");
        // The first herb's view is kept before row 1 (the add row) is tapped, so the amount is
        // typed into that same view after the tap.
        View herb = row(editor, 0);
        row(editor, 1).performClick();
        ((EditText) herb.findViewById(R.id.herb_quantity_new_et)).setText("12");
        PrescriptionTest.click(editor, R.id.ok_tv);
        WzRecipeModel recipe = (WzRecipeModel) shadowOf(editor).getResultIntent().getSerializableExtra("wz_recipe_model");
        assertEquals(12.0, recipe.getRecipeDetail().get(0).getTotal().doubleValue(), 0);
    }

    /** A herb signed past a rule conflict keeps the pharmacy's maximum: more than it allows is warned. */
    @Test
    public void herbSignedPastARuleKeepsItsMaximum() throws Exception {
        ShadowKeyboardDisplay.keyboardUp = false;
        // the main screen loads the drug rules (人参 and 藜芦 conflict)
        Driver.start(com.cybemex.junren.mvp.View.activity.MainActivity.class, Driver.login());
        assertTrue(Driver.waitFor(() -> com.cybemex.junren.utils.DrugRuleCache.getRules() != null));
        EditMedicineNewActivity editor = openEditor(PrescriptionTest.openForPatient(0));
        addFirstFound(editor, "RS");
        addFirstFound(editor, "LL");
        // Adding the second herb of the conflicting pair opens the rule dialog; its negative
        // button keeps the herb despite the conflict.
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rule.findViewById(R.id.content_tv)).getText().toString().contains("十八反"));
        rule.findViewById(R.id.negative_tv).performClick();
        Driver.waitFor(() -> true);
        View herb = row(editor, 1);
        assertEquals("藜芦", text(herb, R.id.herb_name_tv));
        ((EditText) herb.findViewById(R.id.herb_quantity_new_et)).setText("600");
        Dialog warning = ShadowDialog.getLatestDialog();
        // The signed-past herb still warns above its 500 g maximum.
        assertTrue(((TextView) warning.findViewById(R.id.content_tv)).getText().toString().contains("藜芦 最大使用量为 500g"));
    }

    @Test
    public void missingHerbAndZeroAmountBlockSaving() throws Exception {
        ShadowKeyboardDisplay.keyboardUp = false;
        Driver.login();
        PrescriptionsActivity pa = PrescriptionTest.openForPatient(0);
        // Arguments alternate initials and amount: two herbs of 10 each.
        PrescriptionTest.addHerbs(pa, "HQ", "10", "BZ", "10");
        // at 康泰药房, which has no 白术, the editor marks it when it reprices the lines
        PrescriptionTest.click(pa, R.id.go_select);
        // The left column's first row and the right column's second row select the other pharmacy;
        // the wait below ends once the type label shows it and the loading dialog is hidden.
        PrescriptionTest.clickRow(PrescriptionTest.popup(), R.id.pop_left, 0);
        PrescriptionTest.clickRow(PrescriptionTest.popup(), R.id.pop_right, 1);
        Driver.waitFor(() -> PrescriptionTest.text(pa, R.id.type).endsWith("康泰药房") && !pa.loadingDialog.isShowing());
        EditMedicineNewActivity editor = openEditor(pa);
        // Row 1 is the herb this pharmacy lacks.
        assertEquals(View.VISIBLE, row(editor, 1).findViewById(R.id.lack_flag_tv).getVisibility());
        PrescriptionTest.click(editor, R.id.ok_tv);
        assertEquals("白术、缺药请重新选择",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
        // The lacking herb blocks the save: a dialog names it and the editor stays open.
        assertFalse(editor.isFinishing());
        // 白术 deleted; an amount of 0 is refused too
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_tv).performClick();
        // Row 1 is tapped first so that its delete control acts on it.
        row(editor, 1).performClick();
        row(editor, 1).findViewById(R.id.delete_iv).performClick();
        row(editor, 0).performClick();
        ((EditText) row(editor, 0).findViewById(R.id.herb_quantity_new_et)).setText("");
        PrescriptionTest.click(editor, R.id.ok_tv);
        assertEquals("黄芪数量需大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) row(editor, 0).findViewById(R.id.herb_quantity_new_et)).setText("8");
        PrescriptionTest.click(editor, R.id.ok_tv);
        // With one herb and a positive amount, the save finishes the editor and returns a single
        // line of 8.
        assertTrue(editor.isFinishing());
        WzRecipeModel recipe = (WzRecipeModel) shadowOf(editor).getResultIntent().getSerializableExtra("wz_recipe_model");
        assertEquals(1, recipe.getRecipeDetail().size());
        assertEquals(8.0, recipe.getRecipeDetail().get(0).getTotal().doubleValue(), 0);
    }
}
