/*
 * bp subclass whose a(key, value) adds a new As built from both values to the a collection of its
 * qs.
 */
package c.c.b.a.e;

public final class zs extends bp {
    public qs a;

    @Override
    public final void a(String key, String value) {
        a.a.add(new As(this, key, value));
    }

    public zs(qs queue) {
        a = queue;
    }
}
