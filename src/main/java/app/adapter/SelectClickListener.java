/*
 * Makes one folder the application's selected folder when its row is tapped, then passes the
 * folder's cover image to the optional listener.
 */
package app.adapter;

import android.view.View;

import app.model.ImageData;

public class SelectClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final String folder;
    public final ImageData imageData;

    public SelectClickListener(ImageAdapter imageAdapter, String folder, ImageData imageData) {
        this.adapter = imageAdapter;
        this.folder = folder;
        this.imageData = imageData;
    }

    @Override
    public void onClick(View v) {
        this.adapter.app.setSelectedFolder(this.folder);
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(v, this.imageData);
        }
        // Redrawing every row moves the checked box from the old folder to the new one.
        this.adapter.notifyDataSetChanged();
    }
}
