/*
 * Runs the home screen. It makes the storage folders, copies the ffmpeg binary out of the assets,
 * scans storage for videos in a background task and lists them. Taps lead to video creation, the
 * creations list, playback or the menu. From API 23, starting creation and opening creations need
 * storage permission: the tapped action is recorded in pendingStart or pendingMyCreation, the
 * missing permissions are requested with code 2000, and onRequestPermissionsResult resumes that
 * action once both are granted. Back shows a rate dialog instead of leaving.
 */
package com.garrolin.maker_videoMp3free2020.ui.main_page;

import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import app.databinding.HomeBinding;
import app.events.main.ExitClickListener;
import app.events.main.ExitConfirmListener;
import app.events.main.MenuClickListener;
import app.events.main.RateClickListener;
import app.events.main.VideoListAdapter;
import app.model.MediaFile;
import app.util.AppUtils;
import app.util.StorageUtils;

import com.google.android.gms.ads.AdView;
import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;
import com.garrolin.maker_videoMp3free2020.service.CreateVideoService;
import com.garrolin.maker_videoMp3free2020.service.ImageCreatorService;
import com.garrolin.maker_videoMp3free2020.ui.ImageSelectionActivity;
import com.garrolin.maker_videoMp3free2020.ui.MyCreationActivity;
import com.garrolin.maker_videoMp3free2020.ui.PlayVideoFromMyCreationActivity;
import com.garrolin.maker_videoMp3free2020.ui.ProgressActivity;
import com.garrolin.maker_videoMp3free2020.ui.WebActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings({"SameParameterValue", "ConstantConditions", "ResultOfMethodCallIgnored"})
public class MainActivity extends AppCompatActivity implements VideoListAdapter.ItemClickCallback,View.OnClickListener,MenuItem.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
    public AdView adView;
    // Set by onClick before the permission check so onRequestPermissionsResult knows which action
    // to resume; after a tap at most one of the pair is true.
    public boolean pendingMyCreation;
    public boolean pendingStart;
    // Names of the binaries to install; the first entry is also the asset file name opened in
    // onCreate.
    public String[] requiredBinaries = new String[]{"ffmpeg"};
    public VideoListAdapter videoAdapter;
    // Filled by LoadVideosTask; the adapter and onItemClick both index into it.
    public ArrayList<MediaFile> videos;

    public HomeBinding binding;

    public Context context;

    // The activity keeps a reference to itself as its context, set at construction before onCreate
    // runs.
    public MainActivity() {
        context =  this;
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videos = new ArrayList<>();
        binding.ivStart.setOnClickListener(this);
        binding.ivMyCreation.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(new MenuClickListener(this));
        pendingStart = false;
        pendingMyCreation = false;


        // The root folder is made first, then the video and image subfolders inside it. mkdirs
        // also creates missing parents, and its return value is not checked.
        File storageFolder = new File(AppUtils.storageFolderPath);
        if (!storageFolder.exists()) {
            storageFolder.mkdirs();
        }
        File videoFolder = new File(AppUtils.storageFolderPath, AppUtils.videoFolder);
        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }
        File imageFolder = new File(AppUtils.storageFolderPath, AppUtils.imageFolder);
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
        }

        // copy the bundled ffmpeg binary out of the assets
        try {
            AppUtils.installFiles(this.requiredBinaries, getAssets().open(this.requiredBinaries[0]));
        } catch (IOException e) {
            // A failed open or install is only logged, and the screen keeps loading.
            Log.e("IOException", e.getMessage());
        }
        // The scan runs on a background thread; the list and its adapter are set in onPostExecute.
        new LoadVideosTask().execute();
        // Both pending flags are false at this point, so a grant from this first request starts no
        // action.
        checkStoragePermissions();
        adView = (AdView) findViewById(R.id.adViewAdmb);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    // Handles only request code 2000. Both permissions start as granted and the real results
    // overwrite them, because checkStoragePermissions asks only for the missing ones. Example: if
    // only READ was asked for, permissions is [READ] and WRITE keeps its granted default. An empty
    // grantResults, as when the request is interrupted, does nothing. On a grant the pending
    // action runs, with start checked first; on a denial a dialog shows if a rationale is still
    // allowed, otherwise a toast points to settings.
    @SuppressLint("WrongConstant")
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2000) {
            HashMap<String, Integer> results = new HashMap<>();
            results.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            results.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    results.put(permissions[i], grantResults[i]);
                }
                if (results.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && results.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (pendingStart) {
                        startVideoCreation();
                    } else if (pendingMyCreation) {
                        openMyCreation();
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // Both buttons share one listener, so what each does is decided there.
                    ExitConfirmListener confirmClickListener = new ExitConfirmListener(this);

                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setMessage("Permission required for this app");
                    builder.setPositiveButton("OK", confirmClickListener);
                    builder.setNegativeButton("Cancel", confirmClickListener);
                    builder.create().show();
                } else {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public final void startVideoCreation() {
        // a running creation service means a video is still being made
        if (MyApplication.isServiceRunning(this, CreateVideoService.class) || MyApplication.isServiceRunning(this, ImageCreatorService.class)) {
            // With a service running, the progress screen opens and this activity finishes;
            // otherwise image selection opens on top and this screen stays in the stack.
            startActivity(new Intent(this, ProgressActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        // Reset so the selection flow starts with no current video.
        MyApplication.isCreating = false;
        MyApplication.instance.setCurrentVideo(null);
        startActivity(new Intent(this, ImageSelectionActivity.class));
    }

    // Static accessors that read or replace a field of the given instance; LoadVideosTask uses
    // them to publish the scan result and the adapter.
    public static VideoListAdapter setVideoAdapter(MainActivity mainActivity, VideoListAdapter videoListAdapter) {
        mainActivity.videoAdapter = videoListAdapter;
        return videoListAdapter;
    }


    public static ArrayList setVideos(MainActivity mainActivity, ArrayList videos) {
        mainActivity.videos = videos;
        return videos;
    }
    public static ArrayList getVideos(MainActivity mainActivity) {
        return mainActivity.videos;
    }
    public static VideoListAdapter getVideoAdapter(MainActivity mainActivity) {
        return mainActivity.videoAdapter;
    }

    // position indexes videos, the same list the adapter was built from.
    public void onItemClick(int position) {
        startActivity(new Intent(this, PlayVideoFromMyCreationActivity.class).putExtra("video_path", this.videos.get(position).path));
    }

    @SuppressLint("WrongConstant")
    public void openUrl(String str) {
        // Opens the link in any app that handles VIEW; NEW_TASK with CLEAR_TASK starts it in a
        // fresh task, and with no app to handle it the toast shows instead of a crash.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    // Back does not close the activity; leaving goes through the rate dialog's buttons.
    public void onBackPressed() {

        showRatePopup();

    }

    // For the start and creations cases the pending flag is set before the check so a permission
    // request can be resumed. Below API 23 the permission comes with the install and the action
    // runs at once; otherwise it runs only if checkStoragePermissions finds both granted, and a
    // false result means a request is now pending.
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                // The options menu is handled by onOptionsItemSelected.
                openOptionsMenu();
                return;
            case R.id.llMyCreation:
                pendingMyCreation = true;
                pendingStart = false;
                if (Build.VERSION.SDK_INT < 23) {
                    openMyCreation();
                    return;
                } else if (checkStoragePermissions()) {
                    openMyCreation();
                    return;
                } else {
                    return;
                }
            case R.id.llStart:
                pendingMyCreation = false;
                pendingStart = true;
                if (Build.VERSION.SDK_INT < 23) {
                    startVideoCreation();
                    return;
                } else if (checkStoragePermissions()) {
                    startVideoCreation();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    // Handles items from the popup built in showMenu, with the same cases as
    // onOptionsItemSelected. On API 23+ without read permission, Share requests it with code 3,
    // which onRequestPermissionsResult does not handle, so sharing happens on a later tap once the
    // permission is granted.
    @SuppressLint("WrongConstant")
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId) {
            case R.id.more:
                openUrl(AppUtils.shareUrl);
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(this, WebActivity.class));
                Toast.makeText(this, "Your privacy Policy " + itemId + " = 2131296432", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rate:
                openUrl(AppUtils.playStoreUrl);
                break;
            case R.id.share:
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
                        break;
                    }
                } else {
                    shareImage();
                    break;
                }
                break;
        }
        return true;
    }

    // Same handling as onMenuItemClick, for the menu inflated in onCreateOptionsMenu; every path
    // returns true to mark the item as handled.
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId) {
            case R.id.more:
                openUrl(AppUtils.shareUrl);
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(this, WebActivity.class));
                Toast.makeText(this, "Your privacy Policy " + itemId + " = 2131296432", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rate:
                openUrl(AppUtils.playStoreUrl);
                break;
            case R.id.share:
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
                        break;
                    }
                } else {
                    shareImage();
                    break;
                }
                break;
        }
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    // The positive button, No Thanks, goes to ExitClickListener; the negative one, Rate Now, goes
    // to RateClickListener.
    public void showRatePopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Title_Popup);
        builder.setMessage(R.string.Message_Popup);
        builder.setPositiveButton("No Thanks", new ExitClickListener(this));
        builder.setNegativeButton("Rate Now", new RateClickListener(this));
        builder.show();
    }

    // Opens the creations list with the name extra PhotoVideo and finishes this activity, so this
    // instance is no longer in the back stack.
    public final void openMyCreation() {
        Intent intent = new Intent(this, MyCreationActivity.class);
        intent.putExtra("name", "PhotoVideo");
        startActivity(intent);
        finish();
    }

    // Returns true only when both storage permissions are already granted. Otherwise it requests
    // only the missing ones under code 2000 and returns false, and the answer comes later in
    // onRequestPermissionsResult. Example: WRITE granted and READ denied gives a request for
    // [READ].
    public boolean checkStoragePermissions() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (missingPermissions.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), 2000);
        return false;
    }

    // Builds a popup over the given view with the same main menu; its clicks go to
    // onMenuItemClick.
    public void showMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
        popupMenu.show();
    }

    // Scans storage for videos while a spinner dialog shows, then binds the list; onPreExecute and
    // onPostExecute run on the UI thread, doInBackground on a worker thread.
    private class LoadVideosTask extends AsyncTask<String, Void, String> {
        public ProgressDialog progressDialog;

        private LoadVideosTask() {
        }

        protected String doInBackground(String... strArr) {
            // Replaces the list object entirely. The clear in onPreExecute therefore only empties
            // the previous list. findMediaFiles adds to AppUtils.mediaFiles, so each scan starts it anew.
            AppUtils.mediaFiles = new ArrayList<>();
            MainActivity.setVideos(MainActivity.this,AppUtils.findMediaFiles(StorageUtils.root, "video"));
            return null;
        }

        /**
         * Shows the empty-state text when no video was found (it is only ever shown here, never
         * hidden), then builds a new adapter over videos and sets this activity as its listener so
         * taps reach onItemClick.
         */
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            progressDialog.dismiss();
            if (MainActivity.this.videos.size() == 0) {
                MainActivity.this.binding.tvError.setVisibility(View.VISIBLE);
            }
            MainActivity.setVideoAdapter(MainActivity.this,new VideoListAdapter(MainActivity.getVideos(MainActivity.this)));
            MainActivity.getVideoAdapter(MainActivity.this).listener = MainActivity.this;
            MainActivity.this.binding.rvVideoList.setAdapter(MainActivity.getVideoAdapter(MainActivity.this));
        }

        /**
         * Clears the current list before the scan; the dialog is shown last and dismissed in
         * onPostExecute.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(MainActivity.this);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            MainActivity.getVideos(MainActivity.this).clear();
            this.progressDialog.show();
        }
    }

    // Decodes the banner drawable, inserts it into the MediaStore images collection and shares the
    // returned URI through a chooser, with the app name and store link as text.
    public final void shareImage() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.appName + " Created By :" + AppUtils.playStoreUrl);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.banner), null, null)));
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
