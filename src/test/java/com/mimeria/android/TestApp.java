package com.mimeria.android;

import java.lang.reflect.Field;

import retrofit2.Retrofit;

/**
 * Robolectric's application for the tests (found by its name beside App). ButterKnife re-enables
 * clicks through a message on the main looper; a test that ends right after a click leaves them
 * disabled, so each test starts with them enabled again. Retrofit picks its platform by the VM's
 * name: as on a device, its callbacks are to arrive on the main thread.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
