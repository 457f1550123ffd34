/*
 * Holds typed references to the views of the activity_new_course_detail layout, plus two binding
 * variables: a view model and an unfreeze helper. A concrete subclass supplies the views through
 * the protected constructor and implements the two abstract setters. Callers get an instance from
 * the static inflate or bind methods, which pass that layout id to ViewDataBinding and cast the
 * result to this type. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to a deprecated overload that takes one. The getters only return
 * the protected fields, so they show whatever was last stored there, or null before that.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.ui.course.view.CourseDetailCommentTabView;
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;
import com.sysato.taurus.widget.CourseOfflineView;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityNewCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final CourseDetailCommentTabView courseCommentTabView;
    @NonNull
    public final CourseDetailCommentTabView courseCommentTabViewFixed;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final LinearLayout layoutFragmentContainer;
    @NonNull
    public final TaurusTitleBar layoutGradientTitle;
    @NonNull
    public final LinearLayout topLinearLayout;
    @NonNull
    public final LinearLayout layoutPreviewVideo;
    @NonNull
    public final RelativeLayout layoutVersionUpdate;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TaurusButton btnSeries;
    @NonNull
    public final TextView tvNormalStart;
    @NonNull
    public final TextView tvCalendarStart;
    @NonNull
    public final TextView tvFamilyStart;
    @NonNull
    public final TaurusTextView tvBuyMember;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final CourseOfflineView offlineView;
    @NonNull
    public final ErrorRetryView vErrorRetry;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ViewPager2 vpRecommendReasons;
    /**
     * Wraps a ViewStub whose content is created only when the stub is inflated. Until then the
     * proxy gives access to the stub, not to the views it will produce.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy stubChallengeTips;
    /**
     * Same lazy ViewStub wrapping as stubChallengeTips, for a second stub in the layout.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy stubSeriesGuide;
    @NonNull
    public final ImageView imgCombinationCourseDetail;
    @NonNull
    public final ImageView imgCourseBg;
    @NonNull
    public final ImageView imgCourseDetail;
    @NonNull
    public final LinearLayout layoutButton;
    @NonNull
    public final View vCombination1;
    @NonNull
    public final View vCombination2;
    @NonNull
    public final View vSkeleton;
    /**
     * A binding object for an included layout rather than a single view. Its own fields reach the
     * views inside that include.
     */
    @NonNull
    public final LayoutCourseDetailBannerBinding layoutBanner;
    /**
     * Binding variables are protected so the subclass setters can write them and the getters below
     * can read them.
     */
    protected UnFreezeHelper unFreezeHelper;
    protected NewCourseDetailViewModel viewModel;

    /**
     * The generated subclass calls this after it has located each view. Each argument is assigned
     * to the same-named final field, so the arguments must arrive in exactly this order.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
     */
    protected ActivityNewCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout constraintContainer,
                                   CourseDetailCommentTabView courseCommentTabView, CourseDetailCommentTabView courseCommentTabViewFixed,
                                   CardView cardContainer,
                                   ImageView ivCover, ImageView secondImage,
                                   LinearLayout layoutFragmentContainer, TaurusTitleBar layoutGradientTitle,
                                   LinearLayout topLinearLayout, LinearLayout layoutPreviewVideo,
                                   RelativeLayout layoutVersionUpdate, ObservableScrollView scrollView,
                                   TaurusButton btnSeries,
                                   TextView tvNormalStart, TextView tvCalendarStart, TextView tvFamilyStart,
                                   TaurusTextView tvBuyMember, View firstDivider, View secondDivider, CourseOfflineView offlineView,
                                   ErrorRetryView vErrorRetry, View bottomDivider,
                                   ViewPager2 vpRecommendReasons, androidx.databinding.ViewStubProxy stubChallengeTips,
                                   androidx.databinding.ViewStubProxy stubSeriesGuide,
                                   ImageView imgCombinationCourseDetail, ImageView imgCourseBg, ImageView imgCourseDetail,
                                   LinearLayout layoutButton, View vCombination1, View vCombination2, View vSkeleton,
                                   LayoutCourseDetailBannerBinding layoutBanner) {
        // The base constructor must run first; it records the component, the root view and the
        // local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintContainer = constraintContainer;
        this.courseCommentTabView = courseCommentTabView;
        this.courseCommentTabViewFixed = courseCommentTabViewFixed;
        this.cardContainer = cardContainer;
        this.ivCover = ivCover;
        this.secondImage = secondImage;
        this.layoutFragmentContainer = layoutFragmentContainer;
        this.layoutGradientTitle = layoutGradientTitle;
        this.topLinearLayout = topLinearLayout;
        this.layoutPreviewVideo = layoutPreviewVideo;
        this.layoutVersionUpdate = layoutVersionUpdate;
        this.scrollView = scrollView;
        this.btnSeries = btnSeries;
        this.tvNormalStart = tvNormalStart;
        this.tvCalendarStart = tvCalendarStart;
        this.tvFamilyStart = tvFamilyStart;
        this.tvBuyMember = tvBuyMember;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.offlineView = offlineView;
        this.vErrorRetry = vErrorRetry;
        this.bottomDivider = bottomDivider;
        this.vpRecommendReasons = vpRecommendReasons;
        this.stubChallengeTips = stubChallengeTips;
        this.stubSeriesGuide = stubSeriesGuide;
        this.imgCombinationCourseDetail = imgCombinationCourseDetail;
        this.imgCourseBg = imgCourseBg;
        this.imgCourseDetail = imgCourseDetail;
        this.layoutButton = layoutButton;
        this.vCombination1 = vCombination1;
        this.vCombination2 = vCombination2;
        this.vSkeleton = vSkeleton;
        this.layoutBanner = layoutBanner;
    }

    @NonNull
    public static ActivityNewCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the two-argument form, which inflates with a null parent and attachToRoot
        // false, so the result is not attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_new_course_detail and builds the binding for
        // it. The cast relies on that layout producing a subclass of this type.
        return (ActivityNewCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_course_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root set to null and attachToRoot set to false.
        return (ActivityNewCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_course_detail, null, false, component);
    }

    @NonNull
    public static ActivityNewCourseDetailBinding bind(@NonNull View view) {
        // Binds to an already inflated view tree instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view using this layout id, then casts it to this
        // type.
        return (ActivityNewCourseDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_course_detail);
    }

    @Nullable
    public UnFreezeHelper getUnFreezeHelper() {
        // Returns null until something has written the protected field, for example the subclass's
        // setUnFreezeHelper.
        return unFreezeHelper;
    }

    /**
     * This is abstract, so the getter above only sees a new value if the implementation writes the
     * protected unFreezeHelper field.
     */
    public abstract void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper);

    @Nullable
    public NewCourseDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This is abstract, so getViewModel only reflects the value if the implementation stores it in
     * the protected viewModel field.
     */
    public abstract void setViewModel(@Nullable NewCourseDetailViewModel viewModel);
}
