/*
 * Drives one movement training session: it prepares the course media in a player, ticks progress
 * through segments and subsections, sends playback state to the connected peer, and reports the
 * result when training stops. Control flows from startTrain into either an AI prepare phase (mode
 * 10) or startTraining (mode 20), and each onTick then updates subsection handlers, segment stats,
 * ranking and the sync message. Play and pause requests all pass through applyPlayStatus, which
 * routes them to the rest scene while it is visible and otherwise to the player. Person-detection
 * callbacks schedule delayed pause and resume messages on a main-looper handler.
 */
package com.sysato.virgo.training.movement;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysato.digital.player.PlayController2;
import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;
import com.sysato.virgo.entity.UserInfo;
import com.sysato.virgo.training.combination.PrepareRestView;
import com.sysato.virgo.training.combination.audio.AudioPlayerTool;
import com.sysato.virgo.training.model.stats.TrainingStats;
import com.sysato.virgo.training.module.HeartRateModule;
import com.sysato.virgo.training.trainingscore.TimeCountComponent;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.sysato.virgo.training2.model.TrainingStopResponse;
import com.sysato.virgo.utils.Formatter;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AiDelegate;
import unnamed.AppContext;
import unnamed.AsyncTaskUtils;
import unnamed.AlgorithmState;
import unnamed.BodyInfo;
import unnamed.ConnectionManager;
import unnamed.DeviceCapability;
import unnamed.FeedbackOverlay;
import unnamed.SysatoLog;
import unnamed.LoadingOverlay;
import unnamed.DelegatingLogger;
import unnamed.LogUtil;
import unnamed.MediaItem;
import unnamed.MusicController;
import unnamed.ObservableCounter;
import unnamed.PauseDelegate;
import unnamed.PlaybackConfig;
import unnamed.PlaybackSyncCommand;
import unnamed.PrepareCallback;
import unnamed.PrepareRestScene;
import unnamed.PrepareStatus;
import unnamed.ResourceHolder;
import unnamed.DataResultCallback;
import unnamed.SegmentResult;
import unnamed.ThreadUtils2;
import unnamed.TrainingState;
import unnamed.PowerStateManager;
import unnamed.UserSession;
import unnamed.UserSettingManager;
import unnamed.UserStateResult;
import unnamed.VolumeCoordinator;
import unnamed.WifiConnectionManager;

/**
 * The trainingState.mode values used here are 10 while prepare() waits for AI, 20 once
 * startTraining runs, 30 while a stop is being reported, 40 after a failed report, and 50 after a
 * successful report or destroy. The playStatus value 0 asks to play, 10 asks to pause, and 30 is
 * set on player errors or lost reachability.
 */
public class MovementTrainingViewModel extends BaseTrainingViewModel {

	private static final String TAG = "TrainingViewModel-Movement";

	public PrepareCallback prepareCallback;

	/**
	 * Elapsed-realtime moment when no person was first seen. It is 0 while a person is seen or
	 * after a reset, and onCheckPerson uses it for the five-minute pause in no-target mode.
	 */
	private long noPersonSince;

	/**
	 * Reset to -1 on entering a course. updateSegmentPair sets it to 0, or re-notifies it when it
	 * is already 0, so observers get a signal on each segment switch rather than the real index.
	 */
	public ObservableInt currentSegmentIndex = new ObservableInt(-1);

	/**
	 * Notified on the UI thread whenever the prepare callback reports a tip or finishes, so views
	 * re-read the prepare tip.
	 */
	public ObservableInt tipVersion = new ObservableInt(0);
	/**
	 * Counts live instances. The constructor increments it, and destroy decrements it and logs an
	 * error if any remain above zero.
	 */
	private static final AtomicInteger instanceCount = new AtomicInteger(0);
	protected VolumeCoordinator audioCoordinator;
	protected AiController aiController;
	private AiDelegate prepareDelegate;
	private SubSectionAiHandler subSectionAiHandler;

	protected final AiDelegate aiDelegate;

	/**
	 * The from tag of the last status change that took effect. "NO_PERSON" marks an AI pause,
	 * which isPausedByAi and resume message 2 both check.
	 */
	private String pauseReason;

	/**
	 * Play state handed to the music controller. onTick sets it from the rest scene or from
	 * playStatus, and onEnterTrain replaces it with a fresh observable whose changes re-run
	 * controlAudioSound.
	 */
	private ObservableInt playState = new ObservableInt();

	/**
	 * Id of the subsection whose jump tip was already raised, so onTick raises the tip at most
	 * once per subsection. It is cleared on restarts, jumps and subsection changes so the tip can
	 * show again.
	 */
	private String lastSubSectionId = null;

	/**
	 * jumpTipDuration holds the remaining milliseconds (600 or less) when the tip is raised and 0
	 * when it is cleared; jumpTipVisible itself is only notified, never set.
	 */
	public final ObservableBoolean jumpTipVisible = new ObservableBoolean();
	public long jumpTipDuration = 0;

	/**
	 * Camera error held back by needShowCameraError. Integer.MAX_VALUE means none is pending;
	 * checkShowHistoryCameraError shows the error and restores that value.
	 */
	public int cameraErrorCode;
	public PrepareRestScene prepareRestScene;
	/**
	 * True after the user asked to pause. Non-user changes such as network recovery or onResume
	 * restore status 10 or 0 from it.
	 */
	protected boolean userPaused;
	/**
	 * Stamped when applyPlayStatus calls player.retry, so retryPlayIfNeeded waits at least 2000 ms
	 * between retries.
	 */
	protected long lastRetryTime;
	/**
	 * Set by doNextJumpPoint. showPrepareRest skips the rest phase when a subsection change
	 * follows within 1000 ms of it.
	 */
	private long lastJumpTime;

	/**
	 * Set by destroy. After that, onPause, onResume and the message handler do nothing.
	 */
	protected boolean released;

	/**
	 * Counts the instance, builds the AI delegate used during training, and wires a
	 * MusicController into the volume coordinator shared with AudioPlayerTool. destroy undoes the
	 * coordinator and Wi-Fi listener registration.
	 */
	public MovementTrainingViewModel() {
		super(TAG, ConnectionManager.getInstance().getActiveConnection());
		instanceCount.addAndGet(1);
		aiDelegate = new AiDelegate() {
			@Override
			public FitnessType getFitnessType() {
				// courseInfo is read at call time, so the delegate gives a meaningful answer only
				// after onEnterTrain has set a course.
				if (courseInfo.isKeyFrameAiEnable()) {
					return FitnessType.KEY_FRAME;
				} else {
					return FitnessType.POSE_SHOW;
				}
			}

			@Override
			public BodyInfo getUserInfo() {
				UserInfo userInfo = UserSession.getInstance().getUserInfo();
				return new BodyInfo(userInfo.height, userInfo.weight, userInfo.getAge());
			}

			@Override
			public boolean needShowCameraError(int errorCode, boolean readyForShowCameraError) {
				// With playback control enabled, every camera error is shown.
				if (PlaybackConfig.isPlaybackControlEnable()) {
					return true;
				}
				// For codes 20 and 40, an error that cannot be shown yet is stored in
				// cameraErrorCode, so checkShowHistoryCameraError can show it when an unappraised
				// appraise subsection starts. Other codes just follow isShowCameraError.
				if (errorCode == 20 || errorCode == 40) {
					if (isShowCameraError() || readyForShowCameraError) {
						return true;
					} else {
						SysatoLog.v(TAG, "needShowCameraError set errorCode: " + errorCode);
						cameraErrorCode = errorCode;
						return false;
					}
				} else {
					return isShowCameraError();
				}
			}

			@Override
			public void onCheckPerson(int personCount) {
				MovementTrainingViewModel.this.onCheckPerson(personCount);
			}

			@Override
			public void onCheckUserState(UserStateResult result) {
				// Activity scores are recorded against the current player position in the
				// motion-equivalent stats.
				updateMotionPower(result.activityScore);
			}

			@Override
			public String getName() {
				return TAG;
			}
		};
		timerHandle = new MusicController();
		audioCoordinator = new VolumeCoordinator(timerHandle);
		AudioPlayerTool.instance.setAudioVolumeCoordinator(audioCoordinator);
		WifiConnectionManager.getInstance().addListener(this);
	}

	private void updateMotionPower(float activityScore) {
		trainingStats.motionEquivalent.record(getCurrentPosition(), activityScore);
	}

	/**
	 * 初始化
	 */
	public void initPrepareRestSceneViewModel(PrepareRestView prepareRestView) {
		// The scene calls back into this view model for its title, time text and AI state, so the
		// rest screen and normal playback share one source for them.
		prepareRestScene = new PrepareRestScene(prepareRestView) {
			@Override
			public boolean isDisable() {
				return true;
			}

			@Override
			public String getPauseTitle() {
				return MovementTrainingViewModel.this.getPauseTitle();
			}

			@Override
			public String getTimeOverview() {
				return MovementTrainingViewModel.this.getTimeOverview();
			}

			@Override
			public boolean isAiRecognizing() {
				return MovementTrainingViewModel.this.isAiRecognizing();
			}

			@Override
			public boolean isPausedByAi() {
				return MovementTrainingViewModel.this.isPausedByAi();
			}

			@Override
			public void onEntered() {
				// Entering the scene cancels a pending no-person pause (message 1) so that it
				// cannot fire while the scene is up.
				if (messageHandler.hasMessages(1)) {
					messageHandler.removeMessages(1);
				}
			}

			@Override
			public void onExited(boolean autoExit) {
				// Only an automatic exit resets the resource holder and resumes training here;
				// other exits leave the play state untouched.
				if (autoExit) {
					ResourceHolder.instance.reset();
					MovementTrainingViewModel.this.play("sceneEnd");
				}
			}

			@Override
			public void restDelta(long delta) {
				// Rest time adds calories through appendRestCalories.
				trainingStats.appendRestCalories(delta);
			}

			@Override
			public String getSceneType() {
				return "Rest";
			}
		};
	}

	@Override
	public void destroy(String from) {
		super.destroy(from);
		released = true;
		if (prepareRestScene != null) {
			prepareRestScene.finish();
		}
		AudioPlayerTool.instance.setAudioVolumeCoordinator(null);
		messageHandler.removeCallbacksAndMessages(null);
		trainingState.mode.set(50);
		if (player != null) {
			player.removePlayEventListener(this);
			player.release();
		}
		if (this.subSectionAiHandler != null) {
			this.subSectionAiHandler.stop();
		}
		WifiConnectionManager.getInstance().removeListener(this);
		// A count still above zero after decrementing means another instance exists that was not
		// destroyed.
		int count = instanceCount.decrementAndGet();
		if (count > 0) {
			SysatoLog.e(TAG, "Lifecycle release error!!! count: %s", count);
		}
	}

	/**
	 * Any course-wide AI feature enables camera errors. Otherwise, an already appraised course
	 * disables them, and only a current appraise subsection enables them.
	 */
	private boolean isShowCameraError() {
		if (courseInfo.evaluation || courseInfo.isKeyFrameAiEnable()
			|| courseInfo.hasAiSubSection() || courseInfo.needActivityBar()) {
			return true;
		}
		if (courseInfo.hasAppraised()) {
			return false;
		}

		CourseInfo.SubSection subSection = subSectionState.subSection;
		return subSection != null && subSection.isAppraise();
	}


	@Override
	public void pausePlay(String from) {
		pausePlay(true, from);
	}

	@Override
	public void play(String from) {
		if (trainingState.mode.get() != 20) {
			SysatoLog.e(TAG, "[play] from: %s, ignore: mode: %s, sceneVisible: %s",
				from, trainingState.mode.get(), prepareRestScene.isVisible());
			return;
		}
		setPlayStatus(0, from);
		startTicker();
	}

	private void setPlayStatus(int status, String from) {
		applyPlayStatus(status, true, from);
	}

	/**
	 * Adds the ticker delta to the train time and marks the countdown second as played. For
	 * example, 12345 ms past marks key 12; negative countdown values are skipped.
	 */
	protected void accumulateTrainTime(long currentPosition) {
		trainingStats.addTrainTime(tickElapsed());
		trainingStats.elapsedTime = currentPosition;
		final int pastSeconds = (int) (getPastTimeForCountdown() / 1000);
		if (pastSeconds >= 0) {
			trainingStats.playedSeconds.put(pastSeconds, 1);
		}
	}

	/**
	 * Rewrites the first subsection and the course duration from courseInfo.target before media is
	 * built. For count-type subsections, a target below 1000 is a repeat threshold: target 20 with
	 * unitDuration 3000 gives exitThreshold 20 and duration 60000. A target of 1000 or more
	 * becomes the duration for either type, and 0 drops the play rule.
	 */
	private void adjustCourseInfo() {
		CourseInfo.SubSection subSection = courseInfo.getSubSections().get(0);
		if (subSection.isCountType()) {
			if (courseInfo.target == 0) {
				subSection.playRule = null;
				subSection.preValue = 0;
			} else if (courseInfo.target < 1000) {
				subSection.playRule = new CourseInfo.PlayRule();
				int exitThreshold = subSection.playRule.exitThreshold = courseInfo.target;
				subSection.preValue = exitThreshold;
				// With no unit duration, the existing course duration is kept.
				long duration = subSection.unitDuration > 0 ? subSection.unitDuration * exitThreshold : courseInfo.duration;
				subSection.duration = duration;
				courseInfo.duration = duration;
				((CourseInfo.Segment) courseInfo.getSegment(0).second).duration = courseInfo.duration;
			} else {
				subSection.playRule = null;
				subSection.duration = courseInfo.target;
				courseInfo.duration = courseInfo.target;
				((CourseInfo.Segment) courseInfo.getSegment(0).second).duration = courseInfo.duration;
			}
		} else {
			if (courseInfo.target == 0) {
				subSection.playRule = null;
				subSection.preValue = 0;
			} else if (courseInfo.target >= 1000) {
				subSection.playRule = null;
				subSection.duration = courseInfo.target;
				courseInfo.duration = courseInfo.target;
				((CourseInfo.Segment) courseInfo.getSegment(0).second).duration = courseInfo.duration;
			}
		}
	}

	/**
	 * True while the player plays, or while the visible rest scene runs its own playback.
	 * onCheckPerson uses it to choose between scheduling a pause and scheduling a resume.
	 */
	private boolean isOnGoing() {
		return isPlaying() ||
			(prepareRestScene.isVisible() && prepareRestScene.isPlaying());
	}

	// 是否完成最低要求
	private boolean isReachedLowestTrainingCompletedStandard() {
		// No-target mode and the user-type check always count as reached. Looping count
		// subsections need the count to reach the exit threshold, other count subsections need
		// effective train time of at least the course duration, and duration subsections need
		// trained time of at least the target.
		if (isNoTargetMode() || isWechatUser()) {
			return true;
		}
		CourseInfo.SubSection subSection = courseInfo.getSubSections().get(0);
		if (subSection.isCountType()) {
			boolean reachedLowestTrainingCompletedStandard;
			if (subSection.isLoop()) {
				reachedLowestTrainingCompletedStandard = subSection.getSubSectionStats().count.get() >= subSection.playRule.exitThreshold;
			} else {
				reachedLowestTrainingCompletedStandard = trainingStats.getEffectiveTrainTime() >= courseInfo.duration;
			}
			return reachedLowestTrainingCompletedStandard;
		} else {
			return subSection.getSubSectionStats().trainedTime.get() >= courseInfo.target;
		}
	}

	/**
	 * Setting seeking makes the next stopTrain, while the mode is at most 20, mark the training as
	 * finished.
	 */
	public void appraise(boolean qualified) {
		seeking = true;
		trainingReporter.reportAppraise(qualified);
	}

	@Override
	public boolean startTrain(String recordId) {
		if (!super.startTrain(recordId)) {
			return false;
		}
		trainingStats.markStart();

		courseInfo.recordId = recordId;
		trainingReporter.onStartTrain(trainingStats);
		boolean shouldUseAi = shouldUseAi();
		startDataWrite();
		player.release();
		if (courseInfo.needPrepare() && shouldUseAi && DeviceCapability.isUsable()) {
			prepare();
		} else {
			startTraining();
		}
		trackContentBegin();
		return true;
	}

	@Override
	public boolean needIgnoreTrainingStopReport() {
		if (TextUtils.isEmpty(trainingReporter.getRecordId())) {
			return true;
		}

		if (isWechatUser()) {
			return false;
		}

		if (trainingState.mode.get() < 20) {
			return true;
		}

		if (!trainingStats.finished && !courseInfo.isLive() && !isReachedLowestTrainingCompletedStandard()) {
			return true;
		}

		if (courseInfo.evaluation && !trainingStats.finished) {
			return true;
		}

		return false;
	}

	/**
	 * A restart stops cue audio, lets the jump tip show again, replays the rest scene for the same
	 * subsection (current equals last) and resets its loop state.
	 */
	private void onSubSectionRestarted(CourseInfo.SubSection subSection) {
		LogUtil.i(TAG, "[onSubSectionRestarted] subSection: %s", subSection);
		controlAudioSound(true);
		lastSubSectionId = null;
		showPrepareRest(subSection, subSection);
		subSectionState.resetLoop();
	}

	@Override
	protected void seekPlayer(long position) {
		long duration = player.getDuration();
		position = Math.min(position, duration);
		player.seekTo(position);
		CourseInfo.SubSection subSection = subSectionState.subSection;
		if (subSection != null && subSection.start == position) {
			onSubSectionRestarted(subSection);
		}
	}

	@Override
	protected void onTick() {
		if (trainingState.mode.get() == 10) {
			notifyPlayProgressAsync(false);
			return;
		} else if (trainingState.mode.get() == 30 || trainingState.mode.get() == 40) {
			notifyPlayProgressAsync(false);
			return;
		} else if (trainingState.mode.get() != 20) {
			return;
		}

		int windowIndex = player.getCurrentWindowIndex();
		long currentPosition = getCurrentPosition();
		if (stopAutomaticallyIfNeeded(currentPosition)) {
			return;
		}
		// At or past the course end without an automatic stop (loop subsection or no-target mode),
		// the tick ends here.
		if (currentPosition >= getCourseDuration()) {
			return;
		}
		updateSubSection(windowIndex, currentPosition);

		Pair<Integer, CourseInfo.Segment> progressResult = trainingState.calculateProgress(currentPosition, getPastTimeForCountdown());
		CourseInfo.Segment currentSegment = progressResult.second;
		int currentSegmentIndex = progressResult.first;
		trainingStats.segment = currentSegment;
		updateVideoBuffer();
		String stateName = getPlayStateName();
		// Only the hash of the state name is stored, which is enough for observers to detect a
		// change.
		trainingState.playStateHash.set(stateName.hashCode());
		// Stats advance only while playing past position 0, so ticks while paused or not playing
		// add no train time.
		if ("playing".equals(stateName) && currentPosition > 0) {
			PowerStateManager.getInstance().userActivity();

			accumulateTrainTime(currentPosition);

			trainingStats.heartRateRecord.record(trainingStats.getTrainTime());
			if (trainingStats.courseInfo.isSupportScore()) {
				updateRanking();
			}
			trainingStats.notifyChange();
		}
		// Creates the current segment's result lazily, stamping its start time and the train-time
		// baseline that reportSegmentStats later subtracts.
		SegmentResult segmentResult = trainingStats.segmentStats.get(currentSegment.id);
		if (segmentResult == null) {
			segmentResult = new SegmentResult(currentSegment, trainingStats);
			segmentResult.startMillis = System.currentTimeMillis();
			segmentResult.pauseMillis = trainingStats.getTrainTime();
			trainingStats.segmentStats.put(segmentResult.id, segmentResult);
		}
		if (currentSegmentIndex != this.trainingState.segmentIndex.get()) {
			updateSegmentPair(trainingState.segmentIndex.get(), currentSegmentIndex);
		}
		trainingState.notifyChange();
		retryPlayIfNeeded();
		// During the rest scene the music follows the scene's own playing state, 0 or 10.
		if (prepareRestScene.isVisible()) {
			playState.set(prepareRestScene.isPlaying() ? 0 : 10);
		} else {
			playState.set(trainingState.playStatus.get());
		}
		notifyPlayProgressAsync(false);
		// The jump tip is raised once per subsection, for a non-loop subsection that is not the
		// last, when 600 ms or less remain. For example, start 60000, duration 30000 and position
		// 89500 leave 500, which raises it.
		if (subSectionState.subSection != null && !subSectionState.subSection.isLoop()
			&& courseInfo.getSubSections().indexOf(subSectionState.subSection) < courseInfo.getSubSections().size() - 1) {
			long remaining = subSectionState.subSection.start + subSectionState.subSection.duration - currentPosition;
			if (remaining <= 600 && remaining > 0) {
				if (!TextUtils.equals(subSectionState.subSection.id, lastSubSectionId)) {
					lastSubSectionId = subSectionState.subSection.id;
					jumpTipDuration = remaining;
					jumpTipVisible.notifyChange();
				}
			}
		}
	}

	/**
	 * Stops only for a non-loop subsection outside no-target mode, when the player has a positive
	 * duration and the position has reached the course duration. stopTrain then moves the mode to
	 * 30, so later ticks return early.
	 */
	private boolean stopAutomaticallyIfNeeded(long currentPosition) {
		long duration = player.getDuration();
		CourseInfo.SubSection subSection = subSectionState.subSection;
		if (subSection != null && !subSection.isLoop() && !isNoTargetMode()) {
			long courseDuration = getCourseDuration();
			if (currentPosition > 0 && duration > 0 && currentPosition >= courseDuration) {
				stopTrain("stopAutomaticallyIfNeeded", null);
				return true;
			}
		}
		return false;
	}

	/**
	 * Status 30 is retried at most every 2000 ms, and only while the network is reachable.
	 * applyPlayStatus with status 0 then calls player.retry if a playback error is pending.
	 */
	protected void retryPlayIfNeeded() {
		if (trainingState.playStatus.get() == 30) {
			if (WifiConnectionManager.getInstance().isReachable() && SystemClock.elapsedRealtime() - lastRetryTime > 2000) {
				SysatoLog.d(TAG, "[retryPlayIfNeeded]");
				applyPlayStatus(0, false, "retryPlayIfNeeded");
			}
		}
	}

	/**
	 * Observers are notified only when the score moved by at least 0.1 or the ranking name
	 * changed; a null ranking name always counts as a change. In key-frame AI courses,
	 * previousPosition tracks the current index.
	 */
	protected void updateRanking() {
		float score = trainingStats.getScore();
		boolean scoreChanged = Math.abs(score - selfRanking.score) >= 0.1f;
		selfRanking.score = score;
		if (courseInfo.isKeyFrameAiEnable()) {
			selfRanking.previousPosition = trainingStats.currentIndex.get();
		}
		String newRankingName = getRankingName(selfRanking.score);
		boolean rankingChanged = newRankingName == null || !TextUtils.equals(newRankingName, selfRanking.rankingName);
		if (rankingChanged || scoreChanged) {
			selfRanking.rankingName = newRankingName;
			selfRanking.notifyChange();
		}
	}

	@Override
	protected void updateSegmentPair(int lastSegmentIndex, int currentSegmentIndex) {
		SysatoLog.d(TAG, "[onSegmentChanged] last: " + lastSegmentIndex + ", current: " + currentSegmentIndex);
		super.updateSegmentPair(lastSegmentIndex, currentSegmentIndex);

		if (currentSegmentIndex != Integer.MAX_VALUE) {
			trainingState.segment = courseInfo.segments.get(currentSegmentIndex);
			trainingState.segmentIndex.set(currentSegmentIndex);
		}
		if (lastSegmentIndex != -1) {
			CourseInfo.Segment last = courseInfo.segments.get(lastSegmentIndex);
			SegmentResult segmentResult = trainingStats.segmentStats.get(last.id);
			if (segmentResult == null) {
				segmentResult = new SegmentResult(last, trainingStats);
				segmentResult.startMillis = System.currentTimeMillis();
				segmentResult.endMillis = System.currentTimeMillis();
				segmentResult.pauseMillis = trainingStats.getTrainTime();
				trainingStats.segmentStats.put(last.id, segmentResult);
			}
			reportSegmentStats(last, segmentResult);
		}

		// Integer.MAX_VALUE also stops here, since it is never below the segment count.
		if (currentSegmentIndex >= courseInfo.segments.size()) {
			return;
		}
		trainingState.segmentCountText =
			(currentSegmentIndex + 1) + "/" + courseInfo.segments.size() + " 环节";
		SegmentResult segmentResult = trainingStats.segmentStats.get(courseInfo.segments.get(currentSegmentIndex).id);
		if (segmentResult == null) {
			segmentResult = new SegmentResult(courseInfo.segments.get(currentSegmentIndex), trainingStats);
			trainingStats.segmentStats.put(segmentResult.id, segmentResult);
		}
		segmentResult.startMillis = System.currentTimeMillis();
		trainingState.segmentName = courseInfo.segments.get(currentSegmentIndex).name;

		segmentResult.pauseMillis = trainingStats.getTrainTime();

		// Re-notifies instead of setting when the value is already 0, because ObservableInt.set
		// does not fire for an unchanged value.
		if (this.currentSegmentIndex.get() == 0) {
			this.currentSegmentIndex.notifyChange();
		} else {
			this.currentSegmentIndex.set(0);
		}
		// Music keeps playing across the switch only if training is playing.
		timerHandle.setMusics(courseInfo.getSectionMusics(currentSegmentIndex), isPlaying());
	}

	private void reportSegmentStats(CourseInfo.Segment segment, SegmentResult segmentResult) {
		// For example, a baseline of 120000 and a train time of 180000 add 60000 ms to
		// trainMillis.
		long delta = trainingStats.getTrainTime() - segmentResult.pauseMillis;
		segmentResult.trainMillis += delta;
		segmentResult.endMillis = System.currentTimeMillis();
	}

	/**
	 * Returns the first segment whose end lies after the position; positions at or past the last
	 * end map to the last index. With segments ending at 60000 and 120000, 59999 maps to 0 and
	 * 130000 maps to 1.
	 */
	protected int getSegmentIndex(long currentPosition) {
		for (int i = 0; i < courseInfo.segments.size(); ++i) {
			CourseInfo.Segment segment = courseInfo.segments.get(i);
			if (currentPosition < segment.start + segment.duration) {
				return i;
			}
		}
		CourseInfo.Segment segment = courseInfo.segments.get(courseInfo.segments.size() - 1);
		if (currentPosition >= segment.start + segment.duration) {
			return courseInfo.segments.size() - 1;
		}
		return 0;
	}

	@Override
	public boolean isDisable() {
		return false;
	}

	@Override
	public PauseDelegate getPauseDelegate() {
		// Pause requests go to the rest scene while it is shown, and to this view model otherwise.
		return prepareRestScene.isVisible() ? prepareRestScene : this;
	}

	@Override
	protected boolean seekRelative(long position) {
		return false;
	}

	/**
	 * Builds the sync_playback_control payload. The duration includes rest time, and the progress
	 * fields are left out once the mode is 50. A tip is added when paused by AI or when preparing;
	 * the preparing tip overwrites the AI tip.
	 */
	protected Map<String, Object> generateSyncData() {
		Map<String, Object> content = new HashMap<>();

		putCourseParams(content);
		content.put("duration", courseInfo.duration + courseInfo.restDuration);
		content.put("state", getTrainingStateName());
		if (trainingState.playStatus.get() == 10 && isPausedByAi()) {
			content.put("tips", AppContext.getContext().getString(R.string.pause_by_ai));
		}
		content.put("preparing", trainingState.mode.get() == 10);
		if (trainingState.mode.get() == 10) {
			content.put("tips", AppContext.getContext().getString(R.string.training_preparing_tip));
		}

		if (trainingState.mode.get() != 50) {
			long currentSegmentStart = 0;
			if (trainingState.segment != null) {
				currentSegmentStart = trainingState.segment.start;
				if (subSectionState.subSection != null) {
					content.put("periodName", getPeriodNameForSync());
				}
			}
			content.put("progress", getPastTimeForCountdown());
			content.put("segmentIndex", Math.max(0, trainingState.segmentIndex.get()));
			// Segment progress is the countdown time, with negatives treated as 0, minus the
			// current segment start.
			content.put("segmentProgress", Math.max(0L, getPastTimeForCountdown()) - currentSegmentStart);
			content.put("realProgress", trainingState.realProgress.get());
			content.put("realSegmentProgress", Math.max(0L, trainingState.realSegmentProgress));
		}
		content.put("complete", trainingStats.isCompleted());
		content.put("recordId", trainingReporter.getRecordId());
		// An index of -1 means there is no current subsection. While the scene is in rest mode the
		// index is reported one lower, but not below 0.
		int childSegmentIndex = courseInfo.getRawSubSections().indexOf(subSectionState.subSection);
		if (prepareRestScene.isVisible() && prepareRestScene.isInRestMode()) {
			childSegmentIndex--;
			childSegmentIndex = Math.max(0, childSegmentIndex);
		}
		content.put("childSegmentIndex", childSegmentIndex);
		content.put("hasReachedLowestTime", isReachedLowestTrainingCompletedStandard());
		return content;
	}

	/**
	 * Uses the rest scene's name first, then the subsection display name, then the segment name
	 * when the display name is empty.
	 */
	private String getPeriodNameForSync() {
		if (prepareRestScene.isVisible()) {
			return prepareRestScene.getPeriodNameForSync();
		}
		CourseInfo.SubSection subSection = subSectionState.subSection;
		String periodName = subSection == null ? null : subSection.getDisplayName();
		if (TextUtils.isEmpty(periodName)) {
			CourseInfo.Segment segment = trainingState.segment;
			if (segment != null) {
				periodName = segment.name;
			}
		}
		return periodName;
	}

	/**
	 * Mode names take precedence over the scene and player states; mode 10 is reported as
	 * "paused".
	 */
	protected String getTrainingStateName() {
		if (trainingState.mode.get() == 10) {
			return "paused";
		} else if (trainingState.mode.get() == 30) {
			return "reporting";
		} else if (trainingState.mode.get() == 40) {
			return "report_failed";
		} else if (trainingState.mode.get() == 50) {
			return isTrainingCanceled() ? "training_canceled" : "training_completed";
		}
		if (prepareRestScene.isVisible()) {
			return prepareRestScene.getStateName();
		}
		return getPlayStateName();
	}

	private boolean isTrainingCanceled() {
		if (courseInfo.isOnBoarding()) {
			return false;
		}

		return needIgnoreTrainingStopReport();
	}

	/**
	 * AI is off without a controller and for onboarding courses. Otherwise, course AI, playback
	 * control or the pushPoseData setting each turn it on.
	 */
	protected boolean shouldUseAi() {
		if (aiController == null) {
			return false;
		}
		if (courseInfo.isOnBoarding()) {
			return false;
		}
		return courseInfo.isAiEnable() || PlaybackConfig.isPlaybackControlEnable()
			|| UserSettingManager.INSTANCE.getBoolean("pushPoseData");
	}

	/**
	 * adjustCourseInfo must run first so subsection durations are final before media is built. In
	 * no-target mode each media item loops its first window, so playback has no natural end.
	 */
	protected void startTraining() {
		adjustCourseInfo();
		stoppable.set(true);
		List<MediaItem> mediaSources = new ArrayList<>();
		for (CourseInfo.SubSection subSection : courseInfo.getSubSections()) {
			if (isNoTargetMode()) {
				subSection.getMedia().loopFirstWindow(true);
			}
			mediaSources.add(subSection.getMedia());
		}
		String courseId = courseInfo.id;
		String name = courseInfo.name;
		String contentId = courseInfo.contentId;
		DelegatingLogger.log(TAG, String.format(Locale.ENGLISH, "prepareMedia name: %s, id: %s, uri: %s", name, courseId, mediaSources), null);
		player.prepare(
			new PlayController2.PrepareParams.Builder(mediaSources)
				.setRepeatMode(Player.REPEAT_MODE_OFF)
				.setPlayWhenReady(true)
				.setMute(false)
				.putExtra("content_id", contentId)
				.putExtra("course_id", courseId)
				.putExtra("course_name", name)
				.putExtra("content_type", courseInfo.getContentType())
				.build());
		// Mode 20 must be set before play, which ignores any other mode.
		trainingState.mode.set(20);
		play("doStartTrain");
		trainingState.notifyChange();
		trainingStats.dataSource.reset();
		if (shouldUseAi()) {
			aiController.addAiDelegate(aiDelegate);
		}
	}

	/**
	 * Enters mode 10 and feeds AI prepare results into prepareCallback. When that callback reports
	 * prepared, the prepare delegate is removed and startTraining runs 500 ms later on the UI
	 * thread. The ticker runs meanwhile, so onTick keeps sending sync messages.
	 */
	private void prepare() {
		trainingState.mode.set(10);
		trainingState.notifyChange();
		// The callback is created before prepareDelegate is registered, because the delegate
		// forwards every status to it.
		prepareCallback = new PrepareCallback() {
			@Override
			public void onPrepared() {
				aiController.removeAiDelegate(prepareDelegate);
				ThreadUtils2.runOnUiThread(() -> tipVersion.notifyChange());
				ThreadUtils2.postToUiThreadDelayed(() -> startTraining(), 500);
			}

			@Override
			public void onTip(String tipName) {
				ThreadUtils2.runOnUiThread(() -> tipVersion.notifyChange());
			}
		};
		prepareCallback.start();
		prepareDelegate = new AiDelegate() {
			@Override
			public FitnessType getFitnessType() {
				return FitnessType.PREPARE;
			}

			@Override
			public void onPrepare(PrepareStatus result) {
				prepareCallback.onPrepareStatus(result);
			}

			@Override
			public String getName() {
				return TAG + "_prepare";
			}
		};
		aiController.addAiDelegate(prepareDelegate);
		startTicker();
	}

	/**
	 * true always fires the stop event. false fires it only when the mode is not 20 or playState
	 * is not 0, so cue audio ends whenever training is not playing.
	 */
	private void controlAudioSound(boolean stop) {
		if (stop) {
			AudioPlayerTool.instance.getStopEvent().notifyChange();
		} else {
			if (trainingState.mode.get() != 20 || playState.get() != 0) {
				AudioPlayerTool.instance.getStopEvent().notifyChange();
			}
		}
	}

	public boolean isReleased() {
		return released;
	}

	@Override
	protected boolean doNextJumpPoint() {
		if (!isPlayable()) {
			return false;
		}

		// Stamped before the scene gets the jump, so showPrepareRest skips rest for a subsection
		// change caused by this jump.
		lastJumpTime = SystemClock.elapsedRealtime();
		if (prepareRestScene.isVisible() && prepareRestScene.nextJumpPoint()) {
			return false;
		}
		long currentPosition = getCurrentPosition();
		List<CourseInfo.JumpPoint> jumpPoints = courseInfo.getJumpPoints();
		if (jumpPoints.isEmpty()) {
			SysatoLog.e(TAG, "[nextJumpPoint] jumpPoints is empty");
			return false;
		}
		int jumpPointIndex = -1;
		long needJumpToPosition = -1;
		for (int i = jumpPoints.size() - 1; i >= 0; --i) {
			CourseInfo.JumpPoint jumpPoint = jumpPoints.get(i);
			if (currentPosition >= jumpPoint.start) {
				jumpPointIndex = i;
				break;
			}
		}
		boolean needSeekToLast5Seconds = false;
		if (jumpPointIndex == jumpPoints.size() - 2) {
			CourseInfo.SubSection appraiseSubSection = courseInfo.getAppraiseSubSection();
			if (appraiseSubSection != null && appraiseSubSection.hasAppraised()) {
				needSeekToLast5Seconds = true;
				// For example, an appraise start of 300000 and a position of 200000 jump to
				// 295000; within 5000 ms of the start, nothing happens.
				if (appraiseSubSection.start - currentPosition > 5000) {
					needJumpToPosition = appraiseSubSection.start - 5000;
				} else {
					return false;
				}
			}
		}
		if (!needSeekToLast5Seconds) {
			if (jumpPointIndex == jumpPoints.size() - 1) {
				needSeekToLast5Seconds = true;
				CourseInfo.JumpPoint lastJumpPoint = jumpPoints.get(jumpPointIndex);
				if (lastJumpPoint.end - currentPosition > 5000) {
					needJumpToPosition = courseInfo.duration - 5000;
				} else {
					return false;
				}
			} else {
				jumpPointIndex++;
			}
		}
		if (needSeekToLast5Seconds && !canSeekToLastFiveSeconds()) {
			LogUtil.e(TAG, "[nextJumpPoint] canSeekToLast5Seconds false");
			return false;
		}
		if (jumpPointIndex >= jumpPoints.size()) {
			if (!canStopByNextJumpPoint()) {
				LogUtil.e(TAG, "[nextJumpPoint] canStopTrainByNextJumpPoint false");
			}
			stopTrain("nextJumpPoint", null);
			return false;
		}
		return jumpToJumpPoint(jumpPointIndex, needJumpToPosition, currentPosition);
	}

	/**
	 * Clamps the index into the list and seeks to targetPosition, or to the point's start when it
	 * is -1. Segment bookkeeping is updated when the segment changes. The jump tip state is
	 * cleared first so the tip can show again afterwards.
	 */
	private boolean jumpToJumpPoint(int jumpPointIndex, long targetPosition, long currentPosition) {
		if (player.getDuration() <= 0) {
			return false;
		}
		List<CourseInfo.JumpPoint> jumpPoints = courseInfo.getJumpPoints();
		if (jumpPoints.isEmpty()) {
			SysatoLog.e(TAG, "[jumpToJumpPoint] jumpPoints is empty");
			return false;
		}
		lastSubSectionId = null;
		jumpTipDuration = 0;
		jumpTipVisible.notifyChange();
		if (jumpPointIndex < 0) {
			jumpPointIndex = 0;
		} else if (jumpPointIndex >= jumpPoints.size()) {
			jumpPointIndex = jumpPoints.size() - 1;
		}
		long start = jumpPoints.get(jumpPointIndex).start;
		// -1 means: jump to the start of the jump point
		if (targetPosition <= -1) {
			targetPosition = start;
		}
		seekPlayer(targetPosition);
		int lastSegmentIndex = getSegmentIndex(currentPosition);
		int targetSegmentIndex = getSegmentIndex(targetPosition);
		if (targetSegmentIndex != lastSegmentIndex) {
			updateSegmentPair(lastSegmentIndex, targetSegmentIndex);
		}
		return true;
	}

	/**
	 * Both of these return false in this class, so a stop by jump point and the last-five-seconds
	 * seek are refused unless a subclass overrides them.
	 */
	protected boolean canStopByNextJumpPoint() {
		return false;
	}

	protected boolean canSeekToLastFiveSeconds() {
		return false;
	}

	@Override
	protected boolean doJumpPoint(boolean prev) {
		if (!isPlayable()) {
			return false;
		}

		if (prepareRestScene.isVisible() && prepareRestScene.preJumpPoint()) {
			return false;
		}
		long currentPosition = getCurrentPosition();
		List<CourseInfo.JumpPoint> jumpPoints = courseInfo.getJumpPoints();
		if (jumpPoints.isEmpty()) {
			SysatoLog.e(TAG, "[preJumpPoint] jumpPoints is empty");
			return false;
		}
		int jumpPointIndex = -1;
		for (int i = jumpPoints.size() - 1; i >= 0; --i) {
			CourseInfo.JumpPoint jumpPoint = jumpPoints.get(i);
			if (currentPosition >= jumpPoint.start) {
				jumpPointIndex = i;
				break;
			}
		}
		// jumpPointIndex stays -1 when the position is before the first point, and then there is
		// no point to go back to.
		if (jumpPointIndex < 0) {
			SysatoLog.e(TAG, "[preJumpPoint] jumpPointIndex is -1");
			return false;
		}
		CourseInfo.JumpPoint jumpPoint = jumpPoints.get(jumpPointIndex);
		if (!prev) {
			if (currentPosition - jumpPoint.start >= 3000) {
				return jumpToJumpPoint(jumpPointIndex, -1, currentPosition);
			}
			if (subSectionState.subSection != null) {
				if (subSectionState.subSection.isLoop()) {
					if (subSectionState.loopCount > 0) {
						return jumpToJumpPoint(jumpPointIndex, -1, currentPosition);
					}
				}
			}
		}
		// An index that becomes -1 here is clamped to 0 by jumpToJumpPoint.
		jumpPointIndex--;
		if (jumpPointIndex >= 0) {
			if (jumpPoints.get(jumpPointIndex).start == jumpPoint.start) {
				jumpPointIndex--;
			}
		}
		return jumpToJumpPoint(jumpPointIndex, -1, currentPosition);
	}

	@Override
	public void jumpOut() {
		int currentSubSectionIndex = courseInfo.getSubSections().indexOf(subSectionState.subSection);
		int targetSubSectionIndex = currentSubSectionIndex + 1;
		SysatoLog.d(TAG, "[jumpOut] currentSubSectionIndex: %s, targetSubSectionIndex: %s", currentSubSectionIndex, targetSubSectionIndex);
		ThreadUtils2.postToUiThreadDelayed(() -> {
			int updatedSubSectionIndex = courseInfo.getSubSections().indexOf(subSectionState.subSection);
			if (updatedSubSectionIndex != currentSubSectionIndex) {
				LogUtil.e(TAG, "[jumpOut] ignore, because subSection changed, %s->%s", currentSubSectionIndex, updatedSubSectionIndex);
				return;
			}
			lastSubSectionId = null;
			jumpTipDuration = 0;
			jumpTipVisible.notifyChange();
			long targetPosition = targetSubSectionIndex == courseInfo.getSubSections().size() ?
				subSectionState.subSection.start + subSectionState.subSection.duration
				: courseInfo.getSubSections().get(targetSubSectionIndex).start;
			if (targetPosition >= getCourseDuration()) {
				pausePlay("JUMP_OUT_FOR_STOP");
				stopTrain("JUMP_OUT", true, null);
			} else {
				setProgress(targetPosition);
			}
		}, 500);
	}

	@Override
	public void onPlayerError(PlaybackException error) {
		SysatoLog.e(TAG, "[onPlayerError]", error);
		applyPlayStatus(30, false, "onPlayerError");
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		if (playbackState == Player.STATE_READY) {
			pending.set(playWhenReady);
			trainingState.lastPlayMode = playbackState;
		}
	}

	@Override
	public void onStateChanged(NetworkInfo info, NetworkInfo.DetailedState state) {
		if (WifiConnectionManager.getInstance().isReachable()) {
			if (!isPausedByAi()) {
				applyPlayStatus(userPaused ? 10 : 0, false, "onStateChanged_on");
			}
		} else {
			applyPlayStatus(30, false, "onStateChanged_off");
		}
	}

	public AiController getAiController() {
		return aiController;
	}

	@Override
	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public String getTrainingType() {
		return courseInfo.getTrainingType();
	}

	@Override
	public void initComponents(ViewGroup view) {
		if (!releasables.isEmpty()) {
			return;
		}
		releasables.add(new TimeCountComponent(view, this));
	}

	@Override
	protected void onTrainStart() {
		exitables.add(new HeartRateModule(this, null));
	}

	@Override
	public String getTimeOverview() {
		if (isNoTargetMode()) {
			return Formatter.formatLeftMSTime(trainingStats.getTrainTime() / 1000);
		}
		return super.getTimeOverview();
	}

	public void setAiController(AiController aiController) {
		this.aiController = aiController;
	}

	@Override
	protected void onSubSectionChanged(CourseInfo.SubSection last, CourseInfo.SubSection current, Map<String, Object> reportData) {
		super.onSubSectionChanged(last, current, reportData);
		FeedbackOverlay.INSTANCE.hide("onSubSectionChanged");
		lastSubSectionId = null;
		SysatoLog.d(TAG, "onSubSectionChanged last: %s, current: %s", last, current);
		controlAudioSound(true);
		checkShowHistoryCameraError();
		if (last != null) {
			last.getSubSectionStats().markEnd();
		}
		if (current != null) {
			current.getSubSectionStats().markStart();
		}
		showPrepareRest(current, last);
	}

	private void checkShowHistoryCameraError() {
		CourseInfo.SubSection subSection = subSectionState.subSection;
		// Only an appraise subsection that is not yet appraised shows the stored error, and
		// restoring the sentinel makes it show once.
		if (cameraErrorCode != Integer.MAX_VALUE && subSection != null && subSection.isAppraise() && !subSection.hasAppraised()) {
			aiController.showCameraError(cameraErrorCode);
			cameraErrorCode = Integer.MAX_VALUE;
		}
	}

	/**
	 * Starts the scene only for a non-null subsection while the scene is enabled. Rest is
	 * requested when no jump happened in the last 1000 ms, a previous subsection exists and starts
	 * earlier, and the new one has restTime. Playback resumes after the scene if training was
	 * playing or the already visible scene planned to resume.
	 */
	private void showPrepareRest(CourseInfo.SubSection current, CourseInfo.SubSection last) {
		LogUtil.i(TAG, "[showPrepareRest] current: %s, last: %s", current, last);
		if (current != null && prepareRestScene.isEnable()) {
			Map<String, Object> sceneParams = new HashMap<>();
			sceneParams.put("subSection", current);
			sceneParams.put("needRest", SystemClock.elapsedRealtime() - lastJumpTime > 1000 && last != null && current.restTime > 0 && current.start > last.start);
			boolean playAfter = isPlaying();
			if (prepareRestScene.isVisible()) {
				playAfter |= prepareRestScene.getPlayTrainAfterExit();
			}
			// The pause counts as from the user when the status was playing, so userPaused becomes
			// true and the scene's own play decides when to continue.
			boolean fromUser = trainingState.playStatus.get() == 0;
			pausePlay(fromUser, "SCENE_START");
			prepareRestScene.start(playAfter, sceneParams);
		}
	}

	/**
	 * A running handler whose subsection still covers the window just gets a tick. Otherwise the
	 * subsection is looked up by window index. None found (as with Integer.MAX_VALUE from
	 * stopTrain) stops and drops the handler and clears state. A different subsection stops the
	 * old handler, keeps its report data and starts a new handler. onSubSectionChanged fires only
	 * when the id changed.
	 */
	protected void updateSubSection(int windowIndex, long currentPosition) {
		if (this.subSectionAiHandler != null) {
			if (matchSubSection(this.subSectionAiHandler.getSubSection(), windowIndex)) {
				this.subSectionAiHandler.trainingOnGoing();
				return;
			}
		}
		CourseInfo.SubSection lastSubSection = subSectionState.subSection;
		String lastSubSectionId = lastSubSection == null ? null : lastSubSection.id;
		CourseInfo.SubSection current = getSubSectionByWindowIndex(windowIndex);
		Map<String, Object> lastReport = null;
		currentSubSection.set(current);
		if (current == null) {
			if (this.subSectionAiHandler != null) {
				lastReport = subSectionState.getReportData();
				this.subSectionAiHandler.stop();
				this.subSectionAiHandler = null;
				subSectionState.subSection = null;
				subSectionState.previousCount = -1;
				subSectionState.reset();
				subSectionState.notifyChange();
			}
		} else {
			boolean needCreateNewSubSectionHandler = this.subSectionAiHandler == null ||
				!TextUtils.equals(this.subSectionAiHandler.getSubSection().id, current.id);
			if (needCreateNewSubSectionHandler) {
				if (this.subSectionAiHandler != null) {
					lastReport = subSectionState.getReportData();
					this.subSectionAiHandler.stop();
				}
				subSectionState.subSection = current;
				// previousCount holds the subsection's position within its parent segment.
				subSectionState.previousCount = this.courseInfo.segments.get(current.parentSegmentIndex).getSubSections().indexOf(current);
				this.subSectionAiHandler = new SubSectionAiHandler(current, this.player, this.aiController, this,
					subSectionState, this.courseInfo.course, this.videoBuffering) {
					@Override
					public void onCheckPerson(int personCount) {
						MovementTrainingViewModel.this.onCheckPerson(personCount);
					}
				};
				this.subSectionAiHandler.start();
				// Subsections without their own AI support get the general delegate added to the
				// controller.
				if (!current.isSupportAi()) {
					if (aiController != null) {
						aiController.addAiDelegate(aiDelegate);
					}
				}
			}
			if (this.subSectionAiHandler != null) {
				this.subSectionAiHandler.trainingOnGoing();
			}
		}
		if (!TextUtils.equals(lastSubSectionId, subSectionState.subSection == null ? null : subSectionState.subSection.id)) {
			onSubSectionChanged(lastSubSection, subSectionState.subSection, lastReport);
		}
	}

	private CourseInfo.SubSection getSubSectionByWindowIndex(int windowIndex) {
		for (CourseInfo.SubSection subSection : courseInfo.getSubSections()) {
			if (matchSubSection(subSection, windowIndex)) {
				return subSection;
			}
		}
		return null;
	}

	/**
	 * Window ranges are half-open: firstWindowIndex 3 with windowCount 2 matches windows 3 and 4.
	 */
	private boolean matchSubSection(CourseInfo.SubSection subSection, int windowIndex) {
		return windowIndex >= subSection.getMedia().firstWindowIndex
			&& windowIndex < subSection.getMedia().firstWindowIndex + subSection.getMedia().windowCount;
	}

	@Override
	public void showResult(SubSectionAiHandler.SubSectionState state) {
		this.subSectionState.completionRatio.set(state.completionRatio.get());
		this.subSectionState.resultPending = state.resultPending;
		this.subSectionState.repeatCount.set(state.repeatCount.get());
		this.subSectionState.count.set(state.count.get());
		this.subSectionState.notifyChange();
	}

	@Override
	public void showFeedback(CourseInfo.SubSection subSection, AlgorithmState state, Feedback feedback) {
		if (isPlaying()) {
			FeedbackOverlay.INSTANCE.setFeedback(feedback);
		}
	}

	@Override
	public void showReplacement(CourseInfo.ReplaceMovement replaceMovement) {
		if (isPlaying()) {
			FeedbackOverlay.INSTANCE.setReplacement(replaceMovement);
		}
	}

	/**
	 * Runs notifyPlayProgress as a background task, so ticks do not wait for the message to be
	 * built and sent.
	 */
	protected void notifyPlayProgressAsync(boolean ignoreInterval) {
		AsyncTaskUtils.executeRunnableAsync(new Runnable() {
			@Override
			public void run() {
				notifyPlayProgress(ignoreInterval);
			}
		});
	}

	/**
	 * Throttled to one message per tickInterval unless ignoreInterval is set. After mode 50 only
	 * forced messages go out, so the final state still reaches the peer. Each message is also
	 * stored as the last progress for this connection and course.
	 */
	protected void notifyPlayProgress(boolean ignoreInterval) {
		if (!ignoreInterval && trainingState.mode.get() == 50) {
			return;
		}
		if ((ignoreInterval || (SystemClock.elapsedRealtime() - startTime) >= tickInterval)) {
			startTime = SystemClock.elapsedRealtime();
			BaseRes res = new BaseRes("SUCC");
			res.ac = "sync_playback_control";
			Map<String, Object> content = generateSyncData();
			res.content = new Gson().toJson(content);
			PlaybackSyncCommand.setLastPlaybackProgress(networkState.getId(), courseInfo.id, res);
			networkState.sendMessage(res);
			SysatoLog.d(TAG, "[notifyPlayProgress] " + content);
		}
	}

	public void pausePlay(boolean fromUser, String from) {
		LogUtil.i(TAG, "[pausePlay] fromUser: %s, from: %s", fromUser, from);
		applyPlayStatus(10, fromUser, from);
	}

	/**
	 * Status 0 is ignored outside modes 0 and 20. A user request sets userPaused and pauseReason,
	 * while other requests update pauseReason only when the status changes. While the scene is
	 * visible the request goes to the scene and playStatus is left as it is; otherwise playStatus
	 * and the player follow the request.
	 */
	protected void applyPlayStatus(int status, boolean fromUser, String from) {
		int oldStatus = trainingState.playStatus.get();
		LogUtil.i(TAG, "[setPlayStatus] fromUser: %s, from: %s, status: %s, oldStatus: %s, playWhenReady: %s, userPaused: %s, mode: %s, sceneVisible: %s",
			fromUser, from, TrainingState.getPlayStatusName(status), TrainingState.getPlayStatusName(oldStatus),
			player.getPlayWhenReady(), userPaused, trainingState.getModeName(), prepareRestScene.isVisible());
		if (trainingState.mode.get() != 20 && trainingState.mode.get() != 0) {
			if (status == 0) {
				LogUtil.e(TAG, "[setPlayStatus] ignore!!!");
				return;
			}
		}
		if (fromUser) {
			userPaused = status == 10;
			pauseReason = from;
		} else if (oldStatus != status) {
			pauseReason = from;
		}
		if (prepareRestScene.isVisible()) {
			if (status == 0) {
				if (!prepareRestScene.isPlaying() && !isPlaying()) {
					pauseReason = from;
				}
				prepareRestScene.play();
			} else {
				if (prepareRestScene.isPlaying()) {
					pauseReason = from;
				}
				// A pause from SCENE_START leaves the scene running, since showPrepareRest starts
				// it right after.
				if (!"SCENE_START".equals(from)) {
					prepareRestScene.pause();
				}
			}
		} else {
			trainingState.playStatus.set(status);
			if (status == 0) {
				// Without a playback error, playWhenReady follows userPaused, so a non-user resume
				// keeps a user pause. With an error and nothing playing, the player is retried and
				// lastRetryTime is stamped for the 2000 ms limit.
				if (player.getPlaybackError() == null) {
					player.setPlayWhenReady(!userPaused);
				} else if (!userPaused && !player.getPlayWhenReady()) {
					lastRetryTime = SystemClock.elapsedRealtime();
					player.retry();
					player.setPlayWhenReady(true);
				}
			} else {
				player.setPlayWhenReady(false);
			}
		}
		// resumePending, set by onCheckPerson when a no-person resume is scheduled, clears once
		// the player wants to play or the user has paused.
		if (trainingState.resumePending) {
			if (player.getPlayWhenReady() || userPaused) {
				trainingState.resumePending = false;
			}
		}
	}

	@Override
	public boolean isPausedByAi() {
		// An AI pause is status 10 whose latest reason is NO_PERSON; a later user pause replaces
		// that reason.
		return trainingState.playStatus.get() == 10 && "NO_PERSON".equals(pauseReason);
	}

	/**
	 * A target of 0 means no target, and adjustCourseInfo then drops the play rule.
	 */
	public boolean isNoTargetMode() {
		return courseInfo.target == 0;
	}

	/**
	 * The controller is hidden during appraise subsections, and during loop subsections until the
	 * count (count type) or the repeat count reaches the exit threshold. It is also hidden when
	 * the next jump point's loop subsection starts within 10000 ms of the current point.
	 */
	public boolean needHideSmallController() {
		if (subSectionState.subSection != null && subSectionState.subSection.isAppraise()) {
			return true;
		}
		if (subSectionState.subSection != null && subSectionState.subSection.isLoop()) {
			CourseInfo.SubSection subSection = subSectionState.subSection;
			if (subSection.isCountType()) {
				return subSection.playRule.exitThreshold > subSectionState.count.get();
			}
			return subSection.playRule.exitThreshold > subSectionState.repeatCount.get();
		}
		List<CourseInfo.JumpPoint> jumpPoints = courseInfo.getJumpPoints();
		if (jumpPoints.isEmpty()) {
			return false;
		}
		long currentPosition = getCurrentPosition();
		long restTime = 0;
		CourseInfo.SubSection nextSubSection = null;
		for (int i = jumpPoints.size() - 1; i >= 0; --i) {
			CourseInfo.JumpPoint jumpPoint = jumpPoints.get(i);
			if (currentPosition >= jumpPoint.start) {
				if (i < jumpPoints.size() - 1) {
					CourseInfo.JumpPoint nextJumpPoint = jumpPoints.get(i + 1);
					if (nextJumpPoint.bind instanceof CourseInfo.SubSection) {
						nextSubSection = (CourseInfo.SubSection) nextJumpPoint.bind;
						restTime = nextSubSection.start - jumpPoint.start;
					}
				}
				break;
			}
		}
		// restTime stays 0 unless nextSubSection was assigned, so isLoop is called only on an
		// assigned subsection.
		return restTime > 0 && restTime <= 10000 && nextSubSection.isLoop();
	}

	@Override
	public boolean loopBySeek() {
		return false;
	}

	@Override
	public void stopExplain() {

	}

	@Override
	protected void onStateModeChanged() {
		super.onStateModeChanged();
		int mode = trainingState.mode.get();
		audioCoordinator.setTrainingMode(mode);
		if (mode == 50) {
			if (subSectionAiHandler != null) {
				subSectionAiHandler.stop();
			}
			if (this.aiController != null) {
				this.aiController.removeAiDelegate(prepareDelegate);
				this.aiController.removeAiDelegate(aiDelegate);
			}
			stopDataWrite();
			trackContentEnd();
		}
		controlAudioSound(false);
	}

	@Override
	protected boolean canControlPlayback() {
		// Playback control is withheld while the scene is in rest mode.
		return super.canControlPlayback() && (!prepareRestScene.isVisible() || !prepareRestScene.isInRestMode());
	}

	@Override
	public long getTrainTime() {
		return trainingStats.getTrainTime();
	}

	/**
	 * Re-notifies all observable state, after recomputing the ranking name, so views can fully
	 * refresh.
	 */
	public void notifyDataChanged() {
		courseInfo.notifyChange();
		trainingState.notifyChange();
		trainingStats.notifyChange();
		personalBest.notifyChange();
		encouragementChecker.notifyChange();
		trainingState.refreshEvent.notifyChange();
		selfRanking.rankingName = getRankingName(selfRanking.score);
		selfRanking.notifyChange();
		trainingState.mode.notifyChange();
	}

	@Override
	public void setSegment(int index) {
		if (!isPlayable()) {
			return;
		}
		int currentSegmentIndex = getSegmentIndex(getCurrentPosition());
		index = Math.max(0, index);
		index = Math.min(index, courseInfo.segments.size() - 1);
		long segmentStartPosition = courseInfo.segments.get(index).start;
		setProgress(segmentStartPosition);
		if (index != currentSegmentIndex) {
			updateSegmentPair(currentSegmentIndex, index);
		}
	}

	/**
	 * A looping count subsection with a unitDuration reports count times unitDuration, so 12
	 * repeats of 3000 give 36000. Otherwise it sums duration plus rest for the earlier subsections
	 * and adds the progress into the current one, capped at the current one's rest plus duration.
	 * An earlier subsection of 60000 plus 10000, with current start 70000, restTime 5000, duration
	 * 30000 and realProgress 80000, gives 70000 + 15000 = 85000.
	 */
	public long getPastTimeForCountdown() {
		if (subSectionState.subSection != null) {
			if (subSectionState.subSection.unitDuration > 0 && subSectionState.subSection.isCountType()) {
				if (!subSectionState.subSection.isLoop()) {
					// 只有循环模式才上报单个周期的时间，否则上报自由训练时间
				} else {
					return (long) (1.0f * subSectionState.count.get() * subSectionState.subSection.unitDuration);
				}
			}
		}
		List<CourseInfo.SubSection> subSections = courseInfo.getSubSections();
		long past = 0;
		// An index of -1 means no current subsection, and then the loop adds nothing and 0 is
		// returned.
		int current = subSections.indexOf(subSectionState.subSection);
		for (int i = 0; i <= current; ++i) {
			CourseInfo.SubSection subSection = subSections.get(i);
			if (i == current) {
				long max = subSection.restTime + past + subSection.duration;
				// In rest mode, the scene's elapsed rest time replaces the position-based
				// progress.
				past += prepareRestScene.isVisible() && prepareRestScene.isInRestMode() ? prepareRestScene.pastRestTime() :
					trainingState.realProgress.get() - subSection.start + subSection.restTime;
				// Each completed loop adds a full duration, still limited by the cap.
				past += subSection.duration * subSectionState.loopCount;
				past = Math.min(past, max);
			} else {
				past += subSection.duration + subSection.restTime;
			}
		}
		return past;
	}

	@Override
	public boolean isPlaying() {
		String stateName = getPlayStateName();
		return trainingState.mode.get() == 20 && !"stopped".equals(stateName) && !"paused".equals(stateName);
	}

	private void stopTrain(String from, DataResultCallback<Map<String, Object>> callback) {
		stopTrain(from, true, callback);
	}

	@Override
	public void stopTrain(String from, boolean saveData, DataResultCallback<Map<String, Object>> callback) {
		LogUtil.i(TAG, "[stopTrain] from: %s, forceStop: %s", from, saveData);
		boolean videoEnded;
		long videoDuration = player.getDuration();
		if (trainingState.mode.get() <= 20) {
			if (seeking || "JUMP_OUT".equals(from) || (videoDuration > 0 && getCurrentPosition() >= getCourseDuration())) {
				videoEnded = true;
			} else {
				videoEnded = false;
			}
			trainingStats.finished = videoEnded;
		}
		if (!saveData && trainingState.mode.get() >= 20) {
			if (needIgnoreTrainingStopReport()) {
				SysatoLog.e(TAG, "[stopTrain] not forceStop and can not stop");
				if (callback != null) {
					callback.onError("time_too_short_to_stop", AppContext.getContext().getString(R.string.training_time_too_short_to_stop));
				}
				return;
			}
		}
		DataResultCallback<Void> wrapperCallback = new DataResultCallback<Void>() {
			@Override
			public void onError(String code, String msg) {
				if (callback != null) {
					callback.onError(code, msg);
				}
			}

			@Override
			public void onSuccess(Void unused) {
				if (callback != null) {
					callback.onSuccess(generateSyncData());
				}
			}
		};
		stoppable.set(false);
		if (trainingState.mode.get() == 50) {
			wrapperCallback.onSuccess(null);
			return;
		}
		if (trainingState.mode.get() == 30) {
			wrapperCallback.onError("", AppContext.getContext().getString(R.string.reporting_training_tip));
			return;
		}
		markTrainingEnd(from);
		ResourceHolder.instance.playComplete();
		boolean reportFailed = trainingState.mode.get() == 40;
		trainingState.mode.set(30);
		trainingState.notifyChange();
		// Integer.MAX_VALUE matches no window, so the subsection handler stops and its report data
		// is kept.
		updateSubSection(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// A user retry after a failed report skips the teardown that the first attempt already did
		// and reports again.
		if ("USER_RETRY".equals(from)) {
			reportStop(wrapperCallback);
			return;
		}
		// After a failed report the segments were already closed by the earlier attempt, so they
		// are not closed twice.
		if (!reportFailed) {
			updateSegmentPair(trainingState.segmentIndex.get(), Integer.MAX_VALUE);
		}
		// A forced sync lets the peer see the reporting state despite the interval.
		notifyPlayProgressAsync(true);
		prepareRestScene.finish();
		pausePlay("stopTrain");
		reportStop(wrapperCallback);
		if (rankModel != null) {
			rankModel.exit();
		}
		if (roomModel != null) {
			roomModel.exit();
		}
	}

	/**
	 * On failure it sets mode 40 and, for DEFICIENT effectiveness, queues a later upload; on
	 * success it stores the response and sets mode 50. Both paths push a forced sync, call back
	 * and dismiss the overlay.
	 */
	private void reportStop(DataResultCallback callback) {
		if ("DEFICIENT".equals(trainingStats.effectiveness)) {
			LoadingOverlay.show();
		} else {
			LoadingOverlay.showUpload();
		}
		trainingReporter.reportTrainStop(trainingStats, new DataResultCallback<TrainingStopResponse>() {
			@Override
			public void onError(String code, String msg) {
				trainingState.mode.set(40);
				if ("DEFICIENT".equals(trainingStats.effectiveness)) {
					uploadRecordLater();
				} else {
					trainingState.notifyChange();
				}
				trainingState.notifyChange();
				notifyPlayProgressAsync(true);
				callback.onError(code, msg);
				LoadingOverlay.dismiss();
			}

			@Override
			public void onSuccess(TrainingStopResponse result) {
				trainingStats.stopResponse = result;
				trainingState.mode.set(50);
				trainingState.notifyChange();
				notifyPlayProgressAsync(true);
				callback.onSuccess(null);
				LoadingOverlay.dismiss();
			}
		});
	}

	@Override
	public void onPause() {
		if (released) {
			return;
		}
		switch (trainingState.mode.get()) {
			case 0:
				setPlayStatus(10, "onPause");
				break;
			case 10:
				stopTrain("prepareOnPause", null);
				break;
			case 20:
				if (prepareRestScene.isVisible()) {
					prepareRestScene.onPause();
				} else {
					pausePlay("onPause");
				}
				break;
		}
	}

	@Override
	public void onResume() {
		if (released) {
			return;
		}
		if (trainingState.mode.get() == 0) {
			setPlayStatus(0, "onResume");
		} else if (trainingState.mode.get() == 20) {
			if (prepareRestScene.isVisible()) {
				prepareRestScene.onResume();
			} else {
				applyPlayStatus(userPaused ? 10 : 0, false, "onResume");
			}
		}
	}

	@Override
	public void onCheckUserState(UserStateResult result) {
		updateMotionPower(result.activityScore);
	}

	/**
	 * Resets per-course state before training. It clears any pending camera error, creates new
	 * stats and a fresh playState whose changes re-run controlAudioSound, and loads segment 0's
	 * music without playing it. Subsection scores are mirrored into trainingStats.count.
	 */
	public void onEnterTrain(CourseInfo courseInfo) {
		LogUtil.i(TAG, "[onEnterTrain] id: %s, name: %s", courseInfo.id, courseInfo.name);
		cameraErrorCode = Integer.MAX_VALUE;
		enterTime = SystemClock.elapsedRealtime();
		seeking = false;
		this.courseInfo = courseInfo;
		currentSegmentIndex.set(-1);
		encouragementChecker = new ObservableCounter();
		personalBest.set(0f);

		trainingStats = new TrainingStats(this.courseInfo);
		playState = new ObservableInt(trainingState.playStatus.get());
		noPersonSince = 0;

		timerHandle.setPlayerRepeatIfNeeded(true);
		timerHandle.setFadeOutVolume(true);
		timerHandle.setMusics(courseInfo.getSectionMusics(0), false);
		timerHandle.setPlayState(trainingState.mode, playState, trainingState.realProgress);
		playState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int propertyId) {
				controlAudioSound(false);
			}
		});
		subSectionState.score.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int propertyId) {
				trainingStats.count.set(subSectionState.score.get());
			}
		});
	}

	/**
	 * Message 1 is the delayed no-person pause. Message 2 is the delayed resume, which acts only
	 * if the latest pause reason is still NO_PERSON. The handler runs on the main looper and
	 * ignores messages after release.
	 */
	private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			SysatoLog.v(TAG, "mAiPausePlayHandler - what: %d, isReleased: %s", msg.what, released);
			if (released) {
				return;
			}
			if (msg.what == 1) {
				pausePlay(false, "NO_PERSON");
			} else if (msg.what == 2) {
				if ("NO_PERSON".equals(pauseReason)) {
					applyPlayStatus(0, false, "WHAT_RESUME_COURSE_BY_AI");
				}
			}
		}
	};

	/**
	 * With playback control allowed, a missing person during training schedules message 1 once
	 * after the pause delay, and a returning person cancels it. When not ongoing in mode 20, a
	 * returning person after a no-person pause sets resumePending and schedules message 2, and
	 * losing the person again cancels it. Without playback control, no-target mode pauses after
	 * five minutes with no person.
	 */
	private void onCheckPerson(int personCount) {
		LogUtil.intervalD(TAG, "onCheckPerson", "personCount: " + personCount, 3000);
		boolean hasPerson = personCount > 0;
		if (hasPerson) {
			noPersonSince = 0;
		} else {
			if (noPersonSince == 0) {
				noPersonSince = SystemClock.elapsedRealtime();
			}
		}
		if (canControlPlayback()) {
			if (isOnGoing()) {
				if (hasPerson) {
					messageHandler.removeMessages(1);
				} else {
					if (!messageHandler.hasMessages(1)) {
						messageHandler.sendEmptyMessageDelayed(1, PlaybackConfig.playbackPauseDelayInMillis());
					}
				}
			} else {
				if (trainingState.mode.get() == 20) {
					if (hasPerson) {
						messageHandler.removeMessages(1);
						if ("NO_PERSON".equals(pauseReason)) {
							trainingState.resumePending = true;
							if (!messageHandler.hasMessages(2)) {
								messageHandler.sendEmptyMessageDelayed(2, PlaybackConfig.playbackResumeDelayInMillis());
							}
						}
					} else {
						trainingState.resumePending = false;
						messageHandler.removeMessages(2);
					}
				}
			}
		} else {
			if (messageHandler.hasMessages(1)) {
				messageHandler.removeMessages(1);
			}
			long elapsedRealtime = SystemClock.elapsedRealtime();
			// For example, no person since 100000 and a current time of 400000 give 300000 ms,
			// exactly five minutes, so it pauses and resets the timer.
			if (noPersonSince > 0 && isNoTargetMode() && elapsedRealtime - noPersonSince >= 5 * 60 * 1000) {
				noPersonSince = 0;
				ThreadUtils2.runOnUiThread(() -> {
					pausePlay("NO_PERSON");
				});
			}
		}
	}
}
