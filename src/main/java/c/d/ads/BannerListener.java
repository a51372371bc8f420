/*
 * Listener for the activity's banner ad that only logs, under the activity's tag, when the banner
 * loads or fails; clicks and impressions are not handled.
 */
package c.d.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class BannerListener implements AdListener {
    public final AdBaseActivity activity;

    public BannerListener(AdBaseActivity adBaseActivity) {
        this.activity = adBaseActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String tag = AdBaseActivity.getTag(this.activity);
        Log.d(tag, "Loaded Banner");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(AdBaseActivity.getTag(this.activity), "Error: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
