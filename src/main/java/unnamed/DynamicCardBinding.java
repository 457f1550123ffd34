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

/**
 * Binding base class for the dynamic card layout. The subclass implements the setters and keeps
 * dynamicInfo and viewModel in sync for the getters.
 */
public abstract class DynamicCardBinding extends ViewDataBinding {
  public final CustomSpannableTextView spannableTextView;

  public final LinearLayout container;

  public final ShapeableImageView avatarImage;

  public final RelativeLayout headerLayout;

  public final View divider;

  public final ImageOverlapView overlapImageView;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView1;

  public final ImageView iconView2;

  public final ImageView iconView3;

  public final LinearLayout footerLayout;

  public final LinearLayout tagLayout;

  public final FrameLayout frameLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final LinearLayout actionLayout;

  public final LinearLayout commentLayout;

  public final LinearLayout likeLayout;

  public final DynamicNoneScrollRecyclerView recyclerView;

  public final LinearLayout bottomLayout;

  public final TaurusButton actionButton;

  public final TextView nameText;

  public final TextView timeText;

  public final TextView countText;

  public final TextView contentText;

  public final TextView levelText;

  public final ImageView badgeImage;

  public final TaurusTextView primaryText;

  public final TaurusTextView secondaryText;

  /**
   * ViewStubProxy fields stay valid before the stub inflates; the real view is reached through the
   * proxy only after inflation.
   */
  public final ViewStubProxy leftTextLayout;

  public final ViewStubProxy rightTextLayout;

  protected DynamicInfo dynamicInfo;

  protected DynamicsCardViewModel viewModel;

  /**
   * Argument order must match the fields; the subclass passes views taken from the mapped binding
   * array in this order.
   */
  protected DynamicCardBinding(Object _bindingComponent, View _root, int sourceUiComponent,
      CustomSpannableTextView spannableTextView, LinearLayout container,
      ShapeableImageView avatarImage, RelativeLayout headerLayout, View divider,
      ImageOverlapView overlapImageView, ImageView firstImageView, ImageView secondImageView,
      TextView titleText, TextView subtitleText, ImageView iconView1, ImageView iconView2,
      ImageView iconView3, LinearLayout footerLayout, LinearLayout tagLayout,
      FrameLayout frameLayout, LinearLayout leftLayout, LinearLayout rightLayout,
      LinearLayout actionLayout, LinearLayout commentLayout, LinearLayout likeLayout,
      DynamicNoneScrollRecyclerView recyclerView, LinearLayout bottomLayout,
      TaurusButton actionButton, TextView nameText, TextView timeText, TextView countText,
      TextView contentText, TextView levelText, ImageView badgeImage,
      TaurusTextView primaryText, TaurusTextView secondaryText, ViewStubProxy leftTextLayout,
      ViewStubProxy rightTextLayout) {
    super(_bindingComponent, _root, sourceUiComponent);
    this.spannableTextView = spannableTextView;
    this.container = container;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.overlapImageView = overlapImageView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.footerLayout = footerLayout;
    this.tagLayout = tagLayout;
    this.frameLayout = frameLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.actionLayout = actionLayout;
    this.commentLayout = commentLayout;
    this.likeLayout = likeLayout;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.contentText = contentText;
    this.levelText = levelText;
    this.badgeImage = badgeImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.leftTextLayout = leftTextLayout;
    this.rightTextLayout = rightTextLayout;
  }

  /**
   * Setting the data is expected to trigger a rebind of the dependent views.
   */
  public abstract void setDynamicInfo(DynamicInfo dynamicInfo);

  public abstract void setViewModel(DynamicsCardViewModel viewModel);

  public DynamicInfo getDynamicInfo() {
    return dynamicInfo;
  }

  public DynamicsCardViewModel getViewModel() {
    return viewModel;
  }

  public static DynamicCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicCardBinding bind(View view, Object sourceUiComponent) {
    // The cast holds only if the view was inflated from the same layout id that inflate uses.
    return (DynamicCardBinding)ViewDataBinding.bind(sourceUiComponent, view, 2131558770);
  }

  public static DynamicCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object sourceUiComponent) {
    // When attachToRoot is true the layout is added to root; when it is false root only supplies
    // layout params.
    return (DynamicCardBinding)ViewDataBinding.inflateInternal(inflater, 2131558770, root, attachToRoot, sourceUiComponent);
  }

  public static DynamicCardBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the layout's own root layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicCardBinding inflate(LayoutInflater inflater,
      Object sourceUiComponent) {
    // Passing a component other than the default changes which binding adapters the views use; the
    // overloads without it always use the default component.
    return (DynamicCardBinding)ViewDataBinding.inflateInternal(inflater, 2131558770, null, false, sourceUiComponent);
  }
}
