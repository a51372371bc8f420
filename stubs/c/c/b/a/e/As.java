/* Stand-in for an internal type of the ads SDK that c/c/b/a/e uses: only the members called there. */
package c.c.b.a.e;

public class As {
    public final String key;
    public final String value;

    public As(bp owner, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
