/*
 * Android binder interface with methods L, La, d and getVideoController, which returns np.
 */
package c.c.b.a.e;

import android.os.IInterface;

public interface zr extends IInterface {
    String L();

    c.c.b.a.c.a_2 La();

    boolean d(c.c.b.a.c.a_2 target);

    np getVideoController();
}
