package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_search_user_info, written as the data-binding compiler writes it for a layout
 * whose views are bound by id: the found user's avatar, name, description and follow status.
 */
public class ItemSearchUserInfoBinding extends GuidelineStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.primary_text, 4);
        sViewsWithIds.put(R.id.secondary_text, 5);
        sViewsWithIds.put(R.id.tertiary_text, 6);
        sViewsWithIds.put(R.id.iv_pri, 7);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.TextView nameText;

    public ItemSearchUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSearchUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.nameText = (android.widget.TextView) bindings[7];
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
            setViewModel((unnamed.ObservableItemList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.ObservableItemList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.sysato.taurus.entity.SearchUserInfo> userInfo = mViewModel != null ? mViewModel.userInfo : null;
        updateRegistration(0, userInfo);
        com.sysato.taurus.entity.SearchUserInfo info = userInfo != null ? userInfo.get() : null;
        if ((dirtyFlags & 0x1L) != 0) {
            ImageBindingAdapter.showImgUrl(this.iconView, info != null ? info.avatarUrl : null, 0, 0, 0.0F, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, info != null ? info.username : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, info != null ? info.description : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, info != null ? info.getFollowStatusString() : null);
        }
    }
}
