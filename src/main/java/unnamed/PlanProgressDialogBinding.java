/*
 * Abstract data-binding class for the common_plan_progress_dialog layout. It exposes ten views of
 * that layout as public final fields for direct access and declares no binding variables. The bind
 * and inflate overloads without a component use DataBindingUtil's default component and delegate
 * to deprecated overloads. Those overloads pass the layout id to ViewDataBinding and cast the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.PlanTimeStampView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class PlanProgressDialogBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final ConstraintLayout contentLayout;

  public final SysatoNumberView leftNumberView;

  public final SafeLottieAnimationView loadingView;

  public final SysatoNumberView rightNumberView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final PlanTimeStampView timeStampView;

  public final LinearLayout topLayout;

  public final TaurusTextView taurusTextView;

  /**
   * Views arrive in this parameter order, which differs from the field declaration order. A
   * subclass must pass them to match, because same-typed neighbours such as the two LinearLayouts
   * or the two number views would otherwise be swapped with no compile error.
   */
  protected PlanProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout topLayout, SysatoNumberView leftNumberView,
      SysatoNumberView rightNumberView, TextView titleText, ConstraintLayout contentLayout,
      SafeLottieAnimationView loadingView, TextView subtitleText, PlanTimeStampView timeStampView,
      TaurusTextView taurusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.leftNumberView = leftNumberView;
    this.rightNumberView = rightNumberView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.subtitleText = subtitleText;
    this.timeStampView = timeStampView;
    this.taurusTextView = taurusTextView;
  }

  public static PlanProgressDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlanProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanProgressDialogBinding bind(View view, Object _bindingComponent) {
    // The binding is looked up by the common_plan_progress_dialog layout id, so the view must come
    // from that layout for the cast to hold.
    return (PlanProgressDialogBinding) bind(_bindingComponent, view, R.layout.common_plan_progress_dialog);
  }

  @Deprecated
  public static PlanProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (PlanProgressDialogBinding) inflateInternal(inflater, R.layout.common_plan_progress_dialog, root, attachToRoot, _bindingComponent);
  }

  public static PlanProgressDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanProgressDialogBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // A null parent with attach false returns an unattached root with no parent layout params
    // applied.
    return (PlanProgressDialogBinding) inflateInternal(inflater, R.layout.common_plan_progress_dialog, null, false, _bindingComponent);
  }
}
