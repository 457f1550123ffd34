/*
 * Holds final references to views of the fragment_dynamics_card layout, plus two bound variables:
 * a DynamicInfo entry and a DynamicsCardViewModel. The class is abstract: the setters for both
 * variables are left to a concrete subclass, and the getters read the protected fields. The static
 * bind and inflate methods find or create the layout's view tree through ViewDataBinding and cast
 * the result. The overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.main.dynamic.DynamicsCardViewModel;
import com.sysato.taurus.ui.main.widget.dynamic.DynamicNoneScrollRecyclerView;
import com.sysato.taurus_common.datasource.entity.DynamicInfo;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DynamicCardBinding extends ViewDataBinding {
  public final CustomSpannableTextView spannableTextView;

  public final LinearLayout container;

  public final ShapeableImageView dynamicImg;

  public final RelativeLayout headerLayout;

  public final View imgPlanTag;

  public final ImageOverlapView overlapImageView;

  public final ImageView ivClubIcon;

  public final ImageView ivClubIconList;

  public final TextView ivCreator;

  public final TextView ivCreatorList;

  public final ImageView ivPlay;

  public final ImageView ivUserIcon;

  public final ImageView ivUserIconList;

  public final LinearLayout llCourseFollower;

  public final LinearLayout llDynamicDetail;

  public final FrameLayout llDynamicImg;

  public final LinearLayout llDynamicList;

  public final LinearLayout rightLayout;

  public final LinearLayout actionLayout;

  public final LinearLayout llPlanProgressInfo;

  public final LinearLayout llTopicInfo;

  public final DynamicNoneScrollRecyclerView multiGraphRecyclerView;

  public final LinearLayout shareReportBg;

  public final TaurusButton subscribeBtn;

  public final TextView nameText;

  public final TextView timeText;

  public final TextView countText;

  public final TextView tvSeeAll;

  public final TextView topicText;

  public final ImageView userIcon;

  public final TaurusTextView userName;

  public final TaurusTextView usernameLabel;

  /**
   * Wraps a ViewStub. The layout behind it is not in the tree until the stub inflates, so its root
   * and binding are reachable through the proxy only after that.
   */
  public final ViewStubProxy leftTextLayout;

  public final ViewStubProxy rightTextLayout;

  /**
   * Stays null until something assigns it, and getDynamicInfo returns it unchanged.
   */
  protected DynamicInfo dynamicInfo;

  protected DynamicsCardViewModel viewModel;

  /**
   * The int is forwarded as the third argument of the ViewDataBinding constructor, which is the
   * number of observable local fields the binding tracks. Each view argument is stored as given,
   * without checks.
   */
  protected DynamicCardBinding(Object _bindingComponent, View _root, int sourceUiComponent,
      CustomSpannableTextView spannableTextView, LinearLayout container,
      ShapeableImageView dynamicImg, RelativeLayout headerLayout, View imgPlanTag,
      ImageOverlapView overlapImageView, ImageView ivClubIcon, ImageView ivClubIconList,
      TextView ivCreator, TextView ivCreatorList, ImageView ivPlay, ImageView ivUserIcon,
      ImageView ivUserIconList, LinearLayout llCourseFollower, LinearLayout llDynamicDetail,
      FrameLayout llDynamicImg, LinearLayout llDynamicList, LinearLayout rightLayout,
      LinearLayout actionLayout, LinearLayout llPlanProgressInfo, LinearLayout llTopicInfo,
      DynamicNoneScrollRecyclerView multiGraphRecyclerView, LinearLayout shareReportBg,
      TaurusButton subscribeBtn, TextView nameText, TextView timeText, TextView countText,
      TextView tvSeeAll, TextView topicText, ImageView userIcon,
      TaurusTextView userName, TaurusTextView usernameLabel, ViewStubProxy leftTextLayout,
      ViewStubProxy rightTextLayout) {
    super(_bindingComponent, _root, sourceUiComponent);
    this.spannableTextView = spannableTextView;
    this.container = container;
    this.dynamicImg = dynamicImg;
    this.headerLayout = headerLayout;
    this.imgPlanTag = imgPlanTag;
    this.overlapImageView = overlapImageView;
    this.ivClubIcon = ivClubIcon;
    this.ivClubIconList = ivClubIconList;
    this.ivCreator = ivCreator;
    this.ivCreatorList = ivCreatorList;
    this.ivPlay = ivPlay;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconList = ivUserIconList;
    this.llCourseFollower = llCourseFollower;
    this.llDynamicDetail = llDynamicDetail;
    this.llDynamicImg = llDynamicImg;
    this.llDynamicList = llDynamicList;
    this.rightLayout = rightLayout;
    this.actionLayout = actionLayout;
    this.llPlanProgressInfo = llPlanProgressInfo;
    this.llTopicInfo = llTopicInfo;
    this.multiGraphRecyclerView = multiGraphRecyclerView;
    this.shareReportBg = shareReportBg;
    this.subscribeBtn = subscribeBtn;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.tvSeeAll = tvSeeAll;
    this.topicText = topicText;
    this.userIcon = userIcon;
    this.userName = userName;
    this.usernameLabel = usernameLabel;
    this.leftTextLayout = leftTextLayout;
    this.rightTextLayout = rightTextLayout;
  }

  /**
   * Implemented by a concrete subclass, so callers work with the instances that bind and inflate
   * return.
   */
  public abstract void setDynamicInfo(DynamicInfo dynamicInfo);

  public abstract void setViewModel(DynamicsCardViewModel viewModel);

  public DynamicInfo getDynamicInfo() {
    return dynamicInfo;
  }

  public DynamicsCardViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Attaches a binding to a view tree already inflated from fragment_dynamics_card, using the
   * default DataBindingComponent.
   */
  public static DynamicCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicCardBinding bind(View view, Object sourceUiComponent) {
    // ViewDataBinding.bind looks up the binding class registered for the layout id, and the result
    // is cast to this type.
    return (DynamicCardBinding)ViewDataBinding.bind(sourceUiComponent, view, R.layout.fragment_dynamics_card);
  }

  /**
   * Inflates a new tree from the layout. When attachToRoot is true the new views are added to
   * root; otherwise root only supplies layout parameters.
   */
  public static DynamicCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object sourceUiComponent) {
    return (DynamicCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamics_card, root, attachToRoot, sourceUiComponent);
  }

  /**
   * Builds the card without a parent, for callers that attach the root themselves later.
   */
  public static DynamicCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicCardBinding inflate(LayoutInflater inflater,
      Object sourceUiComponent) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return (DynamicCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamics_card, null, false, sourceUiComponent);
  }
}
