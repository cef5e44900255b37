/*
 * After each scroll, reads the first visible position from a LinearLayoutManager and, for any
 * position past item 0, points the fragment's index bar at that service's index tag from the view
 * model. The fragment's touchEnabled flag is set true only while item 0 is the first visible item.
 */
package com.syneren.model_explore.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ServerScrollListener extends RecyclerView.OnScrollListener {

    final ServerFragment fragment;

    ServerScrollListener(ServerFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            //获取第一个可见的itemPosition
            int itemPosition = linearManager.findFirstVisibleItemPosition();

            // findFirstVisibleItemPosition gives -1 when nothing is visible, so both -1 and 0
            // leave the index bar as it was, and -1 also turns touchEnabled off below.
            if(itemPosition > 0) {
                //获取非隐藏ItemView的index在索引条中对应的index
                fragment.binding.indexBar.setBaseIndexTag(fragment.viewModel.services.get(itemPosition).getIndexTag());
            }
            fragment.touchEnabled = itemPosition == 0;

        }


    }
}
