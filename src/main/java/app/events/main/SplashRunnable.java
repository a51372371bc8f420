/*
 * Runnable that builds an intent for the main activity and passes it, with the tag "splash" and
 * the application context, to the splash activity's interstitial method.
 */
package app.events.main;

import android.content.Intent;

import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;
import com.garrolin.maker_videoMp3free2020.ui.main_page.SplashActivity;

public class SplashRunnable implements Runnable {
	public final SplashActivity activity;

	public SplashRunnable(SplashActivity splashActivity) {
		activity = splashActivity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.showInterstitial(activity.getApplicationContext(), "splash", intent);
	}
}
