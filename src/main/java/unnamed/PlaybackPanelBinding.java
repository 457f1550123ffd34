/*
 * Concrete binding for a playback panel layout with a title bar, close button, setup animations,
 * progress texts, a retry button and a scroll view. It captures the root RelativeLayout plus
 * sixteen views by id and passes them to the superclass. A BaseViewModel can be set but is only
 * stored, and executeBindings only clears the pending flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

public class PlaybackPanelBinding extends ViewModelPageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Each id gets a fixed slot from 1 to 16, and slot 0 is the root; some ids appear as plain
        // numbers and still have to match the layout's resource ids for mapBindings to find the
        // views.
        sparseIntArray.put(R.id.layout_title, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.fl_close, 3);
        viewIds.put(2131363319, 4);
        viewIds.put(R.id.lottie_setup, 5);
        viewIds.put(R.id.lottie_setup_error, 6);
        viewIds.put(2131362948, 7);
        viewIds.put(2131363381, 8);
        viewIds.put(R.id.tv_progress, 9);
        viewIds.put(R.id.tv_progress_unit, 10);
        viewIds.put(R.id.tv_progress_tips, 11);
        viewIds.put(2131365079, 12);
        viewIds.put(R.id.btn_retry, 13);
        viewIds.put(R.id.tv_retry, 14);
        viewIds.put(R.id.scroll_view, 15);
        viewIds.put(2131363337, 16);
    }

    private final RelativeLayout root;
    private long dirtyFlags;

    public PlaybackPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root plus the sixteen mapped ids; this count has to match the map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private PlaybackPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the retry button from
        // slot 13 comes first and the title text from slot 2 comes last, so each cast has to name
        // the right slot.
        super(bindingComponent, root, 0, (TaurusButtonContainer) bindings[13], (FrameLayout) bindings[3], (View) bindings[7],
                (RelativeLayout) bindings[4], (LinearLayout) bindings[16], (LinearLayout) bindings[8],
                (RelativeLayout) bindings[1], (SafeLottieAnimationView) bindings[5], (SafeLottieAnimationView) bindings[6], (ScrollView) bindings[15],
                (TextView) bindings[12], (SysatoNumberView) bindings[9], (TextView) bindings[11], (TextView) bindings[10],
                (TextView) bindings[14], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used; it marks the binding pending until executeBindings
            // clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BR.viewModel == variableId) {
            this.setViewModel((BaseViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localizeFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
