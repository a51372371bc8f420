/*
 * Drives video creation end to end on Robolectric, using the machine's ffmpeg and ffprobe.
 * previewOf seeds black images and runs the service that prepares the preview, create taps done
 * and runs the creation service, and probe reads the finished file. Each test starts from an
 * emptied storage tree and a cleared creating flag, since both outlive a single test. Recorder
 * captures what the creation reports, so tests can check the message, time and progress sequences.
 */
package com.garrolin.maker_videoMp3free2020.service;

import static com.garrolin.maker_videoMp3free2020.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import app.adapter.ThemeClickListener;
import app.util.AppUtils;
import app.util.FfmpegListener;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;
import com.garrolin.maker_videoMp3free2020.ui.MyCreationActivity;
import com.garrolin.maker_videoMp3free2020.ui.PreviewActivity;
import com.garrolin.maker_videoMp3free2020.ui.ProgressActivity;
import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCreationTest {
    MyApplication app;
    /**
     * Finished videos are looked for here; clearStorage recreates the folder, so listFiles returns
     * an array rather than null.
     */
    File videoFolder = new File(AppUtils.storageFolderPath + AppUtils.videoFolder);

    /** Records what the creation reports. */
    static class Recorder implements FfmpegListener {
        /**
         * Synchronized lists, so entries added from another thread and reads by the test do not
         * corrupt each other.
         */
        final List<String> messages = Collections.synchronizedList(new ArrayList<>());
        final List<Float> times = Collections.synchronizedList(new ArrayList<>());
        final List<Float> progress = Collections.synchronizedList(new ArrayList<>());

        public void onMessage(String msg) {
            messages.add(msg);
        }

        public void onTimeUpdate(float timeSec) {
            times.add(timeSec);
        }

        public void onProgress(float percent) {
            progress.add(percent);
        }
    }

    @Before
    public void setUp() throws Exception {
        clearStorage();
        app = MyApplication.instance;
        // The static flag survives from one test to the next in the same runner, so a leftover
        // true is cleared.
        MyApplication.isCreating = false;
    }

    /** The preview, ready, on n images of one colour each. */
    PreviewActivity previewOf(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            image("pics/p" + i + ".jpg", Color.BLACK);
        }
        // Selects every image found in the "pics" folder, in the map's order.
        app.getSelectedImages().addAll(app.getFolderMap().get("pics"));
        PreviewActivity preview = Robolectric.setupActivity(PreviewActivity.class);
        // Runs the service the preview asked for; the loader turning GONE marks its images as
        // ready.
        runStartedService();
        waitFor(() -> preview.loader.getVisibility() == View.GONE);
        return preview;
    }

    /** Taps done on the preview and runs the creation it starts; returns the video made, if any. */
    File create(PreviewActivity preview) throws Exception {
        // The imageView is the preview's done control.
        preview.findViewById(R.id.imageView).performClick();
        assertEquals(ProgressActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
        runStartedService();
        // Only the first file is returned; null means the creation wrote nothing.
        File[] videos = videoFolder.listFiles();
        return videos.length > 0 ? videos[0] : null;
    }

    static String probe(File video, String entries) throws Exception {
        // csv=p=0 prints bare values, one per line, such as "7.000000"; trim drops the trailing
        // newline.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", video.getPath()).trim();
    }

    @Test
    public void makesTheVideoWithTransitionsFrameAndMusicCutToItsLength() throws Exception {
        PreviewActivity preview = previewOf(3);
        // Position 1 chooses frame2 as the frame.
        new ThemeClickListener(new app.adapter.ThemeAdapter(preview), R.drawable.frame2, 1).onClick(null);
        preview.findViewById(R.id.ll_music).performClick();
        // -1 is RESULT_OK; the extra matches what the song screen returns, and the 30-second song
        // is longer than the video.
        shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivityForResult().intent,
                -1, new Intent().putExtra("audio_path", song("music/long.mp3", 30).getPath()));
        File video = create(preview);
        // Three images give 7 s although the song lasts 30, so the audio is cut to the video's
        // length.
        assertTrue(probe(video, "format=duration").startsWith("7.0"));
        // The first output line is the video stream's size.
        assertEquals("640,360", probe(video, "stream=width,height").split("\n")[0].trim());
        assertTrue(probe(video, "stream=codec_type").contains("audio"));

        File still = new File(RuntimeEnvironment.getApplication().getCacheDir(), "still.png");
        // Grabs a single frame at the 1 s mark.
        run("ffmpeg", "-y", "-ss", "1", "-i", video.getPath(), "-frames:v", "1", still.getPath());
        Bitmap picture = BitmapFactory.decodeFile(still.getPath());
        // The frame's colour must reach the left edge at x 15, while the centre at x 320 stays
        // close to the black image.
        assertTrue(Color.red(picture.getPixel(15, 180)) > 150);
        assertTrue(Color.red(picture.getPixel(320, 180)) < 50);
    }

    @Test
    public void lengthFollowsTheImagesAndTimeLinesReachTheListener() throws Exception {
        PreviewActivity preview = previewOf(4);
        Recorder recorder = new Recorder();
        app.setFfmpegListener(recorder);
        File video = create(preview);
        // Four images give 9 s against 7 s for three, so each added image adds 2 s.
        assertTrue(probe(video, "format=duration").startsWith("9.0"));
        // No track was chosen, so the file has no audio stream.
        assertFalse(probe(video, "stream=codec_type").contains("audio"));
        assertTrue(recorder.times.size() > 1 && recorder.times.get(recorder.times.size() - 1) > 8);
        // Exactly 100 is reported only as the last value; every earlier value stays below it.
        assertEquals(100f, recorder.progress.get(recorder.progress.size() - 1), 0);
        assertTrue(recorder.progress.subList(0, recorder.progress.size() - 1).stream().allMatch(p -> p < 100));
        assertTrue(recorder.messages.isEmpty());
    }

    @Test
    public void aFailedRunIsReportedAndNeverClaims100() throws Exception {
        PreviewActivity preview = previewOf(3);
        // Deleting one prepared image makes the ffmpeg run fail.
        new File(app.videoImages.get(1)).delete();
        Recorder recorder = new Recorder();
        app.setFfmpegListener(recorder);
        assertNull(create(preview));
        assertFalse(recorder.messages.isEmpty());
        // A failed run must never report 100.
        assertFalse(recorder.progress.contains(100f));
    }

    @Test
    public void progressScreenShowsPercentTimeAndTheDoneStateThatOpensMyCreation() throws Exception {
        PreviewActivity preview = previewOf(3);
        ProgressActivity progress = Robolectric.setupActivity(ProgressActivity.class);
        // Setting up the progress screen registers it as the listener.
        assertSame(progress, app.getFfmpegListener());
        // 65 s must show as 01:05.
        progress.onTimeUpdate(65);
        waitFor(() -> progress.messageText.getText().toString().endsWith("01:05"));
        create(preview);
        waitFor(() -> progress.hiddenMessageText.getVisibility() == View.VISIBLE);
        assertEquals("100%", progress.progressText.getText().toString());
        assertEquals(100, progress.circularProgress.progress);
        assertTrue(progress.downloadView.done);

        // The revealed message opens the creations screen and closes this one.
        progress.hiddenMessageText.performClick();
        waitFor(() -> progress.isFinishing());
        assertEquals(MyCreationActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeStartOpensTheProgressScreenWhileAServiceRuns() {
        Context context = RuntimeEnvironment.getApplication();
        // Granted so the start tap is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Fakes a running ImageCreatorService in the activity manager.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, ImageCreatorService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.llStart).performClick();
        // While a creation runs, start goes to the progress screen instead of beginning a new
        // project.
        assertEquals(ProgressActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
