// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener, written for this app: both
// listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
