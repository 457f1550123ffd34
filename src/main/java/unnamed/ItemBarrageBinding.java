/*
 * Binds the views of the item_barrage layout: a LinearLayout root with the avatar container, two
 * image views and four text views. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id and throws as soon as one is missing. Because the constructor is private and
 * only bind calls it, every instance has all seven child fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

public final class ItemBarrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatarSender;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCoach;

  @NonNull
  public final TextView tvBaseline;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTeammate;

  private ItemBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAvatarSender, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCoach, @NonNull TextView tvBaseline, @NonNull TextView tvMsg,
      @NonNull TextView tvTag, @NonNull TextView tvTeammate) {
    this.rootView = rootView;
    this.clAvatarSender = clAvatarSender;
    this.ivAvatar = ivAvatar;
    this.ivCoach = ivCoach;
    this.tvBaseline = tvBaseline;
    this.tvMsg = tvMsg;
    this.tvTag = tvTag;
    this.tvTeammate = tvTeammate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_barrage, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarrageBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup fails and the block is
    // left, the error message names that exact view.
    int id;
    missingId: {
      id = R.id.cl_avatar_sender;
      ConstraintLayout clAvatarSender = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAvatarSender == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coach;
      ImageView ivCoach = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.tv_baseline;
      TextView tvBaseline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBaseline == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_teammate;
      TextView tvTeammate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeammate == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the layout root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemBarrageBinding((LinearLayout) rootView, clAvatarSender, ivAvatar, ivCoach,
          tvBaseline, tvMsg, tvTag, tvTeammate);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
