/*
 * Implements the event bus as a lazily created singleton over one serialized RxJava publish
 * processor. post pushes an event into that processor, and toFlowable gives subscribers a stream
 * of it filtered by event class.
 */
package com.android.lib.utils.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBusImpl implements IBus {

    private FlowableProcessor<Object> bus = null;

    private RxBusImpl() {
        // Serializing lets onNext be called from several threads at once, and a publish processor
        // delivers only to subscribers present when an event is posted.
        bus = PublishProcessor.create().toSerialized();
    }


    private static class Holder {
        private static final RxBusImpl instance = new RxBusImpl();
    }

    public static RxBusImpl get() {
        return Holder.instance;
    }

    @Override
    public void post(IEvent event) {
        bus.onNext(event);
    }

    @Override
    public void postSticky(IEvent event) {

    }

    @Override
    public void register(Object o) {

    }

    @Override
    public void unregister(Object o) {

    }

    // 接收事件
    public <T extends IEvent> Flowable<T> toFlowable(Class<T> type) {
        // Keeps only events that are instances of the given class and buffers them when a
        // subscriber falls behind.
        return bus.ofType(type).onBackpressureBuffer();
    }

}
