package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_practicing_player, written as the data-binding compiler writes it for a layout
 * whose views are bound by id: a room player's avatar and name (RoomPlayerEntity.getThumbAvatar, getName).
 */
public class ItemPracticingPlayerBinding extends OutCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
    }

    @NonNull
    private final android.widget.TextView nameText;

    private long mDirtyFlags = -1;

    public ItemPracticingPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPracticingPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.OutCircleView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((unnamed.RoomPlayerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.RoomPlayerItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        com.sysato.taurus.entity.PracticingRoomDetailEntity.RoomPlayerEntity content =
                viewModel != null ? viewModel.getContent().get() : null;
        if ((dirtyFlags & 0x1L) != 0) {
            ImageBindingAdapter.showImgUrl(this.imageView, content != null ? content.getThumbAvatar() : null, 0, 0, 0.0F, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, content != null ? content.getName() : null);
        }
    }
}
