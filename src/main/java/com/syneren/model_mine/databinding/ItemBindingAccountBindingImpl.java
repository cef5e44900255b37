/*
 * Binds one account row to a BindingAccountItemViewModel: a click command on the row layout, one
 * image and three text views. Five observable fields of the item use slots 0 to 4 and bits 0x1 to
 * 0x10. setItem sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears the bits,
 * rereads only the groups whose mask matches, and updates views under that same mask. The fields
 * map to views as follows: titleText shows accountName, subtitleText shows bindInfo and noteText
 * shows buttonText.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.ui.viewmodel.BindingAccountItemViewModel;

public class ItemBindingAccountBindingImpl extends ItemBindingAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all 5 mapped views come from the layout: 0 is the row layout and 1 to 4 are
     * the image and the three texts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView noteText;

    public ItemBindingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBindingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x40. Every mask in executeBindings contains 0x40, so the next pass
                // refreshes all views.
                mDirtyFlags = 0x40L;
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
            // The row item is accepted under BR.viewModel. Any other id reports that nothing was
            // set.
            if (BR.viewModel == variableId) {
                setItem((BindingAccountItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BindingAccountItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x20 is in every mask as well, so a new item rereads all five fields and
            // clickCommand. The notice uses BR.viewModel, the same id setVariable accepts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order follows the updateRegistration calls: 0 bindInfo, 1 buttonText, 2 iconRadius,
        // 3 icon, 4 accountName.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onIconChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 4 :
                return onNoteChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only BR._all marks a field dirty. Other ids return false, and no rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> Count, int fieldId) {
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
    private boolean onNoteChanged(androidx.databinding.ObservableField<java.lang.String> Note, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a change that arrives during the update for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        me.andy.mvvmhabit.binding.command.BindingCommand itemClick = null;
        java.lang.String subtitle = null;
        com.syneren.model_mine.ui.viewmodel.BindingAccountItemViewModel item = this.item;
        java.lang.String note = null;
        java.lang.Object icon = null;
        int countItem = 0;
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is 0x40, 0x20 and the bindInfo bit 0x1.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> Title = null;
                if (item != null) {
                    // read item.title
                    Title = item.bindInfo;
                }
                updateRegistration(0, Title);
                // read item.title.get()
                title = (Title != null) ? Title.get() : null;
            }

            // 0x62 is 0x40, 0x20 and the buttonText bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> Subtitle = null;
                if (item != null) {
                    // read item.subtitle
                    Subtitle = item.buttonText;
                }
                updateRegistration(1, Subtitle);
                // read item.subtitle.get()
                subtitle = (Subtitle != null) ? Subtitle.get() : null;
            }

            // 0x6c joins 0x40, 0x20, 0x8 and 0x4, so a change to either iconRadius or icon rereads
            // both. For example, bits 0x4 give 0x4 & 0x6c = 0x4, and setImage runs again with the
            // new radius.
            if ((dirtyFlags & 0x6cL) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> Count = null;
                androidx.databinding.ObservableField<java.lang.Object> Icon = null;
                if (item != null) {
                    // read item.count
                    Count = item.iconRadius;
                    // read item.icon
                    Icon = item.icon;
                }
                updateRegistration(2, Count);
                updateRegistration(3, Icon);
                // read item.count.get()
                java.lang.Integer count = (Count != null) ? Count.get() : null;
                // read item.icon.get()
                icon = (Icon != null) ? Icon.get() : null;
                // A null iconRadius value unboxes to 0.
                countItem = safeUnbox(count);
            }

            // clickCommand has no slot, so only a new item or a full refresh (mask 0x60) reads it.
            if ((dirtyFlags & 0x60L) != 0 && item != null) {
                // read item.itemClick
                itemClick = item.clickCommand;
            }

            // 0x70 is 0x40, 0x20 and the accountName bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> Note = null;
                if (item != null) {
                    // read item.note
                    Note = item.accountName;
                }
                updateRegistration(4, Note);
                // read item.note.get()
                note = (Note != null) ? Note.get() : null;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemClick, false);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // The second argument is the constant 0 and the third is the unboxed iconRadius value.
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.iconImage, icon, 0, countItem);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, note);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.subtitle
        flag 2 (0x4L): item.count
        flag 3 (0x8L): item.icon
        flag 4 (0x10L): item.note
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
