/*
 * Data-binding holder for the activity_download_manage layout. It exposes that layout's two texts,
 * two layouts, RecyclerView and TaurusTitleBar as final views, plus a view-model slot. Each static
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * on to the matching overload that takes one. Those overloads are marked deprecated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class DownLoadingManageBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RelativeLayout contentLayout;

  public final LinearLayout bottomLayout;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final TaurusTitleBar titleBar;

  /**
   * Protected so a subclass's setViewModel can store into it. getViewModel returns null until
   * something assigns it.
   */
  protected DownLoadingManageViewModel viewModel;

  protected DownLoadingManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout contentLayout, LinearLayout bottomLayout,
      RecyclerView recyclerView, TextView subtitleText, TaurusTitleBar titleBar) {
    // The three underscore arguments go straight to ViewDataBinding. The remaining views are kept
    // as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(DownLoadingManageViewModel viewModel);

  public DownLoadingManageViewModel getViewModel() {
    return viewModel;
  }

  public static DownLoadingManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownLoadingManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The fixed layout id ties every binding made here to activity_download_manage. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_manage, root, attachToRoot, component);
  }

  public static DownLoadingManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownLoadingManageBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attach, the returned root view has no parent, and no parent
    // supplies layout params for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_manage, null, false, component);
  }

  public static DownLoadingManageBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownLoadingManageBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_download_manage, the same layout id
    // passed to bind.
    return (DownLoadingManageBinding) ViewDataBinding.bind(component, view, R.layout.activity_download_manage);
  }
}
