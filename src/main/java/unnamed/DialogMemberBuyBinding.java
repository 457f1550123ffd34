/*
 * Declares the views of the dialog_member_buy layout and the static factories that create this
 * binding, either by inflating the layout or by attaching to a view that is already inflated. Each
 * inflate overload without a component passes DataBindingUtil's default component to a deprecated
 * overload, which leaves the work to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogMemberBuyBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TaurusTextView titleView;

  @NonNull
  public final TaurusTextView subtitleView;

  @NonNull
  public final TaurusTextView confirmView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView tvSkip;

  protected DialogMemberBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, TaurusTextView titleView, TaurusTextView subtitleView,
      TaurusTextView confirmView, TextView btnBuy, TextView tvSkip) {
    // _localFieldCount is the number of observable fields the binding may watch; the six views are
    // stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.confirmView = confirmView;
    this.btnBuy = btnBuy;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static DialogMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMemberBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberBuyBinding>inflateInternal(inflater, R.layout.dialog_member_buy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters on the layout's outer element are not resolved against
    // any container.
    return ViewDataBinding.<DialogMemberBuyBinding>inflateInternal(inflater, R.layout.dialog_member_buy, null, false, component);
  }

  public static DialogMemberBuyBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for view, so the cast holds only when view is
    // the root of a dialog_member_buy layout.
    return (DialogMemberBuyBinding)bind(component, view, R.layout.dialog_member_buy);
  }
}
