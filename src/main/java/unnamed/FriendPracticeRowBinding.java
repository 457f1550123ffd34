package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.PracticeFriend;

/**
 * Binding for the rows of the live room's followed users practising (layouts sysato_item_friend_practice,
 * sysato_item_friend_practice_list and sysato_item_friend_practice_title), written as the data-binding compiler
 * writes it: a user row shows the user's avatar and name, the popup's title row its text (PracticeFriendItemModel
 * binds each as its item).
 */
public class FriendPracticeRowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private final ImageView avatarView;
    @NonNull
    private final TextView nameText;

    @Nullable
    private Object mItem;

    private long mDirtyFlags = -1;

    public FriendPracticeRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FriendPracticeRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.avatarView = (ImageView) bindings[2];
        if (this.avatarView != null) {
            this.avatarView.setTag(null);
        }
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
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
        if (BR.item == variableId) {
            setItem(variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        if (mItem instanceof PracticeFriend.User) {
            PracticeFriend.User user = (PracticeFriend.User) mItem;
            ImageLoader.showImgUrl(this.avatarView, user.getAvatar(), R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, user.getName());
        } else {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, (CharSequence) mItem);
        }
    }
}
