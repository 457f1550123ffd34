package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout main_live_booking_course_view, as the data-binding compiler writes the abstract class: the views with ids
 * that LiveCourseCardBinding maps, and its variables.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView aniTime;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHomeLiveLayout;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout10;

    @NonNull
    public final android.widget.ImageView imageView25;

    @NonNull
    public final com.sysato.taurus_common.widget.ImageOverlapView imageOverlapView27;

    @NonNull
    public final android.widget.ImageView imageView11;

    @NonNull
    public final android.widget.FrameLayout frameLayout26;

    @NonNull
    public final android.widget.LinearLayout linearLayout18;

    @NonNull
    public final android.widget.LinearLayout linearLayout21;

    @NonNull
    public final android.widget.LinearLayout linearLayout17;

    @NonNull
    public final android.widget.LinearLayout linearLayout16;

    @NonNull
    public final android.widget.ProgressBar loadingAni;

    @NonNull
    public final com.sysato.taurus_common.player.LivePlayerView playerView;

    @NonNull
    public final android.widget.FrameLayout rlEndLayout;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView textView23;

    @NonNull
    public final android.widget.TextView tvLabels;

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.TextView memberTipView;

    @NonNull
    public final android.widget.TextView tvRecommend;

    @NonNull
    public final android.widget.TextView reservedTipView;

    @NonNull
    public final android.widget.Chronometer tvTime;

    @NonNull
    public final android.widget.TextView tvTimeTxt;

    @Nullable
    protected com.sysato.taurus.ui.main.datasource.entity.HomeContent homeContent;

    @Nullable
    protected HomeContentListener listener;

    public abstract void setListener(@Nullable HomeContentListener listener);

    protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_base.widget.SafeLottieAnimationView aniTime,
            androidx.constraintlayout.widget.ConstraintLayout clHomeLiveLayout,
            android.widget.RelativeLayout relativeLayout10,
            android.widget.ImageView imageView25,
            com.sysato.taurus_common.widget.ImageOverlapView imageOverlapView27,
            android.widget.ImageView imageView11,
            android.widget.FrameLayout frameLayout26,
            android.widget.LinearLayout linearLayout18,
            android.widget.LinearLayout linearLayout21,
            android.widget.LinearLayout linearLayout17,
            android.widget.LinearLayout linearLayout16,
            android.widget.ProgressBar loadingAni,
            com.sysato.taurus_common.player.LivePlayerView playerView,
            android.widget.FrameLayout rlEndLayout,
            android.widget.TextView nameView,
            android.widget.TextView textView23,
            android.widget.TextView tvLabels,
            android.widget.TextView actionButton,
            android.widget.TextView memberTipView,
            android.widget.TextView tvRecommend,
            android.widget.TextView reservedTipView,
            android.widget.Chronometer tvTime,
            android.widget.TextView tvTimeTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aniTime = aniTime;
        this.clHomeLiveLayout = clHomeLiveLayout;
        this.relativeLayout10 = relativeLayout10;
        this.imageView25 = imageView25;
        this.imageOverlapView27 = imageOverlapView27;
        this.imageView11 = imageView11;
        this.frameLayout26 = frameLayout26;
        this.linearLayout18 = linearLayout18;
        this.linearLayout21 = linearLayout21;
        this.linearLayout17 = linearLayout17;
        this.linearLayout16 = linearLayout16;
        this.loadingAni = loadingAni;
        this.playerView = playerView;
        this.rlEndLayout = rlEndLayout;
        this.nameView = nameView;
        this.textView23 = textView23;
        this.tvLabels = tvLabels;
        this.actionButton = actionButton;
        this.memberTipView = memberTipView;
        this.tvRecommend = tvRecommend;
        this.reservedTipView = reservedTipView;
        this.tvTime = tvTime;
        this.tvTimeTxt = tvTimeTxt;
    }

    public abstract void setHomeContent(@Nullable com.sysato.taurus.ui.main.datasource.entity.HomeContent homeContent);

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.HomeContent getHomeContent() {
        return homeContent;
    }

    @NonNull
    public static CardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CardBindingBase>inflateInternal(inflater, R.layout.main_live_booking_course_view, root, attachToRoot, null);
    }

    @NonNull
    public static CardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CardBindingBase>inflateInternal(inflater, R.layout.main_live_booking_course_view, null, false, null);
    }

    public static CardBindingBase bind(@NonNull View view) {
        return (CardBindingBase) bind(null, view, R.layout.main_live_booking_course_view);
    }
}
