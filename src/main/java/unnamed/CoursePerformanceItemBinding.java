/*
 * Data-binding class for the layout_room_tab_course_performance layout. It holds no view
 * references, only a bindable CoursePerformance item that a concrete subclass sets. The static
 * inflate and bind factories supply the default component when none is given. All of them resolve
 * through ViewDataBinding with that one layout ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CoursePerformance;

public abstract class CoursePerformanceItemBinding extends ViewDataBinding {
  /**
   * Stays null until setItem runs in the subclass, and getItem returns it as stored.
   */
  @Bindable
  protected CoursePerformance item;

  /**
   * No child views are captured, since nothing in this layout is exposed to callers.
   */
  protected CoursePerformanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CoursePerformance item);

  @Nullable
  public CoursePerformance getItem() {
    return item;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static CoursePerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CoursePerformanceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_tab_course_performance, root, attachToRoot, component);
  }

  @NonNull
  public static CoursePerformanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static CoursePerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CoursePerformanceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_tab_course_performance, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating one.
   */
  public static CoursePerformanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursePerformanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoursePerformanceItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_tab_course_performance);
  }
}
