/*
 * Abstract binding for the fragment_course_link layout, holding its one TextView and a
 * CourseLinkViewModel that getViewModel returns. The inflate and bind overloads without a
 * component pass DataBindingUtil's default one on. The deprecated overloads build the binding
 * through ViewDataBinding with this layout's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCourseLinkBinding extends ViewDataBinding {
  public final TextView textView;

  protected CourseLinkViewModel mViewModel;

  protected FragmentCourseLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(CourseLinkViewModel viewModel);

  public CourseLinkViewModel getViewModel() {
    // Null until a view model has been stored in mViewModel.
    return mViewModel;
  }

  public static FragmentCourseLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCourseLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_link, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentCourseLinkBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_link, null, false, component);
  }

  public static FragmentCourseLinkBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseLinkBinding bind(View view, Object component) {
    // The cast needs the view to be the root of a fragment_course_link layout.
    return (FragmentCourseLinkBinding)ViewDataBinding.bind(component, view, R.layout.fragment_course_link);
  }
}
