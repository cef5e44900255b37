/*
 * Holds the views of the feedback list screen and the FeedBackViewModel bound to it. Its subclass
 * fills the view fields from the inflated layout and does the actual binding.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_mine.ui.viewmodel.FeedBackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @Bindable
    protected FeedBackViewModel viewModel;
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final EmptyLayout emptyLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;



    /**
     * _localFieldCount is the number of observable slots the subclass uses. All view references
     * are final and are fixed here once.
     */
    protected ActivityFeedbackBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout titleLayout, EmptyLayout emptyLayout, ImageView backImage, RelativeLayout
            contentLayout, TextView titleText, TextView submitText, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.emptyLayout = emptyLayout;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.submitText = submitText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
