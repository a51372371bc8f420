/*
 * Builds one ffmpeg command from a copy of videoImages, the theme and the intent's frame and music
 * extras, then runs it through FfmpegRunner with this service as the callback. While it runs, each
 * printed time= line becomes an elapsed time and a percent for the application's FfmpegListener. A
 * zero exit code sends 100; any other exit code deletes the output file.
 */
package com.garrolin.maker_videoMp3free2020.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import app.ffmpeg.FfmpegCallback;
import app.ffmpeg.FfmpegRunner;
import app.util.AppUtils;
import app.util.FfmpegListener;
import app.util.StorageUtils;

import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the video with ffmpeg from videoImages: each image for IMAGE_SECONDS, the theme's xfade
 * between them, the frame over the picture, and the chosen music cut to the video's length.
 */
public class CreateVideoService extends IntentService implements FfmpegCallback {
    public static final int IMAGE_SECONDS = 3;
    public static final int TRANSITION_SECONDS = 1;
    /**
     * Matches ffmpeg's progress text such as time=00:01:04.52, capturing hours, minutes and
     * seconds (with any fraction).
     */
    public static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    public float totalSeconds;

    public CreateVideoService() {
        super("CreateVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyApplication app = MyApplication.instance;
        // A copy, so the list used to build the command cannot change if videoImages changes
        // meanwhile.
        List<String> images = new ArrayList<>(app.videoImages);
        String music = intent.getStringExtra("music_path");
        int step = IMAGE_SECONDS - TRANSITION_SECONDS;
        // Each transition overlaps neighbouring images by one second, so every image adds 3-1 = 2
        // seconds and the last adds the final second: 4 images give 4*2+1 = 9.
        totalSeconds = images.size() * step + TRANSITION_SECONDS;
        File output = new File(AppUtils.storageFolderPath + AppUtils.videoFolder, "video_" + System.currentTimeMillis() + ".mp4");

        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        String last = "v0";
        for (int i = 0; i < images.size(); i++) {
            args.addAll(Arrays.asList("-loop", "1", "-t", String.valueOf(IMAGE_SECONDS), "-i", images.get(i)));
            // Each input is converted to 25 fps, yuv420p and square pixels, so every stream going
            // into xfade has the same format.
            filter.append(String.format("[%d:v]fps=25,format=yuv420p,setsar=1[v%d];", i, i));
            if (i > 0) {
                // Blends the chain so far into image i; the offset i*step is when that transition
                // starts, so image 1 comes in at 2s and image 2 at 4s.
                filter.append(String.format("[%s][v%d]xfade=transition=%s:duration=%d:offset=%d[x%d];",
                        last, i, app.selectedTheme.getTransition(), TRANSITION_SECONDS, i * step, i));
                last = "x" + i;
            }
        }
        // Inputs 0..n-1 are the images, so the next input gets index n.
        int input = images.size();
        // A frame extra of -1 means no frame. Otherwise the frame file is overlaid on the chain,
        // and input is increased so that the music gets the next index.
        if (intent.getIntExtra("frame", -1) != -1) {
            args.addAll(Arrays.asList("-i", StorageUtils.frameFile.getPath()));
            filter.append(String.format("[%s][%d:v]overlay[framed];", last, input++));
            last = "framed";
        }
        if (music != null) {
            // With 3 images and a frame, the music is input 4 and is mapped as 4:a; when there is
            // no music_path extra the video has no audio track.
            args.addAll(Arrays.asList("-i", music, "-map", input + ":a", "-c:a", "aac"));
        }
        // The trailing semicolon is cut off the last filter; with one image the chain is only its
        // format step, and last stays v0.
        args.addAll(Arrays.asList("-filter_complex", filter.substring(0, filter.length() - 1), "-map", "[" + last + "]"));
        // -t cuts the output, music included, to totalSeconds.
        args.addAll(Arrays.asList("-t", String.valueOf(totalSeconds), "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", output.getPath()));

        // A zero exit code sends 100, which onOutput never sends because it caps at 99; a failed
        // run deletes the partial file.
        if (FfmpegRunner.run(args, this) == 0) {
            FfmpegListener listener = app.getFfmpegListener();
            if (listener != null) {
                listener.onProgress(100);
            }
        } else {
            output.delete();
        }
    }

    @Override
    public void onStart() {
    }

    // ffmpeg's time= lines become the elapsed time and the percent, kept under 100 until it ends.
    @Override
    public void onOutput(String message) {
        Matcher matcher = TIME.matcher(message);
        FfmpegListener listener = MyApplication.instance.getFfmpegListener();
        if (matcher.find() && listener != null) {
            float seconds = Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                    + Float.parseFloat(matcher.group(3));
            listener.onTimeUpdate(seconds);
            // For time=00:00:04.50 in a 9-second video, 4.5*100/9 = 50.
            listener.onProgress(Math.min(99, seconds * 100 / totalSeconds));
        }
    }

    @Override
    public void onError(String message) {
        Log.e("CreateVideoService", message);
        FfmpegListener listener = MyApplication.instance.getFfmpegListener();
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
