/*
 * Declares one method, a, that maps an Nr request of any type to a Pq and may throw ta.
 */
package c.c.b.a.e;

public interface zp {
    Pq a(Nr<?> request) throws ta;
}
