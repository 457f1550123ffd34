/*
 * Binds one training plan item model to a summary row: a title text, a status text whose text and
 * visibility depend on the plan, and the root view's text and colour. Setting the model or
 * invalidating records bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads the model once, picks strings and colours by branch and writes them to
 * the views. The views come from the layout through mapBindings, and index 3 and the tv_plan_title
 * view at index 4 go to the superclass.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseSummaryPlanBinding extends LayoutCourseSummaryPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the tv_plan_title id to slot 4 of the bindings array so mapBindings places that
        // view there.
        sViewsWithIds.put(R.id.tv_plan_title, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CourseSummaryPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 are the root layout and two text views; slots 3 and 4 go to the superclass.
     * Clearing their tags stops them from being matched again, and invalidateAll schedules the
     * first bind.
     */
    private CourseSummaryPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; together with bit 0x1 it forms the 0x3 mask that
                // every model-dependent step in executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including derived bits left over from a previous pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the itemModel id is accepted and false is returned for any other id; a value of the
     * wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel) variable);
        
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Sets bit 0x1 under the lock so a concurrent executeBindings either sees this change
            // or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them atomically; changes made after this point
        // set fresh bits and request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel itemModel = mItemModel;
        java.lang.String itemModelTitle = null;
        com.sysato.taurus.entity.TrainingPlan itemModelGetTrainingPlan = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemModelGetTrainingPlanDailyTrainedColorBlack0 = 0;
        boolean itemModelGetTrainingPlanDailyTrained = false;
        int itemModelGetTrainingPlanDailyTrainedViewGONEViewVISIBLE = 0;
        boolean itemModelGetTrainingPlanCompleted = false;
        java.lang.String itemModelGetTrainingPlanCompletedText = null;
        java.lang.String itemModelGetTrainingPlanDailyTrainedEnableTrainingPlan = null;
        java.lang.String itemModelGetTrainingPlanDailyTrainedEnableTrainingPlanMboundView2Android_textAttrAndroidStringNoPlan = null;
        boolean itemModelGetTrainingPlanIsSmartPlan = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title and plan null and both booleans false, so the row
                // shows the not-daily-trained strings and a visible status text.
                if (itemModel != null) {
                    // read itemModel.title()
                    itemModelTitle = itemModel.title();
                    // read itemModel.getTrainingPlan()
                    itemModelGetTrainingPlan = itemModel.getTrainingPlan();
                }


                if (itemModelGetTrainingPlan != null) {
                    // read itemModel.getTrainingPlan().getDailyTrained()
                    itemModelGetTrainingPlanDailyTrained = itemModelGetTrainingPlan.getDailyTrained();
                    // read itemModel.getTrainingPlan().isSmartPlan()
                    itemModelGetTrainingPlanIsSmartPlan = itemModelGetTrainingPlan.isSmartPlan();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The derived bits record which branch was taken; only 0x800, set when the plan
                // was trained today, is tested below to decide whether the completion state is
                // needed.
                if(itemModelGetTrainingPlanDailyTrained) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
        if((dirtyFlags & 0x3L) != 0) {
            // Bits 0x20 and 0x10 record the smart-plan branch and are not read again here.
            if(itemModelGetTrainingPlanIsSmartPlan) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read the text color for itemModel.getTrainingPlan().getDailyTrained()
                androidxDatabindingViewDataBindingSafeUnboxItemModelGetTrainingPlanDailyTrainedColorBlack0 = ViewDataBinding.getColorFromResource(mRoot, itemModelGetTrainingPlanDailyTrained ? 2131099757 : 2131099751);
                if(itemModelGetTrainingPlanDailyTrained) {

                    itemModelGetTrainingPlanDailyTrainedEnableTrainingPlan = mRoot.getResources().getString(2132018076);
                }
                else {

                    itemModelGetTrainingPlanDailyTrainedEnableTrainingPlan = mRoot.getResources().getString(2132018071);
                }
                // read itemModel.getTrainingPlan().isSmartPlan() ? View.GONE : View.VISIBLE
                itemModelGetTrainingPlanDailyTrainedViewGONEViewVISIBLE = itemModelGetTrainingPlanIsSmartPlan ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The completion flag is read only on the daily-trained path. For example, dailyTrained
        // true and completed false sets 0x800 and then 0x100, and the second completion string is
        // chosen.
        if ((dirtyFlags & 0x800L) != 0) {

                if (itemModelGetTrainingPlan != null) {
                    // read itemModel.getTrainingPlan().getCompleted()
                    itemModelGetTrainingPlanCompleted = itemModelGetTrainingPlan.getCompleted();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(itemModelGetTrainingPlanCompleted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read the completed or not completed text for itemModel.getTrainingPlan().getCompleted()
                itemModelGetTrainingPlanCompletedText = itemModelGetTrainingPlanCompleted ? mboundView2.getResources().getString(2132018092) : mboundView2.getResources().getString(2132018091);
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // The status text shows the completion text when trained today, and a separate
                // fixed string otherwise.
                if(itemModelGetTrainingPlanDailyTrained) {

                    itemModelGetTrainingPlanDailyTrainedEnableTrainingPlanMboundView2Android_textAttrAndroidStringNoPlan = itemModelGetTrainingPlanCompletedText;
                }
                else {

                    itemModelGetTrainingPlanDailyTrainedEnableTrainingPlanMboundView2Android_textAttrAndroidStringNoPlan = mboundView2.getResources().getString(2132018093);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five view writes happen together only when the model changed or a full refresh
            // was requested.
            TextViewBindingAdapter.setText(this.mboundView1, itemModelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemModelGetTrainingPlanDailyTrainedEnableTrainingPlanMboundView2Android_textAttrAndroidStringNoPlan);
            this.mboundView2.setVisibility(itemModelGetTrainingPlanDailyTrainedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mRoot, itemModelGetTrainingPlanDailyTrainedEnableTrainingPlan);
            this.mRoot.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemModelGetTrainingPlanDailyTrainedColorBlack0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
