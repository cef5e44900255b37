/*
 * Concrete binding that keeps a notice row in step with MessageNoticeViewModel: the row's
 * visibility and click command and a TextView's text come from the view model. Changes arrive as
 * dirty bits: from setViewModel (0x4), from two observed fields (0x1 text, 0x2 row visibility) or
 * from invalidateAll (0x8). requestRebind then leads to executeBindings, which takes and clears
 * the bits under the lock, reads only the values whose bits are set, re-registers the observed
 * fields and writes the matching views.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.BR;

public class ActivityMessageNoticeBindingImpl extends ActivityMessageNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_view and recycler_view take slots 3 and 4; slots 0 to 2 hold the root, the notice
        // row LinearLayout and its TextView, the three views written in executeBindings.
        sViewsWithIds.put(com.syneren.model_mine.R.id.title_view, 3);
        sViewsWithIds.put(com.syneren.model_mine.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityMessageNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for noticeText and slot 1 for noticeRowVisibility, matching
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; every mask tested in executeBindings includes it, so a
                // full pass refreshes all three view updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_mine.ui.viewmodel.MessageNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_mine.ui.viewmodel.MessageNoticeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed; 0x4 is in every mask below, so the text, visibility
            // and click command are all reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is noticeText, and 1 is the
        // field executeBindings registers at slot 1, noticeRowVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoticeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnreadCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoticeText(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeText, int fieldId) {
        // Only whole-field changes (BR._all) set a bit; any other field id is reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUnreadCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a change arriving during this pass
            // stay for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoticeTextGet = null;
        int viewModelNoticeRowVisibilityGet = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSettingsClick = null;
        com.syneren.model_mine.ui.viewmodel.MessageNoticeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers noticeText, the view model and the catch-all bit. A noticeText change
            // alone (0x1) passes this test but fails 0xe and 0xc, so only the text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.noticeText
                    androidx.databinding.ObservableField<java.lang.String> viewModelNoticeText = null;
                    if (viewModel != null) {
                        viewModelNoticeText = viewModel.noticeText;
                    }
                    // Re-registers slot 0 to the current field; with a null view model it
                    // registers null, which drops the listener on the old field.
                    updateRegistration(0, viewModelNoticeText);
                    if (viewModelNoticeText != null) {
                        viewModelNoticeTextGet = viewModelNoticeText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.noticeRowVisibility
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelNoticeRowVisibility = null;
                    if (viewModel != null) {
                        viewModelNoticeRowVisibility = viewModel.noticeRowVisibility;
                    }
                    updateRegistration(1, viewModelNoticeRowVisibility);
                    // safeUnbox turns a missing field or a null value into 0, which is
                    // View.VISIBLE, so the row shows when nothing is known.
                    viewModelNoticeRowVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoticeRowVisibility != null ? viewModelNoticeRowVisibility.get() : null);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.settingsClick
                        viewModelSettingsClick = viewModel.settingsClick;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(viewModelNoticeRowVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Binds the row's click to settingsClick; with no view model the command passed is
            // null.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSettingsClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNoticeTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noticeText
        flag 1 (0x2L): viewModel.noticeRowVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
