/*
 * Binds a layout whose root is a ConstraintLayout to typed references for a container, a
 * background image and five MagicGroupBodyView children. inflate builds the view hierarchy and
 * hands it to bind, which looks up each child by id in a fixed order and fails on the first one
 * absent. The constructor is private, so instances come only from bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysato.virgo.R$id;
import com.sysato.virgo.R$layout;
import com.sysato.virgo.training.together.stage.MagicGroupBodyView;

public final class MagicGroupBodyBinding2 implements RootViewProvider {
  @NonNull private final ConstraintLayout rootView;

  /**
   * These children are resolved by bind and are never null once an instance exists.
   */
  @NonNull public final ConstraintLayout clBody;

  @NonNull public final ImageView stageBodyBg;

  @NonNull public final MagicGroupBodyView tbvLeft;

  @NonNull public final MagicGroupBodyView tbvLeft2;

  @NonNull public final MagicGroupBodyView tbvMiddle;

  @NonNull public final MagicGroupBodyView tbvRight;

  @NonNull public final MagicGroupBodyView tbvRight2;

  private MagicGroupBodyBinding2(
      @NonNull ConstraintLayout rootView2,
      @NonNull ConstraintLayout clBody,
      @NonNull ImageView stageBodyBg,
      @NonNull MagicGroupBodyView tbvLeft,
      @NonNull MagicGroupBodyView tbvLeft2,
      @NonNull MagicGroupBodyView tbvMiddle,
      @NonNull MagicGroupBodyView tbvRight,
      @NonNull MagicGroupBodyView tbvRight2) {
    this.rootView = rootView2;
    this.clBody = clBody;
    this.stageBodyBg = stageBodyBg;
    this.tbvLeft = tbvLeft;
    this.tbvLeft2 = tbvLeft2;
    this.tbvMiddle = tbvMiddle;
    this.tbvRight = tbvRight;
    this.tbvRight2 = tbvRight2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicGroupBodyBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicGroupBodyBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, and the parent is still passed so its layout
    // parameters apply; attaching is done just below.
    View root = inflater.inflate(R$layout.mobile_view_magic_group_body_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicGroupBodyBinding2 bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and reaching its end
    // means all seven views were found.
    missingId:
    {
      id = R$id.cl_body;
      ConstraintLayout clBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R$id.iv_stage_body_bg;
      ImageView stageBodyBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stageBodyBg == null) {
        break missingId;
      }

      id = R$id.tbv_left;
      MagicGroupBodyView tbvLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbvLeft == null) {
        break missingId;
      }

      id = R$id.tbv_left_2;
      MagicGroupBodyView tbvLeft2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbvLeft2 == null) {
        break missingId;
      }

      id = R$id.tbv_middle;
      MagicGroupBodyView tbvMiddle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbvMiddle == null) {
        break missingId;
      }

      id = R$id.tbv_right;
      MagicGroupBodyView tbvRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbvRight == null) {
        break missingId;
      }

      id = R$id.tbv_right_2;
      MagicGroupBodyView tbvRight2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbvRight2 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MagicGroupBodyBinding2(
          (ConstraintLayout) rootView,
          clBody,
          stageBodyBg,
          tbvLeft,
          tbvLeft2,
          tbvMiddle,
          tbvRight,
          tbvRight2);
    }
    // Only the first missing id in lookup order is reported, by its resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
