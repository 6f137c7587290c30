/*
 * Gives Robolectric tests of the app one shared harness. A HuntingServer is started once per test
 * class and reset before every test, and each test then installs the key store and creates the
 * manifest's content providers against its own Application. launch and logIn drive the real login
 * screen. Because the app finishes its work on other threads, waitFor and settle pump the main
 * looper in short steps with sleeps in between, rather than idling it once, so results posted back
 * from those threads still run. After logIn, a test waits on shown views or on nextStarted.
 */
package com.application.hunting.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.application.hunting.activities.LoginActivity;

import java.util.function.BooleanSupplier;

import hunting.server.HuntingServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests (run by AppTestRunner, which loads the app's kotlin.jvm.internal classes in the
 * sandbox too): the server stand-in on this machine's port 8080 (the app's default
 * setting), up before the Application starts; the key store stand-in; and waiting helpers for work
 * that the app does on its network and io threads.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    public static final String USER = "demo@example.com";
    public static final String PASSWORD = "demo1234";
    protected static HuntingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Each test class makes its own server in its own @BeforeClass, so the field points at the
        // server of the class now running.
        server = new HuntingServer();
        server.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        // Frees port 8080, which the next test class's startServer binds again.
        server.stop();
    }

    @Before
    public void installKeyStore() throws Exception {
        // Robolectric has already made this test's Application when @Before runs, so the providers
        // below are created against it.
        server.reset();
        AndroidKeyStoreStandIn.install();
        startProviders();
    }

    /**
     * Creates the manifest's content providers, as Android does when a process starts (Robolectric
     * doesn't): Firebase's, WorkManager's and Picasso's initializers among them.
     */
    public static void startProviders() throws Exception {
        // GET_PROVIDERS is what fills info.providers; without that flag the array is left null and
        // no provider would be created.
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PROVIDERS);
        // A manifest that declares no providers leaves the array null, and then there is nothing
        // to create.
        if (info.providers == null) {
            return;
        }
        for (android.content.pm.ProviderInfo provider : info.providers) {
            // A provider class that cannot be found, or that is not a ContentProvider, throws here
            // and fails the test in @Before.
            Class<? extends android.content.ContentProvider> type =
                    Class.forName(provider.name).asSubclass(android.content.ContentProvider.class);
            // Passing the manifest's ProviderInfo gives the provider its authority and other
            // attributes before create() runs its onCreate.
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /**
     * Unregisters every subscriber of the app's bus: the bus is a static, which outlives a test's
     * Application, and would hand the next test's events to this test's screens.
     */
    public static void dropBusSubscribers() throws ReflectiveOperationException {
        de.greenrobot.event.EventBus bus = de.greenrobot.event.EventBus.getDefault();
        // Reads EventBus's private subscriber map by name; if the library has no field of that
        // name, getDeclaredField throws NoSuchFieldException, a ReflectiveOperationException the
        // caller gets.
        java.lang.reflect.Field subscribers = de.greenrobot.event.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from this same map, and
        // iterating its live keySet would throw ConcurrentModificationException.
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
    }

    /** Runs the main looper until the condition holds, letting background threads work meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 30 s of wall-clock time.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling runs every main-looper task that is due now, including callbacks that
            // background threads have posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // on the last pass still returns instead of timing out.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The 20 ms sleep leaves the network and io threads time to post their next
                // result; an interrupt fails the test.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued main-thread and background work finish. */
    public static void settle() {
        // This is a fixed budget of ten passes with 30 ms sleeps, at least 300 ms, and it checks
        // no condition, so work that takes longer may still be pending afterwards; waitFor covers
        // that case.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity, started as Android would start it. */
    public static LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, postCreate, resume and visible. The
        // class built is always LoginActivity, and the launch intent only supplies its action and
        // categories.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        settle();
        return activity;
    }

    /** Logs in through the login screen's fields and button. */
    public static LoginActivity logIn(String user, String password) {
        LoginActivity activity = launch();
        activity.binding.usernameEditText.setText(user);
        activity.binding.passwordEditText.setText(password);
        // performClick runs the click listener at once, but the login itself goes to background
        // threads, so this returns before any answer arrives and the caller must waitFor the
        // outcome.
        activity.binding.loginButton.performClick();
        return activity;
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        // The intent is only peeked, not removed, so two calls in a row give the same Intent.
        return shadowOf(activity).peekNextStartedActivity();
    }

    public static boolean shown(View view) {
        // isShown is false unless the view and all its ancestors are VISIBLE and attached to a
        // window. The null check lets a test pass a view lookup that found nothing.
        return view != null && view.isShown();
    }
}
