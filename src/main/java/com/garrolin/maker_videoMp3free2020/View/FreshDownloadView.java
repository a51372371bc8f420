/*
 * Draws a pink progress arc from the top of the view, and once showDone is called a full green
 * ring with a check mark.
 */
package com.garrolin.maker_videoMp3free2020.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that closes as the progress grows, then shows a done mark.
 */
public class FreshDownloadView extends View {
    public int progress;
    public boolean done;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void upDateProgress(int percent) {
        // Not clamped here; an arc with a sweep of 360 degrees or more is drawn as a full ring.
        progress = percent;
        invalidate();
    }

    public void showDone() {
        done = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setColor(done ? 0xFF2E7D32 : 0xFFFF4081);
        // Inset by 8px, the stroke width, so the stroke is not cut at the edges; the sweep starts
        // at the top, and progress 25 gives 90 degrees.
        canvas.drawArc(8, 8, w - 8, h - 8, -90, done ? 360 : 360 * progress / 100f, false, paint);
        if (done) {
            // The check mark's two lines are placed at fractions of the view's width and height.
            canvas.drawLine(w * 0.3f, h * 0.5f, w * 0.45f, h * 0.65f, paint);
            canvas.drawLine(w * 0.45f, h * 0.65f, w * 0.72f, h * 0.36f, paint);
        }
    }
}
