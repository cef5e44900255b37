/*
 * Draws five square stars side by side, each as wide as the view is tall; setStarMark stores the
 * mark and asks for a redraw, and onDraw lights the first stars up to the mark rounded to a whole
 * number.
 */
package com.syneren.model_mine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syneren.model_mine.R;

/**
 * Five stars in a row, showing a mark out of five: the first stars up to the mark are lit.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private float starMark;
    private final Drawable selected;
    private final Drawable unselected;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = ContextCompat.getDrawable(context, R.mipmap.evaluate_select_start);
        unselected = ContextCompat.getDrawable(context, R.mipmap.evaluate_unselect_start);
    }

    public void setStarMark(float mark) {
        starMark = mark;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getHeight();
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round rounds half up: a mark of 3.5 lights four stars and 3.4 lights three; a
            // mark of five or more lights all, and zero or below lights none.
            Drawable star = i < Math.round(starMark) ? selected : unselected;
            // Star i spans i*size to (i+1)*size, so with a height of 40 the third star (i = 2)
            // covers 80 to 120.
            star.setBounds(i * size, 0, (i + 1) * size, size);
            star.draw(canvas);
        }
    }
}
