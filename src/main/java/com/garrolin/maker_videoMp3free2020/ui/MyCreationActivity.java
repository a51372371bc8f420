/*
 * Shows the app's video folder as a grid, and sends Back (button or system) to the home screen.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.adapter.MyCreationAdapter;
import app.databinding.AlbumBinding;
import app.util.AppUtils;

import c.d.ads.AdBaseActivity;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the videos the app made, with Play, Delete and Share on each.
 */
public class MyCreationActivity extends AdBaseActivity implements View.OnClickListener {
    public AlbumBinding binding;
    public MyCreationAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_creation);
        loadBanner((RelativeLayout) findViewById(R.id.ad_view), this);
        // The static AppUtils.mediaFiles is replaced with a new empty list before the video folder
        // is scanned.
        AppUtils.mediaFiles = new ArrayList<>();
        // The scan of the app's video folder, with the "video" argument, supplies the grid's
        // items.
        adapter = new MyCreationAdapter(AppUtils.findMediaFiles(new File(AppUtils.storageFolderPath + AppUtils.videoFolder), "video"), this);
        binding.gvMyAlbum.setAdapter(adapter);
        binding.ivBack.setOnClickListener(this);
    }

    public void launchActivity(Intent intent) {
        // Opening a video goes through the base activity's showInterstitial with the target intent
        // instead of calling startActivity directly.
        showInterstitial(this, "play", intent);
    }

    @Override
    public void onClick(View view) {
        // The back icon does the same as the system Back key.
        onBackPressed();
    }

    // Home finished itself when it opened this screen, so Back opens it again.
    @Override
    public void onBackPressed() {
        // The home screen is opened again and this screen closes, so Back does not leave the app.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
