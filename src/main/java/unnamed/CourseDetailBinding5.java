package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Data binding class for a course detail layout; each final field holds a view taken from that
 * layout, and the concrete subclass sets the variables.
 */
public abstract class CourseDetailBinding5 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final CourseDetailCommentTabView courseCommentTabView;
    @NonNull
    public final CourseDetailCommentTabView courseCommentTabViewFixed;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TaurusTitleBar layoutGradientTitle;
    @NonNull
    public final LinearLayout topLinearLayout;
    @NonNull
    public final LinearLayout bottomLinearLayout;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TaurusButton actionButton;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TaurusTextView titleTextView;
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
    @NonNull
    public final androidx.databinding.ViewStubProxy liveDataBinding;
    @NonNull
    public final androidx.databinding.ViewStubProxy observableBinding;
    protected UnFreezeHelper unFreezeHelper;
    protected NewCourseDetailViewModel viewModel;

    /**
     * Views arrive in the order the generated subclass passes them; reordering parameters here
     * without changing every caller swaps fields of the same type silently.
     */
    protected CourseDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout constraintContainer,
                                   CourseDetailCommentTabView courseCommentTabView, CourseDetailCommentTabView courseCommentTabViewFixed,
                                   CardView cardContainer,
                                   ImageView firstImage, ImageView secondImage,
                                   FrameLayout frameContainer, TaurusTitleBar layoutGradientTitle,
                                   LinearLayout topLinearLayout, LinearLayout bottomLinearLayout,
                                   RelativeLayout relativeContainer, ObservableScrollView scrollView,
                                   TaurusButton actionButton,
                                   TextView firstTextView, TextView secondTextView, TextView thirdTextView,
                                   TaurusTextView titleTextView, View firstDivider, View secondDivider, CourseOfflineView offlineView,
                                   ErrorRetryView vErrorRetry, View bottomDivider,
                                   ViewPager2 vpRecommendReasons, androidx.databinding.ViewStubProxy liveDataBinding,
                                   androidx.databinding.ViewStubProxy observableBinding) {
        // The super call must come first; it records the binding component, root view and count of
        // observed local fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintContainer = constraintContainer;
        this.courseCommentTabView = courseCommentTabView;
        this.courseCommentTabViewFixed = courseCommentTabViewFixed;
        this.cardContainer = cardContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.frameContainer = frameContainer;
        this.layoutGradientTitle = layoutGradientTitle;
        this.topLinearLayout = topLinearLayout;
        this.bottomLinearLayout = bottomLinearLayout;
        this.relativeContainer = relativeContainer;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.titleTextView = titleTextView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.offlineView = offlineView;
        this.vErrorRetry = vErrorRetry;
        this.bottomDivider = bottomDivider;
        this.vpRecommendReasons = vpRecommendReasons;
        // These two fields hold included-layout bindings, not plain views.
        this.liveDataBinding = liveDataBinding;
        this.observableBinding = observableBinding;
    }

    @NonNull
    public static CourseDetailBinding5 inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the process-wide default component so callers need not pass one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseDetailBinding5 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseDetailBinding5 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here must match the layout this class was generated for, or the cast fails
        // at runtime with a ClassCastException.
        return (CourseDetailBinding5)ViewDataBinding.inflateInternal(inflater, 2131558513, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CourseDetailBinding5 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (CourseDetailBinding5)ViewDataBinding.inflateInternal(inflater, 2131558513, null, false, component);
    }

    @NonNull
    public static CourseDetailBinding5 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseDetailBinding5 bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the same layout; a view from any other layout makes
        // the cast fail.
        return (CourseDetailBinding5)ViewDataBinding.bind(component, view, 2131558513);
    }

    @Nullable
    public UnFreezeHelper getUnFreezeHelper() {
        return unFreezeHelper;
    }

    /**
     * Implemented by the subclass so it can mark the binding dirty and refresh bound expressions.
     */
    public abstract void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper);

    @Nullable
    public NewCourseDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Setting a new model schedules a rebind; passing null is allowed.
     */
    public abstract void setViewModel(@Nullable NewCourseDetailViewModel viewModel);
}
