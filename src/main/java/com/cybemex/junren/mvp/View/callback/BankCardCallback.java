package com.cybemex.junren.mvp.View.callback;

/**
 * The view of BankCardPresenter: its three requests (bank list, card check, card binding) answer
 * through LoginCallback's methods.
 */
public interface BankCardCallback extends LoginCallback {
    }
