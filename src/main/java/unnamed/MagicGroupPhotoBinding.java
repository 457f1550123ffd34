/*
 * Binds the view_magic_group_photo layout. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order and passes the views
 * to the private constructor, so callers reach views through final fields instead of repeated
 * lookups. Lookup stops at the first missing id and throws a NullPointerException naming that id's
 * resource, so a binding object exists only when all thirty-three children were found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysato.virgo.R;
import com.sysato.virgo.training.together.magic.groupphoto.MagicGroupPhotoBodyLayoutView;
import com.sysato.virgo.training.together.magic.groupphoto.MagicGroupPhotoListView;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

public final class MagicGroupPhotoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once from bind's lookups and is never null, because bind
   * throws before reaching the constructor if any lookup fails.
   */
  public final MagicGroupPhotoBodyLayoutView bodyLayout;

  public final ConstraintLayout clHandUpTips;

  public final ConstraintLayout clPhoto;

  /**
   * This is the only FrameLayout child; the other fl-prefixed fields are typed ConstraintLayout,
   * so go by the declared type, not the prefix, when calling layout methods on them.
   */
  public final FrameLayout flHandUpView;

  public final ConstraintLayout flTakePhoto;

  public final ConstraintLayout flTakePhotoRoot;

  public final ConstraintLayout flTakePhotoTop;

  public final ImageView ivBg;

  public final ImageView ivFocusFrame;

  public final ImageView ivFocusFrameBgMask;

  public final ImageView ivMask;

  public final ImageView ivPhoto;

  public final ImageView ivPhotoBg;

  public final ImageView ivPhotoMask;

  public final ImageView ivPhotoMaskShadow;

  public final ImageView ivPhotoMaskTopShadow;

  public final ImageView ivPrint;

  public final ImageView ivTitle;

  /**
   * The four animation views share the custom FontDelegateLottieAnimationView class; if the layout
   * declared another class under these ids, the typed assignment in bind would throw
   * ClassCastException.
   */
  public final FontDelegateLottieAnimationView lottieCountdown;

  public final FontDelegateLottieAnimationView lottieGrouping;

  public final FontDelegateLottieAnimationView lottieGroupingBg;

  public final FontDelegateLottieAnimationView lottiePhotoShow;

  public final MagicGroupPhotoListView photoListView;

  public final TextView tvCountDown;

  public final TextView tvCountDownUnit;

  public final TextView tvHandUpCountDown;

  public final TextView tvHandUpCountDownUnit;

  public final TextView tvHandUpSubTitle;

  public final TextView tvHandUpTitle;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final TextView tvTitleCourseName;

  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found;
   * parameters follow the field order.
   */
  private MagicGroupPhotoBinding(ConstraintLayout rootView,
      MagicGroupPhotoBodyLayoutView bodyLayout, ConstraintLayout clHandUpTips,
      ConstraintLayout clPhoto, FrameLayout flHandUpView,
      ConstraintLayout flTakePhoto, ConstraintLayout flTakePhotoRoot,
      ConstraintLayout flTakePhotoTop, ImageView ivBg,
      ImageView ivFocusFrame, ImageView ivFocusFrameBgMask,
      ImageView ivMask, ImageView ivPhoto, ImageView ivPhotoBg,
      ImageView ivPhotoMask, ImageView ivPhotoMaskShadow,
      ImageView ivPhotoMaskTopShadow, ImageView ivPrint,
      ImageView ivTitle, FontDelegateLottieAnimationView lottieCountdown,
      FontDelegateLottieAnimationView lottieGrouping,
      FontDelegateLottieAnimationView lottieGroupingBg,
      FontDelegateLottieAnimationView lottiePhotoShow,
      MagicGroupPhotoListView photoListView, TextView tvCountDown,
      TextView tvCountDownUnit, TextView tvHandUpCountDown,
      TextView tvHandUpCountDownUnit, TextView tvHandUpSubTitle,
      TextView tvHandUpTitle, TextView tvSubTitle, TextView tvTitle,
      TextView tvTitleCourseName, TextView tvTitleName) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.clHandUpTips = clHandUpTips;
    this.clPhoto = clPhoto;
    this.flHandUpView = flHandUpView;
    this.flTakePhoto = flTakePhoto;
    this.flTakePhotoRoot = flTakePhotoRoot;
    this.flTakePhotoTop = flTakePhotoTop;
    this.ivBg = ivBg;
    this.ivFocusFrame = ivFocusFrame;
    this.ivFocusFrameBgMask = ivFocusFrameBgMask;
    this.ivMask = ivMask;
    this.ivPhoto = ivPhoto;
    this.ivPhotoBg = ivPhotoBg;
    this.ivPhotoMask = ivPhotoMask;
    this.ivPhotoMaskShadow = ivPhotoMaskShadow;
    this.ivPhotoMaskTopShadow = ivPhotoMaskTopShadow;
    this.ivPrint = ivPrint;
    this.ivTitle = ivTitle;
    this.lottieCountdown = lottieCountdown;
    this.lottieGrouping = lottieGrouping;
    this.lottieGroupingBg = lottieGroupingBg;
    this.lottiePhotoShow = lottiePhotoShow;
    this.photoListView = photoListView;
    this.tvCountDown = tvCountDown;
    this.tvCountDownUnit = tvCountDownUnit;
    this.tvHandUpCountDown = tvHandUpCountDown;
    this.tvHandUpCountDownUnit = tvHandUpCountDownUnit;
    this.tvHandUpSubTitle = tvHandUpSubTitle;
    this.tvHandUpTitle = tvHandUpTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCourseName = tvTitleCourseName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view object bind received, cast to ConstraintLayout.
    return rootView;
  }

  public static MagicGroupPhotoBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not applied
    // until the caller adds the view to a container with its own parameters.
    return inflate(inflater, null, false);
  }

  public static MagicGroupPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters during inflation while
    // this method decides separately whether to add the view; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_magic_group_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the lookups on the fresh tree and still throws if the layout lacks a required id.
    return bind(root);
  }

  public static MagicGroupPhotoBinding bind(View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names exactly
    // the view that was missing.
    int id;
    // A missing child view leaves this block; its id is reported below.
    missingId: {
      // Lookups run in this order and stop at the first failure, so when several ids are missing
      // only the earliest is reported: with both iv_bg and tv_title absent, the exception names
      // iv_bg.
      id = R.id.body_layout;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; its generic result is cast to the type of the local it is assigned to.
      MagicGroupPhotoBodyLayoutView bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cl_hand_up_tips;
      ConstraintLayout clHandUpTips = ViewBindings.findChildViewById(rootView, id);
      if (clHandUpTips == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.fl_hand_up_view;
      FrameLayout flHandUpView = ViewBindings.findChildViewById(rootView, id);
      if (flHandUpView == null) {
        break missingId;
      }

      id = R.id.fl_take_photo;
      ConstraintLayout flTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhoto == null) {
        break missingId;
      }

      id = R.id.fl_take_photo_root;
      ConstraintLayout flTakePhotoRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhotoRoot == null) {
        break missingId;
      }

      id = R.id.fl_take_photo_top;
      ConstraintLayout flTakePhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhotoTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_bg;
      ImageView ivPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBg == null) {
        break missingId;
      }

      id = R.id.iv_photo_mask;
      ImageView ivPhotoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoMask == null) {
        break missingId;
      }

      id = R.id.iv_photo_mask_shadow;
      ImageView ivPhotoMaskShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoMaskShadow == null) {
        break missingId;
      }

      id = R.id.iv_photo_mask_top_shadow;
      ImageView ivPhotoMaskTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoMaskTopShadow == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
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

      id = R.id.lottie_grouping;
      FontDelegateLottieAnimationView lottieGrouping = ViewBindings.findChildViewById(rootView, id);
      if (lottieGrouping == null) {
        break missingId;
      }

      id = R.id.lottie_grouping_bg;
      FontDelegateLottieAnimationView lottieGroupingBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieGroupingBg == null) {
        break missingId;
      }

      id = R.id.lottie_photo_show;
      FontDelegateLottieAnimationView lottiePhotoShow = ViewBindings.findChildViewById(rootView, id);
      if (lottiePhotoShow == null) {
        break missingId;
      }

      id = R.id.photo_list_view;
      MagicGroupPhotoListView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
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

      id = R.id.tv_hand_up_count_down;
      TextView tvHandUpCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvHandUpCountDown == null) {
        break missingId;
      }

      id = R.id.tv_hand_up_count_down_unit;
      TextView tvHandUpCountDownUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHandUpCountDownUnit == null) {
        break missingId;
      }

      id = R.id.tv_hand_up_sub_title;
      TextView tvHandUpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandUpSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_hand_up_title;
      TextView tvHandUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandUpTitle == null) {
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

      id = R.id.tv_title_course_name;
      TextView tvTitleCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCourseName == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; if the root view is not itself a
      // ConstraintLayout, the cast throws ClassCastException here instead of the missing-view
      // error.
      return new MagicGroupPhotoBinding((ConstraintLayout) rootView, bodyLayout, clHandUpTips,
          clPhoto, flHandUpView, flTakePhoto, flTakePhotoRoot, flTakePhotoTop, ivBg, ivFocusFrame,
          ivFocusFrameBgMask, ivMask, ivPhoto, ivPhotoBg, ivPhotoMask, ivPhotoMaskShadow,
          ivPhotoMaskTopShadow, ivPrint, ivTitle, lottieCountdown, lottieGrouping, lottieGroupingBg,
          lottiePhotoShow, photoListView, tvCountDown, tvCountDownUnit, tvHandUpCountDown,
          tvHandUpCountDownUnit, tvHandUpSubTitle, tvHandUpTitle, tvSubTitle, tvTitle,
          tvTitleCourseName, tvTitleName);
    }
    // getResourceName turns the numeric id into a package:type/name string, so a missing cl_photo
    // yields a message ending in id/cl_photo.
    String resourceName = rootView.getResources().getResourceName(id);
    // Because the exception is unchecked, callers of inflate and bind need no throws clause, but a
    // layout missing any required view crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
