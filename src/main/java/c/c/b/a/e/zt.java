/*
 * Callable that returns null when the host yt has its j flag set, read while holding the lock on
 * yt.i. Otherwise it runs st.a on yt's f and g and returns that result.
 */
package c.c.b.a.e;

import java.util.concurrent.Callable;

public final class zt implements Callable {
    public yt b;
    public st a;

    public final vt a() {
        synchronized (this.b.i) {
            if (this.b.j) {
                return null;
            }
        }
        st task = this.a;
        yt host = this.b;
        return task.a(host.f, host.g);
    }

    public zt(yt host, st task) {
        b = host;
        a = task;
    }

    @Override
    public final Object call() {
        return a();
    }
}
