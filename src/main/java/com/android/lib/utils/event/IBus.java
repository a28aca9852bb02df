/*
 * Defines an event bus contract for posting, sticky posting and registering subscribers to events
 * that carry an int tag.
 */
package com.android.lib.utils.event;

public interface IBus {

    void post(IEvent event);

    void postSticky(IEvent event);

    void register(Object o);

    void unregister(Object o);

    public interface IEvent {
        int getTag();
    }

}
