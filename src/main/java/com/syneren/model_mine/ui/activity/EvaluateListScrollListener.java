package com.syneren.model_mine.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.model_mine.databinding.ActivityEvaluateListBinding;
import com.syneren.model_mine.ui.viewmodel.EvaluateListViewModel;

/**
 * Keeps the index bar's tag in step with the list scroll.
 */
class EvaluateListScrollListener extends RecyclerView.OnScrollListener {
    final EvaluateListActivity activity;

    EvaluateListScrollListener(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // The result is -1 when nothing is visible, and the check below skips only
            // that. childItems is read by adapter position, so it must stay aligned with the
            // rows.
            int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            if (position >= 0) {
                ((ActivityEvaluateListBinding) activity.binding).indexBar.setBaseIndexTag(((EvaluateListViewModel) activity.viewModel)
                        .childItems.get(position).getLabel());
            }
        }
    }
}
