/*
 * Event bus over a serialized PublishSubject. post reaches only current subscribers, so an event
 * posted with no subscriber is lost; doSubscribe filters by class, buffers and delivers on the
 * main thread. Subscriptions are grouped per owner under the instance lock. getInstance and the
 * public constructor each give a bus, and separate instances share no events.
 */
package com.selviro.brocast.rxbus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's one event bus (AppModule hands the same instance to every presenter). Events are
 * delivered on the main thread; subscriptions are kept per owner so unSubscribe(owner) drops them all.
 */
public class RxBus {
  private static volatile RxBus instance;
  /**
   * Serialized, so post may be called from several threads at once.
   */
  private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
  private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

  public RxBus() {
  }

  public static RxBus getInstance() {
    if (instance == null) {
      synchronized (RxBus.class) {
        if (instance == null) {
          instance = new RxBus();
        }
      }
    }
    return instance;
  }

  /**
   * 发送事件
   */
  public void post(Object event) {
    bus.onNext(event);
  }

  public <T> Observable<T> toObservable(Class<T> eventType) {
    // ofType matches instances, so a subscriber to a supertype also gets subclass events.
    return bus.ofType(eventType);
  }

  /**
   * 订阅某一类事件，回调在主线程
   */
  public <T> Subscription doSubscribe(Class<T> eventType, Action1<T> onNext, Action1<Throwable> onError) {
    // The buffer keeps a burst of posts from failing when the main thread falls behind.
    return toObservable(eventType)
        .onBackpressureBuffer()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNext, onError);
  }

  public synchronized void addSubscription(Object owner, Subscription subscription) {
    CompositeSubscription composite = subscriptions.get(owner);
    if (composite == null) {
      composite = new CompositeSubscription();
      subscriptions.put(owner, composite);
    }
    composite.add(subscription);
  }

  public synchronized void unSubscribe(Object owner) {
    // Removing the entry drops the owner from the map, so a later addSubscription for it starts a
    // new group.
    CompositeSubscription composite = subscriptions.remove(owner);
    if (composite != null) {
      composite.unsubscribe();
    }
  }
}
