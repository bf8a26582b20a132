package com.renvato.desbt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Shared test steps: waiting for the app's background work, and the billing stand-in's test call.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds; network replies arrive from worker threads.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in 10 s");
    }

    /**
     * Marks an order paid on the server stand-in started by ServerListener (outside the sandbox).
     */
    public static void markPaid(String orderNo) throws Exception {
        Object paid = ClassLoader.getSystemClassLoader().loadClass("com.renvato.server.AppServer")
                .getMethod("markPaid", String.class).invoke(null, orderNo);
        if (!Boolean.TRUE.equals(paid)) {
            fail("order not found: " + orderNo);
        }
    }
}
