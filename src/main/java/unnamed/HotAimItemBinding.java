/*
 * Data-binding class for a layout with an icon, a name and a card. setHotAimEntity or setVariable
 * stores a HomeHotAimEntity, marks bit 1 dirty and requests a rebind. executeBindings later reads
 * and clears the flags under the lock and pushes the entity's icon URL and name into the views.
 * invalidateAll sets bit 2, so the next pass redraws even without a new entity, and a null entity
 * clears both views.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeHotAimEntity;

public class HotAimItemBinding extends ViewBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the cardView id to slot 3 of the array that mapBindings fills, which the private
        // constructor reads back as bindings[3].
        sViewsWithIds.put(R.id.cardView, 3);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    // 保存任意时刻的 UI 的状态 有数据更新操作时会更新 dirtyFlags 通知数据发生了变化
    private long mDirtyFlags = -1L;
    private HotAimItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        ivIcon.setTag(null);

        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);

        tvName.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    public HotAimItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are allocated: the root at 0, the image and text views at 1 and 2, and the
        // card at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String icon = null;
        String name;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared inside the lock, so a set call arriving during binding
            // re-marks them for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        HomeHotAimEntity entity = this.mHotAimEntity;
        // Mask 3 covers both the entity bit (1) and the invalidateAll bit (2); with a null entity,
        // icon and name stay null and both views are cleared.
        if ((dirtyFlags & 3L) != 0L && entity != null) {
            icon = entity.getIcon();
            name = entity.getName();
        } else {
            name = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.showImgUrl(ivIcon, icon, 0, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(tvName, name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void setHotAimEntity(@Nullable HomeHotAimEntity hotAimEntity) {
        mHotAimEntity = hotAimEntity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.hotAimEntity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.hotAimEntity == variableId) {
            this.setHotAimEntity((HomeHotAimEntity) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
