/*
 * View binding for the mobile_view_magic_ranking layout: inflate creates the layout and hands it
 * to bind, which looks up the course and stage ranking views by id and wraps them with the root
 * ConstraintLayout. A missing child makes bind throw NullPointerException naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.training.continuous.StadiumCourseRankView;
import com.sysato.virgo.training.together.round.MagicStageRankingView;

public final class MagicRankingBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final StadiumCourseRankView courseRankView;
    private final ConstraintLayout rootLayout;
    public final MagicStageRankingView stageRankView;

    /**
     * The first two arguments are the same view, because bind passes the root as both rootLayout
     * and container.
     */
    private MagicRankingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, StadiumCourseRankView stadiumCourseRankView, MagicStageRankingView magicStageRankingView) {
        this.rootLayout = constraintLayout;
        this.container = constraintLayout2;
        this.courseRankView = stadiumCourseRankView;
        this.stageRankView = magicStageRankingView;
    }

    public static MagicRankingBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i10 always holds the id being looked up, so the exception below reports whichever view
        // was not found first.
        int i10 = R.id.rank_view;
        StadiumCourseRankView stadiumCourseRankView = (StadiumCourseRankView) ViewBindings.findChildViewById(view, i10);
        if (stadiumCourseRankView != null) {
            i10 = R.id.stage_rank_view;
            MagicStageRankingView magicStageRankingView = (MagicStageRankingView) ViewBindings.findChildViewById(view, i10);
            if (magicStageRankingView != null) {
                return new MagicRankingBinding(constraintLayout, constraintLayout, stadiumCourseRankView, magicStageRankingView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static MagicRankingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MagicRankingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        // Inflates with attachToRoot false so layout params come from viewGroup without attaching,
        // then adds the view explicitly when z10 is true; viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.mobile_view_magic_ranking, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
