/*
 * Binds the web page layout to its views and holds a BaseViewModel variable. The views are a title
 * bar, a DWebView, a LottieAnimationView, a loading layout, and an error panel with a retry
 * button. The public constructor fills a fourteen-slot array through ViewDataBinding.mapBindings,
 * with slot 0 for the root LinearLayout and slots 1 to 13 from viewsWithIds, and passes the typed
 * views to the parent. A dirtyFlags long tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings checks it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;

public class WebPageBinding extends WebActivityDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here must agree with the indexes read in the private constructor; for example,
     * R.id.webView maps to 7 and bindings[7] is cast to DWebView.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.layout_title, 1);
        viewsWithIds.put(R.id.img_back, 2);
        viewsWithIds.put(R.id.img_close, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.layout_title_right, 5);
        viewsWithIds.put(R.id.right_title, 6);
        viewsWithIds.put(R.id.webView, 7);
        viewsWithIds.put(R.id.web_loading_layout, 8);
        viewsWithIds.put(R.id.anni_top, 9);
        viewsWithIds.put(R.id.layout_error, 10);
        viewsWithIds.put(R.id.img_error, 11);
        viewsWithIds.put(R.id.tv_msg_tips, 12);
        viewsWithIds.put(R.id.btn_retry, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: the root at 0 plus the thirteen listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so bindings[9] comes
        // first. A wrong index either fails with ClassCastException or puts the wrong view in a
        // field.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (com.sysato.taurus_common.widget.TaurusButton) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (wendu.dsbridge.DWebView) bindings[7]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set dirtyFlags to all ones; this call replaces it with
        // 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views; pending work is simply cleared, under the same lock that
        // hasPendingBindings and invalidateAll use.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (the count passed to the parent is 0), so a field change
     * here never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted. Any other id returns false, and a value that is not a
            // BaseViewModel throws ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the view model without touching dirtyFlags or requesting a rebind.
     */
    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
