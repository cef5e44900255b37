/*
 * Draws a filled white triangle with its base along the bottom edge and its apex at the top
 * centre, in a view sized to 16 by 8 dp whatever the parent asks.
 */
package com.syneren.model_home.ui.view;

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
    private Path path;
    private Paint paint;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        path = new Path();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.log(getWidth());
        path.moveTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        // The shift halves the width; at density 3 the view is 48 by 24 px and the apex sits at
        // (24, 0).
        path.lineTo(getWidth() >> 1, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces the size super just measured, so layout params have no effect on the final
        // size.
        setMeasuredDimension(DensityUtils.dp2px(16), DensityUtils.dp2px(8));
    }
}
