/*
 * Runs one onboarding training session at a time inside an inflated layout. Each enter-train event
 * creates a fresh TrainingViewModel, publishes it as the shared main instance, attaches the player
 * and AI controller, subscribes to its state, and then starts training. A single property callback
 * watches trainingState and its subSection. It re-posts each change to the UI thread, where it
 * either replays the section-name animation or updates the player size, the pause overlay and the
 * countdown. Releasing the view model, on exit or on re-entry, unsubscribes the callback and
 * clears the shared instance.
 */
package com.sysato.virgo.onboarding;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.DeviceMode;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.PageView;
import com.sysato.virgo.training2.TrainingViewModel;
import com.sysato.virgo.training2.model.RxEvent;
import com.sysato.virgo.widgets.CourseCountDownView;
import com.sysato.virgo.widgets.LoadingView;
import com.dortenia.gpadc.ssddemo.AiController;

import unnamed.DeviceModeManager;
import unnamed.ThreadUtils2;
import unnamed.TrainingState;
import unnamed.LogUtil;
import unnamed.Navigator;

public class OnBoardingView extends OnBoardingViewBase {
    private final CourseCountDownView countDownView2;
    /**
     * Null between exit and the next onEnterTrain; every handler checks it before use.
     */
    private TrainingViewModel viewModel;
    private final PlayerView2 playerView;
    private final ConstraintLayout pauseLayout;
    private final FrameLayout completeContainer;
    /**
     * One callback instance is registered on two observables and tells them apart by comparing the
     * sender by reference.
     */
    private final Observable.OnPropertyChangedCallback propertyCallback;

    public OnBoardingView(View view) {
        super(view.getContext());
        // The wrapped layout must be attached before the findViewById calls below, which search
        // this view's own hierarchy; if the order were swapped, every lookup would return null.
        addView(view);

        countDownView2 = findViewById(R.id.courseCountDownView);
        playerView = findViewById(R.id.player_view);
        pauseLayout = findViewById(R.id.cl_pause);
        completeContainer = findViewById(R.id.fl_training_complete_container);
        loadingView = findViewById(R.id.video_loading_view);

        playerView.setVisibility(GONE);

        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The change is handled on the UI thread, and viewModel is checked inside the
                // posted runnable because the model may be released between the change and the
                // run.
                ThreadUtils2.runOnUiThread(() -> {
                    if (viewModel == null) {
                        return;
                    }
                    if (sender == viewModel.trainingState) {
                        onTrainingStateChanged();
                    } else if (sender == viewModel.trainingState.subSection) {
                        onSegmentChanged();
                    }
                });
            }
        };
    }

    @Override
    public void exit(String reason) {
        // The base exit runs first, then the session is torn down, so no state callback can reach
        // views that are being hidden.
        super.exit(reason);

        if (viewModel != null) {
            releaseViewModel(reason);
        }

        if (playerView != null) {
            playerView.setVisibility(GONE);
            playerView.setPlayController(null);
        }
        // The exit animation plays only if the view is visible, so repeated exit calls do not
        // replay it; a visible completion view fades out together with this view.
        if (getVisibility() == VISIBLE) {
            if (completeContainer.getChildCount() > 0){
                View completeView = completeContainer.getChildAt(0);
                if (completeView.getVisibility() == VISIBLE){
                    completeView.setVisibility(INVISIBLE);
                    completeView.startAnimation(PageView.newExitAnimation());
                }
            }
            setVisibility(INVISIBLE);
            startAnimation(PageView.newExitAnimation());
        }
    }

    @Override
    public void onEnterTrain(RxEvent event, PlayController2 playController2, AiController aiController) {
        // Re-entering while a session is live destroys the old model with the reason "reNew-" plus
        // the command, so its callbacks stop before the new model is bound.
        if (viewModel != null) {
            releaseViewModel("reNew-" + event.command);
        }

        viewModel = new TrainingViewModel();
        // The static field lets other code reach the current model; releaseViewModel sets it back
        // to null.
        BaseTrainingViewModel.mainInstance = viewModel;

        // Expects the event data to carry a CourseInfo under "train"; its recordId is used again
        // when training starts.
        CourseInfo info = (CourseInfo) event.getData().get("train");
        viewModel.onEnterTrain(info);
        viewModel.setCourseRanking(new CourseRanking());

        // The order matters: leftover UI is cleared, then the player and AI are attached and
        // listeners bound, the view is shown, and startTrain comes last, so state changes reach a
        // fully wired view.
        reset();
        setupPlayer(playController2);
        setupAi(aiController);
        bindListeners();

        viewModel.notifyDataChanged();
        setVisibility(VISIBLE);

        viewModel.startTrain(info.recordId);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    private void releaseViewModel(String reason) {
        // Unregisters from both observables, mirroring bindListeners, so a released model cannot
        // drive this view.
        viewModel.trainingState.removeOnPropertyChangedCallback(propertyCallback);
        viewModel.trainingState.subSection.removeOnPropertyChangedCallback(propertyCallback);

        viewModel.destroy(reason);
        viewModel = null;
        BaseTrainingViewModel.mainInstance = null;
    }

    private void setupAi(AiController aiController) {
        // The AI controller is optional; with null, the model simply gets none.
        if (aiController == null) {
            return;
        }
        viewModel.setAiController(aiController);
    }

    private void setupPlayer(PlayController2 playController) {
        setupPlayer2(playController, playerView, loadingView);

        viewModel.setPlayer(playController);
    }

    private void reset() {
        pauseLayout.setVisibility(GONE);

        completeContainer.setVisibility(GONE);
        // Removes any completion view left from an earlier session.
        completeContainer.removeAllViews();
        loadingView.setVisibility(GONE);
    }

    private void bindListeners() {
        BaseTrainingViewModel vm = this.viewModel;
        vm.trainingState.addOnPropertyChangedCallback(propertyCallback);
        vm.trainingState.subSection.addOnPropertyChangedCallback(propertyCallback);
    }

    /**
     * Chooses the Lottie file by section-name length: names of up to 4 characters use the lt_4
     * file and longer names use the gt_4 file. For example, a 3-character name uses lt_4 and a
     * 6-character name uses gt_4. The TextDelegate swaps the animation's placeholder text for the
     * name.
     */
    private void onSegmentChanged() {
        LottieAnimationView animationView = findViewById(R.id.lottie_section_name);
        TextDelegate iLottieDelegate = new TextDelegate(animationView);
        String json;
        if (this.viewModel.trainingState.section.name == null) {
            json = null;
        } else if (this.viewModel.trainingState.section.name.length() <= 4) {
            iLottieDelegate.setText("热身", this.viewModel.trainingState.section.name);
            json = "lottie/training_top_section_name_lt_4.json";
        } else {
            iLottieDelegate.setText("四个字以上", this.viewModel.trainingState.section.name);
            json = "lottie/training_top_section_name_gt_4.json";
        }
        animationView.setTextDelegate(iLottieDelegate);
        animationView.setAnimation(json);
        animationView.playAnimation();
    }

    private void onTrainingStateChanged() {
        BaseTrainingViewModel vm = this.viewModel;
        TrainingState state = vm.trainingState;
        View contentView = findViewById(R.id.rl_training);

        PlayerView2 playerView2 = this.playerView;

        // The completion container is hidden on every state change; onStop shows it again.
        completeContainer.setVisibility(View.GONE);

        // At stage 0, the player shrinks to the preview dimensions and the training content is
        // hidden.
        if (state.stage.get() == 0) {
            ViewGroup.LayoutParams lp = playerView2.getLayoutParams();
            lp.width = getResources().getDimensionPixelOffset(R.dimen.preview_video_width);
            lp.height = getResources().getDimensionPixelOffset(R.dimen.preview_video_height);
            playerView2.setLayoutParams(lp);
            contentView.setVisibility(View.INVISIBLE);
        } else if (state.stage.get() == 50) {
            onStop();
        } else {
            // On any other stage, the full-size player and the content are restored only on the
            // change from hidden, so the layout params are not reset on every update.
            if (contentView.getVisibility() != View.VISIBLE) {
                contentView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams lp = playerView2.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView2.setLayoutParams(lp);
            }

            // When playState is 10, the pause overlay fades in over 100 ms and the elapsed-time
            // text is refreshed. Other values fade it out. The visibility checks keep each fade
            // from restarting on every change.
            if (this.viewModel.trainingState.playState.get() == 10) {
                if (pauseLayout.getVisibility() != VISIBLE) {
                    pauseLayout.setVisibility(VISIBLE);
                    AlphaAnimation enterAnim = new AlphaAnimation(0, 1);
                    enterAnim.setDuration(100);
                    pauseLayout.startAnimation(enterAnim);
                }
                formatTimeOverText(state.getTimeOverview());
            } else {
                if (pauseLayout.getVisibility() == VISIBLE) {
                    pauseLayout.setVisibility(INVISIBLE);
                    AlphaAnimation exitAnim = new AlphaAnimation(1, 0);
                    exitAnim.setDuration(100);
                    pauseLayout.startAnimation(exitAnim);
                }

            }
        }

        // Runs after every branch, including stage 50.
        setTrainTopTimeInfo();
    }

    /**
     * Colors the part before the first "/" with the accent color. For example, "05:12/20:00"
     * colors "05:12", and text without a slash is shown unstyled.
     */
    private void formatTimeOverText(String timeOverview) {
        TextView timeOverviewView = findViewById(R.id.tv_pause_time);
        int index = timeOverview.indexOf("/");
        if (index == -1) {
            timeOverviewView.setText(timeOverview);
            return;
        }

        SpannableString str = new SpannableString(timeOverview);
        str.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_4D8CF7)),
                0,
                index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        timeOverviewView.setText(str);
    }

    private void setTrainTopTimeInfo() {
        BaseTrainingViewModel vm = this.viewModel;
        // The countdown is updated only once a section exists.
        if (vm.trainingState.section != null) {
            this.countDownView2.update(this.viewModel);
        }
    }

    /**
     * Does nothing when this view is hidden, as after exit. Otherwise it shows an empty completion
     * container, then either navigates to the welcome screen in store-experience mode or adds and
     * shows a new OnBoardingCompleteView.
     */
    private void onStop() {
        if (getVisibility() != VISIBLE) {
            return;
        }

        ViewGroup container = findViewById(R.id.fl_training_complete_container);
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();

        DeviceMode deviceConfig = DeviceModeManager.INSTANCE.getDeviceMode();
        LogUtil.logInfo("OnBoardingView", "deviceConfig mode is:" + deviceConfig);
        if (deviceConfig.isStoreExperienceMode()) {
            Navigator.enterWelcome("notReachedLimit", false);
        } else {
            LogUtil.logInfo("OnBoardingView", "onStop:OnBoardingCompleteView");
            OnBoardingCompleteView view = new OnBoardingCompleteView(getContext());
            container.addView(view);
            view.show();
        }
    }
}
