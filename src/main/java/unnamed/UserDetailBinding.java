/*
 * Abstract data-binding class for the appointment player item layout, exposing its avatar image
 * and a user detail view model. All static inflate and bind helpers target the same layout
 * resource; overloads without a component use the default data-binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.AppointmentDetailEntity;

public abstract class UserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * Read by getViewModel and written through the abstract setViewModel.
   */
  protected AppointmentDetailEntity.UserDetail mViewModel;

  protected UserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setViewModel(@Nullable AppointmentDetailEntity.UserDetail viewModel);

  @Nullable
  public AppointmentDetailEntity.UserDetail getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the inflated layout produces a UserDetailBinding; any other binding type
    // throws ClassCastException.
    return ((UserDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_player, root, attachToRoot, component));
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ((UserDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_player, null, false, component));
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return ((UserDetailBinding)ViewDataBinding.bind(component, view, R.layout.item_appointment_player));
  }
}
