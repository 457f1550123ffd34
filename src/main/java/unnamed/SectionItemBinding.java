/*
 * Binds one course section row: title, duration, a sub-section icon and a nested RecyclerView fed
 * from a CourseLinkItemViewModel. Changes are recorded as bits in mDirtyFlags. These come from
 * setViewModel (4), invalidateAll (8), and callbacks from the observed mMovement field (1) and
 * observableList (2). executeBindings later reads that snapshot to rewrite only the affected
 * views. updateRegistration in executeBindings ties local slots 0 and 1 to those observables, and
 * onFieldChange routes their callbacks back by slot.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.Sections;
import com.sysato.taurus.entity.SubSectionPair;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SectionItemBinding extends SectionItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no expressions to slots 5 to 8 of the mapBindings array.
     * Slots 0 to 4 hold the views with expressions, which the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * Bits: 1 movement changed, 2 sub-section list changed, 4 view model replaced, 8 full rebind.
     * Bits 16 to 128 are only set on the local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 5);
        sViewsWithIds.put(R.id.v_line1, 6);
        sViewsWithIds.put(R.id.v_line2, 7);
        sViewsWithIds.put(R.id.sub_group, 8);

    }

    public SectionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots cover indices 0 to 8 used by the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks the movement dirty. Other ids return false and request no rebind.
     */
    private boolean onChangeViewModelMMovement(ObservableField<Sections> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the movement handler, but it sets bit 2 so that only the list-related views refresh.
     */
    private boolean onChangeViewModelObservableList(ObservableArrayList<SubSectionPair> list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean haveSubSection = false;
        // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseLinkItemViewModel courseLinkItemViewModel = mViewModel;
        ItemBinding itemBinding = null;
        BindingRecyclerViewAdapter adapter = null;
        ArrayList<SubSectionPair> subSections = null;
        String name = null;
        String duration = null;
        int iconVisibility = 0;
        // 15 is any of bits 1, 2, 4 or 8. Mask 13 (1, 4, 8) covers the text and mask 14 (2, 4, 8)
        // covers the list. A lone movement change (1) therefore updates only the text.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<Sections> movement = null;
                Sections sections = null;
                long durationValue = 0L;
                if (courseLinkItemViewModel != null) {
                    movement = courseLinkItemViewModel.mMovement;
                }
                // Re-registers slot 0 on each pass, so a replaced view model moves the listener to
                // its new mMovement field, or drops it when null.
                updateRegistration(0, movement);
                if (movement != null) {
                    sections = movement.get();
                }

                if (sections != null) {
                    durationValue = sections.getDuration();
                    name = sections.getName();
                }

                // With no sections, durationValue stays 0, so the formatter still runs and name
                // stays null.
                duration = DateFormatter.formatToHourMin(durationValue);
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableArrayList<SubSectionPair> observableList = null;
                if (courseLinkItemViewModel != null) {
                    itemBinding = courseLinkItemViewModel.itemBinding;
                    haveSubSection = courseLinkItemViewModel.isHaveSubSection();
                    adapter = courseLinkItemViewModel.adapter;
                    observableList = courseLinkItemViewModel.observableList;
                }
                // Registers slot 1 on the list so that additions and removals trigger
                // onChangeViewModelObservableList.
                updateRegistration(1, observableList);
                // Bit 128 on the local copy marks that the list size must decide the icon below.
                if (haveSubSection) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
                subSections = observableList;
            }
        }
        // Example: haveSubSection true with 0 entries gives size 0, so the icon is INVISIBLE (4).
        // With 3 entries it is VISIBLE (0).
        if ((dirtyFlags & 128) != 0) {
            int size = subSections != null ? subSections.size() : 0;
            boolean hasSubSections = size > 0;
            if (hasSubSections) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            if (!hasSubSections) {
                iconVisibility = 4;
            } else {
                iconVisibility = 0;
            }
        }
        int subSectionIconVisibility = 0;
        if ((dirtyFlags & 14) != 0) {
            // hidden entirely without sub sections, invisible while the list is empty
            if (haveSubSection) {
                subSectionIconVisibility = iconVisibility;
            } else {
                subSectionIconVisibility = 8;
            }
        }
        // Passes the view model's own adapter and itemBinding with the list. When the view model
        // is null, all three are null.
        if ((dirtyFlags & 14) != 0) {
            subSectionIcon.setVisibility(subSectionIconVisibility);
            BindingRecyclerViewAdapters.setAdapter(subSectionList, itemBinding, subSections, adapter, null, null, null);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(titleText, name);
            TextViewBindingAdapter.setText(durationText, duration);
        }
        // Bit 8 comes only from invalidateAll, so the item animator is cleared on full rebinds
        // such as construction, not on later changes.
        if ((dirtyFlags & 8) != 0) {
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(subSectionList, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 8 alone. That still passes masks 13, 14 and 15, so
            // every view is rewritten.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for movement, 1
        // for the list.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMMovement((ObservableField<Sections>) observable, fieldId);
            case 1:
                return onChangeViewModelObservableList((ObservableArrayList<SubSectionPair>) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            setViewModel((CourseLinkItemViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable CourseLinkItemViewModel courseLinkItemViewModel) {
        // Stores the view model before flagging bit 4, so the rebind reads the new value. Both the
        // text and list branches rerun.
        mViewModel = courseLinkItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private SectionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull Object[] bindings) {
        // The 2 reserves the two observable slots. The bindings indices follow the tags and
        // sViewsWithIds: 5 for the item layout, 6 and 7 for the lines, 8 for the sub group.
        super(bindingComponent, contentView, 2, (ConstraintLayout) bindings[5], (ImageView) bindings[3], (RecyclerView) bindings[4], (Group) bindings[8], (TextView) bindings[2], (View) bindings[6], (View) bindings[7]);
        subSectionIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subSectionList.setTag(null);
        durationText.setTag(null);
        // Tags the root so that a later bind call on this view can find this binding.
        setRootTag(contentView);
        // Schedules the first full bind, because the flags hold only bit 8 at this point.
        invalidateAll();
    }
}
