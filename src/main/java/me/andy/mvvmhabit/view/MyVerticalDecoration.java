/*
 * Paints a horizontal divider below each visible RecyclerView child, on top of the item content,
 * shortened by start and end insets. No space is reserved for it, so it overlaps whatever lies
 * below the child. The sizes go through DensityUtils.dp2px on every draw.
 */
package me.andy.mvvmhabit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import me.andy.mvvmhabit.util.DensityUtils;

/**
 * 自定义实现RecyclerView的分隔线
 */
public class MyVerticalDecoration extends RecyclerView.ItemDecoration {

    //分隔线宽度（垂直）
    private int dividerHeight;
    //绘制
    private Paint dividerPaint;
    private Context context;
    //分隔起始位置
    private int startSpacing = 0;
    private int endSpacing = 0;
    //头部是否需要分隔线
    private boolean skipFirst = false;

    public MyVerticalDecoration(Context context, int dividerColor, int dividerHeight,
                                int startSpacing, int endSpacing, boolean skipFirst) {
        this.context = context;
        this.dividerHeight = dividerHeight;
        this.startSpacing = startSpacing;//分隔线起点距离
        this.endSpacing = endSpacing;//分隔线距离终点位置
        this.skipFirst = skipFirst;//第一个item是否需要分隔
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Keeps the default offsets, which are zero, so dividers are drawn over the next item
        // rather than in a gap.
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int childCount = parent.getChildCount();
        // Index 0 is the first visible child, not adapter position 0. skipFirst true draws a
        // divider under every visible child; false skips the child at adapter position 0.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!skipFirst && parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = parent.getPaddingLeft();
            // Adds the bottom margin and current translation so each divider follows its item
            // while it animates.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int bottom = top + DensityUtils.dp2px(dividerHeight);
            // Both ends are pulled in from the padded edges by the converted start and end
            // spacing, and the divider's height is the converted dividerHeight.
            c.drawRect(left + DensityUtils.dp2px(startSpacing), top, right - DensityUtils.dp2px(endSpacing), bottom, dividerPaint);
        }
    }
}
