/*
 * Abstract binding for the fragment_practiced_list layout that exposes a RecyclerView, a
 * StatusLayout and a title view, and holds a PlanPracticeViewModel variable. setViewModel is left
 * to the subclass. getViewModel returns the protected mViewModel field, which this base class
 * never assigns itself. All static factory overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_practiced_list id. The overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class RecyclerStatusBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final StatusLayout statusLayout;

  public final TaurusTextView titleView;

  /**
   * Null until a subclass assigns it; getViewModel returns whatever is stored here.
   */
  protected PlanPracticeViewModel mViewModel;

  /**
   * The three views are supplied by the subclass after mapping, and _localFieldCount goes to the
   * superclass unchanged.
   */
  protected RecyclerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, StatusLayout statusLayout, TaurusTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(PlanPracticeViewModel viewModel);

  public PlanPracticeViewModel getViewModel() {
    return mViewModel;
  }

  public static RecyclerStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerStatusBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return (RecyclerStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_practiced_list, null, false, component);
  }

  @Deprecated
  public static RecyclerStatusBinding bind(View view, Object component) {
    return (RecyclerStatusBinding)ViewDataBinding.bind(component, view, R.layout.fragment_practiced_list);
  }

  public static RecyclerStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. When it is false, root can still
    // supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerStatusBinding bind(View view) {
    // Binds an existing view, which must come from fragment_practiced_list or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RecyclerStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_practiced_list, root, attachToRoot, component);
  }
}
