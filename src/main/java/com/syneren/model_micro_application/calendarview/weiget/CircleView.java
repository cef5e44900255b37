/*
 * Draws a dot centred in the view: a filled circle of the given radius in the inside colour and,
 * when show is set, an unfilled ring of radius plus interval in the outside colour. Each setter
 * stores its value and calls invalidate, so a change appears on the next draw pass.
 */
package com.syneren.model_micro_application.calendarview.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot: a filled inner circle, and with show set a ring around it in the outside colour, the
 * interval apart.
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int interval;
    private int radius;
    private boolean show;
    private int outsideColor;
    private int insideColor;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        this.interval = interval;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
        invalidate();
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
        invalidate();
    }

    public int getInsideColor() {
        return insideColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (show) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outsideColor);
            // E.g. radius 10 and interval 4 give a ring of radius 14, four pixels beyond the dot's
            // edge.
            canvas.drawCircle(cx, cy, radius + interval, paint);
        }
        // The one Paint is shared, so the style must go back to FILL after the ring left it on
        // STROKE.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(insideColor);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
