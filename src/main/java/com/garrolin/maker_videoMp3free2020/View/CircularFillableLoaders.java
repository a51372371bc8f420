/*
 * Draws a grey circle and fills it in blue from the bottom up, up to the set percent.
 */
package com.garrolin.maker_videoMp3free2020.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that fills from the bottom up to the given percent.
 */
public class CircularFillableLoaders extends View {
    public int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int percent) {
        // Clamped to 0..100 so that the fill never starts above the view's top or below its
        // bottom; 130 becomes 100.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the smaller side, so the circle fits in views that are not square.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE0E0E0);
        canvas.drawPath(circle, paint);
        canvas.save();
        // Clipping to the circle gives the rectangular fill the circle's round edge.
        canvas.clipPath(circle);
        paint.setColor(0xFF3F51B5);
        // The fill's top edge is at height*(100-progress)/100, so at 40 on a 200px view it starts
        // at y=120 and covers the bottom 80px.
        canvas.drawRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight(), paint);
        canvas.restore();
    }
}
