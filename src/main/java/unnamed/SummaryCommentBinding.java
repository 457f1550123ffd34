/*
 * Data-binding class for layout_course_summary_comment that keeps eight child views and a
 * CommentItemModel in mItemModel. The child views are two images, a RecyclerView, a
 * HorizontalReboundScrollView and four text views. The inflate overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads, which call inflateInternal with this
 * layout id. bind attaches the class to a view already inflated from that layout. getItemModel
 * only reads mItemModel; setting it is left to subclasses through setItemModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.summary.model.item.CommentItemModel;
import com.sysato.taurus_common.widget.HorizontalReboundScrollView;

public abstract class SummaryCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalReboundScrollView scrollView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @Bindable
  protected CommentItemModel mItemModel;

  protected SummaryCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, RecyclerView recyclerView,
      HorizontalReboundScrollView scrollView, TextView textFirst, TextView textSecond,
      TextView textThird, TextView textFourth) {
    // Java requires the base constructor to run first, so the final view fields are assigned only
    // after ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  public abstract void setItemModel(@Nullable CommentItemModel itemModel);

  @Nullable
  public CommentItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static SummaryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form for callers without a custom component; it delegates to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SummaryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate with the default component, so no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The new view joins root only when attachToRoot is true; otherwise root, if given, only
    // provides layout parameters.
    return ViewDataBinding.<SummaryCommentBinding>inflateInternal(inflater, R.layout.layout_course_summary_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SummaryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the binding's root view comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<SummaryCommentBinding>inflateInternal(inflater, R.layout.layout_course_summary_comment, null, false, bindingComponent);
  }

  public static SummaryCommentBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from layout_course_summary_comment, the layout id given to
    // ViewDataBinding.bind before the cast.
    return (SummaryCommentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_course_summary_comment);
  }
}
