/*
 * A vertical LinearLayout that must hold exactly one ViewPager child and adds a ViewPagerHeader
 * above it. The header's style is read once in the constructor from the hv* layout attributes,
 * with defaults for missing ones. On attach it posts setupLayout through a Handler. setupLayout
 * checks the child and then adds a 44dp header at index 0, but only if the pager already has an
 * adapter. Once a header exists, later attachments do not build it again.
 */
package com.syneren.librarybase.view.zoomviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.syneren.librarybase.R;

/**
 *
 * HeaderViewPager
 */
public class ZoomHeaderViewPager extends LinearLayout {
    private ViewPager viewPager;
    private HeaderConfig config;

    /**
     * config is built here from the default values, because no attributes are given.
     */
    public ZoomHeaderViewPager(Context context) {
        super(context);
        config = readAttributes(null);
    }

    /**
     * Stays null until addHeader runs with an adapter present. setupLayout checks it so the header
     * is built only once.
     */
    public ViewPagerHeader header;

    private void addHeader() {
        if(viewPager==null){
            return;
        }
        // Without an adapter no header is added. header stays null, so the next attach tries
        // again.
        if(viewPager.getAdapter()==null){
            return;
        }
        header = new ViewPagerHeader(getContext(), config);
        header.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44)));
        header.setViewPager(viewPager);
        // Index 0 places the header above the ViewPager in the vertical layout.
        addView(header, 0);
    }

    private void setupLayout() {
        setOrientation(LinearLayout.VERTICAL);
        if (header != null) {
            return;
        }
        getViewPager();
        addHeader();
    }

    private void getViewPager() {
        // Throws when there are no children, more than one, or a first child that is not a
        // ViewPager. It runs before the header is added, while the ViewPager should be the only
        // child.
        if(getChildCount() > 1 || getChildCount() == 0 || !(getChildAt(0) instanceof ViewPager)){
            throw new IllegalStateException("ZoomHeaderViewPager can host only ViewPager child");
        }
        viewPager = (ViewPager) getChildAt(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //延迟执行布局初始化
        new Handler().postDelayed(() -> setupLayout(),0);
    }

    public ZoomHeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = readAttributes(attrs);

    }

    private HeaderConfig readAttributes(AttributeSet attrs) {
        // The default text size is 14sp converted to pixels, for example 42px at a scale of 3.
        // Alpha and scale default to 1, while colours and padding default to 0.
        int defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        HeaderConfig config = new HeaderConfig();
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ZoomHeaderViewPager);
        config.setTextSize(ta.getDimension(R.styleable.ZoomHeaderViewPager_hvTextSize, defaultTextSize));
        config.setPadding(ta.getDimension(R.styleable.ZoomHeaderViewPager_hvPadding, 0));
        config.setTextColor(ta.getInt(R.styleable.ZoomHeaderViewPager_hvTextColor, 0));
        config.setTextColorActiveTab(ta.getInt(R.styleable.ZoomHeaderViewPager_hvTextColorActiveTab, 0));
        config.setTextAlpha(ta.getFloat(R.styleable.ZoomHeaderViewPager_hvTextAlpha, 1f));
        config.setTextAlphaActiveTab(ta.getFloat(R.styleable.ZoomHeaderViewPager_hvTextAlphaActiveTab, 1f));
        config.setTextScale(ta.getFloat(R.styleable.ZoomHeaderViewPager_hvTextScale, 1f));
        config.setTextScaleActiveTab(ta.getFloat(R.styleable.ZoomHeaderViewPager_hvTextScaleActiveTab, 1f));
        // Recycled after every value has been read. The array must not be used after this call.
        ta.recycle();
        return config;
    }
}
