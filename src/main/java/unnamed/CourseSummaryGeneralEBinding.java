/*
 * Binds a GeneraItemModel to a layout whose root ConstraintLayout includes
 * layout_course_summary_general. setItemModel and invalidateAll set bits in dirtyFlags (0x1 for a
 * model change, 0x2 for everything) and request a rebind. executeBindings later takes and clears
 * those bits under the object lock. If either bit is set, it passes the model's genera to the
 * included binding and attaches the model's targetCommand to the root as its click handler. The
 * included binding follows this one for invalidation, lifecycle owner and pending checks, and its
 * own bindings run at the end of every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.entity.GeneraModule;
import com.sysato.taurus.ui.summary.model.item.GeneraItemModel;

public class CourseSummaryGeneralEBinding extends LayoutCourseSummaryGeneralEBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // There are two bound views: index 0 is the root, which contains one include whose binding
    // lands at index 1 of the array that mapBindings fills.
    INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    INCLUDES.setIncludes(0, new String[] {"layout_course_summary_general"}, new int[] {1}, new int[] {R.layout.layout_course_summary_general});
    VIEWS_WITH_IDS = null;
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final GeneraSummaryInclude generalBinding;

  /**
   * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x2.
   */
  private long dirtyFlags = -1;
  public CourseSummaryGeneralEBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }
  private CourseSummaryGeneralEBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.generalBinding = (GeneraSummaryInclude) bindings[1];
    setContainedBinding(this.generalBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag is cleared after mapping, and setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Forces the first pass to push the initial null model into the include and the click binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work when this binding has dirty bits or when the include still has pending
    // bindings of its own.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (generalBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    generalBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, because the local field count is 0, so field changes never
    // mark this binding dirty.
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any variable other than itemModel, so callers can tell that this binding
    // ignored it.
    if (BR.itemModel == variableId) {
      setItemModel((GeneraItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable GeneraItemModel ItemModel) {
    this.itemModel = ItemModel;
    synchronized(this) {
      // Setting bit 0x1 alone is enough, because executeBindings tests both bits together through
      // the 0x3 mask.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    generalBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A setItemModel that races with this pass
    // therefore sets fresh bits and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GeneraItemModel itemModel = this.itemModel;
    GeneraModule genera = null;
    BindingCommand command = null;

    // A null model leaves genera and command null, so the include is cleared and the root gets a
    // null command. Example: after setItemModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // both reads and both bindings run.
    if (((dirtyFlags & 0x3L) != 0) && itemModel != null) {
      // read itemModel.genera
      genera = itemModel.getGenera();
      // read itemModel.targetCommand
      command = itemModel.getTargetCommand();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.generalBinding.setGeneral(genera);
      BindingAdapters.onClickCommand(this.rootLayout, command, false);
    }
    // Runs even when this pass had no dirty bits, so the include's own pending changes are still
    // applied.
    ViewDataBinding.executeBindingsOn(generalBinding);
  }
}
