package com.cybemex.junren;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cybemex.junren.adapter2.RetrofitClient;
import com.cybemex.junren.backend.BackendServer;
import com.cybemex.junren.mvp.View.activity.DLoginActivity;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the replacement backend, launching screens, and waiting for answers on the main looper. */
public final class Driver {

    private static BackendServer backend;

    private Driver() {
    }

    /**
     * Starts a fresh replacement backend (seed state) for the calling test and points the app at it;
     * the previous test's backend is stopped and the app's cached REST clients are dropped.
     */
    public static synchronized BackendServer backend() {
        if (backend != null) {
            backend.stop();
        }
        try {
            backend = BackendServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("junren.server", backend.baseUrl());
        RetrofitClient.interfaceRetrofit = null;
        RetrofitClient.mixcomRetrofit = null;
        reenableClicks();
        resetImageLoader();
        return backend;
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts after each click has run; a test that ended
     * before the main looper ran it would leave the next test's clicks ignored.
     */
    private static void reenableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Glide is a process singleton bound to the first test's application; each test gets its own,
     * so no load of an earlier test holds up the next one's.
     */
    private static void resetImageLoader() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend the last backend() call started. */
    public static BackendServer current() {
        return backend;
    }

    /** Idles the main looper until the condition holds; false after 30 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 30_000);
    }

    /** Idles the main looper until the condition holds; false after the given milliseconds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Starts the activity the way the launcher does: the manifest's launch intent. */
    public static Activity launchApp() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started last, created and shown. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Grants the permissions the app asks for, as a user who allowed them. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The seed doctor's phone and password in the replacement backend. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /**
     * Logs the seed doctor in through the login screen's password form, as a user does; leaves the
     * doctor's data saved and the IM logged in. Returns the intent that opens the main screen.
     */
    public static Intent login() {
        backend();
        grantPermissions();
        DLoginActivity activity = start(DLoginActivity.class, new Intent());
        View form = activity.getSupportFragmentManager().findFragmentByTag("mUserLoginFragment").getView();
        ((EditText) form.findViewById(R.id.phone_number_et)).setText(PHONE);
        ((EditText) form.findViewById(R.id.password_et)).setText(PASSWORD);
        form.findViewById(R.id.login_button).performClick();
        final ShadowActivity shadow = shadowOf(activity);
        if (!waitFor(() -> shadow.peekNextStartedActivity() != null)) {
            throw new AssertionError("login did not open the main screen");
        }
        return shadow.getNextStartedActivity();
    }

    /** A tap; the main looper then runs, so ButterKnife's debounced listeners re-arm. */
    public static boolean click(View view) {
        boolean handled = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** Whether the toast with this text shows within the wait. */
    public static boolean toast(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Idles the main looper for a second, for answers whose effect is that nothing shows. */
    public static void settle() {
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** WeChat pushes the backend received, of the given type. */
    public static List<JsonObject> pushes(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : backend.rows("wxsend")) {
            if (type.equals(o.get("type").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    /** Every text shown under the view, one per line. */
    /** Row i of the list as the adapter shows it, whatever height the list has on the test screen. */
    @SuppressWarnings("unchecked")
    public static View item(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The backend's live rows of a table, to set a state the app cannot reach (an old code, no password, a review's outcome). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> table(String name) throws Exception {
        Field api = BackendServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Method all = Class.forName("com.cybemex.junren.backend.Store").getDeclaredMethod("all", String.class);
        all.setAccessible(true);
        return (List<JsonObject>) all.invoke(api.get(current()), name);
    }
}
