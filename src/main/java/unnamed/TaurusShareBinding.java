/*
 * Declares the binding type for a share dialog. It holds three rows of share icons, a
 * TaurusShareView, title, subtitle and hint text, cancel and confirm text, and two container
 * layouts, and it carries no data variables. Every static factory resolves to
 * R.layout.dialog_course_result_medal. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that take it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalderen.taurus_share.TaurusShareView;

public abstract class TaurusShareBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView hintText;

  public final ImageView shareIconFirst;

  public final ImageView shareIconSecond;

  public final ImageView shareIconThird;

  public final LinearLayout shareRowFirst;

  public final LinearLayout shareRowSecond;

  public final LinearLayout shareRowThird;

  public final TaurusShareView shareView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final RelativeLayout rlShareContent;

  public final LinearLayout llShareTop;

  /**
   * Views are assigned once here from the parameters, so a subclass must supply them in exactly
   * this parameter order.
   */
  protected TaurusShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareIconFirst, ImageView shareIconSecond, ImageView shareIconThird,
      LinearLayout shareRowFirst, LinearLayout shareRowSecond, LinearLayout shareRowThird,
      TaurusShareView shareView, TextView subtitleText, TextView titleText, TextView cancelText,
      TextView confirmText, TextView hintText, RelativeLayout rlShareContent,
      LinearLayout llShareTop) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each one keeps the view it was given for the life of the binding.
    this.shareIconFirst = shareIconFirst;
    this.shareIconSecond = shareIconSecond;
    this.shareIconThird = shareIconThird;
    this.shareRowFirst = shareRowFirst;
    this.shareRowSecond = shareRowSecond;
    this.shareRowThird = shareRowThird;
    this.shareView = shareView;
    this.titleText = subtitleText;
    this.subtitleText = titleText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.rlShareContent = rlShareContent;
    this.llShareTop = llShareTop;
  }

  public static TaurusShareBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TaurusShareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaurusShareBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from dialog_course_result_medal.
    return (TaurusShareBinding)bind(component, view, R.layout.dialog_course_result_medal);
  }

  @Deprecated
  public static TaurusShareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (TaurusShareBinding)inflateInternal(inflater, R.layout.dialog_course_result_medal, root, attachToRoot, component);
  }

  public static TaurusShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaurusShareBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false leave the root unattached, so the caller must add it to a container.
    return (TaurusShareBinding)inflateInternal(inflater, R.layout.dialog_course_result_medal, null, false, component);
  }
}
