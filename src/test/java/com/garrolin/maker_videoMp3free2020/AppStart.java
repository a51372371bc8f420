/*
 * Walks the app's screens under Robolectric in the order they start one another, beginning from
 * the launch intent and following each activity's next started intent until none is left. Each
 * screen is built and resumed and given 3.5 seconds of main-looper time. It is then drawn into a
 * bitmap and saved as a PNG.
 */
package com.garrolin.maker_videoMp3free2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, then each activity
 * that it opens, printing each one's name and writing a screenshot of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The walk stops at the first screen that starts nothing or starts an intent without an
        // explicit component; shown numbers the screenshots from 1.
        for (int shown = 1; intent != null && intent.getComponent() != null; shown++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Lets posted work delayed by up to 3.5 s run before the capture, so a screen started
            // by that work is the one followed next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            System.out.println("Showing " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screenshot));
            // The name joins the count and the class, e.g. target/screen1-MainActivity.png; the
            // target folder must already exist or the stream cannot open.
            try (FileOutputStream out = new FileOutputStream("target/screen" + shown + "-" + activity.getClass().getSimpleName() + ".png")) {
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Only the next activity that this one started is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
