/*
 * Every Robolectric test class extends this base, so each test starts with a newly started backend
 * server and with Backend.baseUrl pointed at it. The shadowed media player reports the same media
 * info for any source. Later tests in the same process do not inherit the previous test's server
 * or static state. Subclasses use waitFor when work runs on other threads and idle when only
 * posted main-thread work has to run.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.bus.api.Bus;
import core.data.network.Backend;
import server.BackendServer;

/** Runs each test against a fresh backend stand-in; every clip is 60 s long and prepares in 0.1 s. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        Backend.baseUrl = server.url();
        // The provider is set again before every test, so a test that replaces it with one
        // returning null affects only itself.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
    }

    /** Also forgets what earlier tests left in statics that outlive them: bus subscribers, file roots. */
    @After
    public void stopBackend() {
        server.stop();
        ((List<?>) ReflectionHelpers.getStaticField(Bus.class, "subscribers")).clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Lets the main looper run, and time pass, until the condition holds while worker threads finish. */
    protected static void waitFor(BooleanSupplier condition) {
        // 300 rounds of a 10 ms looper idle plus a 10 ms sleep give the condition about 3 s of
        // looper time, and at least 3 s of wall time, before the final assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
