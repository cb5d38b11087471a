/*
 * Listener for a single WzAskSituationModel record, with a separate method for error text.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzAskSituationModel;

public interface AskSituationDetailCallback {
        void onSituationLoaded(WzAskSituationModel situation);
        void onError(String msg);
    }
