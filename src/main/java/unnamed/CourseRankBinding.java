/*
 * Binds a course-ranking screen layout to a CourseRankModel view model. The constructor collects
 * the layout's views into a 22-slot array, hands most of them to the superclass, keeps four
 * locally, and schedules a full rebind. The view model setter and the four observed-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then re-reads only the view model values whose bits are set. It
 * re-registers the observed lists and fields and then applies visibilities, text, a click command
 * and recycler adapters.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.CommonCourseRankInfo;
import com.sysato.taurus.ui.course.model.CourseRankItemModel;
import com.sysato.taurus.ui.course.model.CourseRankModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusButton;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CourseRankBinding extends FragmentCourseRankBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bits 0-3: observed fields, bit 4: view model, bit 5: full rebind.
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final RelativeLayout notMemberLayout;
    private final TextView rankInfoText;
    private final LinearLayout rankListLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 11 to 21 hold views
        // found by id, while slots 0 to 10 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.inner_layout, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.value_peer_num, 14);
        sViewsWithIds.put(R.id.value_me_num, 15);
        sViewsWithIds.put(R.id.challenge_peer, 16);
        sViewsWithIds.put(R.id.value_other_num, 17);
        sViewsWithIds.put(R.id.challenge_history, 18);
        sViewsWithIds.put(R.id.value_my_num, 19);
        sViewsWithIds.put(R.id.tv_rank_duartion, 20);
        sViewsWithIds.put(R.id.tv_rank_member, 21);
    }

    public CourseRankBinding(DataBindingComponent bindingComponent, View root) {

        // 22 is the total slot count, covering the 11 tagged views and the 11 id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CourseRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 4 passed to the superclass is the number of observed fields, matching localFieldId 0
        // to 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4, (TaurusButton) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[16]
            , (ImageOverlapView) bindings[18]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
        );
        // Setting every bit here is short-lived, because invalidateAll below replaces it with the
        // full-rebind bit.
        this.mDirtyFlags = -1;
        // Tags that were used to locate the bound views are cleared, so the views no longer carry
        // them once mapping is done.
        this.button.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notMemberLayout = (RelativeLayout) bindings[1];
        this.notMemberLayout.setTag(null);
        this.rankInfoText = (TextView) bindings[6];
        this.rankInfoText.setTag(null);
        this.rankListLayout = (LinearLayout) bindings[8];
        this.rankListLayout.setTag(null);
        this.rankRecycler.setTag(null);
        this.friendRecycler.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matters because the dirty bits are written from the setter and field callbacks
        // as well as read here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-rebind bit; every mask tested in executeBindings includes it,
                // so each view group is rebuilt on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returning false for any other id tells the caller this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((CourseRankModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CourseRankModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so a new view model refreshes all
            // groups, not just one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration indices: 0 attention items, 1 rank info
        // field, 2 current week, 3 rank items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttentionItems((ObservableList<CourseRankItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModelCourseRankInfoField((androidx.databinding.ObservableField<CommonCourseRankInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentWeek((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRankItems((ObservableList<CourseRankItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAttentionItems(ObservableList<CourseRankItemModel> ViewModelAttentionItems, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id returns false and
        // causes no rebind. The other three callbacks follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourseRankInfoField(androidx.databinding.ObservableField<CommonCourseRankInfo> ViewModelCourseRankInfoField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentWeek(androidx.databinding.ObservableField<String> ViewModelCurrentWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankItems(ObservableList<CourseRankItemModel> ViewModelRankItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change arriving during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseRankModel viewModel = this.mViewModel;
        BindingRecyclerViewAdapter attentionAdapterVal;
        ObservableList viewModelAttentionItems;
        int attentionVisibility;
        int rankListVisibility;
        String rankInfoTitle;
        BindingCommand<Object> viewModelMemberClickCommand;
        int challengeFriendVisibility;
        ItemBinding rankItemBindingVal;
        ObservableList viewModelRankItems;
        int friendRankEnterVisibility;
        BindingRecyclerViewAdapter rankAdapterVal;
        int notMemberLayoutVisibility;
        int viewTitleVisibility;

        // 0x3f covers bits 0 to 5; when none is set, every value falls to its default and no view
        // is touched below.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is attention items, view model or full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelAttentionItems = viewModel.getAttentionItems();
                    attentionAdapterVal = viewModel.getAttentionAdapter();
                } else {
                    viewModelAttentionItems = null;
                    attentionAdapterVal = null;
                }
                // Registering the list just read keeps observing the list the view model currently
                // holds, so its changes come back as localFieldId 0.
                updateRegistration(0, viewModelAttentionItems);
                boolean hasAttentionItems = (viewModelAttentionItems != null ? viewModelAttentionItems.size() : 0) > 0;
                dirtyFlags |= hasAttentionItems ? 0x800L : 0x400L;
                // For example, a null list or one with 0 items gives GONE, while 3 items give
                // VISIBLE.
                attentionVisibility = hasAttentionItems ? View.VISIBLE : View.GONE;
            } else {
                attentionVisibility = 0;
                viewModelAttentionItems = null;
                attentionAdapterVal = null;
            }
            // 0x38 is rank items, view model or full rebind.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    rankAdapterVal = viewModel.getRankAdapter();
                    viewModelRankItems = viewModel.getRankItems();
                } else {
                    viewModelRankItems = null;
                    rankAdapterVal = null;
                }
                updateRegistration(3, viewModelRankItems);
                boolean hasRankItems = (viewModelRankItems != null ? viewModelRankItems.size() : 0) > 0;
                dirtyFlags |= hasRankItems ? 0x20000L : 0x10000L;
                // This is inverted compared with the attention check: rankListLayout is VISIBLE
                // only when there are no rank items, so an empty or null list shows it and 2 items
                // hide it.
                rankListVisibility = hasRankItems ? View.GONE : View.VISIBLE;
            } else {
                rankListVisibility = 0;
                viewModelRankItems = null;
                rankAdapterVal = null;
            }
            // 0x36 is rank info, current week, view model or full rebind; both fields are
            // re-registered because the title uses both.
            if ((dirtyFlags & 0x36L) != 0) {
                ObservableField<CommonCourseRankInfo> viewModelCourseRankInfoField;
                ObservableField<String> viewModelCurrentWeek;
                if (viewModel != null) {
                    viewModelCourseRankInfoField = viewModel.getCourseRankInfoField();
                    viewModelCurrentWeek = viewModel.getCurrentWeek();
                } else {
                    viewModelCourseRankInfoField = null;
                    viewModelCurrentWeek = null;
                }
                updateRegistration(1, viewModelCourseRankInfoField);
                updateRegistration(2, viewModelCurrentWeek);
                CommonCourseRankInfo viewModelCourseRankInfoFieldGet = viewModelCourseRankInfoField != null ? viewModelCourseRankInfoField.get() : null;
                String viewModelCurrentWeekGet = viewModelCurrentWeek != null ? viewModelCurrentWeek.get() : null;
                // 0x32 leaves out the current-week bit, so a week change alone rebuilds only the
                // title, not the two visibilities.
                if ((dirtyFlags & 0x32L) != 0) {
                    // A null info counts as a member, showing notMemberLayout and hiding
                    // footerLayout.
                    boolean notMember = viewModelCourseRankInfoFieldGet != null ? viewModelCourseRankInfoFieldGet.isNotMember() : false;
                    if (notMember) {
                        dirtyFlags |= 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                    // With isNotMember() true, notMemberLayout becomes GONE and footerLayout
                    // VISIBLE; with false, the reverse.
                    notMemberLayoutVisibility = notMember ? View.GONE : View.VISIBLE;
                    viewTitleVisibility = notMember ? View.VISIBLE : View.GONE;
                } else {
                    notMemberLayoutVisibility = 0;
                    viewTitleVisibility = 0;
                }
                Long participantCount = viewModelCourseRankInfoFieldGet != null ? viewModelCourseRankInfoFieldGet.getParticipantCount() : null;
                // The week string and participant count go into the string resource in that order,
                // and either can be null when the view model or its field is null.
                rankInfoTitle = String.format(rankInfoText.getResources().getString(R.string.course_attention_title), viewModelCurrentWeekGet, participantCount);
            } else {
                notMemberLayoutVisibility = 0;
                viewTitleVisibility = 0;
                rankInfoTitle = null;
            }
            // 0x30 is only the view model or a full rebind, since these values come from plain
            // getters that are not observed.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean showChallengeFriend;
                boolean showFriendRankEnter;
                if (viewModel != null) {
                    viewModelMemberClickCommand = viewModel.getMemberClickCommand();
                    showChallengeFriend = viewModel.showChallengeFriend();
                    showFriendRankEnter = viewModel.showFriendRankEnter();
                } else {
                    showChallengeFriend = false;
                    showFriendRankEnter = false;
                    viewModelMemberClickCommand = null;
                }
                dirtyFlags |= showChallengeFriend ? 0x8000L : 0x4000L;
                dirtyFlags |= showFriendRankEnter ? 0x2000L : 0x1000L;
                challengeFriendVisibility = showChallengeFriend ? View.VISIBLE : View.GONE;
                friendRankEnterVisibility = showFriendRankEnter ? View.VISIBLE : View.GONE;
            } else {
                challengeFriendVisibility = 0;
                friendRankEnterVisibility = 0;
                viewModelMemberClickCommand = null;
            }
            // 0x39 is attention items, rank items, view model or full rebind, because both
            // recyclers use the same item binding; rank info and week changes leave it alone.
            if ((dirtyFlags & 0x39L) != 0 && viewModel != null) {
                rankItemBindingVal = viewModel.getRankItemBinding();
            } else {
                rankItemBindingVal = null;
            }
        } else {
            attentionVisibility = 0;
            challengeFriendVisibility = 0;
            friendRankEnterVisibility = 0;
            rankListVisibility = 0;
            notMemberLayoutVisibility = 0;
            viewTitleVisibility = 0;
            rankItemBindingVal = null;
            rankInfoTitle = null;
            viewModelMemberClickCommand = null;
            viewModelAttentionItems = null;
            attentionAdapterVal = null;
            viewModelRankItems = null;
            rankAdapterVal = null;
        }

        // The button's visibility, the header's click command and the title's visibility change
        // only with a new view model or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.button.setVisibility(challengeFriendVisibility);
            BindingAdapters.onClickCommand(this.headerLayout, viewModelMemberClickCommand, false);
            this.titleText.setVisibility(friendRankEnterVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.footerLayout.setVisibility(viewTitleVisibility);
            this.notMemberLayout.setVisibility(notMemberLayoutVisibility);
        }
        // Runs whenever the week or the rank info changes, so the formatted title text stays
        // current.
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.rankInfoText, rankInfoTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.rankListLayout.setVisibility(rankListVisibility);
            // friendRecycler is given the rank items together with the rank adapter.
            BindingRecyclerViewAdapters.setAdapter(this.friendRecycler, rankItemBindingVal, viewModelRankItems, rankAdapterVal, null, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The item animators are cleared only on a full rebind, because nothing else changes
            // them.
            RecyclerViewBindingAdapter.setItemAnimator(this.rankRecycler, null);
            RecyclerViewBindingAdapter.setItemAnimator(this.friendRecycler, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // rankRecycler shows attention items while friendRecycler shows rank items, both
            // using the rank item binding.
            BindingRecyclerViewAdapters.setAdapter(this.rankRecycler, rankItemBindingVal, viewModelAttentionItems, attentionAdapterVal, null, null, null);
            this.subtitleText.setVisibility(attentionVisibility);
        }
    }
}
