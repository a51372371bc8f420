/*
 * Applies one progress value to the progress screen's circle, ring and percent text, and at 100 or
 * more switches the screen to its finished state.
 */
package app.events;

import android.view.View;

import com.garrolin.maker_videoMp3free2020.ui.ProgressActivity;

/**
 * Shows the creation's percent; at 100 the done state and the message that opens My Creation.
 */
public class ProgressPercentTask implements Runnable {
    public final ProgressActivity activity;
    public final float percent;

    public ProgressPercentTask(ProgressActivity activity, float percent) {
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public void run() {
        // The float is truncated for every view: 99.7 shows as 99.
        ProgressActivity.getCircularProgress(activity).setProgress((int) percent);
        ProgressActivity.getDownloadView(activity).upDateProgress((int) percent);
        ProgressActivity.getProgressText(activity).setText((int) percent + "%");
        // Below 100 only the numbers change; the done ring, hidden image and saved message appear
        // once the value reaches 100.
        if (percent >= 100) {
            ProgressActivity.getDownloadView(activity).showDone();
            ProgressActivity.getProgressImage(activity).setVisibility(View.GONE);
            ProgressActivity.getMessageText(activity).setText("Your video is saved");
            ProgressActivity.getHiddenMessageText(activity).setVisibility(View.VISIBLE);
        }
    }
}
