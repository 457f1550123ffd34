/*
 * Data-binding class for the layout_comment_view layout that keeps its two child views and a
 * CommentView model in mViewModel. The static inflate and bind factories create or attach an
 * instance; the shorter forms pass DataBindingUtil's default component to the deprecated overloads
 * that take an explicit one. getViewModel only reads mViewModel, and subclasses implement
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.view.CommentView;

/**
 * Holds the views of one inflated layout; commentEntrance and textView are final and set once in the
 * constructor.
 */
public abstract class CommentViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentEntrance;

  @NonNull
  public final TextView textView;

  @Bindable
  protected CommentView mViewModel;

  protected CommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed in as rootLayout is the one stored as commentEntrance.
    this.commentEntrance = rootLayout;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable CommentView viewModel);

  @Nullable
  public CommentView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The new view is added to root only when attachToRoot is true; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, R.layout.layout_comment_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, R.layout.layout_comment_view, null, false, bindingComponent);
  }

  public static CommentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from layout_comment_view, the layout id handed to
    // ViewDataBinding.bind here.
    return (CommentViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_comment_view);
  }
}
