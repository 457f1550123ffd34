/*
 * Binds a PracticeFriend.User to an avatar image, a name label and a divider, with no observable
 * inputs, so only setItem or invalidateAll trigger a rebind. Bit 0x1 marks a new item and 0x2 a
 * full refresh; executeBindings treats both alike and rewrites all three views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

public class ItemPracticeFriendDialogBinding extends PracticeFriendItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The animation view has an id but no binding expression, so it is found by id and lands
        // in slot 4.
        sViewsWithIds.put(com.sysato.taurus.R.id.lottie_practice_more, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    private final android.view.View dividerView;
    private final com.sysato.taurus_common.widget.TaurusTextView nameText;

    public ItemPracticeFriendDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 avatar, 2 divider, 3 name, 4 animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPracticeFriendDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[4]
            );
        // The id-mapped animation view's tag is not touched here.
        this.avatarView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        this.nameText = (com.sysato.taurus_common.widget.TaurusTextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still matches mask 0x3, so the first pass binds every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than item.
        if (BR.item == variableId) {
            setItem((com.sysato.taurus.entity.PracticeFriend.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.sysato.taurus.entity.PracticeFriend.User Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is enough for a full rewrite, since mask 0x3 guards every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes can only come through setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a setItem arriving during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        boolean itemRolesItemIsCoachRole = false;
        int itemRolesItemIsCoachRoleDividerViewAndroidViewViewVISIBLEDividerViewAndroidViewViewGONE = 0;
        java.lang.String itemName = null;
        java.util.List<java.lang.String> itemRoles = null;
        com.sysato.taurus.entity.PracticeFriend.User item = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, avatar, roles and name stay null, and the null roles list is
                // still passed to RoleUtils.isCoachRole.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.roles
                    itemRoles = item.getRoles();
                    // read item.name
                    itemName = item.getName();
                }

                // read RoleUtils.isCoachRole(item.roles)
                itemRolesItemIsCoachRole = RoleUtils.isCoachRole(itemRoles);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRolesItemIsCoachRole) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the divider is only shown for coaches
            itemRolesItemIsCoachRoleDividerViewAndroidViewViewVISIBLEDividerViewAndroidViewViewGONE = itemRolesItemIsCoachRole ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes ic_user_default for both drawable arguments; the remaining arguments are
            // fixed values.
            ImageLoader.showImgUrl(this.avatarView, itemAvatar, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
            this.dividerView.setVisibility(itemRolesItemIsCoachRoleDividerViewAndroidViewViewVISIBLEDividerViewAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
