/*
 * Gives typed access to the views of the activity_area_select_layout layout, namely one
 * RecyclerView reference and a slot for an AreaSelectListViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, then casts the
 * result to this type. The shorter overloads only add DataBindingUtil.getDefaultComponent() as the
 * component and forward to the component-taking ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAreaSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until a subclass stores a model through setViewModel, so getViewModel can return
   * null.
   */
  protected AreaSelectListViewModel viewModel;

  protected ActivityAreaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The concrete subclass decides how the model is stored and pushed into the views.
   */
  public abstract void setViewModel(@Nullable AreaSelectListViewModel viewModel);

  @Nullable
  public AreaSelectListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is added to root, as in LayoutInflater.inflate.
    return (ActivityAreaSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_area_select_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return (ActivityAreaSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_area_select_layout, null, false, component);
  }

  public static ActivityAreaSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_area_select_layout instead of inflating a new
    // one.
    return (ActivityAreaSelectBinding)ViewDataBinding.bind(component, view, R.layout.activity_area_select_layout);
  }
}
