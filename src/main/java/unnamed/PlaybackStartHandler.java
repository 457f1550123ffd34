/*
 * Serves playback_control socket requests. handleAction parses the request into PlaybackData and
 * passes it to doHandle; doHandle's callback fills a BaseRes and sends it on the connection.
 * doHandle may first swap start_train and start_directly with fixCommand. Start commands are
 * guarded by a flag and a loading overlay and are routed by room type to a helper or handled here.
 * Every other command acts on the current control view model, subject to its training status.
 * Play, pause, prev and next also report a tracking event.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.entity.ClassroomTypeEnum;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.SubSectionMovement;
import com.sysato.virgo.live.model.LiveStartResp;
import com.sysato.virgo.training.PlaybackController;
import com.sysato.virgo.training.interaction.InteractionTrainingHelper;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training.serialized.SerializedTrainingHelper;
import com.sysato.virgo.training.together.TogetherTrainingHelper;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.sysato.virgo.widgets.LoadingView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackStartHandler extends ActionRequestHandler {

    /**
     * Set when a start command begins and cleared by whProxy on either outcome; while it is set,
     * further start commands fail with VA_200000.
     */
    private boolean starting = false;


    public PlaybackStartHandler() {
        super("playback_control", true);
    }

    /**
     * Adds subsection_id and, when present, movement_id for the current subsection, stopping
     * silently at the first missing piece.
     */
    private void appendCommonParams(Map<String, String> params, TrainingState trainingState) {
        if (trainingState == null) {
            return;
        }
        CourseInfo.SubSection subSection = trainingState.subSection.get();
        if (subSection == null) {
            return;
        }
        params.put("subsection_id", subSection.id);
        SubSectionMovement movement = subSection.subSectionMovement;
        if (movement == null) {
            return;
        }
        params.put("movement_id", movement.id);
    }

    public void doHandle(final PlaybackData playbackData, DataResultCallback<String> wh) {
        // The possibly rewritten command is stored back into playbackData, so the helpers and the
        // checks below see the corrected value.
        String command = fixCommand(playbackData.id, playbackData.command);
        playbackData.command = command;
        if ("start_directly".equals(command) || "start_train".equals(command)) {
            if (starting) {
                wh.onError("VA_200000", AppContext.getContext().getString(R.string.training_starting_pls_wait));
                return;
            }
            LoadingOverlay.show(new LoadingView.LoadingInfo("PlaybackControlCommand").setMessage(R.string.loading_resource).delay(3000));
            starting = true;
            final DataResultCallback<String> origin = wh;
            // Clears the starting flag and the overlay before forwarding, so every start path has
            // to end in one call on it; otherwise starting stays true and later start commands are
            // refused.
            final DataResultCallback<String> whProxy = new DataResultCallback<String>() {
                @Override
                public void onError(String errCode, String errMsg) {
                    starting = false;
                    LoadingOverlay.dismiss(true);
                    origin.onError(errCode, errMsg);
                }

                @Override
                public void onSuccess(String biz) {
                    starting = false;
                    LoadingOverlay.dismiss(true);
                    origin.onSuccess(biz);
                }
            };

            // When the view model reports reuse for this room, id, cntId and command, the command
            // counts as done and succeeds with null content without starting anything.
            if (BaseTrainingViewModel.reuse(playbackData.room.getRoomId(), playbackData.id, playbackData.cntId, command)) {
                LogUtil.logInfo("PlaybackControlCommand", "reuse, ignore command: " + command);
                whProxy.onSuccess(null);
                return;
            }
            // Room types are checked in order: the together mock flag or a multiplayer,
            // official-group or magic-group room goes to TogetherTrainingHelper; the other mock
            // flag or a single serialized room goes to SerializedTrainingHelper; an interaction
            // room goes to InteractionTrainingHelper. Each helper receives whProxy and owns the
            // reply. Any other room falls through with wh replaced by whProxy, so the local path
            // below also clears the flag.
            if (TogetherFeatureFlags.INSTANCE.getMOCK_ROOM() || ClassroomTypeEnum.MULTIPLAYER == playbackData.room.getRoomType() || ClassroomTypeEnum.OFFICIAL_GROUP_FITNESS == playbackData.room.getRoomType() || ClassroomTypeEnum.MAGIC_GROUP == playbackData.room.getRoomType()) {
                new TogetherTrainingHelper().start(playbackData, whProxy);
                return;
            } else if (MockRoomFlags.Companion.getMOCK_ROOM() || ClassroomTypeEnum.SINGLE_SERIALISED == playbackData.room.getRoomType()) {
                new SerializedTrainingHelper().start(playbackData, whProxy);
                return;
            } else if (ClassroomTypeEnum.INTERACTION == playbackData.room.getRoomType()) {
                new InteractionTrainingHelper().start(playbackData, whProxy);
                return;
            } else {
                wh = whProxy;
            }
        }
        // A final copy for the anonymous callbacks below; for start commands it is whProxy.
        final DataResultCallback<String> callback = wh;
        if ("start_directly".equals(command)) {
            // Marked before preview so the preview call can tell this is a direct start.
            playbackData.startDirectly = true;
            if (BaseTrainingViewModel.reuse(playbackData.room.getRoomId(), playbackData.id, playbackData.cntId, command)) {
                LogUtil.logInfo("PlaybackControlCommand", "reuse, ignore command: " + command);
                wh.onSuccess(null);
                return;
            }
            // Preview reports Void, so success is forwarded with null content.
            PlaybackController.INSTANCE.preview(playbackData, new DataResultCallback<Void>() {
                @Override
                public void onError(String errCode, String errMsg) {
                    callback.onError(errCode, errMsg);
                }

                @Override
                public void onSuccess(Void biz) {
                    callback.onSuccess(null);
                }
            });
        } else {
            // Every command other than start_directly needs a live control instance; without one,
            // the reply is not_in_train with a fixed message.
            BaseTrainingViewModel controlInstance = BaseTrainingViewModel.getControlInstance();
            if (controlInstance == null) {
                wh.onError("not_in_train", "\u8bf7\u5148\u9009\u62e9\u8bad\u7ec3\u8bfe\u7a0b\uff0c\u5e76\u4ece\u8bad\u7ec3\u8be6\u60c5\u9875\u8fdb\u5165");
                return;
            }

            if ("start_train".equals(command)) {
                if (BaseTrainingViewModel.reuse(playbackData.room.getRoomId(), playbackData.id, playbackData.cntId, command)) {
                    LogUtil.logInfo("PlaybackControlCommand", "reuse, ignore command: " + command);
                    wh.onSuccess(null);
                    return;
                }
                // Copies the request's fields into the main instance's course info before the
                // start is reported.
                playbackData.applyToCourseInfo(BaseTrainingViewModel.mainInstance.courseInfo);
                if (TextUtils.equals(playbackData.courseType, "live")) {
                    // For live courses the start is reported first; error code SYS_100002 is
                    // renamed to live_training_ended. On success, mainInstance is checked again
                    // because it may be gone by the time the reply arrives.
                    VirgoRepository.getInstance().reportLiveCourseStart(playbackData, BaseTrainingViewModel.mainInstance.courseInfo, new ApiObserver<LiveStartResp>() {
                        @Override
                        public void onError(String errCode, String errMsg) {
                            super.onError(errCode, errMsg);
                            if (TextUtils.equals(errCode, "SYS_100002")) {
                                errCode = "live_training_ended";
                            }
                            callback.onError(errCode, errMsg);
                        }

                        @Override
                        public void onSuccess(LiveStartResp trainingRecord) {
                            if (BaseTrainingViewModel.mainInstance == null) {
                                onError("not_in_train", "\u8bf7\u5148\u9009\u62e9\u8bad\u7ec3\u8bfe\u7a0b\uff0c\u5e76\u4ece\u8bad\u7ec3\u8be6\u60c5\u9875\u8fdb\u5165");
                            } else {
                                trainingRecord.applyToCourseInfo(BaseTrainingViewModel.mainInstance.courseInfo);

                                BaseTrainingViewModel.mainInstance.startTrain(trainingRecord.getTrainingRecordId());
                                callback.onSuccess(null);
                            }
                        }
                    });
                } else {
                    // Non-live courses report the start through reportStartTrain and begin
                    // training with the returned record.
                    requestStartAndAccompany(playbackData, wh);
                }
                return;
            }
            // Statuses of 0 or less are rejected for every remaining command. stop_train is
            // accepted for any positive status, while other commands also need a status below 50.
            // For example, at status 50, stop_train runs but play fails with train_not_started.
            int status = controlInstance.trainingState.status.get();
            if (status <= 0) {
                LogUtil.logErrorFormat("PlaybackControlCommand", "errorStatus in preview, command: %s", command);
                wh.onError("train_not_started", AppContext.getContext().getString(R.string.training_tip_not_started));
                return;
            }
            if ("stop_train".equals(command)) {
                // track
                trackTaurusCommand(controlInstance, command);
                // The stop result map is serialised to JSON and sent back as the reply content.
                controlInstance.stopTrain("USER", playbackData.forceStop, new DataResultCallback<Map<String, Object>>() {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        callback.onError(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        callback.onSuccess(JsonUtils.toJson(data));
                    }
                });
                return;
            }
            if (status >= 50) {
                LogUtil.logErrorFormat("PlaybackControlCommand", "errorStatus in stop, command: %s", command);
                wh.onError("train_not_started", AppContext.getContext().getString(R.string.training_tip_not_started));
                return;
            }

            JSONObject json;
            try {
                // The raw request is parsed again to read command arguments such as time,
                // assignIndex and progress; a parse failure is reported with a null error code.
                json = new JSONObject(playbackData.raw.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                wh.onError(null, e.getLocalizedMessage());
                return;
            }

            // Play, pause, prev and next fall through to the optional progress update and a
            // success reply below; every other branch replies and returns on its own.
            if ("play".equals(command)) {
                controlInstance.play("userCommand");
                // track
                trackTaurusCommand(controlInstance, command);
            } else if ("pause".equals(command)) {
                controlInstance.pausePlay("USER");
                // track
                trackTaurusCommand(controlInstance, command);
            } else if ("prev".equals(command)) {
                controlInstance.preJumpPoint(false);
                // track
                trackTaurusCommand(controlInstance, command);
            } else if ("next".equals(command)) {
                controlInstance.nextJumpPoint();
                // track
                trackTaurusCommand(controlInstance, command);
            } else if ("assign_index".equals(command)) {
                // optInt yields 0 when the key is absent, so a missing assignIndex selects segment
                // 0.
                int assignIndex = json.optInt("assignIndex");
                controlInstance.setSegment(assignIndex);
                wh.onSuccess(null);
                return;
            } else if ("forward".equals(command)) {
                // Forward and backward share forwardOrBackward with a signed time; for example,
                // time 10 moves +10 forward and −10 backward. A false result is reported as
                // VA_400403.
                int time = json.optInt("time");
                boolean result = controlInstance.forwardOrBackward(time);
                if (result) {
                    wh.onSuccess(null);
                } else {
                    wh.onError("VA_400403", "VA_400403");
                }
                return;
            } else if ("backward".equals(command)) {
                int time = json.optInt("time");
                boolean result = controlInstance.forwardOrBackward(-time);
                if (result) {
                    wh.onSuccess(null);
                } else {
                    wh.onError("VA_400403", "VA_400403");
                }
                return;
            } else if ("enter_learn_mode".equals(command)) {
                // The reply waits for playExplain's callback; its Boolean result is not passed on.
                controlInstance.playExplain(new DataResultCallback<Boolean>() {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        callback.onError(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Boolean biz) {
                        callback.onSuccess(null);
                    }
                });
                return;
            } else if ("exit_learn_mode".equals(command)) {
                controlInstance.stopExplain();
                wh.onSuccess(null);
                return;
            } else if ("retry_stop_train".equals(command)) {
                controlInstance.retryStopTrain();
                wh.onSuccess(null);
                return;
            } else if ("upload_record_later".equals(command)) {
                controlInstance.uploadRecordLater();
                wh.onSuccess(null);
                return;
            } else {
                // Any command not matched above fails with VA_000000.
                wh.onError("VA_000000", "不识别的指令");
                return;
            }

            // Progress is applied only when the request carries it, and only for the four playback
            // commands that reach this point.
            if (json.has("progress")) {
                long progress = json.optLong("progress");
                controlInstance.setProgress(progress);
            }
            wh.onSuccess(null);
        }
    }

    /**
     * Only when the main instance shows the same course id and status 0 is anything changed. Then,
     * past 10 * 60 * 1000 = 600000 ms of elapsedRealtime since getEnterTime, start_train becomes
     * start_directly, and within that span start_directly becomes start_train. For example,
     * entering 720000 ms ago turns start_train into start_directly. Every other case returns the
     * command unchanged.
     */
    private String fixCommand(String id, String command) {
        if ("start_train".equals(command) || "start_directly".equals(command)) {
            BaseTrainingViewModel mainInstance = BaseTrainingViewModel.mainInstance;
            if (mainInstance != null) {
                CourseInfo courseInfo = mainInstance.courseInfo;
                if (courseInfo != null && TextUtils.equals(id, courseInfo.id)) {
                    int trainingStatus = BaseTrainingViewModel.mainInstance.trainingState.status.get();
                    if (trainingStatus == 0) {
                        if ("start_train".equals(command)) {
                            if (SystemClock.elapsedRealtime() - BaseTrainingViewModel.mainInstance.getEnterTime() > 10 * 60 * 1000) {
                                return "start_directly";
                            }
                        } else {
                            if (SystemClock.elapsedRealtime() - BaseTrainingViewModel.mainInstance.getEnterTime() <= 10 * 60 * 1000) {
                                return "start_train";
                            }
                        }
                    }
                }
            }
        }
        return command;
    }

    /**
     * The view model is captured when the call is made. The callback checks the current control
     * instance for null and starts training on it.
     */
    private void requestStartAndAccompany(PlaybackData playbackData, final DataResultCallback<String> wh) {
        final BaseTrainingViewModel viewModel = BaseTrainingViewModel.getControlInstance();
        // The call uses courseInfo and courseRanking from the view model captured above; the
        // returned record string is passed on to startTrain.
        VirgoRepository.getInstance().reportStartTrain(playbackData, viewModel.courseInfo, viewModel.courseRanking, new ApiObserver<String>() {
            @Override
            public void onSuccess(String trainingRecord) {
                // ApiObserver's own success handling runs before training is started.
                super.onSuccess(trainingRecord);
                BaseTrainingViewModel mainInstance = BaseTrainingViewModel.getControlInstance();
                if (mainInstance == null) {
                    onError("not_in_train", "\u8bf7\u5148\u9009\u62e9\u8bad\u7ec3\u8bfe\u7a0b\uff0c\u5e76\u4ece\u8bad\u7ec3\u8be6\u60c5\u9875\u8fdb\u5165");
                } else {
                    mainInstance.startTrain(trainingRecord);
                    wh.onSuccess(null);
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                // The observer's own error handling runs first, then the error code and message
                // are forwarded unchanged.
                super.onError(errCode, errMsg);
                wh.onError(errCode, errMsg);
            }
        });
    }

    /**
     * Reports an event only for play, pause, next and prev, and only when the view model has
     * course info; any other command, such as stop_train, reports nothing. Next and prev also
     * carry the subsection and movement ids.
     */
    private void trackTaurusCommand(BaseTrainingViewModel viewModel, String command) {
        CourseInfo courseInfo = viewModel.courseInfo;
        if (courseInfo == null) {
            return;
        }
        TrainingState trainingState = viewModel.trainingState;
        // The initial capacity of 8 covers the at most six keys added here.
        Map<String, String> params = new ArrayMap<>(8);
        params.put("content_type", "course");
        params.put("ai_type", courseInfo.getType());
        params.put("content_id", courseInfo.id);
        params.put("record_id", courseInfo.recordId);

        String trackEvent = null;
        switch (command) {
            case "play":
                trackEvent = "content_play";
                break;
            case "pause":
                trackEvent = "content_pause";
                break;
            case "next":
                appendCommonParams(params, trainingState);
                trackEvent = "content_next_point";
                break;
            case "prev":
                appendCommonParams(params, trainingState);
                trackEvent = "content_previous_point";
                break;
        }
        if (trackEvent == null) {
            return;
        }
        // report event
        MetricReporter.newTrackEvent(trackEvent).put(params).report();
    }

    @Override
    public BaseRes handleAction(final ClientSocket connection, Request request) {

        // Preset to SUCC; this object is returned directly only on a parse failure and is
        // otherwise filled and sent by the callback.
        final BaseRes response = new BaseRes(request);
        response.status = "SUCC";
        PlaybackData playbackData;
        try {
            JSONObject body = new JSONObject(request.content);
            // PlaybackData is built from the raw content string; the parsed body is used only to
            // look for aiConfig.
            playbackData = new PlaybackData(getAction(), request.content, TrainingFromKt.toTrainingFrom(UserInfoRepository.getInstance().getUserInfo().userAgent));
            if (body.has("aiConfig")) {
                PlaybackConfig.setPlaybackControl(body.getJSONObject("aiConfig"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.status = "Error";
            response.errorMsg = e.getLocalizedMessage();
            return response;
        }

        doHandle(playbackData, new DataResultCallback<String>() {
            @Override
            public void onError(String errCode, String errMsg) {
                response.status = "Error";
                response.errorCode = errCode;
                // An empty or null message is replaced with a localised failure string, so the
                // client always gets some text.
                if (TextUtils.isEmpty(errMsg)) {
                    response.errorMsg = AppContext.getContext().getString(R.string.schedule_hands_up_go_training_failure);
                } else {
                    response.errorMsg = errMsg;
                }
                ConnectionManager.sendData(connection, response);
            }

            @Override
            public void onSuccess(String str) {
                response.status = "SUCC";
                response.content = str;
                ConnectionManager.sendData(connection, response);
            }
        });

        // The reply is sent by the doHandle callback, not returned from this method.
        return null;
    }
}
