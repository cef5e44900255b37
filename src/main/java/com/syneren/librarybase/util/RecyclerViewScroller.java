/*
 * Eager singleton that smoothly scrolls a RecyclerView back to its first item. It chooses between
 * scrolling to position 0 and scrolling by a pixel offset, depending on the layout positions of
 * the first and last attached children.
 */
package com.syneren.librarybase.util;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScroller {

    private static final RecyclerViewScroller instance = new RecyclerViewScroller();

    private RecyclerViewScroller() {
    }

    public static RecyclerViewScroller getInstance() {
        return instance;
    }

    /**
     * 平滑滚动到顶部
     */
    public void smoothScrollToTop(RecyclerView recyclerView){
        int firstData = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastData = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount()-1));
        // A positive first position means item 0 is not attached, so the view has to scroll to
        // that position.
        if (firstData > 0){ //recyclerview不在顶部
            recyclerView.smoothScrollToPosition(0);
        }else if (lastData >= 0){ //recyclerview在顶部但没有完全显示
            // When firstData is 0, pos is 0 and the view scrolls by child 0's top offset. For
            // example, a top of -40 scrolls 40 pixels up so the first item is fully shown.
            int pos = 0 - firstData;
            if (pos >= 0 && pos < recyclerView.getChildCount()){
                recyclerView.smoothScrollBy(0,recyclerView.getChildAt(pos).getTop());
            }
        }else { //recyclerview在顶部但完全显示
            // Reached when the last child's layout position is negative, and falls back to
            // scrolling to position 0.
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
