/*
 * View binding for the view_training_together_top_course layout, with typed references to its
 * seventeen child views plus a root view. inflate adds the layout's views to a required parent and
 * then binds against that parent, so the parent becomes the root. bind looks up each view by ID in
 * a fixed order and throws NullPointerException naming the first ID it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.GradientTextView;

import java.util.Objects;

/**
 * Every field is final and set only by the private constructor, so an instance exists only after
 * every lookup in bind has succeeded.
 */
public final class TrainingTogetherTopCourseBinding implements ViewBinding {
    /**
     * This is the view passed to bind; when the binding comes from inflate, it is the parent
     * container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCoach;

    @NonNull
    public final ImageView ivDuration;

    @NonNull
    public final ImageView ivIntensity;

    @NonNull
    public final LinearLayout llWaitingStart;

    @NonNull
    public final ConstraintLayout rlCourseInfo;

    @NonNull
    public final RecyclerView rvUserHead;

    @NonNull
    public final TextView tvCoach;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvIntensity;

    @NonNull
    public final GradientTextView tvRoomName;

    @NonNull
    public final TextView tvRound;

    @NonNull
    public final TextView tvSeperator;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUserSize;

    @NonNull
    public final TextView tvUserState;

    @NonNull
    public final TextView tvWaitingStart;

    /**
     * Private, so bind is the only way to build an instance; its arguments follow the order of the
     * fields.
     */
    private TrainingTogetherTopCourseBinding(@NonNull View rootView, @NonNull ImageView ivCoach,
                                             @NonNull ImageView ivDuration, @NonNull ImageView ivIntensity,
                                             @NonNull LinearLayout llWaitingStart,
                                             @NonNull ConstraintLayout rlCourseInfo,
                                             @NonNull RecyclerView rvUserHead, @NonNull TextView tvCoach,
                                             @NonNull TextView tvCourseName, @NonNull TextView tvDuration,
                                             @NonNull TextView tvIntensity, @NonNull GradientTextView tvRoomName,
                                             @NonNull TextView tvRound, @NonNull TextView tvSeperator,
                                             @NonNull TextView tvUnit, @NonNull TextView tvUserSize,
                                             @NonNull TextView tvUserState, @NonNull TextView tvWaitingStart) {
        this.rootView = rootView;
        this.ivCoach = ivCoach;
        this.ivDuration = ivDuration;
        this.ivIntensity = ivIntensity;
        this.llWaitingStart = llWaitingStart;
        this.rlCourseInfo = rlCourseInfo;
        this.rvUserHead = rvUserHead;
        this.tvCoach = tvCoach;
        this.tvCourseName = tvCourseName;
        this.tvDuration = tvDuration;
        this.tvIntensity = tvIntensity;
        this.tvRoomName = tvRoomName;
        this.tvRound = tvRound;
        this.tvSeperator = tvSeperator;
        this.tvUnit = tvUnit;
        this.tvUserSize = tvUserSize;
        this.tvUserState = tvUserState;
        this.tvWaitingStart = tvWaitingStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainingTogetherTopCourseBinding bind(@NonNull View rootView) {
        // Keeps the ID currently being looked up, so code after the labeled block can name the one
        // that was missing.
        int id;
        // Any failed lookup breaks out of this block; only when every lookup succeeds does the
        // return inside it run.
        missingId: {
            id = R.id.iv_coach;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when nothing matches.
            ImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
            if (ivCoach == null) {
                break missingId;
            }

            id = R.id.iv_duration;
            ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
            if (ivDuration == null) {
                break missingId;
            }

            id = R.id.iv_intensity;
            ImageView ivIntensity = ViewBindings.findChildViewById(rootView, id);
            if (ivIntensity == null) {
                break missingId;
            }

            id = R.id.ll_waiting_start;
            LinearLayout llWaitingStart = ViewBindings.findChildViewById(rootView, id);
            if (llWaitingStart == null) {
                break missingId;
            }

            id = R.id.rl_course_info;
            ConstraintLayout rlCourseInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlCourseInfo == null) {
                break missingId;
            }

            id = R.id.rv_user_head;
            // The RecyclerView is only looked up here; no adapter or layout manager is set.
            RecyclerView rvUserHead = ViewBindings.findChildViewById(rootView, id);
            if (rvUserHead == null) {
                break missingId;
            }

            id = R.id.tv_coach;
            TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
            if (tvCoach == null) {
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

            id = R.id.tv_intensity;
            TextView tvIntensity = ViewBindings.findChildViewById(rootView, id);
            if (tvIntensity == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            // The result is cast to GradientTextView on assignment, so a view of another class
            // with this ID throws ClassCastException instead of breaking out.
            GradientTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_round;
            TextView tvRound = ViewBindings.findChildViewById(rootView, id);
            if (tvRound == null) {
                break missingId;
            }

            id = R.id.tv_seperator;
            TextView tvSeperator = ViewBindings.findChildViewById(rootView, id);
            if (tvSeperator == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_user_size;
            TextView tvUserSize = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSize == null) {
                break missingId;
            }

            id = R.id.tv_user_state;
            TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
            if (tvUserState == null) {
                break missingId;
            }

            id = R.id.tv_waiting_start;
            // Lookups run in a fixed order, so when several IDs are missing only the first is
            // reported; if iv_coach and tv_unit are both absent, iv_coach is named.
            TextView tvWaitingStart = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingStart == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null views.
            return new TrainingTogetherTopCourseBinding(rootView, ivCoach, ivDuration, ivIntensity,
                llWaitingStart, rlCourseInfo, rvUserHead, tvCoach, tvCourseName, tvDuration,
                tvIntensity, tvRoomName, tvRound, tvSeperator, tvUnit, tvUserSize, tvUserState,
                tvWaitingStart);
        }
        // id still holds the ID of the lookup that failed; getResourceName turns it into the full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TrainingTogetherTopCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // parent is checked here because the inflated views are attached to it and then bound
        // through it.
        Objects.requireNonNull(parent, "parent");
        // When the root argument is non-null, LayoutInflater.inflate attaches the inflated views
        // to parent.
        inflater.inflate(R.layout.view_training_together_top_course, parent);
        // parent becomes the binding's root. If parent already holds a view with one of these IDs,
        // the search may return that view, since children are searched in order.
        return TrainingTogetherTopCourseBinding.bind(parent);
    }
}
