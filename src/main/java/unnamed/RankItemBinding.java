/*
 * View binding for a rank item layout whose root is a ConstraintLayout. bind looks up seven
 * required child views by id and wraps them together with the root; both inflate overloads inflate
 * the layout and pass the result to bind. The lookup stops at the first missing child and throws a
 * NullPointerException carrying that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewLine;

  private RankItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRank,
      @NonNull ImageView ivCrown, @NonNull ImageView ivHead, @NonNull ImageView ivRank,
      @NonNull TextView tvRank, @NonNull TextView tvScore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.ivCrown = ivCrown;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so the returned root is always
    // the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_view_magic_stage_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view not found; e.g. if iv_head
    // is absent, clRank and ivCrown were found and iv_head is reported.
    missingId: {
      id = R.id.cl_rank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout.
      return new RankItemBinding((ConstraintLayout) rootView, clRank, ivCrown, ivHead, ivRank,
          tvRank, tvScore, viewLine);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
