/*
 * Holds the scroll-view root plus the back image, two text views and animation view of an
 * animation dialog layout. It binds no expressions, so its dirty-flag cycle only records and
 * clears pending state, and the view model is only stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;

public class LottieLayoutBinding extends AnimationDialogBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.back, 1);
    viewsWithIds.put(R.id.tv_des_weight_scale, 2);
    viewsWithIds.put(R.id.tv_loading_text, 3);
    // Index 0 is kept for the root scroll view, which mapBindings takes as the root, so the four
    // id-mapped views occupy indices 1 to 4.
    viewsWithIds.put(R.id.av_loading, 4);
  }

  private final NestedScrollView scrollView;
  private long dirtyFlags = -1;

  private LottieLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SafeLottieAnimationView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
    );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // Sets bit 2 so hasPendingBindings reports true until the first executeBindings pass clears
    // it.
    invalidateAll();
  }

  public LottieLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so one pass just marks the binding clean.
      dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base class is 0, so no observable is registered and no
    // field change needs handling.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ApplicationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ApplicationViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested, since nothing in
    // executeBindings reads it.
    this.viewModel = ViewModel;
  }
}
