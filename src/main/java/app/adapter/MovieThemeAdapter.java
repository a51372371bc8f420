/*
 * Shows every MovieTheme constant as a RecyclerView row, in the enum's declaration order, with its
 * thumbnail loaded through Glide, its toString text as the name, and a checkbox ticked only when
 * that theme equals application.selectedTheme. Each row's clickable area gets a new
 * ThemeSelectListener holding this adapter and the row position. The ticked state is worked out
 * again on every bind from the shared MyApplication instance, so a changed selection only shows on
 * rows that get rebound.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.MovieTheme;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;
import com.garrolin.maker_videoMp3free2020.ui.PreviewActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class MovieThemeAdapter extends RecyclerView.Adapter {

    public PreviewActivity activity;
    public ArrayList<MovieTheme> themes;
    public LayoutInflater inflater;
    public MyApplication application = MyApplication.instance;

    public MovieThemeAdapter(PreviewActivity activity) {
        this.activity = activity;
        // Copying the enum values into a new ArrayList gives a resizable list that is separate
        // from the array values() returns.
        themes = new ArrayList<>(Arrays.asList(MovieTheme.values()));
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ThemeViewHolder tvh = (ThemeViewHolder) holder;

        MovieTheme theme = themes.get(position);

        // Passing the application rather than the activity ties Glide's request to the
        // application's lifecycle.
        com.bumptech.glide.Glide.with(application).load(theme.getThumbnailId()).into(tvh.thumbnail);
        tvh.nameView.setText(theme.toString());
        tvh.checkBox.setChecked(theme == application.selectedTheme);
        tvh.clickArea.setOnClickListener(new ThemeSelectListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is the view type, not a row position; the same layout is inflated
        // for every row.
        return new ThemeViewHolder(inflater.inflate(R.layout.movie_theme_items, viewGroup, false));
    }


    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView thumbnail;
        public TextView nameView;
        public View clickArea;

        public ThemeViewHolder(View rootView) {
            super(rootView);

            checkBox = (CheckBox) rootView.findViewById(R.id.cbSelect);
            thumbnail = (ImageView) rootView.findViewById(R.id.ivThumb);
            nameView = (TextView) rootView.findViewById(R.id.tvThemeName);
            clickArea = rootView.findViewById(R.id.clickableView);
        }
    }
}
