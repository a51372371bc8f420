/*
 * Shows the splash layout full screen and, after splashDelayMs, runs SplashRunnable on the main
 * thread through a Handler. onDestroy removes the pending runnable so it does not run after the
 * activity is gone.
 */
package com.garrolin.maker_videoMp3free2020.ui.main_page;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import c.d.ads.AdBaseActivity;
import app.events.main.SplashRunnable;

import com.garrolin.convert_maker_2020.R;

public class SplashActivity extends AdBaseActivity {
    public Runnable launchTask;

    public Handler handler;

    /**
     * Delay in milliseconds before launchTask runs.
     */
    public int splashDelayMs = 3000;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);

        launchTask = new SplashRunnable(this);
        handler = new Handler();
        handler.postDelayed(launchTask, splashDelayMs);
    }

    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(launchTask);
        }
        super.onDestroy();
    }
}
