/*
 * Runnable that, when run, marks the activity's panel visible and sets the panel view's alpha to
 * 255.
 */
package app.events;

import com.garrolin.maker_videoMp3free2020.ui.SongEditActivity;

public class ShowPanelRunnable implements Runnable {

	public final SongEditActivity activity;

	public ShowPanelRunnable(SongEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SongEditActivity.setPanelVisible(activity, true);
		SongEditActivity.getPanelView(activity).setAlpha(255);
	}
}
