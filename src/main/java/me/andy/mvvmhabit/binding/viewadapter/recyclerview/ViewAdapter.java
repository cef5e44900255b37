/*
 * Adds the divider that a layout's dividerFactory attribute supplies to a RecyclerView.
 */
package me.andy.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters for a RecyclerView.
 */
public class ViewAdapter {

    @BindingAdapter("dividerFactory")
    public static void setDividerFactory(RecyclerView recyclerView, DividerFactories.DividerFactory factory) {
        // A null factory leaves the list without a divider.
        if (factory != null) {
            recyclerView.addItemDecoration(factory.create(recyclerView));
        }
    }
}
