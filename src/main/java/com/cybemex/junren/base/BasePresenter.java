/*
 * Base presenter that holds a view of type V and an ApiService that is created from RetrofitClient
 * when a view is attached. apiService stays null until attachView or attachMockView has run.
 * subscribe runs an Observable and collects its Subscription in a CompositeSubscription created on
 * first use. detachView drops the view and unsubscribes everything collected.
 */
package com.cybemex.junren.base;

import com.cybemex.junren.adapter2.ApiService;
import com.cybemex.junren.adapter2.RetrofitClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> {
  protected ApiService apiService;

    public V view;
    private CompositeSubscription subscriptions;


    /**
     * 解除与View的关联并取消订阅
     */
    public void detachView() {
        this.view = null;
        unSubscribe();

    }
    public <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // The composite is created on the first subscribe, so unSubscribe before any request has
        // nothing to cancel.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        // Work is subscribed on Schedulers.io(), and results are always delivered on the Android main
        // thread.
        Subscription ob = observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        subscriptions.add(ob);
    }
    public void attachView(V view) {
        this.view = view;
      apiService = RetrofitClient.getInterfaceRetrofit().create(ApiService.class);
    }

    /** 解绑 */
    public void unSubscribe() {
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            // In RxJava, a CompositeSubscription stays unsubscribed after this and unsubscribes at
            // once any Subscription added to it later.
            subscriptions.unsubscribe();
        }
    }
    public void attachMockView(V view) {
        this.view = view;
        // This uses the mixcom Retrofit (virtual numbers) instead of the one from attachView.
        apiService = RetrofitClient.getMixcomRetrofit().create(ApiService.class);
    }



}
