/*
 * The editor screen: it starts ImageCreatorService for the current theme and loops through the
 * scaled images with playTask on a Handler. A loader covers the preview until there is a scaled
 * image for every selected one. The extra images and the music come back through onActivityResult,
 * and the frame is set through setFrame. Done is ignored while the loader is visible; otherwise it
 * starts CreateVideoService with the frame and the music path, opens the progress screen and
 * closes this one.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.adapter.MovieThemeAdapter;
import app.adapter.ThemeAdapter;
import app.databinding.EditorBinding;

import c.d.ads.AdBaseActivity;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;
import com.garrolin.maker_videoMp3free2020.service.CreateVideoService;
import com.garrolin.maker_videoMp3free2020.service.ImageCreatorService;

/**
 * The editor: plays the scaled images in turn, and offers themes, frames, more images and music.
 * Done starts the video's creation.
 */
public class PreviewActivity extends AdBaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Request codes that tell the two onActivityResult cases apart.
     */
    public static final int REQUEST_IMAGES = 1;
    public static final int REQUEST_MUSIC = 2;
    // How long each image shows in the preview.
    public static final int IMAGE_MS = 2000;

    public EditorBinding binding;
    public MyApplication app;
    /**
     * -1 means no frame; otherwise a drawable resource id, which is sent to CreateVideoService as
     * the frame extra.
     */
    public int frame = -1;
    public String musicPath;
    /**
     * Index of the image to show on the next tick; it is wrapped to the image count there.
     */
    public int position;
    public boolean playing = true;
    public Handler handler = new Handler();
    public ImageView previewImage, frameImage, playPause, themesIcon, framesIcon;
    public TextView timeText, endTimeText;
    public SeekBar seekBar;
    public View loader, themesList, framesList;

    // Shows the current image and moves on while playing; the loader shows until every image is made.
    public Runnable playTask = new Runnable() {
        public void run() {
            int count = app.videoImages.size();
            // Ready only when the scaled images are at least as many as the selected images, so
            // while they are being made the loader stays and the task checks again every 500 ms.
            boolean ready = count > 0 && count >= app.getSelectedImages().size();
            loader.setVisibility(ready ? View.GONE : View.VISIBLE);
            if (ready) {
                // Playback loops: with 4 images, position 4 wraps to 0, and a seek past the end is
                // brought back into range.
                position = position % count;
                previewImage.setImageBitmap(BitmapFactory.decodeFile(app.videoImages.get(position)));
                // The seek bar counts in milliseconds, so 4 images give a maximum of 8000 and
                // image 2 sits at 4000.
                seekBar.setMax(count * IMAGE_MS);
                seekBar.setProgress(position * IMAGE_MS);
                timeText.setText(formatTime(position * IMAGE_MS));
                endTimeText.setText(formatTime(count * IMAGE_MS));
                // While paused, position does not advance, so each tick redraws the same image.
                if (playing) {
                    position++;
                }
            }
            handler.postDelayed(this, ready ? IMAGE_MS : 500);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        app = MyApplication.instance;
        // Tells ImageSelectionActivity to keep the selection when this screen opens it for more
        // images.
        MyApplication.isCreating = true;
        loadBanner((RelativeLayout) findViewById(R.id.ad_view), this);
        previewImage = findViewById(R.id.previewImageView1);
        frameImage = findViewById(R.id.ivFrame);
        playPause = findViewById(R.id.ivPlayPause);
        themesIcon = findViewById(R.id.idanimation);
        framesIcon = findViewById(R.id.idviewFrame);
        timeText = findViewById(R.id.tvTime);
        endTimeText = findViewById(R.id.tvEndTime);
        seekBar = findViewById(R.id.sbPlayTime);
        loader = findViewById(R.id.flLoader);
        themesList = findViewById(R.id.rvThemes);
        framesList = findViewById(R.id.rvFrame);
        ((RecyclerView) themesList).setAdapter(new MovieThemeAdapter(this));
        ((RecyclerView) framesList).setAdapter(new ThemeAdapter(this));
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.app_name);
        // Playback starts in the playing state, so the pause indicator is hidden.
        playPause.setVisibility(View.GONE);
        // The frames tab starts dimmed, the same state the themes branch of onClick sets.
        framesIcon.setAlpha(0.5f);
        seekBar.setOnSeekBarChangeListener(this);
        for (int id : new int[]{R.id.video_clicker, R.id.ll_animation, R.id.ll_theam, R.id.ibAddImages, R.id.ll_music, R.id.imageView}) {
            findViewById(id).setOnClickListener(this);
        }
        // Making the images starts right away, and playTask waits behind the loader until they are
        // done.
        startImageCreator();
        handler.post(playTask);
    }

    public void startImageCreator() {
        // The theme name picks the output folder, and the service stops early if the current theme
        // changes during its run.
        startService(new Intent(this, ImageCreatorService.class).putExtra("selected_theme", app.getCurrentTheme()));
    }

    public int getFrame() {
        return frame;
    }

    // Shows the chosen frame over the preview; -1 takes it away.
    public void setFrame(int frame) {
        this.frame = frame;
        // -1 clears the overlay image.
        if (frame == -1) {
            frameImage.setImageDrawable(null);
        } else {
            frameImage.setImageResource(frame);
        }
    }

    // The images are being made again: the preview starts over once they are.
    public void reset() {
        // Position is set back to 0 and the loader shown; playTask hides the loader again once
        // enough images exist.
        position = 0;
        previewImage.setImageDrawable(null);
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_clicker:
                playing = !playing;
                playPause.setVisibility(playing ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_animation:
            case R.id.ll_theam:
                // One case serves both tabs: each one shows its own list, hides the other and
                // makes its own icon fully opaque.
                boolean themes = view.getId() == R.id.ll_animation;
                themesList.setVisibility(themes ? View.VISIBLE : View.GONE);
                framesList.setVisibility(themes ? View.GONE : View.VISIBLE);
                themesIcon.setAlpha(themes ? 1f : 0.5f);
                framesIcon.setAlpha(themes ? 0.5f : 1f);
                break;
            case R.id.ibAddImages:
                // minimumRequired puts the selection screen in its add-images mode, which returns
                // here instead of opening a new editor.
                startActivityForResult(new Intent(this, ImageSelectionActivity.class).putExtra("minimumRequired", true), REQUEST_IMAGES);
                break;
            case R.id.ll_music:
                startActivityForResult(new Intent(this, SongEditActivity.class), REQUEST_MUSIC);
                break;
            case R.id.imageView:
                // Done is ignored while images are still being made, because CreateVideoService
                // copies videoImages as they are when it starts.
                if (loader.getVisibility() == View.VISIBLE) {
                    return;
                }
                // musicPath is null until a song comes back, and then the service builds a video
                // with no audio.
                startService(new Intent(this, CreateVideoService.class).putExtra("frame", frame).putExtra("music_path", musicPath));
                startActivity(new Intent(this, ProgressActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGES) {
            // Starts again for any result, cancel included; the service works from minPos, so
            // images before it are not made again.
            startImageCreator();
        } else if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK) {
            // Only an OK result changes the music; a cancelled pick keeps the earlier choice.
            musicPath = data.getStringExtra("audio_path");
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags move playback: 5000 ms gives image 5000/2000 = 2, which the next
            // tick shows.
            position = progress / IMAGE_MS;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDestroy() {
        // Removes the pending playTask so the loop stops posting itself once the activity is gone.
        handler.removeCallbacks(playTask);
        super.onDestroy();
    }

    public static String formatTime(int ms) {
        // Minutes and the seconds within the minute: 65000 ms gives 01:05.
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
