/*
 * Data-binding class for the guide container layout. It maps the root CommonGuideContainer and six
 * id-tagged child views into the base class fields. It declares no variables, so a rebind only
 * clears its dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonGuideContainer;

public class GuideContainerBinding extends GuideContainerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    public GuideContainerBinding(DataBindingComponent databindingcomponent, View view) {
        // mapBindings fills a 7-slot array: slot 0 is the root, and slots 1 to 6 come from the ids
        // registered in sViewsWithIds.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 7, sIncludes, sViewsWithIds));
    }

    private GuideContainerBinding(DataBindingComponent databindingcomponent, View view, Object aobj[]) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example,
        // slot 6 (guide_action1) is the second view argument.
        super(databindingcomponent, view, 0, (CommonGuideContainer) aobj[0], (TextView) aobj[6], (TextView) aobj[5], (ImageView) aobj[1], (LinearLayout) aobj[3], (TextView) aobj[4], (TextView) aobj[2]);
        dirtyFlags = -1L;
        arrowView.setTag(null);
        setRootTag(view);
        // invalidateAll sets the flag to 1 and requests a rebind; executeBindings then only resets
        // it to 0, which turns hasPendingBindings false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object obj, int viewtype) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Any variable id is accepted and ignored.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_guide_content, 1);
        sViewsWithIds.put(R.id.guide_title1, 2);
        sViewsWithIds.put(R.id.guide_title, 3);
        sViewsWithIds.put(R.id.guide_action_layout, 4);
        sViewsWithIds.put(R.id.guide_action, 5);
        sViewsWithIds.put(R.id.guide_action1, 6);
    }
}
