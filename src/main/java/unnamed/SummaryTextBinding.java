/*
 * Binds a multi-root layout that has no bound variables or observables. The constructor maps
 * fourteen slots into the base class, among them tagged text views, a group and one view stub, and
 * clears the tagged views' tags. executeBindings only clears the dirty flags and runs the stub's
 * binding once the stub has been inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_common.widget.TaurusTextView;

public class SummaryTextBinding extends SummaryTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are found by id; slots 0 to 5 and 7 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.stub_proxy, 6);
        sViewsWithIds.put(R.id.tv_section_name, 8);
        sViewsWithIds.put(R.id.tv_sub_section_name, 9);
        sViewsWithIds.put(R.id.tv_section_desc, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.tv_live_status, 12);
        sViewsWithIds.put(R.id.layout_living, 13);
    }
    
    private long dirtyFlags = -1;
    
    
    public SummaryTextBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Fourteen slots: the eight id-mapped views plus six tagged ones.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private SummaryTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the base class's root view, while setRootTag below tags every root;
        // the 0 means no observable fields are watched.
        super(bindingComponent, roots[0], 0
            , (Group) bindings[7], (TextView) bindings[3]
            , (TextView) bindings[4], (TaurusTextView) bindings[0], (TextView) bindings[5]
            , (TextView) bindings[2], (TaurusTextView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[6])
            , (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13]);
        this.groupMovement.setTag(null);
        this.topText.setTag(null);
        this.tvContent.setTag(null);
        this.placeholder.setTag(null);
        this.tvFamilyPractice.setTag(null);
        this.tvLeftTime.setTag(null);
        this.tvMovementName.setTag(null);
        // Linking the stub proxy to this binding lets the binding created when it inflates be run
        // from executeBindings.
        this.stubProxy.setContainingBinding(this);
        setRootTag(roots);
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
        // Null until the stub inflates; after that, the stub's binding runs on every pass of this
        // one.
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(this.stubProxy.getBinding());
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets, used just to mark a pending pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared for this layout; nothing is stored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }
}
