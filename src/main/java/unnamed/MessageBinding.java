/*
 * Gives typed access to the views of the message layout and to a MessageViewModel, as an abstract
 * base that a concrete binding class extends. The static inflate and bind factories all resolve
 * through R.layout.message and cast the binding the data binding runtime creates for that layout
 * to this type. Overloads without a binding component pass the default one from DataBindingUtil.
 * The subclass supplies setViewModel and fills the view fields once, through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

@SuppressWarnings("WeakerAccess") public abstract class MessageBinding extends ViewDataBinding {
  public final RelativeLayout container;
  public final TextView emptyText;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView timeText;
  public final ImageView iconImage;
  public final TextView countText;
  public final TaurusButton actionButton;
  public final TaurusTextView actionTextView;
  public final TextView messageText;

  /**
   * Protected so the subclass can assign it; getViewModel returns it as is, and it is null until
   * something sets it.
   */
  protected MessageViewModel viewModel;

  /**
   * The views arrive already resolved and are stored once in final fields. _localFieldCount goes
   * to ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RelativeLayout container, TextView timeText,
      TextView emptyText, ImageView iconImage, TextView countText,
      TaurusButton actionButton, TaurusTextView actionTextView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.timeText = timeText;
    this.emptyText = emptyText;
    this.iconImage = iconImage;
    this.countText = countText;
    this.actionButton = actionButton;
    this.actionTextView = actionTextView;
    this.messageText = messageText;
  }

  public abstract void setViewModel(MessageViewModel viewModel);

  public MessageViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates under root with the default binding component. With attachToRoot false, the parent
   * supplies only layout parameters.
   */
  public static MessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (MessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates detached, with a null parent and no attaching, through the overload below.
   */
  public static MessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (MessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message, null, false, bindingComponent);
  }
  /**
   * Binds a view that is already inflated. The cast below holds only if the view came from the
   * message layout.
   */
  public static MessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageBinding bind(View view, Object bindingComponent) {
    return (MessageBinding)bind(bindingComponent, view, R.layout.message);
  }
}
