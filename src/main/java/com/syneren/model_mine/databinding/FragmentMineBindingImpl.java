/*
 * Binds the mine fragment to MineViewModel: a toolbar background color, a click command on the
 * avatar image, two image views and three text views. Six observable fields of the model are
 * registered in slots 0 to 5, and a change in one sets its own bit from 0x1 to 0x20. setViewModel
 * sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the bits and rereads
 * only the groups whose mask matches. Each group's read block and view update use the same mask,
 * so a value is never applied without first being read.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.ui.viewmodel.MineViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // fm_nsv, rv and title are looked up by id at indices 8, 9 and 10 and handed to the base
        // class. Only the views at 1 to 7 are updated in executeBindings.
        sViewsWithIds.put(com.syneren.model_mine.R.id.fm_nsv, 8);
        sViewsWithIds.put(com.syneren.model_mine.R.id.rv, 9);
        sViewsWithIds.put(com.syneren.model_mine.R.id.title, 10);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.ImageView secondIcon;
    @NonNull
    private final android.widget.TextView subtitleText;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 11 views, indices 0 to 10, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The root coordinator layout is stored by the base constructor, so only its tag is
        // cleared here.
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[4];
        this.valueText.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[5];
        this.firstIcon.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[6];
        this.secondIcon.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves 0x80 alone. Every mask in executeBindings contains 0x80, so the next pass
                // fills every view.
                mDirtyFlags = 0x80L;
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
                setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every group mask too, so a new model rereads all six fields and the
            // click command.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 backgroundColor, 1 avatarRadius, 2
        // defaultAvatar, 3 headIcon, 4 staffLabel, 5 userName.
        switch (localFieldId) {
            case 0 :
                return onBackgroundColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onFirstCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSecondCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onIconChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 4 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onBackgroundColorChanged(androidx.databinding.ObservableField<java.lang.Integer> BackgroundColor, int fieldId) {
        // Each handler marks its bit only for a BR._all notice. For any other id it returns false,
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstCountChanged(androidx.databinding.ObservableField<java.lang.Integer> FirstCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondCountChanged(androidx.databinding.ObservableField<java.lang.Integer> SecondCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableField<java.lang.Object> Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock keeps a change that arrives mid-update for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer BackgroundColor = null;
        int firstCount = 0;
        int secondCount = 0;
        java.lang.Object icon = null;
        me.andy.mvvmhabit.binding.command.BindingCommand avatarClick = null;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        com.syneren.model_mine.ui.viewmodel.MineViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80, 0x40 and the backgroundColor bit 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> BackgroundColor1 = null;
                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    BackgroundColor1 = viewModel.backgroundColor;
                }
                updateRegistration(0, BackgroundColor1);
                // read viewModel.backgroundColor.get()
                BackgroundColor = (BackgroundColor1 != null) ? BackgroundColor1.get() : null;
            }

            // 0xce joins 0x80, 0x40 and bits 0x2, 0x4 and 0x8, so a change to any of avatarRadius,
            // defaultAvatar or headIcon rereads all three. For example, a headIcon change gives
            // 0x8 & 0xce = 0x8, which reruns this block and both setImage calls.
            if ((dirtyFlags & 0xceL) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> FirstCount = null;
                androidx.databinding.ObservableField<java.lang.Integer> SecondCount = null;
                androidx.databinding.ObservableField<java.lang.Object> Icon = null;
                if (viewModel != null) {
                    // read viewModel.firstCount
                    FirstCount = viewModel.avatarRadius;
                    // read viewModel.secondCount
                    SecondCount = viewModel.defaultAvatar;
                    // read viewModel.icon
                    Icon = viewModel.headIcon;
                }
                // Registration ties each field to its slot, so its changes return through
                // onFieldChange with that slot number.
                updateRegistration(1, FirstCount);
                updateRegistration(2, SecondCount);
                updateRegistration(3, Icon);
                // read viewModel.firstCount.get()
                java.lang.Integer firstCountValue = (FirstCount != null) ? FirstCount.get() : null;
                // read viewModel.secondCount.get()
                java.lang.Integer secondCountValue = (SecondCount != null) ? SecondCount.get() : null;
                // read viewModel.icon.get()
                icon = (Icon != null) ? Icon.get() : null;
                // safeUnbox turns a null Integer into 0, so a missing avatarRadius or
                // defaultAvatar value reaches setImage as 0.
                firstCount = safeUnbox(firstCountValue);
                secondCount = safeUnbox(secondCountValue);
            }

            // profileClick has no observable slot, so 0xc0 holds only the model bit and the
            // full-refresh bit.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.avatarClick
                avatarClick = viewModel.profileClick;
            }

            // 0xd0 is 0x80, 0x40 and the staffLabel bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> Title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    Title = viewModel.staffLabel;
                }
                updateRegistration(4, Title);
                // read viewModel.title.get()
                title = (Title != null) ? Title.get() : null;
            }

            // 0xe0 is 0x80, 0x40 and the userName bit 0x20. A userName change alone gives bits
            // 0x20, which pass only this mask and 0xff, so only the two text views below change.
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> Subtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    Subtitle = viewModel.userName;
                }
                updateRegistration(5, Subtitle);
                // read viewModel.subtitle.get()
                subtitle = (Subtitle != null) ? Subtitle.get() : null;
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null color unboxes to 0 before it is turned into a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.collapsingToolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(BackgroundColor)));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.avatarImage, avatarClick, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The same userName value goes to both nameText and subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // valueText shows the staffLabel value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, title);
        }
        if ((dirtyFlags & 0xceL) != 0) {
            // Both image views get the same icon and numbers, with the defaultAvatar value passed
            // before the avatarRadius value.
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.firstIcon, icon, secondCount, firstCount);
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.secondIcon, icon, secondCount, firstCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backgroundColor
        flag 1 (0x2L): viewModel.firstCount
        flag 2 (0x4L): viewModel.secondCount
        flag 3 (0x8L): viewModel.icon
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.subtitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
