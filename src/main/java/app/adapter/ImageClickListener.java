/*
 * Handles a tap on a folder thumbnail. It refuses an image whose thumbnail did not load; otherwise
 * it adds the image to the application's selection, redraws that row and notifies the adapter's
 * listener.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.model.ImageData;

public class ImageClickListener implements View.OnClickListener {
    public final FolderImageAdapter adapter;
    public final FolderImageAdapter.FolderViewHolder holder;
    public final ImageData item;
    public final int position;

    public ImageClickListener(FolderImageAdapter folderImageAdapter, FolderImageAdapter.FolderViewHolder folderViewHolder, ImageData imageData, int position) {
        this.adapter = folderImageAdapter;
        this.holder = folderViewHolder;
        this.item = imageData;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null drawable means Glide put no image into the view, which is taken as an unreadable
        // file.
        if (this.holder.thumb.getDrawable() == null) {
            Toast.makeText(this.adapter.app, "Image currpted or not support.", Toast.LENGTH_LONG).show();
            return;
        }
        this.adapter.app.addSelectedImage(this.item);
        // The position is the one captured at bind time; rebinding it shows the row's current
        // imageCount.
        this.adapter.notifyItemChanged(this.position);
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(v, this.item);
        }
    }
}
