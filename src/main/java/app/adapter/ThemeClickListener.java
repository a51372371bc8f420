/*
 * Applies a tapped frame to PreviewActivity. For a real frame, it renders the frame at the video's
 * size into the shared frame file as a PNG. Tapping the frame that is already active does nothing.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import app.util.StorageUtils;

import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

import java.io.FileOutputStream;

public class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final int frameId;
    public final int position;

    public ThemeClickListener(ThemeAdapter themeAdapter, int frameId, int position) {
        this.adapter = themeAdapter;
        this.frameId = frameId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.frameId != this.adapter.activity.getFrame()) {
            this.adapter.activity.setFrame(this.frameId);
            // -1 is the no-frame choice: the activity is updated, but no rows are redrawn,
            // selectedPos stays where it is, and the frame file is left as it was.
            if (this.frameId != -1) {
                // The old and new positions are both notified as changed before selectedPos moves.
                this.adapter.notifyItemChanged(this.adapter.selectedPos);
                this.adapter.notifyItemChanged(this.position);
                this.adapter.selectedPos = this.position;
                // Because the file is deleted first, a failure while decoding or scaling below
                // leaves no older frame on disk.
                StorageUtils.delete(StorageUtils.frameFile);
                // Scale the chosen frame to the video size and save it as PNG
                try {
                    Bitmap frame = BitmapFactory.decodeResource(this.adapter.activity.getResources(), this.frameId);
                    // Stretches the drawable to exactly MyApplication.videoWidth by videoHeight
                    // (for example 1280 by 720), with filtering on.
                    Bitmap bitmap = Bitmap.createScaledBitmap(frame, MyApplication.videoWidth, MyApplication.videoHeight, true);
                    FileOutputStream fileOutputStream = new FileOutputStream(StorageUtils.frameFile);
                    // The quality value of 100 is ignored for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bitmap.recycle();
                    System.gc();
                } catch (Exception e) {
                    // With no frame file written, the activity goes back to no frame and says why.
                    this.adapter.activity.setFrame(-1);
                    Toast.makeText(this.adapter.activity, "Frame not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
