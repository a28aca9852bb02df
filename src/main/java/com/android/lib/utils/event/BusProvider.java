/*
 * Hands callers the IBus from RxBusImpl.get, hiding the implementation type.
 */
package com.android.lib.utils.event;

/**
 * 事件总线提供者
 */
public class BusProvider {
    public static IBus getBus() {
        return RxBusImpl.get();
    }
}
