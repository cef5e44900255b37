// Stand-in for SmartRefreshLayout 1.x's RefreshState, written for this app: what the layout is
// doing now.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Idle: neither refreshing nor loading more. */
    None,
    /** onRefresh was called and finishRefresh has not been yet. */
    Refreshing,
    /** onLoadMore was called and finishLoadMore has not been yet. */
    Loading
}
