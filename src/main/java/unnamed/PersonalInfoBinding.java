package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.UserProfileViewModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

/**
 * Binding for one layout. Subclasses implement the setters, which store the value and refresh the
 * bound views.
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {

  public final FunctionEntryView genderItem;

  public final View divider;

  public final ImageView avatarImage;

  public final LinearLayout infoContainer;

  /**
   * Both fields are written by the abstract setters; the getters return whatever those setters
   * last stored.
   */
  protected UserProfileViewModel viewModel;

  protected PersonalInfo personal;

  protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionEntryView genderItem, View divider, ImageView avatarImage, LinearLayout infoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderItem = genderItem;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.infoContainer = infoContainer;
  }

  public abstract void setViewModel(UserProfileViewModel viewModel);

  public PersonalInfo getPersonal() {
    return personal;
  }

  public UserProfileViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setPersonal(PersonalInfo personal);

  public static PersonalInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default component, so application code never has to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PersonalInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for use by generated code that must have its own DataBindingComponent instance. This is not intended for use by application developers. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  public static PersonalInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and never attaches, so layout params from a parent are not applied
    // to the root view.
    return (PersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  /**
   * This routine is intended for use by generated code that must have its own DataBindingComponent instance. This is not intended for use by application developers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  public static PersonalInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate and bind overload uses this same layout id; change them all together or the
    // cast to this type can fail.
    return (PersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  public static PersonalInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for use by generated code that must have its own DataBindingComponent instance. This is not intended for use by application developers. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PersonalInfoBinding bind(View view, Object component) {
    // Attaches to a view that is already inflated instead of inflating a new one.
    return (PersonalInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_user_profile);
  }
}
