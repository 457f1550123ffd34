/*
 * Declares a LinearLayout, four ShareView entries and a text view from the dialog_share layout,
 * and the static inflate and bind factories that build the binding. The overloads without a
 * component use DataBindingUtil's default component and end in ViewDataBinding's inflate or bind
 * helpers with the dialog_share layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.jalderen.taurus_share.ShareView;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ShareView shareView1;

  @NonNull
  public final ShareView shareView2;

  @NonNull
  public final ShareView shareView3;

  @NonNull
  public final ShareView shareView4;

  @NonNull
  public final TextView shareText;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ShareView shareView1, ShareView shareView2, ShareView shareView3,
      ShareView shareView4, TextView shareText) {
    // The base class receives the component, root and observable-field count; the views are kept
    // as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.shareView1 = shareView1;
    this.shareView2 = shareView2;
    this.shareView3 = shareView3;
    this.shareView4 = shareView4;
    this.shareText = shareText;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of a dialog_share layout, because that layout
    // id picks the binding that is created.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
