/*
 * Binds the dialog_hrm_controller layout, a bottom dialog with a title bar, a list, a progress
 * indicator and retry, empty, mask and tip views, and exposes each view as a final field. It
 * declares no binding variables, so callers work on the views directly. The static inflate and
 * bind methods all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id and cast the result to this abstract class, whose fields a concrete subclass fills through
 * the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class ViewBottomDialogBinding extends ViewDataBinding {
  public final View emptyView;

  public final View maskView;

  public final ConstraintLayout llHrmMock;

  public final ProgressBar progressCircular;

  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so the
   * retry views can be shown or hidden as one unit.
   */
  public final Group retryGroup;

  public final CommonBottomDialogTitle titleBar;

  public final TextView tvMockTips;

  public final TextView rightText;

  public final TextView tvRetry;

  public final TextView footerText;

  public final TextView tvSearchTip;

  public final TextView hintText;

  public final TextView tvTips2;

  public final TextView tvTips3;

  public final View vInformation;

  /**
   * A ViewFlipper shows one child at a time and switches between them on request or automatically.
   */
  public final ViewFlipper viewFlipper;

  public final TextView retryText;

  /**
   * The first three arguments go to ViewDataBinding; the other eighteen are the layout's child
   * views, given in the same order as the fields, so callers must keep that order.
   */
  protected ViewBottomDialogBinding(Object _confirmClick, View _root, int dataChange, View emptyView,
      View maskView, ConstraintLayout llHrmMock, ProgressBar progressCircular,
      RecyclerView recyclerView, Group retryGroup, CommonBottomDialogTitle titleBar, TextView tvMockTips, TextView rightText,
      TextView tvRetry, TextView footerText, TextView tvSearchTip, TextView hintText, TextView tvTips2, TextView tvTips3, View vInformation,
      ViewFlipper viewFlipper, TextView retryText) {
    super(_confirmClick, _root, dataChange);
    this.emptyView = emptyView;
    this.maskView = maskView;
    this.llHrmMock = llHrmMock;
    this.progressCircular = progressCircular;
    this.recyclerView = recyclerView;
    this.retryGroup = retryGroup;
    this.titleBar = titleBar;
    this.tvMockTips = tvMockTips;
    this.rightText = rightText;
    this.tvRetry = tvRetry;
    this.footerText = footerText;
    this.tvSearchTip = tvSearchTip;
    this.hintText = hintText;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.vInformation = vInformation;
    this.viewFlipper = viewFlipper;
    this.retryText = retryText;
  }

  /**
   * Default-component form; with attachToRoot false the view is inflated against root for its
   * layout params but not added to it.
   */
  public static ViewBottomDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the dialog root has no container layout params until it is added
   * somewhere.
   */
  public static ViewBottomDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the binding created for dialog_hrm_controller subclasses this
    // type.
    return (ViewBottomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hrm_controller, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewBottomDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ViewBottomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hrm_controller, null, false, component);
  }

  @Deprecated
  public static ViewBottomDialogBinding bind(View view, Object component) {
    // Wraps a view already inflated from dialog_hrm_controller instead of inflating it again.
    return (ViewBottomDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_hrm_controller);
  }

  /**
   * Same as bind(view, component) with the default DataBindingComponent.
   */
  public static ViewBottomDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
