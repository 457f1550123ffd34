/*
 * Data binding holder for the fragment_course_rank layout, keeping eighteen final view references,
 * among them two recycler lists, a button, an image overlap view, several layouts and a set of
 * text labels, plus the CourseRankModel they are bound to. A generated subclass passes the found
 * views to the protected constructor and implements setViewModel. Inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that carry the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.course.model.CourseRankModel;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class FragmentCourseRankBinding extends ViewDataBinding {
  @NonNull
  public final TaurusButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageOverlapView iovRankMember;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView rankRecycler;

  @NonNull
  public final RecyclerView friendRecycler;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvRankDuartion;

  @NonNull
  public final TextView tvRankMember;

  /**
   * Returned by getViewModel; null until the subclass stores a model.
   */
  protected CourseRankModel mViewModel;

  protected FragmentCourseRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton button, ConstraintLayout contentLayout, View divider,
      ImageOverlapView iovRankMember, LinearLayout headerLayout, RelativeLayout footerLayout,
      RecyclerView rankRecycler, RecyclerView friendRecycler, ConstraintLayout rankLayout,
      TextView titleText, TextView subtitleText, TextView rankText, TextView scoreText,
      TextView timeText, TextView countText, TextView statusText, TextView tvRankDuartion,
      TextView tvRankMember) {
    // The base class keeps the root and the count of observed local fields; the views are then
    // stored in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.iovRankMember = iovRankMember;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.rankRecycler = rankRecycler;
    this.friendRecycler = friendRecycler;
    this.rankLayout = rankLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
    this.tvRankDuartion = tvRankDuartion;
    this.tvRankMember = tvRankMember;
  }

  /**
   * Implemented by the generated subclass; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable CourseRankModel viewModel);

  @Nullable
  public CourseRankModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, then the four-argument overload inflates with
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseRankBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
   *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here must match the one in the other two deprecated overloads, since
    // bind and inflate must agree on which binding they build.
    return ViewDataBinding.<FragmentCourseRankBinding>inflateInternal(inflater, R.layout.fragment_course_rank, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
   *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentCourseRankBinding>inflateInternal(inflater, R.layout.fragment_course_rank, null, false, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#bind(View, androidx.databinding.DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentCourseRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of fragment_course_rank.
    return (FragmentCourseRankBinding) ViewDataBinding.bind(component, view, R.layout.fragment_course_rank);
  }
}
