/*
 * Binds the feedback list screen to a FeedBackViewModel. It watches no observable fields. It
 * attaches the model's backClick and submitClick commands to contentLayout and submitText, and it
 * redoes that whenever the view model is replaced or the whole binding is invalidated. Bit 0x1
 * means the view model changed and bit 0x2 means full invalidate. executeBindings clears them
 * after each pass.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.FeedBackViewModel;

import me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.andy.mvvmhabit.binding.command.BindingCommand;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 in the bindings array hold views found by id. Slots 0 to 2 come from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.am_title, 3);
        sViewsWithIds.put(R.id.normal_title_left_iv, 4);
        sViewsWithIds.put(R.id.normal_title_tv, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.el, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable registration slots, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (EmptyLayout) bindings[7]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[8]
            , (SmartRefreshLayout) bindings[6]
            );
        // Clears the tags mapBindings used to locate the views that take part in binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidate bit so the first pass attaches both commands.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Property setters

    public void setViewModel(@Nullable FeedBackViewModel ViewModel) {
        // A null model is allowed. The next pass then passes null commands to both views.
        this.viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can make the binding dirty.
        return false;
    }

    /**
     * Begins as -1, meaning all bits set, until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask under the lock, so a change arriving during binding leads to
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BindingCommand backClick = null;
        com.syneren.model_mine.ui.viewmodel.FeedBackViewModel viewModel = this.viewModel;
        BindingCommand submitClick = null;

        // 0x3 is the view-model bit or the invalidate bit. For example, setViewModel gives 0x1,
        // and both commands are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitClick
                    submitClick = viewModel.submitClick;
                    // read viewModel.backClick
                    backClick = viewModel.backClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // backClick is given to contentLayout (bindings slot 1) and submitClick is given to
            // submitText.
            ViewAdapter.onClickCommand(this.contentLayout, backClick, false);
            ViewAdapter.onClickCommand(this.submitText, submitClick, false);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
