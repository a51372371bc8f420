package c.c.b.a.ads;

import android.graphics.Bitmap;

public class og {
    /**
     * Returns the bitmap scaled to width x height.
     */
    public static Bitmap a(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
