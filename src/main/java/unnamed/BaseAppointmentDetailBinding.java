package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_official_appointment_detail, as the data-binding compiler writes the abstract class: the views with ids
 * that OfficialAppointmentDetailBinding maps, and its variables.
 */
public abstract class BaseAppointmentDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTipsLayout;

    @NonNull
    public final android.widget.FrameLayout frameLayout22;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;

    @NonNull
    public final android.widget.LinearLayout linearLayout18;

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView lottieTips;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseList;

    @NonNull
    public final com.sysato.taurus_common.widget.StatusLayout statusLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView svContent;

    @NonNull
    public final android.widget.TextView tvCourseStart;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView messageView;

    @NonNull
    public final android.widget.TextView actionView;

    @NonNull
    public final android.widget.TextView tvTag;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView counterView;

    @Nullable
    protected UnFreezeHelper unFreezeHelper;

    @Nullable
    protected com.sysato.taurus.ui.official.OfficialAppointmentDetailViewModel viewModel;

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.official.OfficialAppointmentDetailViewModel viewModel);

    protected BaseAppointmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clTipsLayout,
            android.widget.FrameLayout frameLayout22,
            com.sysato.taurus_common.widget.TaurusTitleBar titleBar,
            android.widget.LinearLayout linearLayout18,
            com.sysato.taurus_base.widget.SafeLottieAnimationView lottieTips,
            androidx.recyclerview.widget.RecyclerView courseList,
            com.sysato.taurus_common.widget.StatusLayout statusLayout,
            androidx.core.widget.NestedScrollView svContent,
            android.widget.TextView tvCourseStart,
            android.widget.TextView subtitleView,
            com.sysato.taurus_common.widget.TaurusTextView messageView,
            android.widget.TextView actionView,
            android.widget.TextView tvTag,
            android.widget.TextView tvTips,
            android.widget.TextView counterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTipsLayout = clTipsLayout;
        this.frameLayout22 = frameLayout22;
        this.titleBar = titleBar;
        this.linearLayout18 = linearLayout18;
        this.lottieTips = lottieTips;
        this.courseList = courseList;
        this.statusLayout = statusLayout;
        this.svContent = svContent;
        this.tvCourseStart = tvCourseStart;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.actionView = actionView;
        this.tvTag = tvTag;
        this.tvTips = tvTips;
        this.counterView = counterView;
    }

    public abstract void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper);

    @Nullable
    public UnFreezeHelper getUnFreezeHelper() {
        return unFreezeHelper;
    }

    @NonNull
    public static BaseAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseAppointmentDetailBinding>inflateInternal(inflater, R.layout.activity_official_appointment_detail, root, attachToRoot, null);
    }

    @NonNull
    public static BaseAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseAppointmentDetailBinding>inflateInternal(inflater, R.layout.activity_official_appointment_detail, null, false, null);
    }

    public static BaseAppointmentDetailBinding bind(@NonNull View view) {
        return (BaseAppointmentDetailBinding) bind(null, view, R.layout.activity_official_appointment_detail);
    }
}
