/*
 * Paints the theme's list divider between RecyclerView items. getItemOffsets reserves a gap after
 * each item, and onDraw fills that gap with the drawable. Both first call resolve. It loads the
 * drawable once and reads the orientation from a LinearLayoutManager, so the reserved gap and the
 * painted strip use the same intrinsic size.
 */
package com.syneren.model_explore.ui.decoration;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    
    /**
     * Holds a single theme attribute; its position 0 is the index that resolve reads back.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };
    
    /**
     * Loaded lazily on the first resolve call and reused after that.
     */
    protected Drawable divider;
    
    /**
     * Starts at 0, which equals LinearLayoutManager.HORIZONTAL, so a parent without a
     * LinearLayoutManager gets horizontal dividers.
     */
    private int orientation;
    
    public void drawHorizontal( Canvas canvas, RecyclerView parent )
    {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        
        final int childCount = parent.getChildCount();
        for ( int i = 0; i < childCount; i++ )
        {
            final View child = parent.getChildAt( i );
            final RecyclerView.LayoutParams params = ( RecyclerView.LayoutParams ) child.getLayoutParams();
            // The strip starts just past the child's right margin, e.g. right 200, rightMargin 8
            // and an intrinsic width of 2 give bounds 208 to 210, spanning the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds( left, top, right, bottom );
            divider.draw( canvas );
        }
    }
    
    public void drawVertical( Canvas canvas, RecyclerView parent )
    {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        
        final int childCount = parent.getChildCount();
        for ( int i = 0; i < childCount; i++ )
        {
            final View child = parent.getChildAt( i );
            final RecyclerView.LayoutParams params = ( RecyclerView.LayoutParams ) child.getLayoutParams();
            // The strip sits under the child's bottom margin and spans the parent's width inside
            // its left and right padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds( left, top, right, bottom );
            divider.draw( canvas );
        }
    }
    
    @Override
    public void getItemOffsets( Rect outRect, int itemPosition, RecyclerView parent )
    {
        resolve( parent );
        if ( orientation == LinearLayoutManager.VERTICAL )
        {
            // Only a bottom inset is reserved, so the gap lies exactly where drawVertical paints.
            outRect.set( 0, 0, 0, divider.getIntrinsicHeight() );
        }
        else
        {
            outRect.set( 0, 0, divider.getIntrinsicWidth(), 0 );
        }
    }
    
    @Override
    public void onDraw( Canvas c, RecyclerView parent )
    {
        resolve( parent );
        if ( orientation == LinearLayoutManager.VERTICAL )
        {
            drawVertical( c, parent );
        }
        else
        {
            drawHorizontal( c, parent );
        }
    }
    
    private void resolve( RecyclerView parent )
    {
        if ( divider == null )
        {
            final TypedArray a = parent.getContext().obtainStyledAttributes( ATTRS );
            divider = a.getDrawable( 0 );
            a.recycle();
        }
        if ( parent.getLayoutManager() instanceof LinearLayoutManager )
        {
            orientation = ( ( LinearLayoutManager ) parent.getLayoutManager() ).getOrientation();
        }
    }
    
}
