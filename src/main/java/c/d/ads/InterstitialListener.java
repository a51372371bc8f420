/*
 * Completes a navigation that AdBaseActivity.showInterstitial put on hold until its interstitial
 * ad loaded. Whether the ad loads or fails, the stored intent is started, and for the "splash"
 * target the activity is finished as well; the other callbacks only log.
 */
package c.d.ads;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {
    public final AdBaseActivity activity;
    public final String target;
    public final Intent intent;

    public InterstitialListener(AdBaseActivity adBaseActivity, String target, Intent intent) {
        this.activity = adBaseActivity;
        this.target = target;
        this.intent = intent;
    }

    @Override
    public void onAdClicked(Ad ad) {
        String tag = AdBaseActivity.getTag(this.activity);
        Log.d(tag, "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String tag = AdBaseActivity.getTag(this.activity);
        Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
        // The next screen is started before show is called on the ad.
        if (this.target == "splash") {
            this.activity.startActivity(this.intent);
            this.activity.finish();
        } else {
            this.activity.startActivity(this.intent);
        }
        // Reads the ad from the activity, which is the same object this listener was set on.
        AdBaseActivity.getInterstitialAd(this.activity).show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On failure the user still moves on, so a failed load does not block navigation.
        if (this.target == "splash") {
            this.activity.startActivity(this.intent);
            this.activity.finish();
        } else {
            this.activity.startActivity(this.intent);
        }
        Log.e(AdBaseActivity.getTag(this.activity), "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        String tag = AdBaseActivity.getTag(this.activity);
        Log.e(tag, "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        String tag = AdBaseActivity.getTag(this.activity);
        Log.e(tag, "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        String tag = AdBaseActivity.getTag(this.activity);
        Log.d(tag, "Interstitial ad impression logged!");
    }
}
