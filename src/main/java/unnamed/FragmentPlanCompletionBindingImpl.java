/*
 * Binds a DailyResultItemModel to a plan-completion card. Setters and observable changes set bits
 * in dirtyFlags, and executeBindings snapshots and clears them, recomputes only the values with
 * dirty inputs and pushes them into the views and two included bindings. Bits 0x1, 0x2, 0x4 and
 * 0x10 track the expansion, show-data, course-list and show-perception observables, 0x40 a new
 * model and 0x80 a full invalidation; higher bits exist only in the local copy as branch markers.
 * The included bindings get the result pair and the model, then run their own pending bindings
 * last. Clicking label1 calls the model's clickExpansion.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.ui.main.datasource.entity.PlanCourse;
import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay;
import com.sysato.taurus.ui.main.plan.model.DailyResultItemModel;

import kotlin.Pair;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentPlanCompletionBindingImpl extends DailyResultItemBinding
        implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seventeen slots: slot 0 (the root) hosts layout_plan_completed_status at slot 11, and
        // slot 1 (the container) hosts layout_show_training_result at slot 12.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0,
                new String[] {"layout_plan_completed_status"},
                new int[] {11}, new int[] {R.layout.layout_plan_completed_status});
        INCLUDES.setIncludes(1,
                new String[] {"layout_show_training_result"},
                new int[] {12}, new int[] {R.layout.layout_show_training_result});
        // Views found only by id, with no expressions, take slots 13 to 16.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.buttonLayout, 13);
        VIEW_IDS.put(R.id.imageView18, 14);
        VIEW_IDS.put(R.id.label3, 15);
        VIEW_IDS.put(R.id.divider2, 16);
    }


    private long dirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group group;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Built once in the constructor with source id 1, which _internalCallbackOnClick does not
     * inspect.
     */
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    public FragmentPlanCompletionBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    private FragmentPlanCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, ids 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (PlanCompletedStatusBinding) bindings[11]
                , (android.widget.FrameLayout) bindings[1]
                , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
                , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[6]
                , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[5]
                , (ShowTrainingResultBinding) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[2]
        );
        this.dirtyFlags = -1L;
        // Linking the included bindings to this one routes their rebind requests through this
        // binding.
        setContainedBinding(this.progressView);
        this.container.setTag(null);
        this.caloriesView.setTag(null);
        this.proteinView.setTag(null);
        this.carbsView.setTag(null);
        setContainedBinding(this.summaryView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[10];
        this.group.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.recyclerView.setTag(null);
        this.label1.setTag(null);
        this.divider1.setTag(null);
        this.divider3.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x80 alone, which the masks below include, so the next pass
            // refreshes every view and reattaches the click listener.
            this.dirtyFlags = 128;
        }
        // The included bindings are invalidated as well, so they redraw even when none of their
        // own inputs changed.
        this.progressView.invalidateAll();
        this.summaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemModel variable is accepted; any other id returns false.
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.main.plan.model.DailyResultItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.sysato.taurus.ui.main.plan.model.DailyResultItemModel ItemModel) {
        // Bit 0x40 reruns every model-derived block in executeBindings, because each of their
        // masks includes it.
        this.itemModel = ItemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that both included bindings observe with the same lifecycle
        // owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 2 and 4 are the model observables registered in executeBindings, and 3 and 5
        // are the two included bindings; each handler sets its own bit only for fieldId 0 and
        // otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelExpansionField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemModelShowDataField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemModelCourseList((androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanCourse>) object, fieldId);
            case 3 :
                return onChangeCompletedStatus((PlanCompletedStatusBinding) object, fieldId);
            case 4 :
                return onChangeItemModelShowPerception((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeGuidePerception((ShowTrainingResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelExpansionField(androidx.databinding.ObservableBoolean ItemModelExpansionField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelShowDataField(androidx.databinding.ObservableBoolean ItemModelShowDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelCourseList(androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanCourse> ItemModelCourseList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompletedStatus(PlanCompletedStatusBinding CompletedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelShowPerception(androidx.databinding.ObservableBoolean ItemModelShowPerception, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidePerception(ShowTrainingResultBinding GuidePerception, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; anything that changes during the pass sets new bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DailyResultItemModel itemModel = this.itemModel;
        int expansionRotation;
        int expansionVisibility;
        boolean itemModelShowDataFieldGetInverse;
        Pair<Integer, String> resultPair;
        String caloriesText;
        ObservableArrayList<PlanCourse> itemModelCourseList;
        int summaryVisibility;
        int groupVisibility;
        ItemBinding itemModelItemBinding;
        String courseCountText;
        String expansionText;
        boolean itemModelShowDataFieldGet;
        ObservableBoolean itemModelShowPerception;
        String trainingTimeText;
        boolean itemModelShowPerceptionGet;

        // 0xd7 is the union of the masks 0xc1, 0xd2, 0xc4, 0xc0 and 0xd0 tested inside this block.
        if ((dirtyFlags & 0xd7L) != 0) {
            long expansionDirty = dirtyFlags & 0xc1L;
            if (expansionDirty != 0) {
                ObservableBoolean itemModelExpansionField;
                if (itemModel != null) {
                    itemModelExpansionField = itemModel.getExpansionField();
                } else {
                    itemModelExpansionField = null;
                }
                // Re-registering under id 0 moves the listener to the current model's expansion
                // field, or drops it when the model is null.
                updateRegistration(0, itemModelExpansionField);
                boolean itemModelExpansionFieldGet;
                if (itemModelExpansionField != null) {
                    itemModelExpansionFieldGet = itemModelExpansionField.get();
                } else {
                    itemModelExpansionFieldGet = false;
                }
                if (expansionDirty != 0) {
                    if (itemModelExpansionFieldGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Expanded shows the put_away string and a VISIBLE course list; collapsed, which
                // includes a null model or field, shows the expansion string and hides the list.
                expansionText = label1.getResources().getString(itemModelExpansionFieldGet ? R.string.put_away : R.string.expansion);
                // the arrow is turned upside down while the list is expanded
                expansionRotation = itemModelExpansionFieldGet ? 180 : 0;
                expansionVisibility = itemModelExpansionFieldGet ? View.VISIBLE : View.GONE;
            } else {
                expansionVisibility = 0;
                expansionRotation = 0;
                expansionText = null;
            }

            long showDataDirty = dirtyFlags & 0xd2L;
            if (showDataDirty != 0) {
                ObservableBoolean itemModelShowDataField;
                if (itemModel != null) {
                    itemModelShowDataField = itemModel.getShowDataField();
                } else {
                    itemModelShowDataField = null;
                }
                updateRegistration(1, itemModelShowDataField);
                if (itemModelShowDataField != null) {
                    itemModelShowDataFieldGet = itemModelShowDataField.get();
                } else {
                    itemModelShowDataFieldGet = false;
                }
                if (showDataDirty != 0) {
                    if (itemModelShowDataFieldGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    dirtyFlags |= itemModelShowDataFieldGet ? 0x20000L : 0x10000L;
                }
                // groupVisibility is GONE only when the show-data value is false, so a null model
                // hides the group.
                if ((dirtyFlags & 0xc2L) != 0 && !itemModelShowDataFieldGet) {
                    groupVisibility = View.GONE;
                } else {
                    groupVisibility = View.VISIBLE;
                }
                // The inverse is kept for the divider logic below, where it forces the perception
                // value to true.
                itemModelShowDataFieldGetInverse = !itemModelShowDataFieldGet;
                if ((dirtyFlags & 0xd2L) != 0) {
                    dirtyFlags |= itemModelShowDataFieldGetInverse ? 0x80000L : 0x40000L;
                }
            } else {
                itemModelShowDataFieldGet = false;
                groupVisibility = 0;
                itemModelShowDataFieldGetInverse = false;
            }

            // The course list is registered under id 2, so changes to the list set bit 0x4 and
            // rebind the adapter.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (itemModel != null) {
                    itemModelCourseList = itemModel.getCourseList();
                    itemModelItemBinding = itemModel.getItemBinding();
                } else {
                    itemModelCourseList = null;
                    itemModelItemBinding = null;
                }
                updateRegistration(2, itemModelCourseList);
            } else {
                itemModelCourseList = null;
                itemModelItemBinding = null;
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                PlanScheduleDay scheduleDay;
                if (itemModel != null) {
                    scheduleDay = itemModel.getScheduleDay();
                    resultPair = itemModel.resultPair();
                } else {
                    scheduleDay = null;
                    resultPair = null;
                }
                int completedCourseCount;
                Long trainingMillis;
                int calories;
                // A null schedule day yields "0" for course count and calories, and safeUnbox
                // turns a null trainingMillis into 0 before it is formatted.
                if (scheduleDay != null) {
                    completedCourseCount = scheduleDay.getCompletedCourseCount();
                    trainingMillis = scheduleDay.getTrainingMillis();
                    calories = scheduleDay.getCalories();
                } else {
                    calories = 0;
                    completedCourseCount = 0;
                    trainingMillis = null;
                }
                courseCountText = String.valueOf(completedCourseCount);
                long trainingTime = ViewDataBinding.safeUnbox(trainingMillis);
                caloriesText = String.valueOf(calories);
                trainingTimeText = DateFormatter.formatToHourMin(trainingTime);
            } else {
                caloriesText = null;
                resultPair = null;
                courseCountText = null;
                trainingTimeText = null;
            }

            long showPerceptionDirty = dirtyFlags & 0xd0L;
            if (showPerceptionDirty != 0) {
                if (itemModel != null) {
                    itemModelShowPerception = itemModel.getShowPerception();
                } else {
                    itemModelShowPerception = null;
                }
                // Registered under id 4, so a perception change sets 0x10 and reruns both this
                // block and the divider blocks.
                updateRegistration(4, itemModelShowPerception);
                if (itemModelShowPerception != null) {
                    itemModelShowPerceptionGet = itemModelShowPerception.get();
                } else {
                    itemModelShowPerceptionGet = false;
                }
                if (showPerceptionDirty != 0) {
                    if (itemModelShowPerceptionGet) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // The training-result binding's root is VISIBLE only while showPerception is true.
                summaryVisibility = itemModelShowPerceptionGet ? View.VISIBLE : View.GONE;
            } else {
                itemModelShowPerception = null;
                itemModelShowPerceptionGet = false;
                summaryVisibility = 0;
            }
        } else {
            // No relevant bit is set, and every setter that uses these defaults is guarded by a
            // mask inside 0xd7, so none of them reaches a view.
            itemModelShowDataFieldGet = false;
            expansionVisibility = 0;
            expansionRotation = 0;
            courseCountText = null;
            itemModelShowPerception = null;
            trainingTimeText = null;
            expansionText = null;
            caloriesText = null;
            resultPair = null;
            itemModelShowPerceptionGet = false;
            itemModelShowDataFieldGetInverse = false;
            itemModelItemBinding = null;
            itemModelCourseList = null;
            summaryVisibility = 0;
            groupVisibility = 0;
        }

        boolean hideDivider;
        // 0x100 (show-data false) or 0x40000 (its inverse false) is set whenever the show-data
        // block ran, so this runs on every show-data pass; showPerception is re-read because the
        // earlier block skips it when only bit 0x2 is dirty.
        if ((dirtyFlags & 0x40100L) != 0) {
            if (itemModel != null) {
                itemModelShowPerception = itemModel.getShowPerception();
            }
            updateRegistration(4, itemModelShowPerception);
            if (itemModelShowPerception != null) {
                itemModelShowPerceptionGet = itemModelShowPerception.get();
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (itemModelShowPerceptionGet) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // With show-data false, the divider hides exactly when perception is false.
            if ((dirtyFlags & 0x100L) != 0) {
                hideDivider = !itemModelShowPerceptionGet;
            } else {
                hideDivider = false;
            }
        } else {
            hideDivider = false;
        }

        long dataDirty = dirtyFlags & 0xd2L;
        int dividerVisibility;
        int divider3Visibility;
        // Traced outcome: the divider is VISIBLE only when show-data is false and perception is
        // true, and divider3 only when show-data is true and perception is false; for example
        // false/true shows the divider and hides divider3.
        if (dataDirty != 0) {
            if (itemModelShowDataFieldGet) {
                hideDivider = true;
            }
            // Forcing the perception value to true whenever show-data is false keeps divider3 GONE
            // in that case.
            if (itemModelShowDataFieldGetInverse) {
                itemModelShowPerceptionGet = true;
            }
            if (dataDirty != 0) {
                dirtyFlags |= hideDivider ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0xd2L) != 0) {
                dirtyFlags |= itemModelShowPerceptionGet ? 0x800L : 0x400L;
            }
            dividerVisibility = hideDivider ? View.GONE : View.VISIBLE;
            divider3Visibility = !itemModelShowPerceptionGet ? View.VISIBLE : View.GONE;
        } else {
            divider3Visibility = 0;
            dividerVisibility = 0;
        }

        // progressView gets the result pair and summaryView the whole model; caloriesView,
        // proteinView and carbsView receive the course count, calories and training time, in that
        // order.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.progressView.setItem(resultPair);
            TextViewBindingAdapter.setText(this.caloriesView, courseCountText);
            TextViewBindingAdapter.setText(this.proteinView, caloriesText);
            TextViewBindingAdapter.setText(this.carbsView, trainingTimeText);
            this.summaryView.setItemModel(itemModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.summaryView.getRoot().setVisibility(summaryVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.group.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            this.divider.setVisibility(dividerVisibility);
            this.divider3.setVisibility(divider3Visibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.recyclerView.setVisibility(expansionVisibility);
            TextViewBindingAdapter.setText(this.label1, expansionText);
            // View.setRotation exists only from API 11, so older builds skip the rotation.
            if(getBuildSdkInt() >= 11) {
                this.divider1.setRotation(expansionRotation);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // The adapter is built from the model's ItemBinding and course list, with null
                // passed for the four remaining adapter arguments.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemModelItemBinding, itemModelCourseList, null, null, null, null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Attached only on a full invalidation, since the listener instance stays fixed
                // for the binding's lifetime.
                com.sysato.taurus_common.widget.SafeClickListenerKtKt.onSafeClick(this.label1, clickListener);
        }
        // The included bindings execute last, after this pass has pushed setItem and setItemModel
        // into them, so they bind the values just set.
        ViewDataBinding.executeBindingsOn(progressView);
        ViewDataBinding.executeBindingsOn(summaryView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not used because clickListener is the only handler, and a click with no
        // model bound does nothing.
        com.sysato.taurus.ui.main.plan.model.DailyResultItemModel itemModel = this.itemModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;

        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {
            itemModel.clickExpansion();
        }
    }
}
