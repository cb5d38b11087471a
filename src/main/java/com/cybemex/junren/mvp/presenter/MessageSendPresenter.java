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
     * hospitalId, type, doctorName, doctorId, memberId and openId are forwarded as given. No
     * value is checked or defaulted here.
     */
    public void sendWithOpenId(String hospitalId, String type, String doctorName, String doctorId, String memberId, String openId) {
        subscribe(apiService.sendWxMessageWithOpenId(hospitalId, type, doctorName, doctorId, memberId, openId), new Subscriber() {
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
     * Same leading fields as sendWithOpenId, then openId, askId and memberId.
     */
    public void sendWithAskId(String hospitalId, String type, String doctorName, String doctorId, String openId, String askId, String memberId) {
        subscribe(apiService.sendWxMessageWithAskId(hospitalId, type, doctorName, doctorId, openId, askId, memberId), new Subscriber() {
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
     * Like sendWithOpenId, except openId comes before memberId.
     */
    public void sendToMember(String  hospitalId, String type, String doctorName, String doctorId, String openId, String memberId) {
        subscribe(apiService.sendWxMessageToMember(hospitalId, type, doctorName, doctorId, openId, memberId), new Subscriber() {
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
     * sendToMember with recipeId inserted before openId.
     */
    public void sendWithRecipe(String  hospitalId, String type, String  doctorName, String  doctorId, String recipeId, String openId, String  memberId) {
        subscribe(apiService.sendWxMessageWithRecipe(hospitalId, type, doctorName, doctorId, recipeId, openId, memberId), new Subscriber() {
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
     * Same argument list as sendToMember, but it calls a different apiService method.
     */
    public void sendByOpenMember(String  hospitalId, String  type, String doctorName, String doctorId, String  openId, String  memberId) {
        subscribe(apiService.sendWxMessageByOpenMember(hospitalId, type, doctorName, doctorId, openId, memberId), new Subscriber() {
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
     * Like sendWithOpenId, with problemId between memberId and openId.
     */
    public void sendWithProblem(String  hospitalId, String   type, String  doctorName, String   doctorId, String  memberId, String   problemId, String   openId) {
        subscribe(apiService.sendWxMessageWithProblem(hospitalId, type, doctorName, doctorId, memberId, problemId, openId), new Subscriber() {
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
     * content follows doctorId, then openId and memberId. content is forwarded as text and not
     * parsed here.
     */
    public void sendWithContent(String hospitalId, String type, String doctorName, String doctorId, String content, String openId, String memberId) {

        subscribe(apiService.sendWxMessageWithContent(hospitalId, type, doctorName, doctorId, content, openId, memberId), new Subscriber() {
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
     * articleId follows doctorId, then openId and memberId.
     * Swapping same-typed strings compiles silently.
     */
    public void sendWithArticle(String hospitalId, String type, String doctorName, String doctorId, String articleId, String  openId, String  memberId) {
        subscribe(apiService.sendWxMessageWithArticle(hospitalId, type, doctorName, doctorId, articleId, openId, memberId), new Subscriber() {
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
     * recipeId follows doctorId, then openId and memberId. All are plain
     * strings, so order mistakes are not caught by the compiler.
     */
    public void sendWithRecipeId(String  hospitalId, String   type, String   doctorName, String  doctorId, String  recipeId, String   openId, String   memberId) {
        subscribe(apiService.sendWxMessageWithRecipeId(hospitalId, type, doctorName, doctorId, recipeId, openId, memberId), new Subscriber() {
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
