/*
 * Opens a WebView that loads AppUtils.websiteUrl with JavaScript enabled, and gives
 * ExternalLinkWebClient control of its navigation. Back closes the activity instead of stepping
 * back through the page history.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.webkit.WebSettings;

import app.databinding.WebViewBinding;
import app.events.ExternalLinkWebClient;
import app.util.AppUtils;

import com.garrolin.convert_maker_2020.R;

public class WebActivity extends AppCompatActivity {
    public WebViewBinding binding;


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        WebSettings settings = binding.webView.getSettings();

        settings.setJavaScriptEnabled(true);
        // Lets scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebViewClient(new ExternalLinkWebClient(this));
        binding.webView.loadUrl(AppUtils.websiteUrl);
    }

    public void onBackPressed() {
        finish();
    }
}
