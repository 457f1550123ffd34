/*
 * Data binding for a verification-code layout that puts one click listener on the container and
 * forwards clicks to the login view model's finishActivity. The constructor maps six views, then
 * creates a ClickHandler with id 1 that calls back into _internalCallbackOnClick. It then
 * invalidates, so the first executeBindings attaches the listener. Clicks read whichever view
 * model is current at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.VerificationCodeView;

public class VerificationCodeBinding3 extends VerificationCodeBinding
        implements ClickHandler.ClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Four views are looked up by id into slots 2 to 5; slots 0 and 1 are the root layout and
        // the container taken by the constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_welcome, 2);
        VerificationCodeBinding3.sViewsWithIds.put(R.id.tv_welcome_tips, 3);
        VerificationCodeBinding3.sViewsWithIds.put(R.id.vc_verification_code, 4);
        VerificationCodeBinding3.sViewsWithIds.put(2131365144, 5);
    }

    public VerificationCodeBinding3(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 6 is the slot count, covering indices 0 to 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, VerificationCodeBinding3.sIncludes, VerificationCodeBinding3.sViewsWithIds));
    }

    private VerificationCodeBinding3(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] array) {
        // 0 observed fields are declared, so no observable is ever registered.
        super(dataBindingComponent, view, 0, (RelativeLayout)array[1], (TextView)array[5], (TextView)array[2], (TextView)array[3], (VerificationCodeView)array[4]);
        this.mDirtyFlags = -1L;
        this.container.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // This field must be set before invalidateAll, because the bit-2 pass attaches it to the
        // container.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The view model is read when the click happens, so a click made while it is null does
        // nothing; the handler id n is not checked.
        final LoginViewModel mViewModel = this.mViewModel;
        final boolean b = mViewModel != null;
        if (b) {
            mViewModel.finishActivity();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x2: invalidate all
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // The listener does not depend on the view model, so it is attached on a full
            // invalidate and not when the model changes.
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is registered for observation, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (81 == n) {
            this.setViewModel((LoginViewModel)o);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final LoginViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // executeBindings tests only bit 2, so the rebind that follows this bit changes no
            // view.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
