/*
 * Holds typed references to the sixteen child views of the view_serialized_prepare layout, looked
 * up once and exposed as public fields. inflate attaches the layout to the given parent and then
 * binds against that parent, so the parent becomes the root view. bind looks up the required ids
 * in a fixed order and either builds the binding with all of them or throws on the first one
 * absent.
 */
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

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import com.sysato.virgo.widgets.ScheduleEquipLayout2;

import java.util.Objects;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class SerializedPrepareBinding implements ViewBinding {
    /**
     * Returned by getRoot. After inflate this is the parent that was passed in, not a newly
     * created view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final FrameLayout flHandsUp;

    @NonNull
    public final ImageView ivCoach;

    @NonNull
    public final ImageView ivCourseCover;

    @NonNull
    public final ImageView ivDuration;

    @NonNull
    public final ScheduleEquipLayout2 layoutEquip;

    @NonNull
    public final FontDelegateLottieAnimationView lvCountdown;

    @NonNull
    public final TextView tvCoach;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTitle;

    private SerializedPrepareBinding(@NonNull View rootView, @NonNull ConstraintLayout clCard,
            @NonNull FrameLayout flHandsUp, @NonNull ImageView ivCoach,
            @NonNull ImageView ivCourseCover, @NonNull ImageView ivDuration,
            @NonNull ScheduleEquipLayout2 layoutEquip,
            @NonNull FontDelegateLottieAnimationView lvCountdown, @NonNull TextView tvCoach,
            @NonNull TextView tvCountDown, @NonNull TextView tvCourseName,
            @NonNull TextView tvDuration, @NonNull TextView tvIndex, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clCard = clCard;
        this.flHandsUp = flHandsUp;
        this.ivCoach = ivCoach;
        this.ivCourseCover = ivCourseCover;
        this.ivDuration = ivDuration;
        this.layoutEquip = layoutEquip;
        this.lvCountdown = lvCountdown;
        this.tvCoach = tvCoach;
        this.tvCountDown = tvCountDown;
        this.tvCourseName = tvCourseName;
        this.tvDuration = tvDuration;
        this.tvIndex = tvIndex;
        this.tvSubTitle = tvSubTitle;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SerializedPrepareBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once on a null parent, because the layout is attached to parent and parent
        // itself becomes the root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so bind then searches
        // parent for the ids.
        inflater.inflate(R.layout.view_serialized_prepare, parent);
        return bind(parent);
    }

    @NonNull
    public static SerializedPrepareBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump to the error path with id still holding
        // the id that failed. Only a run where every lookup succeeds reaches the return inside.
        missingId:
        {
            // Lookups run in field order. If cl_card is found but fl_hands_up is not, id ends as
            // R.id.fl_hands_up and that name is reported.
            id = R.id.cl_card;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.fl_hands_up;
            FrameLayout flHandsUp = ViewBindings.findChildViewById(rootView, id);
            if (flHandsUp == null) {
                break missingId;
            }

            id = R.id.iv_coach;
            ImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
            if (ivCoach == null) {
                break missingId;
            }

            id = R.id.iv_course_cover;
            ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseCover == null) {
                break missingId;
            }

            id = R.id.iv_duration;
            ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
            if (ivDuration == null) {
                break missingId;
            }

            id = R.id.layout_equip;
            // The generic lookup result is cast to the declared type, so a view of another class
            // under this id fails with a ClassCastException.
            ScheduleEquipLayout2 layoutEquip = ViewBindings.findChildViewById(rootView, id);
            if (layoutEquip == null) {
                break missingId;
            }

            id = R.id.lv_countdown;
            FontDelegateLottieAnimationView lvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (lvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_coach;
            TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
            if (tvCoach == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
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

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The argument order must match the
            // constructor's parameter list.
            return new SerializedPrepareBinding(rootView, clCard, flHandsUp, ivCoach, ivCourseCover,
                    ivDuration, layoutEquip, lvCountdown, tvCoach, tvCountDown, tvCourseName,
                    tvDuration, tvIndex, tvSubTitle, tvTag1, tvTag2, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked exception, so a missing view surfaces as a runtime failure when
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
