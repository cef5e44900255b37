/*
 * Draws a horizontal row of tab titles above a ViewPager and restyles the tabs as pages scroll.
 * setViewPager registers this view as page-change and adapter-change listener and reads the
 * adapter's page titles. buildTabs then replaces the children with one container holding a bold
 * single-line TextView per title, each one seventh of the screen wide. While a page is dragged,
 * onPageScrolled scales and fades the tab nearest the scroll position between the minimum and
 * active-tab values, resets its two neighbours to the minimum values, and scrolls the container's
 * content so the tabs follow the pages. onDraw and updateScroll read tabContainer, so the tabs
 * must be built before they run.
 */
package com.syneren.librarybase.view.zoomviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.syneren.librarybase.util.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.util.LogUtils;

/**
 *
 * HeaderViewPager 导航栏
 */
public class ViewPagerHeader extends ScrollView implements
        ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    //内部使用字段--------------------------------------------------------------
    private TextView[] tabViews = new TextView[]{};

    //显示 7个标签字段

    private int visibleTabCount = 7;

    //当前选中标签位置
    private int currentIndex = 0;

    private int pendingIndex = 0;

    //默认 3.5f
    private float indicatorScale = 3.5f;

    //默认 18
    private int textSizeDp = 18;

    //顶部标签页的索引偏移量
    private float indicatorOffset = 0;

    //顶部索引宽度，默认 18dp
    private int indicatorWidthDp = 18;

    private int tabPadding = 3;

    /**
     * Fraction of the way from page currentIndex to the next page, copied from onPageScrolled.
     * onDraw blends toward the next tab's bounds by this amount.
     */
    private float scrollOffset;

    private Paint paint;

    /**
     * Parsed once in initPaint from the theme's default text colour. onDraw applies it to paint on
     * every draw.
     */
    private int indicatorColor;

    //屏幕宽度
    private int screenWidth;

    //顶部的容器
    private LinearLayout tabContainer;

    /**
     * Set by setViewPager. loadTitlesFromAdapter and the tab click handlers read it, so it must be
     * set before either runs.
     */
    private ViewPager viewPager;

    private HeaderConfig config;

    /**
     * Sets config and the paint, which tab creation and drawing both read.
     */
    public ViewPagerHeader(Context context, HeaderConfig config) {
        super(context);
        this.config = config;
        hideHorizontalScrollBar();
        initPaint();

    }

    /**
     * tabViews is sized before createTab runs because createTab stores each view by index.
     * removeAllViews drops any earlier container, so rebuilding after an adapter change does not
     * stack rows. screenWidth is read first because createTab uses it for each tab's width.
     */
    private void buildTabs(List<String> titles){
        tabViews = new TextView[titles.size()];
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        removeAllViews();
        LinearLayout tabsContainer = createTabContainer();
        for (int i = 0; i < titles.size(); i++)
            tabsContainer.addView(createTab(i, titles.get(i)));
        addView(tabsContainer);
    }

    private void hideHorizontalScrollBar(){
        setHorizontalScrollBarEnabled(false);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        indicatorColor = Color.parseColor(ThemeColors.getInstance().getDefaultTextColor());
    }

    /**
     * Requires viewPager to be set; a null adapter gives no tabs. A null page title becomes an empty tab label.
     */
    private void loadTitlesFromAdapter(){
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++){
            CharSequence title = adapter.getPageTitle(i);
            if(title==null){
                title="";
            }
            titles.add(title+"");
        }
        buildTabs(titles);
    }

    /**
     * The adapters passed in are not used. loadTitlesFromAdapter reads viewPager.getAdapter()
     * again and rebuilds all tabs.
     */
    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter pagerAdapter, @Nullable PagerAdapter pagerAdapter1) {
        loadTitlesFromAdapter();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        setBackgroundColor(Color.parseColor(ThemeColors.getInstance().getBackgroundColor()));
        paint.setColor(indicatorColor);
        Log.d("currIndex", "currIndex: " + currentIndex);
        // Requires the tabs to be built; draws nothing unless currentIndex is a valid child index.
        View currentTab = tabContainer.getChildAt(currentIndex);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        if (currentIndex == 1)
        {
            lineLeft = currentTab.getLeft() +SizeUtils.dp2px(15);
            lineRight = currentTab.getRight() + SizeUtils.dp2px(15);
        }
        // The divisions are integer ones. For example, a 1080px screen with 7 tabs gives 1080/7/2
        // = 77px. At density 3, half of 18dp is 27px, leaving 50px.
        indicatorOffset=screenWidth / visibleTabCount /2-SizeUtils.dp2px(indicatorWidthDp)/2;
        try
        {
            // Blends each edge linearly toward the next tab's edges. For example, with
            // scrollOffset 0.25 the left edge is 0.75 of the current tab's left plus 0.25 of the
            // next tab's left. Any exception in this block, such as from a missing next child, is
            // caught below.
            if (scrollOffset > 0)
            {
                View nextTab = tabContainer.getChildAt(currentIndex + 1);
                float nextTabLeft = nextTab.getLeft();
                float nextTabRight = nextTab.getRight();
                lineLeft = (scrollOffset * nextTabLeft + (1f - scrollOffset) * lineLeft);
                lineRight = (scrollOffset * nextTabRight + (1f - scrollOffset) * lineRight);
                lineLeft = (scrollOffset * (nextTabLeft + SizeUtils.dp2px(15)) + (1f - scrollOffset) * lineLeft);
                lineRight = (scrollOffset * (nextTabRight + SizeUtils.dp2px(15)) + (1f - scrollOffset) * lineRight);
            }
            LogUtils.log("devuser","drawRoundRect");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }




    /**
     * updateScroll runs with the new position before currentIndex and scrollOffset are stored.
     * invalidate then makes onDraw use the stored values.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateScroll(position, positionOffsetPixels, positionOffset);
        currentIndex = position;
        scrollOffset = positionOffset;
        invalidate();
    }


    @Override
    public void onPageSelected(int position) {


    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Returning false for ACTION_DOWN declines the gesture, so this view gets no later events from
     * it unless a child took the down event. All other actions go to ScrollView's handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN){
            return super.onTouchEvent(event);
        }

        return false;
    }

    /**
     * Registers both listeners and builds the tabs at once from the pager's current adapter. It
     * must be called before any tab is clicked or restyled.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
        loadTitlesFromAdapter();
    }

    /**
     * Maps dx from 0..0.5 linearly onto the range from getMinScale to the active-tab scale. For
     * example, min 1, active 1.4 and dx 0.25 give 1 + 0.4 * 0.25 / 0.5 = 1.2.
     */
    private float interpolateScale(float dx) {
        return config.getMinScale()
                + (config.getTextScaleActiveTab() - config.getMinScale()) * dx / .5f;
    }

    /**
     * Also stores the container in tabContainer, which onDraw and updateScroll read.
     */
    private LinearLayout createTabContainer() {
        tabContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tabContainer.setLayoutParams(layoutParams);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(8), 0, 0);
        return tabContainer;
    }

    /**
     * The first tab starts at the active scale and keeps its default alpha. Every other tab starts
     * at the minimum scale and alpha. Width uses integer division, for example 1080/7 = 154px per
     * tab.
     */
    private TextView createTab(final int index, String label) {
        TextView tabView = new TextView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth / visibleTabCount, FrameLayout.LayoutParams.WRAP_CONTENT);
        tabView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tabView.setLayoutParams(params);
        LogUtils.log(config.getTextScaleActiveTab());
        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (index == 0) {
            tabView.setScaleX(config.getTextScaleActiveTab());
            tabView.setScaleY(config.getTextScaleActiveTab());
        } else {
            tabView.setScaleX(config.getMinScale());
            tabView.setScaleY(config.getMinScale());
            tabView.setAlpha(config.getMinAlpha());
        }

        tabView.setTextColor(Color.parseColor(ThemeColors.getInstance().getTextColor()));
        tabView.setMaxLines(1);
        tabView.setEllipsize(TextUtils.TruncateAt.END);
        tabView.setText(label);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getTextSize());
        // index is captured per tab, so a click selects that tab's page. viewPager must already be
        // set when the click happens.
        tabView.setOnClickListener(view -> {
            viewPager.setCurrentItem(index);
        });
        tabViews[index] = tabView;
        return tabView;
    }

    /**
     * Sets neither config nor paint, which createTab and onDraw read.
     */
    public ViewPagerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The content offset grows by one tab width per page. For example, on a 1080px screen,
     * position 2 with a 540px offset gives 2160/7 + 540/7 = 308 + 77 = 385.
     */
    public void updateScroll(int position, int positionOffsetPx, float positionOffset) {

        updateSelectedTab(position, positionOffset);
        tabContainer.scrollTo(position * screenWidth / visibleTabCount + positionOffsetPx / visibleTabCount, 0);
    }

    private void updateSelectedTab(int position, float positionOffset) {
        // pos is the page nearest the scroll position, so position 2 with offset 0.6 rounds to 3.
        // dx becomes 1 at a page and 0.5 halfway between pages, so dx - 0.5 passed below runs from
        // 0.5 down to 0. For example, offset 0.6 gives dx 0.4, then 0.6, then 0.1, which puts the
        // tab one fifth of the way from the minimum to the active style.
        int pos = Math.round(position + positionOffset);
        float dx = positionOffset > 0.5f ? (1 - positionOffset) : positionOffset;
        dx = 1f - dx;

        // The length check skips restyling when pos is past the last tab.
        if (tabViews != null && tabViews.length > pos) {
            TextView target = tabViews[pos];

            float scaleValue = interpolateScale(dx - .5f);
            float alphaValue = interpolateAlpha(dx - .5f);
            int textColorValue = Color.parseColor(ThemeColors.getInstance().getTextColor());
            applyTabStyle(target, scaleValue, alphaValue, textColorValue);

            updateNeighborTabs(pos);
        }
    }

    /**
     * Same linear mapping as interpolateScale, between getMinAlpha and the active-tab alpha.
     */
    private float interpolateAlpha(float dx) {
        return config.getMinAlpha() + (config.getTextAlphaActiveTab() - config.getMinAlpha()) * dx / .5f;
    }

    /**
     * Resets only the tabs directly before and after position to the minimum style. Tabs further
     * away keep whatever style they last had.
     */
    private void updateNeighborTabs(int position) {

        float scaleValue = config.getMinScale();
        float alphaValue = config.getMinAlpha();
        int textColorValue = Color.parseColor(ThemeColors.getInstance().getTextColor());

        if (position > 0 && tabViews != null && tabViews.length > 0) {
            TextView preTab = tabViews[position - 1];
            applyTabStyle(preTab, scaleValue, alphaValue, textColorValue);
        }
        if (tabViews != null && tabViews.length > position + 1) {
            TextView nextTab = tabViews[position + 1];
            applyTabStyle(nextTab, scaleValue, alphaValue, textColorValue);
        }
    }

    private void applyTabStyle(TextView tab, float scaleValue, float alphaValue, int textColorValue) {
        tab.setScaleX(scaleValue);
        tab.setScaleY(scaleValue);
        tab.setAlpha(alphaValue);
        tab.setTextColor(textColorValue);
    }
}
