/*
 * Shows one ChallengeRank row of a ranking list: avatar, coach badge, teammate tag, rank label,
 * score, username and like count. setItem sets dirty bit 2. The item's observable rankField,
 * registered as local field 0, sets bit 1 through onChangeItemRankField, and invalidateAll sets
 * bit 4. executeBindings recomputes the row fields when bit 2 or 4 is set (mask 6) and the like
 * count when any of the three is set (mask 7). On each pass it also moves the observer to the
 * current rankField.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.OutCircleView;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

public class ItemPlaygroundRankBindingImpl extends ItemPlaygroundRankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView teammateTag;
    /**
     * Bits 1, 2 and 4 are the input flags. Bits 8 through 1024 are set inside executeBindings to
     * record which branch each boolean took; of these, only bit 256 (rank tag missing) is read
     * afterwards.
     */
    private long mDirtyFlags;

    public ItemPlaygroundRankBindingImpl(DataBindingComponent component, View view) {
        // 16 slots: root at 0, views 1 to 8 whose tags the constructor clears, and the seven ids
        // of the static block at 9 to 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0, meaning the whole value changed, marks bit 1; any other property id is
     * ignored and reported as unhandled.
     */
    private boolean onChangeItemRankField(ObservableField<ChallengeRank> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (long) 1;
        }
        return true;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChallengeRank rank = item;
        String rankText = null;
        String avatar = null;
        int rolesVisibility = 0;
        String name = null;
        String score = null;
        int teammateVisibility = 0;
        String likeCount = null;
        int likeCountVisibility = 0;
        Drawable rankTag = null;
        boolean rankTagMissing = false;
        // Example: after setItem alone the mask is 2, so 2 & 7 and 2 & 6 are both nonzero and
        // every value is recomputed. After only a rankField change the mask is 1, and 1 & 6 is 0,
        // so only the like count is recomputed and written.
        if ((dirtyFlags & (long) 7) != 0) {
            if ((dirtyFlags & (long) 6) != 0) {
                List<String> roles = null;
                boolean teammate = false;
                int rankScore = 0;
                if (rank != null) {
                    roles = rank.roles;
                    avatar = rank.getThumbAvatar();
                    rankTag = rank.getRankTag();
                    teammate = rank.teammate;
                    rankScore = rank.score;
                    name = rank.username;
                }
                if ((dirtyFlags & (long) 6) != 0) {
                    if (teammate) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                boolean coachRole = RoleUtils.isCoachRole(roles);
                rankTagMissing = rankTag == null;
                // 0 is View.VISIBLE and 8 is View.GONE, so the teammate tag is hidden unless the
                // entry is a teammate.
                teammateVisibility = teammate ? 0 : 8;
                // With no item, rankScore stays 0 and that 0 is what gets formatted.
                score = NumberFormatUtils.getThousandsFormat(rankScore);
                if ((dirtyFlags & (long) 6) != 0) {
                    if (coachRole) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((dirtyFlags & (long) 6) != 0) {
                    if (rankTagMissing) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                rolesVisibility = coachRole ? 0 : 8;
            }
            // Re-registering on every pass moves the observer from a previous item's rankField to
            // the current one; passing null when there is no item drops the old listener.
            ObservableField<ChallengeRank> rankField = rank != null ? rank.rankField : null;
            updateRegistration(0, rankField);
            // The like count comes from the value held in rankField, not from item itself, so
            // updates published through rankField reach this row.
            ChallengeRank field = rankField != null ? rankField.get() : null;
            long likesCount;
            if (field != null) {
                likesCount = field.likesCount;
                likeCount = field.getLikeCount();
            } else {
                likesCount = 0;
            }
            // Example: likesCount 0 gives hasLikes false and visibility 8, which hides the like
            // count; likesCount 3 gives 0 and shows it.
            boolean hasLikes = likesCount > 0;
            if ((dirtyFlags & (long) 7) != 0) {
                if (hasLikes) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            likeCountVisibility = hasLikes ? 0 : 8;
        }

        // the position is shown as text only when there is no rank tag drawable
        String position = null;
        // Bit 256 is set above only when the row fields were recomputed and no rank tag drawable
        // exists. With no item the position defaults to 0.
        if ((dirtyFlags & 256) != 0) {
            position = String.valueOf(rank != null ? rank.position : 0);
        }
        // Example: an item with a null rank tag and position 5 gives rankText "5". With a tag
        // drawable, rankText stays null and only the drawable is shown, as the label background.
        if ((dirtyFlags & (long) 6) != 0) {
            if (rankTagMissing) {
                rankText = position;
            }
        }

        if ((dirtyFlags & (long) 6) != 0) {
            // The default user icon is given for both the placeholder and the error image.
            ImageLoader.showImgUrl(avatarImage, avatar, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0f, true, null);
            coachTagImage.setVisibility(rolesVisibility);
            this.teammateTag.setVisibility(teammateVisibility);
            ViewBindingAdapter.setBackground(rankLabel, rankTag);
            TextViewBindingAdapter.setText(rankLabel, rankText);
            TextViewBindingAdapter.setText(scoreText, score);
            TextViewBindingAdapter.setText(usernameText, name);
            TextViewBindingAdapter.setText(usernameLabel, name);
        }
        // Runs for any input bit, so the like count is refreshed both with the whole row and on
        // its own after a rankField change.
        if ((dirtyFlags & (long) 7) != 0) {
            TextViewBindingAdapter.setText(likeCountText, likeCount);
            likeCountText.setVisibility(likeCountVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate-all bit, which both mask 6 and mask 7 include.
            this.mDirtyFlags = (long) 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        // Local field 0 is the rankField registration made in executeBindings; any other id is
        // unhandled.
        switch (i) {
            case 0:
                return onChangeItemRankField((ObservableField) o, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setItem(ChallengeRank item) {
        this.item = item;
        synchronized(this) {
            // Bit 2 makes the next executeBindings recompute both the row fields and the like
            // count.
            this.mDirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (BR.item == variableId) {
            setItem((ChallengeRank) variable);
        } else {
            result = false;
        }
        return result;
    }

    private ItemPlaygroundRankBindingImpl(DataBindingComponent component, View view, Object[] bindings){
        // 1 is the local field count and matches the single rankField registration.
        super(component, view, 1,
                (OutCircleView) bindings[10],
                (Group) bindings[15],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[11],
                (SafeLottieAnimationView) bindings[13],
                (TaurusTextView) bindings[1],
                (TextView) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TaurusTextView) bindings[4],
                (TaurusTextView) bindings[6],
                (View) bindings[9],
                (View) bindings[14]);
        // -1 marks every bit until invalidateAll below narrows the mask to 4.
        this.mDirtyFlags = -1;
        this.avatarImage.setTag(null);
        this.coachTagImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // teammateTag is held in this class rather than among the superclass fields;
        // executeBindings sets its visibility directly.
        this.teammateTag = (TextView) bindings[5];
        this.teammateTag.setTag(null);
        this.rankLabel.setTag(null);
        this.scoreText.setTag(null);
        this.likeCountText.setTag(null);
        this.usernameText.setTag(null);
        this.usernameLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_rank_view_holder, 9);
        sViewsWithIds.put(2131362444, 10);
        sViewsWithIds.put(R.id.ll_username, 11);
        sViewsWithIds.put(R.id.tv_result_tip, 12);
        sViewsWithIds.put(R.id.lottie_anim, 13);
        sViewsWithIds.put(R.id.view_divide, 14);
        sViewsWithIds.put(R.id.group, 15);
    }
}
