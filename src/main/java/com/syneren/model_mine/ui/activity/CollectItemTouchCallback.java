/*
 * Lets the user reorder CollectServerActivity's list by dragging. ItemTouchHelper asks
 * getMovementFlags for the allowed directions, calls onMove each time the dragged row passes
 * another, and brackets the drag with onSelectedChanged and clearView, which tint and reset the
 * row. onMove reorders viewModel.collectList by adapter position, so that list must stay in
 * adapter order.
 */
package com.syneren.model_mine.ui.activity;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.model_mine.R;

import java.util.Collections;
import java.util.Objects;

class CollectItemTouchCallback extends ItemTouchHelper.Callback {
    final CollectServerActivity activity;

    CollectItemTouchCallback(CollectServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Grids drag in four directions and other layouts only up and down; swipe flags are 0 in
        // both cases, so rows are never swiped.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            activity.pageIndex = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            activity.pageSize = 0;
        } else {
            activity.pageIndex = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            activity.pageSize = 0;
        }
        return makeMovementFlags(activity.pageIndex, activity.pageSize);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // Adjacent swaps carry the item to its target and shift the items between by one slot:
        // [A,B,C,D] moved from 1 to 3 swaps (1,2) then (2,3), giving [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(Objects.requireNonNull(activity.viewModel.collectList.get()), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(Objects.requireNonNull(activity.viewModel.collectList.get()), i, i - 1);
            }
        }
        // A single move notification lets the row animate into its new slot; returning true
        // confirms the move to ItemTouchHelper.
        activity.adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Skips the idle state, when no row is being dragged and the holder may be null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_F2F5F5));  //拖拽的时候背景颜色
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
