/*
 * Six outcomes: a DLoginModel, a BankModel, a ReturnModel, and three separate strings for
 * card-check errors, card-bind errors and onEmpty.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.BankModel;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;

public interface LoginCallback {
    void onLoginLoaded(DLoginModel dloginDto);
    void onBankLoaded(BankModel bankDto);

    void onResult(ReturnModel returnDto);
    void onCardCheckError(String msg);
    void onCardBindError(String warnMsg);

    void onEmpty(String log);
    }
