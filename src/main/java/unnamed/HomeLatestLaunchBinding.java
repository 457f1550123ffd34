/*
 * Abstract binding for the item_home_latest_launch_view layout. It holds three views, a
 * HomeCardTitleView, the RecyclerView rlLatestLaunch and a HorizontalReboundScrollView, plus a
 * HomeLatestLaunchItem field exposed by getHomeLatestLaunchItem. Each overload without a component
 * supplies DataBindingUtil's default one, and the deprecated overloads do the inflating or binding
 * through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.widget.HomeCardTitleView;
import com.sysato.taurus_common.widget.HorizontalReboundScrollView;

public abstract class HomeLatestLaunchBinding extends ViewDataBinding {
  public final HomeCardTitleView titleView;

  public final RecyclerView rlLatestLaunch;

  public final HorizontalReboundScrollView scrollView;

  /**
   * Null until an item has been assigned.
   */
  protected HomeLatestLaunchItem mHomeLatestLaunchItem;

  protected HomeLatestLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCardTitleView titleView, RecyclerView rlLatestLaunch,
      HorizontalReboundScrollView scrollView) {
    // The views are final and assigned once here; the subclass decides which inflated views are
    // passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rlLatestLaunch = rlLatestLaunch;
    this.scrollView = scrollView;
  }

  public abstract void setHomeLatestLaunchItem(HomeLatestLaunchItem homeLatestLaunchItem);

  public HomeLatestLaunchItem getHomeLatestLaunchItem() {
    return mHomeLatestLaunchItem;
  }

  public static HomeLatestLaunchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeLatestLaunchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLatestLaunchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_latest_launch_view, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeLatestLaunchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_latest_launch_view, null, false, component);
  }

  public static HomeLatestLaunchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLatestLaunchBinding bind(View view, Object component) {
    // Expects a view inflated from this layout.
    return (HomeLatestLaunchBinding)ViewDataBinding.bind(component, view, R.layout.item_home_latest_launch_view);
  }
}
