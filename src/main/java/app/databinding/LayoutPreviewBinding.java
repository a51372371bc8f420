/*
 * Declares the preview binding's type, which the editor binding nests through an include. It keeps
 * none of the 26 views it receives as fields, so they are not reachable as members of this class.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrolin.maker_videoMp3free2020.View.ScaleCardLayout;

public abstract class LayoutPreviewBinding extends ViewDataBinding {

    /**
     * Each argument arrives from LayoutPreviewBindingImpl in this order. Only the binding
     * component, the root and the field count go on to ViewDataBinding.
     */
    public LayoutPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout flLoader, ImageView ibAddDuration, ImageView ibAddImages
        , ImageView ibAddMusic, ImageView ibEditMode, ImageView idanimation
        , ImageView idviewFrame, ImageView imageView, ImageView ivFrame, ImageView ivPlayPause
        , LinearLayout ll_animation, LinearLayout llEdit, LinearLayout ll_interval
        , LinearLayout ll_music, LinearLayout ll_theam, CardView lleditArea
        , ImageView previewImageView1, RecyclerView rvFrame, RecyclerView rvThemes
        , SeekBar sbPlayTime, Toolbar toolbar, TextView toolbar_title, TextView tvEndTime
        , TextView tvTime, View video_clicker, ScaleCardLayout video_view) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
