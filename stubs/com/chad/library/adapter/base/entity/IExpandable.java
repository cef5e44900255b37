// Stand-in for BRVAH 2.x's IExpandable (com.chad.library; not served), written for this app: a
// row with sub-rows, which BaseQuickAdapter.expand/collapse/expandAll show and hide under it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
