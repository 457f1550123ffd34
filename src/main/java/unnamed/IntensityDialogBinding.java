/*
 * Data binding for a dialog layout that shows a coach avatar image and a prompt text. The
 * constructor maps the root's views into an array and calls invalidateAll. Inputs mark bits in
 * mDirtyFlags: setIntensity marks 0x2, a change of the observed text field marks 0x1, and
 * invalidateAll marks 0x4. Each change calls requestRebind, and executeBindings later reads and
 * clears the bits. The same pass decides which views to refresh and re-subscribes to the text
 * field.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntensityDialogBinding extends TrainingIntensityBinding {

    /**
     * Always null, because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids with no binding expression to their slots in the mapped array (3, 4 and 5).
     * The remaining slots (0, 1 and 2) are found through their view tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public IntensityDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the root view, and the private constructor then
        // picks views out by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        
    }

    private IntensityDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is the text field registered in
        // executeBindings.
        super(bindingComponent, root, 1
        , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[3]
        , (com.sysato.taurus.widget.LottieIntensityView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[4]
        );
        // Clears the tags that were only used to locate bound views during mapping.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.randomAskText = (android.widget.TextView) bindings[2];
        this.randomAskText.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so the views are filled even if setIntensity is never called.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_dialog_title, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.lottie_intensity_view, 5);
    }
 // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView randomAskText;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 still matches both the 0x6 and 0x7 masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the intensity variable is accepted. False tells the caller the id belongs to
        // another binding.
        if (BR.intensity == variableId) {
            setIntensity((com.sysato.taurus.ui.course.dialog.TrainingIntensityDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIntensity(@Nullable com.sysato.taurus.ui.course.dialog.TrainingIntensityDialog Intensity) {
        this.intensity = Intensity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.intensity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the random-ask text field registered through
                // updateRegistration(0, …).
                return onChangeIntensityRandomAskTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntensityRandomAskTextField(androidx.databinding.ObservableField<java.lang.String> IntensityRandomAskTextField, int fieldId) {
        // Only property id 0 counts as a change here. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxIntensityRandomAskTextFieldGet = null;
        com.sysato.taurus.entity.IntensityLabel intensityLabel = null;
        com.sysato.taurus.ui.course.dialog.TrainingIntensityDialog intensity = this.intensity;
        java.lang.String intensityLabelCoachWhiteBackgroundAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> IntensityRandomAskTextField = null;
        com.sysato.taurus.entity.IntensityLabel.Coach intensityLabelCoach = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The avatar chain is re-read only when the intensity object was replaced or
                // everything was invalidated. A text-field change alone (0x1 & 0x6 = 0) skips it.
                if ((dirtyFlags & 0x6L) != 0) {

                        // Null-safe walk from intensity to label to coach to avatar. Any null link
                        // leaves the avatar URL null.
                        if (intensity != null) {
                            // read intensity.mIntensityLabel
                            intensityLabel = intensity.getMIntensityLabel();
                        }


                        if (intensityLabel != null) {
                            // read intensity.mIntensityLabel.coach
                            intensityLabelCoach = intensityLabel.getCoach();
                        }


                        if (intensityLabelCoach != null) {
                            // read intensity.mIntensityLabel.coach.whiteBackgroundAvatar
                            intensityLabelCoachWhiteBackgroundAvatar = intensityLabelCoach.getWhiteBackgroundAvatar();
                        }
                }
                if (intensity != null) {
                    // read intensity.getRandomAskTextField()
                    IntensityRandomAskTextField = intensity.getRandomAskTextField();
                }
                // Moves the listener to the current text field, dropping any earlier one. With a
                // null field, nothing is observed.
                updateRegistration(0, IntensityRandomAskTextField);


                if (IntensityRandomAskTextField != null) {
                    // read intensity.getRandomAskTextField().get()
                    androidXDatabindingViewDataBindingSafeUnboxIntensityRandomAskTextFieldGet = IntensityRandomAskTextField.get();
                }
        }
        // Example: flags 0x1 give 0x1 & 0x6 = 0, so the image is not reloaded. Flags 0x2 or 0x4
        // reload it, with a null URL if the chain broke.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageLoader.showImgUrl(this.image, intensityLabelCoachWhiteBackgroundAvatar, 0, 0, 0.0F, true, null);
        }
        // The text is pushed on any dirty bit, because each bit can change the field or its value.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.randomAskText, androidXDatabindingViewDataBindingSafeUnboxIntensityRandomAskTextFieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): intensity.randomAskTextField
        flag 1 (0x2L): intensity
        flag 2 (0x4L): null
    flag mapping end*/
}
