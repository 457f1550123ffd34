/*
 * Binds a settings screen's views to a MirrorRecommendSettingModel through the data-binding
 * runtime. The constructor takes views by position from an array filled by mapBindings, then
 * invalidateAll marks everything dirty and requests a rebind. Setting a view model, or a change
 * reported by one of the model's six observables through onFieldChange, sets a bit in the shared
 * mDirtyFlags word. executeBindings later takes and clears that word under the object's lock,
 * re-reads only the affected model values and pushes them into three switches, two text views and
 * one layout's visibility. After construction, every update of mDirtyFlags happens inside
 * synchronized(this).
 */
package unnamed;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class FragmentMirrorRecommendSettingBinding extends MirrorRecommendSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for mapBindings: slots 7 to 12 hold views found
     * by id, while slots 0 to 6 are found by layout tag and have those tags cleared in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Follow, 7);
        sViewsWithIds.put(R.id.containerHomeRecommend, 8);
        sViewsWithIds.put(R.id.containerThumbsUpRecommend, 9);
        sViewsWithIds.put(R.id.containerVirgoVoiceCourseRecommend, 10);
        sViewsWithIds.put(R.id.errorRetryView, 11);
        sViewsWithIds.put(R.id.rl_content, 12);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView homeRecommendSubTipView;
    @NonNull
    private final RelativeLayout virgoVoiceCourseLayout;
    @NonNull
    private final TextView recommendSubTipView;

    /**
     * Pending-work bits: 0x1 to 0x20 match the six observables by local field id 0 to 5, 0x40
     * marks a new view model and 0x80 forces a full rebind. Starting at -1 makes
     * hasPendingBindings report true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMirrorRecommendSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMirrorRecommendSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 tells the base class how many observable slots to track, one per local field id used
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
                , (ErrorRetryView) bindings[11]
                , (SwitchButton) bindings[2]
                , (SwitchButton) bindings[4]
                , (SwitchButton) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (TaurusTitleBar) bindings[7]
                , (android.widget.RelativeLayout) bindings[12]
                );
        // The layout tags that let mapBindings locate these views are cleared once the views have
        // been taken from the array.
        this.followSwitch.setTag(null);
        this.thumbsUpSwitch.setTag(null);
        this.courseSwitch.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.homeRecommendSubTipView = (TextView) bindings[1];
        this.homeRecommendSubTipView.setTag(null);
        this.recommendSubTipView = (TextView) bindings[3];
        this.recommendSubTipView.setTag(null);
        this.virgoVoiceCourseLayout = (RelativeLayout) bindings[5];
        this.virgoVoiceCourseLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x80 bit, which is part of every mask in executeBindings, so the first pass
        // reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any bits already set; nothing is lost because
                // 0x80 alone selects every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is work still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false so the caller knows the variable is
     * not handled here. Passing a non-model object for BR.viewModel fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask in executeBindings, so a new model, or null, refreshes all six
            // values and re-registers listeners on the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls can share one pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; these
        // cases must stay aligned with those slots and with the dirty bits 1 << id. Unknown ids
        // return false and leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeRecommendSubTip((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRecommendIsCheck((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVirgoVoiceCourseCheck((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHomeRecommendIsCheck((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRecommendSubTip((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowVirgoVoiceCourse((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomeRecommendSubTip(ObservableField<String> ViewModelHomeRecommendSubTip, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; any other fieldId returns false
        // and requests no rebind. The five handlers below follow the same pattern with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommendIsCheck(ObservableBoolean ViewModelRecommendIsCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVirgoVoiceCourseCheck(ObservableBoolean ViewModelVirgoVoiceCourseCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeRecommendIsCheck(ObservableBoolean ViewModelHomeRecommendIsCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommendSubTip(ObservableField<String> ViewModelRecommendSubTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVirgoVoiceCourse(ObservableBoolean ViewModelShowVirgoVoiceCourse, int fieldId) {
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
        // Reading and zeroing the flags together means changes arriving during the rest of this
        // method set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHomeRecommendSubTipGet = null;
        java.lang.String viewModelRecommendSubTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecommendSubTip = null;
        int viewModelShowVirgoVoiceCourseViewVISIBLEViewGONE = 0;
        com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel viewModel = this.mViewModel;
        boolean viewModelRecommendIsCheckGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeRecommendSubTip = null;
        boolean viewModelShowVirgoVoiceCourseGet = false;
        boolean viewModelHomeRecommendIsCheckGet = false;
        boolean viewModelVirgoVoiceCourseCheckGet = false;
        androidx.databinding.ObservableBoolean viewModelVirgoVoiceCourseCheck = null;
        androidx.databinding.ObservableBoolean viewModelHomeRecommendIsCheck = null;
        androidx.databinding.ObservableBoolean viewModelShowVirgoVoiceCourse = null;
        androidx.databinding.ObservableBoolean viewModelRecommendIsCheck = null;

        // 0xff covers every bit a caller can set; zero means nothing needs reading, and the view
        // updates below then find no bits either.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask joins one observable's bit with 0x40 and 0x80. For example, 0xc1 = 0x80 |
            // 0x40 | 0x1, so the home sub-tip is re-read when its observable changed, the model
            // was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null model the observable stays null and its value keeps the default,
                    // null text or false. updateRegistration then receives null, which drops any
                    // listener left from a previous model.
                    if (viewModel != null) {
                        // read viewModel.homeRecommendSubTip
                        viewModelHomeRecommendSubTip = viewModel.getHomeRecommendSubTip();
                    }
                    // Registration comes before the read so the binding listens to the current
                    // observable instance; slot 0 leads back to onFieldChange case 0 and bit 0x1.
                    updateRegistration(0, viewModelHomeRecommendSubTip);


                    if (viewModelHomeRecommendSubTip != null) {
                        // read viewModel.homeRecommendSubTip.get()
                        viewModelHomeRecommendSubTipGet = viewModelHomeRecommendSubTip.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recommendIsCheck
                        viewModelRecommendIsCheck = viewModel.getRecommendIsCheck();
                    }
                    updateRegistration(1, viewModelRecommendIsCheck);


                    if (viewModelRecommendIsCheck != null) {
                        // read viewModel.recommendIsCheck.get()
                        viewModelRecommendIsCheckGet = viewModelRecommendIsCheck.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.virgoVoiceCourseCheck
                        viewModelVirgoVoiceCourseCheck = viewModel.getVirgoVoiceCourseCheck();
                    }
                    updateRegistration(2, viewModelVirgoVoiceCourseCheck);


                    if (viewModelVirgoVoiceCourseCheck != null) {
                        // read viewModel.virgoVoiceCourseCheck.get()
                        viewModelVirgoVoiceCourseCheckGet = viewModelVirgoVoiceCourseCheck.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeRecommendIsCheck
                        viewModelHomeRecommendIsCheck = viewModel.getHomeRecommendIsCheck();
                    }
                    updateRegistration(3, viewModelHomeRecommendIsCheck);


                    if (viewModelHomeRecommendIsCheck != null) {
                        // read viewModel.homeRecommendIsCheck.get()
                        viewModelHomeRecommendIsCheckGet = viewModelHomeRecommendIsCheck.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recommendSubTip
                        viewModelRecommendSubTip = viewModel.getRecommendSubTip();
                    }
                    updateRegistration(4, viewModelRecommendSubTip);


                    if (viewModelRecommendSubTip != null) {
                        // read viewModel.recommendSubTip.get()
                        viewModelRecommendSubTipGet = viewModelRecommendSubTip.get();
                    }
            }
            // Worked case: if only showVirgoVoiceCourse changed, dirtyFlags is 0x20. Since 0x20 &
            // 0xe0 is nonzero, this block runs, while 0x20 & 0xc1 and the other masks give zero,
            // so the text and switch blocks are skipped.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVirgoVoiceCourse
                        viewModelShowVirgoVoiceCourse = viewModel.getShowVirgoVoiceCourse();
                    }
                    updateRegistration(5, viewModelShowVirgoVoiceCourse);


                    if (viewModelShowVirgoVoiceCourse != null) {
                        // read viewModel.showVirgoVoiceCourse.get()
                        viewModelShowVirgoVoiceCourseGet = viewModelShowVirgoVoiceCourse.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelShowVirgoVoiceCourseGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showVirgoVoiceCourse.get() ? View.VISIBLE : View.GONE
                    viewModelShowVirgoVoiceCourseViewVISIBLEViewGONE = ((viewModelShowVirgoVoiceCourseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // The follow switch shows homeRecommendIsCheck (bit 0x8) and the thumbs-up switch
            // shows recommendIsCheck (bit 0x2), as the masks show. Values flow only from model to
            // view here; no listener carries switch changes back to the model.
            CompoundButtonBindingAdapter.setChecked(this.followSwitch, viewModelHomeRecommendIsCheckGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thumbsUpSwitch, viewModelRecommendIsCheckGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.courseSwitch, viewModelVirgoVoiceCourseCheckGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Receives null when the model or its observable is null.
            TextViewBindingAdapter.setText(this.homeRecommendSubTipView, viewModelHomeRecommendSubTipGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.recommendSubTipView, viewModelRecommendSubTipGet);
        }
        // With no model, showVirgoVoiceCourse reads as false, so the layout is set to GONE rather
        // than kept as inflated.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.virgoVoiceCourseLayout.setVisibility(viewModelShowVirgoVoiceCourseViewVISIBLEViewGONE);
        }
    }
}
