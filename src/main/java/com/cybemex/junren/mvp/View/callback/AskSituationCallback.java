/*
 * Listener receiving a list of WzAskSituationModel records, or an error message as a string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzAskSituationModel;

import java.util.List;

public interface AskSituationCallback{
    void onSituationsLoaded(List<WzAskSituationModel> situationsList);
    void onError(String msg);
    }
