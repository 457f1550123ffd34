/*
 * Binds one EndPlanDTOs value onto a plan card: setEndDTOs or setVariable stores the value, sets a
 * dirty bit and requests a rebind, and executeBindings later reads and clears the dirty bits under
 * the instance lock, derives texts, colors and visibilities, and writes them to the views. The
 * constructor casts fifteen slots filled by mapBindings, passes eleven to the parent class, keeps
 * four locally, clears their tags and calls invalidateAll so the first pass binds everything.
 * mDirtyFlags is the state shared between the setters and the binding pass.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.Campaign;
import com.sysato.taurus.ui.main.datasource.entity.EndPlanDTOs;
import com.sysato.taurus_common.widget.LeftTopCardTextView;
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

public class EndPlanBindingImpl extends EndPlanBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the top image layout id to slot 14, so mapBindings puts that view at bindings[14]; it
     * is the one parent view not re-tagged below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.end_plan_top_image_layout, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final TextView boutiqueBadge;
    @NonNull
    private final TextView trainingCampBadge;
    @NonNull
    private final TaurusTextView endDateView;

    /**
     * Bit 0x1 means endDTOs changed and 0x2 means a full rebind; -1 marks every bit until
     * invalidateAll sets 0x2. Always read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public EndPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, and the constructor below casts each index to the
        // view type it expects there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EndPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 10 and 14 go to the parent in its constructor's order; a view in the wrong
        // slot fails the cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TaurusTextView) bindings[6]
            , (ImageView) bindings[1]
            , (ScaleAnimFrameLayout) bindings[14]
            , (LeftTopCardTextView) bindings[2]
            , (TaurusTextView) bindings[7]
            );
        // The tags are reset to null once the views have been collected, so the layout tags do not
        // stay on the views.
        this.adviserView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.boutiqueBadge = (TextView) bindings[11];
        this.boutiqueBadge.setTag(null);
        this.trainingCampBadge = (TextView) bindings[12];
        this.trainingCampBadge.setTag(null);
        this.endDateView = (TaurusTextView) bindings[13];
        this.endDateView.setTag(null);
        this.endPlanAvatar.setTag(null);
        this.endPlanCustomizeBadge.setTag(null);
        this.endPlanFinishedBadge.setTag(null);
        this.endPlanProgressBadge.setTag(null);
        this.endPlanSchedule.setTag(null);
        this.endPlanTime.setTag(null);
        this.endPlanTopImage.setTag(null);
        this.endPlanTopLayout.setTag(null);
        this.endPlanUnit.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // Schedules the first full bind, because 0x2 makes every check on the 0x3 mask pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits, which is enough because executeBindings
                // tests only the combined 0x3 mask before writing.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.endDTOs is accepted; other ids return false. A value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.endDTOs == variableId) {
            setEndDTOs((EndPlanDTOs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndDTOs(@Nullable EndPlanDTOs EndDTOs) {
        // The field is assigned before the bit is set, so the pass that sees 0x1 reads the new
        // value.
        this.endDTOs = EndDTOs;
        synchronized(this) {
            // OR keeps other pending bits such as 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.endDTOs);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during a pass sets fresh bits
        // for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EndPlanDTOs endDTOs = this.endDTOs;
        // Nonzero when the variable changed (0x1) or a full rebind was requested (0x2).
        long changedFlags = dirtyFlags & 0x3L;
        boolean showProgress = true;
        int progressVisibility = 0;
        Long endDTOsEndTime;
        String endDTOsAdviserName;
        boolean hasEndTime;
        boolean hasCampaign;
        boolean hasCourses;
        int unitTextColor;
        int planTimeTextColor;
        int trainingCampVisibility;
        String endDTOsFinishedCourseCount;
        int customizeVisibility;
        String endDTOsName;
        int finishedVisibility;
        int boutiqueVisibility;
        int progressingVisibility;
        String endDTOsPlanTime;
        int endDateVisibility;
        String endDTOsImageUrl;
        int endDTOsPlaceHolder;
        String endDTOsReGetConsultantAvatar;
        if (changedFlags != 0) {
            Campaign endDTOsCampaign;
            boolean trainingCampPlan;
            boolean customizePlan;
            int endDTOsCourseCount;
            boolean completedCourses;
            boolean boutiquePlan;
            boolean progressing;
            // A null endDTOs yields false flags, zero counts and null strings, which hides every
            // badge and clears the texts.
            if (endDTOs != null) {
                endDTOsEndTime = endDTOs.getEndTime();
                endDTOsCampaign = endDTOs.getCampaign();
                endDTOsImageUrl = endDTOs.getImageUrl();
                trainingCampPlan = endDTOs.trainingCampPlan();
                endDTOsFinishedCourseCount = endDTOs.getFinishedCourseCount();
                endDTOsPlaceHolder = endDTOs.getPlaceHolder();
                customizePlan = endDTOs.customizePlan();
                endDTOsReGetConsultantAvatar = endDTOs.reGetConsultantAvatar();
                endDTOsCourseCount = endDTOs.getCourseCount();
                endDTOsName = endDTOs.name();
                completedCourses = endDTOs.completedCourses();
                boutiquePlan = endDTOs.boutiquePlan();
                progressing = endDTOs.progressing();
                endDTOsPlanTime = endDTOs.getPlanTime();
                endDTOsAdviserName = endDTOs.getAdviserName();
            } else {
                trainingCampPlan = false;
                endDTOsPlaceHolder = 0;
                customizePlan = false;
                endDTOsCourseCount = 0;
                completedCourses = false;
                boutiquePlan = false;
                progressing = false;
                endDTOsAdviserName = null;
                endDTOsEndTime = null;
                endDTOsCampaign = null;
                endDTOsImageUrl = null;
                endDTOsFinishedCourseCount = null;
                endDTOsReGetConsultantAvatar = null;
                endDTOsName = null;
                endDTOsPlanTime = null;
            }
            // Each branch outcome is recorded as a bit in dirtyFlags; of these, 0x80 (end time
            // present) later decides whether the date is formatted.
            if (changedFlags != 0) {
                    dirtyFlags |= trainingCampPlan ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= customizePlan ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= completedCourses ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= boutiquePlan ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= progressing ? 0x80000L : 0x40000L;
            }
            // An end time of null hides the date view and leaves 0x80 unset.
            hasEndTime = endDTOsEndTime != null;
            hasCampaign = endDTOsCampaign != null;
            trainingCampVisibility = trainingCampPlan ? View.VISIBLE : View.GONE;
            customizeVisibility = customizePlan ? View.VISIBLE : View.GONE;
            // A course count of zero means no courses, so the progress badge then depends on the
            // campaign.
            hasCourses = endDTOsCourseCount != 0;
            finishedVisibility = completedCourses ? View.VISIBLE : View.GONE;
            boutiqueVisibility = boutiquePlan ? View.VISIBLE : View.GONE;
            progressingVisibility = progressing ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasEndTime) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasCampaign) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasCourses ? 0x200000L : 0x100000L;
            }
            endDateVisibility = hasEndTime ? View.VISIBLE : View.GONE;
            // Both colors depend only on whether a campaign exists; without one, the unit and plan
            // time texts share a single color resource.
            unitTextColor = hasCampaign ? getColorFromResource(endPlanUnit, 2131099753) : getColorFromResource(endPlanUnit, 2131099749);
            planTimeTextColor = getColorFromResource(endPlanTime, hasCampaign ? 2131099755 : 2131099749);
        } else {
            // These defaults are never written to views, since every write below requires the 0x3
            // bits.
            unitTextColor = 0;
            planTimeTextColor = 0;
            hasEndTime = false;
            trainingCampVisibility = 0;
            hasCampaign = false;
            endDTOsPlaceHolder = 0;
            hasCourses = false;
            customizeVisibility = 0;
            finishedVisibility = 0;
            boutiqueVisibility = 0;
            progressingVisibility = 0;
            endDateVisibility = 0;
            endDTOsAdviserName = null;
            endDTOsFinishedCourseCount = null;
            endDTOsEndTime = null;
            endDTOsImageUrl = null;
            endDTOsReGetConsultantAvatar = null;
            endDTOsName = null;
            endDTOsPlanTime = null;
        }

        // 0x80 is set above only when the end time is present
        String endDateText;
        // 0x80 is set only with a non-null end time, so safeUnbox gets a real value here; the time
        // is formatted as yyyy/MM/dd and inserted into a string resource's format.
        if ((dirtyFlags & 0x80L) != 0) {
            String formattedEndTime = DateFormatter.format(safeUnbox(endDTOsEndTime), "yyyy/MM/dd");
            endDateText = String.format(endDateView.getResources().getString(2132019241), formattedEndTime);
        } else {
            endDateText = null;
        }

        long progressFlags = dirtyFlags & 0x3L;
        if (progressFlags != 0) {
            // the progress row shows when there are courses or a campaign
            if (!hasCourses) {
                // showProgress starts true. Example: a course count of 3 gives VISIBLE whatever
                // the campaign; a count of 0 with no campaign gives GONE; a count of 0 with a
                // campaign gives VISIBLE.
                showProgress = hasCampaign;
            }
            if (progressFlags != 0) {
                    dirtyFlags |= showProgress ? 0x200L : 0x100L;
            }
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        }

        long bindFlags = dirtyFlags & 0x3L;
        // When writing, a missing end time gives an empty string and a present one gives the
        // formatted date; null is the no-write case.
        String endDateViewText = bindFlags != 0 ? hasEndTime ? endDateText : "" : null;
        if (bindFlags != 0) {
            // All views are written together whenever 0x1 or 0x2 was set, so every field refreshes
            // even if only one changed.
            TextViewBindingAdapter.setText(this.adviserView, endDTOsAdviserName);
            this.boutiqueBadge.setVisibility(boutiqueVisibility);
            this.trainingCampBadge.setVisibility(trainingCampVisibility);
            TextViewBindingAdapter.setText(this.endDateView, endDateViewText);
            this.endDateView.setVisibility(endDateVisibility);
            // The avatar uses the DTO's placeholder value and a default user icon, while the top
            // image below uses a fixed error placeholder and center crop.
            ImageBindingAdapter.showImgUrl(this.endPlanAvatar, endDTOsReGetConsultantAvatar, R.mipmap.ic_user_default, endDTOsPlaceHolder, 0.0F, true, null);
            this.endPlanCustomizeBadge.setVisibility(customizeVisibility);
            this.endPlanFinishedBadge.setVisibility(finishedVisibility);
            // The progress badge follows showProgress (courses or a campaign), not the progressing
            // flag.
            this.endPlanProgressBadge.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.endPlanSchedule, endDTOsFinishedCourseCount);
            TextViewBindingAdapter.setText(this.endPlanTime, endDTOsPlanTime);
            this.endPlanTime.setTextColor(planTimeTextColor);
            ImageBindingAdapter.showImgUrl(this.endPlanTopImage, endDTOsImageUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            // The top layout's visibility follows the progressing flag, so it is GONE for a plan
            // that is not in progress.
            this.endPlanTopLayout.setVisibility(progressingVisibility);
            TextViewBindingAdapter.setText(this.endPlanUnit, endDTOsName);
            this.endPlanUnit.setTextColor(unitTextColor);
        }
    }
}
