package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;

/**
 * View binding of mobile_view_magic_stage_ranking: typed references to the child views that its users look up.
 */
public final class RankViewBinding implements ViewBinding {
  private final View rootView;

  public final ConstraintLayout clRankBg;

  public final ConstraintLayout clRankList;

  public final RecyclerView rvRankList;

  public final TextView tvEmpty;

  public final TextView tvScoreComplete;

  public final TextView tvScoreIng;

  public final TextView tvStage;

  public final TextView tvStageRank;

  private RankViewBinding(View rootView, ConstraintLayout clRankBg, ConstraintLayout clRankList, RecyclerView rvRankList, TextView tvEmpty, TextView tvScoreComplete, TextView tvScoreIng, TextView tvStage, TextView tvStageRank) {
    this.rootView = rootView;
    this.clRankBg = clRankBg;
    this.clRankList = clRankList;
    this.rvRankList = rvRankList;
    this.tvEmpty = tvEmpty;
    this.tvScoreComplete = tvScoreComplete;
    this.tvScoreIng = tvScoreIng;
    this.tvStage = tvStage;
    this.tvStageRank = tvStageRank;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent, which then holds the views and is the binding root.
   */
  public static RankViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    inflater.inflate(R.layout.mobile_view_magic_stage_ranking, parent);
    return bind(parent);
  }

  public static RankViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_rank_bg;
      ConstraintLayout clRankBg = ViewBindings.findChildViewById(rootView, id);
      if (clRankBg == null) {
        break missingId;
      }

      id = R.id.cl_rank_list;
      ConstraintLayout clRankList = ViewBindings.findChildViewById(rootView, id);
      if (clRankList == null) {
        break missingId;
      }

      id = R.id.rv_rank_list;
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_score_complete;
      TextView tvScoreComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreComplete == null) {
        break missingId;
      }

      id = R.id.tv_score_ing;
      TextView tvScoreIng = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreIng == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_stage_rank;
      TextView tvStageRank = ViewBindings.findChildViewById(rootView, id);
      if (tvStageRank == null) {
        break missingId;
      }

      return new RankViewBinding(rootView, clRankBg, clRankList, rvRankList, tvEmpty, tvScoreComplete, tvScoreIng, tvStage, tvStageRank);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
