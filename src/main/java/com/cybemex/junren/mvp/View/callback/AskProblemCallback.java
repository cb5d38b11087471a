package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzAskProblemModel;

import java.util.List;

/**
 * Six separate outcomes; warning and empty messages are distinct from onInquiryListFail.
 */
public interface AskProblemCallback {
    void onIdSaved(Integer id);
    void onProblemsLoaded(List<WzAskProblemModel> problemsList);
    void onCountLoaded(Integer count);
    void onInquiryListFail(String msg);
    void onWarning(String warnMsg);
    void onEmpty(String emptyMsg);
    }
