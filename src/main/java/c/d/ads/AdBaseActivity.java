/*
 * Base activity that builds a banner and an interstitial from the Facebook ads SDK in onCreate,
 * using ids from string resources, and destroys both in onDestroy. Subclasses attach the banner
 * with loadBanner and navigate through showInterstitial. When the device is online and no ad is
 * loaded yet, showInterstitial leaves starting the next screen to InterstitialListener. The static
 * getters let the listener classes read the tag and the interstitial.
 */
package c.d.ads;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.garrolin.convert_maker_2020.R;

public class AdBaseActivity extends AppCompatActivity {
    public AdView bannerView;
    public InterstitialAd interstitialAd;
    public String tag = "BaseActivity";

    public static InterstitialAd getInterstitialAd(AdBaseActivity adBaseActivity) {
        return adBaseActivity.interstitialAd;
    }

    public static String getTag(AdBaseActivity adBaseActivity) {
        return adBaseActivity.tag;
    }

    public boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, as in airplane mode, counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.bannerView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intrestial));
    }

    @Override
    public void onDestroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void loadBanner(RelativeLayout relativeLayout, Context context) {
        if (isNetworkConnected(context)) {
            // Call this once per activity: adding the banner view when it already has a parent
            // throws IllegalStateException.
            relativeLayout.addView(this.bannerView);
            this.bannerView.setAdListener(new BannerListener(this));
            this.bannerView.loadAd();
        }
    }

    /**
     * When target is the "splash" literal, the current activity is also finished once the next one
     * has started.
     */
    public void showInterstitial(Context context, String target, Intent intent) {
        if (!isNetworkConnected(context)) {
            if (target == "splash") {
                startActivity(intent);
                finish();
                return;
            }
        } else if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded()) {
            // The listener opens the target once the ad has loaded or failed
            this.interstitialAd.setAdListener(new InterstitialListener(this, target, intent));
            this.interstitialAd.loadAd();
            return;
        } else if (target == "splash") {
            startActivity(intent);
            finish();
            return;
        }
        // Reached offline with any target other than splash, and online with a loaded ad and a
        // non-splash target; in both cases the intent starts without the ad being shown.
        startActivity(intent);
    }
}
