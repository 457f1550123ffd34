/*
 * Abstract binding for the activity_room_result layout that exposes its retry view, title bar,
 * content and empty layouts, list, texts, button and divider as final fields and holds a
 * ListViewModel. Subclasses implement setViewModel; getViewModel reads the stored field. The
 * overloads without a component argument fill in DataBindingUtil's default component and end in
 * the deprecated forms, which inflate or bind with the activity_room_result id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class RetryListBinding extends ViewDataBinding {
  public final ErrorRetryView errorRetryView;

  public final TaurusTitleBar titleBar;

  public final LinearLayout contentLayout;

  public final LinearLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final TaurusButton retryButton;

  public final TaurusTextView actionText;

  public final View divider;

  public final TextView tvShare;

  /**
   * Assigned only by subclasses, such as in setViewModel; getViewModel returns null until one
   * does.
   */
  protected ListViewModel mViewModel;

  protected RetryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorRetryView errorRetryView, TaurusTitleBar titleBar, LinearLayout contentLayout,
      LinearLayout emptyLayout, RecyclerView recyclerView, TextView emptyText,
      TaurusButton retryButton, TaurusTextView actionText, View divider, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view parameter is stored once in its same-named field.
    this.errorRetryView = errorRetryView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.retryButton = retryButton;
    this.actionText = actionText;
    this.divider = divider;
    this.tvShare = tvShare;
  }

  public abstract void setViewModel(ListViewModel viewModel);

  public ListViewModel getViewModel() {
    return mViewModel;
  }

  public static RetryListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the two-argument form, so the view has no parent and is not attached.
   */
  public static RetryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetryListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RetryListBinding>inflateInternal(inflater, R.layout.activity_room_result, root, attachToRoot, component);
  }

  @Deprecated
  public static RetryListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RetryListBinding>inflateInternal(inflater, R.layout.activity_room_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RetryListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetryListBinding bind(View view, Object component) {
    // The cast holds only if the binding created for this layout id is a RetryListBinding.
    return (RetryListBinding)bind(component, view, R.layout.activity_room_result);
  }
}
