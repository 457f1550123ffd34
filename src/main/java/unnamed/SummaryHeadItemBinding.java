/*
 * Binds a summary header row: the user's avatar comes from UserManager's personal info, and the
 * training team label and status text come from the item model's course summary. Pending work is
 * kept as bits in mDirtyFlags. setItemModel, invalidateAll and changes on the observed
 * PersonalInfo set these bits and request a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose masks match.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.TrainingTeam;
import com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

public class SummaryHeadItemBinding extends HeadItemDataBindingBase {
    /**
     * Maps the v_border view to slot 4 of the array that mapBindings fills, which is the array the
     * private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private final ConstraintLayout constraintRoot;

    private final TextView teamLabelView;

    private static final int return_0 = 0;
    /**
     * Variable id that setVariable matches to route a value to setItemModel, and that setItemModel
     * passes to notifyPropertyChanged.
     */
    private static final int mClassId_1 = 46;
    // Dirty bits: 1 = personal info, 2 = item model, 4 = invalidate all
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.v_border, 4);

        sIncludes = null;
    }

    public SummaryHeadItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a five-slot array, and the private constructor reads slots 0 through 4
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SummaryHeadItemBinding(final DataBindingComponent bindingComponent,
                                   final View root,
                                   final Object[] bindings) {
        // The 1 matches the single observable slot, index 0, that executeBindings registers.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[4]);
        // Sets every bit so the binding counts as pending. invalidateAll then replaces this with
        // bit 4.
        mDirtyFlags = -1L;
        avatarView.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        teamLabelView = (TextView) bindings[3];
        teamLabelView.setTag(null);
        teamStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change made while binding sets fresh bits
        // and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final SummaryHeadItemModel itemModel = mItemModel;
        PersonalInfo personalManagerGetInstancePersonalInfo;
        String avatarUrl = null;
        String itemModelDateFormat = null;
        SpannableStringBuilder itemModelTeamLabelWith = null;
        // Mask 5 is the personal-info bit 1 or the invalidate-all bit 4.
        if ((5L & dirtyFlags) != 0) {
            personalManagerGetInstancePersonalInfo = UserManager.getInstance().getPersonalInfo();
            // Registers the current PersonalInfo in slot 0, so its later changes reach
            // onFieldChange and set bit 1.
            updateRegistration(0, personalManagerGetInstancePersonalInfo);
            if (personalManagerGetInstancePersonalInfo != null) {
                avatarUrl = personalManagerGetInstancePersonalInfo.avatarUrl;
            }
        }

        TrainingTeam summaryTrainingTeam = null;
        // Mask 6 is the item-model bit 2 or the invalidate-all bit 4. For example, after
        // invalidateAll (4), both 4&5 and 4&6 are nonzero, so every view refreshes.
        if ((6L & dirtyFlags) != 0) {
            final CourseSummary itemModelSummary;
            if (itemModel != null) {
                itemModelSummary = itemModel.getSummary();
            } else {
                itemModelSummary = null;
            }

            if (itemModelSummary != null) {
                summaryTrainingTeam = itemModelSummary.getTrainingTeam();
            }

            final boolean summaryTrainingTeamNullNot = summaryTrainingTeam != null;
            if (summaryTrainingTeamNullNot) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }

            if (summaryTrainingTeam != null) {
                itemModelTeamLabelWith = summaryTrainingTeam.label();
            }

            // A null item model, null summary or null team all select the no-team string resource.
            // A present team selects the other resource.
            itemModelDateFormat = teamStatusView.getResources().getString(
                    !summaryTrainingTeamNullNot ? 2132017902 : 2132017903);
        }

        if ((5L & dirtyFlags) != 0) {
            // When personal info is null, avatarUrl stays null and is still handed to the loader
            // along with the default user image.
            ImageLoader.showImgUrl(avatarView, avatarUrl, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
        }

        if ((6L & dirtyFlags) != 0) {
            // With no team, the label is null and is set as such.
            TextViewBindingAdapter.setText(teamLabelView, itemModelTeamLabelWith);
            TextViewBindingAdapter.setText(teamStatusView, itemModelDateFormat);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVarScopeSetvariable = true;
        // Any other id returns false, which signals that the variable does not belong to this
        // binding.
        if (mClassId_1 == variableId) {
            setItemModel(((SummaryHeadItemModel) (variable)));
        } else {
            returnVarScopeSetvariable = false;
        }

        return returnVarScopeSetvariable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, so any other slot reports no change.
            case return_0: {
                return onChangePersonalDataManagerGetInstancePersonalInfo((PersonalInfo) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePersonalDataManagerGetInstancePersonalInfo(PersonalInfo personalManagerGetInstancePersonalInfo,
                                                                       int fieldId) {
        boolean returnVarScopeOnChangepersonalmanagergetinstancepersonalinfo = true;
        // Only fieldId 0 marks the avatar dirty. Any other field id is ignored and returns false.
        if (0 == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else {
            returnVarScopeOnChangepersonalmanagergetinstancepersonalinfo = false;
        }

        return returnVarScopeOnChangepersonalmanagergetinstancepersonalinfo;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone satisfies both masks in
            // executeBindings.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, including the bits set in the constructor.
            boolean dirtyFlagsNot0 = mDirtyFlags != 0L;
            return dirtyFlagsNot0;
        }
    }

    @Override
    public void setItemModel(SummaryHeadItemModel itemModel) {
        // The model is stored before its bit is set, so the next executeBindings reads the new
        // value.
        mItemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(mClassId_1);
        super.requestRebind();
    }
}
