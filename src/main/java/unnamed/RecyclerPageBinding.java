/*
 * Binds the fragment_course_detail_plan layout to a typed object exposing its RecyclerView and a
 * CourseDetailPlanViewModel variable. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that call ViewDataBinding.inflateInternal
 * with that layout. The bind overloads wrap an existing view. Subclasses store the model through
 * setViewModel, and getViewModel returns it.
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

public abstract class RecyclerPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever a subclass's setViewModel last stored, and stays null before the first call.
   */
  protected CourseDetailPlanViewModel mViewModel;

  protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CourseDetailPlanViewModel viewModel);

  @Nullable
  public CourseDetailPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id is written in only
    // these two places.
    return ViewDataBinding.<RecyclerPageBinding>inflateInternal(inflater, R.layout.fragment_course_detail_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the root view goes.
    return ViewDataBinding.<RecyclerPageBinding>inflateInternal(inflater, R.layout.fragment_course_detail_plan, null, false, component);
  }

  public static RecyclerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the result works only when the view's layout resolves to this binding type.
    return (RecyclerPageBinding)bind(component, view, R.layout.fragment_course_detail_plan);
  }
}
