/*
 * Abstract binding whose views describe a panel of texts, guidelines, badge rows, an avatar
 * overlap and a number view. It inflates and binds the fragment_camera_take_preview layout. The
 * protected constructor receives every view in a fixed order and stores each one once. Subclasses
 * decide in setViewModel how the ContentViewModel reaches the views, and getViewModel hands back
 * whatever they stored. The short inflate and bind forms pass the default component on to the
 * deprecated forms that take one.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;

/**
 * Binding base class for the first panel layout. It holds each view with an id as a final field,
 * plus one ContentViewModel variable. All factory methods use one layout resource id.
 */
public abstract class FirstPanelView extends ViewDataBinding {
  public final TextView titleText;

  public final CustomSpannableTextView spannableText;

  public final Guideline bottomGuideline;

  public final Guideline endGuideline;

  public final Guideline firstPanelGuidlineMid;

  public final Guideline innerGuideline;

  public final Guideline leftGuidelineBottom;

  public final Guideline leftGuidelineMid;

  public final Guideline leftGuidelineTop;

  public final Guideline rightGuidelineBottom;

  public final Guideline rightGuidelineMid;

  public final Guideline rightGuidelineTop;

  public final Guideline startGuideline;

  public final Guideline topGuideline;

  public final ImageOverlapView avatarOverlap;

  public final LinearLayout leftBadgeRow;

  public final ConstraintLayout contentContainerLayout;

  public final ImageView leftImage;

  public final TextView countView;

  public final TextView rightText;

  public final LinearLayout rightBadgeRow;

  public final LinearLayout bottomBadgeRow;

  public final SysatoNumberView countViewActual;

  public final TextView bottomText;

  public final TextView scoreLabel;

  /**
   * Stays null until a subclass's setViewModel stores a model here, so getViewModel can return
   * null.
   */
  protected ContentViewModel viewModel;


  /**
   * _localFieldCount is the number of observable slots the subclass watches; each view argument is
   * assigned to the field of the same name, so callers must keep this order.
   */
  protected FirstPanelView(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CustomSpannableTextView spannableText, Guideline bottomGuideline,
      Guideline endGuideline, Guideline firstPanelGuidlineMid, Guideline innerGuideline,
      Guideline leftGuidelineBottom, Guideline leftGuidelineMid, Guideline leftGuidelineTop,
      Guideline rightGuidelineBottom, Guideline rightGuidelineMid, Guideline rightGuidelineTop,
      Guideline startGuideline, Guideline topGuideline, ImageOverlapView avatarOverlap,
      LinearLayout leftBadgeRow, ConstraintLayout contentContainerLayout, ImageView leftImage,
      TextView countView, TextView rightText, LinearLayout rightBadgeRow,
      LinearLayout bottomBadgeRow, SysatoNumberView countViewActual, TextView bottomText,
      TextView scoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.spannableText = spannableText;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.firstPanelGuidlineMid = firstPanelGuidlineMid;
    this.innerGuideline = innerGuideline;
    this.leftGuidelineBottom = leftGuidelineBottom;
    this.leftGuidelineMid = leftGuidelineMid;
    this.leftGuidelineTop = leftGuidelineTop;
    this.rightGuidelineBottom = rightGuidelineBottom;
    this.rightGuidelineMid = rightGuidelineMid;
    this.rightGuidelineTop = rightGuidelineTop;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.avatarOverlap = avatarOverlap;
    this.leftBadgeRow = leftBadgeRow;
    this.contentContainerLayout = contentContainerLayout;
    this.leftImage = leftImage;
    this.countView = countView;
    this.rightText = rightText;
    this.rightBadgeRow = rightBadgeRow;
    this.bottomBadgeRow = bottomBadgeRow;
    this.countViewActual = countViewActual;
    this.bottomText = bottomText;
    this.scoreLabel = scoreLabel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  public static FirstPanelView inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirstPanelView inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false lets root only supply layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take_preview, root, attachToRoot, component);
  }

  public static FirstPanelView inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirstPanelView inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take_preview, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated, using the default component.
   */
  public static FirstPanelView bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirstPanelView bind(View view, Object component) {
    // The view must come from fragment_camera_take_preview for the cast to hold.
    return (FirstPanelView)ViewDataBinding.bind(component, view, R.layout.fragment_camera_take_preview);
  }

  /**
   * Implementations must store the model in viewModel for getViewModel to return it; what gets
   * rebound is left to them.
   */
  public abstract void setViewModel(ContentViewModel viewModel);

  /**
   * Returns the stored model as is, null before any setViewModel.
   */
  public ContentViewModel getViewModel() {
    return viewModel;
  }
}
