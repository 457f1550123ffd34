/*
 * Data-binding class for a plan course item whose root is a CardView. The static table maps nine
 * child view ids to slots 1 through 9 of the ten-slot array built by mapBindings, slot 0 holding
 * the root, and the private constructor casts those slots into the base binding's view fields. The
 * two variables are stored but no expression reads them, so executeBindings only clears the dirty
 * flags and never updates a view; invalidateAll marks the binding dirty and asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus_common.datasource.entity.PlanCourseDTOS;
import com.sysato.taurus_common.widget.LeftTopCardView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class PlanDetailBinding3 extends PlanDetailItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts; each number below is the slot the constructor casts, so
    // changing one means changing the matching cast.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plan_custom_detail_img, 1);
    sViewsWithIds.put(R.id.plan_custom_detail_card_status, 2);
    sViewsWithIds.put(R.id.plan_custom_detail_complete_time, 3);
    sViewsWithIds.put(R.id.plan_custom_detail_experience_status, 4);
    sViewsWithIds.put(R.id.plan_un_play, 5);
    sViewsWithIds.put(R.id.plan_custom_detail_card_des, 6);
    sViewsWithIds.put(R.id.plan_custom_detail_content, 7);
    sViewsWithIds.put(R.id.plan_custom_detail_flow_txt, 8);
    sViewsWithIds.put(R.id.plan_custom_detail_flow, 9);
  }
  // views
  @NonNull
  private final CardView rootView;
  // dirty flags
  private long mDirtyFlags = -1L;

  public PlanDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 10 is the root plus the nine mapped child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PlanDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (LeftTopCardView) bindings[2]
        , (TaurusTextView) bindings[3]
        , (TextView) bindings[7]
        , (LeftTopCardView) bindings[4]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        );
    // Slot 0 is the root; its tag is cleared and the root tag is set so the binding can be found
    // from the view.
    this.rootView = (CardView) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single dirty bit, so hasPendingBindings reports true until executeBindings clears
        // it.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell that this layout does not
        // declare them.
        if (BR.planCourseDTOS == variableId) {
            setPlanCourseDTOS((PlanCourseDTOS) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PlanDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setPlanCourseDTOS(@Nullable PlanCourseDTOS PlanCourseDTOS) {
    this.planCourseDTOS = PlanCourseDTOS;
  }
  @Override
  public void setViewModel(@Nullable PlanDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so every change notification is ignored and reported as not
    // handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No binding expressions exist, so clearing the flags is all a rebind does.
        mDirtyFlags = 0;
    }
  }

}
