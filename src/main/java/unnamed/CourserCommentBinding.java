/*
 * Concrete binding whose whole layout is one CourserCommentView, serving as both root and the
 * single slot of the bindings array. No layout expression reads the view model, so setting it
 * stores the reference without scheduling a rebind. executeBindings only clears the dirty flag
 * that invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.ui.course.view.CourserCommentView;
import com.sysato.taurus_base.base.BaseViewModel;

public class CourserCommentBinding extends CourseDetailCommentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id-only views need mapping, so the table is null and the root alone fills the one slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public CourserCommentBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  // dirty flag
  private  long dirtyFlags = -1;

  private CourserCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (CourserCommentView) bindings[0]
        );
    // The comment view is the root, so its tag is cleared before setRootTag records this binding
    // on it.
    this.courseCommentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; a value that is not a BaseViewModel makes the cast throw
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Only stores the field: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
