package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.GeneraModule;

/**
 * Binding for layout layout_course_summary_general, the part that the general summary layouts
 * (a to f) include and cast to GeneraSummaryInclude: it shows the module title and the body text
 * of the GeneraModule that the including binding hands on through setGeneral.
 */
public class CourseSummaryGeneralBinding extends GeneraSummaryInclude {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_first, 1);
        sViewsWithIds.put(R.id.text_second, 2);
    }

    private long mDirtyFlags = -1;

    public CourseSummaryGeneralBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private CourseSummaryGeneralBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (TextView) bindings[1], (TextView) bindings[2]);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void setGeneral(@Nullable GeneraModule general) {
        this.mGeneral = general;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sysato.taurus.BR.general);
        super.requestRebind();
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
        if (com.sysato.taurus.BR.general == variableId) {
            setGeneral((GeneraModule) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneraModule general = mGeneral;
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.textFirst, general != null ? general.getModuleTitle() : null);
            TextViewBindingAdapter.setText(this.textSecond, general != null ? general.getExpositoryCase() : null);
        }
    }
}
