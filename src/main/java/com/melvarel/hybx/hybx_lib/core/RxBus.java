package com.melvarel.hybx.hybx_lib.core;

import com.melvarel.hybx.hybx_lib.EventMessage;

/**
 * Application-wide event bus.
 */
public class RxBus {
    /**
     * One subject shared by all posters and subscribers.
     */
    private final rx.subjects.Subject subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

    private static class RxBusHolder {
        /**
         * Created once, when RxBusHolder is first loaded by getInstance.
         */
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return RxBusHolder.INSTANCE;
    }

    /**
     * Post an event message
     */
    public void post(EventMessage message) {
        subject.onNext(message);
    }

    /**
     * Observable of the posted events for the given message type
     */
    public <T> rx.Observable<T> toObservable(final Class<T> messageType) {
        return subject.ofType(messageType);
    }
}
