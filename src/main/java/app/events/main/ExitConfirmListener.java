/*
 * Dialog listener that asks the main activity to check storage permissions only when the positive
 * button is pressed; other buttons do nothing.
 */
package app.events.main;

import android.content.DialogInterface;

import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.checkStoragePermissions();
		}
	}
}
