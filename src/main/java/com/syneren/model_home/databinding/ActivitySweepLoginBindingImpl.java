/*
 * Binds the sweep login layout to a SweepLoginViewModel: a logo image, a status text and two
 * buttons whose text and click commands come from the view model. Changes are tracked in
 * mDirtyFlags, a bit set in which bits 0 to 2 stand for the three observed fields, bit 3 for the
 * view model itself and bit 4 for a full refresh. Setters and field callbacks set bits and request
 * a rebind. executeBindings reads and clears the bits under the object lock, then updates only the
 * views whose bits were set. The constructor ends with invalidateAll so the first pass binds
 * everything.
 */
package com.syneren.model_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_home.BR;
import com.syneren.model_home.R;

public class ActivitySweepLoginBindingImpl extends ActivitySweepLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title is located by id, and it lands in slot 5; slots 0 to 4 hold the root and
        // the four views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivLogo;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnLeft;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnRight;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivitySweepLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: the root, the four bound views and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySweepLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can register, matching local ids 0 to
        // 2 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured; setRootTag afterwards ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[1];
        this.ivLogo.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.btnLeft = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[3];
        this.btnLeft.setTag(null);
        this.btnRight = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[4];
        this.btnRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, which every mask tested in executeBindings includes, so after
                // this call all five view updates run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false, so the caller
        // learns the variable does not belong here.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_home.ui.viewmodel.SweepLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_home.ui.viewmodel.SweepLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is part of every mask in executeBindings, so a new view model refreshes
            // all views and re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of this binding's viewModel property;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registration slots used in executeBindings: 0 is iconRes, 1 is
        // loginButtonText and 2 is tipText. The casts depend on that order.
        switch (localFieldId) {
            case 0 :
                return onImageChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1), which only the logo update tests.
     */
    private boolean onImageChanged(androidx.databinding.ObservableField<java.lang.Object> field, int fieldId) {
        // Only a change reported as BR._all marks the field dirty. Returning true makes the
        // caller schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2), which only the left button's text update tests.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4), which only the status text update tests.
     */
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the view updates
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Object> iconRes = null;
        androidx.databinding.ObservableField<java.lang.String> tipText = null;
        java.lang.Object androidxDatabindingViewDataBindingSafeUnboxBIconResGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand confirmCommandBindingAction = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTTipTextGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand cancelCommandBindingAction = null;
        androidx.databinding.ObservableField<java.lang.String> loginButtonText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTLoginButtonTextGet = null;

        com.syneren.model_home.ui.viewmodel.SweepLoginViewModel ViewModel = viewModel;

        // 0x1f is the union of all five bits; when none is set, no value is read from the view
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers bits 0, 3 and 4: a changed iconRes, a new view model or a full refresh.
            // Example: with dirtyFlags 0x2 only the 0x1a block runs, so only the left button's
            // text is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        iconRes = ViewModel.iconRes;
                    }
                    // Registration runs even when iconRes is null, which drops any listener on a
                    // field from an earlier view model; slot 0 must match case 0 in onFieldChange.
                    updateRegistration(0, iconRes);


                    if (iconRes != null) {
                        androidxDatabindingViewDataBindingSafeUnboxBIconResGet = iconRes.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        loginButtonText = ViewModel.loginButtonText;
                    }
                    updateRegistration(1, loginButtonText);


                    if (loginButtonText != null) {
                        androidxDatabindingViewDataBindingSafeUnboxTLoginButtonTextGet = loginButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        tipText = ViewModel.tipText;
                    }
                    updateRegistration(2, tipText);


                    if (tipText != null) {
                        androidxDatabindingViewDataBindingSafeUnboxTTipTextGet = tipText.get();
                    }
            }
        // The commands are plain fields that are not observed, so they are read again only on a
        // new view model or a full refresh (bits 3 and 4).
        if ((dirtyFlags & 0x18L) != 0) {



                if (ViewModel != null) {
                    confirmCommandBindingAction = ViewModel.confirmCommand;
                    cancelCommandBindingAction = ViewModel.cancelCommand;
                }
        }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The icon value reaches the adapter as a plain Object, so whatever iconRes holds is
            // handed on unchanged.
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.ivLogo, androidxDatabindingViewDataBindingSafeUnboxBIconResGet, 0, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, androidxDatabindingViewDataBindingSafeUnboxTTipTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLeft, androidxDatabindingViewDataBindingSafeUnboxTLoginButtonTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both buttons are rebound together because their commands share the 0x18 mask.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLeft, confirmCommandBindingAction, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRight, cancelCommandBindingAction, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.iconRes
        flag 1 (0x2L): viewModel.loginButtonText
        flag 2 (0x4L): viewModel.tipText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
