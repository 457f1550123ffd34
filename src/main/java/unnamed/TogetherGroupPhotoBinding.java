package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import com.sysato.virgo.training.together.groupphoto.BottomEmojiNavigatorView;
import com.sysato.virgo.training.together.groupphoto.TogetherEmojiIndicatorView;
import com.sysato.virgo.training.together.groupphoto.TogetherGroupPhotoBodyLayoutView;
import com.sysato.virgo.training.together.groupphoto.TogetherGroupPhotoPlayerView;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

/**
 * View binding of view_together_group_photo: typed references to the child views that its users look up.
 */
public final class TogetherGroupPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomEmojiNavigatorView bnv;

  public final TogetherGroupPhotoBodyLayoutView bodyLayout;

  public final TogetherEmojiIndicatorView emojiIndicator;

  public final ConstraintLayout flPhotoContainer;

  public final ConstraintLayout flTakePhoto;

  public final ConstraintLayout flTakePhotoBg;

  public final ConstraintLayout flTakePhotoRoot;

  public final ImageView ivAvatar;

  public final ImageView ivBg;

  public final ImageView ivBgLight;

  public final ImageView ivEmoji;

  public final ImageView ivFocusFrame;

  public final ImageView ivFocusFrameBgMask;

  public final ImageView ivMask;

  public final ImageView ivPrint;

  public final ImageView ivTakenPhoto;

  public final ImageView ivTitle;

  public final FontDelegateLottieAnimationView lottieCountdown;

  public final TogetherGroupPhotoPlayerView playerView;

  public final TextView tvCountDown;

  public final TextView tvCountDownUnit;

  public final TextView tvEmojiGuide;

  public final TextView tvRoomTime;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final TextView tvTitleDes;

  public final TextView tvTitleTogetherTips;

  private TogetherGroupPhotoBinding(ConstraintLayout rootView, BottomEmojiNavigatorView bnv, TogetherGroupPhotoBodyLayoutView bodyLayout, TogetherEmojiIndicatorView emojiIndicator, ConstraintLayout flPhotoContainer, ConstraintLayout flTakePhoto, ConstraintLayout flTakePhotoBg, ConstraintLayout flTakePhotoRoot, ImageView ivAvatar, ImageView ivBg, ImageView ivBgLight, ImageView ivEmoji, ImageView ivFocusFrame, ImageView ivFocusFrameBgMask, ImageView ivMask, ImageView ivPrint, ImageView ivTakenPhoto, ImageView ivTitle, FontDelegateLottieAnimationView lottieCountdown, TogetherGroupPhotoPlayerView playerView, TextView tvCountDown, TextView tvCountDownUnit, TextView tvEmojiGuide, TextView tvRoomTime, TextView tvSubTitle, TextView tvTitle, TextView tvTitleDes, TextView tvTitleTogetherTips) {
    this.rootView = rootView;
    this.bnv = bnv;
    this.bodyLayout = bodyLayout;
    this.emojiIndicator = emojiIndicator;
    this.flPhotoContainer = flPhotoContainer;
    this.flTakePhoto = flTakePhoto;
    this.flTakePhotoBg = flTakePhotoBg;
    this.flTakePhotoRoot = flTakePhotoRoot;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivBgLight = ivBgLight;
    this.ivEmoji = ivEmoji;
    this.ivFocusFrame = ivFocusFrame;
    this.ivFocusFrameBgMask = ivFocusFrameBgMask;
    this.ivMask = ivMask;
    this.ivPrint = ivPrint;
    this.ivTakenPhoto = ivTakenPhoto;
    this.ivTitle = ivTitle;
    this.lottieCountdown = lottieCountdown;
    this.playerView = playerView;
    this.tvCountDown = tvCountDown;
    this.tvCountDownUnit = tvCountDownUnit;
    this.tvEmojiGuide = tvEmojiGuide;
    this.tvRoomTime = tvRoomTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvTitleTogetherTips = tvTitleTogetherTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TogetherGroupPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TogetherGroupPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_together_group_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TogetherGroupPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bnv;
      BottomEmojiNavigatorView bnv = ViewBindings.findChildViewById(rootView, id);
      if (bnv == null) {
        break missingId;
      }

      id = R.id.body_layout;
      TogetherGroupPhotoBodyLayoutView bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.emoji_indicator;
      TogetherEmojiIndicatorView emojiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emojiIndicator == null) {
        break missingId;
      }

      id = R.id.fl_photo_container;
      ConstraintLayout flPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoContainer == null) {
        break missingId;
      }

      id = R.id.fl_take_photo;
      ConstraintLayout flTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhoto == null) {
        break missingId;
      }

      id = R.id.fl_take_photo_bg;
      ConstraintLayout flTakePhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhotoBg == null) {
        break missingId;
      }

      id = R.id.fl_take_photo_root;
      ConstraintLayout flTakePhotoRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhotoRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_light;
      ImageView ivBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLight == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_focus_frame;
      ImageView ivFocusFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusFrame == null) {
        break missingId;
      }

      id = R.id.iv_focus_frame_bg_mask;
      ImageView ivFocusFrameBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusFrameBgMask == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_taken_photo;
      ImageView ivTakenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakenPhoto == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lottie_countdown;
      FontDelegateLottieAnimationView lottieCountdown = ViewBindings.findChildViewById(rootView, id);
      if (lottieCountdown == null) {
        break missingId;
      }

      id = R.id.player_view;
      TogetherGroupPhotoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down_unit;
      TextView tvCountDownUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownUnit == null) {
        break missingId;
      }

      id = R.id.tv_emoji_guide;
      TextView tvEmojiGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiGuide == null) {
        break missingId;
      }

      id = R.id.tv_room_time;
      TextView tvRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_title_together_tips;
      TextView tvTitleTogetherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTogetherTips == null) {
        break missingId;
      }

      return new TogetherGroupPhotoBinding((ConstraintLayout) rootView, bnv, bodyLayout, emojiIndicator, flPhotoContainer, flTakePhoto, flTakePhotoBg, flTakePhotoRoot, ivAvatar, ivBg, ivBgLight, ivEmoji, ivFocusFrame, ivFocusFrameBgMask, ivMask, ivPrint, ivTakenPhoto, ivTitle, lottieCountdown, playerView, tvCountDown, tvCountDownUnit, tvEmojiGuide, tvRoomTime, tvSubTitle, tvTitle, tvTitleDes, tvTitleTogetherTips);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
