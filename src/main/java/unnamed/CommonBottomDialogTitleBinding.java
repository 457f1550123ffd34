/*
 * Abstract data-binding holder for a dialog title layout: it exposes three child views as final
 * fields and offers static factories that either inflate the layout resource dialog_frozen_member
 * or bind an already inflated view to it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. The shared ViewDataBinding helpers build the
 * concrete generated subclass, and each factory casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class CommonBottomDialogTitleBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final TextView messageText;

  public final CommonBottomDialogTitle titleView;

  /**
   * A concrete subclass calls this after locating the views; _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected CommonBottomDialogTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView messageText,
      CommonBottomDialogTitle titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleView = titleView;
  }

  public static CommonBottomDialogTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBottomDialogTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return (CommonBottomDialogTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frozen_member, root, attachToRoot, component);
  }

  public static CommonBottomDialogTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBottomDialogTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container, so the
    // caller must size it when adding it.
    return (CommonBottomDialogTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frozen_member, null, false, component);
  }

  public static CommonBottomDialogTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBottomDialogTitleBinding bind(View view,
      Object component) {
    // Wraps an existing view tree built from the same layout id instead of inflating a new one.
    return (CommonBottomDialogTitleBinding)bind(component, view, R.layout.dialog_frozen_member);
  }
}
