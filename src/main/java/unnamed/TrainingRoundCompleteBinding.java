package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import com.sysato.virgo.widgets.complete.TrainingCompleteInfoView;

/**
 * View binding of view_training_round_complete: the result page after one round of a serialized class.
 */
public final class TrainingRoundCompleteBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clScore;

    @NonNull
    public final LinearLayout llRank;

    @NonNull
    public final FontDelegateLottieAnimationView lvLevel;

    @NonNull
    public final FontDelegateLottieAnimationView lvNewRecord;

    @NonNull
    public final TrainingCompleteInfoView statisticsView;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvPlanProgress;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvScore;

    private TrainingRoundCompleteBinding(@NonNull View rootView, @NonNull ConstraintLayout clScore, @NonNull LinearLayout llRank, @NonNull FontDelegateLottieAnimationView lvLevel, @NonNull FontDelegateLottieAnimationView lvNewRecord, @NonNull TrainingCompleteInfoView statisticsView, @NonNull TextView tvCourseName, @NonNull TextView tvPlanProgress, @NonNull TextView tvRank, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.clScore = clScore;
        this.llRank = llRank;
        this.lvLevel = lvLevel;
        this.lvNewRecord = lvNewRecord;
        this.statisticsView = statisticsView;
        this.tvCourseName = tvCourseName;
        this.tvPlanProgress = tvPlanProgress;
        this.tvRank = tvRank;
        this.tvScore = tvScore;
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
    public static TrainingRoundCompleteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_training_round_complete, parent);
        return bind(parent);
    }

    /**
     * A missing view throws with its id's name.
     */
    @NonNull
    public static TrainingRoundCompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_score;
            ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
            if (clScore == null) {
                break missingId;
            }

            id = R.id.ll_rank;
            LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
            if (llRank == null) {
                break missingId;
            }

            id = R.id.lv_level;
            FontDelegateLottieAnimationView lvLevel = ViewBindings.findChildViewById(rootView, id);
            if (lvLevel == null) {
                break missingId;
            }

            id = R.id.lv_new_record;
            FontDelegateLottieAnimationView lvNewRecord = ViewBindings.findChildViewById(rootView, id);
            if (lvNewRecord == null) {
                break missingId;
            }

            id = R.id.statistics_view;
            TrainingCompleteInfoView statisticsView = ViewBindings.findChildViewById(rootView, id);
            if (statisticsView == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_plan_progress;
            TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanProgress == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            return new TrainingRoundCompleteBinding(rootView, clScore, llRank, lvLevel, lvNewRecord, statisticsView, tvCourseName, tvPlanProgress, tvRank, tvScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
