/*
 * Implements data binding for the course play screen. A static table maps view ids to slots in a
 * bindings array. The constructor fills that array from the inflated root, passes every slot to
 * the superclass fields and schedules a first bind. mDirtyFlags is the shared state: bit 0x1 means
 * the view model was replaced and bit 0x2 means everything is invalid. setViewModel and
 * invalidateAll set these bits and request a rebind. executeBindings then copies and clears the
 * bits, reads the title from the view model and writes it into tvTitle.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel;
import com.sysato.taurus.widget.AIActionView;
import com.sysato.taurus.widget.ControllerBottomTabView;
import com.sysato.taurus.widget.ControllerView;
import com.sysato.taurus.widget.CoursePlayContainer;
import com.sysato.taurus.widget.SectionGroup;
import com.sysato.taurus.widget.SectionProgressBar;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class CoursePlayBindingImpl extends CoursePlayBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot it takes in the bindings array; mapBindings uses it to place
     * views that carry an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 31 are listed here. Slot 0 (the root container) and slot 1 (tvTitle) are
        // absent; they are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exit, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.v_live_ing, 4);
        sViewsWithIds.put(2131363632, 5);
        sViewsWithIds.put(R.id.ani_time, 6);
        sViewsWithIds.put(2131365264, 7);
        sViewsWithIds.put(2131362666, 8);
        sViewsWithIds.put(2131363026, 9);
        sViewsWithIds.put(2131363028, 10);
        sViewsWithIds.put(R.id.tvRecordCountDown, 11);
        sViewsWithIds.put(2131365048, 12);
        sViewsWithIds.put(R.id.tv_sum_time, 13);
        sViewsWithIds.put(R.id.section_progress_bar, 14);
        sViewsWithIds.put(R.id.section_group, 15);
        sViewsWithIds.put(R.id.ai_action_view, 16);
        sViewsWithIds.put(2131363614, 17);
        sViewsWithIds.put(2131363238, 18);
        sViewsWithIds.put(R.id.tv_sensor_exception, 19);
        sViewsWithIds.put(R.id.v_control, 20);
        sViewsWithIds.put(R.id.bottom_tab_view, 21);
        sViewsWithIds.put(R.id.view_connect_error, 22);
        sViewsWithIds.put(R.id.tv_reconnect_virgo, 23);
        sViewsWithIds.put(R.id.animation_view, 24);
        sViewsWithIds.put(R.id.living_mark_view, 25);
        sViewsWithIds.put(R.id.living_tip_view, 26);
        sViewsWithIds.put(R.id.tv_course_label, 27);
        sViewsWithIds.put(R.id.tv_course_name, 28);
        sViewsWithIds.put(R.id.tv_room_name, 29);
        sViewsWithIds.put(R.id.tv_round_name, 30);
        sViewsWithIds.put(R.id.tv_sensor_status, 31);
    }

    public CoursePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 is the size of the bindings array and must exceed the highest slot index used
        // below (31).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each index read here is the slot assigned in the static table. The 0 is the local field
     * count: no observable fields are tracked, which is why onFieldChange always returns false.
     */
    private CoursePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AIActionView) bindings[16]
            , (SafeLottieAnimationView) bindings[6]
            , (ControllerBottomTabView) bindings[21]
            , (CoursePlayContainer) bindings[0]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[5]
            , (SectionGroup) bindings[15]
            , (SectionProgressBar) bindings[14]
            , (TaurusTextView) bindings[12]
            , (TaurusTextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[23]
            , (TaurusTextView) bindings[11]
            , (TextView) bindings[19]
            , (TaurusTextView) bindings[13]
            , (ControllerView) bindings[20]
            , (TextView) bindings[4]
            , (View) bindings[22]
            , (SafeLottieAnimationView) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            );
        // The two bound views had tags used to find them while mapping; clearing the tags leaves
        // the views without that leftover tag.
        this.tvTitle.setTag(null);
        this.coursePlayContainer.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces a first bind even if no view model is ever set; the title is then written as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment replaces the all-ones initial value with only bit 0x2. That
                // bit is inside the 0x3 mask, so the next executeBindings still updates the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in setViewModel and invalidateAll, so a flag set on another
        // thread is seen here.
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
        // Only the viewModel variable is handled; any other id returns false so the caller knows
        // it was not applied. A value that is not a CoursePlayViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CoursePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoursePlayViewModel viewModel) {
        // The field is stored before the flag is set, so the bind pass that the flag triggers
        // reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside one lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        CoursePlayViewModel viewModel = this.mViewModel;

        // 0x3 covers both bits. Example: after only setViewModel, the flags are 0x1, and 0x1 & 0x3
        // = 1, so the title is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the title stays null, and null is what setText receives.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    /**
     * Returns false because this binding observes no fields; the field count passed to the
     * superclass is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
