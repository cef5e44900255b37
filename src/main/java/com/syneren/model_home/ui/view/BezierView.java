/*
 * Draws a filled shape at the right edge of a screen-wide, 74 dp tall view: a quadratic curve from
 * the top-right to the bottom-right corner, bulging left toward a control point. Changing controlX
 * moves the bulge; setControlX does it at once and animateControlX slides it over 300 ms, each
 * clearing the path and redrawing.
 */
package com.syneren.model_home.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ScreenUtils;

import me.andy.mvvmhabit.util.DensityUtils;
import me.andy.mvvmhabit.util.LogUtils;

public class BezierView extends View {

    private Path path;

    private Paint paint;

    private float controlX;
    private float controlY;

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Lets onDraw run for this view.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(Color.parseColor("#7E8785"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DensityUtils.dp2px(8));
        path = new Path();

        controlX = ScreenUtils.getScreenWidth();
        // Half the view height, so the bulge peaks at the vertical centre; at density 3 that is
        // 222 >> 1 = 111 px.
        controlY = DensityUtils.dp2px(74) >> 1;

        // Places the control point four times 8 dp left of the screen edge; on a 1080 px screen at
        // density 3 controlX becomes 1080 − 96 = 984.
        setControlX(controlX);
    }

    public void animateControlX(float startY) {


        LogUtils.log( "startY"+startY);


        // Animates from the current controlX to the same resting value setControlX gives for a
        // screen-width input; startY is only logged.
        ValueAnimator animator = ValueAnimator.ofFloat(controlX, ScreenUtils.getScreenWidth() - DensityUtils.dp2px(8) * 4);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> {
            LogUtils.log(valueAnimator.getAnimatedValue());
            controlX = (float) valueAnimator.getAnimatedValue();
            // onDraw appends to the path, so it is reset before each redraw or old curves would
            // remain.
            path.reset();
            invalidate();

        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.moveTo(getWidth(), 0);
        path.quadTo(
                controlX,
                controlY,
                getWidth(),
                getHeight());
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs.
        setMeasuredDimension(ScreenUtils.getScreenWidth(), DensityUtils.dp2px(74));
    }


    public void setControlX(float controlX) {
        this.controlX = controlX - DensityUtils.dp2px(8) * 4;
        path.reset();
        invalidate();
    }
}
