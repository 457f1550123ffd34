package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_live_barrage, written as the data-binding compiler writes it: the live barrage row of the
 * interaction page and its list of barrages (the page's adapter looks up the row's reconnect views).
 */
public class LayoutLiveBarrageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_barrage, 1);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBarrage;

    @Nullable
    private com.sysato.taurus.ui.course.model.LiveBarrageItemModel mModel;

    private long mDirtyFlags = -1;

    public LayoutLiveBarrageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutLiveBarrageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvBarrage = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((com.sysato.taurus.ui.course.model.LiveBarrageItemModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable com.sysato.taurus.ui.course.model.LiveBarrageItemModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.sysato.taurus.ui.course.model.LiveBarrageItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.course.model.LiveBarrageItemModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.rvBarrage.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.rvBarrage));
        }
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvBarrage,
                    model.getItemBinding(),
                    model.getBarrageList(), model.getAdapter(), null, null, null);
        }
    }
}
