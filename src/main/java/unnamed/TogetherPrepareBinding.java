package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sysato.virgo.R;
import com.sysato.virgo.training.together.prepare.TogetherPrepareTopView;

/**
 * View binding of view_together_prepare: the together class's waiting page before a round.
 */
public final class TogetherPrepareBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clOfficialCountDown;

    @NonNull
    public final PlayerView exoVideo;

    @NonNull
    public final TogetherPrepareTopView handUpPageView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LottieAnimationView lottieCountdown;

    @NonNull
    public final LottieAnimationView lottieStartTrainCountdown;

    @NonNull
    public final TextView tvBigCountdownTimeMinute;

    @NonNull
    public final TextView tvBigCountdownTimeSecond;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvOfficialStartSoon;

    @NonNull
    public final FrameLayout waitingContainer;

    private TogetherPrepareBinding(@NonNull View rootView, @NonNull ConstraintLayout clOfficialCountDown, @NonNull PlayerView exoVideo, @NonNull TogetherPrepareTopView handUpPageView, @NonNull ImageView ivBg, @NonNull LottieAnimationView lottieCountdown, @NonNull LottieAnimationView lottieStartTrainCountdown, @NonNull TextView tvBigCountdownTimeMinute, @NonNull TextView tvBigCountdownTimeSecond, @NonNull TextView tvCountdown, @NonNull TextView tvOfficialStartSoon, @NonNull FrameLayout waitingContainer) {
        this.rootView = rootView;
        this.clOfficialCountDown = clOfficialCountDown;
        this.exoVideo = exoVideo;
        this.handUpPageView = handUpPageView;
        this.ivBg = ivBg;
        this.lottieCountdown = lottieCountdown;
        this.lottieStartTrainCountdown = lottieStartTrainCountdown;
        this.tvBigCountdownTimeMinute = tvBigCountdownTimeMinute;
        this.tvBigCountdownTimeSecond = tvBigCountdownTimeSecond;
        this.tvCountdown = tvCountdown;
        this.tvOfficialStartSoon = tvOfficialStartSoon;
        this.waitingContainer = waitingContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views go straight into parent, which then is the root that bind searches.
     */
    @NonNull
    public static TogetherPrepareBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_together_prepare, parent);
        return bind(parent);
    }

    /**
     * A missing view throws with its id's name.
     */
    @NonNull
    public static TogetherPrepareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_official_count_down;
            ConstraintLayout clOfficialCountDown = ViewBindings.findChildViewById(rootView, id);
            if (clOfficialCountDown == null) {
                break missingId;
            }

            id = R.id.exo_video;
            PlayerView exoVideo = ViewBindings.findChildViewById(rootView, id);
            if (exoVideo == null) {
                break missingId;
            }

            id = R.id.hand_up_page_view;
            TogetherPrepareTopView handUpPageView = ViewBindings.findChildViewById(rootView, id);
            if (handUpPageView == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.lottie_countdown;
            LottieAnimationView lottieCountdown = ViewBindings.findChildViewById(rootView, id);
            if (lottieCountdown == null) {
                break missingId;
            }

            id = R.id.lottie_start_train_countdown;
            LottieAnimationView lottieStartTrainCountdown = ViewBindings.findChildViewById(rootView, id);
            if (lottieStartTrainCountdown == null) {
                break missingId;
            }

            id = R.id.tv_big_countdown_time_minute;
            TextView tvBigCountdownTimeMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvBigCountdownTimeMinute == null) {
                break missingId;
            }

            id = R.id.tv_big_countdown_time_second;
            TextView tvBigCountdownTimeSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvBigCountdownTimeSecond == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_official_start_soon;
            TextView tvOfficialStartSoon = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialStartSoon == null) {
                break missingId;
            }

            id = R.id.waiting_container;
            FrameLayout waitingContainer = ViewBindings.findChildViewById(rootView, id);
            if (waitingContainer == null) {
                break missingId;
            }

            return new TogetherPrepareBinding(rootView, clOfficialCountDown, exoVideo, handUpPageView, ivBg, lottieCountdown, lottieStartTrainCountdown, tvBigCountdownTimeMinute, tvBigCountdownTimeSecond, tvCountdown, tvOfficialStartSoon, waitingContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
