/*
 * Static binding for a plan progress dialog layout, with no variables and no observed fields. Its
 * only work is mapping ten child views by id into the superclass fields and holding the
 * PlanProgressContainer root. invalidateAll and executeBindings only move the single dirty bit, so
 * nothing is ever written to the views by data binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.PlanProgressContainer;
import com.sysato.taurus_common.widget.PlanTimeStampView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class PlanProgressBinding extends PlanProgressDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ten child view ids to slots 1 to 10; the root in slot 0 is found by tag and is not in
   * this table.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plan_progress_bg, 1);
    sViewsWithIds.put(R.id.plan_progress_title, 2);
    sViewsWithIds.put(R.id.plan_course_divider, 3);
    sViewsWithIds.put(R.id.plan_finish_courses, 4);
    sViewsWithIds.put(R.id.plan_course_bg, 5);
    sViewsWithIds.put(R.id.plan_course_finished, 6);
    sViewsWithIds.put(R.id.plan_course_total, 7);
    sViewsWithIds.put(R.id.plan_progress_view, 8);
    sViewsWithIds.put(R.id.plan_progress_lottie, 9);
    sViewsWithIds.put(R.id.plan_week_tips, 10);
  }

  // views
  private final PlanProgressContainer progressContainer;

  public PlanProgressBinding(DataBindingComponent bindingComponent, View root) {
    // The 11 is the length of the bindings array: the root plus the ten id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PlanProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable fields. The superclass takes the views in an order different from their
    // slots (5, 3, 6, 7, 4, 1, 9, 2, 8, 10), so each cast must keep its slot's type.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (SysatoNumberView) bindings[6]
        , (SysatoNumberView) bindings[7]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (SafeLottieAnimationView) bindings[9]
        , (TextView) bindings[2]
        , (PlanTimeStampView) bindings[8]
        , (TaurusTextView) bindings[10]
        );
    // The root is kept privately as the container; only its tag is cleared.
    this.progressContainer = (PlanProgressContainer) bindings[0];
    this.progressContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and it just makes hasPendingBindings report true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags without touching any view, because the layout has no expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        none
    flag mapping end*/
}
