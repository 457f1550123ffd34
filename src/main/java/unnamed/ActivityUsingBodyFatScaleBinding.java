package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * Binding for layout taurus_activity_body_fat_scale_connect: the title bar and the container the
 * scale fragments replace; its one variable, bodyFatScaleSearchViewModel, binds no expression.
 */
public class ActivityUsingBodyFatScaleBinding extends ViewDataBinding {

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_header_bar, 1);
    viewsWithIds.put(R.id.fl_body_fat_scale_fragment_container, 2);
  }

  @NonNull
  public final TaurusTitleBar titleHeaderBar;

  @NonNull
  public final FrameLayout flBodyFatScaleFragmentContainer;

  @Nullable
  protected BodyFatScaleViewModel mBodyFatScaleSearchViewModel;

  private ActivityUsingBodyFatScaleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleHeaderBar = (TaurusTitleBar) bindings[1];
    this.flBodyFatScaleFragmentContainer = (FrameLayout) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivityUsingBodyFatScaleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.bodyFatScaleSearchViewModel == variableId) {
      setBodyFatScaleSearchViewModel((BodyFatScaleViewModel) variable);
      return true;
    }
    return false;
  }

  public void setBodyFatScaleSearchViewModel(@Nullable BodyFatScaleViewModel viewModel) {
    this.mBodyFatScaleSearchViewModel = viewModel;
  }

  @Nullable
  public BodyFatScaleViewModel getBodyFatScaleSearchViewModel() {
    return mBodyFatScaleSearchViewModel;
  }
}
