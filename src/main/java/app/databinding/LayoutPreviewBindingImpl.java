/*
 * Builds the preview binding from a 27-slot array filled by mapBindings: slot 0 is the root
 * layout, and slots 1 to 26 are the ids listed below. The slots are cast and passed to
 * LayoutPreviewBinding in its parameter order, which does not follow slot order. There are no
 * included layouts and no bound expressions, so the only state is one dirty flag.
 * EditorBindingImpl invalidates this binding and runs it through executeBindingsOn when the editor
 * rebinds.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.garrolin.convert_maker_2020.R;

public class LayoutPreviewBindingImpl extends LayoutPreviewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Each put fixes where a view lands in the array. For example, R.id.ibAddDuration maps to
        // slot 23, and the constructor passes bindings[23] as its ibAddDuration argument. Changing
        // a number here requires changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.previewImageView1, 2);
        sViewsWithIds.put(R.id.ivFrame, 3);
        sViewsWithIds.put(R.id.ivPlayPause, 4);
        sViewsWithIds.put(R.id.video_clicker, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.sbPlayTime, 7);
        sViewsWithIds.put(R.id.tvEndTime, 8);
        sViewsWithIds.put(R.id.flLoader, 9);
        sViewsWithIds.put(R.id.rvThemes, 10);
        sViewsWithIds.put(R.id.rvFrame, 11);
        sViewsWithIds.put(R.id.lleditArea, 12);
        sViewsWithIds.put(R.id.llEdit, 13);
        sViewsWithIds.put(R.id.ll_animation, 14);
        sViewsWithIds.put(R.id.idanimation, 15);
        sViewsWithIds.put(R.id.ibAddImages, 16);
        sViewsWithIds.put(R.id.ll_theam, 17);
        sViewsWithIds.put(R.id.idviewFrame, 18);
        sViewsWithIds.put(R.id.ibEditMode, 19);
        sViewsWithIds.put(R.id.ll_music, 20);
        sViewsWithIds.put(R.id.ibAddMusic, 21);
        sViewsWithIds.put(R.id.ll_interval, 22);
        sViewsWithIds.put(R.id.ibAddDuration, 23);
        sViewsWithIds.put(R.id.imageView, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.toolbar_title, 26);
    }
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public LayoutPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 covers the root plus the 26 id entries; a slot number at or above 27 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 9 (flLoader) and the last is slot 1 (video_view). Each cast
        // must match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.SeekBar) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (com.garrolin.maker_videoMp3free2020.View.ScaleCardLayout) bindings[1]
            );
        // Takes the root from slot 0 and clears its plain tag after mapping.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag, which lets the editor's
        // hasPendingBindings become false.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Sets a single bit, so the flag is nonzero and the binding reports pending until the next
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
