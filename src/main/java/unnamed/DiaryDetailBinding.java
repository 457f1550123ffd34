/*
 * Data-binding holder for the activity_diary_detail layout: it keeps final references to that
 * layout's views, plus the DiaryDetailInfo and DiaryDetailViewModel variables bound into it. A
 * concrete subclass passes the views into the constructor and implements setInfo and setViewModel,
 * which store values in the protected fields that the getters read. Instances come only from the
 * static inflate and bind factories; the short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component.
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

public abstract class DiaryDetailBinding extends ViewDataBinding {

	public final ConstraintLayout clThumbsLayout;

	public final CourserCommentView courseCommentView;

	public final View divider;

	public final LinearLayout actionLayout;

	public final SafeLottieAnimationView shareAnimation;

	public final LinearLayout commentRouteLayout;

	public final LinearLayout bottomLayout;

	public final FrameLayout flContentCard;

	public final ConstraintLayout contentLayout;

	public final NestedScrollView dynamicsScrollView;

	public final TextView dateText;

	public final TextView durationText;

	public final TextView tvContentNote;

	public final TextView distanceText;

	public final TextView paceText;

	public final TextView heartRateText;

	public final TextView stepsText;

	public final TextView nameText;

	public final TaurusTextView contentText;

	public final ImageView userIcon;

	public final RelativeLayout headerLayout;

	public final SafeLottieAnimationView likeAnim;

	public final ErrorRetryView vErrorRetry;

	public final TextView editComment;

	public final FrameLayout mediaContainer;

	public final LinearLayout shareLayout;

	public final ImageView coverImage;

	public final LinearLayout statsLayout;

	public final LinearLayout llErrorLayout;

	public final View emptyDivider;

	public final LinearLayout editLayout;

	public final ImageView avatarImage;

	public final WarpTagFlowLayout tagFlowLayout;

	/**
	 * Bound variable; stays null until the subclass's setInfo stores a value, so getInfo returns
	 * null before that.
	 */
	protected DiaryDetailInfo info;

	protected DiaryDetailViewModel viewModel;

	/**
	 * Views arrive by position in an order unlike the field order (shareLayout comes second,
	 * mediaContainer after bottomLayout), so a caller must match this parameter list exactly;
	 * swapping two views of the same type still compiles but wires the wrong view.
	 * _localFieldCount is handed unchanged to ViewDataBinding.
	 */
	protected DiaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
								 ConstraintLayout clThumbsLayout, LinearLayout shareLayout,
								 LinearLayout actionLayout, LinearLayout commentRouteLayout, 
								 RelativeLayout headerLayout, CourserCommentView courseCommentView,
								 View divider, ConstraintLayout contentLayout, NestedScrollView dynamicsScrollView, 
								 TextView editComment, LinearLayout editLayout, FrameLayout flContentCard,
								 WarpTagFlowLayout tagFlowLayout, ImageView avatarImage, ImageView coverImage,
								 SafeLottieAnimationView likeAnim, LinearLayout statsLayout,
								 LinearLayout llErrorLayout, SafeLottieAnimationView shareAnimation, LinearLayout bottomLayout,
								 FrameLayout mediaContainer, TextView dateText, TextView durationText,
								 TextView tvContentNote, TextView distanceText, TextView paceText, TextView heartRateText,
								 TextView stepsText, TextView nameText, ImageView userIcon,
								 TaurusTextView contentText, ErrorRetryView vErrorRetry, View emptyDivider) {

		super(_bindingComponent, _root, _localFieldCount);
		this.clThumbsLayout = clThumbsLayout;
		this.shareLayout = shareLayout;
		this.actionLayout = actionLayout;
		this.commentRouteLayout = commentRouteLayout;
		this.headerLayout = headerLayout;
		this.courseCommentView = courseCommentView;
		this.divider = divider;
		this.contentLayout = contentLayout;
		this.dynamicsScrollView = dynamicsScrollView;
		this.editComment = editComment;
		this.editLayout = editLayout;
		this.flContentCard = flContentCard;
		this.tagFlowLayout = tagFlowLayout;
		this.avatarImage = avatarImage;
		this.coverImage = coverImage;
		this.likeAnim = likeAnim;
		this.statsLayout = statsLayout;
		this.llErrorLayout = llErrorLayout;
		this.shareAnimation = shareAnimation;
		this.bottomLayout = bottomLayout;
		this.mediaContainer = mediaContainer;
		this.dateText = dateText;
		this.durationText = durationText;
		this.tvContentNote = tvContentNote;
		this.distanceText = distanceText;
		this.paceText = paceText;
		this.heartRateText = heartRateText;
		this.stepsText = stepsText;
		this.nameText = nameText;
		this.userIcon = userIcon;
		this.contentText = contentText;
		this.vErrorRetry = vErrorRetry;
		this.emptyDivider = emptyDivider;
	}

	/**
	 * Implemented by the concrete subclass; getInfo only returns whatever that implementation has
	 * stored in info.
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
	 * Uses the default binding component; with attachToRoot false, root only supplies layout
	 * parameters and the inflated view is not added to it.
	 */
	public static DiaryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent, so the root element's layout parameters from the XML are not
	 * applied until the view is added somewhere.
	 */
	public static DiaryDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * view must be the root view of the activity_diary_detail layout, since binding is resolved by
	 * that layout id.
	 */
	public static DiaryDetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Every inflate path ends here or in the next overload; component is the binding component
	 * given to data binding, and may be the default one.
	 */
	@Deprecated
	public static DiaryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_diary_detail, root, attachToRoot, component);
	}

	/**
	 * Same as the overload above, with no parent and attachToRoot false.
	 */
	@Deprecated
	public static DiaryDetailBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_diary_detail, null, false, component);
	}

	/**
	 * Binds an already inflated activity_diary_detail view rather than inflating a new one.
	 */
	@Deprecated
	public static DiaryDetailBinding bind(View view, Object component) {
		return (DiaryDetailBinding)bind(component, view, R.layout.activity_diary_detail);
	}
}
