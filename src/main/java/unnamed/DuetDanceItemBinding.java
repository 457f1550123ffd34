/*
 * Binds the item_duet_dance layout: a FrameLayout, an image and three text views for one duet
 * dance course entry. Its static factories inflate or bind that layout through ViewDataBinding,
 * and the component-less overloads supply DataBindingUtil.getDefaultComponent(). The single
 * variable, item, is stored in a protected field. The abstract setItem is where a subclass pushes
 * the item into the views, and getItem reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class DuetDanceItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView timeView;

  /**
   * Holds the last value handed to setItem. It is read by getItem and is null until an item is
   * set.
   */
  protected DuetDanceCourseItem item;

  /**
   * Each view argument maps to the final field of the same position. _localFieldCount sizes the
   * observable slots in ViewDataBinding.
   */
  protected DuetDanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imageView, TextView nameView, TextView descriptionView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.nameView = nameView;
    this.descriptionView = descriptionView;
    this.timeView = timeView;
  }

  /**
   * Implementations are expected to store the item in the field and refresh the bound views. The
   * argument may be null.
   */
  public abstract void setItem(@Nullable DuetDanceCourseItem item);

  @Nullable
  public DuetDanceCourseItem getItem() {
    return item;
  }

  /**
   * When attachToRoot is true the row is added to root. Inside a RecyclerView, pass the parent
   * with false so that layout params resolve.
   */
  @NonNull
  public static DuetDanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DuetDanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DuetDanceItemBinding>inflateInternal(inflater, R.layout.item_duet_dance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static DuetDanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DuetDanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DuetDanceItemBinding>inflateInternal(inflater, R.layout.item_duet_dance, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_duet_dance layout, because bind casts to this
   * type.
   */
  public static DuetDanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DuetDanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DuetDanceItemBinding)bind(component, view, R.layout.item_duet_dance);
  }
}
