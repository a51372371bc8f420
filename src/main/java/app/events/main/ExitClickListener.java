/*
 * Dialog button listener that finishes the main activity whichever button was pressed, since the
 * button argument is ignored.
 */
package app.events.main;

import android.content.DialogInterface;

import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
