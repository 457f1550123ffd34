/*
 * Typed holder for the item_rebounce_sticky_footer layout from the common module's resources. It
 * exposes the layout's SlidingLoadView and a String variable whose setter a concrete subclass
 * implements. The static inflate and bind overloads route to ViewDataBinding with that layout. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.SlidingLoadView;

public abstract class StickyFooterBinding extends ViewDataBinding {
  @NonNull
  public final SlidingLoadView slidingLoadView;

  /**
   * Exposed through getStickyFooter; only the subclass's setter writes it.
   */
  @Bindable
  protected String mStickyFooter;

  protected StickyFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingLoadView slidingLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingLoadView = slidingLoadView;
  }

  public abstract void setStickyFooter(@Nullable String stickyFooter);

  @Nullable
  public String getStickyFooter() {
    return mStickyFooter;
  }

  @NonNull
  public static StickyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rebounce_sticky_footer, root, attachToRoot, component);
  }

  @NonNull
  public static StickyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rebounce_sticky_footer, null, false, component);
  }

  public static StickyFooterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickyFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_rebounce_sticky_footer.
    return (StickyFooterBinding) ViewDataBinding.bind(component, view, R.layout.item_rebounce_sticky_footer);
  }
}
