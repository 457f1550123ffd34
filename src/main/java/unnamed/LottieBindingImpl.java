/*
 * Data binding for a layout with several roots that holds two Lottie views, a title, two container
 * views and two texts. It defines no variables or expressions, so binding only clears its dirty
 * flag and maps the views into fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;

public class LottieBindingImpl extends LottieBindingBase {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private long mDirtyFlags = -1L;


    private final TextView mFirstText;

    private final TextView mSecondText;


    public LottieBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Maps seven binding slots across all the roots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }

    }


    /**
     * No view is updated; the flag is simply cleared.
     */
    @Override
    protected void executeBindings() {
        long l = 0L;
        synchronized (this) {
            this.mDirtyFlags = l;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Slot order is title 0, second view 1, first view 2, simple Lottie 3, difficult Lottie 4,
     * then the two texts 5 and 6. The base class gets root[0], while setRootTag tags every root.
     */
    private LottieBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
                , (SafeLottieAnimationView) bindings[4]
                , (SafeLottieAnimationView) bindings[3]
                , (TextView) bindings[0]
                , (View) bindings[2]
                , (View) bindings[1]
        );


        this.lottieDifficult.setTag(null);
        this.lottieSimple.setTag(null);
        this.mFirstText = (TextView) bindings[5];
        this.mFirstText.setTag(null);
        this.mSecondText = (TextView) bindings[6];
        this.mSecondText.setTag(null);
        this.titleView.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {


        // Returns true for any variable id, and the value is not stored.
        return true;
    }


}
