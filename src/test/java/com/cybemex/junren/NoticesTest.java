/*
 * Robolectric tests for the doctor's notice board: the latest notice in the screen's header with
 * its photo grid, and older notices as rows of a list. Each test opens the board through
 * openNotices, starting with one seeded notice. New or changed notices go through the editor
 * opened by edit() and closed by save(), with photos fed back as picker and preview results. The
 * board's header and its rows share view ids, so header() searches only the screen's direct
 * children. The backend's notice rows confirm what each step saved or removed.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.cybemex.junren.mvp.View.activity.EditNoticeActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.NoticeListActivity;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.cybemex.junren.Driver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's notice board, from the clinic tab's entry. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /** Logs in, opens the main screen, taps the clinic tab's notice entry and waits for the list. */
    private static NoticeListActivity openNotices() throws Exception {
        MainActivity main = Driver.start(MainActivity.class, Driver.login());
        click(main.findViewById(R.id.notive));
        NoticeListActivity list = (NoticeListActivity) Driver.next(main);
        final TextView content = list.findViewById(R.id.content);
        // A non-empty header text means the first load has finished.
        assertTrue(Driver.waitFor(() -> content.getText().length() > 0));
        return list;
    }

    /** The screen's own view with the id (rows of the list reuse the header's ids). */
    private static View header(Activity activity, int id) {
        // The list's parent is the screen container. Searching only its direct children skips row
        // views nested in the list that reuse the same ids; the first match is returned.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.notive_list).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == id) {
                return screen.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id);
    }

    private static String headerText(Activity activity) {
        return ((TextView) header(activity, R.id.content)).getText().toString();
    }

    /** Opens the editor from the list with the tapped view; returns it. */
    private static EditNoticeActivity edit(Activity list, View button) throws Exception {
        click(button);
        return (EditNoticeActivity) Driver.next(list);
    }

    /** Saves the editor and waits until it closes. */
    private static void save(final EditNoticeActivity edit) {
        click(edit.findViewById(R.id.title_right_text));
        assertTrue(Driver.waitFor(() -> edit.isFinishing()));
    }

    /** Whether the grid's first cell shows a photo that was loaded (not the placeholder). */
    private static boolean photoShown(GridView grid) {
        // An empty grid is answered first, before getChildAt(0) would return null.
        if (grid.getChildCount() == 0) {
            return false;
        }
        // Each cell's tag holds its ImageView.
        Drawable shown = ((ImageView) grid.getChildAt(0).getTag()).getDrawable();
        // When Glide crossfades, the loaded image is the second layer of a TransitionDrawable, so
        // that layer is the one tested.
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        return shown instanceof GlideDrawable;
    }

    /** Two small photos on the device, as the picker hands them back. */
    private static ArrayList<String> photos() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // The files are named photo0.jpg and photo1.jpg in the cache directory, so a second
            // call overwrites the first call's files.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // An 8×8 bitmap saved as JPEG at quality 90 gives a real, decodable image for the
            // editor and the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            paths.add(file.getPath());
        }
        return paths;
    }

    @Test
    public void noticeListShowsLatestNotice() throws Exception {
        NoticeListActivity list = openNotices();
        assertEquals("我的公告栏", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        assertEquals("本周六上午在君仁中医馆出诊。", headerText(list));
        // The date must read as a four-digit year followed by two-digit month, day and time
        // fields.
        assertTrue(((TextView) header(list, R.id.textView8)).getText().toString().matches("\\d{4}年\\d\\d月\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The seeded notice has no photos, and as the only notice it sits in the header and leaves
        // the list with no rows.
        assertEquals(0, ((GridView) header(list, R.id.gv)).getAdapter().getCount());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.notive_list)).getAdapter().getItemCount());
    }

    /** A notice with two picked photos becomes the latest, with its photo grid. */
    @Test
    public void addNoticeWithPhotos() throws Exception {
        NoticeListActivity list = openNotices();
        EditNoticeActivity edit = edit(list, list.findViewById(R.id.title_right_text));
        // An editor opened from the title button starts with an empty text.
        assertEquals("", ((EditText) edit.findViewById(R.id.yijian)).getText().toString());

        // Saving with no text shows a prompt, keeps the editor open and adds nothing to the
        // backend.
        click(edit.findViewById(R.id.title_right_text));
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        assertEquals(1, Driver.current().rows("notice").size());

        click(edit.findViewById(R.id.select_pic));
        // The picker is started for a result, so the test hands back paths the way the picker
        // does.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", photos()));
        assertEquals(2, ((GridView) edit.findViewById(R.id.gv)).getAdapter().getCount());
        ((EditText) edit.findViewById(R.id.yijian)).setText("下周一停诊一天。");
        save(edit);

        List<JsonObject> notices = Driver.current().rows("notice");
        assertEquals(2, notices.size());
        // The photo field holds the uploaded photos joined by commas, one per picked file.
        assertEquals(2, notices.get(1).get("photo").getAsString().split(",").length);
        // The list reloads: the new notice heads it with its photos, the older one is a row.
        assertTrue(Driver.waitFor(() -> headerText(list).equals("下周一停诊一天。")));
        assertEquals(2, ((GridView) header(list, R.id.gv)).getAdapter().getCount());
        assertTrue(Driver.waitFor(() -> photoShown((GridView) header(list, R.id.gv))));
        RecyclerView rows = list.findViewById(R.id.notive_list);
        // The older notice moves down into the list as its only row.
        assertTrue(Driver.waitFor(() -> rows.getChildCount() == 1));
        assertTrue(Driver.texts(rows).startsWith("本周六上午在君仁中医馆出诊。\n"));

        // Editing it keeps its photos and changes the text.
        EditNoticeActivity again = edit(list, header(list, R.id.delete));
        assertEquals("下周一停诊一天。", ((EditText) again.findViewById(R.id.yijian)).getText().toString());
        assertEquals(2, ((GridView) again.findViewById(R.id.gv)).getAdapter().getCount());
        ((EditText) again.findViewById(R.id.yijian)).setText("下周一、二停诊。");
        save(again);
        assertTrue(Driver.waitFor(() -> headerText(list).equals("下周一、二停诊。")));
        assertEquals(2, ((GridView) header(list, R.id.gv)).getAdapter().getCount());
        // Editing updates the notice in place, so there are still two.
        assertEquals(2, Driver.current().rows("notice").size());
    }

    @Test
    public void pictureRemovedInPreviewIsNotUploaded() throws Exception {
        NoticeListActivity list = openNotices();
        EditNoticeActivity edit = edit(list, list.findViewById(R.id.title_right_text));
        click(edit.findViewById(R.id.select_pic));
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        ArrayList<String> picked = photos();
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        GridView grid = edit.findViewById(R.id.gv);
        // Tapping a grid cell opens the preview for a result.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult preview = shadowOf(edit).getNextStartedActivityForResult();
        // The preview hands back only the first path. The grid drops to one photo, and the saved
        // notice, the last row, holds one photo.
        shadowOf(edit).receiveResult(preview.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("preview_result", new ArrayList<>(picked.subList(0, 1))));
        assertEquals(1, grid.getAdapter().getCount());
        ((EditText) edit.findViewById(R.id.yijian)).setText("只留一张。");
        save(edit);
        List<JsonObject> notices = Driver.current().rows("notice");
        assertEquals(1, notices.get(notices.size() - 1).get("photo").getAsString().split(",").length);
    }

    /** Editing from a row, deleting from a row and from the header. */
    @Test
    public void editAndDeleteNotices() throws Exception {
        NoticeListActivity list = openNotices();
        EditNoticeActivity add = edit(list, list.findViewById(R.id.title_right_text));
        ((EditText) add.findViewById(R.id.yijian)).setText("节假日正常出诊。");
        save(add);
        assertTrue(Driver.waitFor(() -> headerText(list).equals("节假日正常出诊。")));
        RecyclerView rows = list.findViewById(R.id.notive_list);
        assertTrue(Driver.waitFor(() -> rows.getChildCount() == 1));

        // A row's update button opens the editor with that row's notice.
        EditNoticeActivity edit = edit(list, rows.getChildAt(0).findViewById(R.id.update));
        assertEquals("本周六上午在君仁中医馆出诊。", ((EditText) edit.findViewById(R.id.yijian)).getText().toString());
        ((EditText) edit.findViewById(R.id.yijian)).setText("本周六下午出诊。");
        save(edit);
        assertTrue(Driver.waitFor(() -> rows.getChildCount() == 1
                && Driver.texts(rows).startsWith("本周六下午出诊。\n")));
        // Editing a row does not add a notice.
        assertEquals(2, Driver.current().rows("notice").size());

        // Deleting a row removes it from the backend and the list, and leaves the header
        // unchanged.
        click(rows.getChildAt(0).findViewById(R.id.delete));
        assertTrue(Driver.waitFor(() -> Driver.current().rows("notice").size() == 1 && rows.getChildCount() == 0));
        assertEquals("节假日正常出诊。", headerText(list));

        // This header button deletes the latest notice. With none left, the header falls back to
        // an empty date and the hint.
        click(header(list, R.id.imageView10));
        assertTrue(Driver.waitFor(() -> headerText(list).isEmpty()));
        assertTrue(Driver.current().rows("notice").isEmpty());
        assertEquals("", ((TextView) header(list, R.id.textView8)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hintgg),
                ((TextView) header(list, R.id.content)).getHint().toString());
    }
}
