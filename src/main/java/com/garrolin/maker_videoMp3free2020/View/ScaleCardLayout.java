/*
 * Sizes a card to the width it is given and a height that keeps the video's width-to-height ratio.
 */
package com.garrolin.maker_videoMp3free2020.View;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

/**
 * A card as wide as it is given, in the video's shape.
 */
public class ScaleCardLayout extends CardView {

    public ScaleCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is EXACTLY, so the parent's height spec is ignored; a 1080px width with
        // 640x360 gives 1080*360/640 = 607 after integer division.
        int height = width * MyApplication.videoHeight / MyApplication.videoWidth;
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
