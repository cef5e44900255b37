package me.andy.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The dividers a layout can put between a RecyclerView's rows.
 */
public class DividerFactories {

    public interface DividerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /**
     * The platform's list divider under each row of a vertical list.
     */
    public static DividerFactory defaultFactory() {
        return recyclerView -> new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
    }
}
