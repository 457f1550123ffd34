/*
 * Typed view holder for the fragment_practicing_list layout. It exposes the layout's recycler
 * view, status layout and title text as final fields. It also carries a PlanPracticeViewModel
 * variable whose setter a concrete subclass implements. The static inflate and bind methods all
 * route to ViewDataBinding with that layout resource, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class CommonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TaurusTextView titleText;

  /**
   * Read through getViewModel; only the subclass's setViewModel writes it and decides how the
   * views follow.
   */
  @Bindable
  protected PlanPracticeViewModel mViewModel;

  protected CommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, StatusLayout statusLayout, TaurusTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable PlanPracticeViewModel viewModel);

  @Nullable
  public PlanPracticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating keeps one place that names the layout for inflation with a parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_practicing_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_practicing_list, null, false, component);
  }

  public static CommonListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_practicing_list.
    return (CommonListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_practicing_list);
  }
}
