/* Stand-in for an internal type of the ads SDK that c/c/b/a/e uses: only the members called there. */
package c.c.b.a.e;

public interface st {
    vt a(Object f, Object g);
}
