/*
 * Binds a phone text field two-way to the phone ObservableField inside the view model's phoneInput
 * object. Calling setViewModel, or a change reported by either observed object, sets bits in
 * dirtyFlags and requests a rebind. executeBindings then consumes those bits, re-registers
 * observers along viewModel, phoneInput and phone, and pushes the text into the field.
 * phoneWatcher copies the user's edits back into the field, and it is attached only on a pass
 * triggered by invalidateAll. dirtyFlags is the shared state, and every read or write of it is
 * guarded by synchronized(this).
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class LoginBinding extends ActivityBindPhoneBinding  {

    /**
     * No included layouts; passed to mapBindings as such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots 2 through 13 of the bindings array. Slots 0 and 1, the root and
        // the phone field, are found through their binding tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.privacy_tip_tv, 3);
        sViewsWithIds.put(R.id.third_party_layout, 4);
        sViewsWithIds.put(R.id.phone_line_view, 5);
        sViewsWithIds.put(R.id.password_line_view, 6);
        sViewsWithIds.put(R.id.eye_btn, 7);
        sViewsWithIds.put(R.id.complete_tv, 8);
        sViewsWithIds.put(R.id.forget_password_tv, 9);
        sViewsWithIds.put(R.id.password_edit_view, 10);
        sViewsWithIds.put(R.id.forget_pwd_btn, 11);
        sViewsWithIds.put(R.id.third_party_tv, 12);
        sViewsWithIds.put(R.id.cr_progress_view, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // writes the edited phone text back into viewModel.loginRequest.phone
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.loginRequest
            PhoneInputState viewModelLoginRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginRequest.phone != null
            boolean viewModelLoginRequestPhoneJavaLangObjectNull = false;
            // viewModel.loginRequest != null
            boolean viewModelLoginRequestJavaLangObjectNull = false;
            // viewModel.loginRequest.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginRequestPhone1 = null;

            // Reads the field's text as a String, then walks viewModel, phoneInput and phone,
            // stopping at the first null, so edits made before a model is set are dropped.
            java.lang.String androidTextStringSetViewModelLoginRequestPh = TextViewBindingAdapter.getTextString(phoneEditText);

            // viewModel
            LoginViewModel viewModel = LoginBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLoginRequest = viewModel.phoneInput;

                viewModelLoginRequestJavaLangObjectNull = (viewModelLoginRequest) != (null);
                if (viewModelLoginRequestJavaLangObjectNull) {

                    viewModelLoginRequestPhone1 = viewModelLoginRequest.getPhone();

                    viewModelLoginRequestPhoneJavaLangObjectNull = (viewModelLoginRequestPhone1) != (null);
                    if (viewModelLoginRequestPhoneJavaLangObjectNull) {

                        // For example, typing "12" sets phone to "12". The field's registration
                        // from executeBindings then reports the change, which sets flag 0x2 and
                        // causes a rebind.
                        viewModelLoginRequestPhone1.set(((java.lang.String) (androidTextStringSetViewModelLoginRequestPh)));
                    }
                }
            }
        }
    };

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree into 14 slots: the root, the phone field, and the 12
        // views keyed by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration slots 0 and 1 in
        // executeBindings. The remaining arguments reorder the slots into the parent constructor's
        // order.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[10]
                , (android.widget.EditText) bindings[1]
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        this.phoneEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding or bind on that view can
        // find it later.
        setRootTag(root);
        // Sets flag 0x8 and schedules the first pass, which fills in the text and installs
        // phoneWatcher.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change arriving during the pass
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.loginRequest.phone
        java.lang.String viewModelLoginRequestPhone = null;
        // viewModel.loginRequest
        PhoneInputState viewModelLoginRequest = null;
        // viewModel.loginRequest.phone != null
        boolean viewModelLoginRequestPhoneJavaLangObjectNull = false;
        // viewModel.loginRequest != null
        boolean viewModelLoginRequestJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel.loginRequest.phone
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginRequestPhone1 = null;

        // 0xf matches any of the four flags, and any one of them recomputes the whole chain. For
        // example, setViewModel sets only 0x4, yet both observers are re-registered and the text
        // is re-read.
        if ((dirtyFlags & 0xfL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLoginRequest = viewModel.phoneInput;
            }
            // Registering null when viewModel is null drops the previous listener, so replacing
            // the model moves observation to the new phoneInput.
            updateRegistration(0, viewModelLoginRequest);

            viewModelLoginRequestJavaLangObjectNull = (viewModelLoginRequest) != (null);
            if (viewModelLoginRequestJavaLangObjectNull) {

                viewModelLoginRequestPhone1 = viewModelLoginRequest.getPhone();
            }
            updateRegistration(1, viewModelLoginRequestPhone1);

            viewModelLoginRequestPhoneJavaLangObjectNull = (viewModelLoginRequestPhone1) != (null);
            if (viewModelLoginRequestPhoneJavaLangObjectNull) {

                viewModelLoginRequestPhone = viewModelLoginRequestPhone1.get();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // the watcher's write-back does not echo into a loop.
            TextViewBindingAdapter.setText(this.phoneEditText, viewModelLoginRequestPhone );
        }
        // Only flag 0x8, which invalidateAll sets, installs the watcher, so it is not re-added
        // when only the model or its fields change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneWatcher);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x8 before any pass runs.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginRequest
        flag 1 (0x2L): viewModel.loginRequest.phone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced; 0x8 alone still passes the
            // 0xf test, so the text is recomputed in full.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for phoneInput, 1 for the phone
        // field. Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginRequestBean(((PhoneInputState) object), fieldId);
            case 1 :
                return onChangeViewModelLoginRequestBeanPhone(((ObservableField<String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginRequestBean(PhoneInputState ViewModelLoginRequest, int fieldId) {
        // Only fieldId 0, a whole-object change, counts; notifications for individual properties
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginRequestBeanPhone(ObservableField<String> ViewModelLoginRequestBeanPhone, int fieldId) {
        // ObservableField.set reports fieldId 0, so every write to phone, including one from
        // phoneWatcher, lands here.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that the variable was not
        // consumed.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Stores the model before marking it dirty, so the scheduled pass reads the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
