/*
 * Plays the video whose path comes in the video_path extra, with a banner ad, and closes on the
 * back icon.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.databinding.VideoPreviewBinding;

import com.garrolin.convert_maker_2020.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Plays the video at the video_path extra.
 */
public class PlayVideoFromMyCreationActivity extends AppCompatActivity implements View.OnClickListener {
    public VideoPreviewBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video_from_my_creation);
        ((AdView) findViewById(R.id.adViewAdmb)).loadAd(new AdRequest.Builder().build());
        // Playback starts as soon as the screen is created; the back icon only finishes the
        // screen, which stops playback.
        binding.videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        binding.videoView.start();
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
