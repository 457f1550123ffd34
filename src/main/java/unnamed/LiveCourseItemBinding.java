package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_live_course_list_item, as the data-binding compiler writes the abstract class: the views with ids
 * that ItemLiveCourseListItemBinding maps, and its variables.
 */
public abstract class LiveCourseItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHomeLiveLayout;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout8;

    @NonNull
    public final android.widget.ImageView imageView25;

    @NonNull
    public final com.sysato.taurus_common.widget.ImageOverlapView imageOverlapView27;

    @NonNull
    public final android.widget.ImageView imageView9;

    @NonNull
    public final android.widget.FrameLayout frameLayout26;

    @NonNull
    public final android.widget.LinearLayout linearLayout16;

    @NonNull
    public final android.widget.LinearLayout linearLayout21;

    @NonNull
    public final android.widget.LinearLayout linearLayout15;

    @NonNull
    public final android.widget.LinearLayout linearLayout14;

    @NonNull
    public final android.widget.ProgressBar loadingAni;

    @NonNull
    public final android.widget.FrameLayout lottieTime;

    @NonNull
    public final com.sysato.taurus_common.player.LivePlayerView playerView;

    @NonNull
    public final android.widget.TextView contentNameText;

    @NonNull
    public final android.widget.TextView textView23;

    @NonNull
    public final android.widget.TextView tvLabels;

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.TextView memberTipText;

    @NonNull
    public final android.widget.TextView tvRecommend;

    @NonNull
    public final android.widget.TextView tvStarted;

    @NonNull
    public final android.widget.TextView reservedTipText;

    @NonNull
    public final android.widget.Chronometer tvTime;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvTimeTxt;

    @NonNull
    public final android.view.View vStarted;

    @Nullable
    protected com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek homeContent;

    @Nullable
    protected HomeContentListener listener;

    public abstract void setListener(@Nullable HomeContentListener listener);

    protected LiveCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clHomeLiveLayout,
            android.widget.RelativeLayout relativeLayout8,
            android.widget.ImageView imageView25,
            com.sysato.taurus_common.widget.ImageOverlapView imageOverlapView27,
            android.widget.ImageView imageView9,
            android.widget.FrameLayout frameLayout26,
            android.widget.LinearLayout linearLayout16,
            android.widget.LinearLayout linearLayout21,
            android.widget.LinearLayout linearLayout15,
            android.widget.LinearLayout linearLayout14,
            android.widget.ProgressBar loadingAni,
            android.widget.FrameLayout lottieTime,
            com.sysato.taurus_common.player.LivePlayerView playerView,
            android.widget.TextView contentNameText,
            android.widget.TextView textView23,
            android.widget.TextView tvLabels,
            android.widget.TextView actionButton,
            android.widget.TextView memberTipText,
            android.widget.TextView tvRecommend,
            android.widget.TextView tvStarted,
            android.widget.TextView reservedTipText,
            android.widget.Chronometer tvTime,
            com.sysato.taurus_common.widget.TaurusTextView tvTimeTxt,
            android.view.View vStarted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHomeLiveLayout = clHomeLiveLayout;
        this.relativeLayout8 = relativeLayout8;
        this.imageView25 = imageView25;
        this.imageOverlapView27 = imageOverlapView27;
        this.imageView9 = imageView9;
        this.frameLayout26 = frameLayout26;
        this.linearLayout16 = linearLayout16;
        this.linearLayout21 = linearLayout21;
        this.linearLayout15 = linearLayout15;
        this.linearLayout14 = linearLayout14;
        this.loadingAni = loadingAni;
        this.lottieTime = lottieTime;
        this.playerView = playerView;
        this.contentNameText = contentNameText;
        this.textView23 = textView23;
        this.tvLabels = tvLabels;
        this.actionButton = actionButton;
        this.memberTipText = memberTipText;
        this.tvRecommend = tvRecommend;
        this.tvStarted = tvStarted;
        this.reservedTipText = reservedTipText;
        this.tvTime = tvTime;
        this.tvTimeTxt = tvTimeTxt;
        this.vStarted = vStarted;
    }

    public abstract void setHomeContent(@Nullable com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek homeContent);

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek getHomeContent() {
        return homeContent;
    }

    @NonNull
    public static LiveCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LiveCourseItemBinding>inflateInternal(inflater, R.layout.item_live_course_list_item, root, attachToRoot, null);
    }

    @NonNull
    public static LiveCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LiveCourseItemBinding>inflateInternal(inflater, R.layout.item_live_course_list_item, null, false, null);
    }

    public static LiveCourseItemBinding bind(@NonNull View view) {
        return (LiveCourseItemBinding) bind(null, view, R.layout.item_live_course_list_item);
    }
}
