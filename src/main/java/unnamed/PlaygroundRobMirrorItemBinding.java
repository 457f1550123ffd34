/*
 * Binds one list item that shows either a horizontal recycler of users or an empty-state layout,
 * driven by a PlaygroundRobMirrorItemModel. Two observables are tracked: slot 0 holds the model's
 * mirror list and slot 1 its Boolean empty field. Changes to these set dirty bits 1 and 2,
 * setItemModel sets bit 4 and invalidateAll sets bit 8. executeBindings reads the accumulated bits
 * to decide whether to reattach the recycler adapter, recompute the two visibilities, or both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingStageShow;
import com.sysato.taurus.ui.course.model.PlaygroundRobMirrorItemModel;
import com.sysato.taurus.ui.main.widget.PlanHorizontalRecycler;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PlaygroundRobMirrorItemBinding extends RobMirrorBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id; mapBindings fills the three slots from the layout itself.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;
    private final LinearLayout emptyLayout;
    private final LinearLayout rootLayout;

    public PlaygroundRobMirrorItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private boolean onChangeItemModelEmptyField(ObservableField<Boolean> observableField, int fieldId) {
        // Notifications with any field id other than 0 are ignored with false. Otherwise bit 2 is
        // set and true is returned so the framework schedules a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemModelMirrorList(ObservableArrayList<TrainingStageShow.LatestUsers> observableArrayList, int fieldId) {
        // Same pattern as the empty-field handler, but a list change marks bit 1, which only the
        // adapter branch of executeBindings reads.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone falls inside both masks 13 and 14, so it forces both the adapter and the
            // visibility work.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 for the list
        // and 1 for the empty field. Any other id is not tracked.
        if (localFieldId == 0) {
            return onChangeItemModelMirrorList((ObservableArrayList) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeItemModelEmptyField((ObservableField) object, fieldId);
    }

    @Override
    public void setItemModel(PlaygroundRobMirrorItemModel playgroundRobMirrorItemModel) {
        // The model is replaced without an equality check, so even setting the same model marks
        // bit 4 and triggers both adapter and visibility work.
        this.itemModel = playgroundRobMirrorItemModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 46 is accepted; other ids return false and leave the model unchanged.
        if (46 != variableId) {
            return false;
        }
        setItemModel((PlaygroundRobMirrorItemModel) variable);
        return true;
    }

    private PlaygroundRobMirrorItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration. Slot 1 becomes the
        // recycler field held by the superclass.
        super(bindingComponent, view, 2, (PlanHorizontalRecycler) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        // Tags are cleared on all three views before setRootTag, and invalidateAll runs last so
        // the first pass binds everything.
        this.recycler.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        ItemBinding itemBinding;
        BindingRecyclerViewAdapter adapter;
        ObservableArrayList<TrainingStageShow.LatestUsers> observableArrayList;
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass is kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaygroundRobMirrorItemModel playgroundRobMirrorItemModel = this.itemModel;
        int emptyVisibility = 0;
        boolean hideList = false;
        int listVisibility = 0;
        // Mask 15 covers bits 1, 2, 4 and 8, and with none of them set nothing is read from the
        // model. Mask 13 (list change, new model or full invalidation) decides whether the adapter
        // inputs are fetched.
        if ((15 & flags) != 0) {
            if ((flags & 13) != 0) {
                if (playgroundRobMirrorItemModel != null) {
                    itemBinding = playgroundRobMirrorItemModel.getItemBinding();
                    adapter = playgroundRobMirrorItemModel.getAdapter();
                    observableArrayList = playgroundRobMirrorItemModel.getMirrorList();
                } else {
                    itemBinding = null;
                    adapter = null;
                    observableArrayList = null;
                }
                // Registering the list in slot 0 lets its changes reach onFieldChange. Passing
                // null when there is no model leaves that slot without a list.
                updateRegistration(0, observableArrayList);
            } else {
                itemBinding = null;
                adapter = null;
                observableArrayList = null;
            }
            if ((14 & flags) != 0) {
                // Mask 14 (empty-field change, new model or full invalidation) selects the
                // visibility work. The field is registered in slot 1 so its later changes set bit
                // 2.
                ObservableField<Boolean> emptyField = playgroundRobMirrorItemModel != null ? playgroundRobMirrorItemModel.getEmptyField() : null;
                updateRegistration(1, emptyField);
                // safeUnbox turns a null field or a null value into false, so a missing model
                // shows the list and hides the empty layout.
                boolean isEmpty = ViewDataBinding.safeUnbox(emptyField != null ? emptyField.get() : null);
                if ((flags & 14) != 0) {
                    long extraFlags;
                    flags |= isEmpty ? 32 : 16;
                    if (isEmpty) {
                        extraFlags = 128;
                    } else {
                        extraFlags = 64;
                    }
                    flags |= extraFlags;
                }
                // For example, isEmpty true gives emptyVisibility 0 (VISIBLE) and listVisibility 8
                // (GONE); false gives the reverse, 8 and 0.
                int visibility = isEmpty ? 0 : 8;
                if (isEmpty) {
                    hideList = true;
                }
                emptyVisibility = visibility;
                listVisibility = hideList ? 8 : 0;
            }
        } else {
            itemBinding = null;
            adapter = null;
            observableArrayList = null;
        }
        // Views change only for the bits that were set. With flags 2 only the visibilities are
        // applied, with flags 1 only the adapter, and after invalidateAll (flags 8) both.
        if ((14 & flags) != 0) {
            this.emptyLayout.setVisibility(emptyVisibility);
            this.recycler.setVisibility(listVisibility);
        }
        if ((flags & 13) != 0) {
            // The model's item binding, list and adapter are passed together, with null for each
            // when no model is set; the last three arguments are always null.
            BindingRecyclerViewAdapters.setAdapter(this.recycler, itemBinding, observableArrayList, adapter, null, null, null);
        }
    }
}
