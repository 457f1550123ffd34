/*
 * Shows the summary screen for one finished training record. initData reads the record from the
 * intent, logs a page view and sends one of four DataManager summary requests, chosen by training
 * type and content type. The shared callback stores the response in a field and in the view model,
 * resizes the header, and fills one info section: live, game, non-AI course, AI course or free
 * training. After the data arrives, count-up animations for duration and completeness run, the
 * heart-rate chart appears after a delay, and the share and rating dialogs may open. Flags in the
 * view model's uiState open the delete-confirmation dialog and the calorie popup.
 */
package com.sysato.taurus.ui.summary;

import unnamed.MapBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.HeartRateChart.Point;
import com.sysato.taurus.entity.StandMovementInfo;
import com.sysato.taurus.entity.SummaryResponse;
import com.sysato.taurus.entity.TrainRecordItem;
import com.sysato.taurus.widget.HeartRateChartView;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.dialog.NotifyDialog;
import unnamed.StringUtils;

import java.util.List;

import unnamed.ActivityTrainingSummaryBinding;
import unnamed.Analytics;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.CompletenessViewUtils;
import unnamed.NumberFormatUtils;
import unnamed.DisplayUtils;
import unnamed.StatusBarUtils;
import unnamed.ThreadUtils;
import unnamed.TimeFormatUtils;

public class TrainingSummaryActivity extends TBaseActivity<ActivityTrainingSummaryBinding, TrainingSummaryViewModel>
    implements ObservableScrollView.OnObservableScrollViewListener {

  /**
   * Read from the "KeyExtrasData" extra, default false; when true, showShareDialog opens the share
   * dialog once the summary has loaded.
   */
  private boolean mIsShowShareDialog = false;
  /**
   * Maximum rows added at first to each list built here; longer lists set the matching hasMore
   * flag in the view model instead. The game movement list uses its own firstShowSize instead.
   */
  public static final int INIT_SHOW_SIZE = 4;
  /**
   * Passed to the rating dialog. It starts from the "CoachName" extra and is replaced by the
   * response's coachName when that is non-empty.
   */
  private String mCoachName = "";
  /**
   * Tick counter for handleTimeChange. It is a field, so every call of that method advances the
   * same count.
   */
  private int mTimeIndex = 0;
  /**
   * Number of animation steps. With mAnimationTime 1000 the timer ticks every 1000 / 20 = 50 ms.
   */
  private long mStep = 20;
  private long mAnimationTime = 1000;
  /**
   * Tick counter for handleNumberChange; once it passes mStep, further ticks change nothing.
   */
  private int mNumberIndex = 0;
  /**
   * Record passed in through the intent; its id, types and rankName drive the request, the branch
   * choice, deletion and sharing.
   */
  private TrainRecordItem mTrainRecordItem;
  /**
   * Null until onSuccess runs, so anything reading it before the summary loads sees null.
   */
  private SummaryResponse mResponse;

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_training_summary;
  }

  @Override
  public int initVariableId() {
    return 1;
  }

  /**
   * Finishes the activity straight away when the extra is missing or has an empty record id.
   * Otherwise it tracks the page, reads the coach name and share flag, and starts the summary
   * request. The record must be stored before getSummaryTrainingData, which reads it.
   */
  @Override
  public void initData() {
    Intent intent = getIntent();
    TrainRecordItem item = (TrainRecordItem) intent.getSerializableExtra("KeyExtras");
    if (item == null || StringUtils.isEmpty(item.trainingRecordId)) {
      finish();
    } else {
      String prevPage = intent.getStringExtra("prev_page");
      Analytics.track("page_training_summary",
          new MapBuilder()
              .put("prev_page", prevPage)
              .put("record_id", item.trainingRecordId)
              .build());
      mCoachName = intent.getStringExtra("CoachName");
      mIsShowShareDialog = intent.getBooleanExtra("KeyExtrasData", false);
      mTrainRecordItem = item;
      // getTrainRecordId returns this value.
      viewModel.bestRecordId = mTrainRecordItem.trainingRecordId;
      getSummaryTrainingData();
    }
  }

  /**
   * Sets up the toolbar with an 80 dp cover height and the header view; its back action finishes
   * the screen. Scroll events from the scroll view go to onObservableScrollViewListener below.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setTranslucentForImageView(this, 0, null);
    StatusBarUtils.setLightMode(this);

    int coverHeight = DisplayUtils.dp2px(this, 80);
    binding.toolbar.initView(this, coverHeight, binding.headerView, new SafeClickListener() {
      @Override protected void onSafeClick() {
        finish();
      }
    });
    binding.scrollView.setOnObservableScrollViewListener(this);
  }

  /**
   * Course, plan and live modes pick the endpoint by content type: ACTION, MODELESS or KEYFRAME.
   * Free mode has its own endpoint. Any other combination of types sends no request, so the
   * callback never runs and the screen stays unfilled.
   */
  private void getSummaryTrainingData() {
    if ("COURSE_MODE".equals(mTrainRecordItem.trainingType)
        || "PLAN_MODE".equals(mTrainRecordItem.trainingType)
        || "LIVING_MODE".equals(mTrainRecordItem.trainingType)) {
      if ("ACTION".equals(mTrainRecordItem.contentType)) {// 团课
        DataManager.getInstance()
            .getSummaryTrainingTeam(mTrainRecordItem.trainingRecordId, mApiDisposableObserver);
      } else if ("MODELESS".equals(mTrainRecordItem.contentType)) {//基础课
        DataManager.getInstance()
            .getSummaryTrainingBase(mTrainRecordItem.trainingRecordId, mApiDisposableObserver);
      } else if ("KEYFRAME".equals(mTrainRecordItem.contentType)) {//跟练课
        DataManager.getInstance()
            .getSummaryTrainingClass(mTrainRecordItem.trainingRecordId, mApiDisposableObserver);
      }
    } else if ("FREE_MODE".equals(mTrainRecordItem.trainingType)) {// 自由训练
      DataManager.getInstance()
          .getSummaryTrainingFree(mTrainRecordItem.trainingRecordId, mApiDisposableObserver);
    }
  }

  /**
   * One callback object serves all four summary requests. Success fills the screen; each failure
   * path shows a toast or finishes as shown below.
   */
  private ApiCallback mApiDisposableObserver =
      new ApiCallback<SummaryResponse>(viewModel) {
        @Override
        public void onSuccess(SummaryResponse response) {
          if (response != null) {
            // The header is sized first, because the branch setters below and setLiveCourse change
            // visibility inside it.
            initModuleTop(response);
            // The record's types are copied onto the response so that the checks below, and the
            // response handed to the share dialog and share activity, carry the types the request
            // was chosen by.
            response.contentType = mTrainRecordItem.contentType;
            response.trainingType = mTrainRecordItem.trainingType;
            mResponse = response;
            viewModel.summary = mResponse;
            binding.setTrainSummary(mResponse);
            if (!StringUtils.isEmpty(mResponse.coachName)) {
              mCoachName = mResponse.coachName;
            }
            // The third test reads mTrainRecordItem, but after the copy above both objects hold
            // the same trainingType, so it matches the response.
            if ("COURSE_MODE".equals(mResponse.trainingType)
                || "PLAN_MODE".equals(mResponse.trainingType)
                || "LIVING_MODE".equals(mTrainRecordItem.trainingType)) {
              binding.titleText.setText(mResponse.courseName);
              binding.toolbar.setTitle(mResponse.courseName);
              // The first match wins: live, then game, then ACTION content without generalDevice
              // (non-AI), then aiMode (AI course), else non-AI. For example, ACTION with
              // generalDevice true and aiMode true goes to setTrainCourse.
              if (response.liveCourse) {
                setLiveCourse();
              } else if (response.isGame()) {
                setGameTrainCourse();
              } else if ("ACTION".equals(mTrainRecordItem.contentType) && !mResponse.generalDevice) {
                setTrainCourseNotAI();
              } else if (mResponse.aiMode) {
                setTrainCourse();
              } else {
                setTrainCourseNotAI();
              }

              // The rating dialog is offered only for non-live courses that the response marks as
              // appraisable.
              if (!response.liveCourse && response.canAppraise) {
                showRatingDialog();
              }
            } else if ("FREE_MODE".equals(mResponse.trainingType)) {
              // For free training, contentName gets the training name before the share dialog can
              // use the response.
              mResponse.contentName = mResponse.trainingName;
              setTrainFree();
            }
            // Runs for both training branches, after the UI has been filled.
            showShareDialog();
          } else {
            ToastTipsView.showToastError(R.string.load_data_fail);
            finish();
          }
        }

        @Override
        public void onError() {
          super.onError();
          ToastTipsView.showToastError(R.string.load_data_fail);
          finish();
        }

        @Override
        public void onFault(String errorMsg) {
          super.onFault(errorMsg);
          ToastTipsView.showToastError(errorMsg);
          finish();
        }

        // Only error code FDC_100002 (matched ignoring case) closes the screen; for other codes
        // the screen stays open after the superclass handling.
        @Override public void onError(String errorCode, String errorMsg) {
          super.onError(errorCode, errorMsg);
          if ("FDC_100002".equalsIgnoreCase(errorCode)) {
            finish();
          }
        }
      };

  // Header height and value offset depend on whether the course is live
  private void initModuleTop(SummaryResponse response) {
    int topHeight;
    int valueTopMargin;
    if (response.liveCourse) {
      topHeight = 310;
      valueTopMargin = 71;
    } else {
      binding.liveView.setVisibility(View.GONE);
      binding.notLiveView.setVisibility(View.GONE);
      topHeight = 274;
      valueTopMargin = 34;
    }
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(this, topHeight));
    binding.topLayout.setLayoutParams(params);
    ((RelativeLayout.LayoutParams) binding.valueText.getLayoutParams()).topMargin = DisplayUtils.dp2px(this, valueTopMargin);
  }

  /**
   * Each flag callback handles a true value and then sets the flag back to false. An
   * ObservableBoolean notifies only when its value changes, so without the reset the next request
   * would not fire.
   */
  @Override
  public void initViewObservable() {
    viewModel.uiState.showDeleteDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        if(viewModel.uiState.showDeleteDialog.get()){
          NotifyDialog dialog = new NotifyDialog.Builder(TrainingSummaryActivity.this)
                  .setTitle(R.string.delete_train_record_tips)
                  .setImgResId(R.mipmap.ic_delete_record_tips)
                  .setTopBtnText(R.string.ensure)
                  .setBottomBtnText(R.string.cancel)
                  .create();
          dialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {
            @Override
            public void sure() {
              // Deletes the current record by id; the screen closes only on success.
              DataManager.getInstance().deleteTrainRecord(mTrainRecordItem.trainingRecordId, new ApiCallback(viewModel) {
                @Override public boolean isShowDialog() {
                  return true;
                }

                @Override
                public void onSuccess(Object o) {
                  finish();
                }
              });
            }

            @Override
            public void cancel() {

            }
          });
          dialog.show();
          viewModel.uiState.showDeleteDialog.set(false);
        }
      }
    });
    viewModel.uiState.showCalorieTips.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        if(viewModel.uiState.showCalorieTips.get()){
          showCaloriePopu();
          viewModel.uiState.showCalorieTips.set(false);
        }
      }
    });

    // Passes the loaded response, which is null if the button is tapped before onSuccess.
    binding.shareButton.setOnClickListener(new SafeClickListener() {
      @Override protected void onSafeClick() {
        viewModel.showShareActivity(mResponse);
      }
    });
  }

  /**
   * Free training shows total weight in the main value with no animation. The movement list is
   * capped at INIT_SHOW_SIZE; for example, 6 movements add 4 rows and set hasMoreCourse, the same
   * flag the course lists use.
   */
  private void setTrainFree() {
    binding.titleText.setText(mResponse.trainingName);
    binding.toolbar.setTitle(mResponse.trainingName);

    binding.freeInfo.root.setVisibility(View.VISIBLE);
    binding.labelText.setText(R.string.sum_weight);
    binding.valueText.setText(String.valueOf(mResponse.weight));
    binding.freeValueView.setVisibility(View.VISIBLE);
    binding.freeSecondaryView.setVisibility(View.GONE);

    if (mResponse.trainingMovements != null) {
      int size = mResponse.trainingMovements.size();
      if (INIT_SHOW_SIZE < size) {
        size = INIT_SHOW_SIZE;
        viewModel.hasMoreCourse.set(true);
      }
      for (int i = 0; i < size && i < mResponse.trainingMovements.size(); i++) {
        StandMovementInfo movementInfo = mResponse.trainingMovements.get(i);
        MovementItemViewModel itemViewModel = new MovementItemViewModel(viewModel, movementInfo);
        viewModel.freeMovements.add(itemViewModel);
      }
    }
  }

  /**
   * Shows effective duration formatted at once, with no count-up. Completeness goes to the
   * progress view as a float. Movements and sections are each capped at INIT_SHOW_SIZE with their
   * own hasMore flags.
   */
  private void setTrainPersonal() {
    binding.personalInfo.root.setVisibility(View.VISIBLE);
    binding.valueText.setText(TimeFormatUtils.formatToHourMin(mResponse.effectiveDuration));
    binding.titleText.setText(mResponse.courseName);
    binding.toolbar.setTitle(mResponse.courseName);

    binding.personalInfo.completenessView.setProgress((float)mResponse.completeness);

    if (mResponse.trainingMovements != null) {
      int size = mResponse.trainingMovements.size();
      if (INIT_SHOW_SIZE < size) {
        size = INIT_SHOW_SIZE;
        viewModel.hasMorePersonalMovements.set(true);
      }
      for (int i = 0; i < size && i < mResponse.trainingMovements.size(); i++) {
        StandMovementInfo movementInfo = mResponse.trainingMovements.get(i);
        MovementItemViewModel itemViewModel = new MovementItemViewModel(viewModel, movementInfo);
        viewModel.personalMovements.add(itemViewModel);
      }
    }

    if (mResponse.courseSections != null) {
      int size = mResponse.courseSections.size();
      if (INIT_SHOW_SIZE < size) {
        size = INIT_SHOW_SIZE;
        viewModel.hasMorePersonalSegments.set(true);
      }
      for (int i = 0; i < size && i < mResponse.courseSections.size(); i++) {
        CourseSectionItemViewModel itemViewModel = new CourseSectionItemViewModel(viewModel, mResponse.courseSections.get(i));
        viewModel.personalSegments.add(itemViewModel);
      }
    }
  }

  /**
   * AI course layout. The completeness ratio is turned into a whole percent by truncation; for
   * example, 0.856 becomes 85. The block is shown only when ratio data exist. The section adapter
   * is attached and then notified after the rows are added.
   */
  private void setTrainCourse() {
    binding.courseInfo.root.setVisibility(View.VISIBLE);
    handleTimeChange(binding.valueText, mResponse.effectiveDuration);
    binding.courseInfo.totalResultText.setText(NumberFormatUtils.getThousandsFormat(mResponse.totalResult));
    if (!CollectionUtils.isEmpty(mResponse.completenessRatios)) {
      binding.courseInfo.completenessContainer.setVisibility(View.VISIBLE);
      CompletenessViewUtils.setCompleteness(this, mResponse.completenessRatios, true, binding.courseInfo.completenessContainer, binding.courseInfo.completenessView);
      handleNumberChange(binding.courseInfo.completenessNumberText, (int)(mResponse.completeness*100));
    } else {
      binding.courseInfo.completenessContainer.setVisibility(View.GONE);
    }
    if (!CollectionUtils.isEmpty(mResponse.courseSections)) {
      int size = mResponse.courseSections.size();
      if (INIT_SHOW_SIZE < size) {
        size = INIT_SHOW_SIZE;
        viewModel.hasMoreCourse.set(true);
      }
      for (int i = 0; i < size && i < mResponse.courseSections.size(); i++) {
        CourseSectionItemViewModel itemViewModel = new CourseSectionItemViewModel(viewModel, mResponse.courseSections.get(i));
        viewModel.courseSections.add(itemViewModel);
      }
      binding.courseInfo.courseSectionRecycler.setAdapter(viewModel.courseSectionAdapter);
      viewModel.courseSectionAdapter.notifyDataSetChanged();
    }

    if (mResponse.heartRateChart != null && !CollectionUtils.isEmpty(mResponse.heartRateChart.points)) {
      showHeartChart(binding.courseInfo.heartRateChartView, mResponse.heartRateChart.points, mResponse.avgHeartRate);
    }
  }

  /**
   * The scroll view goes to the top first; 500 ms later the chart gets the average and points and
   * becomes visible. Each caller passes points only when the list is non-empty.
   */
  private void showHeartChart(final HeartRateChartView chartView,
      List<Point> points, int avg) {
    final List<Point> list = points;
    binding.scrollView.scrollTo(0, 0);
    ThreadUtils.postToUiThreadDelayed(new Runnable() {
      @Override public void run() {
        if(list != null){
          chartView.setData(avg, list);
          chartView.setVisibility(View.VISIBLE);
        }
      }
    }, 500);
  }

  /**
   * Game layout: a game background, a single-value completeness overload, course rows in the
   * non-AI list, and movement records capped by the aggregation's firstShowSize. The movement
   * section is shown if there is a longest-duration movement, a most-repeats movement, or any
   * movement records.
   */
  private void setGameTrainCourse(){
    binding.topLayout.setBackgroundResource(R.mipmap.bg_game);
    binding.gameInfo.root.setVisibility(View.VISIBLE);
    handleTimeChange(binding.valueText, mResponse.effectiveDuration);
    binding.gameInfo.totalResultText.setText(NumberFormatUtils.getThousandsFormat(mResponse.totalResult));
    CompletenessViewUtils.setCompleteness(this, mResponse.completeness, binding.gameInfo.completenessView);
    handleNumberChange(binding.gameInfo.completenessNumberText, (int)(mResponse.completeness*100));
    if (!CollectionUtils.isEmpty(mResponse.courseSections)) {
      int size = mResponse.courseSections.size();
      if (INIT_SHOW_SIZE < size) {
        size = INIT_SHOW_SIZE;
        viewModel.hasMoreCourse.set(true);
      }
      for (int i = 0; i < size && i < mResponse.courseSections.size(); i++) {
        CourseSectionItemViewModel itemViewModel = new CourseSectionItemViewModel(viewModel, mResponse.courseSections.get(i));
        viewModel.noAiCourseSections.add(itemViewModel);
      }
      binding.gameInfo.courseSectionRecycler.setAdapter(viewModel.noAiCourseSectionAdapter);
      viewModel.noAiCourseSectionAdapter.notifyDataSetChanged();
    }

    if (mResponse.movementAggregation != null && mResponse.movementAggregation.movements != null) {
      int size = mResponse.movementAggregation.movements.size();
      if (size > mResponse.movementAggregation.firstShowSize()) {
        size = mResponse.movementAggregation.firstShowSize();
        viewModel.hasMoreMovementRecords.set(true);
      }
      for (int i = 0; i < size && i < mResponse.movementAggregation.movements.size(); i++) {
        MovementRecordItemViewModel itemViewModel = new MovementRecordItemViewModel(viewModel, mResponse.movementAggregation.movements.get(i));
        viewModel.movementRecords.add(itemViewModel);
      }
      binding.gameInfo.movementRecycler.setAdapter(viewModel.movementRecordAdapter);
      viewModel.movementRecordAdapter.notifyDataSetChanged();
    }

    if (mResponse.movementAggregation != null &&
        (mResponse.movementAggregation.maxDurationMovement != null
        || mResponse.movementAggregation.maxRepeatsMovement != null
        || !CollectionUtils.isEmpty(mResponse.movementAggregation.movements))) {
      binding.gameInfo.movementSectionContainer.setVisibility(View.VISIBLE);
    } else {
      binding.gameInfo.movementSectionContainer.setVisibility(View.GONE);
    }

    if (mResponse.heartRateChart != null && !CollectionUtils.isEmpty(mResponse.heartRateChart.points)) {
      showHeartChart(binding.gameInfo.heartRateChartView, mResponse.heartRateChart.points, mResponse.avgHeartRate);
    }
  }

  /**
   * The anchor is the first visible section, checked in order: non-AI, AI course, then game. When
   * none is visible, as in free training, no popup appears. Title and body switch on
   * estimateCalories. The popup spans the screen width, and its drop-down offsets of 50 and 6 are
   * in pixels.
   */
  private void showCaloriePopu(){
    LinearLayout caloriAnchor = null;
    if (binding.noAiCourseInfo.root.getVisibility() == View.VISIBLE){
      caloriAnchor = binding.noAiCourseInfo.calorieAnchor;
    }else if (binding.courseInfo.root.getVisibility() == View.VISIBLE){
      caloriAnchor = binding.courseInfo.calorieAnchor;
    }else if (binding.gameInfo.root.getVisibility() == View.VISIBLE){
      caloriAnchor = binding.gameInfo.calorieAnchor;
    }
    if(caloriAnchor != null){
      PopupWindow popupWindow = new PopupWindow(this);
      popupWindow.setBackgroundDrawable(null);
      View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popu_calorie,null);
      TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
      tvContent.setText(mResponse.estimateCalories ? R.string.calorie_estimate_tips : R.string.calorie_noestimate_tips);
      TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
      tvTitle.setText(mResponse.estimateCalories ? R.string.calorie_title : R.string.calorie_title_no_estimate);
      popupWindow.setContentView(contentView);

      popupWindow.setWidth(DisplayUtils.getScreenSize(this).x);
      popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      popupWindow.setOutsideTouchable(true);
      popupWindow.showAsDropDown(caloriAnchor, 50, 6);
    }
  }

  /**
   * Opens only when the intent asked for it. It uses the record's rankName. Any exception while
   * creating or showing it is printed and ignored.
   */
  private void showShareDialog(){
    try {
      if(mIsShowShareDialog){
        TrainingShareDialog mDialog = new TrainingShareDialog(this, mResponse, mTrainRecordItem.rankName);
        mDialog.create();
        mDialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Needs the loaded response for the course id and record id. Exceptions are printed and ignored,
   * as for the share dialog.
   */
  private void showRatingDialog() {
    try {
      if (mResponse != null) {
        CourseScoreDialog mDialog = new CourseScoreDialog(this, mResponse.courseId, mResponse.trainingRecordId, mCoachName);
        mDialog.create();
        mDialog.show();
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Non-AI layout: the duration counts up, the sections (capped at INIT_SHOW_SIZE) go into the
   * same noAiCourseSections list the game layout uses, and the heart chart follows when points
   * exist.
   */
  private void setTrainCourseNotAI(){
    binding.noAiCourseInfo.root.setVisibility(View.VISIBLE);
    handleTimeChange(binding.valueText, mResponse.effectiveDuration);
    if (!CollectionUtils.isEmpty(mResponse.courseSections)) {
      int size = mResponse.courseSections.size();
      if (INIT_SHOW_SIZE < size) {
        size = INIT_SHOW_SIZE;
        viewModel.hasMoreCourse.set(true);
      }
      for (int i = 0; i < size && i < mResponse.courseSections.size(); i++) {
        CourseSectionItemViewModel itemViewModel = new CourseSectionItemViewModel(viewModel, mResponse.courseSections.get(i));
        viewModel.noAiCourseSections.add(itemViewModel);
      }
      viewModel.noAiCourseSectionAdapter.notifyDataSetChanged();
    }

    if (mResponse.heartRateChart != null && !CollectionUtils.isEmpty(mResponse.heartRateChart.points)) {
      showHeartChart(binding.noAiCourseInfo.heartRateChartView, mResponse.heartRateChart.points, mResponse.avgHeartRate);
    }
  }

  /**
   * The living flag decides which of the two live indicators is visible; the rest of the layout is
   * the non-AI layout.
   */
  private void setLiveCourse(){
    if (mResponse.living) {
      binding.liveView.setVisibility(View.VISIBLE);
      binding.notLiveView.setVisibility(View.GONE);
    }else{
      binding.liveView.setVisibility(View.GONE);
      binding.notLiveView.setVisibility(View.VISIBLE);
    }
    setTrainCourseNotAI();
  }



  /**
   * Forwards raw scroll offsets to the toolbar, which was set up in onCreate with the header view
   * and cover height.
   */
  @Override
  public void onObservableScrollViewListener(int arg0, int arg1, int arg2, int arg3) {
    binding.toolbar.onObservableScrollViewListener(arg0, arg1, arg2, arg3);
  }

  /**
   * Returns the record id stored in initData, or null when there is no view model.
   */
  public String getTrainRecordId() {
    return viewModel == null ? null : viewModel.bestRecordId;
  }

  @Override public boolean isStatusBarImmerse() {
    return false;
  }

  /**
   * Counts an integer up over one second in 20 ticks. Each tick advances mNumberIndex and shows
   * value * index / 20 in integer math; for example, value 85 at index 10 shows 42. Multiplying
   * first keeps precision. onFinish writes the exact value, so the text always ends on the target
   * even if a tick is skipped.
   */
  private void handleNumberChange(TextView textView, int value) {
    final TextView textView2 = textView;
    final int value2 = value;
    new CountDownTimer(mAnimationTime, mAnimationTime / mStep) {
      @Override
      public void onTick(long millisUntilFinished) {
        runOnUiThread(new Runnable() {

          @Override
          public void run() {
            mNumberIndex++;
            if (mNumberIndex > mStep) {
              return;
            }
            int min = value2 * mNumberIndex / (int) mStep;
            textView2.setText(String.valueOf(min));
          }
        });
      }

      @Override
      public void onFinish() {
        textView2.setText(String.valueOf(value2));
      }
    }.start();
  }

  /**
   * Same count-up for a duration in milliseconds, formatted as hours and minutes. For example,
   * 1,800,000 ms at index 5 passes 450,000 ms to the formatter. This version has no mStep guard;
   * onFinish sets the exact final duration.
   */
  private void handleTimeChange(TextView textView, long milliseconds) {
    final TextView textView2 = textView;
    final long value = milliseconds;
    new CountDownTimer(mAnimationTime, mAnimationTime / mStep) {
      @Override
      public void onTick(long millisUntilFinished) {
        runOnUiThread(new Runnable() {

          @Override
          public void run() {
            mTimeIndex++;
            long min = value * mTimeIndex / (int) mStep;
            textView2.setText(TimeFormatUtils.formatToHourMin(min));
          }
        });
      }

      @Override
      public void onFinish() {
        textView2.setText(TimeFormatUtils.formatToHourMin(value));
      }
    }.start();
  }
}
