/*
 * Abstract binding for layout fragment_course_activity_pro. It exposes two TextViews and holds a
 * CourseIntroduceViewModel that subclasses set through setViewModel. The static inflate and bind
 * overloads fill in DataBindingUtil's default component and the layout id before calling
 * ViewDataBinding's inflateInternal or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

  public final TextView firstText;
  public final TextView secondText;
  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  protected CourseIntroduceViewModel viewModel;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(CourseIntroduceViewModel viewModel);

  public CourseIntroduceViewModel getViewModel() {
    return viewModel;
  }

  public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TwoTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_activity_pro, root, attachToRoot, component);
  }

  @Deprecated
  public static TwoTextBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and unattached, so the caller adds the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_activity_pro, null, false, component);
  }

  public static TwoTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout and casts the resulting binding to this type.
    return (TwoTextBinding)bind(component, view, R.layout.fragment_course_activity_pro);
  }
}
