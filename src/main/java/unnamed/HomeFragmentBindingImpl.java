package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_home, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.pure_over_scroll, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.loading_state, 8);
        sViewsWithIds.put(R.id.empty_state, 9);
        sViewsWithIds.put(R.id.home_bg_gradient, 10);
        sViewsWithIds.put(R.id.home_over_scroll_view, 11);
        sViewsWithIds.put(R.id.img_bg, 12);
        sViewsWithIds.put(R.id.tv_bg_tips, 13);
        sViewsWithIds.put(R.id.vs_member_overdue, 14);
        sViewsWithIds.put(R.id.vs_zero_buy, 15);
    }

    private long mDirtyFlags = -1;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[1]
            , (com.sysato.taurus.ui.main.widget.HomePureOverScroll) bindings[2]
            , (com.sysato.taurus.ui.main.widget.HomeTitleView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.sysato.taurus.ui.main.widget.HomeRecyclerView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (android.view.View) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[10]
            , (com.sysato.taurus.ui.main.widget.HomePureOverScroll) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            );
        this.loadingState.setContainingBinding(this);
        this.emptyState.setContainingBinding(this);
        this.vsMemberOverdue.setContainingBinding(this);
        this.vsZeroBuy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.main.home.model.HomeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.main.home.model.HomeModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (loadingState.getBinding() != null) {
            executeBindingsOn(loadingState.getBinding());
        }
        if (emptyState.getBinding() != null) {
            executeBindingsOn(emptyState.getBinding());
        }
        if (vsMemberOverdue.getBinding() != null) {
            executeBindingsOn(vsMemberOverdue.getBinding());
        }
        if (vsZeroBuy.getBinding() != null) {
            executeBindingsOn(vsZeroBuy.getBinding());
        }
    }
}
