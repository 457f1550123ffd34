/*
 * Gives typed access to the views of the plan_activity_detail layout and to three bindable
 * variables: a PlanDetailViewModel, an UnFreezeHelper and a UserPlanDetail. The constructor
 * captures each view once as a final, non-null field. Getters here read the variables, and only
 * the abstract setters, which a concrete subclass implements, write them. The static inflate
 * methods create the view tree and the binding together, while bind wraps a tree inflated
 * elsewhere. Overloads without a component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail;
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus_common.widget.CompatibleRadioGroup;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPlanDetailBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned once in the constructor, so a reference taken from
   * the binding stays the same for the binding's life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ErrorRetryView errorRetryView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageOverlapView imageOverlapView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TaurusButton actionButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TaurusTextView timeText;

  @NonNull
  public final TaurusTextView titleText;

  @NonNull
  public final TaurusTextView subtitleText;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TaurusTextView descText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final CompatibleRadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView planDetailTag;

  @NonNull
  public final ImageView planIconShare;

  @NonNull
  public final ImageView planIconMore;

  /**
   * This is a separate view from radioGroup even though it has the same type; each field is
   * assigned from its own constructor parameter.
   */
  @NonNull
  public final CompatibleRadioGroup tabLayout;

  @NonNull
  public final View planCustomDetailBtnBg;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final TextView planGiveUpBtn;

  @NonNull
  public final LinearLayout llPlanDetailBtn;

  /**
   * Backs getViewModel; nothing in this class writes it, so it stays null until the subclass's
   * setter stores a value.
   */
  @Bindable
  protected PlanDetailViewModel mViewModel;

  /**
   * Like mViewModel, this stays null until it is set through the subclass's setUnFreezeHelper.
   */
  @Bindable
  protected UnFreezeHelper mUnFreezeHelper;

  /**
   * Stays null until setPlanDetailEntity stores a value; getPlanDetailEntity returns whatever was
   * stored last, including null.
   */
  @Bindable
  protected UserPlanDetail mPlanDetailEntity;

  /**
   * Parameters come in the same order as the fields and are copied one for one. Swapping two
   * parameters of the same type, such as the many TextView ones, would still compile but would
   * bind the wrong views. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ErrorRetryView errorRetryView, FrameLayout contentFrame,
      ImageView imageView, ImageOverlapView imageOverlapView, LinearLayout headerLayout,
      LinearLayout bodyLayout, NestedScrollView scrollView, TaurusButton actionButton,
      LinearLayout footerLayout, TaurusTextView timeText, TaurusTextView titleText,
      TaurusTextView subtitleText, LinearLayout statsLayout, TaurusTextView descText,
      TextView labelText, FrameLayout leftFrame, FrameLayout centerFrame, FrameLayout rightFrame,
      CompatibleRadioGroup radioGroup, ConstraintLayout rootLayout, TaurusTitleBar titleBar,
      Toolbar toolbar, TextView valueText, TextView unitText, TextView hintText,
      TextView footerText, TextView planDetailTag, ImageView planIconShare, ImageView planIconMore,
      CompatibleRadioGroup tabLayout, View planCustomDetailBtnBg, TextView tvMember,
      LinearLayout llCollect, TextView planGiveUpBtn, LinearLayout llPlanDetailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.errorRetryView = errorRetryView;
    this.contentFrame = contentFrame;
    this.imageView = imageView;
    this.imageOverlapView = imageOverlapView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.timeText = timeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statsLayout = statsLayout;
    this.descText = descText;
    this.labelText = labelText;
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.valueText = valueText;
    this.unitText = unitText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.planDetailTag = planDetailTag;
    this.planIconShare = planIconShare;
    this.planIconMore = planIconMore;
    this.tabLayout = tabLayout;
    this.planCustomDetailBtnBg = planCustomDetailBtnBg;
    this.tvMember = tvMember;
    this.llCollect = llCollect;
    this.planGiveUpBtn = planGiveUpBtn;
    this.llPlanDetailBtn = llPlanDetailBtn;
  }

  /**
   * The concrete subclass implements this, and null is accepted, as the annotation allows.
   */
  public abstract void setViewModel(@Nullable PlanDetailViewModel viewModel);

  /**
   * Returns the last stored view model, or null if none was set.
   */
  @Nullable
  public PlanDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete subclass implements this by storing the value that getUnFreezeHelper later
   * returns.
   */
  public abstract void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper);

  @Nullable
  public UnFreezeHelper getUnFreezeHelper() {
    return mUnFreezeHelper;
  }

  public abstract void setPlanDetailEntity(@Nullable UserPlanDetail planDetailEntity);

  @Nullable
  public UserPlanDetail getPlanDetailEntity() {
    return mPlanDetailEntity;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the binding's root view is not added to it.
   */
  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, always with the plan_activity_detail layout and the given
    // component, which may be null.
    return ViewDataBinding.<FragmentPlanDetailBinding>inflateInternal(inflater, R.layout.plan_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanDetailBinding>inflateInternal(inflater, R.layout.plan_activity_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from plan_activity_detail and fills in the default
   * component.
   */
  public static FragmentPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only if view's layout is plan_activity_detail.
    return (FragmentPlanDetailBinding)bind(component, view, R.layout.plan_activity_detail);
  }
}
