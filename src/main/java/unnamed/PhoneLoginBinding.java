/*
 * Keeps a phone number in step between an EditText and the phone field of the view model's phone
 * input state, in both directions. executeBindings reads viewModel.phoneInput and its phone
 * ObservableField and registers both as local fields 0 and 1. onFieldChange then turns their
 * notifications into dirty bits, which causes a rebind that sets the text. In the other direction,
 * a text watcher installed on the first full pass calls an InverseBindingListener that writes the
 * EditText's text back into the phone field. mDirtyFlags is read and written only under a lock on
 * this object.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;

public class PhoneLoginBinding extends VideoPlayerBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.player_view, 2);
    sViewsWithIds.put(R.id.tv_welcome, 3);
    sViewsWithIds.put(2131363379, 4);
    sViewsWithIds.put(R.id.area_code_bg, 5);
    sViewsWithIds.put(R.id.area_code, 6);
    sViewsWithIds.put(2131362926, 7);
    sViewsWithIds.put(R.id.btn_get_verification_code, 8);
    sViewsWithIds.put(2131365145, 9);
    sViewsWithIds.put(R.id.progress_loading, 10);
    sViewsWithIds.put(2131365104, 11);
    sViewsWithIds.put(2131363336, 12);
    sViewsWithIds.put(2131362918, 13);
    sViewsWithIds.put(2131362917, 14);
    sViewsWithIds.put(R.id.tfl_protocols_tag, 15);
    sViewsWithIds.put(2131362965, 16);
    sViewsWithIds.put(R.id.tv_third_login_tip, 17);
  }
  // views
  private final ConstraintLayout mboundView0;
  // 0x1: viewModel.loginRequestBean, 0x2: its phone, 0x4: viewModel, 0x8: all bindings
  private long mDirtyFlags = -1;

  public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
    // 18 slots: the root at 0, the EditText at 1 and the listed ids at 2 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable local fields, matching ids 0 and 1 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[8]
        , (EditText) bindings[1]
        , (View) bindings[14]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[7]
        , (ImageView) bindings[16]
        , (LinearLayout) bindings[12]
        , (RelativeLayout) bindings[4]
        , (PlayerView) bindings[2]
        , (ProgressBar) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[17]
        , (ImageView) bindings[3]
        );
    this.inputText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateRegistration: 0 for the phone input state, 1 for
    // its phone field. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoginRequestBean((PhoneInputState) object, fieldId);
      case 1 :
        return onChangeViewModelLoginRequestBeanPhone((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole object changed
  private boolean onChangeViewModelLoginRequestBean(PhoneInputState ViewModelLoginRequestBean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
@SuppressWarnings("unchecked")
  private boolean onChangeViewModelLoginRequestBeanPhone(ObservableField<java.lang.String> ViewModelLoginRequestBeanPhone, int fieldId) {
    // An ObservableField notifies with field id 0 on each set, so every change to the phone value
    // sets 0x2 and returns true, which leads to a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is part of both 0xf tests and the 0x8 test, so it re-reads the chain, sets the text
      // and installs the text watcher.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(LoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Whatever phoneInput the new view model holds is registered at the next executeBindings,
      // since 0x4 falls within 0xf.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a change that arrives during this pass marks fresh
      // bits and is not lost.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLoginRequestBeanPhoneGet = null;
    ObservableField<java.lang.String> viewModelLoginRequestBeanPhone = null;
    PhoneInputState viewModelLoginRequestBean = null;
    LoginViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0xfL) != 0) {
        // read viewModel.loginRequestBean
        viewModelLoginRequestBean = viewModel != null ? viewModel.phoneInput : null;
        // Moves observation of slot 0 to the current phone input object; a null view model leaves
        // nothing observed in that slot.
        updateRegistration(0, viewModelLoginRequestBean);
        // read viewModel.loginRequestBean.phone
        viewModelLoginRequestBeanPhone = viewModelLoginRequestBean != null ? viewModelLoginRequestBean.getPhone() : null;
        updateRegistration(1, viewModelLoginRequestBeanPhone);

        // read viewModel.loginRequestBean.phone.get()
        viewModelLoginRequestBeanPhoneGet = viewModelLoginRequestBeanPhone != null ? viewModelLoginRequestBeanPhone.get() : null;
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // When typing sets the phone field, the field notifies and the rebind writes the same text
      // back; the library adapter skips setText when the text is unchanged, so the cursor is not
      // reset.
      TextViewBindingAdapter.setText(this.inputText, viewModelLoginRequestBeanPhoneGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Installed only on a full pass, so one watcher is attached; only the after-change listener
      // is given, and the before and on-change callbacks are null.
      TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, phoneAndroidTextAttrChanged);
    }
  }

  /**
   * Called by the text watcher on each edit of inputText.
   */
  private InverseBindingListener phoneAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the text of inputText back to viewModel.loginRequestBean.phone
      java.lang.String phtAndroidTextGetTextStringInputText = TextViewBindingAdapter.getTextString(inputText);
      LoginViewModel viewModel = PhoneLoginBinding.this.viewModel;
      PhoneInputState ViewModelLoginRequestBean = null;
      ObservableField<java.lang.String>ViewModelLoginRequestBeanPhone = null;
      boolean ViewModelLoginRequestBeanPhoneJavaLangObjectNull = false;
      boolean ViewModelLoginRequestBeanJavaLangObjectNull = false;
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // Each link of viewModel, phoneInput and phone is checked in turn; if any is null, the typed
      // text is dropped and nothing is written back.
      if (viewModelJavaLangObjectNull) {

        ViewModelLoginRequestBean = viewModel.phoneInput;

        ViewModelLoginRequestBeanJavaLangObjectNull = (ViewModelLoginRequestBean) != (null);
        if (ViewModelLoginRequestBeanJavaLangObjectNull) {

          ViewModelLoginRequestBeanPhone = ViewModelLoginRequestBean.getPhone();

          ViewModelLoginRequestBeanPhoneJavaLangObjectNull = (ViewModelLoginRequestBeanPhone) != (null);
          if (ViewModelLoginRequestBeanPhoneJavaLangObjectNull) {

            ViewModelLoginRequestBeanPhone.set(phtAndroidTextGetTextStringInputText);
          }
        }
      }
    }
  };
}
