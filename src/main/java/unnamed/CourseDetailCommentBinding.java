/*
 * Wraps the course_detail_comment layout, which exposes a single CourserCommentView, together with
 * a bindable BaseViewModel. The three-argument and one-argument inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that call
 * ViewDataBinding.inflateInternal. The bind overloads follow the same pattern for a view that
 * already exists.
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

import com.sysato.taurus.ui.course.view.CourserCommentView;
import com.sysato.taurus_base.base.BaseViewModel;

/**
 * Binding for R.layout.course_detail_comment. courseCommentView holds the view with the matching id.
 */
public abstract class CourseDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final CourserCommentView courseCommentView;

  /**
   * Typed as the general BaseViewModel, so any subclass of it can be passed to setViewModel; the
   * field starts as null.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected CourseDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourserCommentView courseCommentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCommentView = courseCommentView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default-component forwarding as the other overloads; root supplies layout
    // parameters, and when attachToRoot is true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseDetailCommentBinding>inflateInternal(inflater, R.layout.course_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<CourseDetailCommentBinding>inflateInternal(inflater, R.layout.course_detail_comment, null, false, component);
  }

  public static CourseDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the result of ViewDataBinding.bind cast to this type, so view must come from
    // course_detail_comment.
    return (CourseDetailCommentBinding)bind(component, view, R.layout.course_detail_comment);
  }
}
