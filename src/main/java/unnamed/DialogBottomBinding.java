/*
 * Holds typed references to nineteen views of the dialog_volume_control layout, with no bound
 * variable. Among them are a title bar, two SeekBarView controls, icons, dividers and text fields.
 * The inflate and bind overloads without a component supply DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which give ViewDataBinding the layout id so it can inflate the layout or
 * bind an existing view tree. The class is abstract, so the factories return a subclass instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class DialogBottomBinding extends ViewDataBinding {
  @NonNull
  public final CommonBottomDialogTitle titleBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final SeekBarView seekBarOne;

  @NonNull
  public final SeekBarView seekBarTwo;

  /**
   * Comes in as its own constructor argument, apart from the _root view passed to ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final View footerDivider;

  /**
   * Views arrive by position in declaration order. Six ImageViews, three plain Views, three
   * TextViews, and two each of SeekBarView and RelativeLayout share types, so reordering those
   * arguments compiles but wires the wrong fields.
   */
  protected DialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBottomDialogTitle titleBar, ImageView closeIcon, ImageView backIcon, View topDivider,
      View bottomDivider, ImageView leftIcon, ImageView rightIcon, RelativeLayout topPanel,
      RelativeLayout bottomPanel, LinearLayout seekLayout, SeekBarView seekBarOne,
      SeekBarView seekBarTwo, ConstraintLayout rootLayout, TextView valueText,
      ImageView previewIcon, ImageView playIcon, TextView startText, TextView endText,
      View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.seekLayout = seekLayout;
    this.seekBarOne = seekBarOne;
    this.seekBarTwo = seekBarTwo;
    this.rootLayout = rootLayout;
    this.valueText = valueText;
    this.previewIcon = previewIcon;
    this.playIcon = playIcon;
    this.startText = startText;
    this.endText = endText;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned binding's root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one, delegating with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, adding it is
    // left to the caller.
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_volume_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_volume_control, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomBinding)bind(component, view, R.layout.dialog_volume_control);
  }
}
