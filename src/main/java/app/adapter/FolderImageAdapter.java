/*
 * Lists the images of the folder currently selected in the shared MyApplication instance as a grid
 * of thumbnails, each with an overlay showing its imageCount. Both getItemCount and
 * onBindViewHolder re-read that folder's list from the application on every call, so changing the
 * selected folder and then notifying the adapter is enough to show a new folder. Taps go to
 * ImageClickListener, which adds the image to the selection and forwards it to the optional
 * listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.OnItemClickListener;
import app.model.ImageData;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

public class FolderImageAdapter extends RecyclerView.Adapter {
    public MyApplication app = MyApplication.instance;
    public com.bumptech.glide.RequestManager glide;
    public LayoutInflater inflater;
    /**
     * Optional callback; ImageClickListener checks it for null before calling it.
     */
    public OnItemClickListener<Object> listener;

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public View clickableView;
        public TextView number;
        public ImageView thumb;

        public FolderViewHolder(View view) {
            super(view);
            this.thumb = (ImageView) view.findViewById(R.id.imageView1);
            this.number = (TextView) view.findViewById(R.id.textView1);
            this.clickableView = view.findViewById(R.id.clickableView);
        }
    }

    public FolderImageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.glide = com.bumptech.glide.Glide.with(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        // The position indexes straight into the selected folder's list, so that list must not
        // shrink between getItemCount and this bind.
        ImageData imageData = this.app.getImagesByFolder(this.app.getSelectedFolder()).get(position);
        holder.number.setSelected(true);
        // Counts are padded to two digits, for example 3 shows as "03" and 12 as "12"; a count of
        // 0 shows nothing.
        holder.number.setText(imageData.imageCount == 0 ? "" : String.format("%02d", imageData.imageCount));
        this.glide.load(imageData.imagePath).into(holder.thumb);
        // A nonzero count gets a translucent black strip behind the text (ARGB alpha 0x50 out of
        // 0xFF); zero leaves it transparent.
        holder.number.setBackgroundColor(imageData.imageCount != 0 ? 0x50000000 : Color.TRANSPARENT);
        // A new listener is made on each bind, so it carries this row's current position and
        // image.
        holder.clickableView.setOnClickListener(new ImageClickListener(this, holder, imageData, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(this.inflater.inflate(R.layout.items_by_folder, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.app.getImagesByFolder(this.app.getSelectedFolder()).size();
    }
}
