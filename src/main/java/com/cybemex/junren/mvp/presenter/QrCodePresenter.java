package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.QrCodeModel;
import com.cybemex.junren.mvp.View.callback.QrCodeCallback;
import rx.Subscriber;

public class QrCodePresenter extends BasePresenter<QrCodeCallback> {
    public QrCodePresenter(QrCodeCallback view) {
        this.attachView(view);
    }

    /**
     * Requests a QR code for doctorId, recipeId and hospitalId, passed to the API in that order. The QrCodeModel
     * reaches onCodeLoaded unchanged.
     */
    public void createQrCode(String doctorId, String recipeId, String hospitalId){
        subscribe(apiService.getQrCodeUrl(doctorId,recipeId,hospitalId), new Subscriber<QrCodeModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(QrCodeModel codeModel) {
                view.onCodeLoaded(codeModel);
            }
        });
    }

}
