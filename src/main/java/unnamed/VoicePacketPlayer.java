/*
 * Plays the spoken cues of a training course on four ExoPlayer instances: three course players
 * tried in order for course audio, cycle counts and feedback alerts, and one voice player for
 * encouraging, reminding and interactive lines. After init binds it to a view model's observables,
 * changes to the current sub-section, training flag, course playing flag, AI result, action
 * sequence and seek event decide what is played, stopped or scheduled. Voice lines wait while any
 * player is busy. Except for interactive ones, they also wait until the density upper limit has
 * passed since lastPlaybackEndMs, which every player's listener updates. Encouraging lines run on
 * a main-thread handler loop that reschedules itself.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.sysato.digital.player.MediaManager;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.VoicePacket;
import com.sysato.virgo.entity.VoicePacketConfig;
import com.sysato.virgo.entity.VoiceResource;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.google.android.exoplayer2.PlaybackException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

/**
 * init must run before any callback can fire. release detaches every callback and frees the four
 * players, after which the instance cannot play again.
 */
public class VoicePacketPlayer {
    private static final String TAG = "VoicePacketPlayer";

    // binding field data
    private ObservableField<CourseInfo.SubSection> subSection;
    /**
     * Bound in init to the view model's stoppable flag. When it turns false the encouraging loop
     * is cancelled, and while it is false course pause and resume changes are ignored.
     */
    private ObservableBoolean isTraining;
    /**
     * Bound to the view model's pending flag and treated as whether the course video plays. It
     * gates scheduling of encouraging voices and drives pauseVoice and resumeVoice.
     */
    private ObservableBoolean isCoursePlaying;
    private EventLiveData<Void> seekEvent;
    /**
     * Source of the AI results (satisfied, count, time, progress, pace quality) and of the action
     * sequence index. Both are observed only after init with a non-null course.
     */
    private SubSectionAiHandler.SubSectionState aiHandler;

    /**
     * Voice packet configuration of the current sub-section, replaced on each sub-section change.
     * While it is null every callback returns without playing a cue.
     */
    private final ObservableField<VoicePacketConfig> voicePacketConfig = new ObservableField<>();
    /**
     * Main-looper handler that carries the encouraging loop; every cancel works through
     * removeCallbacks on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Elapsed-realtime stamp of the last end or error on any of the four players. The listeners
     * write it and playVoiceSound reads it for the density gap; volatile so the read sees the
     * latest write.
     */
    private volatile long lastPlaybackEndMs;

    /**
     * Plays a feedback alert when a local SHOW_FEEDBACK broadcast arrives. It uses the packet
     * named by the type extra and only its first resource, through the course players, so the
     * density limit does not apply.
     */
    private final BroadcastReceiver feedbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (!"action.SHOW_FEEDBACK".equals(intent.getAction())) {
                return;
            }
            CourseInfo.SubSection subSectionInfo = subSection.get();
            AppLog.verbose(TAG, "mFeedbackShowReceiver, subSectionInfo: %s", subSectionInfo != null ? subSectionInfo.name : null);
            if (subSectionInfo == null) {
                return;
            }
            VoicePacketConfig voicePacketConfig = VoicePacketPlayer.this.voicePacketConfig.get();
            if (voicePacketConfig == null) {
                return;
            }
            // A missing or empty type extra falls back to the ERROR_ALERT packet. An unknown type
            // finds no packet, and nothing plays.
            String voiceType = intent.getStringExtra("type");
            if (TextUtils.isEmpty(voiceType)) {
                voiceType = VoicePacket.VoiceType.ERROR_ALERT.toString();
            }
            VoicePacket voicePacket = voicePacketConfig.getVoicePacketMap().get(voiceType);
            if (voicePacket == null) {
                return;
            }
            List<VoiceResource> voiceResources = voicePacket.voiceResources;
            if (voiceResources == null || voiceResources.isEmpty()) {
                return;
            }
            // 取第一个语音资源作为默认值
            VoiceResource voiceResource = voicePacket.voiceResources.get(0);
            if (voiceResource == null) {
                return;
            }
            // If all three course players are busy the alert is dropped, not queued.
            playCourseSound(voicePacketConfig, voicePacket, voiceResource);
        }
    };

    /**
     * Self-rescheduling loop: it picks a random ENCOURAGING resource, tries it on the voice
     * player, and posts itself again while the course plays.
     */
    private final Runnable encouragingRunnable = new Runnable() {
        // Id of the resource picked on the previous run, used to step past an immediate repeat;
        // starts at 0.
        private long lastVoiceId;
        private final Random random = new Random();

        @Override
        public void run() {
            CourseInfo.SubSection subSectionInfo = subSection.get();
            AppLog.verbose(TAG, "mEncouragingVoicePlayRunnable, subSectionInfo: %s", subSectionInfo != null ? subSectionInfo.name : null);
            if (subSectionInfo == null) {
                return;
            }
            VoicePacketConfig voicePacketConfig = VoicePacketPlayer.this.voicePacketConfig.get();
            if (voicePacketConfig == null) {
                return;
            }
            VoicePacket voicePacket = voicePacketConfig.getVoicePacketMap().get(VoicePacket.VoiceType.ENCOURAGING.toString());
            if (voicePacket == null) {
                return;
            }
            List<VoiceResource> voiceResources = voicePacket.voiceResources;
            if (voiceResources == null || voiceResources.isEmpty()) {
                return;
            }
            int size = voiceResources.size();
            int index = random.nextInt(size);
            VoiceResource voiceResource = voiceResources.get(index);
            // On a repeat the next entry is taken with wraparound: with 4 resources and random
            // index 3 matching the last id, index 0 is used. With a single resource the wrap lands
            // on the same entry, so it repeats.
            if (voiceResource.voiceId == lastVoiceId) {
                // 不能连续播放相同的语音，选择下一个资源，防止播放上一个语音
                voiceResource = voiceResources.get((index + 1) % size);
            }
            // The id is recorded even when playVoiceSound below drops the line for density or a
            // busy player.
            lastVoiceId = voiceResource.voiceId;
            AppLog.verbose(TAG, "mEncouragingVoicePlayRunnable, Play ENCOURAGING voice: %s", voiceResource.voiceName);
            playVoiceSound(voicePacketConfig, voicePacket, voiceResource);

            // 取消上一次调度的runnable
            mainHandler.removeCallbacks(this);
            // The pending post of this runnable was just cleared, so at most the post below stays
            // queued. A paused course ends the loop here, and only resumeVoice, a seek or a
            // sub-section change starts it again.
            if (!isCoursePlaying.get()) {
                AppLog.info(TAG, "mEncouragingVoicePlayRunnable, subSectionInfo: %s, skip schedule ENCOURAGING for course video paused", subSectionInfo.name);
                return;
            }
            // The next run waits the chosen line's voiceDuration plus lowerLimit seconds in
            // milliseconds, e.g. 2500 + 8 * 1000 = 10500 ms. This happens whether or not the line
            // actually played.
            AppLog.verbose(TAG, "mEncouragingVoicePlayRunnable, subSectionInfo: %s, schedule ENCOURAGING voice in %ds", subSectionInfo.name, voicePacketConfig.voiceDensity.lowerLimit);
            // 等待当前语音时长加上密度下限后再次调度
            scheduleEncouragingVoiceDelayed(voiceResource.voiceDuration + voicePacketConfig.voiceDensity.lowerLimit * 1000);
        }
    };

    /**
     * Stops the encouraging loop when training ends; a change back to training schedules nothing
     * by itself.
     */
    private final Observable.OnPropertyChangedCallback trainingChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            boolean isTraining = VoicePacketPlayer.this.isTraining.get();
            AppLog.verbose(TAG, "mIsTrainingChangedCallback, isTraining: %s", isTraining);
            if (!isTraining) {
                cancelEncouragingVoiceDelayed();
            }
        }
    };

    /**
     * On every sub-section change, silences all players and drops the pending encouraging run. It
     * then swaps in the new sub-section's config before deciding whether to start the loop.
     */
    private final Observable.OnPropertyChangedCallback subSectionChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Stopping first means no cue of the previous sub-section keeps sounding, including
            // looping course audio.
            stopVoice();
            cancelEncouragingVoiceDelayed();
            CourseInfo.SubSection subSectionInfo = subSection.get();
            AppLog.verbose(TAG, "mCurSubsectionChangedCallback, subSectionInfo: %s", subSectionInfo != null ? subSectionInfo.name : null);
            if (subSectionInfo == null) {
                voicePacketConfig.set(null);
                return;
            }
            VoicePacketConfig config = subSectionInfo.voicePacketConfig;
            // Set even when null, so the other callbacks stop using the previous sub-section's
            // config.
            voicePacketConfig.set(config);
            if (config == null) {
                return;
            }
            AppLog.verbose(TAG, "mCurSubsectionChangedCallback, voicePacketConfig.density: %s", config.voiceDensity);
            // With the course paused the config is still stored, but no loop starts until
            // resumeVoice runs.
            if (!isCoursePlaying.get()) {
                AppLog.info(TAG, "mCurSubsectionChangedCallback, subSectionInfo: %s, skip schedule ENCOURAGING voice for course video paused", subSectionInfo.name);
                return;
            }
            // 切换sub-section后要等待lowerLimit时间后开始执行第一个调度
            AppLog.verbose(TAG, "mCurSubsectionChangedCallback, subSectionInfo: %s, schedule ENCOURAGING voice in %ds", subSectionInfo.name, config.voiceDensity.lowerLimit);
            // The first encouraging run waits only lowerLimit seconds: a limit of 15 posts it
            // after 15000 ms.
            scheduleEncouragingVoiceDelayed(config.voiceDensity.lowerLimit * 1000);
        }
    };

    /**
     * A single instance, so its satisfied, lastCount and lastTimeSec memory persists across AI
     * updates.
     */
    private final AiResultCallback aiResultCallback = new AiResultCallback();

    /**
     * Turns AI progress into cues. Timing sub-sections react to satisfied transitions and
     * whole-second ticks, and count sub-sections to each new count, each with a fixed priority
     * where the first cue found wins.
     */
    private class AiResultCallback extends Observable.OnPropertyChangedCallback {
        /**
         * Last satisfied value acted on; only a change triggers the start or stop timing cue.
         */
        private boolean satisfied;
        /**
         * Last count acted on. It resets to 0 whenever the count drops to zero or below, so
         * counting can restart.
         */
        private int lastCount;
        /**
         * Last whole second acted on, so each second is handled at most once.
         */
        private int lastTimeSec;

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The AI values and the config are read inside the UI-thread task, so they are the
            // values at the time the task runs, which may be after the change was signalled.
            ThreadUtils.runOnUiThread(() -> {
                boolean satisfied = aiHandler.satisfied;
                int count = aiHandler.count.get();
                long time = aiHandler.time.get();
                float progress = aiHandler.progress.get();
                CourseInfo.SubSection subSectionInfo = aiHandler.subSection;
                VoicePacketConfig config = voicePacketConfig.get();
                AppLog.verbose(TAG, "AiResultChangedCallback, subSectionInfo: %s, satisfied: %s, count: %d, time: %d, progress: %f",
                        subSectionInfo != null ? subSectionInfo.name : null, satisfied, count, time, progress);
                // Without a sub-section on the AI handler or a current config nothing plays, and
                // the remembered count and second stay unchanged.
                if (subSectionInfo == null || config == null) {
                    return;
                }
                // The sub-section's type picks the mode, so only one of countVoiceEffect and
                // timeVoiceEffect runs per update.
                if (subSectionInfo.isCountType()) {
                    // Count逻辑
                    countVoiceEffect(count, subSectionInfo, config);
                } else {
                    // Timing逻辑
                    timeVoiceEffect(time, satisfied, subSectionInfo, config);
                }
            });
        }

        /**
         * On a satisfied transition, plays only the start or stop timing cue and returns.
         * Otherwise, once per new second, tries course audio for that second, then an interactive
         * countdown, then a reminder.
         */
        private void timeVoiceEffect(long time, boolean satisfied, CourseInfo.SubSection subSectionInfo, VoicePacketConfig config) {
            Map<String, VoicePacket> voicePacketMap = config.getVoicePacketMap();
            // A transition uses up the whole update, so the per-second cues are not checked in the
            // same call.
            if (satisfied != this.satisfied) {
                // trigger event
                AppLog.verbose(TAG, "AiResultChangedCallback satisfied changed: %s", satisfied);
                this.satisfied = satisfied;

                // play start timing / stop timing audio
                VoicePacket courseAudio = voicePacketMap.get(VoicePacket.VoiceType.COURSE_AUDIO.toString());
                VoicePacket voicePacket = voicePacketMap.get(VoicePacket.VoiceType.REMINDING.toString());
                // A course start cue returns at once. Only when none exists is the reminding start
                // cue tried, through playVoiceSound, where density or a busy player can drop it.
                if (satisfied) {
                    if (courseAudio != null) {
                        Optional<VoiceResource> optional = courseAudio.getStartTimingVoiceResource();
                        if (optional.isPresent()) {
                            playCourseSound(config, courseAudio, optional.get());
                            return;
                        }
                    }
                    if (voicePacket != null) {
                        // voicePacket直接丢到playVoiceSound，受density影响
                        voicePacket.getStartTimingVoiceResource().ifPresent(resource -> playVoiceSound(config, voicePacket, resource));
                    }
                } else {
                    // 动作中断时停止课程音频，错误类提示语音除外
                    stopCourseSound(VoicePacket.VoiceType.ERROR_ALERT.toString(), VoicePacket.VoiceType.IMPROVEMENT_ALERT.toString());
                    // The course players were just stopped unless their last prepared type is an
                    // error or improvement alert, so a running correction finishes. The stop
                    // timing course cue, if any, then takes a free player.
                    if (courseAudio != null) {
                        Optional<VoiceResource> optional = courseAudio.getStopTimingVoiceResource();
                        if (optional.isPresent()) {
                            playCourseSound(config, courseAudio, optional.get());
                            return;
                        }
                    }
                    if (voicePacket != null) {
                        // voicePacket直接丢到playVoiceSound，受density影响
                        voicePacket.getStopTimingVoiceResource().ifPresent(resource -> playVoiceSound(config, voicePacket, resource));
                    }
                }
                return;
            }
            // Integer division truncates: 2999 ms is second 2 and 3000 ms is second 3.
            int currentTimeSec = (int) (time / 1000);
            if (currentTimeSec == lastTimeSec) {
                return;
            }
            // Stored before the lookups, so a second with no matching cue is not tried again
            // within that second.
            lastTimeSec = currentTimeSec;

            // play courseAudio voice
            VoicePacket courseAudio = voicePacketMap.get(VoicePacket.VoiceType.COURSE_AUDIO.toString());
            if (courseAudio != null) {
                // getEqualTime is keyed by elapsed second. A hit plays through the course players
                // and skips the lower-priority cues.
                VoiceResource resource = courseAudio.getEqualTime().get(currentTimeSec);
                if (resource != null) {
                    AppLog.verbose(TAG, "Play COURSE_AUDIO voice: %s, time: %ds", resource.voiceName, currentTimeSec);
                    playCourseSound(config, courseAudio, resource);
                    return;
                }
            }

            // play interactive voice
            CourseInfo.PlayRule playRule = subSectionInfo.playRule;
            VoicePacket interactive = voicePacketMap.get(VoicePacket.VoiceType.INTERACTIVE.toString());
            if (interactive != null && playRule != null) {
                // The countdown index counts down from the exit threshold. An exitThreshold of
                // 30000 gives 30, so at second 28 the index is 30 - 28 + 1 = 3, and at second 30
                // it is 1.
                int timerCountdown = playRule.exitThreshold / 1000;
                androidx.collection.SparseArrayCompat<VoiceResource> countdown = interactive.getCountdown();
                int index = timerCountdown - currentTimeSec + 1;
                VoiceResource resource = countdown.get(index);
                if (resource != null) {
                    AppLog.verbose(TAG, "Play INTERACTIVE voice: %s, timeCountdown: %ds", resource.voiceName, index);
                    // INTERACTIVE lines skip the density gap in playVoiceSound, but they still
                    // need every player to be free.
                    playVoiceSound(config, interactive, resource);
                    return;
                }
            }

            // play remind text
            VoicePacket voicePacket = voicePacketMap.get(VoicePacket.VoiceType.REMINDING.toString());
            if (voicePacket != null) {
                // Reminders are keyed by elapsed second like course audio, but they go through the
                // voice player and its density gap.
                VoiceResource voiceResource = voicePacket.getEqualTime().get(currentTimeSec);
                if (voiceResource != null) {
                    AppLog.verbose(TAG, "Play REMINDING voice: %s, time: %ds", voiceResource.voiceName, currentTimeSec);
                    // voicePacket直接丢到playVoiceSound，受density影响
                    playVoiceSound(config, voicePacket, voiceResource);
                }
            }
        }

        /**
         * Acts once per new positive count, in this order: pace or cycle cue, then per-count
         * course audio, interactive count-to-last, and reminder. The last three apply only to
         * counts up to repeats.
         */
        private void countVoiceEffect(int count, CourseInfo.SubSection subSectionInfo, VoicePacketConfig config) {
            // A zero or negative count marks a reset; lastCount becomes 0, so the next count of 1
            // is treated as new.
            if (count <= 0) {
                lastCount = 0;
                return;
            }
            // Repeated notifications of the same count play nothing.
            if (count == lastCount) {
                return;
            }
            lastCount = count;
            Map<String, VoicePacket> voicePacketMap = config.getVoicePacketMap();

            /*
             count模式, 播放顺序严格按照下面顺序
             1、countableCycle 即 单个动作(SubSection)内数字循环
             2、courseAudio 与次数对应的课程音频
             3、interactive 倒计时数字，上限为动作组总次数
             4、remind 与次数对应的提醒语音
             */

            // 优先播放 countable_cycle
            VoicePacket countableCycleVoicePacket = voicePacketMap.get(VoicePacket.VoiceType.COUNTABLE_CYCLE.toString());
            if (countableCycleVoicePacket != null) {
                // Pace sub-sections choose by the pace tracker's quality: 1 or 2 picks FAST, 0
                // picks STANDARD, and -1 or -2 picks SLOW. Any other value, or a missing resource,
                // falls through to the per-count cues below.
                if (subSectionInfo.isPace()) {
                    VoiceResource voiceResource = null;
                    switch (aiHandler.paceTracker.getQuality()) {
                        case 1:
                        case 2:
                            voiceResource = countableCycleVoicePacket.getPaceVoiceResourceMap(VoiceResource.TriggerType.FAST.toString());
                            break;
                        case 0:
                            voiceResource = countableCycleVoicePacket.getPaceVoiceResourceMap(VoiceResource.TriggerType.STANDARD.toString());
                            break;
                        case -2:
                        case -1:
                            voiceResource = countableCycleVoicePacket.getPaceVoiceResourceMap(VoiceResource.TriggerType.SLOW.toString());
                            break;
                        default:
                            break;
                    }
                    if (voiceResource != null) {
                        AppLog.verbose(TAG, "Play PACE countableCycle sound: %s, count: %d", voiceResource.voiceName, count);
                        playCourseSound(config, countableCycleVoicePacket, voiceResource);
                        return;
                    }
                } else {
                    List<VoiceResource> countableCycleList = countableCycleVoicePacket.getCountableCycle();
                    // Cycles through the list by count: with 4 entries, count 5 gives index 0 and
                    // count 6 gives index 1. The list must not be empty, or the modulo divides by
                    // zero.
                    int index = (count - 1) % countableCycleList.size();
                    VoiceResource voiceResource = countableCycleList.get(index);
                    // A null entry falls through to the per-count cues instead of returning.
                    if (voiceResource != null) {
                        AppLog.verbose(TAG, "Play COURSE_AUDIO countableCycle sound: %s, count: %d, index: %d", voiceResource.voiceName, count, index);
                        playCourseSound(config, countableCycleVoicePacket, voiceResource);
                        return;
                    }
                }
            }

            // Without a play rule there is no repeats bound, so nothing after the cycle cue is
            // played.
            CourseInfo.PlayRule playRule = subSectionInfo.playRule;
            if (playRule == null) {
                return;
            }
            // Counts greater than repeats get no per-count cue below, though the cycle cue above
            // still plays for them.
            int repeats = playRule.repeats;
            // 超出 repeats 数量的数字，没有次数语音提醒
            if (count > repeats) {
                return;
            }

            // 次数播放courseAudio
            VoicePacket courseAudio = voicePacketMap.get(VoicePacket.VoiceType.COURSE_AUDIO.toString());
            if (courseAudio != null) {
                // getEqualCount is keyed by count. A hit plays through the course players and
                // skips the interactive and reminder cues.
                VoiceResource courseAudioResource = courseAudio.getEqualCount().get(count);
                if (courseAudioResource != null) {
                    AppLog.verbose(TAG, "Play COURSE_AUDIO courseAudio sound: %s, count: %d", courseAudioResource.voiceName, count);
                    playCourseSound(config, courseAudio, courseAudioResource);
                    return;
                }
            }

            // 播放倒计时语音
            VoicePacket voicePacket = voicePacketMap.get(VoicePacket.VoiceType.INTERACTIVE.toString());
            if (voicePacket != null) {
                androidx.collection.SparseArrayCompat<VoiceResource> reciprocal = voicePacket.getReciprocal();
                // Count-to-last example: repeats 10 and count 8 give 10 - 8 + 1 = 3, and the final
                // count gives 1.
                int countToLast = repeats - count + 1;
                VoiceResource voiceResource = reciprocal.get(countToLast);
                if (voiceResource != null) {
                    AppLog.verbose(TAG, "Play INTERACTIVE voice: %s, countToLast: %d", voiceResource.voiceName, countToLast);
                    playVoiceSound(config, voicePacket, voiceResource);
                    return;
                }
            }

            // 播放剩余文字语音
            voicePacket = voicePacketMap.get(VoicePacket.VoiceType.REMINDING.toString());
            if (voicePacket != null) {
                // Reminders by count go through the voice player, where density or a busy player
                // can drop them.
                VoiceResource voiceResource = voicePacket.getEqualCount().get(count);
                if (voiceResource != null) {
                    AppLog.verbose(TAG, "Play REMINDING voice: %s, count: %d", voiceResource.voiceName, count);
                    // voicePacket直接丢到playVoiceSound，受density影响
                    playVoiceSound(config, voicePacket, voiceResource);
                }
            }
        }
    }

    private final ActionSequenceCallback actionSequenceCallback = new ActionSequenceCallback();

    /**
     * Plays the key frame cycle cue each time the action sequence index moves to a new
     * non-negative value.
     */
    private class ActionSequenceCallback extends Observable.OnPropertyChangedCallback {
        /**
         * Previous index seen. It is updated before the negative check, so a negative index
         * followed by the earlier value lets that value play again.
         */
        private int lastSequenceIndex;

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ThreadUtils.runOnUiThread(() -> {
                int sequenceIndex = aiHandler.actionSequence.sequenceIndex;
                AppLog.verbose(TAG, "ActionSequence changed, sequenceIndex: %d", sequenceIndex);
                // 相同的sequenceIndex不重复处理
                if (sequenceIndex == lastSequenceIndex) {
                    return;
                }
                lastSequenceIndex = sequenceIndex;
                if (sequenceIndex < 0) {
                    return;
                }
                if (voicePacketConfig == null) {
                    return;
                }
                VoicePacketConfig config = voicePacketConfig.get();
                if (config == null) {
                    return;
                }
                // play keyFrameCycle sound
                VoicePacket keyFrameCycle = config.getVoicePacketMap().get(VoicePacket.VoiceType.KEY_FRAME_CYCLE.toString());
                if (keyFrameCycle != null) {
                    List<VoiceResource> sequenceCycle = keyFrameCycle.getSequenceCycle();
                    // Picks cyclically: with 3 resources, sequence index 5 plays entry 2. An empty
                    // list would divide by zero here.
                    int index = sequenceIndex % sequenceCycle.size();
                    VoiceResource resource = sequenceCycle.get(index);
                    if (resource != null) {
                        AppLog.verbose(TAG, "Play COURSE_AUDIO sequenceCycle sound: %s, sequenceIndex: %d, index: %d", resource.voiceName, sequenceIndex, index);
                        playCourseSound(config, keyFrameCycle, resource);
                    }
                }
            });
        }
    }

    /**
     * Outside training, course playback changes are ignored. During training, play resumes all
     * players and restarts the encouraging loop, and pause silences them.
     */
    private final Observable.OnPropertyChangedCallback coursePlayingCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            boolean isPlaying = isCoursePlaying.get();
            boolean isTraining = VoicePacketPlayer.this.isTraining.get();
            AppLog.verbose(TAG, "mCourseVideoIsPlayChangedCallback, isPlaying: %s, isTraining: %s", isPlaying, isTraining);
            if (!isTraining) {
                return;
            }
            if (isPlaying) {
                resumeVoice();
            } else {
                pauseVoice();
            }
        }
    };

    /**
     * After a user seek, everything sounding is stopped. The encouraging loop restarts after
     * lowerLimit seconds if a config exists and the course is playing.
     */
    private final Observer<Void> seekObserver = new Observer<Void>() {
        @Override
        public void onChanged(Void o) {
            AppLog.verbose(TAG, "mUserSeekPositionEventObserver, E");
            cancelEncouragingVoiceDelayed();
            stopVoice();
            CourseInfo.SubSection subSectionInfo = subSection.get();
            if (subSectionInfo == null) {
                return;
            }
            VoicePacketConfig voicePacketConfig = VoicePacketPlayer.this.voicePacketConfig.get();
            if (voicePacketConfig == null) {
                return;
            }
            // 课程视频暂停时不调度加油语音
            if (!isCoursePlaying.get()) {
                AppLog.info(TAG, "mUserSeekPositionEventObserver, subSectionInfo: %s, skip schedule ENCOURAGING voice for course video paused", subSectionInfo.name);
                return;
            }
            AppLog.verbose(TAG, "mUserSeekPositionEventObserver, subSectionInfo: %s, schedule ENCOURAGING voice in %ds", subSectionInfo.name, voicePacketConfig.voiceDensity.lowerLimit);
            scheduleEncouragingVoiceDelayed(voicePacketConfig.voiceDensity.lowerLimit * 1000);
        }
    };

    /**
     * Each player's listener only stamps lastPlaybackEndMs. ExoPlayer state 4 is STATE_ENDED, and
     * an error counts as an end, so the density gap restarts from the failure.
     */
    private final com.google.android.exoplayer2.Player.Listener voicePlayerListener = new com.google.android.exoplayer2.Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            AppLog.verbose(TAG, "VoiceSoundPlayer onPlaybackStateChanged, playbackState: %s", getPlaybackStateString(playbackState));
            // 4: END
            if (playbackState == 4) {
                lastPlaybackEndMs = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            AppLog.warn(TAG, "VoiceSoundPlayer onPlayerError: %s", error);
            lastPlaybackEndMs = SystemClock.elapsedRealtime();
        }
    };

    /**
     * Same stamping as the voice player's listener, for the first course player.
     */
    private final com.google.android.exoplayer2.Player.Listener coursePlayerListener = new com.google.android.exoplayer2.Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            AppLog.verbose(TAG, "CourseSoundPlayer onPlaybackStateChanged, playbackState: %s", getPlaybackStateString(playbackState));
            if (playbackState == 4) {
                lastPlaybackEndMs = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            AppLog.warn(TAG, "CourseSoundPlayer onPlayerError: %s", error);
            lastPlaybackEndMs = SystemClock.elapsedRealtime();
        }
    };

    /**
     * Same stamping, for the second course player.
     */
    private final com.google.android.exoplayer2.Player.Listener coursePlayer2Listener = new com.google.android.exoplayer2.Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            AppLog.verbose(TAG, "CourseSoundPlayer2 onPlaybackStateChanged, playbackState: %s", getPlaybackStateString(playbackState));
            if (playbackState == 4) {
                lastPlaybackEndMs = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            AppLog.warn(TAG, "CourseSoundPlayer2 onPlayerError: %s", error);
            lastPlaybackEndMs = SystemClock.elapsedRealtime();
        }
    };

    /**
     * Same stamping, for the third course player.
     */
    private final com.google.android.exoplayer2.Player.Listener coursePlayer3Listener = new com.google.android.exoplayer2.Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            AppLog.verbose(TAG, "CourseSoundPlayer3 onPlaybackStateChanged, playbackState: %s", getPlaybackStateString(playbackState));
            if (playbackState == 4) {
                lastPlaybackEndMs = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            AppLog.warn(TAG, "CourseSoundPlayer3 onPlayerError: %s", error);
            lastPlaybackEndMs = SystemClock.elapsedRealtime();
        }
    };

    /**
     * Application context, used for the local broadcast registration.
     */
    private final Context context = AppContext.getContext();
    private final MediaManager mediaManager = MediaManager.getInstance();
    /**
     * Three course players allow up to three overlapping course cues; playCourseSound tries them
     * in this order.
     */
    private final SoundPlayer2 coursePlayer = new SoundPlayer2();
    private final SoundPlayer2 coursePlayer2 = new SoundPlayer2();
    private final SoundPlayer2 coursePlayer3 = new SoundPlayer2();
    /**
     * Single player for density-limited lines, so at most one such line plays at a time.
     */
    private final SoundPlayer2 voicePlayer = new SoundPlayer2();

    /**
     * Listeners are attached once here and removed only in release.
     */
    public VoicePacketPlayer() {
        coursePlayer.addListener(coursePlayerListener);
        coursePlayer2.addListener(coursePlayer2Listener);
        coursePlayer3.addListener(coursePlayer3Listener);
        voicePlayer.addListener(voicePlayerListener);
    }

    /**
     * Binds the shared observables from the view model. With a course it registers the receiver
     * and all callbacks; without one it removes them.
     */
    public void init(BaseTrainingViewModel viewModel) {
        // The view model's own observables are stored, not copies of their values, so later
        // changes there reach the callbacks registered below.
        this.subSection = viewModel.currentSubSection;
        this.isTraining = viewModel.stoppable;
        this.isCoursePlaying = viewModel.pending;
        this.aiHandler = viewModel.subSectionState;
        this.seekEvent = viewModel.seekEvent;

        if (viewModel.courseInfo != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(feedbackReceiver, new IntentFilter("action.SHOW_FEEDBACK"));
            // register property callback
            this.subSection.addOnPropertyChangedCallback(subSectionChangedCallback);
            this.isTraining.addOnPropertyChangedCallback(trainingChangedCallback);
            this.isCoursePlaying.addOnPropertyChangedCallback(coursePlayingCallback);
            this.aiHandler.addOnPropertyChangedCallback(aiResultCallback);
            this.aiHandler.actionSequence.addOnPropertyChangedCallback(actionSequenceCallback);
            this.seekEvent.observeForever(seekObserver);
        } else {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(feedbackReceiver);
            // remove property callback
            this.subSection.removeOnPropertyChangedCallback(subSectionChangedCallback);
            this.isTraining.removeOnPropertyChangedCallback(trainingChangedCallback);
            this.isCoursePlaying.removeOnPropertyChangedCallback(coursePlayingCallback);
            this.aiHandler.removeOnPropertyChangedCallback(aiResultCallback);
            this.aiHandler.actionSequence.removeOnPropertyChangedCallback(actionSequenceCallback);
            this.seekEvent.removeObserver(seekObserver);
        }
    }

    /**
     * Detaches everything init attached and releases all four players. The null checks cover a
     * release before init, when only the players and the receiver setup exist.
     */
    public void release() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(feedbackReceiver);
        cancelEncouragingVoiceDelayed();
        if (subSection != null) {
            subSection.removeOnPropertyChangedCallback(subSectionChangedCallback);
        }
        if (isTraining != null) {
            isTraining.removeOnPropertyChangedCallback(trainingChangedCallback);
        }
        if (isCoursePlaying != null) {
            isCoursePlaying.removeOnPropertyChangedCallback(coursePlayingCallback);
        }
        if (aiHandler != null) {
            aiHandler.removeOnPropertyChangedCallback(aiResultCallback);
            aiHandler.actionSequence.removeOnPropertyChangedCallback(actionSequenceCallback);
        }
        if (seekEvent != null) {
            seekEvent.removeObserver(seekObserver);
        }
        if (voicePlayer != null) {
            voicePlayer.removeListener(voicePlayerListener);
            voicePlayer.release();
        }
        if (coursePlayer != null) {
            coursePlayer.removeListener(coursePlayerListener);
            coursePlayer.release();
        }
        if (coursePlayer2 != null) {
            coursePlayer2.removeListener(coursePlayer2Listener);
            coursePlayer2.release();
        }
        if (coursePlayer3 != null) {
            coursePlayer3.removeListener(coursePlayer3Listener);
            coursePlayer3.release();
        }
    }

    /***
     * 切换课程音频播放器的静音状态
     * @param mute
     */
    public void setMute(Boolean mute) {
        AppLog.info(TAG, "setMute - " + mute);
        // Only the course players are muted; the voice player keeps its volume. Unmuting restores
        // the volume each player had when it was built.
        coursePlayer.mute(mute);
        coursePlayer2.mute(mute);
        coursePlayer3.mute(mute);
    }


    /**
     * 优先按顺序课程音频，如果第一个在忙, 那么就尝试第二个，第二个也忙就尝试第三个，都忙就放弃
     */
    private boolean playCourseSound(VoicePacketConfig config, VoicePacket voicePacket, VoiceResource voiceResource) {
        // The first free player wins: if player 1 is busy and player 2 is free, player 2 plays and
        // player 3 is not touched. Returns false only when all three are busy.
        boolean played = playCourseSound(config, voicePacket, voiceResource, coursePlayer);
        if (played) {
            AppLog.verbose(TAG, "playCourseSound - player1 played");
            return true;
        }
        played = playCourseSound(config, voicePacket, voiceResource, coursePlayer2);
        if (played) {
            AppLog.verbose(TAG, "playCourseSound - player2 played");
            return true;
        }
        played = playCourseSound(config, voicePacket, voiceResource, coursePlayer3);
        if (played) {
            AppLog.verbose(TAG, "playCourseSound - player3 played");
            return true;
        }
        AppLog.warn(TAG, "playCourseSound - both player1/player2/player3 is busy");
        return false;
    }

    private boolean playCourseSound(VoicePacketConfig config, VoicePacket voicePacket, VoiceResource voiceResource, SoundPlayer2 player) {
        // A player counts as busy only while set to play and buffering or ready. A paused or ended
        // player is reused, and its current media is replaced.
        if (isPlaying(player)) {
            AppLog.verbose(TAG, "playCourseSound, skip play: %s %s for isCoursePlaying is true", voicePacket.voiceType, voiceResource.voiceName);
            return false;
        }
        player.setPlayWhenReady(true);
        // prepare also records the voice type on the player, and stopCourseSound later matches its
        // exclusions against that type.
        player.prepare(voicePacket.voiceType, buildMediaSource(Uri.parse(voiceResource.voiceUrl)));
        AppLog.verbose(TAG, "playCourseSound, play: %s %s %s", voicePacket.voiceType, voiceResource.voiceName, voiceResource.voiceUrl);
        return true;
    }

    private boolean playVoiceSound(VoicePacketConfig config, VoicePacket voicePacket, VoiceResource voiceResource) {
        // INTERACTIVE lines skip the density check. Others need at least upperLimit seconds since
        // the last end: with upperLimit 5 and an end 3200 ms ago, diffMs 3200 < 5000, so the line
        // is dropped.
        if (!VoicePacket.VoiceType.INTERACTIVE.toString().equals(voicePacket.voiceType)) {
            // 计算上次结束播放到现在播放的时间间隔
            long diffMs = SystemClock.elapsedRealtime() - lastPlaybackEndMs;
            // INTERACTIVE类型的语音不受density影响
            if (diffMs < config.voiceDensity.upperLimit * 1000) {
                AppLog.verbose(TAG, "playVoiceSound, skip play: %s %s for upperLimit: %ds not satisfied, diffMs: %d", voicePacket.voiceType, voiceResource.voiceName,
                        config.voiceDensity.upperLimit, diffMs);
                return false;
            }
        }
        // A voice line never starts over a playing course player or another voice line; it is
        // dropped, not queued.
        if (isPlaying(coursePlayer)) {
            AppLog.verbose(TAG, "playVoiceSound, skip play: %s %s for isCoursePlaying is true", voicePacket.voiceType, voiceResource.voiceName);
            return false;
        }
        if (isPlaying(coursePlayer2)) {
            AppLog.verbose(TAG, "playVoiceSound, skip play: %s %s for isCoursePlaying2 is true", voicePacket.voiceType, voiceResource.voiceName);
            return false;
        }
        if (isPlaying(coursePlayer3)) {
            AppLog.verbose(TAG, "playVoiceSound, skip play: %s %s for isCoursePlaying3 is true", voicePacket.voiceType, voiceResource.voiceName);
            return false;
        }
        if (isPlaying(voicePlayer)) {
            AppLog.verbose(TAG, "playVoiceSound, skip play: %s %s for isVoicePlaying is true", voicePacket.voiceType, voiceResource.voiceName);
            return false;
        }
        // 使用voicePlayer播放语音
        voicePlayer.setPlayWhenReady(true);
        // Preparing replaces whatever media the voice player held before.
        voicePlayer.prepare(voicePacket.voiceType, buildMediaSource(Uri.parse(voiceResource.voiceUrl)));
        AppLog.verbose(TAG, "playVoiceSound, play: %s %s %s", voicePacket.voiceType, voiceResource.voiceName, voiceResource.voiceUrl);
        return true;
    }

    /**
     * Uses ExoPlayer states: 2 is STATE_BUFFERING and 3 is STATE_READY, so IDLE and ENDED never
     * count as playing.
     */
    private boolean isPlaying(SoundPlayer2 player) {
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = player.getPlaybackState();
        // 3: READY, 2: BUFFERING
        return playWhenReady && (playbackState == 3 || playbackState == 2);
    }

    private void cancelEncouragingVoiceDelayed() {
        AppLog.verbose(TAG, "cancelEncouragingVoiceDelayed");
        // Removes every pending post of the encouraging runnable, whoever scheduled it.
        mainHandler.removeCallbacks(encouragingRunnable);
    }

    private void pauseVoice() {
        AppLog.verbose(TAG, "pause voice");
        // The voice line is stopped and cleared rather than paused. The course players keep their
        // media and position for resumeVoice.
        voicePlayer.stop(true);
        coursePlayer.setPlayWhenReady(false);
        coursePlayer2.setPlayWhenReady(false);
        coursePlayer3.setPlayWhenReady(false);
        cancelEncouragingVoiceDelayed();
    }

    private void resumeVoice() {
        AppLog.verbose(TAG, "resume voice");
        coursePlayer.setPlayWhenReady(true);
        coursePlayer2.setPlayWhenReady(true);
        coursePlayer3.setPlayWhenReady(true);
        // The voice player was cleared on pause, so only the course players have media to
        // continue.
        voicePlayer.setPlayWhenReady(true);
        // Resuming restarts the encouraging loop after lowerLimit seconds when a config is
        // present.
        VoicePacketConfig config = voicePacketConfig.get();
        if (config != null) {
            // 恢复播放后调度加油语音，取密度的下限值
            scheduleEncouragingVoiceDelayed(config.voiceDensity.lowerLimit * 1000);
        }
    }

    private void scheduleEncouragingVoiceDelayed(long delayMillis) {
        AppLog.verbose(TAG, "scheduleEncouragingVoiceDelayed， delayMs: %d", delayMillis);
        // The handler keeps earlier posts of the same runnable, so each call adds one more pending
        // run.
        mainHandler.postDelayed(encouragingRunnable, delayMillis);
    }

    /**
     * Stops and clears each course player unless the type it last prepared is in excludeTypes; a
     * call with no arguments stops all three.
     */
    private void stopCourseSound(String... excludeTypes) {
        List<String> excludeList;
        // A varargs call with no arguments passes an empty array; null arrives only when a caller
        // passes null explicitly.
        if (excludeTypes == null) {
            excludeList = new ArrayList<>();
        } else {
            excludeList = Arrays.asList(excludeTypes);
        }
        AppLog.debug3(TAG, "stop course sound, excludeTypes: " + excludeList);
        if (!excludeList.contains(coursePlayer.getType())) {
            coursePlayer.stop(true);
        }
        if (!excludeList.contains(coursePlayer2.getType())) {
            coursePlayer2.stop(true);
        }
        if (!excludeList.contains(coursePlayer3.getType())) {
            coursePlayer3.stop(true);
        }
    }

    private void stopVoice() {
        AppLog.verbose(TAG, "stop voice");
        voicePlayer.stop(true);
        // Stops the voice player and every course player, with no exclusions.
        stopCourseSound();
    }

    private com.google.android.exoplayer2.source.MediaSource buildMediaSource(Uri url) {
        return mediaManager.buildMediaSource(url, null);
    }

    /**
     * Names ExoPlayer's four playback state constants, for logging only.
     */
    private String getPlaybackStateString(int playbackState) {
        switch (playbackState) {
            case 1:
                return "IDLE";
            case 4:
                return "END";
            case 3:
                return "READY";
            case 2:
                return "BUFFERING";
            default:
                return "INVALID";
        }
    }

    /**
     * Thin ExoPlayer wrapper that remembers the last prepared voice type and the player's initial
     * volume.
     */
    private static class SoundPlayer2 {
        public com.google.android.exoplayer2.ExoPlayer player;
        public float volume = 1.0F;
        /**
         * Voice type of the last prepared media. It is kept after stop, so stopCourseSound
         * exclusions still match it for a finished player.
         */
        public String type;

        public SoundPlayer2() {
            this.player = new com.google.android.exoplayer2.ExoPlayer.Builder(AppContext.getContext()).build();
            // Captured once at construction and used as the unmute volume.
            this.volume = this.player.getVolume();
        }

        public void addListener(com.google.android.exoplayer2.Player.Listener listener) {
            player.addListener(listener);
        }

        public boolean getPlayWhenReady() {
            return player.getPlayWhenReady();
        }

        public int getPlaybackState() {
            return player.getPlaybackState();
        }

        public String getType() {
            return type;
        }

        public void mute(Boolean mute) {
            if (mute) {
                player.setVolume(0F);
            } else {
                player.setVolume(volume);
            }
        }

        /**
         * Course audio loops (repeat mode 2, REPEAT_MODE_ALL) and keeps the player busy until it
         * is stopped or paused. Every other type plays once (0, REPEAT_MODE_OFF).
         */
        public void prepare(String type, com.google.android.exoplayer2.source.MediaSource mediaSource) {
            this.type = type;
            // 课程音频repeat播放(2: 全部循环)，其他语音仅播放一次(0: 不循环)
            if (VoicePacket.VoiceType.COURSE_AUDIO.name().equals(type)) {
                player.setRepeatMode(2);
            } else {
                player.setRepeatMode(0);
            }
            player.prepare(mediaSource);

        }

        public void release() {
            player.release();
        }

        public void removeListener(com.google.android.exoplayer2.Player.Listener listener) {
            player.removeListener(listener);
        }

        public void setPlayWhenReady(boolean playWhenReady) {
            player.setPlayWhenReady(playWhenReady);
        }

        /**
         * With reset, clearMediaItems drops the media, so a later setPlayWhenReady has nothing to
         * play.
         */
        public void stop(boolean reset) {
            player.stop();
            if (reset) {
                player.clearMediaItems();
            }
        }
    }
}
