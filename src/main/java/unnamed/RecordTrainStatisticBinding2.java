/*
 * Shows training statistics from a RecordGraphEntity. Six text views get its strings, and the
 * list, pie chart, legend, empty text and scroll view get visibilities from its two check methods
 * and from whether it is null. setRecordGraphEntity stores the entity, raises bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x4. executeBindings takes and clears the flags under the
 * lock; when either bit is set, it reads the entity once and pushes every value to the views. The
 * view model is held but drives no binding.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.record.RecordGraphEntity;
import com.sysato.taurus.ui.record.fragment.RecordTrainStatisticViewModel;

public class RecordTrainStatisticBinding2 extends RecordTrainStatisticBinding{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Gives slot indexes 11 to 20 to views found only by id. Slot 0 is the root and slots 1 to 10
   * come from the layout's binding tags, so mapBindings is asked for 21 slots.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.switch_btn_bg, 11);
    viewIds.put(R.id.record_switch_bg, 12);
    viewIds.put(2131362518, 13);
    viewIds.put(2131362360, 14);
    viewIds.put(R.id.record_bg, 15);
    viewIds.put(R.id.record_recycler_view_time, 16);
    viewIds.put(R.id.top_record_bg, 17);
    viewIds.put(R.id.record_day_tip_bg, 18);
    viewIds.put(R.id.month_course_type, 19);
    viewIds.put(R.id.month_coach_contact_recycler_view, 20);
  }

  public RecordTrainStatisticBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIds));
  }
  /**
   * Views are passed in the superclass's parameter order, not slot order. Each cast must match the
   * view type at that slot, or a ClassCastException is thrown.
   */
  private RecordTrainStatisticBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[8]
        , (com.github.mikephil.charting.charts.PieChart) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[20]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[18]
        , (com.sysato.taurus.ui.record.RecordGraphContainer) bindings[16]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.view.View) bindings[12]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[17]
        , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[2]
        , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
        , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[3]
        , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[1]
        );
    // Clears the binding tags on the tagged views once they are mapped; setRootTag then links the
    // root view to this binding.
    this.caloriesText.setTag(null);
    this.distanceText.setTag(null);
    this.workoutList.setTag(null);
    this.pieChart.setTag(null);
    this.legendLayout.setTag(null);
    this.emptyText.setTag(null);
    this.scrollView.setTag(null);
    this.valueView1.setTag(null);
    this.valueView2.setTag(null);
    this.valueView3.setTag(null);
    this.valueView4.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, so the views are filled even if no entity is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them. 0x4 alone still passes the 0x5 test in
      // executeBindings, so every view is rebound.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until executeBindings clears the flags. The field starts as all
    // ones, and the constructor's invalidateAll leaves it at 0x4.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.recordGraphEntity == variableId) {
      setRecordGraphEntity((RecordGraphEntity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((RecordTrainStatisticViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRecordGraphEntity(RecordGraphEntity RecordGraphEntity) {
    // The entity is stored before the flag is raised, so the rebind this call requests reads the
    // new entity.
    this.recordGraphEntity = RecordGraphEntity;
    synchronized(this) {
      // ORs bit 0x1 in, keeping any pending invalidate-all bit.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.recordGraphEntity);
    super.requestRebind();
  }

  @Override
  public void setViewModel(RecordTrainStatisticViewModel viewModel) {
    // Only stores the model. No flag is raised, no rebind is requested, and executeBindings never
    // reads it.
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags in one locked step. A setter that runs during this pass then
    // raises a fresh flag and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so every view in this pass comes from the same object even if the
    // field is replaced meanwhile.
    RecordGraphEntity recordGraphEntity = this.recordGraphEntity;
    String recordGraphEntityCoachTipTitle = null;
    String recordGraphEntityCourseTipTitle = null;
    String recordGraphEntityCalorieUsedTip = null;
    String recordGraphEntityTrainingRepeats = null;
    String recordGraphEntityTrainedDays = null;
    String recordGraphEntityRecordTime = null;
    boolean recordGraphEntityCheckCourseRateData = false;
    boolean recordGraphEntityCheckCoachContact = false;
    int courseRateDataVisibility = 0;
    int courseRateEmptyVisibility = 0;
    int coachContactVisibility = 0;
    int recordGraphEntityVisibility = 0;

    // Either bit 0x1 or bit 0x4 lets the pass through. With a null entity the strings stay null
    // and both checks stay false. The texts are then set to null, the list, chart and legend are
    // hidden, the empty text is shown, and the scroll view is hidden.
    if ((dirtyFlags & 0x5L) != 0) {



        if (recordGraphEntity != null) {
            // read recordGraphEntity.checkCourseRateData
            recordGraphEntityCheckCourseRateData = recordGraphEntity.checkCourseRateData();
            // read recordGraphEntity.recordTime
            recordGraphEntityRecordTime = recordGraphEntity.getRecordTime();
            // read recordGraphEntity.calorieUsedTip
            recordGraphEntityCalorieUsedTip = recordGraphEntity.getCalorieUsedTip();
            // read recordGraphEntity.coachTipTitle
            recordGraphEntityCoachTipTitle = recordGraphEntity.getCoachTipTitle();
            // read recordGraphEntity.checkCoachContact
            recordGraphEntityCheckCoachContact = recordGraphEntity.checkCoachContact();
            // read recordGraphEntity.courseTipTitle
            recordGraphEntityCourseTipTitle = recordGraphEntity.getCourseTipTitle();
            // read recordGraphEntity.trainedDays
            recordGraphEntityTrainedDays = recordGraphEntity.getTrainedDays();
            // read recordGraphEntity.trainingRepeats
            recordGraphEntityTrainingRepeats = recordGraphEntity.getTrainingRepeats();
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(recordGraphEntityCheckCourseRateData) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(recordGraphEntityCheckCoachContact) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(recordGraphEntity != null) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // read recordGraphEntity.checkCourseRateData ? View.GONE : View.VISIBLE
        courseRateEmptyVisibility = ((recordGraphEntityCheckCourseRateData) ? (View.GONE) : (View.VISIBLE));
        // read recordGraphEntity.checkCourseRateData ? View.VISIBLE : View.GONE
        courseRateDataVisibility = ((recordGraphEntityCheckCourseRateData) ? (View.VISIBLE) : (View.GONE));
        // read recordGraphEntity.checkCoachContact ? View.VISIBLE : View.GONE
        coachContactVisibility = ((recordGraphEntityCheckCoachContact) ? (View.VISIBLE) : (View.GONE));
        // read recordGraphEntity != null ? View.VISIBLE : View.GONE
        recordGraphEntityVisibility = ((recordGraphEntity != null) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: a non-null entity whose checkCourseRateData returns true and checkCoachContact
    // returns false shows the list, pie chart and scroll view, and hides the empty text and the
    // legend.
    if ((dirtyFlags & 0x5L) != 0) {
        // The coach and course tip titles go to the views named caloriesText and distanceText.
        TextViewBindingAdapter.setText(this.caloriesText, recordGraphEntityCoachTipTitle);
        TextViewBindingAdapter.setText(this.distanceText, recordGraphEntityCourseTipTitle);
        this.workoutList.setVisibility(courseRateDataVisibility);
        this.pieChart.setVisibility(courseRateDataVisibility);
        this.legendLayout.setVisibility(coachContactVisibility);
        this.emptyText.setVisibility(courseRateEmptyVisibility);
        this.scrollView.setVisibility(recordGraphEntityVisibility);
        // The four number views take, in order, the calorie tip, training repeats, trained days
        // and record time strings.
        TextViewBindingAdapter.setText(this.valueView1, recordGraphEntityCalorieUsedTip);
        TextViewBindingAdapter.setText(this.valueView2, recordGraphEntityTrainingRepeats);
        TextViewBindingAdapter.setText(this.valueView3, recordGraphEntityTrainedDays);
        TextViewBindingAdapter.setText(this.valueView4, recordGraphEntityRecordTime);
    }
  }
  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): recordGraphEntity
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
