/*
 * Binds a SummaryPerformance to a course-summary tab layout. It caches the layout's views, turns
 * numbers from the performance's stadium module into text, a visibility and an image URL, and
 * feeds the verse item model's list, item binding and adapter to a RecyclerView. Setters and the
 * list listener only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes just the views whose inputs changed. Bit 0x1
 * marks a change inside the watched verse list, 0x2 a new SummaryPerformance and 0x4 a full
 * invalidation, so a list change alone redraws only the RecyclerView.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.StadiumModule;
import com.sysato.taurus.entity.SummaryPerformance;
import com.sysato.taurus.ui.summary.model.item.VerseInfoItemModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class LayoutCourseSummaryTabDanceBindingImpl extends LayoutCourseSummaryTabDanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 10 to 16 of the bindings array;
     * bound views fill slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.data_desc, 11);
        sViewsWithIds.put(R.id.live_data_desc, 12);
        sViewsWithIds.put(R.id.live_divider_space, 13);
        sViewsWithIds.put(R.id.score_desc, 14);
        sViewsWithIds.put(R.id.duration_desc, 15);
        sViewsWithIds.put(R.id.calories_desc, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView5;
    @NonNull
    private final RecyclerView mboundView9;

    /**
     * Starts with every bit set so nothing counts as clean before the constructor's invalidateAll
     * narrows it to 0x4; every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public LayoutCourseSummaryTabDanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 17-slot array, matching indices 0 to 16
        // that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCourseSummaryTabDanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, the one updateRegistration(0, ...) uses
        // for the verse list; the casts hand the superclass its view fields in its parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[2]
            , (android.view.View) bindings[13]
            );
        // Clearing tags on the bound views removes the markers mapBindings used to locate them.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.caloriesView.setTag(null);
        this.heartRateView.setTag(null);
        this.distanceView.setTag(null);
        this.durationView.setTag(null);
        this.speedLabel.setTag(null);
        this.stepsView.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the views get values, defaults included, before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers a full pass because both masks in executeBindings, 0x7 and
                // 0x6, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter, list change or invalidation means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the summaryPerformance variable belongs to this layout; other ids return false so
        // the caller knows the variable was not applied.
        if (BR.summaryPerformance == variableId) {
            setSummaryPerformance((com.sysato.taurus.entity.SummaryPerformance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryPerformance(@Nullable com.sysato.taurus.entity.SummaryPerformance SummaryPerformance) {
        this.summaryPerformance = SummaryPerformance;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute every text, the image, the group visibility
            // and the list binding.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that summaryPerformance changed, then queues the rebind
        // that applies the new bit.
        notifyPropertyChanged(BR.summaryPerformance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration and holds the verse info list tracked by
            // updateRegistration(0, ...).
            case 0 :
                return onChangeSummaryPerformanceVerseItemModelVerseInfoList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryPerformanceVerseItemModelVerseInfoList(androidx.databinding.ObservableArrayList<java.lang.Object> SummaryPerformanceVerseItemModelVerseInfoList, int fieldId) {
        // A list change arrives with fieldId 0; setting 0x1 and returning true makes the base
        // class schedule a pass that rebinds only the RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0 or false, so a missing SummaryPerformance, course summary
        // or stadium module leaves these defaults in place instead of throwing.
        CourseSummary summaryPerformanceCourseSummary = null;
        java.lang.String summaryPerformanceCourseSummaryStadiumModuleLiked = null;
        ObservableArrayList summaryPerformanceVerseItemModelVerseInfoList = null;
        int stadiumModuleLiked = 0;
        int stadiumModuleDuration = 0;
        int stadiumModuleScore = 0;
        int stadiumModuleCalories = 0;
        int stadiumModuleStageShowCount = 0;
        boolean stageShowCountPositive = false;
        java.lang.String summaryPerformanceCourseSummaryDurationFormatToHourMin = null;
        StadiumModule.EncourageTitleInfo stadiumModuleEncourageTitleInfo = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> verseInfoBinding = null;
        VerseInfoItemModel verseItemModel = null;
        StadiumModule summaryPerformanceCourseSummaryStadiumModule = null;
        java.lang.String summaryPerformanceCourseSummaryStadiumModuleCal = null;
        SpannableStringBuilder summaryPerformanceCourseSummaryStadiumModuleDescription = null;
        java.lang.String summaryPerformanceCourseSummaryStadiumModuleDefaultEncourageTitleInfoImageUrl = null;
        java.lang.String summaryPerformanceScoreString = null;
        java.lang.String stageShowCountString = null;
        SummaryPerformance summaryPerformance = this.summaryPerformance;
        int stageShowCountVisibility = 0;
        BindingRecyclerViewAdapter adaper = null;

        // 0x7 covers any change; the verse model values are read in this block because the list
        // binding needs them for every bit.
        if ((dirtyFlags & 0x7L) != 0) {


                // Text, image and visibility depend only on the SummaryPerformance object, so they
                // are recomputed for bit 0x2 or 0x4 but not for a verse list change alone.
                if ((dirtyFlags & 0x6L) != 0) {


                    if (summaryPerformance != null) {
                        // read summaryPerformance.courseSummary
                        summaryPerformanceCourseSummary = summaryPerformance.getCourseSummary();
                        // read summaryPerformance.stadiumDesc()
                        summaryPerformanceCourseSummaryStadiumModuleDescription = summaryPerformance.stadiumDesc();
                    }


                    if (summaryPerformanceCourseSummary != null) {
                        // read summaryPerformance.courseSummary.stadiumModule
                        summaryPerformanceCourseSummaryStadiumModule = summaryPerformanceCourseSummary.getStadiumModule();
                    }


                    if (summaryPerformanceCourseSummaryStadiumModule != null) {
                        // read summaryPerformance.courseSummary.stadiumModule.liked
                        stadiumModuleLiked = summaryPerformanceCourseSummaryStadiumModule.getLiked();
                        // read summaryPerformance.courseSummary.stadiumModule.duration
                        stadiumModuleDuration = summaryPerformanceCourseSummaryStadiumModule.getDuration();
                        // read summaryPerformance.courseSummary.stadiumModule.score
                        stadiumModuleScore = summaryPerformanceCourseSummaryStadiumModule.getScore();
                        // read summaryPerformance.courseSummary.stadiumModule.calories
                        stadiumModuleCalories = summaryPerformanceCourseSummaryStadiumModule.getCalories();
                        // read summaryPerformance.courseSummary.stadiumModule.encourageTitleInfo
                        stadiumModuleEncourageTitleInfo = summaryPerformanceCourseSummaryStadiumModule.getEncourageTitleInfo();
                        // read summaryPerformance.courseSummary.stadiumModule.stageShowCount
                        stadiumModuleStageShowCount = summaryPerformanceCourseSummaryStadiumModule.getStageShowCount();
                    }


                    // These conversions run even when the stadium module is null, so each numeric
                    // field then gets the text "0"; a score of 87 becomes "87".
                    summaryPerformanceCourseSummaryStadiumModuleLiked = String.valueOf(stadiumModuleLiked);
                    summaryPerformanceCourseSummaryDurationFormatToHourMin = TimeFormatUtils.formatToHourMin(stadiumModuleDuration);
                    summaryPerformanceScoreString = String.valueOf(stadiumModuleScore);
                    summaryPerformanceCourseSummaryStadiumModuleCal = String.valueOf(stadiumModuleCalories);
                    stageShowCountString = String.valueOf(stadiumModuleStageShowCount);

                    // read summaryPerformance.courseSummary.stadiumModule.stageShowCount > 0
                    stageShowCountPositive = stadiumModuleStageShowCount > 0;


                    if((dirtyFlags & 0x6L) != 0) {
                        if(stageShowCountPositive) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // The URL stays null when the module or its encourage title info is missing,
                    // and that null is what showImgUrl receives.
                    if (stadiumModuleEncourageTitleInfo != null) {
                        // read summaryPerformance.courseSummary.stadiumModule.encourageTitleInfo.titleImageUrl
                        summaryPerformanceCourseSummaryStadiumModuleDefaultEncourageTitleInfoImageUrl = stadiumModuleEncourageTitleInfo.getTitleImageUrl();
                    }


                    // read summaryPerformance.courseSummary.stadiumModule.stageShowCount > 0 ? View.VISIBLE : View.GONE
                    stageShowCountVisibility = ((stageShowCountPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // Read outside the 0x6 block because a verse list change (0x1) still needs the
                // adapter and item binding to rebind the RecyclerView.
                if (summaryPerformance != null) {
                    // read summaryPerformance.verseItemModel
                    verseItemModel = summaryPerformance.getVerseItemModel();
                }
                if (verseItemModel != null) {
                    // read summaryPerformance.verseItemModel.verseInfoList
                    summaryPerformanceVerseItemModelVerseInfoList = verseItemModel.getVerseInfoList();
                    // read summaryPerformance.verseItemModel.adapter
                    adaper = verseItemModel.getAdapter();
                    // read summaryPerformance.verseItemModel.verseInfoBinding
                    verseInfoBinding = verseItemModel.getVerseInfoBinding();
                }
                // Ties slot 0 to the current list so its changes reach onFieldChange; a null list,
                // as from a missing verse model, drops the previous registration.
                updateRegistration(0, summaryPerformanceVerseItemModelVerseInfoList);
        }
        // Applied only for bits 0x2 or 0x4; a stage show count of 3 makes the group VISIBLE and
        // distanceView show "3", while 0 gives GONE and "0".
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.showImgUrl(this.iconView, summaryPerformanceCourseSummaryStadiumModuleDefaultEncourageTitleInfoImageUrl, 0, 0, 0, false, null);
            this.mboundView5.setVisibility(stageShowCountVisibility);
            // As mapped here, heartRateView shows the liked count, distanceView the stage show
            // count, stepsView the score and speedLabel the stadiumDesc() text.
            TextViewBindingAdapter.setText(this.caloriesView, summaryPerformanceCourseSummaryStadiumModuleCal);
            TextViewBindingAdapter.setText(this.heartRateView, summaryPerformanceCourseSummaryStadiumModuleLiked);
            TextViewBindingAdapter.setText(this.distanceView, stageShowCountString);
            TextViewBindingAdapter.setText(this.durationView, summaryPerformanceCourseSummaryDurationFormatToHourMin);
            TextViewBindingAdapter.setText(this.speedLabel, summaryPerformanceCourseSummaryStadiumModuleDescription);
            TextViewBindingAdapter.setText(this.stepsView, summaryPerformanceScoreString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass, including one caused only by a list change, handing the
            // RecyclerView the item binding, observed list and adapter; a missing verse model
            // passes nulls.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView9, BindingCollectionAdapters.toItemBinding(verseInfoBinding), summaryPerformanceVerseItemModelVerseInfoList, adaper, null, null, null);
        }
    }
}
