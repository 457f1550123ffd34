package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_latest_project, written as the data-binding compiler writes it: one recently trained project with its new tag and info line.
 */
public class LatestProjectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_tag, 1);
        sViewsWithIds.put(R.id.info_text, 2);
    }

    @NonNull
    public final android.widget.TextView newTag;

    @NonNull
    public final android.widget.TextView infoText;

    @Nullable
    protected com.sysato.taurus.ui.main.datasource.entity.Record mRecord;

    private long mDirtyFlags = -1;

    public LatestProjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LatestProjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.newTag = (android.widget.TextView) bindings[1];
        this.infoText = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRecord(@Nullable com.sysato.taurus.ui.main.datasource.entity.Record record) {
        this.mRecord = record;
    }

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.Record getRecord() {
        return mRecord;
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
        if (BR.record == variableId) {
            setRecord((com.sysato.taurus.ui.main.datasource.entity.Record) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    @NonNull
    public static LatestProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_latest_project, root, attachToRoot);
    }

    @NonNull
    public static LatestProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_latest_project, null, false);
    }

    @NonNull
    public static LatestProjectBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
