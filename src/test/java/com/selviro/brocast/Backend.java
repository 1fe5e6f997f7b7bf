package com.selviro.brocast;

import android.os.Looper;

import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the backend replacement on a free port of this machine, and waiting for Rx io work. */
public final class Backend {

    private static BackendServer server;

    /** Starts the backend replacement once and points the app's setting at it. */
    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer().start(0);
        }
        System.setProperty("brocast.server", server.url());
        return server;
    }

    /** Idles the main looper until the condition holds (requests run on io threads), at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
