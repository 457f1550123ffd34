/*
 * Binds an assessment step view model to a layout holding a label, an image, a button and a ruler
 * view. Setting the view model, or a change in either of its two observed fields, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits and
 * refreshes only the views that depend on them. A click on the button reaches
 * _internalCallbackOnClick through mCallback, which asks the view model for the next question.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssessmentQuestionBinding extends RulerPanelBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the ruler view slot 4 of the bindings array, where the private constructor reads it,
     * because it is found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ruler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    public AssessmentQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the label, 2 the image, 3 the button and 4 the
        // ruler, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AssessmentQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: the view model's
        // canNextField in slot 0 and questionFiled in slot 1.
        super(bindingComponent, root, 2
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusRulerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed to find the views while mapping, so they are cleared once the
        // views are in their fields.
        this.button.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Starts with flag 0x8 so the first executeBindings runs every branch, including the one
        // that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x8 alone already falls inside the 0xd, 0xe
                // and 0x8 masks and so selects every branch.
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
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((AssessmentStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssessmentStepViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes the button
            // background, the label and the image together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanNextField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelQuestionFiled((androidx.databinding.ObservableField<com.sysato.taurus.entity.AssessmentQuestion.Question>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanNextField(androidx.databinding.ObservableBoolean ViewModelCanNextField, int fieldId) {
        // Only field id 0, the whole observable changing, marks the flag; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionFiled(androidx.databinding.ObservableField<com.sysato.taurus.entity.AssessmentQuestion.Question> ViewModelQuestionFiled, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentStepViewModel viewModel = this.viewModel;
        java.lang.String viewModelQuestionFiledGetImgUrl = null;
        androidx.databinding.ObservableBoolean viewModelCanNextField = null;
        android.graphics.drawable.Drawable viewModelCanNextFieldBooleanButtonAndroidDrawableButtonHighLightButtonDefaultImage = null;
        boolean viewModelCanNextFieldBoolean = false;
        androidx.databinding.ObservableField<com.sysato.taurus.entity.AssessmentQuestion.Question> viewModelQuestionFiled = null;
        java.lang.String viewModelQuestionFiledGetTitle = null;
        com.sysato.taurus.entity.AssessmentQuestion.Question viewModelQuestionFiledGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers canNextField, viewModel and full invalidation. For example, a
            // canNextField change alone sets 0x1, enters here, and skips the questionFiled branch
            // because 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.canNextField
                    viewModelCanNextField = viewModel.getCanNextField();
                }
                // Re-registers slot 0 on the ObservableBoolean the current view model holds, so
                // the field of a replaced view model no longer drives this binding.
                updateRegistration(0, viewModelCanNextField);

                // With no view model or no field the value stays false and the button gets the
                // disabled background.
                if (viewModelCanNextField != null) {
                    // read viewModel.canNextField.get()
                    viewModelCanNextFieldBoolean = viewModelCanNextField.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelCanNextFieldBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the button background depends on whether the next question can be opened
                viewModelCanNextFieldBooleanButtonAndroidDrawableButtonHighLightButtonDefaultImage = ResourceCompat.getDrawable(button.getContext(), viewModelCanNextFieldBoolean ? R.drawable.common_btn_main_r8 : R.drawable.common_btn_main_r8_un_enabled);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.questionFiled
                    viewModelQuestionFiled = viewModel.getQuestionFiled();
                }
                // Same re-registration for slot 1. A null view model, field or question leaves the
                // title and image URL null, and the adapters below receive those nulls.
                updateRegistration(1, viewModelQuestionFiled);
                // read viewModel.questionFiled.get()
                viewModelQuestionFiledGet = (viewModelQuestionFiled != null) ? viewModelQuestionFiled.get() : null;
                // read ViewModel.questionFiled.get().Title
                viewModelQuestionFiledGetTitle = (viewModelQuestionFiledGet != null) ? viewModelQuestionFiledGet.getTitle() : null;
                // read ViewModel.questionFiled.get().ImgUrl
                viewModelQuestionFiledGetImgUrl = (viewModelQuestionFiledGet != null) ? viewModelQuestionFiledGet.getImgUrl() : null;
            }
        }


        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, viewModelCanNextFieldBooleanButtonAndroidDrawableButtonHighLightButtonDefaultImage);
        }
        // The listener is attached only under 0x8, that is after invalidateAll, since mCallback
        // never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.sysato.taurus_common.widget.SafeClickListenerKtKt.onSafeClick(this.button, mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only the URL varies; the loader's other options are passed as fixed zeros, false and
            // null.
            unnamed.ImageLoader.showImgUrl(this.image, viewModelQuestionFiledGetImgUrl, 0, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(this.label, viewModelQuestionFiledGetTitle);
        }
    }
// callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AssessmentStepViewModel viewModel = this.viewModel;



        // viewModel is read once into a local so a concurrent setViewModel(null) cannot land
        // between the check and the call; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clickNextQuestion();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canNextField
        flag 1 (0x2L): viewModel.questionFiled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.canNextField.get() is false
        flag 5 (0x20L): viewModel.canNextField.get() is true
    flag mapping end*/
}
