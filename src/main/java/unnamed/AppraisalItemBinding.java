/*
 * Holds the views of the appraisal_item layout and the AppraisalItemModel bound to them. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is given
 * and pass it to ViewDataBinding, which builds the concrete subclass; that subclass hands the view
 * references to the constructor and supplies setItemModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.view.EvaluationStarView;
import com.sysato.taurus.ui.summary.model.item.AppraisalItemModel;

public abstract class AppraisalItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EvaluationStarView starView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected AppraisalItemModel itemModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
   * each layout view in a public final field so callers reach views without findViewById.
   */
  protected AppraisalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EvaluationStarView starView, Group group, ImageView icon,
      TextView labelText, TextView valueText, View topDivider, View middleDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.starView = starView;
    this.group = group;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setItemModel(@Nullable AppraisalItemModel itemModel);

  @Nullable
  public AppraisalItemModel getItemModel() {
    return itemModel;
  }

  @NonNull
  public static AppraisalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppraisalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.appraisal_item under the given parent; the three-argument overload above
    // delegates here with the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appraisal_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppraisalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppraisalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appraisal_item, null, false, component);
  }

  @NonNull
  public static AppraisalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppraisalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from appraisal_item; the cast relies on ViewDataBinding.bind
    // returning the binding for that layout id.
    return (AppraisalItemBinding)ViewDataBinding.bind(component, view, R.layout.appraisal_item);
  }
}
