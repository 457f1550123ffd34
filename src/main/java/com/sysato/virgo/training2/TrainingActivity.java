/*
 * Hosts the app's full-screen pages in one activity and switches among them when RxEvent objects
 * arrive on the shared RxEventBus. onCreate finds the layout views first. It then replays a sticky
 * or saved RxEvent, or falls back to the splash page, and only then registers a local broadcast
 * receiver and subscribes to page and command events. handleRxEvent removes the current training
 * or challenge view before it adds the next page at index 0 of the container. The static
 * activeInstance and foreground fields, kept by onCreate, onResume and onPause, back isActive(),
 * which exitTraining checks when it removes views. One lazily built PlayController2 is shared by
 * the training, challenge and live pages.
 */
package com.sysato.virgo.training2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sysato.aitouch.TouchDispatcher;
import com.sysato.digital.player.PlayController2;
import com.sysato.extension.ContextExKt;
import com.sysato.remoteconfig.RemoteConfigService;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.BodyEvalInfo;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.TrainingFrom;
import com.sysato.virgo.live.LiveTrainingView;
import com.sysato.virgo.onboarding.OnBoardingView;
import com.sysato.virgo.settings.AudioManager;
import com.sysato.virgo.sli.TrainingExitUnExpectedSLI;
import com.sysato.virgo.splash.SplashView;
import com.sysato.virgo.test.DevErrorAlertDialogFragment;
import com.sysato.virgo.training.PlaybackController;
import com.sysato.virgo.training.combination.CombinationTrainingView;
import com.sysato.virgo.training.continuous.ContinuousTrainingView;
import com.sysato.virgo.training.interaction.InteractionTrainingView;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training.movement.MovementTrainingView;
import com.sysato.virgo.training.serialized.SerializedTrainingView;
import com.sysato.virgo.training.together.TogetherTrainingView;
import com.sysato.virgo.training2.model.RxCommandEvent;
import com.sysato.virgo.training2.model.RxEvent;
import com.sysato.virgo.ui.SharedViewModel;
import com.sysato.virgo.utils.CameraErrorView;
import com.sysato.virgo.utils.OneTimeJobWithNetwork;
import com.sysato.virgo.widgets.BodyEvaluationView;
import com.sysato.virgo.widgets.LoadingView;
import com.sysato.virgo.widgets.NetworkMonitorView;
import com.google.android.exoplayer2.ExoPlayer;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.AiView;
import com.tencent.mmkv.MMKV;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ITrainingView;
import unnamed.AsyncTaskUtils;
import unnamed.BuildUtils;
import unnamed.DisposableHolder;
import unnamed.DeviceCapability;
import unnamed.DeviceInfoUtils;
import io.reactivex.disposables.Disposable;
import unnamed.ErrorLogger;
import unnamed.RxEventBus;
import unnamed.FetchCallback;
import unnamed.LoadingOverlay;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.sysato.utils.Logger;
import unnamed.DelegatingLogger;
import unnamed.LuxSensorListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.Navigator;
import unnamed.PageManager;
import unnamed.Presenter;
import unnamed.ProcessKiller;
import unnamed.ApiObserver;
import unnamed.DataResultCallback;
import unnamed.TimeRecorder;
import unnamed.ThreadUtils2;
import unnamed.ToastUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import unnamed.VirgoRepository;
import unnamed.UserSession;
import unnamed.VirgoDebugHelper;
import unnamed.VolumeController;
import unnamed.PlayerFactory;

/**
 * Implements ToastUtil.Toaster through toast() and Presenter through getContainer,
 * getCurrentAiController and getTrainActivity. onCreate dereferences trainingHandler before
 * setContentView, and nothing in this class assigns it, so it must already hold a value when
 * super.onCreate returns.
 */
public class TrainingActivity extends InjectableTrainingActivity implements ToastUtil.Toaster, Presenter {
    private static final String TAG = "TrainingActivity";

    /**
     * Set to the newest instance in onCreate and never cleared here. onPause and onResume change
     * foreground only for that instance.
     */
    public static TrainingActivity activeInstance;
    /**
     * True between onResume and onPause of activeInstance; it is read only through isActive().
     */
    private static boolean foreground;
    public static final AiController aiController = AiController.INSTANCE;

    /**
     * Type of the latest RxEvent handled. The volume listener built in getPlayController2 reads it
     * during playback, so track volume control is skipped while a live page is running.
     */
    private String currentEventType;

    private FrameLayout container;

    /**
     * Sees every event that gets past the body_evaluation and other branches of handleRxEvent.
     * Returning true skips the built-in train, challenge, live, exit_all_page and splash handling.
     */
    ITrainingView trainingHandler;

    private PlayController2 playController;

    /**
     * At most one of trainingView and challengeView is set at a time, because handleRxEvent calls
     * exitTraining before it creates either one.
     */
    private BaseTrainingView trainingView;
    private ChallengeView challengeView;
    private OtherPageContainer otherPageContainer;
    private SplashView splashView;
    private Disposable rxEventSubscription;
    private Disposable rxCommandSubscription;
    private BodyEvaluationView bodyEvalView;
    private NetworkMonitorView networkMonitorView;
    private CameraErrorView cameraErrorView;
    private AiView aiDebugView;
    public SharedViewModel sharedViewModel;


    /**
     * Handles the five actions registered in registerLocalBroadcast. The seized action only closes
     * the match. The four timeout and reset actions also log the user out and open the welcome
     * page, with a reason that names the action, for example CloseMinigramMatch- followed by the
     * action string.
     */
    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action is logged and ignored before the switch, because switching
            // on a null String throws NullPointerException.
            if (intent == null) {
                ErrorLogger.e(TAG, "onReceive - intent is null ");
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                ErrorLogger.e(TAG, "onReceive - action is null ");
                return;
            }

            switch (action) {
                case "com.sysato.virgo.action.MINIGRAM_SEIZED_BY_TAURUS":
                    closeMinigramMatch(action);
                    break;
                case "com.sysato.virgo.action.STORE_PK_ROOM_RESET":
                case "com.sysato.virgo.action.ACTION_PREPARE_VIEW_TIMEOUT":
                case "com.sysato.virgo.action.ACTION_PREVIEW_VIEW_TIMEOUT":
                case "com.sysato.virgo.action.COMPLETE_VIEW_TIMEOUT":
                    closeMinigramMatch(action);
                    // Logout and navigation follow the close request here rather than inside its
                    // callbacks, so they go ahead whatever the close result is.
                    UserSession.getInstance().logout(action);
                    Navigator.enterWelcome("CloseMinigramMatch-" + action, false);
                    break;
            }
        }
    };

    /**
     * Returns early unless the build is debug or for test. aiDebugView then stays null, and
     * onCreate and onResume pass that null to setDebugView.
     */
    private void addTestViewIfNeeded() {
        if (!BuildUtils.INSTANCE.isDebug() && !BuildUtils.INSTANCE.getForTest()) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 8388661;
        layoutParams.topMargin = AutoSizeUtils.dp2px(this, 35.0f);
        aiDebugView = findViewById(R.id.ai_view1);
        aiDebugView.setEnabled(true);
    }

    private void alertCrashed() {
        // Only non-debug test builds with the persisted app_crashed flag set show the tip. The
        // flag is cleared before the dialog is shown, so the tip appears once for each recorded
        // crash.
        boolean z = BuildUtils.INSTANCE.getForTest() && !BuildUtils.INSTANCE.isDebug() && MMKV.defaultMMKV().decodeBool("app_crashed", false);
        if (z) {
            MMKV.defaultMMKV().encode("app_crashed", false);
            DevErrorAlertDialogFragment.showMsg(getSupportFragmentManager(), R.string.dev_app_crashed_tip);
        }
    }

    /**
     * Returns the same singleton as the static aiController field; getCurrentAiController and all
     * call sites in this class go through it.
     */
    @Deprecated
    public AiController getAiController() {
        return AiController.INSTANCE;
    }

    @Override
    public FrameLayout getContainer() {
        return this.container;
    }

    @Override
    public AiController getCurrentAiController() {
        return getAiController();
    }

    /**
     * Sends a close request through VirgoRepository; the outcome is only logged, and no caller
     * here waits for it.
     */
    private void closeMinigramMatch(String reason) {
        ErrorLogger.i(TAG, "closeMinigramMatch - reason: %s", reason);
        VirgoRepository.getInstance().closeMatch(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                super.onSuccess(response);
                ErrorLogger.i(TAG, "closeMatch:" + response);
            }

            @Override
            public void onError(String errCode, String errMsg) {
                super.onError(errCode, errMsg);
                ErrorLogger.i(TAG, "closeMatch onError:" + errMsg);
            }
        });
    }

    /**
     * Used for the exit_all_page event. It removes the training and challenge views, the
     * other-page container, the splash and the body evaluation view.
     */
    private void exitAllPage(String reason) {
        exitTraining(reason);
        this.otherPageContainer.exit(reason);
        this.splashView.exit();
        exitBodyEvalView("exitAllPage");
    }

    /**
     * Only logs when no body evaluation view exists, so handleRxEvent can call it for every event
     * that is not body_evaluation.
     */
    private void exitBodyEvalView(String reason) {
        Logger.i(TAG, "exitBodyEvalView from:" + reason);
        if (this.bodyEvalView != null) {
            this.container.removeView(this.bodyEvalView);
            this.bodyEvalView = null;
        }
    }

    private void exitScale() {
    }

    /**
     * Calls reportUnHandled with the reason on every call, even when neither view exists.
     * handleRxEvent and onEnterSplashView call this method every time they run.
     */
    private void exitTraining(String reason) {
        TrainingExitUnExpectedSLI.INSTANCE.reportUnHandled(reason);
        if (this.trainingView != null) {
            this.trainingView.exit(reason);
            // When the activity is not in the foreground, the running animation is cleared and the
            // pending transition is ended before removeView. The view is then detached at once and
            // does not stay around for a disappearing transition.
            if (!isActive()) {
                this.trainingView.clearAnimation();
                this.container.endViewTransition(this.trainingView);
            }
            this.container.removeView(this.trainingView);
            // Clearing the field lets a later exitTraining skip this view, and it lets
            // handleRxCommandEvent fall through to challengeView.
            this.trainingView = null;
        }
        if (this.challengeView != null) {
            this.challengeView.exit(reason);
            if (!isActive()) {
                this.challengeView.clearAnimation();
                this.container.endViewTransition(this.challengeView);
            }
            this.container.removeView(this.challengeView);
            this.challengeView = null;
        }
    }

    /**
     * Runs on every onResume. The fetch callbacks report the outcome back to the
     * OneTimeJobWithNetwork instance through markSuccess or markError.
     */
    private void fetchRemoteConfig() {
        OneTimeJobWithNetwork network = new OneTimeJobWithNetwork("RemoteConfigService");
        network.start(new Runnable() {
            @Override
            public void run() {
                RemoteConfigService.fetchAndActivate(new FetchCallback() {
                    @Override
                    public void onSuccess() {
                        ErrorLogger.i(TAG, "remote config fetch success");
                        network.markSuccess();
                    }

                    @Override
                    public void onFailed(String reason) {
                        ErrorLogger.i(TAG, "remote config fetch failed:" + reason);
                        network.markError(new RuntimeException(reason));
                    }
                });
            }
        });
    }

    private String getDebugInfo() {
        // Puts the environment, the app info, the ROM info and the fixed text wifi on four lines.
        return String.format("%s\n%s\n%s\n%s", VirgoDebugHelper.env, DeviceInfoUtils.getAppDisplayInfo(), DeviceInfoUtils.getRomDisplayInfo(), "wifi");
    }

    /**
     * Builds the controller on first use and returns the same one afterwards, so every training,
     * challenge and live page shares it. The VolumeController listener calls controlTrackVolume at
     * run time, and it returns false while currentEventType is live.
     */
    private PlayController2 getPlayController2() {
        if (this.playController != null) {
            return this.playController;
        }
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        this.playController = new PlayController2(this, new PlayController2.PlayerFactory() {
            @Override
            public ExoPlayer newInstance(Context context, DefaultTrackSelector trackSelector, PlayController2.PrepareParams params) {
                return PlayerFactory.createPlayer(context, trackSelector, true, params);
            }
        }, trackSelector);
        this.playController.addPlayEventListener(new VolumeController(this.playController, new VolumeController.TrackVolumeListener() {
            @Override
            public boolean controlTrackVolume() {
                return !"live".equals(TrainingActivity.this.currentEventType);
            }
        }));
        return this.playController;
    }

    private void getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Only focus_status_change is handled, and its flag is read from the bundle key as a Boolean,
     * so a missing or non-Boolean value throws. Fibo and plain training views get the change;
     * other training view types drop it. challengeView is told only when no training view exists.
     */
    private void handleRxCommandEvent(RxCommandEvent event) {
        if ("focus_status_change".equals(event.getType())) {
            boolean hasFocus = ((Boolean) event.getData().get("bundle")).booleanValue();
            if (this.trainingView != null) {
                if (this.trainingView instanceof FiboTrainingView) {
                    ((FiboTrainingView) this.trainingView).onFocusStatusChanged(hasFocus);
                    return;
                } else if (this.trainingView instanceof TrainingView) {
                    ((TrainingView) this.trainingView).onFocusStatusChanged(hasFocus);
                    return;
                } else {
                    return;
                }
            }
            if (this.challengeView != null) {
                this.challengeView.onFocusStatusChanged(hasFocus);
            }
        }
    }

    /**
     * Central page switch. Every event resets the volume scale and tears down any running training
     * or challenge view before deciding what to show. "body_evaluation" and "other" return early,
     * before the trainingHandler hook runs. Any unrecognised type falls through to the splash
     * page.
     */
    private void handleRxEvent(RxEvent event) {
        AsyncTaskUtils.executeRunnableAsync(() -> AudioManager.getInstance().resetVolumeScale());
        // Stored before any branch runs, so the volume listener already sees the new type when the
        // next page starts playback.
        this.currentEventType = event.getType();
        // Every event, body_evaluation and other included, first removes the training and
        // challenge views. A train event whose command is X gives the reason event-train-X.
        exitTraining("event-" + event.getType() + "-" + event.command);
        // The other-page container is left as it is, and the evaluation view is shown over it.
        // showBodyEvalView ignores the event if a view is already showing.
        if ("body_evaluation".equals(this.currentEventType)) {
            this.splashView.exit();
            showBodyEvalView(event);
            return;
        }

        exitBodyEvalView("event");

        // The splash is hidden only when the container accepts the event. If show returns false,
        // the earlier pages stay as they were, apart from the training views already removed.
        if ("other".equals(this.currentEventType)) {
            DelegatingLogger.log(TAG, "enterOther", null);
            if (this.otherPageContainer.show(event)) {
                this.splashView.exit();
                exitScale();
                return;
            }
            return;
        }

        // Welcome events keep the splash on screen, because they fall through to the splash branch
        // below, which shows it again with the event's data.
        this.otherPageContainer.exit("handleRxEvent");
        if (!"welcome".equals(this.currentEventType)) {
            this.splashView.exit();
        }
        // The handler runs after the teardown, so it starts from a container with no training page
        // and with the other-page container closed.
        if (this.trainingHandler.onHandleRxEvent(event)) {
            return;
        }

        if ("train".equals(this.currentEventType)) {
            // A missing course is logged and the method returns. No training page is added, and
            // the splash has already been hidden.
            CourseInfo courseInfo = (CourseInfo) event.getData().get("train");
            if (courseInfo == null) {
                Logger.e(TAG, "handleRxEvent, courseInfo is null");
                return;
            }
            DelegatingLogger.log(TAG, "enterTrain: " + courseInfo.id + " " + courseInfo.name, null);
            Logger.e(TAG, "activity enterTrain: " + courseInfo.id + " " + courseInfo.name);
            View realTrainingView = (View) event.getData().get("view");
            BaseTrainingView newTrainingView;
            // The first matching predicate wins, so a course that reports several kinds gets the
            // earliest view in this chain. TrainingView is the fallback.
            if (courseInfo.isInteraction()) {
                newTrainingView = new InteractionTrainingView(realTrainingView);
            } else if (courseInfo.isContinuous()) {
                newTrainingView = new ContinuousTrainingView(realTrainingView);
            } else if (courseInfo.isTogether()) {
                newTrainingView = new TogetherTrainingView(realTrainingView);
            } else if (courseInfo.isSingleSerialized()) {
                newTrainingView = new SerializedTrainingView(realTrainingView);
            } else if (courseInfo.isOnBoarding()) {
                newTrainingView = new OnBoardingView(realTrainingView);
            } else if (courseInfo.isFibo()) {
                newTrainingView = new FiboTrainingView(realTrainingView);
            } else if (courseInfo.isMovementTrainingContent()) {
                newTrainingView = new MovementTrainingView(realTrainingView);
            } else if (courseInfo.isCombinationContent()) {
                newTrainingView = new CombinationTrainingView(realTrainingView);
            } else {
                newTrainingView = new TrainingView(realTrainingView);
            }
            this.trainingView = newTrainingView;
            // Index 0 puts the page beneath the children already in the container, so overlays
            // added earlier stay on top of it.
            this.container.addView(this.trainingView, 0, new FrameLayout.LayoutParams(-1, -1));
            // Called after the view is attached, with the shared play controller and the AI
            // singleton.
            this.trainingView.onEnterTrain(event, getPlayController2(), getAiController());
        } else if ("challenge".equals(this.currentEventType)) {
            this.challengeView = new ChallengeView(this);
            this.container.addView(this.challengeView, 0, new FrameLayout.LayoutParams(-1, -1));
            this.challengeView.onEnterTrain(event, getPlayController2(), getAiController());
        } else if ("live".equals(this.currentEventType)) {
            // Uses the same train key and null check as the train branch, but always maps to
            // LiveTrainingView.
            CourseInfo courseInfo2 = (CourseInfo) event.getData().get("train");
            if (courseInfo2 == null) {
                Logger.e(TAG, "handleRxEvent, courseInfo is null");
                return;
            }
            DelegatingLogger.log(TAG, "enterLiving: " + courseInfo2.id + " " + courseInfo2.name, null);
            this.trainingView = new LiveTrainingView((View) event.getData().get("view"));
            this.container.addView(this.trainingView, 0, new FrameLayout.LayoutParams(-1, -1));
            this.trainingView.onEnterTrain(event, getPlayController2(), getAiController());
        } else if ("exit_all_page".equals(this.currentEventType)) {
            exitAllPage("exit_all_page");
        } else {
            // Splash branch for exit-type and unknown events. When a key is absent, show_welcome
            // defaults to false and data_extra defaults to true; a non-Boolean value in either key
            // throws ClassCastException.
            DelegatingLogger.log(TAG, "showSplash", null);
            this.networkMonitorView.exit("showSplash");
            boolean result = false;
            boolean extraResult = true;
            Object showWelcome = event.getData().get("show_welcome");
            Object justExit = event.getData().get("data_extra");
            if (showWelcome != null) {
                result = ((Boolean) showWelcome).booleanValue();
            }
            if (justExit != null) {
                extraResult = ((Boolean) justExit).booleanValue();
            }
            if (!"ScheduleNotification".equals(event.command)) {
                exitScale();
            }
            Logger.i(TAG, "showSplash:" + event.command);
            Object bundle = event.getData().get("bundle");
            // The bundle is passed on only if it is a Bundle; any other value becomes null.
            if (bundle instanceof Bundle) {
                this.splashView.show(result, event.command, (Bundle) bundle, extraResult);
            } else {
                this.splashView.show(result, event.command, null, extraResult);
            }
        }
    }

    @Override
    public FragmentActivity getTrainActivity() {
        return this;
    }

    /**
     * True only while the most recently created instance is between onResume and onPause.
     */
    public static boolean isActive() {
        return activeInstance != null && foreground;
    }

    /**
     * Fallback when onCreate finds neither a sticky nor a saved event. It clears the pages and
     * shows the splash, then asks PlaybackController to preview fixed content with startDirectly
     * set. Both callbacks ignore the result.
     */
    private void onEnterSplashView(String from) {
        String reason = "onEnterSplashView-" + from;
        AudioManager.getInstance().resetVolumeScale();
        exitTraining(reason);
        this.otherPageContainer.exit(reason);
        DelegatingLogger.log(TAG, "showSplash", null);
        this.networkMonitorView.exit(reason);
        this.splashView.show(false, reason);
        PlaybackData data = new PlaybackData(TrainingFrom.LAUNCHER);
        data.cntId = "18335";
        data.courseType = "normal";
        data.startDirectly = true;
        PlaybackController.INSTANCE.preview(data, new DataResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onError(String errCode, String errMsg) {
            }
        });
    }

    /**
     * These actions must match the cases in localReceiver: an action that appears in only one of
     * the two places is either never delivered or never handled. LocalBroadcastManager delivers
     * only broadcasts sent inside this process.
     */
    private void registerLocalBroadcast() {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sysato.virgo.action.COMPLETE_VIEW_TIMEOUT");
        intentFilter.addAction("com.sysato.virgo.action.MINIGRAM_SEIZED_BY_TAURUS");
        intentFilter.addAction("com.sysato.virgo.action.ACTION_PREVIEW_VIEW_TIMEOUT");
        intentFilter.addAction("com.sysato.virgo.action.ACTION_PREPARE_VIEW_TIMEOUT");
        intentFilter.addAction("com.sysato.virgo.action.STORE_PK_ROOM_RESET");
        instance.registerReceiver(this.localReceiver, intentFilter);
    }

    /**
     * Returns early when a view is already showing or the event has no bundle. The BodyEvalInfo is
     * read as a Serializable under data_extra and passed to show. The view is then added with no
     * index, so it lies above the page at index 0.
     */
    private void showBodyEvalView(RxEvent event) {
        Logger.i(TAG, "showBodyEvalView");
        if (this.bodyEvalView != null) {
            Logger.i(TAG, "showBodyEvalView view exists");
            return;
        }

        exitScale();
        Bundle bundle = (Bundle) event.getData().get("bundle");
        if (bundle == null) {
            Logger.e(TAG, "showBodyEvalView bundle is null");
            return;
        }
        BodyEvalInfo bodyEvalInfo = (BodyEvalInfo) bundle.getSerializable("data_extra");
        this.bodyEvalView = new BodyEvaluationView(this, null);
        this.bodyEvalView.show(bodyEvalInfo);
        this.container.addView(this.bodyEvalView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Earlier subscriptions are handed to unsubscribeRxEvent before new ones are made. Both
     * streams observe on the main thread and still go through ThreadUtils2.runOnUiThread. Only the
     * command stream has an error handler, which reports the error, logs it and kills the process.
     */
    private void subscribeRxEvent() {
        if (this.rxEventSubscription != null || this.rxCommandSubscription != null) {
            unsubscribeRxEvent();
        }
        this.rxEventSubscription = RxEventBus.getDefault().toObservable(RxEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> ThreadUtils2.runOnUiThread(() -> handleRxEvent(event)));
        Logger.i(TAG, "subscribeRxEvent");
        DisposableHolder.add(this.rxEventSubscription);
        this.rxCommandSubscription = RxEventBus.getDefault().toObservable(RxCommandEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> ThreadUtils2.runOnUiThread(() -> handleRxCommandEvent(event)), throwable -> {
                    DelegatingLogger.postCaughtException(throwable);
                    ErrorLogger.e(TAG, "Virgo-Crash", throwable);
                    android.os.Process.killProcess(android.os.Process.myPid());
                });
        DisposableHolder.add(this.rxCommandSubscription);
    }

    /**
     * Gives both disposables to DisposableHolder.remove and clears the fields, so the non-null
     * check in subscribeRxEvent sees no old subscription.
     */
    private void unsubscribeRxEvent() {
        Logger.i(TAG, "unsubscribeRxEvent");
        DisposableHolder.remove(this.rxEventSubscription);
        DisposableHolder.remove(this.rxCommandSubscription);
        this.rxEventSubscription = null;
        this.rxCommandSubscription = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes AutoSize's global density so that sizes stay scaled after a configuration
        // change.
        AutoSize.autoConvertDensityOfGlobal(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        // Set before trainingHandler.onCreate and before any event is handled; isActive turns true
        // once onResume sets foreground.
        activeInstance = this;
        this.trainingHandler.onCreate(this);
        setContentView(R.layout.activity_training_2);
        getScreenSize();

        // These lookups must come before the event replay below, because handleRxEvent and
        // onEnterSplashView use container, otherPageContainer, splashView and networkMonitorView.
        this.container = (FrameLayout) findViewById(R.id.fl_content);
        this.otherPageContainer = (OtherPageContainer) findViewById(R.id.other_page_view);
        this.splashView = (SplashView) findViewById(R.id.splash_view);
        this.networkMonitorView = (NetworkMonitorView) findViewById(R.id.networkMonitorView);

        LoadingView loadingView = (LoadingView) findViewById(R.id.globalLoadingView);
        LoadingOverlay.setLoadingView(loadingView);

        TrainingExitUnExpectedSLI.INSTANCE.reportUnHandled("appStart");

        if (!BuildUtils.INSTANCE.getAiDebug()) {
            View aiViewContainer = findViewById(R.id.fl_ai_view_container);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) aiViewContainer.getLayoutParams();
            // Without AI debug, Integer.MIN_VALUE as the right margin pushes the AI view container
            // far outside the visible area. The view is not removed.
            lp.rightMargin = Integer.MIN_VALUE;
            aiViewContainer.setLayoutParams(lp);
        }

        RxEvent extraEvent = null;
        if (bundle != null) {
            extraEvent = bundle.getParcelable("saved_extra_rx_event");
        }
        // The sticky event is removed after it is handled, so a later recreation does not replay
        // it. The saved event comes from onSaveInstanceState, which also removes the sticky copy.
        RxEvent sticky = RxEventBus.getDefault().getStickyEvent(RxEvent.class);
        Logger.i(TAG, "onCreate has-saved " + (bundle != null) + " has-stick:" + (sticky != null));
        if (sticky != null) {
            // 有黏性事件的话需要最优先处理
            handleRxEvent(sticky);
            RxEventBus.getDefault().removeStickyEvent(RxEvent.class);
        } else if (extraEvent != null) {
            // 异常国情下，activity重建，以savedInstanceState里面的进入
            handleRxEvent(extraEvent);
        } else {
            onEnterSplashView("Activity-onCreate");
        }

        registerLocalBroadcast();
        subscribeRxEvent();
        ToastUtil.setToaster(this);

        cameraErrorView = new CameraErrorView(container, 3);
        // The device usability check runs on the UI thread 2000 ms after onCreate.
        ThreadUtils2.postToUiThreadDelayed(DeviceCapability::checkUsability, 2000L);
        addTestViewIfNeeded();
        LuxSensorListener.INSTANCE.start((TextView) findViewById(R.id.text_tv_lux));

        // aiDebugView is null unless addTestViewIfNeeded found it; onResume repeats this call.
        getAiController().setDebugView(this.aiDebugView);

        alertCrashed();

        TouchDispatcher.INSTANCE.setAiController(getAiController());
        TouchDispatcher.INSTANCE.setDebugViewContainer(this.container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the activity hands its name and true to ProcessKiller.killMyProcess.
        ProcessKiller.killMyProcess("TrainingActivity#onDestroy", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 24:
            case 25:
            case 26:
                // ie.on press power/volume button
                Logger.d(TAG, "keyCode" + keyCode + " on press power/volume button");
                // Returning false marks these key codes as not consumed by this activity, and the
                // superclass handler is skipped.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the current activeInstance changes foreground, so an older instance that pauses
        // after a newer one has resumed leaves the flag alone.
        if (activeInstance == this) {
            foreground = false;
        }
        PageManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (activeInstance == this) {
            foreground = true;
        }
        // The debug view is bound again and remote config is fetched again on every resume, not
        // only at creation.
        getAiController().setDebugView(this.aiDebugView);
        PageManager.getInstance().onResume();
        fetchRemoteConfig();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The sticky RxEvent, which may be null, is saved and then removed from the bus. A
        // recreated activity therefore finds it in the saved bundle rather than as a sticky event.
        RxEvent rxEvent = RxEventBus.getDefault().getStickyEvent(RxEvent.class);
        Logger.i(TAG, "onSaveInstanceState, has=" + (rxEvent != null));
        outState.putParcelable("saved_extra_rx_event", rxEvent);
        RxEventBus.getDefault().removeStickyEvent(RxEvent.class);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus loss is ignored. A positive duration from endTimeRecord is reported as cold_start
        // and its record cleared; zero or negative values are dropped.
        if (!hasFocus) {
            return;
        }
        TimeRecorder startupTimeMonitor = TimeRecorder.INSTANCE;
        long coldStartTime = startupTimeMonitor.endTimeRecord("cold_start_time");
        if (coldStartTime > 0) {
            startupTimeMonitor.reportMonitor("cold_start", coldStartTime);
            startupTimeMonitor.clearTimeRecord("cold_start_time");
        }
    }

    @Override
    public void toast(String text, int duration, int y) {
        // ToastUtil routes toasts here once onCreate calls setToaster(this). The duration is boxed
        // and the y offset is passed on unchanged.
        ContextExKt.showOutLineToast(this, text, Integer.valueOf(duration), y);
    }
}
