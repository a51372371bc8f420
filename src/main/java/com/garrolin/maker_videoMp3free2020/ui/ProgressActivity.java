/*
 * Shows progress while a video is made in the background, keeps the screen on and runs a
 * frame-by-frame spinner. On resume it registers itself as the application's FfmpegListener and on
 * stop it unregisters, so progress and time callbacks reach it only between those two points. Each
 * callback is wrapped in a task object and run on the UI thread. Back presses are ignored, and a
 * text view that starts hidden opens the creations list when tapped.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.d.ads.AdBaseActivity;
import app.events.ProgressPercentTask;
import app.events.ProgressTextTask;
import app.util.FfmpegListener;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;
import com.garrolin.maker_videoMp3free2020.View.CircularFillableLoaders;
import com.garrolin.maker_videoMp3free2020.View.FreshDownloadView;
import com.garrolin.maker_videoMp3free2020.service.CreateVideoService;

@SuppressWarnings({"deprecation", "FieldCanBeLocal"})
public class ProgressActivity extends AdBaseActivity implements FfmpegListener {
    public FreshDownloadView downloadView;
    public TextView hiddenMessageText;
    public TextView messageText;
    public ImageView progressImage;
    public TextView progressText;
    // Null until onCreate binds it; both progress callbacks return early while it is null.
    public CircularFillableLoaders circularProgress;

    // Read in onResume; while false, every resume posts delayedTask again with a 5000 ms delay.
    public boolean delayDone = false;
    public Handler handler = new Handler();
    // Its run body is empty, so posting it has no visible effect.
    public Runnable delayedTask = new EmptyRunnable();

    public MyApplication app;

    // Handles taps on hiddenMessageText: builds an intent for MyCreationActivity with the name
    // extra PhotoVideo and hands it to the base class's showInterstitial under the "splash" key.
    class OpenCreationListener implements View.OnClickListener {
        public OpenCreationListener() {
        }

        public void onClick(View view) {

            Intent intent = new Intent(ProgressActivity.this, MyCreationActivity.class);
            intent.putExtra("name", "PhotoVideo");
            ProgressActivity.this.showInterstitial(ProgressActivity.this, "splash", intent);
        }
    }

    class EmptyRunnable implements Runnable {
        public void run() {
        }

        public EmptyRunnable() {
        }
    }

    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_progress);

        // keep the screen on while the video is being created
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // From API 21 both system bars are made transparent. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // required for the bar colors to take effect, and the window background drawable then
        // shows behind both bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            Drawable drawable = getResources().getDrawable(R.drawable.status_bar_bg);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(drawable);
        }


        // Loads the base class banner into the ad_view container.
        loadBanner((RelativeLayout) findViewById(R.id.ad_view), this);

        app = MyApplication.instance;
        // Passing 0 for both animations shows this screen with no transition.
        overridePendingTransition(0, 0);
        downloadView = findViewById(R.id.freshDownloadView1);
        circularProgress = findViewById(R.id.circularProgress);

        progressText = findViewById(R.id.tvProgress);
        hiddenMessageText = findViewById(R.id.tvMsghide);
        // Hidden at start; OpenCreationListener runs when it is tapped.
        hiddenMessageText.setVisibility(View.GONE);
        hiddenMessageText.setOnClickListener(new OpenCreationListener());
        messageText = findViewById(R.id.tvMsg);
        progressImage = findViewById(R.id.progress);
        // The progress drawable must be an animation list, or the cast on the next line throws;
        // start begins the frame loop.
        progressImage.setBackgroundResource(R.drawable.progress);
        ((AnimationDrawable) progressImage.getBackground()).start();
        messageText.setVisibility(View.VISIBLE);



    }

    public void onMessage(final String message) {
    }

    // Safe from any thread: runOnUiThread runs the task at once when called on the UI thread,
    // otherwise it queues the task there.
    public void onProgress(final float percent) {


        if (circularProgress == null) {
            return;
        }
        runOnUiThread(new ProgressPercentTask(this, percent));


    }


    // Same pattern as onProgress, but passes the time value to ProgressTextTask.
    public void onTimeUpdate(float time) {

        if (circularProgress == null) {
            return;
        }
        runOnUiThread(new ProgressTextTask(this, time));

    }

    // Left empty without calling super, so the back key does not close this screen.
    public void onBackPressed() {
    }


    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    public void onDestroy() {

        super.onDestroy();

    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Registered on every return to the foreground, paired with the unregister in onStop.
        app.setFfmpegListener(this);
        if (!delayDone) {
            handler.postDelayed(delayedTask, 5000);
        }
    }

    public void onStop() {

        super.onStop();
            // Cleared first so that no callback reaches a stopped screen's views; the activity
            // also finishes if CreateVideoService is still running.
            app.setFfmpegListener(null);
        if (MyApplication.isServiceRunning(ProgressActivity.this, CreateVideoService.class)) {
            finish();
        }
    }

    // Static accessors that read a field of the given instance, with no checks.
    public static TextView getProgressText(ProgressActivity progressActivity) {
        return progressActivity.progressText;
    }
    public static FreshDownloadView getDownloadView(ProgressActivity progressActivity) {
        return progressActivity.downloadView;
    }
    public static TextView getHiddenMessageText(ProgressActivity progressActivity) {
        return progressActivity.hiddenMessageText;
    }
    public static ImageView getProgressImage(ProgressActivity progressActivity) {
        return progressActivity.progressImage;
    }
    public static TextView getMessageText(ProgressActivity progressActivity) {
        return progressActivity.messageText;
    }
    public static MyApplication getApp(ProgressActivity progressActivity) {
        return progressActivity.app;
    }

    public static CircularFillableLoaders getCircularProgress(ProgressActivity progressActivity) {
        return progressActivity.circularProgress;
    }

    // Assigns the loader on the given instance and returns the same object, so the call can be
    // used as an expression.
    public static CircularFillableLoaders setCircularProgress(ProgressActivity progressActivity, CircularFillableLoaders fillableLoaders) {
        progressActivity.circularProgress = fillableLoaders;
        return fillableLoaders;
    }
}
