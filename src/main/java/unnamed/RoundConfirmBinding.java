package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sysato.virgo.R;
import com.sysato.virgo.widgets.complete.HandsUpLottieView;

/**
 * View binding of view_young_story_round_confirm: the page that confirms the chosen story round.
 */
public final class RoundConfirmBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final View fadeView;

    @NonNull
    public final HandsUpLottieView lottieHandsUp;

    @NonNull
    public final PlayerView playerView;

    private RoundConfirmBinding(@NonNull View rootView, @NonNull TextView countDownText, @NonNull View fadeView, @NonNull HandsUpLottieView lottieHandsUp, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.countDownText = countDownText;
        this.fadeView = fadeView;
        this.lottieHandsUp = lottieHandsUp;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A missing view throws with its id's name.
     */
    @NonNull
    public static RoundConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.count_down_text;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.fade_view;
            View fadeView = ViewBindings.findChildViewById(rootView, id);
            if (fadeView == null) {
                break missingId;
            }

            id = R.id.lottie_hands_up;
            HandsUpLottieView lottieHandsUp = ViewBindings.findChildViewById(rootView, id);
            if (lottieHandsUp == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            return new RoundConfirmBinding(rootView, countDownText, fadeView, lottieHandsUp, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
