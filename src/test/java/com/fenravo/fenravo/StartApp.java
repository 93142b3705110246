/*
 * Starts a local BackendServer with the seeded student, redirects the app's static server and
 * socket URLs to it, builds the splash screen and advances the main looper two seconds so the
 * splash starts its next screen. It then builds that screen visible and prints its on-screen
 * texts. Native graphics mode and a fixed 360x640 dp xxhdpi configuration let the decor view draw
 * into a real bitmap, which is written as a PNG.
 */
package com.fenravo.fenravo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenravo.common.Constants;
import com.fenravo.fenravo.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.BackendServer;
import standin.Store;

/**
 * The start command (README): starts the backend stand-in (seeded with the demo student), launches
 * the app from its launcher under Robolectric, follows the splash screen to the first screen,
 * prints that screen's visible texts and writes a screenshot to target/start-screen.png. Not part
 * of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Ports 0 let the server take free ports.
        BackendServer server = BackendServer.start(0, 0);
        server.store.seed();
        // The app reads these static fields for every request, so they must be set before any
        // screen is built.
        Constants.SERVER_URL = server.baseUrl();
        Constants.SOCKET_URL = server.socketUrl();
        System.out.println("Backend stand-in at " + server.baseUrl() + " (student " + Store.SEED_EMAIL + " / " + Store.SEED_PASSWORD + ")");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock, so the splash's delayed work runs and it starts its next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // visible() attaches the window, which gives the views sizes. Without it the bitmap would
        // have zero width and the visible-rect check in printTexts would fail.
        Activity screen = Robolectric.buildActivity(type, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("First screen: " + type.getSimpleName());
        printTexts(screen.getWindow().getDecorView());

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG; the write needs the target directory to exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the view tree depth first and prints each non-empty text shown on screen. A view that
     * is not VISIBLE cuts off its whole subtree. getGlobalVisibleRect skips texts that lie
     * entirely outside the window or are clipped away.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
