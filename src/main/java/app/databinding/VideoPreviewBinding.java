/*
 * Holds the video preview screen's ivBack image view and video view for callers. The ad view and
 * the toolbar11 layout passed to the constructor are not kept.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

public abstract class VideoPreviewBinding extends ViewDataBinding {

    public final ImageView ivBack;

    /**
     * Filled from the view with id vvMyCreationVideo, which is slot 1 in VideoPreviewBindingImpl.
     */
    public final VideoView videoView;

    public VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adViewAdmb, ImageView ivBack, LinearLayout toolbar11, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.videoView = videoView;
    }

}
