package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import com.sysato.virgo.training.together.round.MagicRankBodyView;

/**
 * View binding of view_together_round_ranking: typed references to the child views that its users look up.
 */
public final class RoundRankingBinding implements ViewBinding {
  private final View rootView;

  public final MagicRankBodyView bodyLeft;

  public final MagicRankBodyView bodyMiddle;

  public final MagicRankBodyView bodyRight;

  public final ConstraintLayout clTopRank;

  public final ImageView ivHeadTopOne;

  public final ImageView ivTopOneNum;

  public final ImageView ivHeadTopTwo;

  public final ImageView ivTopTwoNum;

  public final ImageView ivHeadTopThree;

  public final ImageView ivTopThreeNum;

  public final LinearLayout llEmpty;

  public final RecyclerView recyclerView;

  public final TextView tvTagOne;

  public final TextView tvTagTwo;

  public final TextView tvTagThree;

  public final TextView tvTopOneName;

  public final TextView tvTopOneScore;

  public final TextView tvTopOneScoreUnit;

  public final TextView tvTopTwoName;

  public final TextView tvTopTwoScore;

  public final TextView tvTopTwoScoreUnit;

  public final TextView tvTopThreeName;

  public final TextView tvTopThreeScore;

  public final TextView tvTopThreeScoreUnit;

  private RoundRankingBinding(View rootView, MagicRankBodyView bodyLeft, MagicRankBodyView bodyMiddle, MagicRankBodyView bodyRight, ConstraintLayout clTopRank, ImageView ivHeadTopOne, ImageView ivTopOneNum, ImageView ivHeadTopTwo, ImageView ivTopTwoNum, ImageView ivHeadTopThree, ImageView ivTopThreeNum, LinearLayout llEmpty, RecyclerView recyclerView, TextView tvTagOne, TextView tvTagTwo, TextView tvTagThree, TextView tvTopOneName, TextView tvTopOneScore, TextView tvTopOneScoreUnit, TextView tvTopTwoName, TextView tvTopTwoScore, TextView tvTopTwoScoreUnit, TextView tvTopThreeName, TextView tvTopThreeScore, TextView tvTopThreeScoreUnit) {
    this.rootView = rootView;
    this.bodyLeft = bodyLeft;
    this.bodyMiddle = bodyMiddle;
    this.bodyRight = bodyRight;
    this.clTopRank = clTopRank;
    this.ivHeadTopOne = ivHeadTopOne;
    this.ivTopOneNum = ivTopOneNum;
    this.ivHeadTopTwo = ivHeadTopTwo;
    this.ivTopTwoNum = ivTopTwoNum;
    this.ivHeadTopThree = ivHeadTopThree;
    this.ivTopThreeNum = ivTopThreeNum;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvTagOne = tvTagOne;
    this.tvTagTwo = tvTagTwo;
    this.tvTagThree = tvTagThree;
    this.tvTopOneName = tvTopOneName;
    this.tvTopOneScore = tvTopOneScore;
    this.tvTopOneScoreUnit = tvTopOneScoreUnit;
    this.tvTopTwoName = tvTopTwoName;
    this.tvTopTwoScore = tvTopTwoScore;
    this.tvTopTwoScoreUnit = tvTopTwoScoreUnit;
    this.tvTopThreeName = tvTopThreeName;
    this.tvTopThreeScore = tvTopThreeScore;
    this.tvTopThreeScoreUnit = tvTopThreeScoreUnit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent, which then holds the views and is the binding root.
   */
  public static RoundRankingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    inflater.inflate(R.layout.view_together_round_ranking, parent);
    return bind(parent);
  }

  public static RoundRankingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.body_left;
      MagicRankBodyView bodyLeft = ViewBindings.findChildViewById(rootView, id);
      if (bodyLeft == null) {
        break missingId;
      }

      id = R.id.body_middle;
      MagicRankBodyView bodyMiddle = ViewBindings.findChildViewById(rootView, id);
      if (bodyMiddle == null) {
        break missingId;
      }

      id = R.id.body_right;
      MagicRankBodyView bodyRight = ViewBindings.findChildViewById(rootView, id);
      if (bodyRight == null) {
        break missingId;
      }

      id = R.id.cl_top_rank;
      ConstraintLayout clTopRank = ViewBindings.findChildViewById(rootView, id);
      if (clTopRank == null) {
        break missingId;
      }

      id = R.id.iv_head_top_one;
      ImageView ivHeadTopOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTopOne == null) {
        break missingId;
      }

      id = R.id.iv_top_one_num;
      ImageView ivTopOneNum = ViewBindings.findChildViewById(rootView, id);
      if (ivTopOneNum == null) {
        break missingId;
      }

      id = R.id.iv_head_top_two;
      ImageView ivHeadTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTopTwo == null) {
        break missingId;
      }

      id = R.id.iv_top_two_num;
      ImageView ivTopTwoNum = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTwoNum == null) {
        break missingId;
      }

      id = R.id.iv_head_top_three;
      ImageView ivHeadTopThree = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTopThree == null) {
        break missingId;
      }

      id = R.id.iv_top_three_num;
      ImageView ivTopThreeNum = ViewBindings.findChildViewById(rootView, id);
      if (ivTopThreeNum == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tag_one;
      TextView tvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOne == null) {
        break missingId;
      }

      id = R.id.tv_tag_two;
      TextView tvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTwo == null) {
        break missingId;
      }

      id = R.id.tv_tag_three;
      TextView tvTagThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTagThree == null) {
        break missingId;
      }

      id = R.id.tv_top_one_name;
      TextView tvTopOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOneName == null) {
        break missingId;
      }

      id = R.id.tv_top_one_score;
      TextView tvTopOneScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOneScore == null) {
        break missingId;
      }

      id = R.id.tv_top_one_score_unit;
      TextView tvTopOneScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOneScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_top_two_name;
      TextView tvTopTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTwoName == null) {
        break missingId;
      }

      id = R.id.tv_top_two_score;
      TextView tvTopTwoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTwoScore == null) {
        break missingId;
      }

      id = R.id.tv_top_two_score_unit;
      TextView tvTopTwoScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTwoScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_top_three_name;
      TextView tvTopThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopThreeName == null) {
        break missingId;
      }

      id = R.id.tv_top_three_score;
      TextView tvTopThreeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopThreeScore == null) {
        break missingId;
      }

      id = R.id.tv_top_three_score_unit;
      TextView tvTopThreeScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopThreeScoreUnit == null) {
        break missingId;
      }

      return new RoundRankingBinding(rootView, bodyLeft, bodyMiddle, bodyRight, clTopRank, ivHeadTopOne, ivTopOneNum, ivHeadTopTwo, ivTopTwoNum, ivHeadTopThree, ivTopThreeNum, llEmpty, recyclerView, tvTagOne, tvTagTwo, tvTagThree, tvTopOneName, tvTopOneScore, tvTopOneScoreUnit, tvTopTwoName, tvTopTwoScore, tvTopTwoScoreUnit, tvTopThreeName, tvTopThreeScore, tvTopThreeScoreUnit);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
