/*
 * Binds three benefit lists from a MyLevelModel to three RecyclerViews through data binding.
 * Setting the view model, or a change in any observed list, ORs a bit into mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes and clears those bits and
 * rereads only the lists whose masks they hit. It then re-registers those lists for change events
 * and resets their recycler adapters. onFieldChange routes list events by registration index to
 * the per-list handlers, so the indices given to updateRegistration must match its switch.
 */
package unnamed;

import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.level.MyLevelModel;
import com.sysato.taurus.ui.level.adapter.BenefitListAdapter;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus_common.datasource.entity.BenefitListInfo;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.youth.banner.Banner;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 mean the Renew, Base and Sysato lists changed, 0x8 means a new view
 * model, and 0x10 comes from invalidateAll.
 */
public class LevelBinding extends MyLevelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10
     * alone.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    /**
     * The bindings array comes from mapBindings: slots 0 to 3 are the root and the three
     * recyclers, and slots 4 to 16 are views found through sViewsWithIds. The 3 passed to super
     * reserves the observed-field slots 0 to 2 used by updateRegistration.
     */
    private LevelBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        super(
                bindingComponent,
                view,
                3,
                (Banner) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[9],
                (ObservableScrollView) bindings[4],
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[2],
                (TaurusTitleBar) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[11],
                (TextView) bindings[7],
                (ErrorRetryView) bindings[15]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // These four views were located by their tags during mapBindings, and the tags are cleared
        // once the views are captured; the views in slots 4 to 16 were found by id instead.
        this.rootLayout.setTag(null);
        this.firstRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        this.rvRenewRight.setTag(null);
        setRootTag(view);
        // Schedules the first bind with only 0x10 set, which touches every recycler and also
        // clears their item animators.
        invalidateAll();
    }

    private boolean onChangeViewModelBenefitListDataBase(
            ObservableArrayList<BenefitListInfo> benefitList, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true is what lets the base class schedule
        // a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBenefitListDataSysato(
            ObservableArrayList<BenefitListInfo> benefitList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBenefitListDataRenew(
            ObservableArrayList<BenefitListInfo> benefitList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableArrayList thirdList = null;
        BenefitListAdapter thirdAdapter = null;
        ItemBinding thirdItemBinding = null;
        ObservableArrayList secondList = null;
        BenefitListAdapter secondAdapter = null;
        ItemBinding secondItemBinding = null;
        ObservableArrayList firstList = null;
        BenefitListAdapter firstAdapter = null;
        ItemBinding firstItemBinding = null;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyLevelModel levelModel = this.viewModel;
        // Each recycler mask is its own list bit plus 0x8 and 0x10. For example, a Sysato list
        // change sets 0x4, and of the three only 0x1C is then nonzero, so only the second recycler
        // rebinds.
        long anyDirty = dirtyFlags & 0x1F;
        long secondDirty = dirtyFlags & 0x1C;
        long firstDirty = dirtyFlags & 0x1A;
        long thirdDirty = dirtyFlags & 0x19;
        if (anyDirty != 0L) {
            if (thirdDirty != 0L) {
                // With a null model the list, adapter and item binding stay null, so
                // updateRegistration drops any previously observed list and setAdapter receives
                // nulls.
                if (levelModel != null) {
                    thirdList = levelModel.getBenefitListDataRenew();
                    thirdAdapter = levelModel.getBenefitAdapterRenew();
                    thirdItemBinding = levelModel.getBenefitBindingRenew();
                }
                // The indices here follow r, not the first, second and third naming. Index 0 is
                // Renew (third), 1 is Base (first) and 2 is Sysato (second).
                updateRegistration(0, thirdList);
            }
            if (secondDirty != 0L) {
                if (levelModel != null) {
                    secondAdapter = levelModel.getBenefitAdapterSysato();
                    secondItemBinding = levelModel.getBenefitBindingSysato();
                    secondList = levelModel.getBenefitListDataSysato();
                }
                updateRegistration(2, secondList);
            }
            if (firstDirty != 0L) {
                if (levelModel != null) {
                    firstAdapter = levelModel.getBenefitAdapterBase();
                    firstList = levelModel.getBenefitListDataBase();
                    firstItemBinding = levelModel.getBenefitBindingBase();
                }
                updateRegistration(1, firstList);
            }
        }
        // 0x10 is set only by invalidateAll, so a new view model or a list change leaves the item
        // animators alone.
        if ((dirtyFlags & 0x10L) != 0L) {
            RecyclerViewBindingAdapter.setItemAnimator(this.firstRecycler, null);
            RecyclerViewBindingAdapter.setItemAnimator(this.secondRecycler, null);
            RecyclerViewBindingAdapter.setItemAnimator(this.rvRenewRight, null);
        }
        // Adapters are set after all registrations are updated, each recycler only when its own
        // mask was hit.
        if (firstDirty != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                    this.firstRecycler, firstItemBinding, firstList, firstAdapter, null, null, null);
        }
        if (secondDirty != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                    this.secondRecycler, secondItemBinding, secondList, secondAdapter, null, null, null);
        }
        if (thirdDirty != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                    this.rvRenewRight, thirdItemBinding, thirdList, thirdAdapter, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending bits, which is harmless because 0x10
            // is in every recycler's mask.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration index; an index with no registration reports no change,
        // so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBenefitListDataRenew((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeViewModelBenefitListDataBase((ObservableArrayList) object, fieldId);
            case 2:
                return onChangeViewModelBenefitListDataSysato((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other id tells the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((MyLevelModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MyLevelModel levelModel) {
        // For example, setting a model sets 0x8, which every recycler mask contains, so all three
        // lists are reread from the new model on the next bind.
        this.viewModel = levelModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // Each entry maps a view id to its slot in the bindings array, and the constructor casts
        // each slot to its view type, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(2131363265, 5);
        sViewsWithIds.put(R.id.banner_level, 6);
        sViewsWithIds.put(R.id.tv_vip_overdue, 7);
        sViewsWithIds.put(2131363411, 8);
        sViewsWithIds.put(2131363600, 9);
        sViewsWithIds.put(2131363413, 10);
        sViewsWithIds.put(R.id.tv_renew_rights, 11);
        sViewsWithIds.put(2131363532, 12);
        sViewsWithIds.put(2131363412, 13);
        sViewsWithIds.put(2131365128, 14);
        sViewsWithIds.put(R.id.v_error_retry, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
    }

    public LevelBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is the total slot count, covering the tagged slots 0 to 3 and the id-mapped slots 4
        // to 16.
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }
}
