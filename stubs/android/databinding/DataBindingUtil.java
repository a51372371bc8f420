/*
 * Stand-in for the data binding runtime, which no registry serves: sets an activity's layout and
 * returns the binding that the app's DataBinderMapperImpl, or a mapper it lists, makes for its root.
 */
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper mapper = new com.garrolin.maker_videoMp3free2020.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) bind(null, content.getChildAt(0), layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
        for (DataBinderMapper other : mapper.collectDependencies()) {
            if (binding == null) {
                binding = other.getDataBinder(bindingComponent, root, layoutId);
            }
        }
        return binding;
    }
}
