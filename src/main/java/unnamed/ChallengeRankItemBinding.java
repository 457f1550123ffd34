/*
 * Binds one ChallengeRank entry to a row of views. setItem, or a change to the entry's observable
 * rankField, sets bits in dirtyFlags and asks for a rebind; executeBindings later reads and clears
 * those bits under a lock and pushes only the affected values into the views. Bit 0x1 stands for a
 * rankField change, 0x2 for a new item and 0x4 for a full invalidation; bits from 0x8 upward exist
 * only in the local copy inside executeBindings and record which branch of each condition was
 * taken. Avatar, coach badge, rank tag, position and username follow the item, while the like
 * count follows the rankField value.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.ChallengeRank;

import java.util.List;

public class ChallengeRankItemBinding extends ChallengeRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Views found by id that take no binding expression get slots 8 and 9 of the ten-entry
        // array built by mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.coachRankIcon, 8);
        VIEW_IDS.put(R.id.randkTagIcon, 9);
    }


    /**
     * Pending-change bits, always read and written inside synchronized(this); zero means nothing
     * is waiting to be bound.
     */
    private long dirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChallengeRankItemBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a ten-slot array; slot 0 is the root
        // layout and the other slots feed the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private ChallengeRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the item's rankField, registered
        // under id 0.
        super(bindingComponent, root, 1
                , (com.sysato.taurus_common.widget.OutCircleView) bindings[8]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[9]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[2]
        );
        // All bits are set while constructing; invalidateAll then narrows them to 0x4 and
        // schedules the first bind.
        this.dirtyFlags = -1L;
        // The layout tags used to locate these views are cleared once the views have been
        // captured.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.badge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since 0x4 alone makes executeBindings refresh
            // every view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false, so the caller knows it
        // was not set here.
        if (BR.item == variableId) {
            setItem((com.sysato.taurus.entity.ChallengeRank) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.sysato.taurus.entity.ChallengeRank Item) {
        // The field is written before bit 0x2 is set, so a bind started by requestRebind sees the
        // new item.
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the rankField registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRankField((androidx.databinding.ObservableField<com.sysato.taurus.entity.ChallengeRank>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRankField(androidx.databinding.ObservableField<com.sysato.taurus.entity.ChallengeRank> ItemRankField, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes arriving during the bind set
        // fresh bits that are kept for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChallengeRank rank = item;
        int containerVisibility;
        boolean rankTagMissing;
        int coachVisibility;
        String likeCount;
        int likeVisibility;
        String thumbAvatar;
        Drawable rankTag;
        int dividerVisibility;
        String username;

        if ((dirtyFlags & 0x7L) != 0) {
            long itemDirty = dirtyFlags & 0x6L;
            // Item-derived values are recomputed only when the item was replaced or everything was
            // invalidated; a null item gives a GONE container and divider, a null username and, as
            // traced below, the text "0" for the position.
            if (itemDirty != 0) {
                List<String> roles;
                boolean visiable;
                if (rank != null) {
                    roles = rank.roles;
                    thumbAvatar = rank.getThumbAvatar();
                    visiable = rank.isVisiable();
                    rankTag = rank.getRankTag();
                    username = rank.username;
                } else {
                    visiable = false;
                    roles = null;
                    username = null;
                    thumbAvatar = null;
                    rankTag = null;
                }
                if (itemDirty != 0) {
                    // Branch bits such as 0x40 and 0x20 go only into the local copy and are never
                    // written back to the field.
                    dirtyFlags |= visiable ? 0x40L : 0x20L;
                }
                // The coach badge is VISIBLE only when RoleUtils.isCoachRole accepts the roles
                // list, which is null for a null item.
                boolean coachRole = RoleUtils.isCoachRole(roles);
                containerVisibility = visiable ? View.VISIBLE : View.GONE;
                rankTagMissing = rankTag == null;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= coachRole ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // A missing rank tag sets 0x400, the bit that later enables the numeric
                    // position text; a present tag sets 0x200 instead.
                    if (rankTagMissing) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                coachVisibility = coachRole ? View.VISIBLE : View.GONE;
                // The divider is shown only together with a rank tag image.
                dividerVisibility = rankTagMissing ? View.GONE : View.VISIBLE;
            } else {
                coachVisibility = 0;
                containerVisibility = 0;
                rankTagMissing = false;
                dividerVisibility = 0;
                username = null;
                thumbAvatar = null;
                rankTag = null;
            }

            // The rankField is re-read on every pass and re-registered under local id 0, so a new
            // item moves the listener to its own field and a null item removes it.
            ObservableField<ChallengeRank> itemRankField;
            if (rank != null) {
                itemRankField = rank.rankField;
            } else {
                itemRankField = null;
            }
            updateRegistration(0, itemRankField);
            ChallengeRank itemRankFieldGet;
            if (itemRankField != null) {
                itemRankFieldGet = itemRankField.get();
            } else {
                itemRankFieldGet = null;
            }
            long likesCount;
            if (itemRankFieldGet != null) {
                likesCount = itemRankFieldGet.likesCount;
                likeCount = itemRankFieldGet.getLikeCount();
            } else {
                likesCount = 0L;
                likeCount = null;
            }
            // For example likesCount 5 shows nameText with getLikeCount(), while 0, a negative
            // count or a null rankField value leaves it GONE.
            boolean hasLikes = likesCount > 0L;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasLikes ? 0x1000L : 0x800L;
            }
            likeVisibility = hasLikes ? View.VISIBLE : View.GONE;
        } else {
            // None of these defaults reaches a view, because every view setter below is guarded by
            // the same bits.
            dividerVisibility = 0;
            coachVisibility = 0;
            likeCount = null;
            rankTag = null;
            containerVisibility = 0;
            likeVisibility = 0;
            username = null;
            rankTagMissing = false;
            thumbAvatar = null;
        }

        // the position is only shown as text when no rank tag image is available
        String positionText = (dirtyFlags & 0x400L) != 0 ? String.valueOf(rank != null ? rank.position : 0) : null;
        long itemChanged = dirtyFlags & 0x6L;
        // positionText survives only when the item changed and the tag is missing: position 3
        // without a tag shows "3" on a null background, while with a tag the drawable becomes the
        // background and the text is null.
        if (itemChanged == 0 || !rankTagMissing) {
            positionText = null;
        }

        // Views that depend on the item itself are touched only when bit 0x2 or 0x4 is set, so a
        // rankField change alone leaves them as they are.
        if (itemChanged != 0) {
            this.container.setVisibility(containerVisibility);
            ImageLoader.showImgUrl(this.icon, thumbAvatar, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
            this.badge.setVisibility(coachVisibility);
            ViewBindingAdapter.setBackground(this.rankText, rankTag);
            TextViewBindingAdapter.setText(this.rankText, positionText);
            TextViewBindingAdapter.setText(this.scoreText, username);
            this.divider.setVisibility(dividerVisibility);
        }
        // The like count refreshes for any of bits 0x1, 0x2 or 0x4, since it depends on the
        // rankField value as well as the item; scoreText above gets the username while nameText
        // here gets the like count.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, likeCount);
            this.nameText.setVisibility(likeVisibility);
        }
    }
}
