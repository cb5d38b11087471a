package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.View.callback.SendMessageCallback;
import rx.Subscriber;

/**
 * Every send variant reports success through onMessageSent and failure through onSendError. The
 * callback cannot tell which variant a result belongs to, so a screen that starts several sends
 * must track that itself.
 */
public class MessageSendPresenter extends BasePresenter<SendMessageCallback> {

    public MessageSendPresenter(SendMessageCallback view) {
        attachView(view);
    }

    /**
     * token, remark, doctorUUID, patientUUID, recipeId and lastMsgType are forwarded as given. No
     * value is checked or defaulted here.
     */
    public void sendMessage(String token, String remark, String doctorUUID, String patientUUID, String recipeId, String lastMsgType) {
        subscribe(apiService.sendWxMessageWithOpenId(token, remark, doctorUUID, patientUUID, recipeId, lastMsgType), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                // Failures are never logged in this class; onSendError is the only report, and its
                // message may be null.
                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes the stream emits SendMessageResultModel; any other type throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }

    /**
     * Same fields as sendMessage, but openId takes the token's place and imgUrl is appended last.
     */
    public void sendMessageEx(String openId, String remark, String doctorUUID, String patientUUID, String recipeId, String lastMsgType, String imgUrl) {
        subscribe(apiService.sendWxMessageWithAskId(openId, remark, doctorUUID, patientUUID, recipeId, lastMsgType, imgUrl), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }

    /**
     * Like sendMessage, except recipeModeId takes the place of lastMsgType.
     */
    public void sendNotice(String  token, String remark, String doctorUUID, String patientUUID, String recipeId, String recipeModeId) {
        subscribe(apiService.sendWxMessageToMember(token, remark, doctorUUID, patientUUID, recipeId, recipeModeId), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }

    /**
     * sendNotice with imgUrl appended as the last argument.
     */
    public void sendNoticeEx(String  token, String remark, String  doctorUUID, String  patientUUID, String recipeId, String recipeModeId, String  imgUrl) {
        subscribe(apiService.sendWxMessageWithRecipe(token, remark, doctorUUID, patientUUID, recipeId, recipeModeId, imgUrl), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }


    /**
     * Same argument list as sendMessage, but it calls a different apiService method.
     */
    public void sendReply(String  token, String  remark, String doctorUUID, String patientUUID, String  recipeId, String  lastMsgType) {
        subscribe(apiService.sendWxMessageByOpenMember(token, remark, doctorUUID, patientUUID, recipeId, lastMsgType), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }

    /**
     * sendReply with imgUrl appended as the last argument.
     */
    public void sendReplyEx(String  token, String   remark, String  doctorUUID, String   patientUUID, String  recipeId, String   lastMsgType, String   imgUrl) {
        subscribe(apiService.sendWxMessageWithProblem(token, remark, doctorUUID, patientUUID, recipeId, lastMsgType, imgUrl), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }

    /**
     * The order differs from the other sends. remark and lastMsgType come before the two UUIDs,
     * then patientName and sendtimeStr follow. sendtimeStr is forwarded as text and not parsed
     * here.
     */
    public void sendInvite(String accessToken, String remark, String lastMsgType, String doctorUUID, String patientUUID, String patientName, String sendtimeStr) {

        subscribe(apiService.sendWxMessageWithContent(accessToken, remark, lastMsgType, doctorUUID, patientUUID, patientName, sendtimeStr), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }

    /**
     * createTime sits between remark and doctorUUID, and alertInfo and recipeId follow the UUIDs.
     * Swapping same-typed strings compiles silently.
     */
    public void sendAlert(String token, String remark, String createTime, String doctorUUID, String patientUUID, String  alertInfo, String  recipeId) {
        subscribe(apiService.sendWxMessageWithArticle(token, remark, createTime, doctorUUID, patientUUID, alertInfo, recipeId), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }


    /**
     * sendtimeStr is third, and patientName and msgContent follow the UUIDs. All are plain
     * strings, so order mistakes are not caught by the compiler.
     */
    public void sendRemind(String  token, String   remark, String   sendtimeStr, String  doctorUUID, String  patientUUID, String   patientName, String   msgContent) {
        subscribe(apiService.sendWxMessageWithRecipeId(token, remark, sendtimeStr, doctorUUID, patientUUID, patientName, msgContent), new Subscriber() {
            @Override
            public void onError(Throwable e) {

                view.onSendError(e.getMessage());

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(SendMessageResultModel model) {

                view.onMessageSent(model);

            }

            @Override
            public void onNext(Object o) {
                // Assumes a SendMessageResultModel emission; anything else throws
                // ClassCastException.
                onSuccess((SendMessageResultModel) o);
            }
        });
    }


}
