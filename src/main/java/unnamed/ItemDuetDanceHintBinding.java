/*
 * Abstract binding for item_duet_dance_hint, taken from the common module's resources, exposing
 * one TextView and a nullable DuetDanceCourseItem. Concrete subclasses implement setItem. The
 * static inflate and bind overloads all reach the data binding runtime with that layout id,
 * passing DataBindingUtil's default component unless one is given.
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

public abstract class ItemDuetDanceHintBinding extends ViewDataBinding {
  
  /**
   * Null until a subclass's setItem runs; getItem returns it as stored.
   */
  protected DuetDanceCourseItem item;
  public final TextView tvHint;
  /**
   * _localFieldCount is how many observables the subclass may register; tvHint is the single view
   * the runtime passes in.
   */
  protected ItemDuetDanceHintBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHint = tvHint;
  }
  
  public abstract void setItem(@Nullable final DuetDanceCourseItem item);
  
  @Nullable
  public DuetDanceCourseItem getItem() {
    return item;
  }
  
  @NonNull
  public static ItemDuetDanceHintBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Inflates into root; attachToRoot decides whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ItemDuetDanceHintBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ItemDuetDanceHintBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // R here is the common module's, so the layout id comes from that package; the cast assumes
    // the runtime maps this layout to a subclass of this type.
    return (ItemDuetDanceHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_duet_dance_hint, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static ItemDuetDanceHintBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Null parent and false attach: the caller must add the returned root view itself.
    return (ItemDuetDanceHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_duet_dance_hint, null, false, component);
  }
  
  public static ItemDuetDanceHintBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemDuetDanceHintBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Wraps an already-inflated view; the cast holds only if the view came from
    // item_duet_dance_hint.
    return (ItemDuetDanceHintBinding)ViewDataBinding.bind(component, view, R.layout.item_duet_dance_hint);
  }
}
