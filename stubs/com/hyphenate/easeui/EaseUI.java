// Stand-in for the EaseUI kit's com.hyphenate.easeui.EaseUI (Hyphenate's UI library), which no
// registry serves. Only the members the project calls; written from its callers (IMHelper, MainActivity).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * Sets up the IM for the app once and holds the notifier for new messages.
 */
public final class EaseUI {

    private static final EaseUI instance = new EaseUI();

    private Context appContext;
    private EaseNotifier notifier;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * Initialises the kit (only the first call does anything) and returns true: there is only one
     * process, so the SDK is always usable in it.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            notifier = new EaseNotifier(appContext);
        }
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
