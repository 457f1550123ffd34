/*
 * Binds a layout whose root scroll view holds three permission sub-layouts, with no variables and
 * no expressions. mapBindings fills four slots: slot 0 is the root, and slots 1 to 3 come from the
 * ids in viewIds. The constructor hands those three to the superclass. The dirty-flag cycle uses
 * only the invalidate-all bit: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PermissionLayoutBinding extends PermissionBinding{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps view ids to slot indexes in the array that mapBindings returns. The size 4 passed there
   * must exceed the largest index, 3.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.permission_setting_layout, 1);
    viewIds.put(R.id.permission_detail_layout, 2);
    viewIds.put(R.id.permission_other_layout, 3);
  }
  private final com.sysato.taurus_common.widget.ConflictNestedScrollView scrollView;

  public PermissionLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private PermissionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sysato.taurus.ui.course.view.PermissionDetailLayout) bindings[2]
        , (com.sysato.taurus.ui.course.view.PermissionOtherLayout) bindings[3]
        , (com.sysato.taurus.ui.course.view.PermissionSettingLayout) bindings[1]
        );
    this.scrollView = (com.sysato.taurus_common.widget.ConflictNestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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

  /**
   * Reports true for any variable id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
}
