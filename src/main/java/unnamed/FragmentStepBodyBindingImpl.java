/*
 * Binds a step-body fragment layout to a StepBodyModel. The model's canNextField observable
 * chooses the button's background, and a button click calls clickNextQuestion on the model. Three
 * view stubs are wrapped in ViewStubProxy, and once inflated their own bindings run at the end of
 * each executeBindings. Dirty bits record what changed: 0x1 for the observed canNextField, 0x2 for
 * a new model and 0x4 for a full invalidation. Each change requests a rebind.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.planindividuation.model.StepBodyModel;

public class FragmentStepBodyBindingImpl extends FragmentStepBodyBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are the view stubs. Slot 0 is the root and slot 1 the button, so
        // mapBindings is given a count of 5.
        sViewsWithIds.put(R.id.layout_step, 2);
        sViewsWithIds.put(R.id.step1, 3);
        sViewsWithIds.put(R.id.step2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FragmentStepBodyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStepBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 holds the model's canNextField.
        super(bindingComponent, root, 1
                , (com.sysato.taurus_common.widget.TaurusButton) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[3])
                , new ViewStubProxy((android.view.ViewStub) bindings[4])
                , new ViewStubProxy((android.view.ViewStub) bindings[2])
        );
        this.button.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Links whatever each stub later inflates back to this binding.
        this.observable1.setContainingBinding(this);
        this.observable2.setContainingBinding(this);
        this.observable3.setContainingBinding(this);
        setRootTag(root);
        // A single listener with source id 1 routes button clicks to _internalCallbackOnClick.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the background is recomputed. It is also the only
            // bit that makes executeBindings attach the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((StepBodyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepBodyModel ViewModel) {
        this.stepBodyModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread canNextField from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered in executeBindings by
                // updateRegistration(0, ...).
                return onChangeViewModelCanNextField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanNextField(androidx.databinding.ObservableBoolean ViewModelCanNextField, int fieldId) {
        // fieldId 0 signals that the whole value changed. It sets bit 0x1 and returns true so that
        // a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // sets bits again and triggers a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelCanNextField = false;
        AssessmentStepViewModel viewModel = stepBodyModel;
        androidx.databinding.ObservableBoolean viewModelCanNextField1 = null;
        android.graphics.drawable.Drawable drawableButtonAndroidDrawableAssessmentBtnBgActiveViewModelCanNextFieldButtonContextGetDrawableR2131231197ButtonAndroidDrawableAssessmentBtnBgNormalButtonContextGetDrawableR2131231199 = null;

        // Any of the bits 0x1, 0x2 or 0x4 rereads canNextField. With a null model or a null
        // observable the value stays false, which gives the disabled background.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canNextField
                    viewModelCanNextField1 = viewModel.getCanNextField();
                }
                // Registration is refreshed every time, so replacing the model moves observation
                // to the new model's observable, or drops it when that observable is null.
                updateRegistration(0, viewModelCanNextField1);


                if (viewModelCanNextField1 != null) {
                    // read viewModel.canNextField.get()
                    viewModelCanNextField = viewModelCanNextField1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCanNextField) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // pick the button background by whether the next step is allowed
                drawableButtonAndroidDrawableAssessmentBtnBgActiveViewModelCanNextFieldButtonContextGetDrawableR2131231197ButtonAndroidDrawableAssessmentBtnBgNormalButtonContextGetDrawableR2131231199 = viewModelCanNextField ? ResourceCompat.getDrawable(button.getContext(), R.drawable.common_btn_main_r8) : ResourceCompat.getDrawable(button.getContext(), R.drawable.common_btn_main_r8_un_enabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.button, drawableButtonAndroidDrawableAssessmentBtnBgActiveViewModelCanNextFieldButtonContextGetDrawableR2131231197ButtonAndroidDrawableAssessmentBtnBgNormalButtonContextGetDrawableR2131231199);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, which the constructor triggers. A new model or a
            // canNextField change does not reattach the listener.
            com.sysato.taurus_common.widget.SafeClickListenerKtKt.onSafeClick(this.button, clickListener);
        }
        // A stub's binding exists only after the stub is inflated. Until then getBinding() is null
        // and the stub is skipped.
        if (observable1.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(observable1.getBinding());
        }
        if (observable2.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(observable2.getBinding());
        }
        if (observable3.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(observable3.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        StepBodyModel viewModel = stepBodyModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click that arrives before any model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickNextQuestion();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
