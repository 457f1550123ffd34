/*
 * Binds a card whose cover image shows the current user's avatar from UserManager's personal info.
 * Its background image and subtitle come from the CourseItemModel's room result info. Dirty bits
 * track what changed: 0x1 when the registered personal info reports a change, 0x2 when the item
 * model is set, and 0x4 for a full invalidate. executeBindings takes and clears these bits under
 * the lock, reads values through null-checked chains, then updates only the views whose bits are
 * set. The personal info is an observable local field 0, so its change notifications reach
 * onFieldChange and set bit 0x1.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.RoomRecord;
import com.sysato.taurus.entity.RoomResultInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.widget.TaurusTextView;

public class RoomCardBinding extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the mask view is mapped by id, to slot 4; slot 0 is the root, giving the array size of
     * 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mask, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView backgroundView;

    public RoomCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is declared, used for the personal info registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TaurusTextView) bindings[3]
            , (View) bindings[4]
            );
        // Clearing the tags removes the binding markers left on the bound views.
        this.cover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (ImageView) bindings[1];
        this.backgroundView.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, and both 0x4 & 0x5 and 0x4 & 0x6 are nonzero, so the first pass
        // updates every view.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseItemModel itemModel = this.mModel;
        String personalDataManagerGetInstancePersonalInfoAvatarUrl = null;
        RoomResultInfo itemModelRoomResultInfo = null;
        String itemModelRoomResultInfoBackgroundImg = null;
        RoomRecord itemModelRoomResultInfoRoomRecord = null;
        String itemModelRoomResultInfoRoomRecordEncourageText = null;
        PersonalInfo personalDataManagerGetInstancePersonalInfo = null;

        // 0x5 is the personal-info bit or the full-invalidate bit. A model change alone (0x2)
        // gives 0x2 & 0x5 = 0, so the avatar is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            personalDataManagerGetInstancePersonalInfo = UserManager.getInstance().getPersonalInfo();
            // Re-registers local field 0 on whatever instance UserManager now returns, so later
            // changes from it come back through onFieldChange.
            updateRegistration(0, personalDataManagerGetInstancePersonalInfo);


            if (personalDataManagerGetInstancePersonalInfo != null) {
                // read personalDataManager.getInstance().personalInfo.avatarUrl
                personalDataManagerGetInstancePersonalInfoAvatarUrl = personalDataManagerGetInstancePersonalInfo.avatarUrl;
            }
        }
        // 0x6 is the item-model bit or the full-invalidate bit. A personal-info change alone (0x1)
        // skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each step of the chain is null-checked, so a missing model, result info or
                // record leaves the remaining values null.
                if (itemModel != null) {
                    // read itemModel.roomResultInfo
                    itemModelRoomResultInfo = itemModel.getRoomResultInfo();
                }


                if (itemModelRoomResultInfo != null) {
                    // read itemModel.roomResultInfo.roomRecord
                    itemModelRoomResultInfoRoomRecord = itemModelRoomResultInfo.getRoomRecord();
                    // read itemModel.roomResultInfo.backgroundImg
                    itemModelRoomResultInfoBackgroundImg = itemModelRoomResultInfo.getBackgroundImg();
                }


                if (itemModelRoomResultInfoRoomRecord != null) {
                    // read itemModel.roomResultInfo.roomRecord.encourageText
                    itemModelRoomResultInfoRoomRecordEncourageText = itemModelRoomResultInfoRoomRecord.getEncourageText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL is null here when no personal info is available.
            ImageLoader.showImgUrl(this.cover, personalDataManagerGetInstancePersonalInfoAvatarUrl, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0f, true, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageLoader.showImgUrl(this.backgroundView, itemModelRoomResultInfoBackgroundImg, 0, 0, 0.0f, false, null);
            TextViewBindingAdapter.setText(this.subTitle, itemModelRoomResultInfoRoomRecordEncourageText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which both update masks include, so nothing is
            // skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalDataManager.getInstance().personalInfo
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the personal info, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalDataManagerGetInstancePersonalInfo((PersonalInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalDataManagerGetInstancePersonalInfo(PersonalInfo PersonalDataManagerGetInstancePersonalInfo, int fieldId) {
        // Only the whole-object notification marks the avatar dirty; a notice for a single
        // property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setItemModel(CourseItemModel ItemModel) {
        // The model is stored before the bit is set, so the rebind scheduled below reads the new
        // value.
        this.mModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves state unchanged and returns false.
        if (BR.itemModel == variableId) {
            setItemModel((CourseItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
