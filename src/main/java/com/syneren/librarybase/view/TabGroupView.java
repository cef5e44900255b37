/*
 * Lays out TabView children in a horizontal row and keeps their checked state and cross-fade in
 * step with a ViewPager. setOnItemClickListener collects the children into tabViews and gives each
 * one a TabClickListener. It must run before setCurrentItem or any page callback, because those
 * index into that list. Once setViewPager registers this group, page scrolling drives
 * updateScrollOffset, and a page selection checks only the matching tab.
 */
package com.syneren.librarybase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.syneren.librarybase.util.EmptyChecker;

import java.util.ArrayList;
import java.util.List;

public class TabGroupView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private List<TabView> tabViews;
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(TabView it, int position);
    }

    public TabGroupView(Context context) {
        this(context, null);
    }

    public TabGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //默认水平
        setOrientation(LinearLayout.HORIZONTAL);
        tabViews = new ArrayList<>();
    }

    @Override
    public void setOrientation(int orientation) {
        // Ignores the argument and always passes HORIZONTAL, so neither callers nor the
        // constructor can make the row vertical.
        super.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateScrollOffset(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCurrentItem(int currentItem) {
        uncheckAll();
        // Throws if currentItem is outside tabViews, including while the list is still empty.
        tabViews.get(currentItem).setChecked(true);
    }

    public void setBadgeVisible(int tab, boolean visible) {
        // Reads the layout children directly, so this works before the click listener is set.
        // getChildAt yields null for an out-of-range index, and the emptiness check then returns
        // without doing anything.
        TabView v = (TabView) getChildAt(tab);
        if (EmptyChecker.getInstance().isEmpty(v)) return;
        v.setRedCircleVisible(visible);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        bindItemClicks();
    }

    final void uncheckAll() {
        for (TabView view : tabViews) {
            view.setChecked(false);
        }
    }

    private void bindItemClicks() {
        for (int i = 0, length = getChildCount(); i < length; i++) {
            TabView tab = (TabView) getChildAt(i);
            tabViews.add(tab);
            int index = i;
            tab.setOnClickListener(new TabClickListener(this, tab, index));
        }
    }

    /**
     * Only a positive offset changes anything. For example, position 1 and offset 0.3 give tab 1
     * an offset of 0.7 and tab 2 an offset of 0.3. The bounds check skips the neighbour when
     * position is the last tab.
     */
    public void updateScrollOffset(int position, float offset) {
        if (offset > 0) {
            tabViews.get(position).setOffset(1 - offset);
            int next = position + 1;
            if (next < tabViews.size())
                tabViews.get(position + 1).setOffset(offset);
        }
    }
}
