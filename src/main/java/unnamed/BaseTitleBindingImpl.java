/*
 * Binds a title layout to a view model: it attaches a click listener to the image view, and a
 * click calls finish() on the current view model when one is set. State sits in a dirty-flag mask
 * guarded by this object's lock. invalidateAll and setViewModel set bits and request a rebind, and
 * executeBindings later takes and clears the mask and acts only on the bits it finds. Bit 0x2
 * means a full rebind and bit 0x1 a new view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.CompatibleRadioGroup;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

public class BaseTitleBindingImpl extends RadioGroupBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id fill binding slots 2 to 5, slot 0 is the root layout and slot 1 the
        // ImageView, six slots in all as passed to mapBindings.
        sViewsWithIds.put(R.id.pic_cover, 2);
        sViewsWithIds.put(R.id.range, 3);
        sViewsWithIds.put(R.id.popular, 4);
        sViewsWithIds.put(R.id.space, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The only listener, created with id 1, so the click callback never needs to look at the
     * source id.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    public BaseTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BaseTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (CompatibleRadioGroup) bindings[2]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        // Overwrites the all-ones initial mask with just 0x2, so the first executeBindings
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlanPracticeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlanPracticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x1 drives no view update: the view model is read only when a click arrives, so a
        // replacement takes effect on the next click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock; bits set while this pass runs stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            SafeClickListenerKtKt.onSafeClick(this.imageView, this.backClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        BaseViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.finish()
            viewModel.finish();
        }
    }
}
