/*
 * Binds one processing-plan user to a list item. setItem stores the user and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings copies and clears those bits. It then loads the
 * user's avatar URL into avatarImage and shows outCircleView only for a user flagged as mine. No
 * observable fields are registered, so only setItem and invalidateAll trigger a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanProcessingUser;
import com.sysato.taurus_common.widget.OutCircleView;

public class ItemProcessingUserBinding extends PlanUserItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views: all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout frameLayout;
    private final OutCircleView outCircleView;
    /**
     * Replaced by 0x2 in the constructor's invalidateAll before the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemProcessingUserBinding(DataBindingComponent bindingComponent,
                                     View root) {
        // Three view slots: 0 is the root frame, 1 the circle and 2 the avatar passed to the base
        // class.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProcessingUserBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Local field count 0: nothing observable is tracked, matching the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.avatarImage.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.outCircleView = (OutCircleView) bindings[1];
        this.outCircleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, and a value that is not a User throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((PlanProcessingUser.User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(PlanProcessingUser.User Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 marks a new item; unlike invalidateAll, it ORs into any pending bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setItem during this pass triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemAvatarUrl = null;
        boolean itemIsMine = false;
        int outCircleViewViewVisibleViewGone = 0;

        PlanProcessingUser.User item = this.item;

        // Either bit rebinds both views.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the URL stays null and isMine stays false, so the avatar adapter
            // gets a null URL and the circle is hidden.
            if (item != null) {
                // read item.isMine
                itemIsMine = item.isMine();
                // read item.avatarUrl
                itemAvatarUrl = item.getAvatarUrl();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsMine) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: isMine true gives View.VISIBLE; false gives View.GONE, which also takes the
            // circle out of layout.
            int viewVisibleViewGone = itemIsMine ? View.VISIBLE : View.GONE;


            outCircleViewViewVisibleViewGone = viewVisibleViewGone;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default user icon resource is passed in both slots following the URL.
            ImageBindingAdapter.showImgUrl(
                    this.avatarImage,
                    itemAvatarUrl,
                    R.mipmap.ic_user_default,
                    R.mipmap.ic_user_default,
                    0.0F,
                    true,
                    null);
            this.outCircleView.setVisibility(outCircleViewViewVisibleViewGone);
        }
    }
}
