/*
 * Lists the themes offered in the editor, each pairing a drawable thumbnail with the xfade
 * transition name that CreateVideoService writes into its ffmpeg filter.
 */
package app.util;

import com.garrolin.convert_maker_2020.R;

/**
 * The video themes: each has a thumbnail and the ffmpeg xfade transition played between images.
 */
public enum MovieTheme {
    FADE(R.drawable.theme_fade, "fade"),
    WIPELEFT(R.drawable.theme_wipeleft, "wipeleft"),
    SLIDERIGHT(R.drawable.theme_slideright, "slideright"),
    CIRCLEOPEN(R.drawable.theme_circleopen, "circleopen"),
    DISSOLVE(R.drawable.theme_dissolve, "dissolve"),
    PIXELIZE(R.drawable.theme_pixelize, "pixelize");

    private final int thumbnailId;
    /**
     * Written as-is into xfade's transition= option, so it has to be a transition name that
     * ffmpeg's xfade filter accepts.
     */
    private final String transition;

    MovieTheme(int thumbnailId, String transition) {
        this.thumbnailId = thumbnailId;
        this.transition = transition;
    }

    public int getThumbnailId() {
        return thumbnailId;
    }

    public String getTransition() {
        return transition;
    }
}
