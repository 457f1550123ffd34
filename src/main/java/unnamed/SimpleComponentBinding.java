/*
 * Binds a layout whose only mapped view is its LinearLayout root, with no bound variables. The
 * public constructor has mapBindings fill a one-slot array with no include or id tables. The
 * private constructor passes slot 0 to SimpleBinding, clears the root's tag and schedules a first
 * pass. A single dirty flag tracks state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleComponentBinding extends SimpleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public SimpleComponentBinding(
      DataBindingComponent bindingComponent,
      View result
  ) {
    this(bindingComponent, result, ViewDataBinding.mapBindings(
            bindingComponent, result, 1, sIncludes, sViewsWithIds
    ));
  }

  @Override
  protected boolean onFieldChange(
          final int localFieldId,
          final Object object,
          final int fieldId
  ) {
    return false;
  }

  @Override
  public boolean setVariable(
          final int variableId,
          final Object value
  ) {
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }

    requestRebind();
  }

  private SimpleComponentBinding(
      DataBindingComponent bindingComponent,
      View result,
      Object[] objects
  ) {
    super(bindingComponent, result, 0, (LinearLayout) objects[0]);
    this.rootLayout.setTag(null);
    setRootTag(result);
    this.invalidateAll();
  }
}
