/*
 * Binding base for the layout_course_summary_general_c layout, exposing an image view, a text view
 * and a GeneraItemModel variable. Setting the model is left to subclasses through setItemModel,
 * while getItemModel just returns the stored field. The static bind and inflate overloads without
 * a component fetch DataBindingUtil's default component and delegate to deprecated overloads.
 * Those pass this layout id to ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.GeneraItemModel;

public abstract class LayoutCourseSummaryGeneralCBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Null until a subclass assigns it; getItemModel returns it unchanged.
   */
  protected GeneraItemModel itemModel;

  protected LayoutCourseSummaryGeneralCBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Implementations own storing the model and updating the views, since this class never touches
   * the views after construction.
   */
  public abstract void setItemModel(@Nullable GeneraItemModel itemModel);

  @Nullable
  public GeneraItemModel getItemModel() {
    return itemModel;
  }

  public static LayoutCourseSummaryGeneralCBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSummaryGeneralCBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCourseSummaryGeneralCBinding)ViewDataBinding.bind(component, view, R.layout.layout_course_summary_general_c);
  }

  public static LayoutCourseSummaryGeneralCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCourseSummaryGeneralCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSummaryGeneralCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCourseSummaryGeneralCBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_general_c, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutCourseSummaryGeneralCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned unattached.
    return (LayoutCourseSummaryGeneralCBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_general_c, null, false, component);
  }
}
