/*
 * Removes one image from the application's selection when its remove button is tapped, and records
 * the earliest affected position before the list changes.
 */
package app.adapter;

import android.view.View;

import app.model.ImageData;

import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

public class RemoveClickListener implements View.OnClickListener {
    public final SelectedAdapter adapter;
    public final ImageData item;
    public final int position;

    public RemoveClickListener(SelectedAdapter selectedAdapter, int position, ImageData imageData) {
        this.adapter = selectedAdapter;
        this.position = position;
        this.item = imageData;
    }

    @Override
    public void onClick(View v) {
        // minPos only moves down. Removing position 5 offers 4 and removing position 0 offers 0,
        // and the smaller of that value and the current minPos is kept.
        this.adapter.app.minPos = Math.min(this.adapter.app.minPos, Math.max(0, this.position - 1));
        MyApplication.selectionChanged = true;
        this.adapter.app.removeSelectedImage(this.position);
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(v, this.item);
        }
        // A full refresh is needed because every later item shifts down one place and the
        // listeners of those rows hold their old positions.
        this.adapter.notifyDataSetChanged();
    }
}
