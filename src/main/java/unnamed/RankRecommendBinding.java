/*
 * Binding base for the layout_course_summary_rank_recommend layout, exposing a recycler view, a
 * name text view and a value text view. It also carries a RankRecommendItemModel variable, whose
 * setter is left to subclasses, while getItemModel returns the stored field. Non-deprecated bind
 * and inflate overloads fetch DataBindingUtil's default component and delegate to deprecated
 * overloads. Those pass this layout id to ViewDataBinding and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.summary.model.item.RankRecommendItemModel;

public abstract class RankRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView valueView;

  /**
   * Null until a subclass's setItemModel assigns it.
   */
  protected RankRecommendItemModel itemModel;

  /**
   * Views arrive already located by the subclass. This constructor passes the component, root and
   * local field count up, then only stores the views.
   */
  protected RankRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView nameView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  /**
   * Implementations own storing the model and updating the views; this class never writes to them
   * itself.
   */
  public abstract void setItemModel(@Nullable RankRecommendItemModel itemModel);

  @Nullable
  public RankRecommendItemModel getItemModel() {
    return itemModel;
  }

  public static RankRecommendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankRecommendBinding)ViewDataBinding.bind(component, view, R.layout.layout_course_summary_rank_recommend);
  }

  public static RankRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static RankRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RankRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_rank_recommend, root, attachToRoot, component);
  }

  @Deprecated
  public static RankRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned unattached.
    return (RankRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_rank_recommend, null, false, component);
  }
}
