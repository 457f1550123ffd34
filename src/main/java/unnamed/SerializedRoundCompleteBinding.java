package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import com.sysato.virgo.widgets.complete.TrainingCompleteInfoView;

import java.util.Objects;

/**
 * View binding for the view_serialized_round_complete layout.
 */
public final class SerializedRoundCompleteBinding implements ViewBinding {

    /** The view of type ConstraintLayout with id "cl_score". */
    public final ConstraintLayout scoreLayout;

    /** The view of type Guideline with id "guideline". */
    public final Guideline guideline;

    /** The view of type TextView with id "ic_complete_label". */
    public final TextView completeLabel;

    /** The view of type LinearLayout with id "ll_rank". */
    public final LinearLayout rankLayout;

    /** The view of type FontDelegateLottieAnimationView with id "lv_level". */
    public final FontDelegateLottieAnimationView levelAnimation;

    /** The view of type FontDelegateLottieAnimationView with id "lv_new_record". */
    public final FontDelegateLottieAnimationView newRecordAnimation;

    /** The view of type TextView with id "tv_complete_course_name". */
    public final TextView courseNameText;

    /** The view of type TextView with id "tv_rank". */
    public final TextView rankText;

    /** The view of type TextView with id "tv_rank_begin". */
    public final TextView rankBeginText;

    /** The view of type TextView with id "tv_rank_unit". */
    public final TextView rankUnitText;

    /** The view of type TextView with id "tv_score". */
    public final TextView scoreText;

    /** The view of type TextView with id "tv_title".*/
    public final TextView titleText;

    /** The view of type TextView with id "tv_unit". */
    public final TextView unitText;

    /** The view of type TrainingCompleteInfoView with id "v_info". */
    public final TrainingCompleteInfoView infoView;

    /**
     * Root passed to bind. When built through inflate this is the caller's parent view group
     * itself, not a child inflated into it.
     */
    private final View rootView;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null; every field is therefore non-null.
     */
    private SerializedRoundCompleteBinding(
        View rootView,
        ConstraintLayout scoreLayout,
        Guideline guideline,
        TextView completeLabel,
        LinearLayout rankLayout,
        FontDelegateLottieAnimationView levelAnimation,
        FontDelegateLottieAnimationView newRecordAnimation,
        TextView courseNameText,
        TextView rankText,
        TextView rankBeginText,
        TextView rankUnitText,
        TextView scoreText,
        TextView titleText,
        TextView unitText,
        TrainingCompleteInfoView infoView
    ) {
        this.rootView = rootView;
        this.scoreLayout = scoreLayout;
        this.guideline = guideline;
        this.completeLabel = completeLabel;
        this.rankLayout = rankLayout;
        this.levelAnimation = levelAnimation;
        this.newRecordAnimation = newRecordAnimation;
        this.courseNameText = courseNameText;
        this.rankText = rankText;
        this.rankBeginText = rankBeginText;
        this.rankUnitText = rankUnitText;
        this.scoreText = scoreText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.infoView = infoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SerializedRoundCompleteBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and its id is reported below.
        int id;
        missingId: {
            id = R.id.cl_score;
            // The order of these checks decides which id is reported when several views are
            // absent: only the first missing one is named.
            ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            // Even this layout-only Guideline is required; its absence fails the bind like any
            // other view.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ic_complete_label;
            TextView completeLabel = ViewBindings.findChildViewById(rootView, id);
            if (completeLabel == null) {
                break missingId;
            }

            id = R.id.ll_rank;
            LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
            if (rankLayout == null) {
                break missingId;
            }

            id = R.id.lv_level;
            FontDelegateLottieAnimationView levelAnimation = ViewBindings.findChildViewById(rootView, id);
            if (levelAnimation == null) {
                break missingId;
            }

            id = R.id.lv_new_record;
            FontDelegateLottieAnimationView newRecordAnimation = ViewBindings.findChildViewById(rootView, id);
            if (newRecordAnimation == null) {
                break missingId;
            }

            id = R.id.tv_complete_course_name;
            TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
            if (courseNameText == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.tv_rank_begin;
            TextView rankBeginText = ViewBindings.findChildViewById(rootView, id);
            if (rankBeginText == null) {
                break missingId;
            }

            id = R.id.tv_rank_unit;
            TextView rankUnitText = ViewBindings.findChildViewById(rootView, id);
            if (rankUnitText == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.v_info;
            TrainingCompleteInfoView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. Arguments must follow the
            // constructor's parameter order: several neighbours share the type TextView, so a swap
            // would still compile but bind the wrong views.
            return new SerializedRoundCompleteBinding(rootView, scoreLayout, guideline,
                completeLabel, rankLayout, levelAnimation, newRecordAnimation, courseNameText,
                rankText, rankBeginText, rankUnitText, scoreText, titleText, unitText, infoView);
        }
        // id still holds the lookup that failed, so the message names that view, for example the
        // full resource name of tv_score when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no try block; a missing view fails here at bind time rather
        // than later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SerializedRoundCompleteBinding inflate(LayoutInflater inflater,
        ViewGroup parent) {

        // parent is required because the layout's views are attached straight into it and then
        // looked up there; with null there would be nothing to bind.
        Objects.requireNonNull(parent, "parent");

        // With a non-null root this overload attaches the inflated views to parent. Its return
        // value is not kept because bind searches parent.
        inflater.inflate(R.layout.view_serialized_round_complete, parent);
        // parent becomes the binding's root, so getRoot returns the caller's own view group.
        return bind(parent);
    }
}
