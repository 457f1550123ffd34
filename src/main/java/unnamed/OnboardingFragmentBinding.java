/*
 * Binds an onboarding screen layout that holds views only: a header, a title bar, an indicator
 * footer, buttons and other views found by id, plus two view stubs, all handed to the base class.
 * It watches no observables and binds no expressions, so executeBindings just clears the dirty
 * flags and runs the bindings of any stubs that have been inflated. A view model can be set, but
 * nothing here reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.OnboardingIndicatorView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class OnboardingFragmentBinding extends OnboardingFragmentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.header_stub, 5);
        sViewsWithIds.put(R.id.rcUnlockFreePlan, 6);
        sViewsWithIds.put(R.id.edtFreePlanEmail, 7);
        sViewsWithIds.put(R.id.btStartNow, 8);
        sViewsWithIds.put(R.id.edtName, 9);
        sViewsWithIds.put(R.id.nextSummaryButton, 10);
    }
    
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    
    
    public OnboardingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 plus the ten id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OnboardingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TaurusButton) bindings[10], (ImageView) bindings[8]
            , (LinearLayout) bindings[7], new ViewStubProxy((ViewStub) bindings[5]), (ConstraintLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[6]), (OnboardingIndicatorView) bindings[3]
            , (TaurusTitleBar) bindings[2], (TextView) bindings[9], (View) bindings[4]);
        // Linking each stub proxy to this binding lets the binding created when a stub inflates be
        // reached through getBinding and executed from here.
        this.headerStub.setContainingBinding(this);
        this.rcUnlockFreePlan.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated; after that, the stub's binding runs on
        // every pass of this one.
        if (this.headerStub.getBinding() != null) {
            executeBindingsOn(this.headerStub.getBinding());
        }
        if (this.rcUnlockFreePlan.getBinding() != null) {
            executeBindingsOn(this.rcUnlockFreePlan.getBinding());
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // The model is stored without setting a dirty bit or requesting a rebind; no binding in
        // this class reads it.
        this.mViewModel = ViewModel;
    }
}
