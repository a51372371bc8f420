/*
 * Builds the editor binding, which nests a LayoutPreviewBinding through an include and forwards
 * invalidation and execution to it. mapBindings uses sIncludes to create the nested binding in
 * slot 2 and sViewsWithIds to place the plain views. The constructor then registers the binding on
 * the root and invalidates both levels. The binding counts as pending when either its own flag or
 * the nested binding's flag is set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.garrolin.convert_maker_2020.R;

public class EditorBindingImpl extends EditorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Sized to the 6 binding slots. Only index 1, the coordinator layout in slot 1, has an
        // include entry: the include tagged layout_preview, placed in slot 2 and inflated from
        // R.layout.layout_preview.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        ViewDataBinding.IncludedLayouts includes = sIncludes;
        String bindingDependency_0[] = {"layout_preview"};
        int bindingDependencyLayoutIds_0[] = {2};
        int layoutApi_0[] = {R.layout.layout_preview};
        includes.layouts[1] = bindingDependency_0;
        includes.indexes[1] = bindingDependencyLayoutIds_0;
        includes.layoutIds[1] = layoutApi_0;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.rvDuration, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;

    public EditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.LayoutPreviewBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested preview binding's pending work. This layout has no expressions of its
        // own, so clearing the flag is its only local step.
        executeBindingsOn(layoutPreview);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too keeps hasPendingBindings true until executeBindings
        // has run it.
        layoutPreview.invalidateAll();
        requestRebind();
    }
}
