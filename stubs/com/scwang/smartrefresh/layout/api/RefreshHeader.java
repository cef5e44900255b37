// Stand-in for SmartRefreshLayout 1.x's RefreshHeader, written for this app.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
