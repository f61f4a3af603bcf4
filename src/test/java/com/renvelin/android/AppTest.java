package com.renvelin.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.StubBackend;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

/** The host of the jobs' tests: the app under Robolectric against the stand-in back end on 127.0.0.1:8089. */
@RunWith(HostRunner.class)
public abstract class AppTest {

    private static StubBackend backend;

    protected static StubBackend backend() {
        if (backend == null) {
            backend = StubBackend.start(8089);
        }
        return backend;
    }

    @Before
    public void resetBackend() {
        backend().reset();
    }

    @After
    public void dropLocalStore() {
        Realm.deleteRealm(new RealmConfiguration.Builder().name("renvelin.realm").build());
    }

    /** Runs the main looper until nothing is left to do now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting network calls and background tasks finish, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
