/*
 * Runnable that calls c() then d() on yq.b(target) when that is non-null, then calls yq.a(target).
 */
package c.c.b.a.e;

public final class zq implements Runnable {
    public yq a;

    public zq(yq target) {
        a = target;
    }

    @Override
    public final void run() {
        if (yq.b(a) != null) {
            yq.b(a).c();
            yq.b(a).d();
        }
        yq.a(a);
    }
}
