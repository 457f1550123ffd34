/*
 * Binds a ChallengeFriends model to a layout with a result icon, a result text, a score text and a
 * RecyclerView of rank entries. A 64-bit dirty mask records what changed: 0x1 when the observed
 * rank list changes, 0x2 when a new model is set, and 0x4 when everything is invalidated.
 * executeBindings takes and clears that mask under the lock, reads only what the set bits require,
 * and writes to the views. The rank list is registered as observed field 0, so list changes come
 * back through onFieldChange and raise 0x1.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.ChallengeFriends;
import com.sysato.taurus.entity.FriendBattle;
import com.sysato.taurus_base.widget.SysatoNumberView;

import kotlin.Pair;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 挑战好友列表
 */
public class ChallengeFriendsBinding extends ChallengeFriendsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root and list views have no public field in the base type, so they are kept here from the
     * bindings array.
     */
    private final ConstraintLayout mboundView0;
    private final RecyclerView rankInfoList;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChallengeFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // The value 5 is the number of bound views: the root at index 0 and four child views at
        // indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChallengeFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observer slot, used by the rank list in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (SysatoNumberView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankInfoList = (RecyclerView) bindings[4];
        this.rankInfoList.setTag(null);
        this.nameView.setTag(null);
        this.scoreView.setTag(null);

        // Setting the root tag ties the root view to this binding, and invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock, so a change flagged while the bind runs
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String challengeFriendsScoreViewAndroidStringStringChallengeFriendsScore = null;
        String challengeFriendsScoreViewResultText = null;
        ItemBinding<FriendBattle.RankInfo> challengeFriendsRankInfoListRankInfoBind = null;
        ObservableArrayList<FriendBattle.RankInfo> challengeFriendsRankInfoList = null;
        ChallengeFriends challengeFriends = mChallengeFriends;
        long challengeFriendsScoreView = 0;
        BindingRecyclerViewAdapter<FriendBattle.RankInfo> challengeFriendsRankInfoListRankInfoAdapter = null;
        Drawable challengeFriendsScoreViewResultIcon = null;
        FriendBattle challengeFriendsFriendBattle = null;
        Pair<Drawable, String> challengeFriendsFriendBattleConvertResult = null;

        // 0x7 covers all three change causes, so this block runs for any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {

            // The result and score values depend only on the model, so a list-only change (mask
            // 0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (challengeFriends != null) {
                    // read challengeFriends.friendBattle
                    challengeFriendsFriendBattle = challengeFriends.getFriendBattle();
                }


                if (challengeFriendsFriendBattle != null) {
                    // read challengeFriends.friendBattle.convertResult()
                    challengeFriendsFriendBattleConvertResult = challengeFriendsFriendBattle.convertResult();
                    // read challengeFriends.friendBattle.score
                    challengeFriendsScoreView = challengeFriendsFriendBattle.getScore();
                }


                if (challengeFriendsFriendBattleConvertResult != null) {
                    // read challengeFriends.friendBattle.convertResult().second
                    challengeFriendsScoreViewResultText = challengeFriendsFriendBattleConvertResult.getSecond();
                    // read challengeFriends.friendBattle.convertResult().first
                    challengeFriendsScoreViewResultIcon = challengeFriendsFriendBattleConvertResult.getFirst();
                }


                // read String.valueOf(challengeFriends.friendBattle.score)
                challengeFriendsScoreViewAndroidStringStringChallengeFriendsScore = String.valueOf(challengeFriendsScoreView);
            }

            if (challengeFriends != null) {
                // read challengeFriends.rankInfoAdapter
                challengeFriendsRankInfoListRankInfoAdapter = challengeFriends.getRankInfoAdapter();
                // read challengeFriends.rankInfoBind
                challengeFriendsRankInfoListRankInfoBind = challengeFriends.getRankInfoBind();
                // read challengeFriends.rankInfoList
                challengeFriendsRankInfoList = challengeFriends.getRankInfoList();
            }


            // Moves observer slot 0 to the current list, so changes to the old list stop marking
            // this binding dirty and changes to the new one set 0x1.
            updateRegistration(0, challengeFriendsRankInfoList);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon and text come from the Pair returned by convertResult; both are null when
            // the model, its friendBattle or that Pair is null.
            ImageBindingAdapter.setImageDrawable(this.imageView, challengeFriendsScoreViewResultIcon);
            TextViewBindingAdapter.setText(this.nameView, challengeFriendsScoreViewResultText);
            TextViewBindingAdapter.setText(this.scoreView, challengeFriendsScoreViewAndroidStringStringChallengeFriendsScore);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reapplies item binding, items and adapter together, so a list swap or a new model
            // reaches the RecyclerView.
            BindingRecyclerViewAdapters.setAdapter(this.rankInfoList, challengeFriendsRankInfoListRankInfoBind, challengeFriendsRankInfoList, challengeFriendsRankInfoListRankInfoAdapter, null, null, null);
        }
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
                // 0x4 lies inside both the 0x6 and 0x7 masks, so the next pass rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeChallengeFriendsRankInfoList(ObservableArrayList<FriendBattle.RankInfo> ChallengeFriendsRankInfoList, int fieldId) {
        // Only fieldId 0 counts as a change to the list; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the rank list registered in executeBindings; no other slot
                // exists.
                return onChangeChallengeFriendsRankInfoList((ObservableArrayList<FriendBattle.RankInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns false for any id other than BR.challengeFriends, so callers can tell the
            // variable was not handled.
            if (BR.challengeFriends == variableId) {
                setChallengeFriends((com.sysato.taurus.entity.ChallengeFriends) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setChallengeFriends(com.sysato.taurus.entity.ChallengeFriends ChallengeFriends) {
            // The field is assigned before the flag is raised, so the rebind that follows reads
            // the new model.
            this.mChallengeFriends = ChallengeFriends;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.challengeFriends);
            super.requestRebind();
    }

}
