package com.tordeTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.tordeTor.stubs.StandInServers;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against fresh stand-in servers, a fresh application and fresh app singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    protected StandInServers servers;

    @Before
    public void freshApp() throws Exception {
        servers = StandInServers.start();
        app = RuntimeEnvironment.getApplication();
        for (Class<?> singleton : new Class<?>[] {SharedPrefManager.class, RequestHandler.class}) {
            Field instance = singleton.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        SharedPrefManager.getInstance(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tv-sala");
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    protected SharedPrefManager prefs() {
        return SharedPrefManager.getInstance(app);
    }

    /** Subscriber C1001 of branch 1, not checked today, so that MainActivity runs the payment check. */
    protected void signInUnchecked() {
        prefs().userLogin("token-1", "C1001", "ana@correo.example", "EL PROGRESO CABLE", "");
    }

    /** The same subscriber, checked today, so that MainActivity skips the payment check. */
    protected void signIn() {
        signInUnchecked();
        prefs().update_adate();
    }

    /** Idles the main looper, where Volley delivers its answers, until done or five seconds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for the next activity that the app starts and checks that it is the given screen. */
    protected Intent awaitStarted(Class<?> screen) throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
