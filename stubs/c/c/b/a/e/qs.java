/* Stand-in for an internal type of the ads SDK that c/c/b/a/e uses: only the members called there. */
package c.c.b.a.e;

import java.util.ArrayList;
import java.util.List;

public class qs {
    public final List<As> a = new ArrayList<>();
}
