/* Stand-in for the data binding runtime's ids: the tag key a binding stores itself under, declared in res. */
package binding.library.res.id;

import com.garrolin.convert_maker_2020.R;

public class BindingIds {
    public static final int dataBinding = R.id.dataBinding;
}
