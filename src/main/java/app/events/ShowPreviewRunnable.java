/*
 * Runnable that, when run, marks the activity's preview visible and sets the preview view's alpha
 * to 255.
 */
package app.events;

import com.garrolin.maker_videoMp3free2020.ui.SongEditActivity;

public class ShowPreviewRunnable implements Runnable {

	public final SongEditActivity activity;

	public ShowPreviewRunnable(SongEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SongEditActivity.setPreviewVisible(activity, true);
		SongEditActivity.getPreviewView(activity).setAlpha(255);
	}
}
