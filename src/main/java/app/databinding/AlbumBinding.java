/*
 * Holds the album screen views that callers reach directly, a grid view and the ivBack image view,
 * on top of the ViewDataBinding base.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class AlbumBinding extends ViewDataBinding {

    public final GridView gvMyAlbum;

    public final ImageView ivBack;

    /**
     * Of the five views passed in, only the grid and ivBack are stored as fields; the others are
     * not kept.
     */
    public AlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adView, GridView gvMyAlbum, ImageView ivBack, LinearLayout rlMain, LinearLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvMyAlbum = gvMyAlbum;
        this.ivBack = ivBack;
    }

}
