/*
 * Draws a filled black triangle pointing down: its top edge spans the full width and its apex sits
 * at the bottom centre. onMeasure forces an 18 by 9 dp size whatever the parent allows, and both
 * constructors set up the same paint and path.
 */
package com.syneren.model_message.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import me.andy.mvvmhabit.util.DensityUtils;
import me.andy.mvvmhabit.util.LogUtils;

public class TriangleView extends View {

    private Paint paint;
    private Path path;

    public TriangleView(Context context) {
        super(context);

        paint = new Paint();
        path = new Path();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.log(getWidth());
        // Resetting each draw stops the path from piling up segments over repeated onDraw calls.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        // Shifting right by one halves the width; a 54 px wide view puts the apex at x 27.
        path.lineTo(getWidth() >> 1, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size the parent measured; at density 3 this is 54 by 27 px, always 2:1.
        setMeasuredDimension(DensityUtils.dp2px(18), DensityUtils.dp2px(9));

    }

    /**
     * Used when inflated from XML; it repeats the paint setup from the one-argument constructor.
     */
    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        path = new Path();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

}
