/*
 * Data-binding class that fills one follower list row from the item's FollowerAsyncPkCandidate
 * data: avatar, username, score with its unit, a tag text, and follower and coach icons. Setters
 * and invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind;
 * executeBindings later takes and clears those bits, derives texts and visibilities from the item,
 * and writes them to the views in one pass. A null item or null data still rebinds, leaving texts
 * null, the score "0" and the follower icon hidden.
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
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.FollowerAsyncPkCandidate;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

public class FollowerPkItemBinding extends FollowerPkItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept in this class rather than the base class; it comes from bindings slot 4.
     */
    private final TextView tagText;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public FollowerPkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds the 8 views found by mapBindings: slot 0 is the root ConstraintLayout, slot 4
     * the tag text, and the rest go to the base class in the order its constructor takes them.
     */
    private FollowerPkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TaurusTextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Each bound view's tag is reset to null once the view has been looked up.
        this.scoreUnitText.setTag(null);
        this.scoreText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagText = (TextView) bindings[4];
        this.tagText.setTag(null);
        this.usernameText.setTag(null);
        this.followerIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.coachIcon.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings writes every view even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing; bit 1 alone already passes every & 3 check in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so changes inside the item do not rebind here; a new setItem
        // or invalidateAll is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is handled; false tells the caller the id is unknown, and a value of the
        // wrong type fails on the cast.
        if (BR.item == variableId) {
            setItem((SelectableFriendItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectableFriendItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0 is ORed in, so a pending full-rebind bit is kept.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter arriving during this pass sets
        // fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> role = null;
        long score = 0;
        boolean tagIsEmpty = false;
        int isCoachVisibility = 0;
        int isTagVisibility = 0;
        FollowerAsyncPkCandidate friendItemData = null;
        String avatar = null;
        int isFollowVisibility = 0;
        String score_str = null;
        String tagPaperwork = null;
        // mItem is read once into a local, so the whole pass works on a single item even if
        // setItem runs meanwhile.
        FriendListItem friendListItem = mItem;
        String username = null;
        String scoreUnit = null;
        boolean friendListItemIsFollower = false;
        boolean roleIsCoachRole = false;
        String friendListItemTag = null;

        // 3 covers bit 0 (item changed) and bit 1 (full rebind); with neither set, nothing is
        // recomputed or written.
        if ((dirtyFlags & 3) != 0) {


            if (friendListItem != null) {
                friendItemData = friendListItem.getData();
            }


            // Without data every local keeps its default: null strings, score 0 and not a
            // follower.
            if (friendItemData != null) {
                // read friendListItem.data.avatar_url
                avatar = friendItemData.getAvatarUrl();
                // read friendListItem.data.tag_paperwork
                tagPaperwork = friendItemData.getTagPaperwork();
                // read friendListItem.data.roles
                role = friendItemData.getRoles();
                // read friendListItem.data.score
                score = friendItemData.getScore();
                // read friendListItem.data.score_unit
                scoreUnit = friendItemData.getScoreUnit();
                // read friendListItem.data.username
                username = friendItemData.getUsername();
                // read friendListItem.data.tag
                friendListItemTag = friendItemData.getTag();
                // read friendListItem.data.is_follower
                friendListItemIsFollower = friendItemData.isFollower();
            }
            if ((dirtyFlags & 3) != 0) {
                if (friendListItemIsFollower) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // read RoleUtils.isCoachRole(role)
            roleIsCoachRole = RoleUtils.isCoachRole(role);
            // read String.valueOf(score)
            score_str = String.valueOf(score);
            // read StringUtils.isEmpty(tag)
            tagIsEmpty = StringUtils.isEmpty(friendListItemTag);
            // read is_follower ? VISIBLE : GONE
            isFollowVisibility = (friendListItemIsFollower) ? android.view.View.VISIBLE : android.view.View.GONE;


            if ((dirtyFlags & 3) != 0) {
                if (roleIsCoachRole) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (tagIsEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // read isCoach ? VISIBLE : GONE
            isCoachVisibility = roleIsCoachRole ? android.view.View.VISIBLE : android.view.View.GONE;
            // read tagIsEmpty ? GONE : VISIBLE
            isTagVisibility = tagIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are written only on a dirty pass, so a pass with no relevant bits leaves every
        // view untouched.
        if ((dirtyFlags & 3) != 0) {

            // Follower status maps to VISIBLE or GONE, never INVISIBLE, so a hidden icon takes no
            // space.
            this.followerIcon.setVisibility(isFollowVisibility);
            ImageBindingAdapter.showImgUrl(this.avatarImage, avatar, R.drawable.ic_gray_circle, 0, 0.0f, true, null);
            this.coachIcon.setVisibility(isCoachVisibility);
            // The tag text shows getTagPaperwork(), but whether it is visible was decided from
            // getTag().
            TextViewBindingAdapter.setText(this.tagText, tagPaperwork);
            this.tagText.setVisibility(isTagVisibility);
            TextViewBindingAdapter.setText(this.scoreUnitText, scoreUnit);
            // score is a long turned into text, e.g. 1200 becomes "1200"; with no data it shows
            // "0".
            TextViewBindingAdapter.setText(this.scoreText, score_str);
            TextViewBindingAdapter.setText(this.usernameText, username);
        }
    }
}
