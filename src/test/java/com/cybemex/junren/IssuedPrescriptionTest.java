/*
 * Robolectric tests for the doctor app's consultation tab: its paid and unpaid prescription lists,
 * the details screen each row opens, and the logistics, reminder, unbinding, sharing and
 * prescribe-again actions found there. Tests seed data by calling the backend over HTTP through
 * post, then drive the UI. counselingTab finds the tab, showTab switches list and waits for a row,
 * and openRow taps that row and returns the details screen it started. Outcomes are checked on
 * screen and in the backend's own rows through Driver.current().rows. The tall-screen qualifier
 * lets more rows be laid out as child views, which openRow needs because it searches only attached
 * children.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.activity.ExpressActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionsActivity;
import com.cybemex.junren.mvp.View.activity.RcipeDetailsActivity;
import com.cybemex.junren.mvp.View.fragment.TabCounselingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.google.gson.JsonObject;

import static com.cybemex.junren.Driver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issued prescriptions on the consultation tab, their details, logistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IssuedPrescriptionTest {

    /** Posts to the replacement backend's REST interface (setup: what patients and pharmacies do). */
    private static String post(String path, String json) throws Exception {
        // The path may carry its own query string, as confirmRecipeAddOrder does, so it is
        // appended as given after the interface prefix.
        HttpURLConnection c = (HttpURLConnection) new URL(Driver.current().baseUrl() + "interface/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Writing the body with doOutput set makes this a POST; a null body is sent as an empty
        // one.
        c.getOutputStream().write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request, and HttpURLConnection throws an IOException
        // for an error status, so a failed setup call fails the test here.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A QR prescription (sort 3, no patient) made by the doctor; returns its id. */
    private static String qrPrescription() throws Exception {
        // The regex keeps only the digits of the quoted "object" value, so a single-line reply
        // like {"object":"17"} becomes "17". If the reply does not match, replaceAll returns it
        // unchanged. Because "." does not cross line breaks, a multi-line reply would also come
        // back unchanged.
        return post("rest/recipe/addQrCodeRecipeInfo", "{\"doctorid\":1,\"hospitalid\":2,\"drugstypeid\":1,\"result\":\"肝郁\"}")
                .replaceAll(".*\"object\":\"(\\d+)\".*", "$1");
    }

    /** Logs in and opens the consultation tab. */
    private static TabCounselingFragment counselingTab() {
        return counselingTab(Driver.login());
    }

    /**
     * Takes an already-built login intent so a caller can change backend data after logging in but
     * before the tab's first load.
     */
    private static TabCounselingFragment counselingTab(Intent login) {
        MainActivity main = Driver.start(MainActivity.class, login);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabCounselingFragment) {
                return (TabCounselingFragment) f;
            }
        }
        throw new AssertionError("no consultation tab");
    }

    /** The consultation tab's list after choosing a tab (R.id.follow paid, R.id.by_drug unpaid). */
    private static RecyclerView showTab(TabCounselingFragment tab, int tabId, String rowText) {
        // Looked up before the click so the wait lambda can capture it as a final local.
        final RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        Driver.click(tab.getView().findViewById(tabId));
        // The adapter is checked first because rows() reads the list's texts, which are empty
        // until the tab's first answer arrives.
        assertTrue("no row " + rowText, Driver.waitFor(() -> list.getAdapter() != null && rows(list).contains(rowText)));
        return list;
    }

    /** Taps the row showing the text and opens the details screen it starts. */
    private static RcipeDetailsActivity openRow(TabCounselingFragment tab, RecyclerView list, String text) throws Exception {
        // Only children that are laid out are searched, so the wanted row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Driver.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return (RcipeDetailsActivity) Driver.next(tab.getActivity());
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Installs a WeChat app on the device: its package, signed with WeChat's certificate (which the SDK checks). */
    private static void installWeChat() throws Exception {
        // The signature is read from the SDK's own private constant, so the package installed
        // below passes the SDK's signature check.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        // Installed through the shadow package manager, so the SDK's lookup of the package finds
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Lays the list out and returns its rows' texts (the footer row has none). */
    private static String rows(RecyclerView list) {
        // Running main-looper tasks for 50 ms first lets pending layout and adapter updates land
        // before texts are read.
        idle(50);
        return Driver.texts(list);
    }

    private static void idle(long ms) {
        // idleFor advances the paused main looper's clock and runs every task due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Whether the list's footer shows "loading" (a load-more request is on its way). */
    private static boolean loadingMore(RecyclerView list) {
        // The footer view exists only while it is attached to the list, so a null lookup means
        // "not loading".
        View loading = list.findViewById(R.id.tv_loading);
        return loading != null && loading.getVisibility() == View.VISIBLE;
    }

    /** A finger drag over the view, from fromY to toY, in ten steps. */
    private static void drag(View v, float fromY, float toY) {
        // All events share down time t. Moves are 16 ms apart, and the up event at t+176 comes 16
        // ms after the last move at t+160.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Y is interpolated linearly; for a drag from 10 to 600, step 5 is at 10 + 590*5/10 =
            // 305.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Pulls the list down. The spinner's end-of-animation call (made when drawing, not under Robolectric) is made here. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The assertion below confirms that a 590-pixel pull was far enough to start a refresh.
        drag(layout, 10, 600);
        assertTrue(layout.isRefreshing());
        // Both the field and the method are private and need setAccessible; a rename in the
        // support library makes this throw NoSuchFieldException or NoSuchMethodException.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(layout));
    }

    @Test
    public void issuedListsByPayStatusWithRefreshAndLoadMore() throws Exception {
        TabCounselingFragment tab = counselingTab();
        // paid: 王芳's prescription; unpaid: 陈小宝's
        RecyclerView list = showTab(tab, R.id.follow, "王芳");
        assertEquals(2, list.getAdapter().getItemCount());
        showTab(tab, R.id.by_drug, "陈小宝");
        assertEquals(2, list.getAdapter().getItemCount());

        // 20 more unpaid prescriptions: a pull reloads the first page of 20
        for (int i = 0; i < 20; i++) {
            // Each call adds an unpaid prescription for member 1. With them, the unpaid list has
            // 21 prescriptions, one more than a page.
            post("rest/recipe/addRecipeInfo", "{\"doctorid\":1,\"memberid\":1,\"hospitalid\":2,\"drugstypeid\":1}");
        }
        pull(tab.getView().findViewById(R.id.swipe_refresh_layout));
        // 21 items are the first page of 20 plus the footer. The next two checks show the new
        // prescriptions fill that page and the older one is left for the next page.
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 21));
        assertTrue(rows(list).contains("李明"));
        assertTrue(!rows(list).contains("陈小宝"));

        // scrolling up to the end loads the rest, from offset 20
        for (int i = 0; i < 30 && !loadingMore(list) && list.getAdapter().getItemCount() == 21; i++) {
            drag(list, list.getHeight() - 10, 10);
            // Waiting for the fling to settle before the next drag keeps the drags from stacking
            // up into one scroll.
            Driver.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            idle(100);
        }
        // 22 is the 21 prescriptions plus the footer.
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 22));
        assertTrue(rows(list).contains("陈小宝"));
    }

    @Test
    public void unpaidDetailsRemindToBuyAndUnbind() throws Exception {
        TabCounselingFragment tab = counselingTab();
        // a QR prescription the patient 王芳 has bound by scanning it
        String id = qrPrescription();
        // Binding the QR prescription to member 2 is what makes it show under that patient's name
        // in the unpaid list.
        post("rest/recipe/confirmRecipeAddOrder?recipeid=" + id + "&memberid=2&hospitalid=2", null);

        RecyclerView list = showTab(tab, R.id.by_drug, "王芳");
        RcipeDetailsActivity details = openRow(tab, list, "王芳");
        String shown = Driver.texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王芳") && shown.contains("肝郁") && shown.contains("提醒购药") && shown.contains("解除绑定"));

        // remind: a WeChat push of type 4 to the patient
        details.findViewById(R.id.submit).performClick();
        assertTrue(toast("成功提醒"));
        // Only the first row of the push table is read, so this relies on no earlier push in this
        // test's backend.
        JsonObject push = Driver.current().rows("wxsend").get(0);
        assertEquals("4", push.get("type").getAsString());
        assertEquals(id, push.get("recipeId").getAsString());
        assertEquals("oWxMember0002", push.get("openId").getAsString());

        // unbind: the patient is released, the screen returns result 2 and the list reloads
        details.findViewById(R.id.relieve).performClick();
        assertTrue(toast("成功解除"));
        assertTrue(details.isFinishing());
        assertEquals(2, shadowOf(details).getResultCode());
        // The row index is id minus 1, which assumes recipe ids start at 1 and match row order. A
        // memberid of 0 means the patient was released.
        assertEquals(0, Driver.current().rows("recipe").get(Integer.parseInt(id) - 1).get("memberid").getAsInt());
        // Delivers result 2 to the main activity for the request that opened the details screen,
        // which is what makes the tab reload its list.
        shadowOf(tab.getActivity()).receiveResult(shadowOf(tab.getActivity()).getNextStartedActivityForResult().intent, 2, new Intent());
        assertTrue(Driver.waitFor(() -> rows(list).contains("会员：暂无")));
    }

    @Test
    public void detailsWithoutDiagnosisShowPlaceholder() throws Exception {
        TabCounselingFragment tab = counselingTab();
        // a QR prescription written without a diagnosis
        post("rest/recipe/addQrCodeRecipeInfo", "{\"doctorid\":1,\"hospitalid\":2,\"drugstypeid\":1}");
        // A prescription with no patient shows the placeholder label in its row, which is how it
        // is found here.
        RecyclerView list = showTab(tab, R.id.by_drug, "会员：暂无");
        RcipeDetailsActivity details = openRow(tab, list, "会员：暂无");
        assertEquals("暂无", ((android.widget.TextView) details.findViewById(R.id.diagnose_tv)).getText().toString());
        assertTrue(Driver.texts(details.getWindow().getDecorView()).contains("分享购药"));
    }

    @Test
    public void unboundDetailsShareByWeChat() throws Exception {
        TabCounselingFragment tab = counselingTab();
        String id = qrPrescription();
        // Installed before the share tap, so the SDK finds the app when the share is sent.
        installWeChat();
        RecyclerView list = showTab(tab, R.id.by_drug, "会员：暂无");
        RcipeDetailsActivity details = openRow(tab, list, "会员：暂无");
        assertTrue(Driver.texts(details.getWindow().getDecorView()).contains("分享购药"));
        details.findViewById(R.id.submit).performClick();
        Intent toWeChat = shadowOf(details).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The bundle's string form includes its values, so the share link with the recipe, doctor
        // and hospital ids can be matched as text.
        String extras = String.valueOf(toWeChat.getExtras());
        assertTrue(extras, extras.contains("medicineShare?recipeid=" + id + "&doctorid=1&hospitalId=2"));
    }

    @Test
    public void paidDetailsLogisticsAndPrescribeAgain() throws Exception {
        TabCounselingFragment tab = counselingTab();
        RecyclerView list = showTab(tab, R.id.follow, "王芳");
        RcipeDetailsActivity details = openRow(tab, list, "王芳");
        String shown = Driver.texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("再次开方") && shown.contains("气血不足") && shown.contains("中药饮片-君仁中药房"));
        // The logistics button is shown for this paid prescription, whose shipment the next step
        // opens.
        assertEquals(View.VISIBLE, details.findViewById(R.id.querywl).getVisibility());

        // logistics opens the trace of the shipment
        details.findViewById(R.id.querywl).performClick();
        // The logistics screen starts only after the shipment query answers, so the test waits for
        // the started intent.
        assertTrue(Driver.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null));
        Activity express = Driver.next(details);
        assertTrue(express instanceof ExpressActivity);
        // Lets the trace load and render before its texts are read.
        idle(50);
        String trace = Driver.texts(express.getWindow().getDecorView());
        assertTrue(trace, trace.contains("顺丰速运") && trace.contains("SF1000000001") && trace.contains("已签收")
                && trace.contains("快件已到达广州天河营业点"));

        // prescribe again: the prescription screen gets the prescription and its patient
        details.findViewById(R.id.title_right_text).performClick();
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(PrescriptionsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("rcipeDetails", again.getStringExtra("is_from_rcipeDetailsActivity"));
        // Prescription 1 is the paid one opened above, and member 2 is its patient.
        assertEquals(Integer.valueOf(1), ((WzRecipeModel) again.getSerializableExtra("wz_recipe_model")).getId());
        WzMember member = (WzMember) again.getSerializableExtra("mWzMember");
        assertEquals("王芳", member.getName());
        assertEquals(Integer.valueOf(2), member.getId());
    }

    @Test
    public void paidWithoutShipmentShowsNoLogistics() throws Exception {
        // paid before the tab's first load, so no earlier answer can overwrite the list
        Intent login = Driver.login();
        // A GET to the admin endpoint marks recipe 2 as paid; the stream is only opened to send
        // the request and is closed at once.
        new URL(Driver.current().baseUrl() + "_admin/pay?recipeid=2").openStream().close();
        TabCounselingFragment tab = counselingTab(login);
        RecyclerView list = showTab(tab, R.id.follow, "陈小宝");
        RcipeDetailsActivity details = openRow(tab, list, "陈小宝");
        details.findViewById(R.id.querywl).performClick();
        assertTrue(toast("暂无物流信息"));
        assertTrue(!details.isFinishing());
        // A null intent means the tap started no screen.
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }
}
