package com.cybemex.junren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybemex.junren.mvp.View.activity.LookPhotoActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.PhotoAnagraphActivity;
import com.cybemex.junren.mvp.View.activity.PhotoOpenDetailsActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsByPhotoActivity;
import com.cybemex.junren.mvp.View.fragment.TabClinicFragment;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cybemex.junren.Driver.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo prescriptions list, sending a prescription as photos, retaking one, leaving. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPrescriptionTest {

    /** Logs in and opens "拍照开方" on the clinic tab. */
    private static PhotoAnagraphActivity photoList() throws Exception {
        // Starting MainActivity with the login intent puts the clinic tab's fragment in the
        // fragment manager.
        MainActivity main = Driver.start(MainActivity.class, Driver.login());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Every TabClinicFragment found gets the tap, and the screen it starts is taken below.
            if (f instanceof TabClinicFragment) {
                f.getView().findViewById(R.id.photo_pre).performClick();
            }
        }
        PhotoAnagraphActivity list = (PhotoAnagraphActivity) Driver.next(main);
        // The list loads in the background, so the screen is only returned once at least one row
        // is showing.
        assertTrue(Driver.waitFor(() -> ((ViewGroup) list.findViewById(R.id.patient_list_recycler)).getChildCount() > 0));
        return list;
    }

    /** The row of the list showing the text. */
    private static View row(View listView, String text) {
        ViewGroup list = (ViewGroup) listView;
        // The result of the wait is ignored, so a row that never appears ends in the
        // AssertionError below, with the list's whole text in the message.
        Driver.waitFor(() -> Driver.texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Driver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + Driver.texts(list));
    }

    /** A tap; the looper runs so the debounced click listeners re-arm. */
    private static void click(View v) {
        // Driver.click reports whether the tap went through, and a refused tap fails here at once.
        assertTrue(Driver.click(v));
    }

    /** Taps the button labelled so (the picker's and the viewer's buttons). */
    private static void tap(Activity a, String label) {
        // getTouchables collects every touchable view in the window, so every TextView with
        // exactly this label is clicked, not only the first.
        for (View b : a.getWindow().getDecorView().getTouchables()) {
            // contentEquals compares characters, so styled (Spannable) text still matches a plain
            // label.
            if (b instanceof TextView && label.contentEquals(((TextView) b).getText())) {
                b.performClick();
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // getLatestPopupWindow is the application's most recent popup, so each call comes right
        // after the tap that opens its popup.
        assertTrue(Driver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A real JPEG photo on the device's storage. */
    private static String photoFile(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // A 64×48 bitmap of one solid colour is written as a JPEG at quality 90; the different
        // colours give files with different bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The device's media store: the gallery's photos, and the entries the camera writes its photo into. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The state is static because Robolectric builds the provider instance itself, and the
         * test and the provider must share it.
         */
        static final List<String> gallery = new ArrayList<>();
        static final Map<Uri, String> entries = new HashMap<>();
        static String nextCameraPhoto;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // The gallery URI returns every gallery path, a known entry returns its one path, and
            // any other URI gives an empty cursor with the DATA column only.
            for (String p : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? gallery
                    : entries.containsKey(uri) ? Arrays.asList(entries.get(uri)) : new ArrayList<String>()) {
                c.addRow(new Object[]{p});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is the entry count plus one, so the first insert after a reset gets id 1 and
            // is given whatever path nextCameraPhoto holds at that moment.
            Uri entry = ContentUris.withAppendedId(uri, entries.size() + 1);
            entries.put(entry, nextCameraPhoto);
            return entry;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removing an entry reports 1 row deleted, and an unknown URI reports 0.
            return entries.remove(uri) == null ? 0 : 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    private static void gallery(String... paths) {
        // Both collections are cleared, so each call leaves exactly the given photos and no camera
        // entries from before.
        MediaStoreProvider.gallery.clear();
        MediaStoreProvider.gallery.addAll(Arrays.asList(paths));
        MediaStoreProvider.entries.clear();
        // Registering under MediaStore.AUTHORITY sends the app's media queries and inserts to this
        // provider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    /** In the picker the screen opened, the user taps the gallery's first photo; the answer goes back. */
    private static void pickFromGallery(Activity screen) throws Exception {
        // Peeking leaves the request where it was and keeps its intent, so the result can be
        // delivered against that same request.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), request.getComponent().getClassName());
        Activity picker = Driver.next(screen);
        // The grid is found by position (second child of the content view's first child), so this
        // depends on the picker's layout.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // A view built for position 0 is passed in so the item click selects the gallery's first
        // photo.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(picker.isFinishing());
        // receiveResult calls the screen's onActivityResult with the picker's result code and
        // data.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** In the picker the screen opened, the user takes a photo with the camera; the answer goes back. */
    private static void takeWithCamera(Activity screen, String cameraPhoto) throws Exception {
        // Set before "拍照" is tapped, because the picker's insert is what stores this path in the
        // new entry.
        MediaStoreProvider.nextCameraPhoto = cameraPhoto;
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = Driver.next(screen);
        tap(picker, "拍照");
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture's EXTRA_OUTPUT must be the entry the picker just inserted, or the photo path
        // could not be found.
        assertTrue(MediaStoreProvider.entries.containsKey((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // The camera answers with no data intent, so the picker has to read the photo from that
        // output entry.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void photoListOpensIssuedDetails() throws Exception {
        PhotoAnagraphActivity list = photoList();
        View rows = list.findViewById(R.id.patient_list_recycler);
        assertTrue(Driver.texts(row(rows, "王芳")).contains("未通过"));
        assertTrue(Driver.texts(row(rows, "陈小宝")).contains("已通过"));

        row(rows, "陈小宝").performClick();
        Activity details = Driver.next(list);
        assertTrue(details instanceof PhotoOpenDetailsActivity);
        String text = Driver.texts(details.getWindow().getDecorView());
        // The details show the drug type and pharmacy together, the status, the price and the dose
        // count.
        assertTrue(text, text.contains("配方颗粒-君仁中药房") && text.contains("已通过") && text.contains("20.0")
                && text.contains("已划价，共3剂"));
    }

    @Test
    public void sendPrescriptionAsTwoPhotos() throws Exception {
        PhotoAnagraphActivity list = photoList();
        click(list.findViewById(R.id.clickprescriptions));
        // The request is kept so the photo screen's result can be handed back to the list at the
        // end.
        Intent open = shadowOf(list).peekNextStartedActivityForResult().intent;
        PrescriptionsByPhotoActivity photo = (PrescriptionsByPhotoActivity) Driver.next(list);
        // If the loading dialog was never created, the field is null, and that also counts as
        // done.
        assertTrue(Driver.waitFor(() -> photo.loadingDialog == null || !photo.loadingDialog.isShowing()));

        // nothing chosen yet: the drug type is asked for first
        click(photo.findViewById(R.id.sendbutton));
        assertTrue(toast("请选择药态"));

        // patient: the popup is built from the patients loaded when the screen opened
        Field loaded = PrescriptionsByPhotoActivity.class.getDeclaredField("members");
        loaded.setAccessible(true);
        // The popup's rows come from the private members list, so the wait is for it to be filled;
        // the lambda cannot throw checked exceptions, so reflection errors become AssertionError.
        assertTrue(Driver.waitFor(() -> {
            try {
                return !((List<?>) loaded.get(photo)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        click(photo.findViewById(R.id.select_member));
        View members = popup().getContentView();
        row(members.findViewById(R.id.memberlist), "王芳").performClick();
        // Nothing changes until ok_taboo confirms the choice.
        members.findViewById(R.id.ok_taboo).performClick();
        assertEquals("王芳", text(photo, R.id.membername));

        // drug type, then pharmacy
        click(photo.findViewById(R.id.select_type_hospital));
        PopupWindow types = popup();
        // The left column holds drug types and the right column pharmacies; the field joins both
        // with a hyphen.
        row(types.getContentView().findViewById(R.id.pop_left), "中药饮片").performClick();
        row(types.getContentView().findViewById(R.id.pop_right), "君仁中药房").performClick();
        assertEquals("中药饮片-君仁中药房", text(photo, R.id.types));

        // no photo yet
        click(photo.findViewById(R.id.sendbutton));
        // Once a drug type is set, the missing photo becomes the first complaint.
        assertTrue(toast("请上传处方单"));

        // registration fee from the offered list
        click(photo.findViewById(R.id.selectzj));
        row(popup().getContentView().findViewById(R.id.money_list), "10").performClick();
        assertEquals("10", text(photo, R.id.doctorprice));

        // photo one from the gallery, photo two with the camera
        gallery(photoFile("gallery.jpg", Color.RED));
        click(photo.findViewById(R.id.onepic));
        pickFromGallery(photo);
        click(photo.findViewById(R.id.twopic));
        // The camera photo is blue, so its file differs from the gallery one.
        takeWithCamera(photo, photoFile("camera.jpg", Color.BLUE));

        click(photo.findViewById(R.id.sendbutton));
        assertTrue(toast("已提交"));
        // The new submission is the third row, index 2, after the two rows that were already
        // there.
        JsonObject sent = Driver.current().rows("recipePhoto").get(2);
        // These are the ids of the chosen patient, drug type and pharmacy.
        assertEquals(2, sent.get("memberid").getAsInt());
        assertEquals(1, sent.get("drugtypeid").getAsInt());
        assertEquals(2, sent.get("hospitalid").getAsInt());
        assertEquals(10.0, sent.get("registermoney").getAsDouble(), 0.001);
        // The photos are sent as one comma-separated string, one name per photo.
        assertEquals(2, sent.get("recipephoto").getAsString().split(",").length);

        // the list reloads with the new one waiting for review
        shadowOf(list).receiveResult(open, shadowOf(photo).getResultCode(), new Intent());
        View rows = list.findViewById(R.id.patient_list_recycler);
        // Three rows means the new submission was added once.
        assertTrue(Driver.waitFor(() -> ((RecyclerView) rows).getAdapter().getItemCount() == 3));
        assertTrue(Driver.texts(rows).contains("待审核"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void rejectedPrescriptionRetakenAndResent() throws Exception {
        PhotoAnagraphActivity list = photoList();
        // Tapping a rejected row reopens the same photo screen, filled in and read-only.
        row(list.findViewById(R.id.patient_list_recycler), "王芳").performClick();
        PrescriptionsByPhotoActivity photo = (PrescriptionsByPhotoActivity) Driver.next(list);
        String text = Driver.texts(photo.getWindow().getDecorView());
        assertTrue(text, text.contains("照片不清晰，请重新拍照") && text.contains("重新拍照") && text.contains("联系客服")
                && text.contains("中药饮片-君仁中药房"));
        // read-only: the patient can't be changed; the photo opens in the viewer
        click(photo.findViewById(R.id.select_member));
        // In read-only mode no popup is shown at all, not even an empty one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null);
        click(photo.findViewById(R.id.onepic));
        Intent look = shadowOf(photo).getNextStartedActivity();
        assertEquals(LookPhotoActivity.class.getName(), look.getComponent().getClassName());
        // The viewer gets the full URL of the stored photo, built from the backend's base URL.
        assertEquals(Driver.current().baseUrl() + "files/recipephoto/seed-1.jpg", look.getStringExtra("oneUrl"));

        // "重新拍照" asks: "联系客服" dials customer service, "确认" makes the screen editable
        click(photo.findViewById(R.id.sendbutton));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("联系客服", ((TextView) ask.findViewById(R.id.negative_tv)).getText().toString());
        // The negative button dials a number and closes the dialog, and the screen stays
        // read-only, as the unchanged label shows.
        ask.findViewById(R.id.negative_tv).performClick();
        assertEquals("tel:13000000000", shadowOf(photo).getNextStartedActivity().getData().toString());
        assertFalse(ask.isShowing());
        assertEquals("重新拍照", text(photo, R.id.sendbutton));
        click(photo.findViewById(R.id.sendbutton));
        ask = ShadowDialog.getLatestDialog();
        assertEquals("确认", ((TextView) ask.findViewById(R.id.positive_tv)).getText().toString());
        // Confirming switches the screen to edit mode, which the send button's new label shows.
        ask.findViewById(R.id.positive_tv).performClick();
        assertEquals("发送药房划价", text(photo, R.id.sendbutton));

        // photo one is viewed, deleted and retaken, photo two is kept (once the copies, fetched in the background, are in)
        Field oneFiles = PrescriptionsByPhotoActivity.class.getDeclaredField("oneFiles");
        Field twoFiles = PrescriptionsByPhotoActivity.class.getDeclaredField("twoFiles");
        oneFiles.setAccessible(true);
        twoFiles.setAccessible(true);
        // These are the screen's live lists, so reads after the background copies finish see the
        // files.
        List<File> files = (List<File>) oneFiles.get(photo);
        List<File> kept = (List<File>) twoFiles.get(photo);
        assertTrue(Driver.waitFor(() -> files.size() == 1 && kept.size() == 1));
        click(photo.findViewById(R.id.onepic));
        // In edit mode photo one opens the picker's preview for a result, not the viewer.
        Intent viewOld = shadowOf(photo).peekNextStartedActivityForResult().intent;
        assertEquals(PhotoPreviewActivity.class.getName(), viewOld.getComponent().getClassName());
        Activity preview = Driver.next(photo);
        tap(preview, "删除");
        // The preview's result tells the screen that photo one was deleted, so the slot is free
        // for the new pick.
        shadowOf(photo).receiveResult(viewOld, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        gallery(photoFile("retake.jpg", Color.GREEN));
        click(photo.findViewById(R.id.onepic));
        pickFromGallery(photo);

        click(photo.findViewById(R.id.sendbutton));
        assertTrue(toast("已提交"));
        // A resend updates the rejected submission in place (row 0), sets its status to 1 and
        // keeps the fee.
        JsonObject resent = Driver.current().rows("recipePhoto").get(0);
        assertEquals(1, resent.get("status").getAsInt());
        assertEquals(10.0, resent.get("registermoney").getAsDouble(), 0.001);
        assertFalse(resent.get("recipephoto").getAsString().contains("seed-1.jpg"));
        // The list no longer names the deleted photo, and it still holds two names, the second
        // being photo two.
        String[] sent = resent.get("recipephoto").getAsString().split(",");
        assertEquals(2, sent.length);
        // the kept photo's bytes reach the backend
        try (InputStream stored = new URL(Driver.current().baseUrl() + "files/" + sent[1]).openStream()) {
            byte[] bytes = stored.readAllBytes();
            assertTrue(bytes.length > 0);
            assertArrayEquals(Files.readAllBytes(kept.get(0).toPath()), bytes);
        }
        // The resend adds no row, so the backend still holds two submissions.
        assertEquals(2, Driver.current().rows("recipePhoto").size());
    }

    @Test
    public void leavingANewPhotoPrescriptionAsksFirst() throws Exception {
        PhotoAnagraphActivity list = photoList();
        click(list.findViewById(R.id.clickprescriptions));
        PrescriptionsByPhotoActivity photo = (PrescriptionsByPhotoActivity) Driver.next(list);

        // Leaving a new submission asks first, and "取消" closes the dialog and keeps the screen
        // open.
        click(photo.findViewById(R.id.iv_back));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) leave.findViewById(R.id.negative_tv)).getText().toString());
        leave.findViewById(R.id.negative_tv).performClick();
        assertFalse(leave.isShowing());
        assertFalse(photo.isFinishing());

        // the back key asks the same; "确认退出" leaves
        photo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        assertEquals("确认退出", ((TextView) leave.findViewById(R.id.positive_tv)).getText().toString());
        leave.findViewById(R.id.positive_tv).performClick();
        // "确认退出" finishes the screen.
        assertTrue(photo.isFinishing());
    }
}
