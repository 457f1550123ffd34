/*
 * Abstract data-binding holder for the dialog_notify_device_list layout. The static bind and
 * inflate overloads create an instance through ViewDataBinding, using either DataBindingUtil's
 * default component or one that is passed in. The instance exposes the title view, the content
 * layout and two RecyclerViews as final fields. setDialog is left to a concrete subclass, and
 * getDialog only returns mDialog, which nothing in this class assigns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.personal.dialog.NotifyDeviceListDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class CourseSummaryDialogBinding extends ViewDataBinding {
  public final CommonBottomDialogTitle titleView;

  public final LinearLayout contentLayout;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  protected NotifyDeviceListDialog mDialog;

  /**
   * The subclass resolves these views from the root before calling this constructor.
   * _localFieldCount tells the base class how many observable fields the binding may register.
   */
  protected CourseSummaryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBottomDialogTitle titleView, LinearLayout contentLayout, RecyclerView firstList,
      RecyclerView secondList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  public static CourseSummaryDialogBinding bind(View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, so
    // plain calls normally bind with no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseSummaryDialogBinding bind(View view,
      Object component) {
    // The view passed in must be a root of dialog_notify_device_list, since the result is cast
    // straight to this binding type.
    return (CourseSummaryDialogBinding)bind(component, view, R.layout.dialog_notify_device_list);
  }

  public static CourseSummaryDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CourseSummaryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseSummaryDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false means the inflated view comes back unattached, and the
    // caller must add it to a hierarchy.
    return (CourseSummaryDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notify_device_list, null, false, component);
  }

  @Deprecated
  public static CourseSummaryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CourseSummaryDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notify_device_list, root, attachToRoot, component);
  }

  public abstract void setDialog(NotifyDeviceListDialog dialog);

  /**
   * Returns whatever a subclass stored; before setDialog runs this is null.
   */
  public NotifyDeviceListDialog getDialog() {
    return mDialog;
  }
}
