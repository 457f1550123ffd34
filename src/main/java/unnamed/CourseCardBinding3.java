/*
 * Abstract binding for the item_practicing_course_single layout, exposing its cover image, two
 * linear layouts and four text views as final fields and holding a HomeContentViewModel in
 * mViewModel. Subclasses implement setViewModel, while getViewModel simply returns the field, so
 * it is null until a subclass assigns it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id and casts the
 * result; overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class CourseCardBinding3 extends ViewDataBinding {
  protected HomeContentViewModel mViewModel;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TaurusTextView taggedText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView footerText;

  protected CourseCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, LinearLayout layoutA, LinearLayout layoutB, TextView titleText,
      TaurusTextView taggedText, TextView subText, TextView footerText) {
    // _localFieldCount goes to ViewDataBinding unchanged; this class only stores the views it is
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.titleText = titleText;
    this.taggedText = taggedText;
    this.subText = subText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable HomeContentViewModel viewModel);

  @Nullable
  public HomeContentViewModel getViewModel() {
    return mViewModel;
  }

  public static CourseCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return (CourseCardBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.item_practicing_course_single, root, attachToRoot, component);
  }

  public static CourseCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a view tree itself.
    return (CourseCardBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.item_practicing_course_single, null, false, component);
  }

  public static CourseCardBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseCardBinding3 bind(@NonNull View view, @Nullable Object component) {
    return (CourseCardBinding3)ViewDataBinding.bind(component, view, R.layout.item_practicing_course_single);
  }
}
