package com.garrolin.maker_videoMp3free2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import app.util.AppUtils;
import app.util.StorageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the phone does for the tests: real files on its storage, services run, work on other threads awaited. */
public class Phone {

    /** Empties the storage tree, which the app's static paths keep across tests, but for the folders home makes. */
    public static void clearStorage() {
        StorageUtils.delete(StorageUtils.root);
        new File(AppUtils.storageFolderPath + AppUtils.imageFolder).mkdirs();
        new File(AppUtils.storageFolderPath + AppUtils.videoFolder).mkdirs();
    }

    /** A solid-colour image file under the storage tree. */
    public static File image(String path, int color) throws Exception {
        File file = new File(StorageUtils.root, path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A sine-tone .mp3 under the storage tree, made by the machine's ffmpeg. */
    public static File song(String path, int seconds) throws Exception {
        File file = new File(StorageUtils.root, path);
        file.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, file.getPath());
        return file;
    }

    /** A one-second .mp4 under the storage tree, made by the machine's ffmpeg. */
    public static File video(String path) throws Exception {
        File file = new File(StorageUtils.root, path);
        file.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=blue:s=160x120:d=1", "-pix_fmt", "yuv420p", file.getPath());
        return file;
    }

    /** Runs a machine command and returns what it printed. */
    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return output;
    }

    /** Starts the service that the app asked for first, as the phone would, and waits until it stops itself. */
    public static Intent runStartedService() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Service service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                .create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        return intent;
    }

    /** Runs the main looper until the condition holds, for at most 60 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
