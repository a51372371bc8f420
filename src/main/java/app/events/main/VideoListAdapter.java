/*
 * Recycler view adapter that shows one thumbnail per media file, loading each file path through
 * Glide and forwarding thumbnail taps to a callback by position. The callback field is public and
 * is read when the tap happens, so it must be set before any tap.
 */
package app.events.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.MediaFile;

import com.bumptech.glide.Glide;

import com.garrolin.convert_maker_2020.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MediaFile> items;
    public ItemClickCallback listener;

    public VideoListAdapter(ArrayList<MediaFile> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The context is taken from the parent here and used later by Glide, so binding depends on
        // a view holder having been created first.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_video_save, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        Glide.with(context).load(new File(items.get(position).path)).into(videoViewHolder.thumbnail);
        // A new listener is attached on every bind, so a recycled thumbnail reports its current
        // position.
        videoViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_video_list);
        }
    }

    public interface ItemClickCallback {
        void onItemClick(int position);
    }
}
