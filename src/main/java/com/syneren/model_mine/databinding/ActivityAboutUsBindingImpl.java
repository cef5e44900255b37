/*
 * Binds an AboutUsViewModel to an about screen: an image, two text views, a clickable layout and
 * footer, an editable text view, and a button whose visibility is observed. Setting the view
 * model, or a change in any of six observed fields, ORs a bit into dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-registers
 * the observables and pushes only the values whose bits are set. invalidateAll sets a bit that
 * every mask contains, which forces a full pass that also attaches the inverse text listener.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.AboutUsViewModel;

import me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter;
import me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.view.shape.RadiusTextView;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView versionText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    final TextView inputEdit;
    @NonNull
    private final RadiusTextView actionButton;
    @NonNull
    private final TextView footerText;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title, 8);
    }

    /**
     * The inverse listener is handed to the text watcher of inputEdit on a full pass, so edits
     * there are reported for two-way binding.
     */
    private InverseBindingListener inputListener = new AboutUsTextListener(this);

    /**
     * Bits 0x1 to 0x20 are observed fields with local ids 0 to 5, 0x40 is a new view model, and
     * 0x80 is a full invalidation. The field starts at -1 until the constructor's invalidateAll
     * narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped from the layout: slots 0 to 7 are bound views and slot 8 is the
        // title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, matching the cases of onFieldChange.
        super(bindingComponent, root, 6, (View) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping.
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.versionText = (TextView) bindings[2];
        this.versionText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.inputEdit = (TextView) bindings[5];
        this.inputEdit.setTag(null);
        this.actionButton = (RadiusTextView) bindings[6];
        this.actionButton.setTag(null);
        this.footerText = (TextView) bindings[7];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any pending bits. 0x80 alone is enough because every
            // mask in executeBindings includes it.
            dirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false, meaning the variable was
        // not consumed.
        boolean z = false;
        if (BR.viewModel == variableId) {
            setViewModel((AboutUsViewModel) variable);
            z = true;
        }
        return z;
    }

    public void setViewModel(@Nullable AboutUsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask except the 0x80-only one. So a new view model refreshes
            // all values and commands but does not reattach the text watcher.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable changes. localFieldId is the id
        // given to updateRegistration, which decides the cast.
        switch (localFieldId) {
            case 0:
                return onChangeVisibility((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeInput((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIndex((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeData((ObservableField<Object>) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableField<Integer> ObservableField, int fieldId) {
        // ObservableField.set reports BR._all, so only such whole-value changes mark the bit.
        // Returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInput(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndex(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(ObservableField<Object> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutUsViewModel viewModel = this.viewModel;
        int buttonVisibility;
        String inputText;
        Object iconData;
        int iconSize;
        String versionValue;
        BindingCommand updateCommand;
        BindingCommand websiteCommand;
        String subtitleValue;

        // With no bits set, every value keeps its default and no setter below runs, since each
        // setter has its own mask.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Example: if only visibility changed, the flags are 0x1. 0x1 & 0xc1 is nonzero, while
            // 0xc2, 0xcc, 0xd0, 0xc0 and 0xe0 all give zero, so only the button's visibility is
            // set.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<Integer> visibility;
                if (viewModel != null) {
                    visibility = viewModel.visibility;
                } else {
                    visibility = null;
                }
                // Registering under local id 0 subscribes to the current view model's field and
                // drops any earlier one. A null view model registers null, leaving nothing
                // observed.
                updateRegistration(0, visibility);
                // safeUnbox turns a null Integer into 0, which setVisibility treats as VISIBLE.
                buttonVisibility = ViewDataBinding.safeUnbox(visibility != null ? visibility.get() : null);
            } else {
                buttonVisibility = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<String> updateText;
                if (viewModel != null) {
                    updateText = viewModel.updateText;
                } else {
                    updateText = null;
                }
                updateRegistration(1, updateText);
                if (updateText != null) {
                    inputText = updateText.get();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            // iconRadius and icon share one mask (0x4 and 0x8) because both feed the same setImage
            // call, so a change to either re-reads both.
            if ((dirtyFlags & 0xccL) != 0L) {
                ObservableField<Integer> textSize;
                ObservableField<Object> icon;
                if (viewModel != null) {
                    textSize = viewModel.iconRadius;
                    icon = viewModel.icon;
                } else {
                    textSize = null;
                    icon = null;
                }
                updateRegistration(2, textSize);
                updateRegistration(3, icon);
                Integer textSizeValue = textSize != null ? textSize.get() : null;
                iconData = icon != null ? icon.get() : null;
                iconSize = ViewDataBinding.safeUnbox(textSizeValue);
            } else {
                iconSize = 0;
                iconData = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<String> versionField;
                if (viewModel != null) {
                    versionField = viewModel.versionText;
                } else {
                    versionField = null;
                }
                updateRegistration(4, versionField);
                if (versionField != null) {
                    versionValue = versionField.get();
                } else {
                    versionValue = null;
                }
            } else {
                versionValue = null;
            }
            // The commands are plain fields, not observables, so they are read only when the view
            // model is set or on a full pass.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                updateCommand = viewModel.updateCommand;
                websiteCommand = viewModel.websiteCommand;
            } else {
                updateCommand = null;
                websiteCommand = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<String> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.subtitle;
                } else {
                    subtitle = null;
                }
                updateRegistration(5, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
        } else {
            subtitleValue = null;
            buttonVisibility = 0;
            iconSize = 0;
            versionValue = null;
            updateCommand = null;
            iconData = null;
            websiteCommand = null;
            inputText = null;
        }
        if ((dirtyFlags & 0xccL) != 0L) {
            ImageBindingAdapter.setImage(this.avatarImage, iconData, 0, iconSize);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, subtitleValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, versionValue);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewAdapter.onClickCommand(this.contentLayout, updateCommand, false);
            ViewAdapter.onClickCommand(this.footerText, websiteCommand, false);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, inputText);
        }
        // This mask is 0x80 alone, so the watcher carrying the inverse listener is attached on
        // full invalidations, not on value changes.
        if ((dirtyFlags & 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.actionButton.setVisibility(buttonVisibility);
        }
    }

}
