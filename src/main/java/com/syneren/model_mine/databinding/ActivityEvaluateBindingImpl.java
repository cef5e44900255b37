/*
 * Binds the evaluation screen's views to an EvaluateViewModel through Android data binding. Eleven
 * observable fields on the view model are watched in slots 0 to 10, and a change in slot n sets
 * bit 1 << n in mDirtyFlags. Bit 0x800 marks a new view model and 0x1000 a full rebind. Setters
 * and field callbacks only set bits and request a rebind. executeBindings then takes and clears
 * the flags, re-reads only the fields whose mask matches, re-registers listeners on them, and
 * writes the matching views.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.EvaluateViewModel;
import me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter;
import me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.andy.mvvmhabit.binding.command.BindingCommand;

public class ActivityEvaluateBindingImpl extends ActivityEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title view is stored by its id at slot 12 of the bindings array and passed to the
        // superclass; it has no data expressions here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
    }

    /**
     * Attached to etInput only when the full-rebind bit 0x1000 is set, so a later setViewModel
     * does not attach it again.
     */
    private InverseBindingListener textListener = new EvaluateTextListener(this);
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivIcon;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvScore;
    @NonNull
    private final TextView tvContent;
    @NonNull
    private final ImageView ivStar1;
    @NonNull
    private final ImageView ivStar2;
    @NonNull
    private final ImageView ivStar3;
    @NonNull
    private final ImageView ivStar4;
    @NonNull
    private final ImageView ivStar5;
    @NonNull
    private final CardView cardBottom;
    // one bit per observed field, 0x800 for the view model, 0x1000 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree into an array of 13 slots (0 to 12); the private constructor
     * reads each view from the slot index used here.
     */
    public ActivityEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 11 is the number of observable slots, matching cases 0 to 10 in onFieldChange;
        // etInput comes from slot 10 and the title from slot 12.
        super(bindingComponent, root, 11
                , (EditText) bindings[10]
                , (NormalTitleVIew) bindings[12]
        );
        this.etInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (TextView) bindings[11];
        this.tvName.setTag(null);
        this.tvScore = (TextView) bindings[2];
        this.tvScore.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.ivStar1 = (ImageView) bindings[4];
        this.ivStar1.setTag(null);
        this.ivStar2 = (ImageView) bindings[5];
        this.ivStar2.setTag(null);
        this.ivStar3 = (ImageView) bindings[6];
        this.ivStar3.setTag(null);
        this.ivStar4 = (ImageView) bindings[7];
        this.ivStar4.setTag(null);
        this.ivStar5 = (ImageView) bindings[8];
        this.ivStar5.setTag(null);
        this.cardBottom = (CardView) bindings[9];
        this.cardBottom.setTag(null);
        // The final invalidateAll replaces the initial all-ones flags with 0x1000, so the first
        // pass writes every view and registers every field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelVisible((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelIcon((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelInput((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelRating1((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelRating2((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeViewModelRating4((ObservableField<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelRating3((ObservableField<Integer>) object, fieldId);
            case 10:
                return onChangeViewModelRating0((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only the whole-object change id BR._all counts; any other fieldId returns false. Slot 0 sets
     * bit 0x1, which in executeBindings re-reads commentCount and writes tvContent.
     */
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1, bit 0x2: re-reads scorePrompt into tvScore.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2, bit 0x4: re-reads starVisibility and applies it to cardBottom.
     */
    private boolean onChangeViewModelVisible(ObservableField<Integer> ViewModelVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, bit 0x8: re-reads applicationName into tvName.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4, bit 0x10: re-reads iconPath into ivIcon.
     */
    private boolean onChangeViewModelIcon(ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5, bit 0x20: re-reads comment into etInput.
     */
    private boolean onChangeViewModelInput(ObservableField<String> ViewModelInput, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6, bit 0x40: re-reads star4Icon into ivStar4.
     */
    private boolean onChangeViewModelRating1(ObservableField<Integer> ViewModelRating1, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7, bit 0x80: re-reads star5Icon into ivStar5.
     */
    private boolean onChangeViewModelRating2(ObservableField<Integer> ViewModelRating2, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8, bit 0x100: re-reads star2Icon into ivStar2.
     */
    private boolean onChangeViewModelRating4(ObservableField<Integer> ViewModelRating4, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 9, bit 0x200: re-reads star3Icon into ivStar3.
     */
    private boolean onChangeViewModelRating3(ObservableField<Integer> ViewModelRating3, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10, bit 0x400: re-reads star1Icon into ivStar1.
     */
    private boolean onChangeViewModelRating0(ObservableField<Integer> ViewModelRating0, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Bit 0x800 is in every mask, so a new view model re-reads all eleven fields, moves every
     * registration to the new instance and rebinds the five star commands. A null view model is
     * accepted: all values become null, the text and images are set to null, and cardBottom gets
     * visibility 0.
     */
    public void setViewModel(@Nullable EvaluateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EvaluateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change during this pass sets
        // new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model for the whole pass even if setViewModel runs
        // meanwhile.
        EvaluateViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextGet = null;
        java.lang.String viewModelLabelGet = null;
        int viewModelVisible = 0;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelIconGet = null;
        java.lang.String viewModelInputGet = null;
        BindingCommand viewModelStar1Command = null;
        BindingCommand viewModelStar2Command = null;
        BindingCommand viewModelStar3Command = null;
        BindingCommand viewModelStar4Command = null;
        BindingCommand viewModelStar5Command = null;
        java.lang.Integer viewModelStar1IconGet = null;
        java.lang.Integer viewModelStar2IconGet = null;
        java.lang.Integer viewModelStar3IconGet = null;
        java.lang.Integer viewModelStar4IconGet = null;
        java.lang.Integer viewModelStar5IconGet = null;

        // Each block's mask is its own bit plus 0x1800. For example, if only comment changes, the
        // flags are 0x20 and only the 0x1820 block runs. The other locals stay null, but their
        // views are not written because their masks do not match either.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.commentCount;
                }
                // Moves slot 0's listener to the current field, or drops it when the field is
                // null, so later changes come back through onFieldChange case 0.
                updateRegistration(0, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewModelLabel = null;
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.scorePrompt;
                }
                updateRegistration(1, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<Integer> viewModelVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisibleField = viewModel.starVisibility;
                }
                updateRegistration(2, viewModelVisibleField);
                // A null field or value unboxes to 0, which as a View visibility is VISIBLE.
                viewModelVisible = ViewDataBinding.safeUnbox(
                        viewModelVisibleField != null ? viewModelVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.applicationName;
                }
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<String> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.iconPath;
                }
                updateRegistration(4, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<String> viewModelInput = null;
                if (viewModel != null) {
                    // read viewModel.input
                    viewModelInput = viewModel.comment;
                }
                updateRegistration(5, viewModelInput);
                if (viewModelInput != null) {
                    viewModelInputGet = viewModelInput.get();
                }
            }
            // The commands are not observable, so they are read only when the view model is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                viewModelStar1Command = viewModel.score1Command;
                viewModelStar2Command = viewModel.score2Command;
                viewModelStar3Command = viewModel.score3Command;
                viewModelStar4Command = viewModel.score4Command;
                viewModelStar5Command = viewModel.score5Command;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<Integer> viewModelStar4Icon = null;
                if (viewModel != null) {
                    // read viewModel.star4Icon
                    viewModelStar4Icon = viewModel.star4Icon;
                }
                updateRegistration(6, viewModelStar4Icon);
                if (viewModelStar4Icon != null) {
                    viewModelStar4IconGet = viewModelStar4Icon.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Integer> viewModelStar5Icon = null;
                if (viewModel != null) {
                    // read viewModel.star5Icon
                    viewModelStar5Icon = viewModel.star5Icon;
                }
                updateRegistration(7, viewModelStar5Icon);
                if (viewModelStar5Icon != null) {
                    viewModelStar5IconGet = viewModelStar5Icon.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Integer> viewModelStar2Icon = null;
                if (viewModel != null) {
                    // read viewModel.star2Icon
                    viewModelStar2Icon = viewModel.star2Icon;
                }
                updateRegistration(8, viewModelStar2Icon);
                if (viewModelStar2Icon != null) {
                    viewModelStar2IconGet = viewModelStar2Icon.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<Integer> viewModelStar3Icon = null;
                if (viewModel != null) {
                    // read viewModel.star3Icon
                    viewModelStar3Icon = viewModel.star3Icon;
                }
                updateRegistration(9, viewModelStar3Icon);
                if (viewModelStar3Icon != null) {
                    viewModelStar3IconGet = viewModelStar3Icon.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<Integer> viewModelStar1Icon = null;
                if (viewModel != null) {
                    // read viewModel.star1Icon
                    viewModelStar1Icon = viewModel.star1Icon;
                }
                updateRegistration(10, viewModelStar1Icon);
                if (viewModelStar1Icon != null) {
                    viewModelStar1IconGet = viewModelStar1Icon.get();
                }
            }
        }
        // All views are written after all the reads, and each write uses the same mask as its
        // read.
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelInputGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The null arguments leave out the before, on and after callbacks; only textListener
            // is attached.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ImageBindingAdapter.setImage(this.ivIcon, viewModelIconGet, 0, 0);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.tvScore, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, viewModelTextGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ImageBindingAdapter.setImage(this.ivStar1, viewModelStar1IconGet, 0, 0);
        }
        // With a null view model, all five commands are null when they are passed to the stars.
        if ((dirtyFlags & 0x1800L) != 0) {
            ViewAdapter.onClickCommand(this.ivStar1, viewModelStar1Command, false);
            ViewAdapter.onClickCommand(this.ivStar2, viewModelStar2Command, false);
            ViewAdapter.onClickCommand(this.ivStar3, viewModelStar3Command, false);
            ViewAdapter.onClickCommand(this.ivStar4, viewModelStar4Command, false);
            ViewAdapter.onClickCommand(this.ivStar5, viewModelStar5Command, false);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ImageBindingAdapter.setImage(this.ivStar2, viewModelStar2IconGet, 0, 0);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ImageBindingAdapter.setImage(this.ivStar3, viewModelStar3IconGet, 0, 0);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ImageBindingAdapter.setImage(this.ivStar4, viewModelStar4IconGet, 0, 0);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ImageBindingAdapter.setImage(this.ivStar5, viewModelStar5IconGet, 0, 0);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Receives 0, which is VISIBLE, when the view model or its field is null.
            this.cardBottom.setVisibility(viewModelVisible);
        }
    }

}
