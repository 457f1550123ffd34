/*
 * Binds the six formatted tip texts of a HeartHRMHandBean to six text views inside a scrolling
 * container. setItem stores the bean, marks bit 1 and requests a rebind; invalidateAll marks bit
 * 2. executeBindings snapshots and clears the flags under the lock. If either bit was set, it
 * reads all six Spanned values and writes them to the views. Five of the text views are held here,
 * and the sixth, tip1Text, is a superclass field.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.model.entity.HeartHRMHandBean;

public class HeartRateTipBinding extends BaseHeartRateTipBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndexes = null;

    /**
     * Starting at -1 sets every bit, so the binding is pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView scrollView;
    private final TextView tip3Text;
    private final TextView tip4Text;
    private final TextView tip2Text;
    private final TextView tip5Text;
    private final TextView tip6Text;

    public HeartRateTipBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The item is read once so the null check and all six getter calls see the same bean.
        final HeartHRMHandBean localItem = item;

        Spanned heartRateTip6 = null;
        Spanned heartRateTip3 = null;
        Spanned heartRateTip2 = null;
        Spanned heartRateTip1 = null;
        Spanned heartRateTip4 = null;
        Spanned heartRateTip5 = null;
        // Mask 3 covers the item bit (1) and the invalidate-all bit (2). With a null item every
        // tip stays null, and each view's text is set to null.
        if ((flags & 3) != 0L) {
            if (localItem != null) {
                // read localItem.heartRateTip3
                heartRateTip3 = localItem.getHeartRateTip3();
                // read localItem.heartRateTip4
                heartRateTip4 = localItem.getHeartRateTip4();
                // read localItem.heartRateTip1
                heartRateTip1 = localItem.getHeartRateTip1();
                // read localItem.heartRateTip2
                heartRateTip2 = localItem.getHeartRateTip2();
                // read localItem.heartRateTip5
                heartRateTip5 = localItem.getHeartRateTip5();
                // read localItem.heartRateTip6
                heartRateTip6 = localItem.getHeartRateTip6();
            }
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tip3Text, heartRateTip3);
            TextViewBindingAdapter.setText(this.tip4Text, heartRateTip4);
            TextViewBindingAdapter.setText(this.tip2Text, heartRateTip2);
            TextViewBindingAdapter.setText(this.tip5Text, heartRateTip5);
            TextViewBindingAdapter.setText(this.tip6Text, heartRateTip6);
            // tip1Text is the superclass field filled from slot 3 by the private constructor.
            TextViewBindingAdapter.setText(this.tip1Text, heartRateTip1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to pass the mask 3 check, so a full rebind rewrites all six
            // texts even if no item was set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HeartHRMHandBean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.item, so callers can tell the variable was
            // not recognised.
            return variableSet;
    }

    @Override
    public void setItem(HeartHRMHandBean Item) {
        // The field is assigned before the dirty bit is raised, so the scheduled pass reads the
        // new bean.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot 0 is the scroll view, 1 is tip3, 2 is tip4, 3 is tip1 (passed to super), 4 is tip2, 5
     * is tip5 and 6 is tip6, which matches the seven slots requested from mapBindings.
     */
    private HeartRateTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tip3Text = (TextView) bindings[1];
        this.tip3Text.setTag(null);
        this.tip4Text = (TextView) bindings[2];
        this.tip4Text.setTag(null);
        this.tip2Text = (TextView) bindings[4];
        this.tip2Text.setTag(null);
        this.tip5Text = (TextView) bindings[5];
        this.tip5Text.setTag(null);
        this.tip6Text = (TextView) bindings[6];
        this.tip6Text.setTag(null);
        this.tip1Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
