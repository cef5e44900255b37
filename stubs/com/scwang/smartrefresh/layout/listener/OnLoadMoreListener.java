// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener, written for this app: told when the
// user pulls the content up at its end, or scrolls to its end with auto load-more on.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
