/*
 * Puts the elapsed ffmpeg time on the progress screen as minutes and seconds.
 */
package app.events;

import com.garrolin.maker_videoMp3free2020.ui.ProgressActivity;

/**
 * Shows how much of the video ffmpeg has made, as mm:ss.
 */
public class ProgressTextTask implements Runnable {
    public final ProgressActivity activity;
    public final float time;

    public ProgressTextTask(ProgressActivity activity, float time) {
        this.activity = activity;
        this.time = time;
    }

    @Override
    public void run() {
        // Truncated to whole seconds, so 125.6 becomes 125 and is shown as 02:05.
        int seconds = (int) time;
        ProgressActivity.getMessageText(activity).setText(String.format("Creating your video... %02d:%02d", seconds / 60, seconds % 60));
    }
}
