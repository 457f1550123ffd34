/*
 * Hosts one training session screen. The constructor adds a prebuilt layout and looks up its child
 * views. onEnterTrain builds a fresh TrainingViewModel, wires the video player, AI controller and
 * voice player to it, and subscribes one shared property callback to eight of its observables.
 * That callback moves to the UI thread and routes each change by comparing the sender with the
 * model's fields, so training state, course info, encouragement text, prepare tips and
 * learning-entrance visibility drive what is shown. releaseViewModel undoes those subscriptions
 * and destroys the model, both when a new session replaces it and on exit.
 */
package com.sysato.virgo.training2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.Video;
import com.sysato.virgo.training.movementlearning.LearningView;
import com.sysato.virgo.training2.model.RxEvent;
import com.sysato.virgo.training2.rankview.v2.RankingListView;
import com.sysato.virgo.training2.subsection.LearningEntranceView;
import com.sysato.virgo.training2.subsection.TrainingSegmentComponentViewV2;
import com.sysato.virgo.widgets.TrainingUserDataView;
import com.sysato.virgo.widgets.complete.model.CompleteViewModel;
import com.dortenia.gpadc.ssddemo.AiController;

import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.airbnb.lottie.TextDelegate;
import unnamed.ThreadUtils2;
import unnamed.TrainingState;
import unnamed.TrainingViewController;
import unnamed.VoicePacketPlayer;

public class FiboTrainingView extends BaseTrainingView {

    private ChallengePrepareView prepareView;

    private TrainingViewModel viewModel;

    /**
     * Created once with the view, bound to each new model in initVoicePacketPlayer and released on
     * exit.
     */
    private final VoicePacketPlayer voicePacketPlayer = new VoicePacketPlayer();

    private final LottieAnimationView encouragementView;
    private final TextDelegate textDelegate;
    private final TrainingSegmentComponentViewV2 segmentView;
    private final TrainingUserDataView userDataView;
    private final RankingListView rankingListView;
    private LearningEntranceView entranceView;


    /**
     * Training page sub view
     */
    private final AiFeedbackView feedbackView;
    private final LearningView learningView;

    /**
     * root view of training
     */
    private final RelativeLayout trainingRoot;
    private final TrainingPreviewView previewView;


    private final PlayerView2 player;
    /**
     * A single instance for every observable, so releaseViewModel can remove exactly the object
     * that bindListeners added.
     */
    private final Observable.OnPropertyChangedCallback propertyChangedCallback;

    public FiboTrainingView(View internalView) {
        super(internalView.getContext());

        // Must be added before the lookups below, since findViewById searches this view's
        // children.
        addView(internalView);

        rankingListView = findViewById(R.id.course_ranking_view);
        segmentView = findViewById(R.id.v_announce);
        userDataView = findViewById(R.id.v_time_calories);
        trainingRoot = findViewById(R.id.rl_training);
        previewView = findViewById(R.id.trainingPreviewView);
        encouragementView = findViewById(R.id.viewEncouragement);
        playerViewWrap = findViewById(R.id.ll_player_view_container);
        player = findViewById(R.id.player_view);
        player.setVisibility(GONE);


        feedbackView = findViewById(R.id.aiFeedbackView);
        pauseView = findViewById(R.id.trainingPauseView);
        loadingView = findViewById(R.id.video_loading_view);
        qualityToast = findViewById(R.id.tv_video_quality_toast);
        feedbackView.init("FIBO");
        learningView = findViewById(R.id.sceneView);
        // Lets onEncouragementChanged replace text inside the encouragement animation.
        textDelegate = new TextDelegate(encouragementView);
        encouragementView.setTextDelegate(textDelegate);

        propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable t, int i) {
                // Handling is posted to the UI thread. When the runnable runs, the sender is
                // compared with the fields of the viewModel current at that moment.
                ThreadUtils2.runOnUiThread(() -> {
                    if (t == viewModel.courseInfo) {
                        onCourseInfoChanged();
                    } else if (t == viewModel.trainingState) {
                        onTrainingStateChanged();
                    } else if (t == viewModel.trainingStats) {
                        onTrainingStatsChanged();
                    } else if (t == viewModel.encouragementChecker) {
                        onEncouragementChanged();
                    } else if (t == viewModel.selfRanking) {
                        onRankingChanged();
                    } else if (t == viewModel.tipChangeCounter) {
                        onPrepareStatusChanged();
                    } else if (t == viewModel.trainingStats.heartRateStatus) {
                        onHeartRateStatusChanged();
                    } else if (t == viewModel.learningViewModel.learnEntranceVisible) {
                        onLearningEntranceStateChanged();
                    }
                });
            }
        };
    }

    /**
     * Must cover the same observables as releaseViewModel; otherwise a replaced model would keep
     * calling into this view.
     */
    private void bindListeners() {
        TrainingViewModel model = viewModel;

        model.courseInfo.addOnPropertyChangedCallback(propertyChangedCallback);

        model.trainingState.addOnPropertyChangedCallback(propertyChangedCallback);

        model.trainingStats.addOnPropertyChangedCallback(propertyChangedCallback);

        model.encouragementChecker.addOnPropertyChangedCallback(propertyChangedCallback);

        model.selfRanking.addOnPropertyChangedCallback(propertyChangedCallback);

        model.tipChangeCounter.addOnPropertyChangedCallback(propertyChangedCallback);

        model.trainingStats.heartRateStatus.addOnPropertyChangedCallback(propertyChangedCallback);

        model.learningViewModel.learnEntranceVisible.addOnPropertyChangedCallback(propertyChangedCallback);

    }


    private void initVoicePacketPlayer() {
        voicePacketPlayer.init(viewModel);
    }


    private void onCourseInfoChanged() {
        previewView.setCourseInfo(viewModel.courseInfo);
    }

    private void onEncouragementChanged() {
        // Encouragement shows only for courses with key-frame AI enabled, and empty text is
        // ignored.
        if (!viewModel.courseInfo.isKeyFrameAiEnable()) {
            return;
        }

        String content = viewModel.encouragementChecker.text;
        if (!TextUtils.isEmpty(content)) {
            // Replaces the animation text matching the fixed key string with the new message, then
            // replays the animation.
            textDelegate.setText("\u8fd9\u91cc\u662f\u9f13\u52b1\u8bed", content);
            encouragementView.playAnimation();
        }
    }

    private void onHeartRateStatusChanged() {

    }

    private void onLearningEntranceStateChanged() {
        // When hidden, the entrance view is kept for reuse and is asked to exit only if it is
        // attached.
        if (!viewModel.learningViewModel.learnEntranceVisible.get()) {
            if (entranceView != null && entranceView.getParent() != null) {
                entranceView.exit(false);
            }
            return;
        }

        if (entranceView == null) {
            entranceView = new LearningEntranceView(getContext());
        }

        // Added only while detached, so repeated visible notifications don't stack copies. It is
        // anchored at the bottom with a 180 dp top margin.
        if (entranceView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            params.topMargin = AutoSizeUtils.dp2px(getContext(), 180);

            addView(entranceView, params);
            entranceView.show(viewModel);
        }
    }

    private void onPrepareStatusChanged() {
        // The prepare view exists only after the state-10 branch of onTrainingStateChanged, so
        // tips arriving earlier are dropped.
        if (prepareView != null) {
            prepareView.setStatus(viewModel.prepareListener.getTip(), false);
        }
    }

    private void onRankingChanged() {

    }

    private void onStop() {
        // Clears earlier completion content before the sub controller fills the container from the
        // stop response and course info.
        ViewGroup container = findViewById(R.id.ll_training_complete_container);
        container.setVisibility(VISIBLE);
        container.removeAllViews();

        subController.onStop(container, new CompleteViewModel(viewModel.trainingStats.stopResponse,
                viewModel.courseInfo));
    }

    private void onTrainingStateChanged() {
        final TrainingState trainState = viewModel.trainingState;

        final FrameLayout parent = findViewById(R.id.fl_prepare_view);
        ViewGroup view2 = findViewById(R.id.rl_training);
        // Hidden first on every state change, so only the state-50 branch leaves the completion
        // container shown.
        findViewById(R.id.ll_training_complete_container).setVisibility(GONE);
        // State 0 shows the preview and hides the prepare container. The training root is set
        // INVISIBLE rather than GONE, so it keeps its layout.
        if (trainState.state.get() == 0) {
            previewView.setVisibility(VISIBLE);
            view2.setVisibility(INVISIBLE);
            parent.setVisibility(GONE);
        } else if (trainState.state.get() == 10) {
            previewView.setVisibility(GONE);
            // Created lazily once and reused while the state stays at 10.
            if (prepareView == null) {
                prepareView = new ChallengePrepareView(getContext());
                parent.addView(prepareView);
            }
            parent.setVisibility(VISIBLE);
        } else if (trainState.state.get() == 50) {
            findViewById(R.id.ll_training_complete_container).setVisibility(VISIBLE);
            onStop();
        } else if (trainState.state.get() == 30 || trainState.state.get() == 40) {
            updateCountDown(view2, trainState.state.get());
        } else {
            // Every other state shows training. The prepare view is removed and dropped, so a
            // later state 10 creates a new one; then the pause view and the ranking visibility are
            // refreshed.
            if (view2.getVisibility() != VISIBLE) {
                view2.setVisibility(VISIBLE);
            }
            previewView.setVisibility(GONE);
            parent.removeView(prepareView);
            prepareView = null;
            parent.setVisibility(GONE);

            refreshPauseView();

            showRankView(viewModel.courseInfo.focusStatus);
        }
    }

    private void onTrainingStatsChanged() {
    }


    private void refreshPauseView() {
        pauseView.setDelegate(viewModel.getPauseDelegate());

        pauseView.refresh(viewModel);
    }

    /**
     * Release all relative resources.
     */
    private void releaseViewModel(String reason) {
        // Removes the callback from the same eight observables that bindListeners used, destroys
        // the model with the reason, and clears the shared static instance.
        TrainingViewModel model = viewModel;
        model.courseInfo.removeOnPropertyChangedCallback(propertyChangedCallback);
        model.trainingState.removeOnPropertyChangedCallback(propertyChangedCallback);
        model.trainingStats.removeOnPropertyChangedCallback(propertyChangedCallback);
        model.encouragementChecker.removeOnPropertyChangedCallback(propertyChangedCallback);
        model.selfRanking.removeOnPropertyChangedCallback(propertyChangedCallback);
        model.trainingStats.heartRateStatus.removeOnPropertyChangedCallback(propertyChangedCallback);
        model.tipChangeCounter.removeOnPropertyChangedCallback(propertyChangedCallback);
        model.learningViewModel.learnEntranceVisible.removeOnPropertyChangedCallback(propertyChangedCallback);

        model.destroy(reason);
        BaseTrainingViewModel.mainInstance = null;
    }

    private void releaseVoicePacketPlayer() {
        voicePacketPlayer.release();
    }

    private void reset() {
        pauseView.setVisibility(GONE);
        qualityToast.setVisibility(GONE);
        // Views are rebound on every entry, because each session creates a new TrainingViewModel.
        pauseView.setDelegate(viewModel.getPauseDelegate());
        learningView.setViewModel(viewModel.learningViewModel);

        segmentView.setViewModel(viewModel);
        userDataView.setViewModel(viewModel);
    }

    private void setupAi(AiController controller) {
        if (null == controller) {
            return;
        }

        viewModel.setAiController(controller);
    }

    private void setupPlayer(PlayController2 controller, boolean startTrain) {
        setupPlayer2(controller, player, loadingView);
        viewModel.setPlayer(controller);
        // Layout follows the course video's direction, so courseInfo must already be set on the
        // model.
        applyLayoutMode(viewModel.courseInfo.video.videoDirection);

        // Without a direct start, the course trailer, if any, is prepared with repeat mode 2,
        // auto-play and muted.
        if (!startTrain) {
            Video trailer = viewModel.courseInfo.trailer;
            if (trailer != null) {
                Uri uri = trailer.getUri();
                player.prepare(new PlayController2.PrepareParams.Builder(uri)
                        .setRepeatMode(2)
                        .setPlayWhenReady(true)
                        .setMute(true)
                        .build());
            }
        }
    }

    private void showRankView(boolean focusStatus) {
        // Hides the ranking list whatever focusStatus holds.
        rankingListView.setVisibility(GONE);
    }

    @Override
    public void exit(String reason) {
        super.exit(reason);

        // viewModel stays null until the first onEnterTrain.
        if (null != viewModel) {
            releaseViewModel(reason);
        }

        if (null != player) {
            player.setVisibility(GONE);
            player.setVideoQualityChangedDelegate(null);
            player.setPlayController(null);
        }

        feedbackView.exit(reason);

        ViewGroup completeContainer = findViewById(R.id.ll_training_complete_container);
        completeContainer.removeAllViews();
        setVisibility(GONE);

        releaseVoicePacketPlayer();
    }

    /**
     * Starts a training session from the given event data.
     *
     * @param event      parameters
     * @param controller external video player controller
     * @param ai         flow processor
     */
    @Override
    public void onEnterTrain(RxEvent event, PlayController2 controller,
                             AiController ai) {
        final Map<String, Object> data = event.getData();
        // Missing rank data falls back to an empty CourseRanking, and a missing start_directly
        // flag means false.
        Object temp = data.get("course_rank");
        CourseRanking ranking = temp != null ? (CourseRanking) temp : new CourseRanking();

        temp = data.get("start_directly");
        boolean startDirectly = temp != null && (boolean) temp;

        // The earlier session's model is released first, so its callbacks stop before the new one
        // exists.
        if (null != viewModel) {
            releaseViewModel("reNew-" + event.getType());
        }

        viewModel = new TrainingViewModel();
        // Published as the shared main instance; releaseViewModel sets it back to null.
        BaseTrainingViewModel.mainInstance = viewModel;
        subController = new TrainingViewController();
        subController.onEnterTrain(viewModel);

        // Cast without a null check and used below for recordId, so the train entry is required.
        CourseInfo courseInfo = (CourseInfo) data.get("train");
        viewModel.onEnterTrain(courseInfo);
        viewModel.setCourseRanking(ranking);

        // Order matters: reset, the voice player and setupPlayer read from the model filled just
        // above. Listeners are bound before notifyDataChanged, so any callbacks it fires reach
        // this view.
        reset();

        initVoicePacketPlayer();

        setupPlayer(controller, startDirectly);
        setupAi(ai);

        bindListeners();

        viewModel.notifyDataChanged();

        setVisibility(VISIBLE);


        viewModel.initComponents(trainingRoot);

        // Either starts training with the course record id or passes the course to
        // trackContentPreview.
        if (startDirectly) {
            viewModel.startTrain(courseInfo.recordId);
        } else {
            trackContentPreview(viewModel.courseInfo);
        }
    }

    public void onFocusStatusChanged(boolean focusStatus) {
        // Dereferences viewModel, so it needs an earlier onEnterTrain.
        viewModel.courseInfo.focusStatus = focusStatus;
        showRankView(focusStatus);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because viewModel is null until the first onEnterTrain.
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


}
