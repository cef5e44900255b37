/*
 * Binds the feedback detail screen to a FeedBackDetailViewModel. It observes eight
 * ObservableFields on the model, registered in slots 0 to 7: header, tag text, tag style, content,
 * time, description, a visibility value and a reply. Each field has its own dirty bit from 0x1 to
 * 0x80; 0x100 marks a new view model and 0x200 a full invalidate. executeBindings snapshots the
 * mask and, for every bit set, rereads that field and updates only its views, so a single field
 * change touches one block.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.FeedBackDetailViewModel;

import me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter;
import me.andy.mvvmhabit.view.shape.RadiusTextView;

public class ActivityFeedbackDetailBindingImpl extends ActivityFeedbackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title goes into slot 9 and rv into slot 10. Slots 0 to 8 hold the tagged views that take
        // part in binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.rv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView radiusText;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final android.widget.TextView thirdText;
    @NonNull
    private final android.widget.TextView fourthText;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView lastText;

    public ActivityFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observer slots, one per watched field, indexed the same as the onFieldChange cases and
        // the updateRegistration calls.
        super(bindingComponent, root, 8
            , (RecyclerView) bindings[10]
            , (NormalTitleVIew) bindings[9]
            );
        // Each bound view is pulled from its slot, and its mapping tag is then cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.radiusText = (RadiusTextView) bindings[2];
        this.radiusText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[4];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[5];
        this.fourthText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.contentLayout = (LinearLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.lastText = (TextView) bindings[8];
        this.lastText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 matches every per-field mask, so the first pass fills all eight views.
            dirtyFlags = 0x200L;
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
        // Ids other than viewModel are refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((FeedBackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Property setters

    public void setViewModel(@Nullable FeedBackDetailViewModel ViewModel) {
        // 0x100 is in every field mask, so a new or null model rereads all eight fields and moves
        // every observer registration.
        this.viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers to model fields, going by executeBindings: 0 contact, 1 dealResult, 2
        // dealTime, 3 feedbackTitle, 4 description, 5 imageVisibility, 6 statusText, 7
        // statusColor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReply((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeader((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelReplyVisibility((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTag((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTagStyle((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Like the seven handlers after it, this reacts only to BR._all, which ObservableField.set
     * sends. It sets its own bit and returns true to ask for a rebind.
     */
    private boolean onChangeViewModelReply(ObservableField<String> ViewModelReply, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeader(ObservableField<String> ViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReplyVisibility(ObservableField<Integer> ViewModelReplyVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTag(ObservableField<String> ViewModelTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTagStyle(ObservableField<Integer> ViewModelTagStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x200.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the mask for zero under the lock lets changes made during this pass schedule a
        // new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String viewModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReply = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTagStyle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeader = null;
        com.syneren.model_mine.ui.viewmodel.FeedBackDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelReplyGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelReplyVisibility = null;
        java.lang.Integer viewModelReplyVisibilityGet = null;
        java.lang.Integer viewModelTagStyleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelReplyVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTagStyleGet = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTag = null;
        java.lang.String viewModelTagGet = null;
        java.lang.String viewModelHeaderGet = null;

        // 0x3ff is all ten bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask here is 0x300 plus one field bit. For example, after dealTime.set the mask
            // is 0x4: 0x4 & 0x304 is nonzero, so only the dealTime block runs, while 0x4 & 0x301
            // is 0, so contact is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelReply = viewModel.contact;
                }
                // Points slot 0 at contact, or clears it when the model is null, so changes to the
                // old field stop reaching this binding.
                updateRegistration(0, viewModelReply);


                if (viewModelReply != null) {
                    // read viewModel.contact.get()
                    viewModelReplyGet = viewModelReply.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dealResult
                    viewModelContent = viewModel.dealResult;
                }
                updateRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.dealResult.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dealTime
                    viewModelTitle = viewModel.dealTime;
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.dealTime.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.feedbackTitle;
                }
                updateRegistration(3, viewModelHeader);


                if (viewModelHeader != null) {
                    // read viewModel.header.get()
                    viewModelHeaderGet = viewModelHeader.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelStatus = viewModel.description;
                }
                updateRegistration(4, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.description.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                // The model's imageVisibility value, with null unboxed to 0 (View.VISIBLE) just
                // below.
                if (viewModel != null) {
                    // read viewModel.replyVisibility
                    viewModelReplyVisibility = viewModel.imageVisibility;
                }
                updateRegistration(5, viewModelReplyVisibility);


                if (viewModelReplyVisibility != null) {
                    // read viewModel.replyVisibility.get()
                    viewModelReplyVisibilityGet = viewModelReplyVisibility.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.replyVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelReplyVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReplyVisibilityGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tag
                    viewModelTag = viewModel.statusText;
                }
                updateRegistration(6, viewModelTag);


                if (viewModelTag != null) {
                    // read viewModel.tag.get()
                    viewModelTagGet = viewModelTag.get();
                }
            }
            // statusColor is unboxed the same way, so a null becomes style 0.
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tagStyle
                    viewModelTagStyle = viewModel.statusColor;
                }
                updateRegistration(7, viewModelTagStyle);


                if (viewModelTagStyle != null) {
                    // read viewModel.tagStyle.get()
                    viewModelTagStyleGet = viewModelTagStyle.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tagStyle.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTagStyleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTagStyleGet);
            }
        }
        // firstText shows feedbackTitle. secondText, thirdText and fourthText below show
        // dealResult, dealTime and description.
        if ((dirtyFlags & 0x308L) != 0) {

            android.widget.TextView implBindableActivityFeedbackDetailFirstText = this.firstText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(implBindableActivityFeedbackDetailFirstText, viewModelHeaderGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            me.andy.mvvmhabit.view.shape.RadiusTextView implBindableActivityFeedbackDetailRadiusText = this.radiusText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(implBindableActivityFeedbackDetailRadiusText, viewModelTagGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Tag text and tag style have separate bits, so changing the colour does not reset the
            // text, and the other way round.
            RadiusBindingAdapter.setRadiusStyle(this.radiusText, androidxDatabindingViewDataBindingSafeUnboxViewModelTagStyleGet, 0);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.widget.TextView implBindableActivityFeedbackDetailSecondText = this.secondText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(implBindableActivityFeedbackDetailSecondText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.widget.TextView implBindableActivityFeedbackDetailThirdText = this.thirdText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(implBindableActivityFeedbackDetailThirdText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.widget.TextView implBindableActivityFeedbackDetailFourthText = this.fourthText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(implBindableActivityFeedbackDetailFourthText, viewModelStatusGet);
        }
        // One value drives two views: divider and contentLayout are shown or hidden together.
        if ((dirtyFlags & 0x320L) != 0) {

            android.view.View implBindableActivityFeedbackDetailDivider = this.divider;
            implBindableActivityFeedbackDetailDivider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelReplyVisibilityGet);
            android.widget.LinearLayout implBindableActivityFeedbackDetailContentLayout = this.contentLayout;
            implBindableActivityFeedbackDetailContentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelReplyVisibilityGet);
        }
        // lastText sits inside contentLayout's visibility group and shows contact.
        if ((dirtyFlags & 0x301L) != 0) {

            android.widget.TextView implBindableActivityFeedbackDetailLastText = this.lastText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(implBindableActivityFeedbackDetailLastText, viewModelReplyGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.contact
        flag 1 (0x2L): viewModel.dealResult
        flag 2 (0x4L): viewModel.dealTime
        flag 3 (0x8L): viewModel.header
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.replyVisibility
        flag 6 (0x40L): viewModel.tag
        flag 7 (0x80L): viewModel.tagStyle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
