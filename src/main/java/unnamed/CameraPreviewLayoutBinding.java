/*
 * Abstract binding for the camera-take fragment layout, holding final references to its views plus
 * a nullable view model. Subclasses supply the concrete setViewModel. Callers get an instance
 * through the static inflate and bind methods, which all reach the data binding runtime with
 * R.layout.fragment_camera_take, so the runtime chooses the concrete subclass and each cast relies
 * on that layout mapping to this type. Overloads without a component pass DataBindingUtil's
 * default component; those taking an explicit component are deprecated.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.camera.CameraPreView;
import com.sysato.taurus.widget.CustomSwitchButton;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;

/**
 * Every public view field is final and set once in the constructor, so code may keep a view
 * reference for the binding's whole lifetime.
 */
public abstract class CameraPreviewLayoutBinding extends ViewDataBinding {
  
  public final ConstraintLayout rootLayout;
  
  public final ImageView coverImage;
  
  /**
   * Only the reference to the preview widget is held here; nothing in this class starts or stops
   * it.
   */
  public final CameraPreView cameraPreview;
  
  public final ConstraintLayout contentLayout;
  
  public final TextView titleText;
  
  public final ImageView iconImage;
  
  public final TextView subtitleText;
  
  public final CustomSpannableTextView spannableText;
  
  /**
   * Guidelines are invisible ConstraintLayout anchors with no content; they are exposed only so
   * code can read or move them.
   */
  public final Guideline guidelineStart;
  
  public final Guideline guidelineTop;
  
  public final Guideline guidelineEnd;
  
  public final Guideline guidelineBottom;
  
  public final Guideline guidelineMiddleTop;
  
  public final Guideline guidelineMiddleBottom;
  
  public final Guideline guidelineCenter;
  
  /**
   * Eight numbered slot guidelines follow; nothing in this class sets or reads their positions.
   */
  public final Guideline guidelineSlot1;
  
  public final Guideline guidelineSlot2;
  
  public final Guideline guidelineSlot3;
  
  public final Guideline guidelineSlot4;
  
  public final Guideline guidelineSlot5;
  
  public final Guideline guidelineSlot6;
  
  public final Guideline guidelineSlot7;
  
  public final Guideline guidelineSlot8;
  
  public final ImageOverlapView overlapView;
  
  public final LinearLayout tagContainer;
  
  public final TextView labelOne;
  
  public final TextView labelTwo;
  
  public final TextView labelThree;
  
  public final RecyclerView listView;
  
  public final TextView actionText;
  
  public final ImageView badgeImage;
  
  public final ConstraintLayout footerLayout;
  
  public final CustomSwitchButton toggleSwitch;
  
  public final ConstraintLayout bottomLayout;
  
  public final LinearLayout leftPanel;
  
  public final LinearLayout rightPanel;
  
  public final View divider;
  
  public final ImageView closeImage;
  
  public final SysatoNumberView scoreView;
  
  public final TextView scoreLabel;
  
  /**
   * Written only by a subclass's setViewModel; getViewModel returns null until a model has been
   * set.
   */
  protected ContentViewModel viewModel;
  
  /**
   * The runtime passes views in exactly this parameter order; swapping two parameters of the same
   * type, such as two Guidelines or two TextViews, still compiles but binds the wrong views.
   * _localFieldCount tells the superclass how many observable slots the subclass will register.
   */
  protected CameraPreviewLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout rootLayout, final ImageView coverImage,
      final CameraPreView cameraPreview, final ConstraintLayout contentLayout,
      final TextView titleText, final ImageView iconImage, final TextView subtitleText,
      final CustomSpannableTextView spannableText, final Guideline guidelineStart,
      final Guideline guidelineTop, final Guideline guidelineEnd, final Guideline guidelineBottom,
      final Guideline guidelineMiddleTop, final Guideline guidelineMiddleBottom,
      final Guideline guidelineCenter, final Guideline guidelineSlot1,
      final Guideline guidelineSlot2, final Guideline guidelineSlot3, final Guideline guidelineSlot4,
      final Guideline guidelineSlot5, final Guideline guidelineSlot6, final Guideline guidelineSlot7,
      final Guideline guidelineSlot8, final ImageOverlapView overlapView,
      final LinearLayout tagContainer, final TextView labelOne, final TextView labelTwo,
      final TextView labelThree, final RecyclerView listView, final TextView actionText,
      final ImageView badgeImage, final ConstraintLayout footerLayout,
      final CustomSwitchButton toggleSwitch, final ConstraintLayout bottomLayout,
      final LinearLayout leftPanel, final LinearLayout rightPanel, final View divider,
      final ImageView closeImage, final SysatoNumberView scoreView, final TextView scoreLabel) {
    // The superclass constructor runs first, so none of the fields below is set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.cameraPreview = cameraPreview;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.spannableText = spannableText;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.guidelineMiddleTop = guidelineMiddleTop;
    this.guidelineMiddleBottom = guidelineMiddleBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineSlot1 = guidelineSlot1;
    this.guidelineSlot2 = guidelineSlot2;
    this.guidelineSlot3 = guidelineSlot3;
    this.guidelineSlot4 = guidelineSlot4;
    this.guidelineSlot5 = guidelineSlot5;
    this.guidelineSlot6 = guidelineSlot6;
    this.guidelineSlot7 = guidelineSlot7;
    this.guidelineSlot8 = guidelineSlot8;
    this.overlapView = overlapView;
    this.tagContainer = tagContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.listView = listView;
    this.actionText = actionText;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.toggleSwitch = toggleSwitch;
    this.bottomLayout = bottomLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.divider = divider;
    this.closeImage = closeImage;
    this.scoreView = scoreView;
    this.scoreLabel = scoreLabel;
  }
  
  /**
   * Each subclass decides what storing the model triggers, for example a dirty bit and a rebind.
   */
  public abstract void setViewModel(@Nullable final ContentViewModel viewModel);
  
  @Nullable
  public ContentViewModel getViewModel() {
    return viewModel;
  }
  
  @NonNull
  public static CameraPreviewLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CameraPreviewLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static CameraPreviewLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // The runtime inflates fragment_camera_take and returns the binding registered for it; if that
    // layout maps to a binding of another type, the cast throws ClassCastException.
    return (CameraPreviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static CameraPreviewLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Null parent means layout params from the root tag are not resolved against a container, and
    // the view is not attached.
    return (CameraPreviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take, null, false, component);
  }
  
  /**
   * For a view tree already inflated from this layout, e.g. one handed to a fragment's
   * onViewCreated.
   */
  public static CameraPreviewLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CameraPreviewLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Wraps an existing view tree instead of inflating; the cast assumes the view really came from
    // fragment_camera_take.
    return (CameraPreviewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_camera_take);
  }
}
