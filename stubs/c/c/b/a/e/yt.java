/* Stand-in for an internal type of the ads SDK that c/c/b/a/e uses: only the members called there. */
package c.c.b.a.e;

public class yt {
    public final Object i = new Object();
    public boolean j;
    public Object f;
    public Object g;
}
