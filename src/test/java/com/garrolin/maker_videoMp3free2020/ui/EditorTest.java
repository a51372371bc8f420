/*
 * Covers the editor flow on Robolectric with real image files. It tests folder listing and image
 * taps on the selection screen, the numbered strip of chosen images and the rule of at least three
 * images. It also tests the preview, which prepares scaled images, switches themes, adds frames
 * and rebuilds after images change. Work on other threads or through the main looper is awaited
 * with waitFor, and services the screens start are run by runStartedService. Storage and the
 * creating flag are reset before each test because both are static.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import static com.garrolin.maker_videoMp3free2020.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ImageAdapter;
import app.adapter.ImageSelectionAdapter;
import app.adapter.SelectedAdapter;
import app.model.ImageData;
import app.util.MovieTheme;
import app.util.StorageUtils;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    MyApplication app;

    @Before
    public void setUp() {
        clearStorage();
        MyApplication.isCreating = false;
        app = MyApplication.instance;
    }

    /** Puts n images of one folder in the selection, as tapping them does. */
    void select(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each image gets its own grey: i*0x3F3F3F gives 0x000000, 0x3F3F3F, 0x7E7E7E and
            // 0xBDBDBD for i from 0 to 3, and the OR adds full alpha.
            image("pics/p" + i + ".jpg", 0xFF000000 | (i * 0x3F3F3F));
        }
        for (ImageData imageData : app.getFolderMap().get("pics")) {
            app.addSelectedImage(imageData);
        }
    }

    @Test
    public void listsImageFoldersByNameAndSaysSoWithNone() throws Exception {
        // With storage emptied in setUp, the screen must show its empty message.
        ImageSelectionActivity empty = Robolectric.setupActivity(ImageSelectionActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvEmpty).getVisibility());

        image("zoo/a.jpg", 0xFFFF0000);
        image("Beach/b.png", 0xFF00FF00);
        image("camera/c.jpg", 0xFF0000FF);
        ImageSelectionActivity activity = Robolectric.setupActivity(ImageSelectionActivity.class);
        RecyclerView albums = activity.findViewById(R.id.rvAlbum);
        // Folders sort by name ignoring case, so "Beach" comes before "camera"; the first folder
        // is selected and its box checked.
        assertEquals(Arrays.asList("Beach", "camera", "zoo"), ((ImageAdapter) albums.getAdapter()).keys);
        assertEquals("Beach", app.getSelectedFolder());
        assertTrue(((CheckBox) albums.getChildAt(0).findViewById(R.id.cbSelect)).isChecked());
        assertFalse(((CheckBox) albums.getChildAt(1).findViewById(R.id.cbSelect)).isChecked());
    }

    @Test
    public void tappingImagesAddsAndCountsThemButNotOnesThatDoNotLoad() throws Exception {
        image("a/one.jpg", 0xFFFF0000);
        image("b/two.jpg", 0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(new File(StorageUtils.root, "b/broken.jpg"))) {
            out.write("not an image".getBytes());
        }
        ImageSelectionActivity activity = Robolectric.setupActivity(ImageSelectionActivity.class);
        RecyclerView albums = activity.findViewById(R.id.rvAlbum);
        RecyclerView images = activity.findViewById(R.id.rvImageAlbum);
        // Row 1 is folder "b", which sorts after "a".
        albums.getChildAt(1).findViewById(R.id.clickableView).performClick();
        // Waits for both rows of that folder; the second thumbnail having a drawable shows loading
        // has finished.
        waitFor(() -> images.getChildCount() == 2 && thumb(images, 1).getDrawable() != null);

        String first = app.getImagesByFolder("b").get(0).imagePath;
        // The order inside "b" is not fixed, so the rows are matched by which path comes first.
        View broken = images.getChildAt(first.endsWith("broken.jpg") ? 0 : 1);
        View good = images.getChildAt(first.endsWith("broken.jpg") ? 1 : 0);
        broken.findViewById(R.id.clickableView).performClick();
        // The toast text is compared exactly as the app spells it.
        assertEquals("Image currpted or not support.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getSelectedImages().size());

        good.findViewById(R.id.clickableView).performClick();
        // Tapping the same image twice selects it twice, and its badge counts "02".
        good.findViewById(R.id.clickableView).performClick();
        waitFor(() -> "02".equals(((TextView) good.findViewById(R.id.textView1)).getText().toString()));
        assertEquals(2, app.getSelectedImages().size());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvSelectedImages)).getAdapter().getItemCount());
    }

    static ImageView thumb(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(R.id.imageView1);
    }

    /** Opens image selection on n images of one folder and taps each of them. */
    ImageSelectionActivity selectionOf(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            image("pics/p" + i + ".jpg", 0xFF000000 | (i * 0x3F3F3F));
        }
        ImageSelectionActivity activity = Robolectric.setupActivity(ImageSelectionActivity.class);
        RecyclerView images = activity.findViewById(R.id.rvImageAlbum);
        for (int i = 0; i < n; i++) {
            int position = i;
            // Each thumbnail must have loaded before it is tapped.
            waitFor(() -> thumb(images, position).getDrawable() != null);
            images.getChildAt(i).findViewById(R.id.clickableView).performClick();
        }
        // Flushes posted UI updates so the strip shows every selection.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void selectedStripNumbersRemovesAndReorders() throws Exception {
        ImageSelectionActivity activity = selectionOf(4);
        // minPos is set high so the removal below shows it pulled down to 1.
        app.minPos = 4;
        RecyclerView strip = activity.findViewById(R.id.rvSelectedImages);
        assertEquals("3", ((TextView) strip.getChildAt(2).findViewById(R.id.textNumber)).getText().toString());

        ImageData third = app.getSelectedImages().get(2);
        // Removing the third entry takes out that object and sets the changed flag.
        strip.getChildAt(2).findViewById(R.id.ivRemove).performClick();
        assertFalse(app.getSelectedImages().contains(third));
        assertEquals(1, app.minPos);
        assertTrue(MyApplication.selectionChanged);

        strip.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        waitFor(() -> strip.getChildCount() == 2);
        // With only two entries left, the remove control is hidden.
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.ivRemove).getVisibility());

        ImageData firstImage = app.getSelectedImages().get(0);
        // Calls the activity's drag callback directly to move the first entry to position 1.
        new ImageSelectionActivity.DragCallback[]{activity.new DragCallback((SelectedAdapter) strip.getAdapter())}[0]
                .onMove(strip, strip.findViewHolderForAdapterPosition(0), strip.findViewHolderForAdapterPosition(1));
        assertSame(firstImage, app.getSelectedImages().get(1));
    }

    @Test
    public void doneNeedsThreeImagesThenOpensThePreview() throws Exception {
        ImageSelectionActivity activity = selectionOf(2);
        activity.findViewById(R.id.ivDone).performClick();
        // Two images are refused with a toast, and nothing is started.
        assertEquals("Select at least 3 images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A repeat of the first image counts as the third.
        app.addSelectedImage(app.getSelectedImages().get(0));
        activity.findViewById(R.id.ivDone).performClick();
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Opens the preview and makes its images, as the phone runs the service it starts. */
    PreviewActivity preview() throws Exception {
        PreviewActivity preview = Robolectric.setupActivity(PreviewActivity.class);
        // The loader shows until the service that makes the images has run.
        assertEquals(View.VISIBLE, preview.loader.getVisibility());
        Intent intent = runStartedService();
        // The service receives the current theme's name in "selected_theme".
        assertEquals(app.getCurrentTheme(), intent.getStringExtra("selected_theme"));
        waitFor(() -> preview.loader.getVisibility() == View.GONE);
        return preview;
    }

    @Test
    public void previewMakesTheScaledImagesAndPlaysThemInTurn() throws Exception {
        select(3);
        PreviewActivity preview = preview();
        assertEquals(3, app.videoImages.size());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(app.videoImages.get(2), options);
        // Every prepared image is scaled to the video size, and the images start in the FADE theme
        // folder.
        assertEquals(MyApplication.videoWidth + "x" + MyApplication.videoHeight, options.outWidth + "x" + options.outHeight);
        assertTrue(app.videoImages.get(0).startsWith(StorageUtils.getThemeDirectory("FADE").getPath()));

        // Three images give an end time of 00:06.
        assertEquals("00:06", preview.endTimeText.getText().toString());
        // The clock reaching 00:02 shows that playback advances.
        waitFor(() -> "00:02".equals(preview.timeText.getText().toString()));
        assertNotNull(preview.previewImage.getDrawable());
        // Tapping the video pauses it: the play control appears and the seek bar holds its place.
        preview.findViewById(R.id.video_clicker).performClick();
        assertEquals(View.VISIBLE, preview.playPause.getVisibility());
        int paused = preview.seekBar.getProgress();
        waitFor(() -> preview.seekBar.getProgress() == paused);
    }

    @Test
    public void anotherThemeDeletesTheOldImagesAndMakesThemAgain() throws Exception {
        select(3);
        PreviewActivity preview = preview();
        File oldFolder = StorageUtils.getThemeDirectory("FADE");
        RecyclerView themes = preview.findViewById(R.id.rvThemes);
        // Theme row 1 is WIPELEFT.
        themes.getChildAt(1).findViewById(R.id.clickableView).performClick();

        assertSame(MovieTheme.WIPELEFT, app.selectedTheme);
        assertEquals(View.VISIBLE, preview.loader.getVisibility());
        assertEquals("WIPELEFT", runStartedService().getStringExtra("selected_theme"));
        // The old FADE folder is deleted and the three images are made again under the new theme.
        waitFor(() -> !oldFolder.exists() && app.videoImages.size() == 3);
        assertTrue(app.videoImages.get(0).contains("WIPELEFT"));
        waitFor(() -> ((CheckBox) themes.getChildAt(1).findViewById(R.id.cbSelect)).isChecked());
    }

    @Test
    public void aFrameIsWrittenAtVideoSizeAndShownUntilTheFirstEntry() throws Exception {
        select(3);
        PreviewActivity preview = preview();
        RecyclerView frames = preview.findViewById(R.id.rvFrame);
        // The frame list is made visible so it lays out rows that can be tapped.
        frames.setVisibility(View.VISIBLE);
        waitFor(() -> frames.getChildCount() > 1);
        // Row 1 is frame2; the frame is written to frameFile at the video width and shown over the
        // preview.
        frames.getChildAt(1).findViewById(R.id.clickableView).performClick();
        assertEquals(R.drawable.frame2, preview.getFrame());
        assertEquals(MyApplication.videoWidth, BitmapFactory.decodeFile(StorageUtils.frameFile.getPath()).getWidth());
        assertNotNull(preview.frameImage.getDrawable());

        // Row 0 clears the frame, leaving -1 and no drawable.
        frames.getChildAt(0).findViewById(R.id.clickableView).performClick();
        assertEquals(-1, preview.getFrame());
        assertNull(preview.frameImage.getDrawable());
    }

    @Test
    public void addedImagesKeepThreeAndAreMadeFromTheEarliestChange() throws Exception {
        select(4);
        PreviewActivity preview = preview();
        preview.findViewById(R.id.ibAddImages).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivityForResult().intent;
        // The preview opens selection for a result and asks it to keep the minimum.
        assertTrue(intent.getBooleanExtra("minimumRequired", false));

        ImageSelectionActivity selection = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        RecyclerView strip = selection.findViewById(R.id.rvSelectedImages);
        // In that mode the strip uses ImageSelectionAdapter.
        assertTrue(strip.getAdapter() instanceof ImageSelectionAdapter);
        // Removing one of four leaves three, sets minPos to 1 and warns that at least 3 are
        // needed.
        strip.getChildAt(2).findViewById(R.id.ivRemove).performClick();
        assertEquals(3, app.getSelectedImages().size());
        assertEquals(1, app.minPos);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("At least 3 images require"));
        // At the minimum of three, the remove control hides.
        waitFor(() -> strip.getChildAt(0).findViewById(R.id.ivRemove).getVisibility() == View.GONE);

        selection.findViewById(R.id.ivDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        // The preview takes the result and rebuilds through the service.
        shadowOf(preview).receiveResult(intent, Activity.RESULT_OK, null);
        runStartedService();
        // After the rebuild, minPos equals the image count of 3.
        waitFor(() -> app.videoImages.size() == 3 && app.minPos == 3);
        // The image at index 2 is named img_002.jpg.
        assertTrue(app.videoImages.get(2).endsWith("img_002.jpg"));
    }
}
