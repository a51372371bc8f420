/*
 * Maps layout resource ids to the data binding classes for six layouts. A layout id is first
 * translated to a local index through the sparse array. The view's tag must then match that
 * layout's expected tag string, and the matching binding class is constructed. Unknown layouts
 * yield null, and the base adapters mapper is returned as a dependency.
 */
package com.garrolin.maker_videoMp3free2020;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.AlbumBindingImpl;
import app.databinding.EditorBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.LayoutPreviewBindingImpl;
import app.databinding.VideoPreviewBindingImpl;
import app.databinding.WebViewBindingImpl;

import com.garrolin.convert_maker_2020.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, which the
     * lookup treats as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_my_creation, 2);
        layoutIds.put(R.layout.activity_play_video_from_my_creation, 3);
        layoutIds.put(R.layout.activity_preview, 4);
        layoutIds.put(R.layout.activity_web, 5);
        layoutIds.put(R.layout.layout_preview, 6);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: activity_web maps to 5, so a view tagged "layout/activity_web_0" gets a
        // WebViewBindingImpl, while any other tag throws an IllegalArgumentException that names
        // the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout, a missing tag on the root view is an error rather than a null
            // result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_my_creation_0".equals(tag)) {
                        return new AlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_creation is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_play_video_from_my_creation_0".equals(tag)) {
                        return new VideoPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_video_from_my_creation is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new EditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                case 6:
                    if ("layout/layout_preview_0".equals(tag)) {
                        return new LayoutPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_preview is invalid. Received: " + tag);
            }
        }
        // Reached for ids that are not in the table, whose lookup gives 0.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-view overload builds none of these layouts. It returns null for missing views,
        // unknown layouts or a tagged first view, and throws only when a known layout's first view
        // has no tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Returns a one-element list holding the base adapters mapper from the data binding
        // library.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
