/*
 * Abstract binding for the dialog_bottom_item layout. It holds the icon ImageView, RecyclerView
 * and title TextView handed in by a subclass, plus a CommonBottomItemModel field read by
 * getBottomItemModel. The inflate and bind overloads without a component pass DataBindingUtil's
 * default one to the deprecated overloads, which do the work through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.CommonBottomItemModel;

public abstract class BottomItemDialogBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  protected CommonBottomItemModel mBottomItemModel;

  protected BottomItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setBottomItemModel(CommonBottomItemModel bottomItemModel);

  /**
   * Returns null until a model has been assigned to mBottomItemModel.
   */
  public CommonBottomItemModel getBottomItemModel() {
    return mBottomItemModel;
  }

  public static BottomItemDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * view group itself.
   */
  public static BottomItemDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomItemDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_item, root, attachToRoot, component);
  }

  @Deprecated
  public static BottomItemDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_item, null, false, component);
  }

  /**
   * The view must be the root of a dialog_bottom_item layout.
   */
  public static BottomItemDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomItemDialogBinding bind(View view, Object component) {
    return (BottomItemDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_bottom_item);
  }
}
