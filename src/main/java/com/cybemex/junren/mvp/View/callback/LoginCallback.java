package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.BankModel;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * Six abstract methods; implementers must handle login, bank, result, error, warning and empty.
 */
public interface LoginCallback {
    void onLoginLoaded(DLoginModel dloginDto);
    void onBankLoaded(BankModel bankDto);

    void onResult(ReturnModel returnDto);
    void onError10(String msg);
    void onWarning2(String warnMsg);

    void onEmpty(String log);
    }
