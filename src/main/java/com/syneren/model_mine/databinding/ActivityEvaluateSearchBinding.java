/*
 * Abstract binding base for a search screen: an EmptyLayout, a TextView, a search EditText
 * reachable under two names, a RecyclerView and a protected @Bindable EvaluateSearchViewModel
 * slot.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.default_page.EmptyLayout;

public abstract class ActivityEvaluateSearchBinding extends ViewDataBinding {
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final TextView searchText;
    /** The search box, under the names the Impl, the screen and the text listener use. */
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final EditText keywordText;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.EvaluateSearchViewModel viewModel;

    /**
     * searchEdit and keywordText both take the searchEdit argument; the other three views are each
     * stored once.
     */
    protected ActivityEvaluateSearchBinding(Object bindingComponent, View root, int localFieldCount,
        EmptyLayout emptyLayout, TextView searchText, EditText searchEdit, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.searchText = searchText;
        this.searchEdit = searchEdit;
        this.keywordText = searchEdit;
        this.recyclerView = recyclerView;
    }
}
