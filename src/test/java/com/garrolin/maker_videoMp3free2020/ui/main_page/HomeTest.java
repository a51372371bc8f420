/*
 * Covers the entry flow and the home screen under Robolectric. It tests splash timing with and
 * without a network, folder and ffmpeg setup, storage-permission handling, and the settings menu.
 * It also tests the back-press rating dialog, the privacy web page, the data-binding mapper and
 * the progress screen. Each test starts from cleared storage and the Robolectric application,
 * whose shadow grants and denies permissions. The static helpers next and started read launched
 * intents while skipping permission requests, and idleFor advances the main looper's clock so
 * delayed work runs.
 */
package com.garrolin.maker_videoMp3free2020.ui.main_page;

import static com.garrolin.maker_videoMp3free2020.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import app.databinding.*;
import app.util.AppUtils;
import app.util.StorageUtils;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.DataBinderMapperImpl;
import com.garrolin.maker_videoMp3free2020.ui.ImageSelectionActivity;
import com.garrolin.maker_videoMp3free2020.ui.MyCreationActivity;
import com.garrolin.maker_videoMp3free2020.ui.PlayVideoFromMyCreationActivity;
import com.garrolin.maker_videoMp3free2020.ui.ProgressActivity;
import com.garrolin.maker_videoMp3free2020.ui.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Raw permission names, used both to grant or deny through the application shadow and to
     * compare requested-permission arrays.
     */
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    Application app;

    @Before
    public void setUp() {
        clearStorage();
        app = RuntimeEnvironment.getApplication();
    }

    /** The next activity the app started, past the phone's permission prompts. */
    static Intent next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Permission requests also surface as started intents with this action, so the loop drains
        // them until a real screen intent or null is left.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    static String started(android.app.Activity activity) {
        Intent intent = next(activity);
        // Returns null when nothing was started, otherwise the class name of the started screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due in that time,
        // including posted delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void splashOpensHomeAfterThreeSecondsThroughTheUnfilledInterstitialOrStraightAwayOffline() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing starts by 2900 ms but MainActivity has started by 3100 ms, which pins the splash
        // delay between the two.
        idleFor(2900);
        assertNull(started(splash));
        idleFor(200);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // A "failed to load" log under the BaseActivity tag shows the load was tried and failed
        // before home opened.
        assertTrue(ShadowLog.getLogsForTag("BaseActivity").stream().anyMatch(log -> log.msg.contains("failed to load")));

        ShadowLog.clear();
        // A null active network makes the device look offline. Home must then still open at 3000
        // ms with nothing logged under BaseActivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.setupActivity(SplashActivity.class);
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), started(offline));
        assertTrue(offline.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("BaseActivity").isEmpty());
    }

    /**
     * Starts MainActivity and waits until videoAdapter is assigned, which is the point where the
     * storage scan has produced its list.
     */
    MainActivity home() throws InterruptedException {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> home.videoAdapter != null);
        return home;
    }

    @Test
    public void homeMakesItsFoldersCopiesFfmpegAndShowsTheVideosOnStorage() throws Exception {
        // Deleting the whole storage folder forces home to recreate its video and image folders.
        StorageUtils.delete(new File(AppUtils.storageFolderPath));
        MainActivity empty = home();
        assertTrue(new File(AppUtils.storageFolderPath + AppUtils.videoFolder).isDirectory());
        assertTrue(new File(AppUtils.storageFolderPath + AppUtils.imageFolder).isDirectory());
        // The asset opens; only the write to the device path, which this host lacks, is reported.
        assertFalse(ShadowLog.getLogsForTag("IOException").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("IOException").stream().allMatch(log -> log.msg.startsWith("/data/data/com.example.videoeditor/ffmpeg")));
        // With no videos on storage, the error text is visible.
        assertEquals(View.VISIBLE, empty.binding.tvError.getVisibility());

        // Two mp4 files in different folders plus one mp3: home must count just the two videos, so
        // the song is left out.
        video("movies/a.mp4");
        video("PhotoVideo/Video/b.mp4");
        song("music/c.mp3", 1);
        home();
        MainActivity home = home();
        assertEquals(2, home.videoAdapter.getItemCount());
        assertEquals(View.GONE, home.binding.tvError.getVisibility());
        RecyclerView list = home.binding.rvVideoList;
        waitFor(() -> list.getChildCount() == 2);
        // Clicking the second row's thumbnail must open the player with that row's path in
        // "video_path".
        list.getChildAt(1).findViewById(R.id.iv_video_list).performClick();
        Intent play = next(home);
        assertEquals(PlayVideoFromMyCreationActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(home.videos.get(1).path, play.getStringExtra("video_path"));
    }

    @Test
    public void startAndMyCreationOpenWithBothStoragePermissions() throws Exception {
        // With both permissions granted, Start opens image selection and keeps home alive, while
        // My Creation opens its screen and finishes home.
        shadowOf(app).grantPermissions(WRITE, READ);
        MainActivity home = home();
        home.binding.ivStart.performClick();
        assertEquals(ImageSelectionActivity.class.getName(), started(home));
        assertFalse(home.isFinishing());
        home.binding.ivMyCreation.performClick();
        assertEquals(MyCreationActivity.class.getName(), started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void missingPermissionsAreAskedForAndTheAnswerDecidesWhatFollows() throws Exception {
        // Only WRITE is granted, so My Creation asks just for READ with request code 2000 and
        // starts nothing until the answer arrives.
        shadowOf(app).grantPermissions(WRITE);
        MainActivity home = home();
        home.binding.ivMyCreation.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertEquals(Arrays.asList(READ), Arrays.asList(request.requestedPermissions));
        assertNull(started(home));

        shadowOf(app).grantPermissions(READ);
        // Grant results use 0 for granted and -1 for denied, the PackageManager constants.
        home.onRequestPermissionsResult(2000, new String[]{READ}, new int[]{0});
        assertEquals(MyCreationActivity.class.getName(), started(home));

        // WRITE is denied and no rationale is set, so a denied result points the user to settings
        // with a toast.
        shadowOf(app).denyPermissions(WRITE);
        home.binding.ivStart.performClick();
        home.onRequestPermissionsResult(2000, new String[]{WRITE, READ}, new int[]{-1, 0});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // Once a rationale is wanted for WRITE, the same denied result shows a dialog instead. Its
        // positive button re-requests only WRITE. After that grant the pending Start action
        // continues to image selection.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        home.onRequestPermissionsResult(2000, new String[]{WRITE, READ}, new int[]{-1, 0});
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs the work the button click posted, without moving the clock.
        idleFor(0);
        assertArrayEquals(new String[]{WRITE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(WRITE);
        home.onRequestPermissionsResult(2000, new String[]{WRITE}, new int[]{0});
        assertEquals(ImageSelectionActivity.class.getName(), started(home));
    }

    @Test
    public void menuOpensTheStorePrivacyPageAndSharesTheBanner() throws Exception {
        shadowOf(app).grantPermissions(WRITE, READ);
        MainActivity home = home();
        home.binding.ivSetting.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        // Taking the listener from the shadow lets each item be fired without tapping a real
        // popup.
        PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();

        menu.onMenuItemClick(popup.getMenu().findItem(R.id.more));
        Intent more = next(home);
        // "more" opens a view intent on AppUtils.shareUrl.
        assertEquals(Uri.parse(AppUtils.shareUrl), more.getData());
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.share));
        Intent chooser = next(home);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(AppUtils.appName + " Created By :" + AppUtils.playStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // privacy_policy goes through the activity's options-menu path, not the popup listener. It
        // opens WebActivity and shows a toast whose text is checked verbatim.
        shadowOf(home).clickMenuItem(R.id.privacy_policy);
        assertEquals(WebActivity.class.getName(), started(home));
        assertEquals("Your privacy Policy 2131296432 = 2131296432", ShadowToast.getTextOfLatestToast());

        // checkActivities(true) makes starting an unresolvable intent fail, so rate falls into its
        // error toast.
        shadowOf(app).checkActivities(true);
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.rate));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksForARatingOrCloses() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.Title_Popup), shadowOf(popup).getTitle().toString());
        popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertEquals("market://details?id=" + app.getPackageName(), next(home).getDataString());

        // With activity checks on and only the browser intent resolvable, the market link fails
        // and the negative button falls back to the R.string.Url page.
        shadowOf(app).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.Url)));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, info);
        popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertEquals(app.getString(R.string.Url), next(home).getDataString());

        // The positive button closes home.
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyPageKeepsWebLinksAndHandsOtherSchemesOn() {
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        WebView view = web.binding.webView;
        // The page loads AppUtils.websiteUrl with JavaScript enabled.
        assertEquals(AppUtils.websiteUrl, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // http and https links stay inside the WebView (false), while a mailto link is handed to
        // an outside activity (true).
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.org/a"));
        assertFalse(client.shouldOverrideUrlLoading(view, "http://example.org/b"));
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.org"));
        assertEquals("mailto:someone@example.org", next(web).getDataString());
        // With activity checks on, the mailto link still returns true, but it shows a toast
        // because nothing can open it.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.org"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        // Load errors are shown as a toast carrying the error description.
        client.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", AppUtils.websiteUrl);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapperBindsItsSixLayoutsAndRefusesBadTags() {
        // The themed context lets layouts that rely on the app theme inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // layouts and bindings are parallel arrays: layout i must produce an instance of binding
        // class i.
        int[] layouts = {R.layout.activity_main, R.layout.activity_my_creation, R.layout.activity_play_video_from_my_creation,
                R.layout.activity_preview, R.layout.activity_web, R.layout.layout_preview};
        Class<?>[] bindings = {HomeBindingImpl.class, AlbumBindingImpl.class, VideoPreviewBindingImpl.class,
                EditorBindingImpl.class, WebViewBindingImpl.class, LayoutPreviewBindingImpl.class};
        for (int i = 0; i < layouts.length; i++) {
            View root = inflater.inflate(layouts[i], null);
            Object binding = mapper.getDataBinder(null, root, layouts[i]);
            assertEquals(bindings[i], binding.getClass());
            // The mapper stores each binding on its root view under R.id.dataBinding.
            assertSame(binding, root.getTag(R.id.dataBinding));
        }
        HomeBinding home = (HomeBinding) mapper.getDataBinder(null, inflater.inflate(R.layout.activity_main, null), R.layout.activity_main);
        assertEquals(R.id.rv_video_list, home.rvVideoList.getId());
        // The field named ivStart is bound to the view with id llStart.
        assertEquals(R.id.llStart, home.ivStart.getId());
        assertEquals(R.id.tv_error, home.tvError.getId());
        EditorBinding editor = (EditorBinding) mapper.getDataBinder(null, inflater.inflate(R.layout.activity_preview, null), R.layout.activity_preview);
        // The included layout_preview gets its own binding, whose mContainingBinding points back
        // to the outer editor binding.
        assertTrue(editor.layoutPreview instanceof LayoutPreviewBindingImpl);
        assertSame(editor, editor.layoutPreview.mContainingBinding);
        VideoPreviewBinding player = (VideoPreviewBinding) mapper.getDataBinder(null,
                inflater.inflate(R.layout.activity_play_video_from_my_creation, null), R.layout.activity_play_video_from_my_creation);
        assertEquals(R.id.vvMyCreationVideo, player.videoView.getId());

        // A layout the mapper does not know yields null rather than an exception.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.items, null), R.layout.items));
        View untagged = inflater.inflate(R.layout.activity_web, null);
        // With its tag removed, the root fails with a RuntimeException saying a tag is required.
        untagged.setTag(null);
        try {
            mapper.getDataBinder(null, untagged, R.layout.activity_web);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A tag naming another layout fails with an IllegalArgumentException that quotes the
        // layout name and the received tag.
        untagged.setTag("layout/other_0");
        try {
            mapper.getDataBinder(null, untagged, R.layout.activity_web);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_web is invalid. Received: layout/other_0", e.getMessage());
        }
    }

    @Test
    public void progressScreenOpensWithBannerAnimationAndViews() {
        ProgressActivity progress = Robolectric.setupActivity(ProgressActivity.class);
        // The ad container holds exactly one child, and the progress animation is already running.
        assertEquals(1, ((RelativeLayout) progress.findViewById(R.id.ad_view)).getChildCount());
        assertTrue(((AnimationDrawable) progress.progressImage.getBackground()).isRunning());
        // The hidden message starts gone while the main message is shown.
        assertEquals(View.GONE, progress.hiddenMessageText.getVisibility());
        assertEquals(View.VISIBLE, progress.messageText.getVisibility());
        assertNotNull(progress.circularProgress);
        assertNotNull(progress.downloadView);
    }
}
