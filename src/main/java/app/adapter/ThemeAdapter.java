/*
 * Lists the fixed set of frame overlays for PreviewActivity and checks the one that matches the
 * activity's current frame. The id array sets both the row count and what each row loads; its
 * first entry, -1, stands for no frame. Taps go to ThemeClickListener, which updates the
 * activity's frame and redraws the old and new rows using selectedPos.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;
import com.garrolin.maker_videoMp3free2020.ui.PreviewActivity;

public class ThemeAdapter extends RecyclerView.Adapter {
    public PreviewActivity activity;
    public MyApplication app;
    public LayoutInflater inflater;
    /**
     * Index of the row last marked as selected. It starts at 0, the no-frame entry, and
     * ThemeClickListener moves it.
     */
    public int selectedPos = 0;
    /**
     * Holds 15 entries, and a row's position is its index here, so adding a frame only needs a new
     * drawable id appended to this array.
     */
    public int[] themeResIds = new int[]{-1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15};

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public View clickableView;
        public ImageView thumb;

        public ThemeViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.cbSelect);
            this.thumb = (ImageView) view.findViewById(R.id.ivThumb);
            this.clickableView = view.findViewById(R.id.clickableView);
        }
    }

    public ThemeAdapter(PreviewActivity activity) {
        this.activity = activity;
        this.app = MyApplication.instance;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        int themeId = this.themeResIds[position];
        holder.thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        com.bumptech.glide.Glide.with(this.app).load(themeId).into(holder.thumb);
        // The checkbox is driven by the activity's frame id, not by selectedPos.
        holder.checkBox.setChecked(themeId == this.activity.getFrame());
        holder.clickableView.setOnClickListener(new ThemeClickListener(this, themeId, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(this.inflater.inflate(R.layout.movie_theme_items, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.themeResIds.length;
    }
}
