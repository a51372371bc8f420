/*
 * Shows the application's selected images in order, as thumbnails with a remove button, and reads
 * the shared selected-images list on every count and bind. swapItems reorders that list in place
 * and reports the move, while RemoveClickListener takes care of removals from it. Item numbers are
 * set on each bind, but their view stays invisible.
 */
package app.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Collections;

public class SelectedAdapter extends RecyclerView.Adapter {
    public MyApplication app = MyApplication.instance;
    public com.bumptech.glide.RequestManager glide;
    public LayoutInflater inflater;
    public OnItemClickListener<Object> listener;

    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView numberText;
        public ImageView removeButton;
        public ImageView thumb;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.numberText = (TextView) itemView.findViewById(R.id.textNumber);
            // The number keeps its space but is not drawn.
            this.numberText.setVisibility(View.INVISIBLE);
            this.thumb = (ImageView) itemView.findViewById(R.id.ivThumb);
            this.removeButton = (ImageView) itemView.findViewById(R.id.ivRemove);
        }
    }

    public SelectedAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.glide = com.bumptech.glide.Glide.with(context);
    }

    /**
     * Synchronized on the adapter. The shared list is swapped first, then the move is notified
     * to the adapter.
     */
    public synchronized void swapItems(int fromPosition, int toPosition) {
        // Both positions must be valid indexes in the list, or Collections.swap throws
        // IndexOutOfBoundsException before the adapter is told anything.
        Collections.swap(this.app.getSelectedImages(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedViewHolder selectedViewHolder = (SelectedViewHolder) viewHolder;
        // Recycled views are made visible again on every bind.
        selectedViewHolder.itemView.setVisibility(View.VISIBLE);
        ArrayList<ImageData> list = this.app.getSelectedImages();
        // A position at or past the list's size, for example position 3 on a 3-item list, binds a
        // fresh empty ImageData instead of throwing.
        ImageData imageData = list.size() <= position ? new ImageData() : list.get(position);
        this.glide.load(imageData.imagePath).into(selectedViewHolder.thumb);
        // Remove is hidden when two or fewer images are selected, so this button never takes the
        // list below two.
        if (this.app.getSelectedImages().size() <= 2) {
            selectedViewHolder.removeButton.setVisibility(View.GONE);
        } else {
            selectedViewHolder.removeButton.setVisibility(View.VISIBLE);
        }
        // Numbers are one-based, so position 0 shows "1".
        selectedViewHolder.numberText.setText(String.valueOf(position + 1));
        // The remove listener keeps the position and image as they were at bind time.
        selectedViewHolder.removeButton.setOnClickListener(new RemoveClickListener(this, position, imageData));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.grid_selected_item, parent, false);
        SelectedViewHolder selectedViewHolder = new SelectedViewHolder(view);
        view.setVisibility(View.VISIBLE);
        return selectedViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.app.getSelectedImages().size();
    }
}
