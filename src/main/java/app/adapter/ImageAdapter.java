/*
 * Shows one row per image folder, using the first image of each folder as its cover and a checkbox
 * marking the folder the application has selected. The folder keys are copied from the
 * application's folder map once, when the adapter is built, and sorted case-insensitively, so
 * later changes to the map are not seen. Tapping a row makes that folder the selected one through
 * SelectClickListener, which redraws every row so that only one checkbox stays checked.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.callback.OnItemClickListener;
import app.model.ImageData;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;

public class ImageAdapter extends RecyclerView.Adapter {
    public MyApplication app = MyApplication.instance;
    public com.bumptech.glide.RequestManager glide;
    public LayoutInflater inflater;
    /**
     * Field initialisers run in declaration order, so app is already set when this copy of the
     * folder keys is taken.
     */
    public ArrayList<String> keys = new ArrayList<>(this.app.getFolderMap().keySet());
    public OnItemClickListener<Object> listener;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public View clickableView;
        public CircleImageView image;
        public TextView title;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.cbSelect);
            this.image = (CircleImageView) itemView.findViewById(R.id.imageView1);
            this.title = (TextView) itemView.findViewById(R.id.textView1);
            this.clickableView = itemView.findViewById(R.id.clickableView);
        }
    }

    public ImageAdapter(Context context) {
        this.glide = com.bumptech.glide.Glide.with(context);
        // Sorting must come before the default folder is chosen, so the alphabetically first key
        // becomes the selection; with no folders, get(0) throws IndexOutOfBoundsException.
        Collections.sort(this.keys, new CaseInsensitiveComparator(this));
        this.app.setSelectedFolder(this.keys.get(0));
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        String key = this.keys.get(position);
        // Each folder's list must hold at least one image, since index 0 is read as the cover.
        ImageData imageData = this.app.getImagesByFolder(key).get(0);
        imageViewHolder.title.setSelected(true);
        imageViewHolder.title.setText(imageData.folderName);
        this.glide.load(imageData.imagePath).into(imageViewHolder.image);
        imageViewHolder.checkBox.setChecked(key.equals(this.app.getSelectedFolder()));
        imageViewHolder.clickableView.setOnClickListener(new SelectClickListener(this, key, imageData));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.items, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.keys.size();
    }
}
