// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener, written for this app: told when the
// user pulls the content down at its top (or autoRefresh() runs).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
