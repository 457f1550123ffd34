/*
 * Binds one comment summary item from a CommentItemModel: a coach avatar and short name, an
 * optional club-member icon, a list of comments or an empty-state text, and a tip line. Four dirty
 * bits drive the updates: 0x1 when the observed comment list changes, 0x2 when the observed tip
 * field changes, 0x4 when a new item model is set, and 0x8 from invalidateAll. executeBindings
 * clears the bits and recomputes only the groups that a set bit touches. It also re-registers the
 * two observables found on the current model, so later changes come back through onFieldChange.
 * The constructor maps twelve view slots and schedules a full bind.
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
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.SummaryComment;
import com.sysato.taurus.entity.TrainingContent;
import com.sysato.taurus.ui.summary.model.item.CommentItemModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.datasource.entity.ClubMemberInfo;
import com.sysato.taurus_common.widget.HorizontalReboundScrollView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class SummaryCommentItemBinding extends SummaryCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings places the views with these two ids into slots 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.tvUserName, 11);
    }

    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final ConstraintLayout layoutContent;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView emptyContentView;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8, which
     * still selects every group in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SummaryCommentItemBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private boolean onChangeItemModelSummaryCommentCommentList(
            final ObservableArrayList<Object> ObservableArrayList,
            final int fieldId) {
        // Only field id 0 counts; it marks 0x1, so the group that handles the list, adapter and
        // visibility runs again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelSummaryCommentCommentTipFiled(
            final ObservableField<String> ObservableField,
            final int fieldId) {
        // Marks 0x2, which only the tip-text group (mask 0xe) reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags count, because this binding has no included layouts to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during the pass re-marks
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CommentItemModel itemModel = this.mItemModel;
        int iconVisibility = View.VISIBLE;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> entityGetCommentBinding;
        String commentTip;
        BindingRecyclerViewAdapter entityGetCommentAdapter;
        String viewCommentCommentTipStringEmpty;
        String updateContentTip;
        String androidGetMemberOfGetAvatar;
        String clubInfoType;
        int commentListVisibility;
        int emptyCommentVisibility;
        ObservableArrayList entityGetCommentList;

        // 0xf matches any bit; with none set, every value takes a default in the outer else branch
        // and no view is touched, because each write below has its own mask.
        if ((dirtyFlags & 0xfL) != 0) {
            // A null model, or a model with no SummaryComment, makes every derived value null.
            final SummaryComment entity = (itemModel != null) ? itemModel.getSummaryComment() : null;
            // 0xd is a list change (0x1), a new model (0x4) or invalidateAll (0x8); each of these
            // fetches the comment list, its item binding and its adapter again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (entity != null) {
                    entityGetCommentList = entity.getCommentList();
                    entityGetCommentBinding = entity.getCommentBinding();
                    entityGetCommentAdapter = entity.getCommentAdapter();
                } else {
                    entityGetCommentList = null;
                    entityGetCommentBinding = null;
                    entityGetCommentAdapter = null;
                }
                // Slot 0 now observes the current list and drops any earlier one, so later edits
                // to the list arrive as field id 0 and set 0x1.
                this.updateRegistration(0, entityGetCommentList);

                // A null list counts as size 0, so the empty layout shows; for example, three
                // comments give true, which makes the list VISIBLE and the empty layout GONE.
                final boolean entityGetCommentListCount0 =
                        ((entityGetCommentList != null) ? (entityGetCommentList.size()) : (0)) > 0;

                if ((dirtyFlags & 0xdL) != 0) {
                    if (entityGetCommentListCount0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // the comment list is shown when there are comments, the empty layout otherwise
                commentListVisibility = (entityGetCommentListCount0) ? (View.VISIBLE) : (View.GONE);
                emptyCommentVisibility = (entityGetCommentListCount0) ? (View.GONE) : (View.VISIBLE);
            } else {
                // When this group's mask is not set, the writes at the list group below are
                // skipped as well, so these defaults never reach a view.
                commentListVisibility = View.VISIBLE;
                emptyCommentVisibility = View.VISIBLE;
                entityGetCommentList = null;
                entityGetCommentBinding = null;
                entityGetCommentAdapter = null;
            }
            // 0xc is a new model or invalidateAll; the avatar, coach name, empty text and club
            // icon depend only on the model and not on either observable.
            if ((dirtyFlags & 0xcL) != 0) {
                CourseSummary androidGetCourseSummary;
                if (entity != null) {
                    androidGetCourseSummary = entity.getCourseSummary();
                    viewCommentCommentTipStringEmpty = entity.emptyCommentContent();
                } else {
                    androidGetCourseSummary = null;
                    viewCommentCommentTipStringEmpty = null;
                }

                TrainingContent androidGetMemberOf;
                // Each link in the chain from summary to training content to member info may be
                // null, and a missing link makes every later value null.
                if (androidGetCourseSummary != null) {
                    androidGetMemberOf = androidGetCourseSummary.getTrainingContent();
                } else {
                    androidGetMemberOf = null;
                }

                ClubMemberInfo clubMemberInfo;
                if (androidGetMemberOf != null) {
                    updateContentTip = androidGetMemberOf.getCoachShortName();
                    androidGetMemberOfGetAvatar = androidGetMemberOf.getWhiteBackgroundAvatar();
                    clubMemberInfo = androidGetMemberOf.getClubMemberInfo();
                } else {
                    clubMemberInfo = null;
                    updateContentTip = null;
                    androidGetMemberOfGetAvatar = null;
                }

                boolean memberOf;
                // With no member info, memberOf is false, so the icon is hidden.
                if (clubMemberInfo != null) {
                    memberOf = clubMemberInfo.getMemberOf();
                    clubInfoType = clubMemberInfo.getIcon();
                } else {
                    memberOf = false;
                    clubInfoType = null;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (memberOf) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // the club icon is shown only for club members
                if (!memberOf) {
                    iconVisibility = View.GONE;
                }
            } else {
                clubInfoType = null;
                viewCommentCommentTipStringEmpty = null;
                updateContentTip = null;
                androidGetMemberOfGetAvatar = null;
            }

            // 0xe is a tip-field change, a new model or invalidateAll.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> entityCommentTipFiled;
                if (entity != null) {
                    entityCommentTipFiled = entity.getCommentTipFiled();
                } else {
                    entityCommentTipFiled = null;
                }
                // Slot 1 observes the tip field, so a later change marks 0x2; for example, a tip
                // change alone gives 0x2 & 0xe nonzero while 0x2 & 0xd and 0x2 & 0xc are zero, so
                // only textThird is rewritten.
                this.updateRegistration(1, entityCommentTipFiled);

                if (entityCommentTipFiled != null) {
                    commentTip = entityCommentTipFiled.get();
                } else {
                    commentTip = null;
                }
            } else {
                commentTip = null;
            }
        } else {
            emptyCommentVisibility = View.VISIBLE;
            commentListVisibility = View.VISIBLE;
            commentTip = null;
            updateContentTip = null;
            viewCommentCommentTipStringEmpty = null;
            entityGetCommentBinding = null;
            entityGetCommentList = null;
            entityGetCommentAdapter = null;
            clubInfoType = null;
            androidGetMemberOfGetAvatar = null;
        }

        // Writes the model-only values: the avatar, the club icon and its visibility, the
        // empty-state text and the coach name.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageLoader.showImgUrl(this.imageRight, androidGetMemberOfGetAvatar, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0f, true, null);
            // The visibility is set before the icon image is requested.
            this.iconView.setVisibility(iconVisibility);
            ImageLoader.showImgUrl(this.iconView, clubInfoType, 0, 0, 0.0f, false, null);
            TextViewBindingAdapter.setText(this.emptyContentView, viewCommentCommentTipStringEmpty);
            TextViewBindingAdapter.setText(this.textFourth, updateContentTip);
        }

        // The visibilities are complementary: layoutContent follows the empty state, while the
        // scroll view and textSecond follow the list.
        if ((dirtyFlags & 0xdL) != 0) {
            this.layoutContent.setVisibility(emptyCommentVisibility);
            // Hands the current item binding, list and adapter to the RecyclerView; all three are
            // null when there is no model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(entityGetCommentBinding), entityGetCommentList, entityGetCommentAdapter, null, null, null);
            this.scrollView.setVisibility(commentListVisibility);
            this.textSecond.setVisibility(commentListVisibility);
        }

        // Only invalidateAll sets 0x8, so the item animator is cleared on a full invalidation and
        // not on each list or model change.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textThird, commentTip);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending bits, but 0x8 alone still reruns every
            // group those bits would have selected.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                        final Object object,
                        final int fieldId) {
        // These slot ids match the updateRegistration calls: 0 is the comment list and 1 is the
        // tip field.
        switch (localFieldId) {
            case 0 : {
                return onChangeItemModelSummaryCommentCommentList((ObservableArrayList<Object>) object, fieldId);
            }
            case 1 : {
                return onChangeItemModelSummaryCommentCommentTipFiled((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setItemModel(
            @Nullable final CommentItemModel itemModel) {
        this.mItemModel = itemModel;
        synchronized (this) {
            // 0x4 falls within masks 0xf, 0xd, 0xc and 0xe, so a new model refreshes every group
            // except the item animator.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the item model variable is accepted; any other id returns false.
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.summary.model.item.CommentItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SummaryCommentItemBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root,
            final Object[] bindings) {
        // The local field count of 2 matches the two observed slots; slots 10 and 11 are the views
        // mapped by id.
        super(bindingComponent, root, 2, (ImageView) bindings[10], (ImageView) bindings[6], (RecyclerView) bindings[4], (HorizontalReboundScrollView) bindings[3], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7]);
        // Tags are cleared on the views that the bindings write to; the views in slots 10 and 11
        // are not tagged and are left alone.
        this.imageRight.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (ConstraintLayout) bindings[5];
        this.layoutContent.setTag(null);
        this.iconView = (ImageView) bindings[8];
        this.iconView.setTag(null);
        this.emptyContentView = (TextView) bindings[9];
        this.emptyContentView.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, with flag 0x8.
        invalidateAll();
    }
}
