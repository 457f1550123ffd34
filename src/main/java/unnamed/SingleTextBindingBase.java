/*
 * Base binding for the common dialog text-content layout, exposing its single TextView. Static
 * factories either inflate that layout or bind a view that is already inflated. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that take a component explicitly. Those overloads cast what ViewDataBinding returns to this
 * type.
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

public abstract class SingleTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout's concrete binding extending this class. root may be null when
    // attachToRoot is false.
    return (SingleTextBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_text_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned unattached.
    return (SingleTextBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_text_content, null, false, component);
  }

  public static SingleTextBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleTextBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold this layout's hierarchy. The layout id tells the binder which
    // binding to build for it.
    return (SingleTextBindingBase)ViewDataBinding.bind(component, view, R.layout.common_dialog_text_content);
  }
}
