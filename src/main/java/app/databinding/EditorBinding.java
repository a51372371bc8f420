/*
 * Exposes the editor screen's nested preview binding as a field and links that binding back to
 * this one as its container.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class EditorBinding extends ViewDataBinding {

    public final LayoutPreviewBinding layoutPreview;

    public EditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adView, LinearLayout bottomSheet, LayoutPreviewBinding layoutPreview
        , RecyclerView rvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPreview = layoutPreview;
        // The nested binding may be null, so the back-link is set only when one was passed.
        if (this.layoutPreview!= null) {
            this.layoutPreview.mContainingBinding = this;
        }
    }

}
