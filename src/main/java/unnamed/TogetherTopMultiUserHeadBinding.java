/*
 * Binds the views of the multi-user head layout so callers can reach them as fields. Both inflate
 * overloads inflate the layout resource and pass its root to bind, which looks up each required
 * child by id in a fixed order. If all nineteen lookups succeed, bind builds the binding through
 * the private constructor. Otherwise it stops at the first missing view and throws an exception
 * that names that view's resource. The root ConstraintLayout is held twice: as rootView for
 * getRoot, and as the public layout field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

/**
 * View binding for view_together_top_multi_user_head.xml
 */
public final class TogetherTopMultiUserHeadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast to ConstraintLayout, and not a child found by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The six coach image views map to iv_coach_1 through iv_coach_6 in numeric order.
   */
  @NonNull
  public final ImageView ivCoach1;

  @NonNull
  public final ImageView ivCoach2;

  @NonNull
  public final ImageView ivCoach3;

  @NonNull
  public final ImageView ivCoach4;

  @NonNull
  public final ImageView ivCoach5;

  @NonNull
  public final ImageView ivCoach6;

  /**
   * The six head image views map to iv_head_1 through iv_head_6.
   */
  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivHead4;

  @NonNull
  public final ImageView ivHead5;

  @NonNull
  public final ImageView ivHead6;

  /**
   * The six relative layouts map to rl_head_1 through rl_head_6, one for each head slot.
   */
  @NonNull
  public final RelativeLayout rlHead1;

  @NonNull
  public final RelativeLayout rlHead2;

  @NonNull
  public final RelativeLayout rlHead3;

  @NonNull
  public final RelativeLayout rlHead4;

  @NonNull
  public final RelativeLayout rlHead5;

  @NonNull
  public final RelativeLayout rlHead6;

  /**
   * Text view bound to tv_member_more.
   */
  @NonNull
  public final TextView tvMemberMore;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private TogetherTopMultiUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivCoach1, @NonNull ImageView ivCoach2,
      @NonNull ImageView ivCoach3, @NonNull ImageView ivCoach4, @NonNull ImageView ivCoach5,
      @NonNull ImageView ivCoach6, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3, @NonNull ImageView ivHead4, @NonNull ImageView ivHead5,
      @NonNull ImageView ivHead6, @NonNull RelativeLayout rlHead1, @NonNull RelativeLayout rlHead2,
      @NonNull RelativeLayout rlHead3, @NonNull RelativeLayout rlHead4,
      @NonNull RelativeLayout rlHead5, @NonNull RelativeLayout rlHead6,
      @NonNull TextView tvMemberMore) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivCoach1 = ivCoach1;
    this.ivCoach2 = ivCoach2;
    this.ivCoach3 = ivCoach3;
    this.ivCoach4 = ivCoach4;
    this.ivCoach5 = ivCoach5;
    this.ivCoach6 = ivCoach6;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivHead5 = ivHead5;
    this.ivHead6 = ivHead6;
    this.rlHead1 = rlHead1;
    this.rlHead2 = rlHead2;
    this.rlHead3 = rlHead3;
    this.rlHead4 = rlHead4;
    this.rlHead5 = rlHead5;
    this.rlHead6 = rlHead6;
    this.tvMemberMore = tvMemberMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherTopMultiUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherTopMultiUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_together_top_multi_user_head, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherTopMultiUserHeadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used for the error message when a view is missing
    int id;
    missingId: {
      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException before any
      // lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.iv_coach_1;
      ImageView ivCoach1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach1 == null) {
        break missingId;
      }

      id = R.id.iv_coach_2;
      ImageView ivCoach2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach2 == null) {
        break missingId;
      }

      id = R.id.iv_coach_3;
      ImageView ivCoach3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach3 == null) {
        break missingId;
      }

      id = R.id.iv_coach_4;
      ImageView ivCoach4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach4 == null) {
        break missingId;
      }

      id = R.id.iv_coach_5;
      ImageView ivCoach5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach5 == null) {
        break missingId;
      }

      id = R.id.iv_coach_6;
      ImageView ivCoach6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach6 == null) {
        break missingId;
      }

      // Example: if all six coach views are found but iv_head_1 is absent, the break leaves id
      // equal to R.id.iv_head_1, and the message names that resource.
      id = R.id.iv_head_1;
      ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head_2;
      ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head_3;
      ImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.iv_head_4;
      ImageView ivHead4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead4 == null) {
        break missingId;
      }

      id = R.id.iv_head_5;
      ImageView ivHead5 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead5 == null) {
        break missingId;
      }

      id = R.id.iv_head_6;
      ImageView ivHead6 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead6 == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.rl_head_1;
      RelativeLayout rlHead1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead1 == null) {
        break missingId;
      }

      id = R.id.rl_head_2;
      RelativeLayout rlHead2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead2 == null) {
        break missingId;
      }

      id = R.id.rl_head_3;
      RelativeLayout rlHead3 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead3 == null) {
        break missingId;
      }

      id = R.id.rl_head_4;
      RelativeLayout rlHead4 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead4 == null) {
        break missingId;
      }

      id = R.id.rl_head_5;
      RelativeLayout rlHead5 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead5 == null) {
        break missingId;
      }

      id = R.id.rl_head_6;
      RelativeLayout rlHead6 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead6 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all nineteen child views are in hand.
      id = R.id.tv_member_more;
      TextView tvMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMore == null) {
        break missingId;
      }

      // rootView is passed both as the root and as layout, so getRoot() and the layout field refer
      // to the same view.
      return new TogetherTopMultiUserHeadBinding((ConstraintLayout) rootView, layout, ivCoach1,
          ivCoach2, ivCoach3, ivCoach4, ivCoach5, ivCoach6, ivHead1, ivHead2, ivHead3, ivHead4,
          ivHead5, ivHead6, rlHead1, rlHead2, rlHead3, rlHead4, rlHead5, rlHead6, tvMemberMore);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a binding with missing views from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
