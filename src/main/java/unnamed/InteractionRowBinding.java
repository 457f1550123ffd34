package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.course.model.LiveBarrageItemModel;
import com.sysato.taurus.ui.course.model.PracticeFriendItemModel;
import com.sysato.taurus.ui.course.model.QuickBarrageItemModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding for the rows of the live interaction page (layouts layout_live_barrage, fragment_practice_friend and
 * fragment_quick_barrage), written as the data-binding compiler writes it: each row's list shows its model's items
 * (the barrages, the followed users practising now, the preset words). The lists' layout managers are set in the
 * layouts.
 */
public class InteractionRowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_barrage, 1);
        sViewsWithIds.put(R.id.rv_friend_list, 1);
        sViewsWithIds.put(R.id.rv_list, 1);
    }

    @NonNull
    public final RecyclerView list;

    @Nullable
    private Object mModel;

    private long mDirtyFlags = -1;

    public InteractionRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private InteractionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.list = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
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
        if (BR.model == variableId) {
            setModel(variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public Object getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object model = mModel;
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        if (model instanceof LiveBarrageItemModel) {
            LiveBarrageItemModel barrages = (LiveBarrageItemModel) model;
            BindingRecyclerViewAdapters.setAdapter(list, barrages.getItemBinding(), barrages.getBarrageList(),
                    barrages.getAdapter(), null, null, null);
        } else if (model instanceof PracticeFriendItemModel) {
            PracticeFriendItemModel friends = (PracticeFriendItemModel) model;
            BindingRecyclerViewAdapters.setAdapter(list, BindingCollectionAdapters.toItemBinding(friends.getItemBinding()),
                    friends.getItemList(), friends.getAdapter(), null, null, null);
        } else if (model instanceof QuickBarrageItemModel) {
            QuickBarrageItemModel words = (QuickBarrageItemModel) model;
            BindingRecyclerViewAdapters.setAdapter(list, words.getItemBinding(), words.getBarrageList(),
                    words.getAdapter(), null, null, null);
        }
    }
}
