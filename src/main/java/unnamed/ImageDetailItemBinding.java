/*
 * Binds the item_image_detail_new layout, resolved through the imported taurus_common R, to a
 * typed holder of its ImageView, PhotoView and ProgressBar. No variable setter is declared, so
 * callers work only with the three exposed views. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that call ViewDataBinding.inflateInternal
 * with that layout id. The bind overloads wrap a view that was already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.lxj.xpopup.photoview.PhotoView;

public abstract class ImageDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  protected ImageDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, PhotoView photoView, ProgressBar progressBar) {
    // Each view reference is final and assigned once here, so it stays the same for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ImageDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout comes from the taurus_common R imported above, not from this package's own R.
    return ViewDataBinding.<ImageDetailItemBinding>inflateInternal(inflater, R.layout.item_image_detail_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, for the caller to add
    // later.
    return ViewDataBinding.<ImageDetailItemBinding>inflateInternal(inflater, R.layout.item_image_detail_new, null, false, component);
  }

  public static ImageDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view maps to this binding class for item_image_detail_new.
    return (ImageDetailItemBinding)bind(component, view, R.layout.item_image_detail_new);
  }
}
