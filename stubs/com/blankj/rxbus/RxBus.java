// Stand-in for RxBus (com.blankj.rxbus): only the members this app calls.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** 在发送线程上把事件交给类型匹配的订阅者 */
    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.eventType.isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            s.callback.onEvent(event);
        }
    }

    /** 事件类型取自 callback 的泛型参数；不带泛型参数的 callback 收到所有事件 */
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(subscriber, callback, eventTypeOf(callback.getClass())));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    private static Class<?> eventTypeOf(Class<?> callbackClass) {
        for (Class<?> c = callbackClass; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    return arg instanceof Class ? (Class<?>) arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Callback callback;
        final Class<?> eventType;

        Subscription(Object subscriber, Callback callback, Class<?> eventType) {
            this.subscriber = subscriber;
            this.callback = callback;
            this.eventType = eventType;
        }
    }

    public interface Callback<T> {
        void onEvent(T t);
    }
}
