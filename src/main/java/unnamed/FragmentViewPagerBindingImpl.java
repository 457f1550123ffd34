/*
 * Binds a layout made of a header container, an indicator, a title, a status-bar mask and a
 * ViewPager2 to the base class fields. The constructor looks up those views once through
 * mapBindings. The only variable, a BaseViewModel, is stored and never read. executeBindings only
 * clears the pending flags, so a rebind never changes any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus_base.base.BaseViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentViewPagerBindingImpl extends FragmentViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the five ids fill slots 1 to 5, and the private constructor casts them in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.statusBarMask, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentViewPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the root plus the five id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentViewPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root0, @NonNull Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root0, 0
                , (FrameLayout) bindings[1]
                , (MagicIndicator) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (ViewPager2) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root0);
        // Sets flag 0x2, so hasPendingBindings reports true until the first executeBindings clears
        // the flags to zero.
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
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
