// Stand-in for BRVAH 2.x's MultiItemEntity (com.chad.library; not served), written for this app:
// a row that names its own view type, which BaseMultiItemQuickAdapter maps to a layout.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
