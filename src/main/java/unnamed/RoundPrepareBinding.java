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
import com.sysato.virgo.R;
import com.sysato.virgo.widgets.ScheduleEquipLayout2;

/**
 * View binding of view_round_prepare: the rest page before the next round of a serialized class.
 */
public final class RoundPrepareBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final ScheduleEquipLayout2 courseInfoView;

    @NonNull
    public final FrameLayout handUpContainer;

    @NonNull
    public final ImageView ivCourseCover;

    @NonNull
    public final LottieAnimationView lottieCountdown;

    @NonNull
    public final TextView tvCoach;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvRoundIndex;

    @NonNull
    public final TextView tvRoundState;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    private RoundPrepareBinding(@NonNull View rootView, @NonNull ConstraintLayout clCard, @NonNull ScheduleEquipLayout2 courseInfoView, @NonNull FrameLayout handUpContainer, @NonNull ImageView ivCourseCover, @NonNull LottieAnimationView lottieCountdown, @NonNull TextView tvCoach, @NonNull TextView tvCountdown, @NonNull TextView tvCourseName, @NonNull TextView tvDuration, @NonNull TextView tvRoomName, @NonNull TextView tvRoundIndex, @NonNull TextView tvRoundState, @NonNull TextView tvTag1, @NonNull TextView tvTag2) {
        this.rootView = rootView;
        this.clCard = clCard;
        this.courseInfoView = courseInfoView;
        this.handUpContainer = handUpContainer;
        this.ivCourseCover = ivCourseCover;
        this.lottieCountdown = lottieCountdown;
        this.tvCoach = tvCoach;
        this.tvCountdown = tvCountdown;
        this.tvCourseName = tvCourseName;
        this.tvDuration = tvDuration;
        this.tvRoomName = tvRoomName;
        this.tvRoundIndex = tvRoundIndex;
        this.tvRoundState = tvRoundState;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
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
    public static RoundPrepareBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_round_prepare, parent);
        return bind(parent);
    }

    /**
     * A missing view throws with its id's name.
     */
    @NonNull
    public static RoundPrepareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_card;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.course_info_view;
            ScheduleEquipLayout2 courseInfoView = ViewBindings.findChildViewById(rootView, id);
            if (courseInfoView == null) {
                break missingId;
            }

            id = R.id.hand_up_container;
            FrameLayout handUpContainer = ViewBindings.findChildViewById(rootView, id);
            if (handUpContainer == null) {
                break missingId;
            }

            id = R.id.iv_course_cover;
            ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseCover == null) {
                break missingId;
            }

            id = R.id.lottie_countdown;
            LottieAnimationView lottieCountdown = ViewBindings.findChildViewById(rootView, id);
            if (lottieCountdown == null) {
                break missingId;
            }

            id = R.id.tv_coach;
            TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
            if (tvCoach == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_round_index;
            TextView tvRoundIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvRoundIndex == null) {
                break missingId;
            }

            id = R.id.tv_round_state;
            TextView tvRoundState = ViewBindings.findChildViewById(rootView, id);
            if (tvRoundState == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            return new RoundPrepareBinding(rootView, clCard, courseInfoView, handUpContainer, ivCourseCover, lottieCountdown, tvCoach, tvCountdown, tvCourseName, tvDuration, tvRoomName, tvRoundIndex, tvRoundState, tvTag1, tvTag2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
