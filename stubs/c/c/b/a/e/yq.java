/* Stand-in for an internal type of the ads SDK that c/c/b/a/e uses: only the members called there. */
package c.c.b.a.e;

public class yq {
    public yq b;

    public static yq b(yq q) {
        return q.b;
    }

    public static void a(yq q) {
    }

    public void c() {
    }

    public void d() {
    }
}
