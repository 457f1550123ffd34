/*
 * Binds the dynamic detail screen's layout (activity_dynamics_detail) to a view model and the
 * DynamicInfo it shows. The static bind and inflate methods create an instance, either from an
 * existing view tree or by inflating the layout, and every overload ends in the two-argument or
 * four-argument form that passes the layout id. Each view is reached through a final field set
 * once in the constructor. The two setters are abstract, so a subclass decides how values reach
 * the views, while the getters only read the protected fields back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.view.CourserCommentView;
import com.sysato.taurus.ui.dynamic.DynamicsDetailViewModel;
import com.sysato.taurus.ui.main.dynamic.DynamicsCardView;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.DynamicInfo;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class DynamicsDetailBinding extends ViewDataBinding {
    /**
     * Each view field below is assigned exactly once in the constructor and never reassigned, so
     * callers may keep these references for the binding's lifetime.
     */
    public final LinearLayout actionButton;
    public final LinearLayout bottomBar;
    public final ConstraintLayout constraintRoot;
    public final CourserCommentView commentView;
    public final View bottomDivider;
    public final View topDivider;
    public final DynamicsCardView cardView;
    public final NestedScrollView scrollView;
    public final TextView authorText;
    public final LinearLayout emptyLayout;
    public final ImageView avatarImage;
    public final SafeLottieAnimationView loadingView;
    public final LinearLayout footerLayout;
    public final TaurusButton taurusButton;
    public final FrameLayout frameContainer;
    public final TextView commentCountText;
    public final ImageView coverImage;
    public final TextView likeCountText;
    public final TextView shareCountText;
    public final TextView timeText;
    public final TextView titleText;
    public final LinearLayout topLayout;
    public final ErrorRetryView errorRetryView;
    public final View overlayView;
    public final LinearLayout userLayout;
    public final TextView editComment;
    public final LinearLayout bottomLayout;
    public final LinearLayout noDynamicComment;
    public final LinearLayout thumbUpLayout;
    public final SafeLottieAnimationView lottieView;
    public final ImageView tvMenu;
    public final View divider;
    public final LinearLayout editLayout;

    /**
     * Read only by getViewModel; nothing in this class assigns it, so it holds whatever a subclass
     * stores and is null until then.
     */
    protected DynamicsDetailViewModel viewModel;

    /**
     * Same pattern as viewModel: returned by getDynamicInfo but written only by subclass code.
     */
    protected DynamicInfo dynamicInfo;

    /**
     * The first three arguments go unchanged to ViewDataBinding; the rest must arrive in the order
     * of the assignments below, since each parameter maps positionally to one field.
     */
    protected DynamicsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout actionButton, LinearLayout bottomBar, ConstraintLayout constraintRoot,
                                    CourserCommentView commentView, View bottomDivider, View topDivider, DynamicsCardView cardView,
                                    NestedScrollView scrollView, TextView authorText, LinearLayout emptyLayout, ImageView avatarImage,
                                    SafeLottieAnimationView loadingView, LinearLayout footerLayout, TaurusButton taurusButton,
                                    FrameLayout frameContainer, TextView commentCountText, ImageView coverImage, TextView likeCountText,
                                    TextView shareCountText, TextView timeText, TextView titleText, LinearLayout topLayout,
                                    ErrorRetryView errorRetryView, View overlayView,
                                    LinearLayout userLayout, TextView editComment, LinearLayout bottomLayout, LinearLayout noDynamicComment, LinearLayout thumbUpLayout, SafeLottieAnimationView lottieView, ImageView tvMenu, View divider, LinearLayout editLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.constraintRoot = constraintRoot;
        this.commentView = commentView;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.authorText = authorText;
        this.emptyLayout = emptyLayout;
        this.avatarImage = avatarImage;
        this.loadingView = loadingView;
        this.footerLayout = footerLayout;
        this.taurusButton = taurusButton;
        this.frameContainer = frameContainer;
        this.commentCountText = commentCountText;
        this.coverImage = coverImage;
        this.likeCountText = likeCountText;
        this.shareCountText = shareCountText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.errorRetryView = errorRetryView;
        this.overlayView = overlayView;
        this.userLayout = userLayout;
        this.editComment = editComment;
        this.bottomLayout = bottomLayout;
        this.noDynamicComment = noDynamicComment;
        this.thumbUpLayout = thumbUpLayout;
        this.lottieView = lottieView;
        this.tvMenu = tvMenu;
        this.divider = divider;
        this.editLayout = editLayout;
    }

    /**
     * Uses the process-wide default DataBindingComponent, so it behaves like calling the
     * two-argument bind with DataBindingUtil.getDefaultComponent().
     */
    public static DynamicsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DynamicsDetailBinding bind(View root, Object component) {
        // The layout id tells the library which binding class to build for root; the cast holds
        // only when that class extends this one.
        return (DynamicsDetailBinding) ViewDataBinding.bind(component, root, R.layout.activity_dynamics_detail);
    }

    /**
     * As with LayoutInflater, attachToRoot chooses whether the new tree is added to root; when it
     * is not, root only supplies layout parameters.
     */
    public static DynamicsDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DynamicsDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is
        // detached and no container resolves its layout parameters.
        return (DynamicsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamics_detail, null, false, component);
    }

    @Deprecated
    public static DynamicsDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (DynamicsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamics_detail, root, attachToRoot, component);
    }

    /**
     * Abstract, so this class itself never stores dynamicInfo; whether the dynamicInfo field and
     * the views update depends on the subclass.
     */
    public abstract void setDynamicInfo(DynamicInfo dynamicInfo);

    public DynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    /**
     * Like setDynamicInfo, this class has no implementation; getViewModel returns the protected
     * field only if a subclass assigns it here.
     */
    public abstract void setViewModel(DynamicsDetailViewModel viewModel);

    public DynamicsDetailViewModel getViewModel() {
        return viewModel;
    }
}
