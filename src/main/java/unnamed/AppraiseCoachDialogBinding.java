/*
 * Binds the appraise-coach dialog layout. The public constructor has the data binding runtime walk
 * the root into a six-slot array, placing five id-only views through the id-to-slot table. The
 * private constructor passes those views to the superclass and tags the root. No layout expression
 * reads the view model, so setting it only stores the reference, and executeBindings just clears
 * the flag that invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.AppraiseCoachView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.ConflictNestedScrollView;

public class AppraiseCoachDialogBinding extends DialogAppraiseCoachBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the bindings array; slot 0 is the root LinearLayout, so the ids take 1
    // through 5.
    sViewsWithIds.put(R.id.common_title, 1);
    sViewsWithIds.put(R.id.layout_scroll, 2);
    sViewsWithIds.put(R.id.view_appraise, 3);
    sViewsWithIds.put(R.id.fl_submit, 4);
    sViewsWithIds.put(R.id.video_play, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public AppraiseCoachDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
    // Six is the slot count: the root plus the five id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  // dirty flag
  private  long dirtyFlags = -1;

  private AppraiseCoachDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // The superclass takes the views in its own parameter order, not slot order, so each cast
    // picks its slot, e.g. slot 3 becomes the AppraiseCoachView.
    super(bindingComponent, root, 0
        , (AppraiseCoachView) bindings[3]
        , (FrameLayout) bindings[4]
        , (ConflictNestedScrollView) bindings[2]
        , (CommonBottomDialogTitle) bindings[1]
        , (TextView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's own tag is cleared, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marking everything dirty and requesting a rebind makes executeBindings run once before the
    // first draw.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any earlier bits; any nonzero value keeps
      // hasPendingBindings true until executeBindings clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change notification can mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false so the caller knows nothing
    // was set.
    if (BR.viewModel == variableId) {
      setViewModel((AppraisalLabelViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AppraisalLabelViewModel ViewModel) {
    // No dirty bit or rebind request, since no view reads the view model.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to push into views; zeroing the flag is what makes hasPendingBindings return false
      // afterwards.
      this.dirtyFlags = 0;
    }
  }
}
