package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.camera.CameraPreView;
import com.sysato.taurus_common.websupport.x5.X5WebView;

/**
 * Holds the camera preview and web view of its layout; it declares no variables, so only these
 * view references are exposed.
 */
public abstract class CameraWebBinding extends ViewDataBinding {
  public final CameraPreView cameraView;

  public final X5WebView webView;

  /**
   * Both views are passed by position, so their order must match the generated subclass.
   */
  protected CameraWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraPreView cameraView, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.webView = webView;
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
  public static CameraWebBinding inflate(LayoutInflater inflater,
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
  public static CameraWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view.
   *
   * @param view - android view to be bind.
   * @return An instance of the bind view layout
   */
  public static CameraWebBinding bind(View view) {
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
  public static CameraWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The literal is the layout resource id and must stay equal to the one in the other inflate
    // and in bind.
    return ViewDataBinding.<CameraWebBinding>inflateInternal(inflater, R.layout.activity_camera_webview, root, attachToRoot, bindingComponent);
  }

  /**
   * The LayoutInflater is used to inflate the views.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the inflated view layout
   */
  @Deprecated
  public static CameraWebBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null root and no attaching, the view comes back detached and the layout root's
    // layout_ attributes are dropped.
    return ViewDataBinding.<CameraWebBinding>inflateInternal(inflater, R.layout.activity_camera_webview, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view.
   *
   * @param view The android view to be bind.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the bind view layout
   */
  @Deprecated
  public static CameraWebBinding bind(View view, Object bindingComponent) {
    // Argument order differs here: the component comes first, then the view and the layout id.
    return (CameraWebBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_camera_webview);
  }
}
