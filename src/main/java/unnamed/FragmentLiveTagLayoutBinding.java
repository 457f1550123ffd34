/*
 * Abstract binding for the fragment_live_tag_layout layout, exposing title and subtitle TextViews
 * and a NewCourseDetailViewModel field. Overloads without a component use DataBindingUtil's
 * default one. The deprecated ones inflate or bind through ViewDataBinding with this layout's id,
 * and the cast in bind expects a view from that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;

public abstract class FragmentLiveTagLayoutBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Read by getViewModel; null until assigned.
   */
  protected NewCourseDetailViewModel mViewModel;

  protected FragmentLiveTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(NewCourseDetailViewModel viewModel);

  public NewCourseDetailViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentLiveTagLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root view.
   */
  public static FragmentLiveTagLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveTagLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_tag_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLiveTagLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null with attachToRoot false means no layout parameters from a parent are applied to
    // the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_tag_layout, null, false, component);
  }

  public static FragmentLiveTagLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveTagLayoutBinding bind(View view, Object component) {
    return (FragmentLiveTagLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_live_tag_layout);
  }
}
