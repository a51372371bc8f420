/*
 * Tests the screen that lists the videos in one app folder, a grid with play, delete and share
 * actions. setUp writes two videos under PhotoVideo/Video and one under movies, opens the screen
 * with the "name" extra PhotoVideo, and waits for two grid cells. The tests check that only that
 * folder is listed and that play opens the player on the chosen path. They also check that delete
 * needs confirmation, that share scans the file before offering it, and that back returns home.
 * Positions are resolved through the adapter's items with the path helper rather than assumed.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import static com.garrolin.maker_videoMp3free2020.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import app.adapter.ScanCompletedListener;
import app.util.AppUtils;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {
    MyCreationActivity activity;
    GridView grid;

    @Before
    public void setUp() throws Exception {
        clearStorage();
        video("PhotoVideo/Video/first.mp4");
        video("PhotoVideo/Video/second.mp4");
        video("movies/other.mp4");
        // Only the two files under PhotoVideo/Video are expected in the grid; movies/other.mp4
        // must be left out.
        activity = Robolectric.buildActivity(MyCreationActivity.class, new Intent().putExtra("name", "PhotoVideo")).setup().get();
        grid = activity.binding.gvMyAlbum;
        waitFor(() -> grid.getChildCount() == 2);
    }

    /**
     * Reads the file path at an adapter position, so assertions follow the adapter's order
     * whatever it is.
     */
    String path(int position) {
        return activity.adapter.items.get(position).path;
    }

    @Test
    public void listsTheVideosTheAppMade() {
        assertEquals(2, activity.adapter.getCount());
        // Both entries must live under the app's storage folder followed by its video folder.
        assertTrue(path(0).startsWith(AppUtils.storageFolderPath + AppUtils.videoFolder));
        assertTrue(path(1).startsWith(AppUtils.storageFolderPath + AppUtils.videoFolder));
        assertNotNull(grid.getChildAt(1).findViewById(R.id.ivShare));
    }

    @Test
    public void playOpensThePlayerOnTheVideoAndItsBackClosesIt() throws Exception {
        grid.getChildAt(1).findViewById(R.id.ivPlay).performClick();
        // Idling lets any work the click posted run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(path(1), intent.getStringExtra("video_path"));

        // The player is built from the very intent the grid started. Its VideoView must hold the
        // same path and already be started, and its back icon must finish it.
        PlayVideoFromMyCreationActivity player = Robolectric.buildActivity(PlayVideoFromMyCreationActivity.class, intent).setup().get();
        assertEquals(path(1), shadowOf(player.binding.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player.binding.videoView).getCurrentVideoState());
        player.binding.ivBack.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void deleteAsksFirstAndOnlyYesDeletes() {
        String first = path(0);
        grid.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is not cancelable, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The negative button must leave both the file and the adapter count untouched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(first).exists());
        assertEquals(2, activity.adapter.getCount());

        grid.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(first).exists());
        assertEquals(1, activity.adapter.getCount());
        assertNotEquals(first, path(0));
    }

    @Test
    public void shareScansTheVideoThenOffersIt() {
        grid.getChildAt(0).findViewById(R.id.ivShare).performClick();
        // Share first hands the path to the media scanner; the chooser only follows the scan
        // callback.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path(0)));

        Uri uri = Uri.parse("content://media/external/video/media/7");
        new ScanCompletedListener(activity.adapter).onScanCompleted(path(0), uri);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backAndTheBackButtonReturnHome() {
        activity.binding.ivBack.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The back icon both starts MainActivity and finishes this screen.
        assertTrue(activity.isFinishing());
        // A second screen is built without the "name" extra, and its system back must also start
        // MainActivity.
        MyCreationActivity other = Robolectric.setupActivity(MyCreationActivity.class);
        other.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
