/*
 * Binds a TrainingStageShow.LatestUsers item to a row with an avatar, a username, a divider and a
 * like count. setItem sets bit 2, a change in the item's observable user field (slot 0) sets bit
 * 1, and invalidateAll sets bit 4. executeBindings reads avatar, name and roles only when the item
 * changes or all is invalidated, and it reads the user's like counts on any bit. The divider shows
 * only for a coach role, and the count text only when likedCount is above zero.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingStageShow;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.OutCircleView;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

public class ItemPlaygroundRobMirrorBinding extends LatestUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final View dividerView;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Views found by id fill slots 5 and 6, which the private constructor passes on as the
        // OutCircleView and the lottie view.
        viewsWithIds.put(2131362444, 5);
        viewsWithIds.put(R.id.lottie_anim, 6);
    }

    @SuppressWarnings("RedundantCast")
    public ItemPlaygroundRobMirrorBinding(@NonNull DataBindingComponent dbComponent, @NonNull View root) {
        // 7 is the size of the bindings array, for slots 0 to 6.
        this(
            dbComponent,
            root,
            ViewDataBinding.mapBindings(dbComponent, root, 7, includes, viewsWithIds)
        );
    }

    private boolean onChangeItemUserField(ObservableField<TrainingStageShow.LatestUsers> itemuserField, int securityToken) {
        // Only field id 0 marks bit 1; other ids return false and schedule nothing.
        if (securityToken != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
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
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        TrainingStageShow.LatestUsers item = this.item;
        String itemUsername = null;
        String itemAvatarUrl = null;
        String itemUserLikeCount = null;
        boolean itemRolesCoachRole = false;
        List<String> itemRoles = null;
        int itemUserLikedCount = 0;
        boolean itemUserLikedCount0 = false;
        ObservableField<TrainingStageShow.LatestUsers> itemUserField = null;
        TrainingStageShow.LatestUsers itemUser = null;
        int itemUserLikedCountInt0VisibleGone = 0;
        int itemRolesCoachRoleViewVisibleViewGone = 0;
        if ((dirtyFlagsLocal & ((0x7L))) != 0) {
            // Mask 0x6: avatar, username and roles depend on the item itself, so a change in the
            // user field alone (bit 1) skips them.
            if ((dirtyFlagsLocal & ((0x6L))) != 0) {

                    if (item != null) {
                        // read item.roles
                        itemRoles = item.getRoles();
                        // read item.avatarUrl
                        itemAvatarUrl = item.getAvatarUrl();
                        // read item.username
                        itemUsername = item.getUsername();
                    }


                // read RoleUtils.isCoachRole(item.roles)
                itemRolesCoachRole = RoleUtils.isCoachRole(itemRoles);
                if((dirtyFlagsLocal & ((0x6L))) != 0) {
                    if(itemRolesCoachRole) {
                            dirtyFlagsLocal |= ((0x40L));
                    }
                    else {
                            dirtyFlagsLocal |= ((0x20L));
                    }
                }


                // read RoleUtils.isCoachRole(item.roles) ? View.VISIBLE : View.GONE
                itemRolesCoachRoleViewVisibleViewGone = itemRolesCoachRole ? View.VISIBLE : View.GONE;
            }
            // Rereading on any bit keeps slot 0 watching the field of the current item; a replaced
            // item's field is no longer watched.
            if ((dirtyFlagsLocal & ((0x7L))) != 0) {



                    if (item != null) {
                        // read item.userField
                        itemUserField = item.getUserField();
                    }
                    updateRegistration(0, itemUserField);


                // With no field or no user, likedCount stays 0 and likeCount null, so the count
                // text is set to null and the view is hidden.
                if (itemUserField != null) {
                    // read item.userField.get()
                    itemUser = itemUserField.get();
                }


                // likedCount decides visibility while likeCount is the text shown; for example
                // likedCount 3 shows whatever likeCount holds, and likedCount 0 hides it.
                if (itemUser != null) {
                    // read item.user.likedCount
                    itemUserLikedCount = itemUser.getLikedCount();
                    // read item.user.likeCount
                    itemUserLikeCount = itemUser.getLikeCount();
                }


                // read item.user.likedCount > 0
                itemUserLikedCount0 = (itemUserLikedCount) > (0);
                if((dirtyFlagsLocal & ((0x7L))) != 0) {
                    if(itemUserLikedCount0) {
                            dirtyFlagsLocal |= ((0x10L));
                    }
                    else {
                            dirtyFlagsLocal |= ((0x8L));
                    }
                }


                // read item.user.likedCount > 0 ? View.VISIBLE : View.GONE
                itemUserLikedCountInt0VisibleGone = (itemUserLikedCount0) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlagsLocal & ((0x6L))) != 0) {

            ImageBindingAdapter.showImgUrl(this.imageView, itemAvatarUrl, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
            // GONE for a non-coach role, so the divider takes no space in the row.
            this.dividerView.setVisibility(itemRolesCoachRoleViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.taurusTextView, itemUsername);
        }
        if ((dirtyFlagsLocal & ((0x7L))) != 0) {

            TextViewBindingAdapter.setText(this.textView, itemUserLikeCount);
            this.textView.setVisibility(itemUserLikedCountInt0VisibleGone);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns bit 4, which both 0x6 and 0x7 contain, so a full pass rereads every
                // value.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserField((ObservableField) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TrainingStageShow.LatestUsers Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 2 passes both masks, refreshing the item's own fields as well as the user field
            // registration.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TrainingStageShow.LatestUsers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemPlaygroundRobMirrorBinding(@NonNull DataBindingComponent dbComponent, @NonNull View root, @NonNull final Object[] bindings) {
        // 1 observable slot for the user field; the array indexes are cast and passed in the order
        // of the superclass parameters.
        super(dbComponent, root, 1, (OutCircleView) bindings[5], (ImageView) bindings[1], (SafeLottieAnimationView) bindings[6], (TextView) bindings[4], (TaurusTextView) bindings[3]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.textView.setTag(null);
        this.taurusTextView.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind runs on a fully built binding.
        invalidateAll();
    }
}
