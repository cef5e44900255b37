// Stand-in for SmartRefreshLayout 1.x (served only as 2.x, under other package names), written
// for this app: a layout that hosts its content child (children that are a RefreshHeader or
// RefreshFooter are kept out of sight), with the app-wide default header and footer creators.
// Pull gesture: a drag down of at least 60dp starting while the content is at its top calls the
// OnRefreshListener (when refresh is enabled); a drag up of at least 60dp while the content is at
// its end calls the OnLoadMoreListener (when load-more is enabled). With auto load-more on, a
// RecyclerView content that scrolls to its end calls the OnLoadMoreListener too. Each call holds
// the layout in its Refreshing / Loading state until finishRefresh / finishLoadMore;
// finishLoadMoreWithNoMoreData stops load-more until the next refresh. Load-more is off until a
// load-more listener is set, unless setEnableLoadMore decided it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    protected RefreshHeader refreshHeader;
    protected RefreshFooter refreshFooter;
    protected int[] primaryColors;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean loadMoreSetByApp = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData = false;
    private RefreshState state = RefreshState.None;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** 1 while a pull-down is being dragged, -1 while a pull-up is, else 0. */
    private int pull;
    private RecyclerView watchedList;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = DensityUtil.dp2px(60);
        if (headerCreator != null) {
            refreshHeader = headerCreator.createRefreshHeader(context, this);
        }
        if (footerCreator != null) {
            refreshFooter = footerCreator.createRefreshFooter(context, this);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    // ----- children -----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader) {
            refreshHeader = (RefreshHeader) child;
            child.setVisibility(GONE);
        } else if (child instanceof RefreshFooter) {
            refreshFooter = (RefreshFooter) child;
            child.setVisibility(GONE);
        }
    }

    /** The hosted content: the first child that is not a header or footer. */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls: the content, or the first scrolling view inside it. */
    private View scrollTarget() {
        View content = getContentView();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() == VISIBLE && isScroller(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private static boolean isScroller(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContentEnd();
    }

    /** Puts the auto load-more watcher on a RecyclerView content. */
    private void watchContentEnd() {
        View target = scrollTarget();
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list == watchedList) {
            return;
        }
        if (watchedList != null) {
            watchedList.removeOnScrollListener(endWatcher);
        }
        watchedList = list;
        if (list != null) {
            list.addOnScrollListener(endWatcher);
        }
    }

    // ----- pull gesture -----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            track(ev);
            return enableRefresh || enableLoadMore;
        }
        track(ev);
        return true;
    }

    /** Follows one gesture; true once it is a pull this layout handles. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && state == RefreshState.None) {
                    float dy = ev.getY() - downY;
                    View target = scrollTarget();
                    if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
                        pull = 1;
                    } else if (dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
                        pull = -1;
                    }
                }
                return pull != 0;
            case MotionEvent.ACTION_UP:
                int pulled = pull;
                pull = 0;
                if (pulled != 0 && Math.abs(ev.getY() - downY) >= triggerDistance) {
                    if (pulled > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return pulled != 0;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                return false;
            default:
                return pull != 0;
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == RefreshState.None;
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    // ----- RefreshLayout -----

    /** Starts a refresh as a pull would: calls onRefresh. False when refresh is off or busy. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByApp = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByApp) {
            enableLoadMore = listener != null;
        }
        watchContentEnd();
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        return this;
    }
}
