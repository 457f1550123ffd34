/*
 * Backs a training summary screen: the view binds to the public observable flags, lists and
 * adapters here, while summary and bestRecordId are assigned from outside and must be set before
 * the navigation or show-more methods run. Each list section pairs an ObservableList, an
 * ItemBinding that names its row layout, and an adapter. The show-more methods append the rest of
 * the matching summary data to those lists and clear a has-more flag. The navigation methods pack
 * a Serializable under "KeyExtras" and start the target activity through BaseViewModel.
 */
package com.sysato.taurus.ui.summary;

import com.sysato.taurus.ui.course.NewCourseDetailActivity;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.entity.StandMovementInfo;
import com.sysato.taurus.entity.SummaryResponse;
import com.sysato.taurus.entity.TrainRecordItem;
import com.sysato.taurus.widget.ToastTipsView;

public class TrainingSummaryViewModel extends BaseViewModel {
    /**
     * These flags start false and are only ever set to false within this class, so any true value
     * comes from outside it.
     */
    public ObservableBoolean hasMoreCourse = new ObservableBoolean(false);
    public ObservableBoolean hasMoreMovementRecords = new ObservableBoolean(false);
    public ObservableBoolean hasMorePersonalSegments = new ObservableBoolean(false);
    public ObservableBoolean hasMorePersonalMovements = new ObservableBoolean(false);

    /**
     * goRecordDetail and every show-more method read this without a null check; only
     * goCourseDetail tolerates null.
     */
    public SummaryResponse summary;
    /**
     * Compared numerically in goRecordDetail, so it must hold decimal text for a long; null or
     * other text makes Long.parseLong throw NumberFormatException.
     */
    public String bestRecordId;

    /**
     * These are dialog and tip flags observed by the view; this class only sets them to true and
     * never clears them.
     */
    public class UiState {
        public ObservableBoolean showDeleteDialog = new ObservableBoolean();
        public ObservableBoolean showCalorieTips = new ObservableBoolean();
    }

    public UiState uiState = new UiState();

    public void finishActivity() {
        finish();
    }

    /**
     * Only raises the confirmation flag; no record is deleted here.
     */
    public void deleteTrainRecord() {
        uiState.showDeleteDialog.set(true);
    }

    /**
     * 跳转到结果分享
     */

    public void showShareActivity(SummaryResponse summaryInfo) {
        // A null summaryInfo does nothing; otherwise the whole response travels as the extra to
        // the share preview.
        if (summaryInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KeyExtras", summaryInfo);

            startActivity(TrainSharePreviewActivity.class, bundle);
        }
    }

    public void goCourseDetail() {
        // Runs only when summary exists and courseId is positive: courseId 57 sends a CourseInfo
        // with id "57", while 0 or a negative id opens nothing.
        if (summary != null && summary.courseId > 0) {
            // Only id is filled; every other CourseInfo field keeps its default.
            CourseInfo item = new CourseInfo();
            item.id = String.valueOf(summary.courseId);

            Bundle args = new Bundle();
            args.putSerializable("KeyExtras", item);
            args.putString("prev_page", "page_training_summary");

            // Live and recorded courses open the same detail screen (live_course_detail routes to it).
            startActivity(NewCourseDetailActivity.class, args);
        }
    }

    public void goRecordDetail(long trainingRecordId) {
        // Opens another instance of this same summary screen for a different record, carrying the
        // current summary's contentType and trainingType; if the id equals bestRecordId it shows a
        // toast and returns, so id 12 with bestRecordId "12" opens nothing.
        if (trainingRecordId == Long.parseLong(bestRecordId)) {
            ToastTipsView.showToastOK("当前运动记录即为最佳");
            return;
        }

        TrainRecordItem item = new TrainRecordItem();
        item.trainingRecordId = String.valueOf(trainingRecordId);
        item.contentType = summary.contentType;
        item.trainingType = summary.trainingType;

        Bundle args = new Bundle();
        args.putSerializable("KeyExtras", item);
        args.putString("prev_page", "page_training_summary");

        startActivity(TrainingSummaryActivity.class, args);
    }

    public ObservableList<MovementItemViewModel> freeMovements = new ObservableArrayList<>();
    public me.tatarka.bindingcollectionadapter2.ItemBinding<MovementItemViewModel> freeMovementBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(1, R.layout.item_stand_segment_free);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<MovementItemViewModel> freeMovementAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    /**
     * Appends a MovementItemViewModel for each trainingMovements entry from index 4 on: with 7
     * movements, indices 4, 5 and 6 are added, and with 4 or fewer nothing is. Nothing stops a
     * second call from appending the same entries again.
     */
    public void showMoreFree() {
        for (int i = 4; i < summary.trainingMovements.size(); i++) {
            StandMovementInfo info = summary.trainingMovements.get(i);


            MovementItemViewModel viewModel = new MovementItemViewModel(this, info);
            freeMovements.add(viewModel);
        }
        hasMoreCourse.set(false);
    }

    public ObservableList<MovementItemViewModel> personalMovements = new ObservableArrayList<>();
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<MovementItemViewModel> personalMovementAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CourseSectionItemViewModel> courseSectionAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    public ObservableList<CourseSectionItemViewModel> courseSections = new ObservableArrayList<>();
    public me.tatarka.bindingcollectionadapter2.ItemBinding<CourseSectionItemViewModel> courseSectionBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(1, R.layout.item_couse_team_movement);

    /**
     * Uses the same index-4 cut as showMoreFree, but over summary.courseSections: with 10
     * sections, the six at indices 4 to 9 are appended.
     */
    public void showMoreCourse() {
        for (int i = 4; i < summary.courseSections.size(); i++) {

            CourseSectionItemViewModel viewModel = new CourseSectionItemViewModel(this, summary.courseSections.get(i));
            courseSections.add(viewModel);
        }
        hasMoreCourse.set(false);
    }

    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CourseSectionItemViewModel> noAiCourseSectionAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public ObservableList<CourseSectionItemViewModel> noAiCourseSections = new ObservableArrayList<>();
    public me.tatarka.bindingcollectionadapter2.ItemBinding<CourseSectionItemViewModel> noAiCourseSectionBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(1, R.layout.item_couse_team_movement_no_ai);
    /**
     * Reads the same courseSections source as showMoreCourse, so the two methods append identical
     * entries to two different lists.
     */
    public void showMoreCourseNoAi() {
        for (int i = 4; i < summary.courseSections.size(); i++) {
            CourseSectionItemViewModel viewModel = new CourseSectionItemViewModel(this, summary.courseSections.get(i));
            noAiCourseSections.add(viewModel);
        }
        hasMoreCourse.set(false);
    }



    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CourseSectionItemViewModel> personalSegmentAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public ObservableList<CourseSectionItemViewModel> personalSegments = new ObservableArrayList<>();
    public me.tatarka.bindingcollectionadapter2.ItemBinding<CourseSectionItemViewModel> personalSegmentBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(1, R.layout.item_couse_interactive_section);
    /**
     * A third reader of summary.courseSections from index 4; this one clears
     * hasMorePersonalSegments instead of hasMoreCourse.
     */
    public void showMorePersonalSegmet() {
        for (int i = 4; i < summary.courseSections.size(); i++) {
            CourseSectionItemViewModel viewModel = new CourseSectionItemViewModel(this, summary.courseSections.get(i));
            personalSegments.add(viewModel);
        }
        hasMorePersonalSegments.set(false);
    }


    public me.tatarka.bindingcollectionadapter2.ItemBinding<MovementItemViewModel> personalMovementBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(1, R.layout.item_couse_interactive_movement);

    /**
     * Mirrors showMoreFree for personalMovements, reading the same trainingMovements entries from
     * index 4 and clearing hasMorePersonalMovements.
     */
    public void showMorePersonalMovement() {
        for (int i = 4; i < summary.trainingMovements.size(); i++) {
            MovementItemViewModel viewModel = new MovementItemViewModel(this, summary.trainingMovements.get(i));
            personalMovements.add(viewModel);
        }
        hasMorePersonalMovements.set(false);
    }

    /**
     * Movement record rows; unlike the other sections, their starting index is not fixed at 4.
     */
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<MovementRecordItemViewModel> movementRecordAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public ObservableList<MovementRecordItemViewModel> movementRecords = new ObservableArrayList<>();
    public me.tatarka.bindingcollectionadapter2.ItemBinding<MovementRecordItemViewModel> movementRecordBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(1, R.layout.item_movement_record);

    /**
     * Both constructors only pass through to BaseViewModel; the field initialisers above have
     * already created every list and adapter.
     */
    public TrainingSummaryViewModel(Application application) {
        super(application);
    }

    public TrainingSummaryViewModel(Application application, ViewModelOwner viewModelOwner) {
        super(application, viewModelOwner);
    }

    public void showMoreMovementRecord() {
        // Starts at whatever movementAggregation.firstShowSize() returns: if it returns 3 and
        // there are 5 movements, indices 3 and 4 are appended. Needs summary.movementAggregation
        // and its movements list to be non-null.
        for (int i = summary.movementAggregation.firstShowSize(); i < summary.movementAggregation.movements.size(); i++) {
            MovementRecordItemViewModel viewModel = new MovementRecordItemViewModel(this, summary.movementAggregation.movements.get(i));
            movementRecords.add(viewModel);
        }
        hasMoreMovementRecords.set(false);
    }

    /**
     * Like deleteTrainRecord, this only raises a flag for the view.
     */
    public void showCalorieTips() {
        uiState.showCalorieTips.set(true);
    }
}
