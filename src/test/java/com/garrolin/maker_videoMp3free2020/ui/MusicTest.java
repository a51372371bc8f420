/*
 * Drives the song-picker screen under Robolectric against a cleared fake storage. setUp writes two
 * mp3 files and one wav file and registers each with ShadowMediaPlayer so the player can prepare
 * them. It then starts the activity and waits until the list shows two rows. The tests check which
 * tracks are listed, that tapping a row checks and plays only that row, and that confirming
 * converts the chosen track and returns its path to the preview screen. A last test checks that a
 * bad source shows a toast explaining why while the screen stays open.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import static com.garrolin.maker_videoMp3free2020.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import app.util.StorageUtils;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicTest {
    /**
     * Rebuilt by setUp before each test; the tests read its package-visible fields such as
     * videoList, mediaPlayer and currentPath directly.
     */
    SongEditActivity songs;
    ListView list;

    @Before
    public void setUp() throws Exception {
        clearStorage();
        for (File song : new File[]{song("music/alpha.mp3", 3), song("Download/beta.mp3", 2), song("music/gamma.wav", 1)}) {
            // ShadowMediaPlayer only prepares data sources it has media info for. MediaInfo(1000,
            // 0) gives each file a 1000 ms duration and no preparation delay, which the playback
            // test relies on when it idles past the end.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        songs = Robolectric.setupActivity(SongEditActivity.class);
        list = songs.findViewById(R.id.lvSongs);
        // Only the two mp3 files are expected here, so gamma.wav must be filtered out. The wait
        // polls for both rows instead of assuming the list is filled when setup returns.
        waitFor(() -> list.getChildCount() == 2);
    }

    /**
     * Maps a file name to a list position and assumes exactly two entries. Entry 0 gives 0 when
     * its path ends with the name, otherwise the answer is 1. For example, row("alpha.mp3") is 1
     * when beta was listed first, and a name that matches neither entry still yields 1.
     */
    int row(String name) {
        return songs.videoList.get(0).path.endsWith(name) ? 0 : 1;
    }

    @Test
    public void listsTheMp3TracksOnStorage() {
        assertEquals(2, songs.videoList.size());
        // The title is the file name without its extension, and the path is absolute under
        // StorageUtils.root.
        assertEquals("alpha", songs.videoList.get(row("alpha.mp3")).title);
        assertEquals(new File(StorageUtils.root, "music/alpha.mp3").getPath(), songs.videoList.get(row("alpha.mp3")).path);
        assertTrue(songs.videoList.get(0).dateAdded > 0);
    }

    @Test
    public void aTappedTrackIsTheOnlyOneCheckedAndPlays() {
        // Idling the main looper after the click runs the work the click posted, so the player is
        // already playing when it is read.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = songs.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(songs.videoList.get(0).path, songs.currentPath);
        assertEquals(View.VISIBLE, songs.previewView.getVisibility());
        assertEquals(View.VISIBLE, songs.panelView.getVisibility());

        // Tapping the same row again must keep the same player instance. Tapping the other row
        // must replace the player and move the single check mark.
        list.getChildAt(0).performClick();
        assertSame(player, songs.mediaPlayer);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(player, songs.mediaPlayer);
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cbSelect)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.cbSelect)).isChecked());

        // 1100 ms passes the 1000 ms duration registered in setUp, so the track completes and the
        // preview icon returns to ic_play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(songs.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(songs.previewView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void doneConvertsTheTrackAndHandsItToThePreview() throws Exception {
        // The song screen is opened with the intent the preview screen's music button starts for a
        // result, so the result can later be delivered back to that preview.
        PreviewActivity preview = Robolectric.setupActivity(PreviewActivity.class);
        preview.findViewById(R.id.ll_music).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivityForResult().intent;
        SongEditActivity forResult = Robolectric.buildActivity(SongEditActivity.class, intent).setup().get();
        // Setting the calling activity makes the result code and result intent readable from the
        // shadow once the screen finishes.
        shadowOf(forResult).setCallingActivity(new ComponentName(preview, PreviewActivity.class));
        ListView tracks = forResult.findViewById(R.id.lvSongs);
        waitFor(() -> tracks.getChildCount() == 2);
        tracks.getChildAt(row("alpha.mp3")).performClick();
        // Clicking the panel starts conversion behind a progress dialog. The wait ends only when
        // the activity finishes itself.
        forResult.panelView.performClick();
        assertTrue(forResult.progressDialog.isShowing());
        waitFor(forResult::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(forResult).getResultCode());
        Intent result = shadowOf(forResult).getResultIntent();
        String path = result.getStringExtra("audio_path");
        assertTrue(path.endsWith(".m4a") && new File(path).length() > 0);
        // ffprobe runs on the host through run(). A duration beginning with "3." matches the 3
        // passed when alpha.mp3 was created in setUp.
        assertTrue(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).startsWith("3."));
        assertFalse(forResult.progressDialog.isShowing());
        // Passing the original request intent and the result back to the preview checks that it
        // stores the returned path in musicPath.
        shadowOf(preview).receiveResult(intent, Activity.RESULT_OK, result);
        assertEquals(path, preview.musicPath);
        // Puts the static MyApplication.isCreating flag back to false, because static state
        // outlives the activity and would carry into later tests in the same process.
        MyApplication.isCreating = false;
    }

    @Test
    public void aSourceWithoutOutputOrThatFailsShowsWhy() throws Exception {
        // broken.mp3 holds plain text, so it has an mp3 name but no audio ffmpeg can convert.
        File broken = new File(StorageUtils.root, "music/broken.mp3");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not music".getBytes());
        }
        // Each case pairs a source path with the exact toast expected: a missing extension, an
        // unsupported extension reported in lower case (Song.XYZ ends with " xyz"), and a
        // conversion failure that names the file.
        String[][] cases = {
                {new File(StorageUtils.root, "music/noextension").getPath(), songs.getString(R.string.no_extension_error)},
                {new File(StorageUtils.root, "music/Song.XYZ").getPath(), songs.getString(R.string.bad_extension_error) + " xyz"},
                {broken.getPath(), "ffmpeg could not convert broken.mp3"}};
        for (String[] source : cases) {
            // currentPath is set directly, bypassing the list, so files the list would never show
            // can still reach the panel click.
            songs.currentPath = source[0];
            songs.panelView.performClick();
            waitFor(() -> source[1].equals(ShadowToast.getTextOfLatestToast()));
            // A failed source must leave the screen open so another track can be picked.
            assertFalse(songs.isFinishing());
        }
    }
}
