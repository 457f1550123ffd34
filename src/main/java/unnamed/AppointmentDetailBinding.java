/*
 * Binds the appointment detail screen's layout to its views and to two variables, an
 * UnFreezeHelper and an AppointmentDetailViewModel. The static factories inflate or bind the
 * activity_appointment_detail layout and return the binding typed as this class. The view fields
 * are fixed at construction and give callers direct access to each view. The variable setters are
 * abstract, and the getters only return the protected fields that a subclass can assign.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.appointment.AppointmentDetailViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class AppointmentDetailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final TaurusTitleBar titleBar;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final SafeLottieAnimationView lottieView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final StatusLayout statusLayout;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TaurusTextView descriptionText;
  @NonNull
  public final TextView ownerText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView noteText;
  /**
   * Protected so a subclass can assign it; getUnFreezeHelper returns null until that happens.
   */
  @Nullable
  protected UnFreezeHelper unFreezeHelper;
  @Nullable
  protected AppointmentDetailViewModel viewModel;
  /**
   * A ViewStubProxy, because the stubbed view exists only after the stub inflates; check
   * isInflated before using its root or binding.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy lifecycleHelper;
  @NonNull
  public final ConstraintLayout clTipsLayout;
  @NonNull
  public final TextView tvCourseStart;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it; the
   * views arrive already looked up and are stored unchanged.
   */
  protected AppointmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frameContainer, TaurusTitleBar titleBar,
      LinearLayout contentLayout, SafeLottieAnimationView lottieView, RecyclerView recyclerView,
      StatusLayout statusLayout, NestedScrollView scrollView, TextView infoText,
      TaurusTextView descriptionText, TextView ownerText, TextView timeText, TextView dateText,
      TextView noteText, androidx.databinding.ViewStubProxy lifecycleHelper,
      ConstraintLayout clTipsLayout, TextView tvCourseStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.scrollView = scrollView;
    this.infoText = infoText;
    this.descriptionText = descriptionText;
    this.ownerText = ownerText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.lifecycleHelper = lifecycleHelper;
    this.clTipsLayout = clTipsLayout;
    this.tvCourseStart = tvCourseStart;
  }

  /**
   * A subclass provides this; getUnFreezeHelper below only reads the protected field.
   */
  public abstract void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper);

  @Nullable
  public UnFreezeHelper getUnFreezeHelper() {
    return unFreezeHelper;
  }

  public abstract void setViewModel(@Nullable AppointmentDetailViewModel viewModel);

  @Nullable
  public AppointmentDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static AppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static AppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the activity_appointment_detail layout; the default binding component
   * is used.
   */
  @NonNull
  public static AppointmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for the layout is not an
    // AppointmentDetailBinding.
    return (AppointmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_appointment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return (AppointmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_appointment_detail, null, false, component);
  }

  @Deprecated
  public static AppointmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding that matches an already inflated view can be built.
    return (AppointmentDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_appointment_detail);
  }
}
