// Stand-in for BRVAH 2.x's MultiTypeDelegate (com.chad.library; not served), written for this
// app: tells a BaseQuickAdapter the view type of each item (getItemType, written by the app) and
// the layout registered for each type.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    /** The view type of this item. */
    protected abstract int getItemType(T item);

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** Called by the adapter: the view type of this item. */
    public final int typeOf(T item) {
        return getItemType(item);
    }

    /** Called by the adapter: the layout registered for this view type. */
    public final int layoutOf(int viewType) {
        int layout = layouts.get(viewType, -1);
        if (layout == -1) {
            throw new IllegalStateException("no layout registered for view type " + viewType);
        }
        return layout;
    }
}
