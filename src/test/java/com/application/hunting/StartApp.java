/*
 * Robolectric test that launches the app's launcher activity against a local HuntingServer on port
 * 8080, started once for the class. It idles the main looper until the login or
 * translation-failure layout shows, saves a PNG of the window, prints the visible view tree, and
 * asserts that the login button and username field are shown.
 */
package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.hunting.activities.LoginActivity;

import java.io.FileOutputStream;

import com.application.hunting.testing.AndroidKeyStoreStandIn;

import hunting.server.HuntingServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: boots the app as Android would (the manifest's Application class,
 * then the launcher activity) against the server stand-in, writes target/start-screen.png and
 * prints the screen's views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final HuntingServer server = new HuntingServer();

    /** Up before the Application starts: it fetches translations at once. */
    @BeforeClass
    public static void startServer() throws Exception {
        server.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheLoginScreen() throws Exception {
        AndroidKeyStoreStandIn.install();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Both checks confirm that the manifest's launcher is LoginActivity before the
            // activity is built with the launch intent.
            assertNotNull(launch);
            assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
            // setup() runs create, start, resume and visible, so the activity is on screen before
            // the wait begins.
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
            // The screen shows once the translations have come (or their fetch has failed)
            for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end
                    && !activity.binding.loginLayout.isShown() && !activity.binding.translationFailedLayout.isShown(); ) {
                // Idling the main looper runs work posted to it, such as replies handed back to
                // the main thread. After 30 seconds the loop gives up without failing, and the
                // assertions below then report the result.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            // Math.max keeps the bitmap at least 1x1, because createBitmap rejects the zero width
            // or height that a root without layout would give.
            Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // The quality value 100 is ignored for PNG, which is lossless.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            print(root, "");
            assertTrue(activity.binding.loginButton.isShown());
            assertTrue(activity.binding.usernameEditText.isShown());
        } finally {
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only a positive id gets an entry name, because getResourceEntryName throws for an id
        // that is not a resource.
        String name = view.getId() != View.NO_ID && view.getId() > 0
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Prints one line per view: the indent, the class name, "#" with the id name if there is
        // one, and the quoted text of a TextView, for example TextView #title "Hello".
        System.out.println(indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of children gets two more spaces, so the depth shows as indentation.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
