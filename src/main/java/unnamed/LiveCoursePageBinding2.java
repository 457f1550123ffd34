/*
 * Abstract binding for the main_activity_reserve_course layout, exposing a LinearLayout, a refresh
 * layout, a RecyclerView, a title bar and a TextView as final fields, plus a LiveCoursePageModel
 * held in mViewModel. Subclasses implement setViewModel; getViewModel returns the field, which
 * stays null until assigned. Every static inflate and bind overload delegates to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single layout id and casts the
 * result, passing DataBindingUtil.getDefaultComponent() where no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.live.model.LiveCoursePageModel;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public abstract class LiveCoursePageBinding2 extends ViewDataBinding {
  protected LiveCoursePageModel mViewModel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TaurusRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final TextView tipText;

  protected LiveCoursePageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TaurusRefreshLayout refreshLayout, RecyclerView recyclerView,
      TaurusTitleBar titleBar, TextView tipText) {
    // _localFieldCount goes to ViewDataBinding unchanged; the five views arrive already resolved
    // and are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tipText = tipText;
  }

  public abstract void setViewModel(@Nullable LiveCoursePageModel viewModel);

  @Nullable
  public LiveCoursePageModel getViewModel() {
    return mViewModel;
  }

  public static LiveCoursePageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCoursePageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it; with true it becomes a child of root.
    return (LiveCoursePageBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_reserve_course, root, attachToRoot, component);
  }

  public static LiveCoursePageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCoursePageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and the caller must
    // attach it.
    return (LiveCoursePageBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_reserve_course, null, false, component);
  }

  public static LiveCoursePageBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCoursePageBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one, under the same layout
    // id.
    return (LiveCoursePageBinding2)ViewDataBinding.bind(component, view, R.layout.main_activity_reserve_course);
  }
}
