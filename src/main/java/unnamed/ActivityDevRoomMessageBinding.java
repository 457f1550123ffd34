package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * Holds the views of a layout with seven buttons, four dividers, a container and a title, bound to
 * a plain BaseViewModel.
 */
public abstract class ActivityDevRoomMessageBinding extends ViewDataBinding {
  public final Button button1;

  public final Button button2;

  public final Button button3;

  public final Button button4;

  public final Button button5;

  public final Button button6;

  public final Button button7;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final LinearLayout container;

  public final TextView titleText;

  /**
   * getViewModel returns this field as is, so it stays null until a subclass assigns it.
   */
  protected BaseViewModel mViewModel;

  /**
   * Views are passed by position and many share a type, so swapping two buttons or dividers would
   * still compile.
   */
  protected ActivityDevRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Button button3, Button button4, Button button5,
      Button button6, Button button7, View divider1, View divider2, View divider3, View divider4,
      LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * An implementation has to store the model in mViewModel, or getViewModel keeps returning null.
   */
  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This routine is the bulk inflation of all views from a given layout.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param root The view group into which to inflate the layout before attaching.
   * @param attachToRoot True to attach the inflated layout to the "root" view, false for the
   * "root" view to
   *        simply cache view references without attaching.
   * @return An instance of the inflated view layout
   */
  public static ActivityDevRoomMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The LayoutInflater is used to inflate the views.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @return An instance of the inflated view layout
   */
  public static ActivityDevRoomMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view.
   *
   * @param view - android view to be bind.
   * @return An instance of the bind view layout
   */
  public static ActivityDevRoomMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is the bulk inflation of all views from a given layout.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param root The view group into which to inflate the layout before attaching.
   * @param attachToRoot True to attach the inflated layout to the "root" view, false for the
   * "root" view to
   *        simply cache view references without attaching.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the inflated view layout
   */
  @Deprecated
  public static ActivityDevRoomMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The literal is the layout resource id and must stay equal to the one in the other inflate
    // and in bind.
    return ViewDataBinding.<ActivityDevRoomMessageBinding>inflateInternal(inflater, R.layout.activity_dev_room_message, root, attachToRoot, bindingComponent);
  }

  /**
   * The LayoutInflater is used to inflate the views.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the inflated view layout
   */
  @Deprecated
  public static ActivityDevRoomMessageBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null root and no attaching, the view comes back detached and the layout root's
    // layout_ attributes are dropped.
    return ViewDataBinding.<ActivityDevRoomMessageBinding>inflateInternal(inflater, R.layout.activity_dev_room_message, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view.
   *
   * @param view The android view to be bind.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the bind view layout
   */
  @Deprecated
  public static ActivityDevRoomMessageBinding bind(View view, Object bindingComponent) {
    // Argument order differs here: the component comes first, then the view and the layout id.
    return (ActivityDevRoomMessageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_dev_room_message);
  }
}
