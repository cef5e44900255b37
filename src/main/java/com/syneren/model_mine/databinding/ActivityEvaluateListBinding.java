/*
 * Declares the binding for the evaluation list screen. It holds the bound EvaluateListViewModel
 * and exposes four views, an empty-state layout, an index bar, a list and a refresh container, as
 * public final fields that the subclass supplies from its view slots.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.view.indexBar.widget.IndexBar;
import com.syneren.model_mine.ui.viewmodel.EvaluateListViewModel;

public abstract class ActivityEvaluateListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected EvaluateListViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks; each view is stored
     * once and never reassigned.
     */
    protected ActivityEvaluateListBinding(Object bindingComponent, View root, int localFieldCount
            , EmptyLayout el
            , IndexBar indexBar
            , RecyclerView rv
            , SmartRefreshLayout srl
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = el;
        this.indexBar = indexBar;
        this.recyclerView = rv;
        this.refreshLayout = srl;
    }

    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
}
