package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.view.CourserCommentView;
import com.sysato.taurus.ui.diary.DiaryDetailViewModel;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.WarpTagFlowLayout;

/**
 * Binding for the diary detail layout. Every public field is one view from that layout, and all of
 * them are fixed when the binding is built.
 */
public abstract class DiaryDetailBinding extends ViewDataBinding {

	public final ConstraintLayout cardLayout;

	public final CourserCommentView commentView;

	public final View divider;

	public final LinearLayout actionLayout;

	public final SafeLottieAnimationView shareAnimation;

	public final LinearLayout tagLayout;

	public final LinearLayout bottomLayout;

	public final FrameLayout imageContainer;

	public final ConstraintLayout contentLayout;

	public final NestedScrollView scrollView;

	public final TextView dateText;

	public final TextView durationText;

	public final TextView caloriesText;

	public final TextView distanceText;

	public final TextView paceText;

	public final TextView heartRateText;

	public final TextView stepsText;

	public final TextView nameText;

	public final TaurusTextView contentText;

	public final ImageView moreImage;

	public final RelativeLayout headerLayout;

	public final SafeLottieAnimationView likeAnimation;

	public final ErrorRetryView errorRetryView;

	public final TextView titleText;

	public final FrameLayout mediaContainer;

	public final LinearLayout shareLayout;

	public final ImageView coverImage;

	public final LinearLayout statsLayout;

	public final LinearLayout footerLayout;

	public final View emptyDivider;

	public final LinearLayout infoLayout;

	public final ImageView avatarImage;

	public final WarpTagFlowLayout tagFlowLayout;

	/**
	 * This is the diary entry bound to the layout. Only the generated setInfo subclass writes it,
	 * so it stays null until setInfo is called.
	 */
	protected DiaryDetailInfo info;

	/**
	 * This is the view model bound to the layout. It stays null until setViewModel is called.
	 */
	protected DiaryDetailViewModel viewModel;

	protected DiaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
								 ConstraintLayout cardLayout, LinearLayout shareLayout,
								 LinearLayout actionLayout, LinearLayout tagLayout, 
								 RelativeLayout headerLayout, CourserCommentView commentView,
								 View divider, ConstraintLayout contentLayout, NestedScrollView scrollView, 
								 TextView titleText, LinearLayout infoLayout, FrameLayout imageContainer,
								 WarpTagFlowLayout tagFlowLayout, ImageView avatarImage, ImageView coverImage,
								 SafeLottieAnimationView likeAnimation, LinearLayout statsLayout,
								 LinearLayout footerLayout, SafeLottieAnimationView shareAnimation, LinearLayout bottomLayout,
								 FrameLayout mediaContainer, TextView dateText, TextView durationText,
								 TextView caloriesText, TextView distanceText, TextView paceText, TextView heartRateText,
								 TextView stepsText, TextView nameText, ImageView moreImage,
								 TaurusTextView contentText, ErrorRetryView errorRetryView, View emptyDivider) {

		// The base class needs the component, the root and the count of observed fields before the
		// views are assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.cardLayout = cardLayout;
		this.shareLayout = shareLayout;
		this.actionLayout = actionLayout;
		this.tagLayout = tagLayout;
		this.headerLayout = headerLayout;
		this.commentView = commentView;
		this.divider = divider;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.titleText = titleText;
		this.infoLayout = infoLayout;
		this.imageContainer = imageContainer;
		this.tagFlowLayout = tagFlowLayout;
		this.avatarImage = avatarImage;
		this.coverImage = coverImage;
		this.likeAnimation = likeAnimation;
		this.statsLayout = statsLayout;
		this.footerLayout = footerLayout;
		this.shareAnimation = shareAnimation;
		this.bottomLayout = bottomLayout;
		this.mediaContainer = mediaContainer;
		this.dateText = dateText;
		this.durationText = durationText;
		this.caloriesText = caloriesText;
		this.distanceText = distanceText;
		this.paceText = paceText;
		this.heartRateText = heartRateText;
		this.stepsText = stepsText;
		this.nameText = nameText;
		this.moreImage = moreImage;
		this.contentText = contentText;
		this.errorRetryView = errorRetryView;
		this.emptyDivider = emptyDivider;
	}

	/**
	 * The subclass stores the value and schedules a rebind of the layout expressions.
	 */
	public abstract void setInfo(DiaryDetailInfo info);

	public DiaryDetailInfo getInfo() {
		return this.info;
	}

	public abstract void setViewModel(DiaryDetailViewModel viewModel);

	public DiaryDetailViewModel getViewModel() {
		return this.viewModel;
	}

	/**
	 * Uses the process-wide default binding component. Pass attachToRoot false when a parent such
	 * as a RecyclerView adds the view itself.
	 */
	public static DiaryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static DiaryDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The view must be the root of this same layout, or the base class will fail to bind it.
	 */
	public static DiaryDetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DiaryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// This resource id names the layout to inflate. The same id must be used in every inflate
		// and bind below, or the binding class will not match its views.
		return ViewDataBinding.inflateInternal(inflater, 2131558486, root, attachToRoot, component);
	}

	@Deprecated
	public static DiaryDetailBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.inflateInternal(inflater, 2131558486, null, false, component);
	}

	@Deprecated
	public static DiaryDetailBinding bind(View view, Object component) {
		return (DiaryDetailBinding)bind(component, view, 2131558486);
	}
}
