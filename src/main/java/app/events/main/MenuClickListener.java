/*
 * Click listener that asks the main activity to show its menu, passing along the clicked view.
 */
package app.events.main;

import android.view.View;

import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;

public class MenuClickListener implements View.OnClickListener {

	public final MainActivity activity;

	public MenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMenu(v);
	}
}
