/*
 * Concrete data binding for a ranking row. It binds a FriendBattle.RankInfo variable and also
 * observes that object's rankField, an ObservableField<RankInfo> that supplies the likes count.
 * setRankInfo and field changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears the bits and updates the avatar, nickname, rank, score and the two
 * visibility-driven views when the variable changes. It updates the likes text and visibility on
 * any change. Bit 0x1 is the observed field, 0x2 the variable and 0x4 a full invalidation.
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

import com.sysato.taurus.entity.FriendBattle;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public class RankInfoBindingImpl extends RankInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the animation view is id-only, in slot 8; slots 0 to 7 hold the other views, giving
        // the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.like_anim, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nicknameView;
    @NonNull
    private final View divider;

    public RankInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RankInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (SafeLottieAnimationView) bindings[8], (ConstraintLayout) bindings[6],
                (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7]);
        this.avatarView.setTag(null);
        this.lottieView.setTag(null);
        // Slots 0, 3 and 4 are kept in private fields here; the remaining slots go to the base
        // class constructor above.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.nicknameView = (TextView) bindings[4];
        this.nicknameView.setTag(null);
        this.rankView.setTag(null);
        this.scoreView.setTag(null);
        this.likesView.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones initial flags with 0x4, which satisfies both masks
        // 6 and 7, so the first pass sets every view.
        invalidateAll();
    }

    /**
     * Handles local field 0, the rankField registration. Only a whole-value set (fieldId 0) marks
     * bit 0x1 and triggers a rebind.
     */
    private boolean onChangeRankInfoRankField(ObservableField<FriendBattle.RankInfo> rankInfoRankField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change during the view updates sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rankInfoAppendScore = null;
        boolean rankInfoIsMineAccountIdJavaLangBooleanFalse = false;
        java.lang.String rankInfoRankToStringJavaLangStringEmptyStringDivider = null;
        long rankInfoRankLikesCount = 0L;
        boolean rankInfoRankLikesCountLong0L = false;
        ObservableField<FriendBattle.RankInfo> rankInfoRankField = null;
        java.lang.String rankInfoNickname = null;
        boolean rankInfoIsCoach = false;
        FriendBattle.RankInfo rankInfo = mRankInfo;
        int rankInfoIsMineAccountIdViewGoneViewVisible = 0;
        int rankInfoRankLikesCountLong0LViewVISIBLEViewGONE = 0;
        int dividerVisibility = 0;
        java.lang.String rankInfoRankFieldGetRankLikesCountDivider = null;
        java.lang.String rankInfoGetAvatarUrl = null;
        FriendBattle.RankInfo rankInfoRankFieldGet = null;
        long currentRank = 0;

        if ((dirtyFlags & 7) != 0) {


            // Mask 6 (0x2|0x4) matches when the variable itself changed or everything was
            // invalidated. A change of rankField alone (0x1) skips this block and leaves avatar,
            // nickname, rank and score untouched.
            if ((dirtyFlags & 6) != 0) {

                    // With a null rankInfo these keep their defaults: null strings, false flags
                    // and rank 0. The rank view then shows "0", the animation view is visible and
                    // the divider is gone.
                    if (rankInfo != null) {
                        // read rankInfo.appendScore()
                        rankInfoAppendScore = rankInfo.appendScore();
                        // read rankInfo.isMineAccountId()
                        rankInfoIsMineAccountIdJavaLangBooleanFalse = rankInfo.isMineAccountId();
                        // read rankInfo.rank
                        currentRank = rankInfo.getRank();
                        // read rankInfo.avatarUrl
                        rankInfoGetAvatarUrl = rankInfo.getAvatarUrl();
                        // read rankInfo.nickname
                        rankInfoNickname = rankInfo.getNickname();
                        // read rankInfo.isCoach()
                        rankInfoIsCoach = rankInfo.isCoach();
                    }
                if((dirtyFlags & 6) != 0) {
                    if(rankInfoIsMineAccountIdJavaLangBooleanFalse) {
                            dirtyFlags |= 16;
                    }
                    else {
                            dirtyFlags |= 8;
                    }
                }
                // isMineAccountId() true hides the animation view, and isCoach() true shows the
                // divider; both are turned into View constants just below.
                if((dirtyFlags & 6) != 0) {
                    if(rankInfoIsCoach) {
                            dirtyFlags |= 256;
                    }
                    else {
                            dirtyFlags |= 128;
                    }
                }


                    // read rankInfo.isMineAccountId() ? View.GONE : View.VISIBLE
                    rankInfoIsMineAccountIdViewGoneViewVisible = ((rankInfoIsMineAccountIdJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read String.valueOf(currentRank)
                rankInfoRankToStringJavaLangStringEmptyStringDivider = String.valueOf(currentRank);
                    // read rankInfo.isCoach() ? View.VISIBLE : View.GONE
                    dividerVisibility = ((rankInfoIsCoach) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // This part sits outside the mask-6 block, so it runs for any of bits 0x1, 0x2 or
                // 0x4 and always re-reads rankField.
                if (rankInfo != null) {
                    // read rankInfo.getRankField()
                    rankInfoRankField = rankInfo.getRankField();
                }
            // Registering on every pass keeps slot 0 on the current rankInfo's field, so replacing
            // rankInfo moves the listener to the new object's rankField.
            updateRegistration(0, rankInfoRankField);


            if (rankInfoRankField != null) {
                // read rankInfo.rankField.get()
                rankInfoRankFieldGet = rankInfoRankField.get();
            }

                // A null field or value leaves the count at 0. For example, likesCount 0 gives the
                // text "0" but View.GONE, while 12 gives "12" and View.VISIBLE.
                if (rankInfoRankFieldGet != null) {
                    // read rankInfo.rankField.get().likesCount
                    rankInfoRankLikesCount = rankInfoRankFieldGet.getLikesCount();
                }
                    // read rankInfo.rankField.get().likesCount > 0L
                    rankInfoRankLikesCountLong0L = (rankInfoRankLikesCount) > (0L);
                    // read String.valueOf(rankInfo.rankField.get().likesCount)
                    rankInfoRankFieldGetRankLikesCountDivider = String.valueOf(rankInfoRankLikesCount);
                if((dirtyFlags & 7) != 0) {
                    if(rankInfoRankLikesCountLong0L) {
                            dirtyFlags |= 64;
                    }
                    else {
                            dirtyFlags |= 32;
                    }
                }


                    // read rankInfo.rankField.get().likesCount > 0L ? View.VISIBLE : View.GONE
                    rankInfoRankLikesCountLong0LViewVISIBLEViewGONE = ((rankInfoRankLikesCountLong0L) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These views depend only on the variable, so they are written under mask 6. The avatar
        // call passes R.mipmap.ic_user_default in both image arguments.
        if ((dirtyFlags & 6) != 0) {

            ImageBindingAdapter.showImgUrl(this.avatarView, rankInfoGetAvatarUrl, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
            this.lottieView.setVisibility(rankInfoIsMineAccountIdViewGoneViewVisible);
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.nicknameView, rankInfoNickname);
            TextViewBindingAdapter.setText(this.rankView, rankInfoRankToStringJavaLangStringEmptyStringDivider);
            TextViewBindingAdapter.setText(this.scoreView, rankInfoAppendScore);
        }
        // The likes text and visibility depend on rankField, so they are written for any of the
        // three bits.
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.likesView, rankInfoRankFieldGetRankLikesCountDivider);
            this.likesView.setVisibility(rankInfoRankLikesCountLong0LViewVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only local field 0 is ever registered, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRankInfoRankField((ObservableField) object, fieldId);
    }

    @Override
    public void setRankInfo(FriendBattle.RankInfo rankInfo) {
        this.mRankInfo = rankInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.rankInfo == variableId) {
            setRankInfo((FriendBattle.RankInfo) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankInfo.rankField
        flag 1 (0x2L): rankInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): rankInfo.isMineAccountId() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): rankInfo.isMineAccountId() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): rankInfo.rankField.get().likesCount > 0L ? View.VISIBLE : View.GONE
        flag 6 (0x40L): rankInfo.rankField.get().likesCount > 0L ? View.VISIBLE : View.GONE
        flag 7 (0x80L): rankInfo.isCoach() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): rankInfo.isCoach() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
