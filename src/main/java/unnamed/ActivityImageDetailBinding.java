package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_image_detail, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class ActivityImageDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 1);
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.g_3, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.iv_indicator, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    @NonNull
    public final android.view.View btnDelete;

    @NonNull
    public final android.widget.ImageView c;

    @NonNull
    public final android.widget.TextView d;

    @NonNull
    public final android.view.View e;

    @NonNull
    public final android.view.View g_3;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView ivIndicator;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel mBottomItemModel;

    private long mDirtyFlags = -1;

    public ActivityImageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityImageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnDelete = (android.view.View) bindings[1];
        this.c = (android.widget.ImageView) bindings[2];
        this.d = (android.widget.TextView) bindings[3];
        this.e = (android.view.View) bindings[4];
        this.g_3 = (android.view.View) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[6];
        this.ivIndicator = (android.widget.TextView) bindings[7];
        this.viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[8];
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
        boolean variableSet = true;
        if (BR.bottomItemModel == variableId) {
            setBottomItemModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBottomItemModel(@Nullable com.sysato.taurus_base.base.BaseViewModel BottomItemModel) {
        this.mBottomItemModel = BottomItemModel;
    }

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getBottomItemModel() {
        return mBottomItemModel;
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
