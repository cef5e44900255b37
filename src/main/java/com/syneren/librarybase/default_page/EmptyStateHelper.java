/*
 * Shows the layout's error page with the no-data icon when the list is empty, and its content
 * otherwise; a null list or a null layout changes nothing.
 */
package com.syneren.librarybase.default_page;

import com.syneren.librarybase.R;

import java.util.List;

public class EmptyStateHelper<T> {
    public void updateEmptyState(List<T> modelList, EmptyLayout emptyLayout) {
        if (null == modelList || null == emptyLayout) {
            return;
        }
        if (modelList.size() == 0)
            emptyLayout.showError(R.mipmap.no_search_data_icon, "暂无相关数据");
        else
            emptyLayout.showContent();
    }
}
