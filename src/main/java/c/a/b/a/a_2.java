package c.a.b.a;

/**
 * Builds DataBinderMapperImpl's error texts.
 */
public class a_2 {
    public static String a(String message, Object value) {
        return message + value;
    }
}
