/* Stand-in for an internal type of the ads SDK that c/c/b/a/e/zr.java names. */
package c.c.b.a.c;

public interface a_2 {
}
