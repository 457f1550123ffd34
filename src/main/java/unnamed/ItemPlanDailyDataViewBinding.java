/*
 * Binds a DailyDataItemModel to a card that shows either an included completed-status layout or a
 * title, a date list and a result pager, depending on the model's pending flag. Three observables
 * are watched in slots 0 to 2 (pending field, result list, date list), and each sets its own dirty
 * bit (1, 2, 4); setItemModel sets 8 and invalidateAll sets 16. executeBindings copies and clears
 * the mask, recomputes only the values whose bits are set and applies them to the views. It then
 * runs the included completedStatusBinding, whose pending work also counts in hasPendingBindings.
 * Title clicks reach the model's clickViewRecord through a ClickHandler.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.ui.main.datasource.entity.Date;
import com.sysato.taurus.ui.main.plan.model.DailyDataItemModel;
import com.sysato.taurus.ui.main.plan.model.DailyResultItemModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

import kotlin.Pair;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemPlanDailyDataViewBinding extends DailyDataBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final android.view.View.OnClickListener clickListener;
    private final CardView cardView;
    private final LinearLayout containerLayout;
    private final PickerItemBinding completedStatusBinding;
    private final TextView titleText;
    private long dirtyFlags = -1L;

    static {
        // The view in slot 1 includes layout_plan_completed_status, whose binding lands in slot 5;
        // 6 is the number of slots, 0 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
            1,
            new String[]{"layout_plan_completed_status"},
            new int[]{5},
            new int[]{R.layout.layout_plan_completed_status}
        );
        // No views are added by id; all six slots come from the layout and the include above.
        viewsWithIds = null;
    }

    @SuppressWarnings("RedundantCast")
    public ItemPlanDailyDataViewBinding(@NonNull DataBindingComponent dbComponent, @NonNull View root) {
        this(
            dbComponent,
            root,
            ViewDataBinding.mapBindings(dbComponent, root, 6, includes, viewsWithIds)
        );
    }

    private boolean onChangeItemModelDateList(ObservableArrayList<Date> itemmodeldatelist, int securityToken) {
        // Bit 4 is the date list; mask 0x1c picks it up to rebuild the recycler adapter, and only
        // field id 0 counts.
        if (securityToken != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeItemModelPendingField(ObservableField<Boolean> itemmodelpendingField, int securityToken) {
        // Bit 1 is the pending field; it drives the visibility of four views through mask 0x19,
        // and only field id 0 counts.
        if (securityToken != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeItemModelResultList(ObservableArrayList<DailyResultItemModel> itemmodelresultlist, int securityToken) {
        // Bit 2 is the result list; mask 0x1a picks it up to rebuild the view pager adapter, and
        // only field id 0 counts.
        if (securityToken != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        DailyDataItemModel itemModel = this.itemModel;
        // sourceId is not checked, since the only ClickHandler made here uses id 1; a null model
        // turns the click into a no-op.
        boolean flag = itemModel != null ? true : false;
        if (flag) {
            itemModel.clickViewRecord(callbackArg_0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included status binding may hold its own changes while this mask is clear, so it is
        // asked too.
        if (completedStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Copy and clear happen under the lock, so bits set during the pass survive for the
            // next one.
            dirtyFlags = 0;
        }
        DailyDataItemModel itemModel = this.itemModel;
        ObservableField<Boolean> itemModelPendingField = null;
        ObservableArrayList itemModelResultList = null;
        Pair itemModelRestDayPair = null;
        boolean itemModelPending = false;
        int itemModelPendingBooleanVisibleInvisibleGone = 0;
        ItemBinding itemModelItemBinding = null;
        int itemModelPendingBooleanVisibleGone = 0;
        ObservableArrayList itemModelDateList = null;
        ItemBinding itemModelDateItemBind = null;
        BindingRecyclerViewAdapter itemModelDateAdapter = null;
        // 0x1f is the union of every bit read below; each inner mask contains 16 and 8, so a full
        // invalidate or a new model recomputes every value.
        if ((dirtyFlagsLocal & ((0x1fL))) != 0) {


            if ((dirtyFlagsLocal & ((0x19L))) != 0) {

                    if (itemModel != null) {
                        // read itemModel.pendingField
                        itemModelPendingField = itemModel.getPendingField();
                    }
                    // Registering even a null field keeps slot 0 in step with the current model
                    // and drops the watch on the previous model's field.
                    updateRegistration(0, itemModelPendingField);


                // read itemModel.pendingField.get(); a missing value counts as false
                itemModelPending = ViewDataBinding.safeUnbox(itemModelPendingField != null ? itemModelPendingField.get() : null);
                if((dirtyFlagsLocal & ((0x19L))) != 0) {
                    if(itemModelPending) {
                            dirtyFlagsLocal |= ((0x40L)) | ((0x100L));
                    }
                    else {
                            dirtyFlagsLocal |= ((0x20L)) | ((0x80L));
                    }
                }


                // read itemModel.pending ? View.VISIBLE : View.GONE
                itemModelPendingBooleanVisibleInvisibleGone = itemModelPending ? View.VISIBLE : View.GONE;

                // read itemModel.pending ? View.GONE : View.VISIBLE
                itemModelPendingBooleanVisibleGone = itemModelPending ? View.GONE : View.VISIBLE;
            }
            // Read together so the pager gets the result list and its item binding from the same
            // model.
            if ((dirtyFlagsLocal & ((0x1aL))) != 0) {


                    if (itemModel != null) {
                        // read itemModel.resultList
                        itemModelResultList = itemModel.getResultList();
                        // read itemModel.itemBinding
                        itemModelItemBinding = itemModel.getItemBinding();
                    }
                    // Slot 1 follows the current result list; a replaced list stops reporting
                    // changes here.
                    updateRegistration(1, itemModelResultList);
            }
            if ((dirtyFlagsLocal & ((0x18L))) != 0) {


                    // restDayPair is a method call rather than an observable, so it is recomputed
                    // only when the model is replaced or everything is invalidated.
                    if (itemModel != null) {
                        // read itemModel.restDayPair()
                        itemModelRestDayPair = itemModel.restDayPair();
                    }
            }
            if ((dirtyFlagsLocal & ((0x1cL))) != 0) {


                    if (itemModel != null) {
                        // read itemModel.dateItemBind
                        itemModelDateItemBind = itemModel.getDateItemBind();
                        // read itemModel.dateList
                        itemModelDateList = itemModel.getDateList();
                        // read itemModel.dateAdapter
                        itemModelDateAdapter = itemModel.getDateAdapter();
                    }
                    // Slot 2 follows the current date list, so additions or removals on it set bit
                    // 4.
                    updateRegistration(2, itemModelDateList);
            }
        }
        if ((dirtyFlagsLocal & ((0x19L))) != 0) {

            // Example: pending true shows the status layout and hides the title, date list and
            // pager with GONE; pending false, or a null field, does the reverse.
            this.completedStatusBinding.getRoot().setVisibility(itemModelPendingBooleanVisibleInvisibleGone);
            this.titleText.setVisibility(itemModelPendingBooleanVisibleGone);
            this.recyclerView.setVisibility(itemModelPendingBooleanVisibleGone);
            this.viewPager.setVisibility(itemModelPendingBooleanVisibleGone);
        }
        if ((dirtyFlagsLocal & ((0x18L))) != 0) {

            // Hands the pair to the included binding, which applies it when executeBindingsOn runs
            // at the end of this pass.
            this.completedStatusBinding.setItem(itemModelRestDayPair);
        }
        if ((dirtyFlagsLocal & ((0x10L))) != 0) {

            // Bit 16 comes only from invalidateAll, so the click listener and the animator removal
            // are set once per full invalidate.
            SafeClickListenerKtKt.onSafeClick(this.titleText, this.clickListener);
            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
        }
        if ((dirtyFlagsLocal & ((0x1cL))) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemModelDateItemBind, itemModelDateList, itemModelDateAdapter, null, null, null);
        }
        if ((dirtyFlagsLocal & ((0x1aL))) != 0) {

            ViewPagerBindingAdapters.setAdapter(this.viewPager, itemModelItemBinding, itemModelResultList, null, null, null, null);
        }
        // Runs the included binding's pending work in this same pass, after its item has been set
        // above.
        ViewDataBinding.executeBindingsOn(this.completedStatusBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 16 alone, which every value mask above contains, and invalidates the
                // included binding too so both redraw fully.
                dirtyFlags = 0x10L;
        }
        completedStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelPendingField((ObservableField) observable, fieldId);
            case 1 :
                return onChangeItemModelResultList((ObservableArrayList) observable, fieldId);
            case 2 :
                return onChangeItemModelDateList((ObservableArrayList) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable DailyDataItemModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized (this) {
            // Bit 8 is in every value mask but not in 0x10, so a new model refreshes all data
            // while keeping the one-time view setup.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares this binding's lifecycle owner.
        completedStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((DailyDataItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemPlanDailyDataViewBinding(@NonNull DataBindingComponent dbComponent, @NonNull View root, @NonNull final Object[] bindings) {
        // 3 observable slots, matching the pending field, result list and date list registrations.
        super(dbComponent, root, 3, (RecyclerView) bindings[2], (ViewPager2) bindings[4]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.completedStatusBinding = (PickerItemBinding) bindings[5];
        setContainedBinding(this.completedStatusBinding);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
            // Source id 1 is what _internalCallbackOnClick receives; the listener is built after
            // the views are stored and before invalidateAll, whose first pass attaches it to the
            // title.
            this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
