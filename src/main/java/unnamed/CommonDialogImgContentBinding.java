/*
 * Base binding for the image-content dialog layout, exposing its single ImageView. Every static
 * bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with the same layout
 * resource and casts the result to this type. Overloads that take no component pass
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class CommonDialogImgContentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the implementing subclass found in the
   * layout.
   */
  public final ImageView imageView;

  protected CommonDialogImgContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public static CommonDialogImgContentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: when attachToRoot is true the inflated view is added to root,
   * and root also supplies layout parameters.
   */
  public static CommonDialogImgContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogImgContentBinding bind(View view, Object component) {
    return (CommonDialogImgContentBinding) ViewDataBinding.bind(component, view, R.layout.common_dialog_img_content);
  }

  @Deprecated
  public static CommonDialogImgContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (CommonDialogImgContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_img_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static CommonDialogImgContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogImgContentBinding inflate(LayoutInflater inflater, Object component) {
    return (CommonDialogImgContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_img_content, null, false, component);
  }
}
