/* Stand-in for the data binding runtime's mapper base, which no registry serves. */
package a.b;

import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.List;

public abstract class b_2 {
    public abstract ViewDataBinding a(c_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding a(c_2 bindingComponent, View[] views, int layoutId);

    public abstract List<b_2> a();
}
