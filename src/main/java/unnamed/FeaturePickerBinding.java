/*
 * Declares the abstract binding for the dialog_challenge_friend layout. It exposes the title bar,
 * content frame, icon, list and title text views, plus a BaseChallengeDialog variable that a
 * subclass binds through setDialog. The static inflate and bind overloads fill in the default
 * component when none is given and delegate to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.course.dialog.challengefriend.BaseChallengeDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class FeaturePickerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CommonBottomDialogTitle titleBar;

  public final FrameLayout contentFrame;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  /**
   * Null until a subclass stores a dialog; getDialog only reads this field.
   */
  protected BaseChallengeDialog dialog;

  /**
   * Stores the views the subclass found in the inflated layout; the fields are final, so a binding
   * never switches to other views.
   */
  protected FeaturePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CommonBottomDialogTitle titleBar, FrameLayout contentFrame,
      ImageView icon, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.contentFrame = contentFrame;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setDialog(@Nullable BaseChallengeDialog dialog);

  @Nullable
  public BaseChallengeDialog getDialog() {
    return dialog;
  }

  public static FeaturePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Still does the work for the three-argument form; root is the parent whose layout parameters
    // the inflated view takes.
    return ViewDataBinding.<FeaturePickerBinding>inflateInternal(inflater, R.layout.dialog_challenge_friend, root, attachToRoot, component);
  }

  public static FeaturePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FeaturePickerBinding>inflateInternal(inflater, R.layout.dialog_challenge_friend, null, false, component);
  }

  public static FeaturePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from dialog_challenge_friend.
    return (FeaturePickerBinding)bind(component, view, R.layout.dialog_challenge_friend);
  }
}
