/*
 * Data binding for the survey assessments screen: a title bar, a header LinearLayout and a
 * RecyclerView whose adapter is built from the view model's observable assessment list and item
 * binding. setViewModel, list changes and invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock. If any bit is set,
 * it re-reads the list, re-registers it as observed field 0 and rebinds the adapter. onFieldChange
 * routes change events from the registered list back into the dirty-bit path.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.BodySurvey;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SurveyAssessmentsBinding extends TitleBarLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout headerLayout;
    private long mDirtyFlags;
    @NonNull
    private final RecyclerView assessmentList;
    
    static {
        // Only the title bar is looked up by id, into slot 2; slots 0 and 1 are the header and
        // list read by the private constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_bar, 2);
    }
    
    public SurveyAssessmentsBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 3 is the number of view slots, matching indices 0 to 2 used below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, SurveyAssessmentsBinding.sIncludes, SurveyAssessmentsBinding.sViewsWithIds));
    }
    
    private SurveyAssessmentsBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] array) {
        // 1 is the count of observed fields, matching field 0, which is used for the assessments
        // list.
        super(dataBindingComponent, view, 1, (TaurusTitleBar)array[2]);
        // All bits are set so hasPendingBindings reports true at once; invalidateAll then replaces
        // this value with bit 4 alone.
        this.mDirtyFlags = -1L;
        (this.headerLayout = (LinearLayout)array[0]).setTag((Object)null);
        (this.assessmentList = (RecyclerView)array[1]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    private boolean onChangeViewModelAssessments(final ObservableArrayList<BodySurvey.Record.Measurement> list, final int n) {
        // Only field id 0 marks the list bit; other ids are ignored and report no change.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Bits are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BodyAssessmentViewModel mViewModel = this.mViewModel;
        ItemBinding assessmentBinding = null;
        ObservableArrayList assessments = null;
        // 0x1: assessments list, 0x2: view model, 0x4: invalidate all
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            if (mViewModel != null) {
                assessments = mViewModel.getAssessments();
                assessmentBinding = mViewModel.getAssessmentBinding();
            }
            // This also runs with a null view model, where registering null releases the listener
            // on any list from an earlier model.
            this.updateRegistration(0, assessments);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // With a null view model, both the item binding and the list passed here are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.assessmentList, assessmentBinding, assessments, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 4 alone already makes executeBindings
            // re-read everything.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only id 81 is taken as the view model; any other id returns false.
        if (81 == n) {
            this.setViewModel((BodyAssessmentViewModel)o);
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable final BodyAssessmentViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told about the viewModel property before the rebind is
        // scheduled.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        byte b = 0;
        switch (localFieldId) {
            case 0:
                // Only local field 0, the assessments list, is ever registered, so any other id
                // returns false.
                b = (byte) (this.onChangeViewModelAssessments((ObservableArrayList<BodySurvey.Record.Measurement>) object, fieldId) ? 1 : 0);
                return b != 0;
        }
        return false;
    }
}
