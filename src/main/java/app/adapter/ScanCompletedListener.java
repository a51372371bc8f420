/*
 * Runs when the media scanner finishes with the saved video, and offers that video for sharing
 * through a system chooser started from the adapter's activity.
 */
package app.adapter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Once the media scanner has the video, offers it through a chooser.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MyCreationAdapter adapter;

    public ScanCompletedListener(MyCreationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // The content URI that the scanner reports is attached as the stream, not the file path it
        // was given.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.activity.startActivity(Intent.createChooser(intent, "Share Video using"));
    }
}
