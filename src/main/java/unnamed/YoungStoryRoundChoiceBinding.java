/*
 * View binding for a round-choice screen with left and right selector frames, two hand-up views, a
 * countdown row, a video player view, and description and time texts. inflate attaches the layout
 * to the given parent and binds from that parent; bind resolves the eight views by id in
 * declaration order and throws on the first absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.training.interaction.RoundChoiceHandUpView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

public final class YoungStoryRoundChoiceBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate this is the parent, not the inflated layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flSelectorLeft;

  @NonNull
  public final FrameLayout flSelectorRight;

  @NonNull
  public final RoundChoiceHandUpView handUpLeft;

  @NonNull
  public final RoundChoiceHandUpView handUpRight;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  private YoungStoryRoundChoiceBinding(@NonNull View rootView,
      @NonNull FrameLayout flSelectorLeft, @NonNull FrameLayout flSelectorRight,
      @NonNull RoundChoiceHandUpView handUpLeft, @NonNull RoundChoiceHandUpView handUpRight,
      @NonNull LinearLayout llCountDown, @NonNull PlayerView playerView, @NonNull TextView tvDesc,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flSelectorLeft = flSelectorLeft;
    this.flSelectorRight = flSelectorRight;
    this.handUpLeft = handUpLeft;
    this.handUpRight = handUpRight;
    this.llCountDown = llCountDown;
    this.playerView = playerView;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoungStoryRoundChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaching is mandatory here, so a null parent is rejected before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_young_story_round_choice, parent);
    return YoungStoryRoundChoiceBinding.bind(parent);
  }

  @NonNull
  public static YoungStoryRoundChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found and later lookups are skipped.
    missingId: {
      id = R.id.fl_selector_left;
      FrameLayout flSelectorLeft = ViewBindings.findChildViewById(rootView, id);
      if (flSelectorLeft == null) {
        break missingId;
      }

      id = R.id.fl_selector_right;
      FrameLayout flSelectorRight = ViewBindings.findChildViewById(rootView, id);
      if (flSelectorRight == null) {
        break missingId;
      }

      id = R.id.hand_up_left;
      RoundChoiceHandUpView handUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (handUpLeft == null) {
        break missingId;
      }

      id = R.id.hand_up_right;
      RoundChoiceHandUpView handUpRight = ViewBindings.findChildViewById(rootView, id);
      if (handUpRight == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The player view is only looked up like any other child; binding does not configure
      // playback.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new YoungStoryRoundChoiceBinding((View) rootView, flSelectorLeft, flSelectorRight,
          handUpLeft, handUpRight, llCountDown, playerView, tvDesc, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
