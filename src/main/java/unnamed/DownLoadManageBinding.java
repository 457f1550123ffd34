package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_down_load_manage, written as the data-binding compiler writes it
 * for a layout whose views are bound by id.
 */
public class DownLoadManageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.storage_tip_txt, 2);
        sViewsWithIds.put(R.id.edit_layout, 3);
        sViewsWithIds.put(R.id.select_all_txt, 4);
        sViewsWithIds.put(R.id.delete_txt, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;
    @NonNull
    public final android.widget.TextView storageTipTxt;
    @NonNull
    public final View editLayout;
    @NonNull
    public final android.widget.TextView selectAllTxt;
    @NonNull
    public final android.widget.TextView deleteTxt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final com.sysato.taurus.widget.EmptyView emptyView;

    private long mDirtyFlags = -1;

    public DownLoadManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DownLoadManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1];
        this.storageTipTxt = (android.widget.TextView) bindings[2];
        this.editLayout = (View) bindings[3];
        this.selectAllTxt = (android.widget.TextView) bindings[4];
        this.deleteTxt = (android.widget.TextView) bindings[5];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.bottomLayout = (android.widget.LinearLayout) bindings[7];
        this.emptyView = (com.sysato.taurus.widget.EmptyView) bindings[8];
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
        return false;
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
    }
}
