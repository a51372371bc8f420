/*
 * Od implementation that holds a name and a JSONObject; its a(Object) casts the value to if_ and
 * calls b with both, and the Throwable overload has an empty body.
 */
package c.c.b.a.e;

import org.json.JSONObject;

public final class zv implements Od {
    public String a;
    public JSONObject b;

    public zv(rv owner, String name, JSONObject data) {
        a = name;
        b = data;
    }

    @Override
    public final void a(Object o) {
        ((if_) o).b(a, b);
    }

    @Override
    public final void a(Throwable e) {}
}
