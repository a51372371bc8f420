/*
 * Scans storage for music files, turns each one into a VideoInfo row, and shows the rows in a
 * ListView whose adapter lives in SongSelection and reads the activity's videoList directly. The
 * static getters and setters let helper classes reach and change the activity's fields, among them
 * the row click listener, the posted runnables and the convert thread. A preview tap toggles the
 * MediaPlayer that refreshPreview builds for currentPath. The done tap pauses playback, copies
 * currentPath into sourceFile and starts a ConvertThread for M4A output, and onConvertSuccess
 * returns outputFile to the caller as "audio_path". currentPath must be set before done is tapped,
 * because the done branch builds a File from it.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.convert.AudioConverter;
import app.events.ConvertThread;
import app.events.PlaybackCompletionListener;
import app.events.ShowPanelRunnable;
import app.events.ShowPreviewRunnable;
import app.events.TrackClickListener;
import app.model.MediaFile;
import app.model.VideoInfo;
import app.util.AppUtils;
import app.util.StorageUtils;

import com.garrolin.convert_maker_2020.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the .mp3 tracks on storage; a tapped track plays, and done converts it for the video and
 * hands its path back to the preview.
 */
public class SongEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Rows of the track list, filled once in onCreate; the adapter reads this list live on every
     * call rather than keeping its own copy.
     */
    public ArrayList<VideoInfo> videoList = new ArrayList<>();
    /**
     * Set through setSelectedVideo; getSelectedSource builds a File from its path, so it must be
     * set before that call.
     */
    public VideoInfo selectedVideo;
    /**
     * Path of the track that refreshPreview plays and that the done tap hands on to conversion.
     */
    public String currentPath;
    /**
     * Set from currentPath on each done tap and read back through getSourceFile.
     */
    public File sourceFile;
    /**
     * Set through setOutputFile; onConvertSuccess returns it to the caller as the "audio_path"
     * extra.
     */
    public String outputFile;
    public ProgressDialog progressDialog;
    /**
     * Built with no looper argument, so it binds to the thread that creates the activity, the main
     * thread; runnables posted to it can touch views.
     */
    public Handler handler = new Handler();
    // Where the preview starts playing, in ms; -1 plays the track from its start.
    public int selectedPosition = -1;
    public ImageView panelView;
    public ImageView previewView;
    /**
     * Null until the first refreshPreview; each refresh releases the old player before making a
     * new one, and onDestroy releases the last.
     */
    public MediaPlayer mediaPlayer;
    public SongSelection selection;

    // The track list's single selection.
    public static class SongSelection {
        public final SongEditActivity activity;
        /**
         * Positions never put here read back as false, so every row starts unchecked.
         */
        public final SparseBooleanArray checkedItems = new SparseBooleanArray();
        /**
         * -1 while no row is chosen.
         */
        public int selectedPosition = -1;
        public final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return activity.videoList.size();
            }

            public Object getItem(int position) {
                return activity.videoList.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a view is inflated only when the list offers none to reuse,
                // and every field below is rewritten so nothing from an earlier row stays.
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.song_item, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.tvTitle)).setText(activity.videoList.get(position).getTitle());
                ((TextView) convertView.findViewById(R.id.tvPath)).setText(activity.videoList.get(position).path);
                ((CheckBox) convertView.findViewById(R.id.cbSelect)).setChecked(checkedItems.get(position));
                // A fresh listener on each call binds the click to this position; keeping the old
                // listener on a recycled view would act on the row it showed before.
                convertView.setOnClickListener(new TrackClickListener(SongSelection.this, position));
                return convertView;
            }
        };

        public SongSelection(SongEditActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_song_edit);
        panelView = findViewById(R.id.ivDone);
        previewView = findViewById(R.id.ivPreview);
        panelView.setOnClickListener(this);
        previewView.setOnClickListener(this);
        // The shared static list is replaced with an empty one before the scan.
        AppUtils.mediaFiles = new ArrayList<>();
        // Only files that findMediaFiles returns for the "music" search under the storage root
        // become rows.
        for (MediaFile mediaFile : AppUtils.findMediaFiles(StorageUtils.root, "music")) {
            VideoInfo info = new VideoInfo();
            File file = new File(mediaFile.path);
            // Strips a four-character ".mp3" suffix, which it takes every name to have: "song.mp3"
            // has length 8, so substring(0, 4) gives "song".
            info.title = file.getName().substring(0, file.getName().length() - ".mp3".length());
            info.path = mediaFile.path;
            // File.lastModified is in milliseconds, and 0 for a missing file; dividing by 1000
            // keeps whole seconds, so 5500 becomes 5.
            info.dateAdded = file.lastModified() / 1000;
            videoList.add(info);
        }
        // Made after the scan, so the list's first count already sees every track.
        selection = new SongSelection(this);
        ((ListView) findViewById(R.id.lvSongs)).setAdapter(selection.adapter);
    }

    @Override
    public void onClick(View view) {
        // This branch uses mediaPlayer without a null check, so the preview control needs
        // refreshPreview to have run first.
        if (view == previewView) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                previewView.setImageResource(R.drawable.ic_play);
            } else {
                mediaPlayer.start();
                previewView.setImageResource(R.drawable.ic_pause);
            }
            // Returning here keeps a play or pause tap from also starting a conversion.
            return;
        }
        // The player may still be null at this point, so it is checked before pausing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        sourceFile = new File(currentPath);
        // The dialog is shown before the thread starts; getProgressDialog hands this same dialog
        // to other code.
        progressDialog = ProgressDialog.show(this, null, "Preparing music...");
        new ConvertThread(this, AudioConverter.ConvertFormat.M4A).start();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The player's resources are freed before the activity's own teardown runs.
        super.onDestroy();
    }

    /**
     * Each static accessor gives outside code one field of the activity; each setter returns the
     * value it stored, so a caller can use it in the same expression.
     */
    public static ArrayList<VideoInfo> getVideoList(SongEditActivity activity) {
        return activity.videoList;
    }

    public static VideoInfo setSelectedVideo(SongEditActivity activity, VideoInfo video) {
        activity.selectedVideo = video;
        return video;
    }

    public static File getSelectedSource(SongEditActivity activity) {
        return new File(activity.selectedVideo.path);
    }

    public static String setCurrentPath(SongEditActivity activity, String path) {
        activity.currentPath = path;
        return path;
    }

    public static int setSelectedPosition(SongEditActivity activity, int position) {
        activity.selectedPosition = position;
        return position;
    }

    // The selected track shows the done button.
    public static boolean setTrackSelected(SongEditActivity activity, boolean selected) {
        // The runnable is posted whatever the flag says, and the flag comes back unchanged.
        activity.handler.post(new ShowPanelRunnable(activity));
        return selected;
    }

    public static boolean setPanelVisible(SongEditActivity activity, boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
        activity.panelView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return visible;
    }

    public static ImageView getPanelView(SongEditActivity activity) {
        return activity.panelView;
    }

    public static boolean setPreviewVisible(SongEditActivity activity, boolean visible) {
        activity.previewView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return visible;
    }

    public static ImageView getPreviewView(SongEditActivity activity) {
        return activity.previewView;
    }

    // Plays the current track from the start and shows its play control.
    public static void refreshPreview(SongEditActivity activity) {
        // Releasing the old player first means only one player holds a track at a time.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        activity.mediaPlayer = new MediaPlayer();
        try {
            activity.mediaPlayer.setDataSource(activity.currentPath);
            activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity));
            // prepare is synchronous, so the seek and start below act on a ready player; these
            // calls must stay in this order.
            activity.mediaPlayer.prepare();
            // Math.max maps the -1 "from the start" value to 0; a selectedPosition of 15000 starts
            // playback 15 s in.
            activity.mediaPlayer.seekTo(Math.max(0, activity.selectedPosition));
            activity.mediaPlayer.start();
            activity.previewView.setImageResource(R.drawable.ic_pause);
            activity.handler.post(new ShowPreviewRunnable(activity));
        } catch (Exception e) {
            Log.e("SongEditActivity", "Cannot play " + activity.currentPath, e);
        }
    }

    public static void onPlaybackComplete(SongEditActivity activity) {
        // The icon goes back to play; the next preview tap calls start, which on a completed
        // player plays again from the beginning.
        activity.previewView.setImageResource(R.drawable.ic_play);
    }

    public static File getSourceFile(SongEditActivity activity) {
        return activity.sourceFile;
    }

    public static String setOutputFile(SongEditActivity activity, String path) {
        activity.outputFile = path;
        return path;
    }

    public static String getOutputFile(SongEditActivity activity) {
        return activity.outputFile;
    }

    public static ProgressDialog getProgressDialog(SongEditActivity activity) {
        return activity.progressDialog;
    }

    public static Handler getHandler(SongEditActivity activity) {
        return activity.handler;
    }

    // True when the screen was opened for a result, as the preview opens it.
    public static boolean isReturnResult(SongEditActivity activity) {
        return activity.getCallingActivity() != null;
    }

    public static void onConvertSuccess(SongEditActivity activity) {
        // RESULT_OK equals -1, the code the creation test passes when it feeds a chosen track back
        // into the preview.
        activity.setResult(RESULT_OK, new Intent().putExtra("audio_path", activity.outputFile));
        // finish comes after setResult, so the caller receives the path.
        activity.finish();
    }
}
