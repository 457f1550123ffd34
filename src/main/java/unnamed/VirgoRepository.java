/*
 * Wraps the app's backend calls in one shared object. Most public methods put their arguments into
 * a key-value map or a request object, call the matching method on the API service from
 * VirgoApplication, and hand the returned Observable and the caller's ApiObserver to toSubscribe.
 * toSubscribe runs the request on the RxJava io scheduler, delivers results on the Android main
 * thread, and resubscribes after an error up to the given retry count. Some methods put their own
 * observer between the service and the caller to reshape results, for example merging user
 * settings into one map or running transferInfo on course data, and they forward errors unchanged.
 * Login and getIotConfig each chain two requests, and course, challenge and live starts are handed
 * to a TrainingStarter.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.sysato.networklib.entity.Session;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.challenge.model.ChallengeRanking;
import com.sysato.virgo.entity.BatchChannelTopic;
import com.sysato.virgo.entity.ChannelTopic;
import com.sysato.virgo.entity.ClassroomTypeEnum;
import com.sysato.virgo.entity.Config;
import com.sysato.virgo.entity.ContinuousResult;
import com.sysato.virgo.entity.CourseConfigEntity;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.CourseRound;
import com.sysato.virgo.entity.CreateRoomResponse;
import com.sysato.virgo.entity.Cycle;
import com.sysato.virgo.entity.DeviceMode;
import com.sysato.virgo.entity.ImmediateTraining;
import com.sysato.virgo.entity.LoginResponse;
import com.sysato.taurus.entity.PracticingRoomDetailEntity;
import com.sysato.virgo.entity.Recommend;
import com.sysato.virgo.entity.RoomUserEntity;
import com.sysato.virgo.entity.TimeLineDetail;
import com.sysato.virgo.entity.UserInfoExtResponse;
import com.sysato.virgo.entity.UserSettingRequest;
import com.sysato.virgo.entity.UserSettings;
import com.sysato.virgo.entity.VerseRankInfo;
import com.sysato.virgo.entity.VoteInfo;
import com.sysato.virgo.live.entity.LiveBodyBarrage;
import com.sysato.virgo.live.entity.LiveQADetail;
import com.sysato.virgo.live.model.LiveContentStatus;
import com.sysato.virgo.live.model.LiveStartResp;
import com.sysato.virgo.recommend.RecommendData;
import com.sysato.virgo.screensaver.entity.MedalData;
import com.sysato.virgo.training.model.MeasureResultResponse;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training.movementlearning.LearnConfig;
import com.sysato.virgo.training2.model.TrainingStatistics;
import com.sysato.virgo.training2.model.TrainingStopResponse;
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity;
import com.sysato.virgo.training2.rankview.v3.RoomInfo;
import com.sysato.virgo.widgets.voice.entity.CourseItemInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VirgoRepository {
    /**
     * Created lazily. volatile makes the fully built object visible to threads that read it
     * outside the lock in getInstance.
     */
    private static volatile VirgoRepository instance;
    /**
     * Resolved once, when the singleton is constructed, so every later call uses this same
     * starter. reportStartTrain, reportStartChallenge and reportLiveCourseStart delegate to it.
     */
    private final TrainingStarter trainingStarter = AppContainer.resolver.resolve().trainingStarter();

    /**
     * Double-checked locking. The first check keeps the common path free of locking. The second
     * check, inside the lock, stops two threads that both saw null from each building an instance.
     */
    public static VirgoRepository getInstance() {
        if (instance == null) {
            synchronized (VirgoRepository.class) {
                if (instance == null) {
                    instance = new VirgoRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Runs two requests in sequence: the login, then getUserSettings with a header built from the
     * returned session. callback.onSuccess is reached only after both succeed, with the settings
     * stored on the login response. A failure in either request, or an exception while building
     * the header, reaches callback.onError instead.
     */
    public void login(String token, int connectCount, ApiObserver<LoginResponse> callback) {
        // ArrayMap sized for the two entries of the login body.
        Map<String, Object> params = new ArrayMap<>(2);
        params.put("token", token);
        params.put("connectCount", connectCount);

        // Login is not retried.
        toSubscribe(VirgoApplication.getVirgoApiService().login(JsonRequestBody.create(params)), new ApiObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                super.onSuccess(response);
                // 登录成功先把当前实体的session信息保存到Header，让在获取用户设置接口中鉴权通过。
                Session session = new Session();
                // Passed to getUserSettings even if it stays empty, so the header-taking service
                // call is used either way and the no-header branch is never taken from login.
                Map<String, String> header = new HashMap<>();
                session.setSessionId(response.sessionId);
                session.setSessionToken(response.sessionToken);
                session.setAccountId(response.accountId);
                try {
                    JSONObject sessionJSONObject = new JSONObject();
                    // With an empty session id no _SESSION_OBJECT entry is added, and the settings
                    // request carries no session header from this step.
                    if (!TextUtils.isEmpty(session.getSessionId())) {
                        sessionJSONObject.put("sessionToken", session.getSessionToken());
                        sessionJSONObject.put("sessionId", session.getSessionId());
                        sessionJSONObject.put("accountId", session.getAccountId());
                        // The session goes out as the text of a JSON object with keys
                        // sessionToken, sessionId and accountId. It is URL-encoded as UTF-8 so
                        // that it travels as a single header value.
                        header.put("_SESSION_OBJECT", URLEncoder.encode(sessionJSONObject.toString(), "UTF-8"));
                    }
                    // Started from inside the login observer, so settings are requested only after
                    // login has succeeded and its session is known.
                    getUserSettings(header, new ApiObserver<Map<String, Object>>() {
                        @Override
                        public void onSuccess(Map<String, Object> userSettings) {
                            super.onSuccess(userSettings);
                            // The settings ride on the login response object, so the caller
                            // receives login data and settings together.
                            response.userSettings = userSettings;
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onError(String errCode, String msg) {
                            super.onError(errCode, msg);
                            callback.onError(errCode, msg);
                        }
                    });
                } catch (Exception e) {
                    // Covers failures while building the JSON or encoding it. No server error code
                    // exists here, so null is passed with the exception's message.
                    callback.onError(null, e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
                // A failed login ends the chain, and no user settings are requested.
                callback.onError(errCode, msg);
            }
        });
    }

    /**
     * Passing a null header selects the plain service call in the two-argument overload.
     */
    public void getUserSettings(ApiObserver<Map<String, Object>> callback) {
        getUserSettings(null, callback);
    }

    /**
     * Asks for the settings of three business codes and flattens the reply into one field-to-value
     * map before calling callback. A null header selects the service call without extra headers.
     * Any non-null map, even an empty one, selects the call that sends it.
     */
    public void getUserSettings(Map<String, String> header, ApiObserver<Map<String, Object>> callback) {
        Map<String, List<String>> params = new HashMap<>();
        List<String> codes = new ArrayList<>();
        codes.add("LABORATORY");
        codes.add("PRIVACY");
        codes.add("RECOMMEND");
        params.put("bizCodes", codes);
        // Adapter between the list the service returns and the flat map the caller expects; errors
        // pass through after the base handling.
        ApiObserver<List<UserSettings>> listApiObserver = new ApiObserver<List<UserSettings>>() {
            @Override
            public void onSuccess(List<UserSettings> userSettings) {
                super.onSuccess(userSettings);

                Map<String, Object> result = new HashMap<>();
                // A null or empty reply still counts as success, and the caller gets an empty map.
                if (!CollectionUtils.isEmpty(userSettings)) {
                    // Groups without settings are skipped. Each remaining setting adds its field
                    // and value, and putAll lets a later setting with the same field overwrite an
                    // earlier one. For example, settings {field:a, value:1}, {field:a, value:2}
                    // and {field:b} give {a=2}: a takes the later value and b is dropped for
                    // lacking a value.
                    userSettings.stream().filter((us) -> !CollectionUtils.isEmpty(us.settings))
                            .flatMap((us) -> us.settings.stream())
                            .map((settings) -> {
                                Map<String, Object> temp = new HashMap<>();
                                Object field = settings.get("field");
                                Object value = settings.get("value");
                                if (field != null && value != null) {
                                    // toString turns any field object into a string key.
                                    temp.put(field.toString(), value);
                                }
                                return temp;
                            }).forEach(result::putAll);
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
                callback.onError(errCode, msg);
            }
        };

        // The request body is the same in both branches; only the presence of the extra header map
        // differs.
        if (header == null) {
            toSubscribe(VirgoApplication.getVirgoApiService().getUserSettings(JsonRequestBody.create(params)), listApiObserver);
        } else {
            toSubscribe(VirgoApplication.getVirgoApiService().getUserSettings(header, JsonRequestBody.create(params)), listApiObserver);
        }
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public void getDeviceMode(ApiObserver<DeviceMode> callback) {
        Map<String, Object> params = new ArrayMap<>(1);
        // The device serial identifies which device's mode is returned.
        params.put("serialNumber", DeviceSystemInfo.getSerial());
        toSubscribe(VirgoApplication.getVirgoApiService().getDeviceMode(JsonRequestBody.create(params)), callback);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public void uploadDebugStatus(String phoneModel, String serial, ApiObserver<Void> callback) {
        // The phoneModel argument is sent under debugStatus and serial under operator; no retry.
        Map<String, Object> params = new ArrayMap<>(2);
        params.put("debugStatus", phoneModel);
        params.put("operator", serial);
        toSubscribe(VirgoApplication.getVirgoApiService().uploadDebugStatus(JsonRequestBody.create(params)), callback);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public void closeMatch(ApiObserver<Boolean> callback) {
        Map<String, Object> params = new ArrayMap<>(1);
        // The device is identified by its serial under the key deviceSn.
        params.put("deviceSn", DeviceSystemInfo.getSerial());
        toSubscribe(VirgoApplication.getVirgoApiService().closeMatch(JsonRequestBody.create(params)), callback);
    }

    public void reportSubscribe(
            String accountId, String subscribeType, ApiObserver<Void> callback) {
        // accountId is sent as subscribeBizId. Retried once, so up to two attempts.
        Map<String, Object> params = new HashMap<>();
        params.put("subscribeBizId", accountId);
        params.put("subscribeType", subscribeType);
        toSubscribe(VirgoApplication.getVirgoApiService().reportSubscribe(JsonRequestBody.create(params)), callback, 1);
    }

    public void getCounselor(ApiObserver<Object> callback) {
        // Sends an empty JSON body, and the result is left untyped as Object.
        toSubscribe(VirgoApplication.getVirgoApiService().getCounselor(JsonRequestBody.create(Collections.emptyMap())), callback);
    }

    public void reportVote(String interationId, int index, String roomId, String matchId, ApiObserver<Void> callback) {
        // matchId travels as contentId, and interactionType is fixed. getUserInfo must return
        // non-null here, because its accountId is read directly.
        Map<String, Object> params = new HashMap<>();
        params.put("interactionId", interationId);
        params.put("optionIndex", index);
        params.put("roomId", roomId);
        params.put("accountId", UserInfoRepository.getInstance().getUserInfo().accountId);
        params.put("contentId", matchId);
        params.put("interactionType", "BOILING_STADIUM_VOTE");

        // Retried once after an error.
        toSubscribe(VirgoApplication.getVirgoApiService().reportVote(JsonRequestBody.create(params)), callback, 1);
    }

    public void reportSegmentStats(String id, String roomId, String roomItemId, SegmentResult segment, ApiObserver<Void> callback) {
        // Reports one section of a training record. The score, start and end times and effective
        // duration are all read from the SegmentResult.
        Map<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", id);
        params.put("sectionId", segment.id);
        params.put("sectionName", segment.name);
        params.put("score", segment.getAverageScore());
        params.put("startTime", segment.startMillis);
        params.put("endTime", segment.endMillis);
        params.put("effectiveDuration", segment.getEffectiveTrainTime());
        params.put("roomId", roomId);
        params.put("roomItemId", roomItemId);
        List<Map<String, Object>> inviteeData = segment.getInviteeData();
        // inviteeData is added only when present, so the server sees the key missing rather than
        // null.
        if (inviteeData != null) {
            params.put("inviteeData", inviteeData);
        }

        toSubscribe(VirgoApplication.getVirgoApiService().reportSegmentStats(JsonRequestBody.create(params)), callback);
    }

    public void getRoomUsers(String roomId, ApiObserver<List<RoomUserEntity>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        // Retried once.
        toSubscribe(VirgoApplication.getVirgoApiService().getRoomUsers(JsonRequestBody.create(params)), callback, 1);
    }

    public void reportBodyEvaluation(String accountId, String id, ApiObserver<Void> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        // id is sent as profileId.
        params.put("profileId", id);
        toSubscribe(VirgoApplication.getVirgoApiService().reportBodyEvaluation(JsonRequestBody.create(params)), callback);
    }

    public void anyPostRequest(String url, Map<String, Object> params, ApiObserver<String> callback) {
        // Posts params as JSON to any caller-given URL and returns the raw reply as a String.
        // Retried once.
        toSubscribe(VirgoApplication.getVirgoApiService().anyPostRequest(url, JsonRequestBody.create(params)), callback, 1);
    }

    public void reportAppraise(Map<String, Object> params, ApiObserver<Void> callback) {
        // params are sent exactly as given, with no keys added.
        toSubscribe(VirgoApplication.getVirgoApiService().reportAppraise(JsonRequestBody.create(params)), callback);
    }

    public void getRecommend(ApiObserver<Recommend> callback) {
        toSubscribe(VirgoApplication.getVirgoApiService().getHomeRecommend(JsonRequestBody.create(Collections.emptyMap())), callback);
    }

    public void updateWeight(String key, HashMap<String, Object> paramsMap, ApiObserver<Void> callback) {
        // Nests the caller's metric map under metricItems next to the record key, so the body is
        // {id: key, metricItems: {...}}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", key);
        params.put("metricItems", paramsMap);
        toSubscribe(VirgoApplication.getVirgoApiService().updateWeight(JsonRequestBody.create(params)), callback);
    }

    public void getFittingList(ApiObserver<List<Object>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Items are looked up by this device's serial, sent as deviceSN.
        params.put("deviceSN", DeviceSystemInfo.getSerial());
        toSubscribe(VirgoApplication.getVirgoApiService().fittingList(JsonRequestBody.create(params)), callback);
    }

    public void removeScaleData(String accountId, Long dataId, ApiObserver<Void> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        // dataId is sent as userWeightId.
        params.put("userWeightId", dataId);
        toSubscribe(VirgoApplication.getVirgoApiService().removeScaleData(JsonRequestBody.create(params)), callback);
    }

    public void resetDevice(String accountId, String mac, ApiObserver<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        // The mac argument is sent under the key type.
        params.put("type", mac);
        toSubscribe(VirgoApplication.getVirgoApiService().resetDevice(JsonRequestBody.create(params)), callback);
    }

    public void getCourseConfig(String contentId, ApiObserver<CourseConfigEntity> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        // Retried once.
        toSubscribe(VirgoApplication.getVirgoApiService().getCourseConfig(JsonRequestBody.create(params)), callback, 1);
    }

    public void getCourseInfo(String contentId, String courseId, String contentType, ApiObserver<CourseInfo> callback) {
        // Overload without retry. getMeasureCourseInfo and getChallenge go through it, each with a
        // fixed contentType.
        getCourseInfo(contentId, courseId, contentType, 0, callback);
    }

    public void getMeasureCourseInfo(String contentId, String courseId, ApiObserver<CourseInfo> callback) {
        getCourseInfo(contentId, courseId, "MEASURE", callback);
    }

    public void getChallenge(String contentId, String courseId, ApiObserver<CourseInfo> callback) {
        getCourseInfo(contentId, courseId, "CHALLENGE", callback);
    }

    /**
     * A non-empty courseId wins and is sent alone as contentId. Otherwise contentId is sent as id
     * together with contentType, which becomes COURSE when empty. For example,
     * getMeasureCourseInfo("c1", null) sends {id: c1, contentType: MEASURE}, while
     * getCourseInfo("c1", "k9", "CHALLENGE", 0, cb) sends only {contentId: k9}.
     */
    public void getCourseInfo(String contentId, String courseId, String contentType, int retry, ApiObserver<CourseInfo> callback) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(courseId)) {
            params.put("contentId", courseId);
        } else {
            params.put("id", contentId);
            params.put("contentType", TextUtils.isEmpty(contentType) ? "COURSE" : contentType);
        }
        // The reply is routed through transferCourseInfoObserver, so the caller only ever sees
        // converted course data.
        toSubscribe(VirgoApplication.getVirgoApiService().getCourseInfo(JsonRequestBody.create(params)), transferCourseInfoObserver(callback), retry);
    }

    /**
     * Returns an observer that runs transferInfo on each successful CourseInfo before passing it
     * to callback. Its onSuccess skips the base implementation and needs a non-null result. Errors
     * are forwarded after the base handling.
     */
    public ApiObserver<CourseInfo> transferCourseInfoObserver(ApiObserver<CourseInfo> callback) {
        return new ApiObserver<CourseInfo>() {
            @Override
            public void onSuccess(CourseInfo courseInfo) {
                courseInfo.transferInfo();
                callback.onSuccess(courseInfo);
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
                callback.onError(errCode, msg);
            }
        };
    }

    public void reportStartTrain(PlaybackData media, CourseInfo courseInfo, CourseRanking ranking, ApiObserver<String> callback) {
        // Starting a course is handled by the TrainingStarter, not by a service call here.
        trainingStarter.startCourse(media, courseInfo, ranking, callback);
    }

    public void reportStartChallenge(CourseInfo courseInfo, ApiObserver<String> callback) {
        trainingStarter.startChallenge(courseInfo, callback);
    }

    /**
     * Picks the stop endpoint. The room-stop endpoint is used when params holds isRoomExit set to
     * true, and the course-stop endpoint otherwise, including when the key is absent. When
     * present, isRoomExit must map to a non-null Boolean for the cast to succeed. Both endpoints
     * retry once.
     */
    public void reportStopTrain(Map<String, Object> params, ApiObserver<TrainingStopResponse> callback) {
        if (params.containsKey("isRoomExit") && ((boolean) params.get("isRoomExit"))) {
            toSubscribe(VirgoApplication.getVirgoApiService().reportRoomStop(JsonRequestBody.create(params)), callback, 1);
        } else {
            toSubscribe(VirgoApplication.getVirgoApiService().reportCourseStop(JsonRequestBody.create(params)), callback, 1);
        }
    }

    public void getRecommendCourseInfo(String id, ApiObserver<RecommendData> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The finished content's id is sent as trainingEndContentId.
        params.put("trainingEndContentId", id);
        toSubscribe(VirgoApplication.getVirgoApiService().getRecommend(JsonRequestBody.create(params)), callback);
    }

    public void reportSubSectionStats(Map<String, Object> params, ApiObserver<Void> callback) {
        // params are forwarded unchanged.
        toSubscribe(VirgoApplication.getVirgoApiService().reportSubSectionStats(JsonRequestBody.create(params)), callback);
    }

    public void reportMeasureSubSectionStats(Map<String, Object> params, ApiObserver<Void> callback) {
        // Same forwarding as reportSubSectionStats, but to the measure endpoint.
        toSubscribe(VirgoApplication.getVirgoApiService().reportMeasureSubSectionStats(JsonRequestBody.create(params)), callback);
    }

    public void createConnect(Map<String, String> params, ApiObserver<Void> callback) {
        // The body holds the common device states that DeviceStateReporter fills in. The caller's
        // params go to the service as a separate argument.
        ArrayMap<String, Object> properties = new ArrayMap<>();
        DeviceStateReporter.getCommonStates(properties);
        toSubscribe(VirgoApplication.getVirgoApiService().createConnect(params, JsonRequestBody.create(properties)), callback);
    }

    public void getPayStatus(String contentId, ApiObserver<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // contentId is sent as id.
        params.put("id", contentId);
        toSubscribe(VirgoApplication.getVirgoApiService().getPayStatus(JsonRequestBody.create(params)), callback);
    }

    public void queryCourseList(List<String> list, ApiObserver<List<CourseItemInfo>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole id list goes out in one request under contentIds.
        params.put("contentIds", list);
        toSubscribe(VirgoApplication.getVirgoApiService().queryCourseList(JsonRequestBody.create(params)), callback);
    }

    public void hitControl(String code, ApiObserver<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("controlType", code);
        // Retried twice, so up to three attempts.
        toSubscribe(VirgoApplication.getVirgoApiService().hitControl(JsonRequestBody.create(params)), callback, 2);
    }

    public void reportLiveCourseStart(PlaybackData media, CourseInfo courseInfo, ApiObserver<LiveStartResp> callback) {
        // Live starts are delegated to the TrainingStarter.
        trainingStarter.startLive(media, courseInfo, callback);
    }

    public void reportLiveSnapshot(Map<String, Object> params, ApiObserver<LiveStartResp> callback) {
        // params are forwarded unchanged.
        toSubscribe(VirgoApplication.getVirgoApiService().reportLiveSnapshot(JsonRequestBody.create(params)), callback);
    }

    public void getMovementLearnConfig(String contentId, String movementId, ApiObserver<LearnConfig> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("movementId", movementId);
        toSubscribe(VirgoApplication.getVirgoApiService().getMovementLearnConfig(JsonRequestBody.create(params)), callback);
    }

    public void getContinuousEnd(String id, String localRoomId, ApiObserver<ContinuousResult> callback) {
        // accountId comes from the current user, whose info must be non-null. Retried twice.
        HashMap<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", id);
        params.put("accountId", UserInfoRepository.getInstance().getUserInfo().accountId);
        params.put("roomId", localRoomId);
        toSubscribe(VirgoApplication.getVirgoApiService().getContinuousEnd(JsonRequestBody.create(params)), callback, 2);
    }

    /**
     * Records on UserInfoRepository whether the user's level was upgraded, then passes the
     * statistics on. A null callback is accepted, in which case the result is only used for that
     * flag.
     */
    public void getTrainingCompleteStatistics(String id, ApiObserver<TrainingStatistics> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", id);
        ApiObserver<TrainingStatistics> trainingStatisticsApiObserver = new ApiObserver<TrainingStatistics>() {
            @Override
            public void onSuccess(TrainingStatistics trainingStatistics) {
                super.onSuccess(trainingStatistics);
                // The flag is left untouched when the statistics or their userLevel are null.
                if (trainingStatistics != null && trainingStatistics.userLevel != null) {
                    UserInfoRepository.getInstance().setLevelUpdate(trainingStatistics.userLevel.upgraded);
                }
                BaseApiObserver<TrainingStatistics> observer = callback;
                if (observer != null) {
                    observer.onSuccess(trainingStatistics);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
                ApiObserver<TrainingStatistics> observer = callback;
                if (observer != null) {
                    observer.onError(errCode, msg);
                }
            }
        };

        toSubscribe(VirgoApplication.getVirgoApiService().getTrainingCompleteStatistics(JsonRequestBody.create(params)), trainingStatisticsApiObserver);
    }

    public void getChallengeRankInfo(String id, ApiObserver<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("trainingRecordId", id);
        // The record id is sent as trainingRecordId.
        toSubscribe(VirgoApplication.getVirgoApiService().getChallengeRankInfo(JsonRequestBody.create(params)), callback);
    }

    public void getBodyBarrageInfo(String contentId, ApiObserver<LiveBodyBarrage> observer) {
        Map<String, String> params = new HashMap<>();
        // Barrage info is looked up by contentId.
        params.put("contentId", contentId);
        toSubscribe(VirgoApplication.getVirgoApiService().getBodyBarrageInfo(JsonRequestBody.create(params)), observer);
    }

    public void sendBodyBarrage(String contentId, String desc, String schedule, ApiObserver<Boolean> observer) {
        // desc becomes the barrage label and schedule its text, nested under bodyBarrage.
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        Map<String, String> barrage = new HashMap<>();
        barrage.put("label", desc);
        barrage.put("text", schedule);
        params.put("bodyBarrage", barrage);
        toSubscribe(VirgoApplication.getVirgoApiService().sendBodyBarrage(JsonRequestBody.create(params)), observer);
    }

    public void getTrainingCompleteMeasureResult(String id, ApiObserver<MeasureResultResponse> callback) {
        Map<String, String> params = new HashMap<>();
        // Measure results are looked up by training record id.
        params.put("trainingRecordId", id);
        toSubscribe(VirgoApplication.getVirgoApiService().getTrainingCompleteMeasureResult(JsonRequestBody.create(params)), callback);
    }

    public void getCourseRanking(String id, ApiObserver<CourseRanking> callback) {
        Map<String, Object> params = new HashMap<>();
        // Ranking is requested by id alone.
        params.put("id", id);
        toSubscribe(VirgoApplication.getVirgoApiService().getCourseRanking(JsonRequestBody.create(params)), callback);
    }

    public void getVoteDetail(String matchId, int voteIndex, ApiObserver<VoteInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        // voteIndex is sent as roundNum and matchId as contentId. Retried once.
        params.put("roundNum", voteIndex);
        params.put("contentId", matchId);
        toSubscribe(VirgoApplication.getVirgoApiService().getVoteDetail(JsonRequestBody.create(params)), callback, 1);
    }

    public void getStadiumTimeLine(String deviceRoomId, ApiObserver<TimeLineDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", deviceRoomId);
        // The current time scale is always requested, because the flag is set to true.
        params.put("hasCurrentTimeScale", true);
        // The wrapper forwards both outcomes to callback after the base handling.
        toSubscribe(VirgoApplication.getVirgoApiService().getStadiumTimeLine(JsonRequestBody.create(params)), new ApiObserver<TimeLineDetail>() {
            @Override
            public void onSuccess(TimeLineDetail timeLineDetail) {
                super.onSuccess(timeLineDetail);
                callback.onSuccess(timeLineDetail);
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
                callback.onError(errCode, msg);
            }
        });

    }

    public void getChallengeRanking(String id, ApiObserver<ChallengeRanking> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        toSubscribe(VirgoApplication.getVirgoApiService().getChallengeRanking(JsonRequestBody.create(params)), callback);
    }

    /**
     * Requests all rounds for the given verse ids in one call, then runs transferInfo on each
     * round before forwarding. Expects a non-null list on success.
     */
    public void getRoundInfos(List<String> verseIds, ApiObserver<List<CourseRound>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("verseIds", verseIds);
        toSubscribe(VirgoApplication.getVirgoApiService().getRoundInfos(JsonRequestBody.create(params)), new ApiObserver<List<CourseRound>>() {
            @Override
            public void onSuccess(List<CourseRound> courseRounds) {
                super.onSuccess(courseRounds);
                courseRounds.forEach(CourseRound::transferInfo);
                callback.onSuccess(courseRounds);
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
                callback.onError(errCode, msg);
            }
        });
    }

    public void getVerseRanks(String contentId, String verseId, String roundId, ApiObserver<VerseRankInfo> callback) {
        // roundId is sent under the key roomId. Retried once.
        Map<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("verseId", verseId);
        params.put("roomId", roundId);
        toSubscribe(VirgoApplication.getVirgoApiService().getVerseRank(JsonRequestBody.create(params)), callback, 1);
    }

    /**
     * Runs in two steps. It first reports the common device states through updateDeviceInfo. Only
     * if that succeeds does it request the IoT config, using this device's serial as businessId.
     */
    public void getIotConfig(ApiObserver<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        DeviceStateReporter.getCommonStates(params);
        // null carrier: no operator entry is added to the device update.
        updateDeviceInfo(null, params, new ApiObserver<Void>() {
            @Override
            public void onSuccess(Void v) {
                // Reusing params here is possible because updateDeviceInfo sent a copy, so
                // clearing it does not change the request already built.
                params.clear();
                params.put("businessType", "SLIM");
                params.put("businessId", DeviceSystemInfo.getSerial());
                params.put("protocolVersion", "1");
                // refresh is sent as the string "false", not as a boolean.
                params.put("refresh", Boolean.FALSE.toString());
                toSubscribe(VirgoApplication.getVirgoApiService().getIotConfig(JsonRequestBody.create(params)), callback);
            }

            @SuppressLint("MissingSuperCall")
            @Override
            public void onError(String errCode, String msg) {
                // A failed device update goes straight to callback without the base onError, and
                // no config request is made.
                callback.onError(errCode, msg);
            }
        });
    }

    public void updateDeviceInfo(String carrier, Map<String, Object> querys, ApiObserver<Void> callback) {
        // Copies querys so that adding operator leaves the caller's map unchanged; querys must be
        // non-null for the copy.
        Map<String, Object> params = new HashMap<>(querys);
        if (carrier != null) {
            params.put("operator", carrier);
        }

        toSubscribe(VirgoApplication.getVirgoApiService().updateDeviceInfo(JsonRequestBody.create(params)), callback);
    }

    public void queryRoomInfo(Map<String, Object> params, ApiObserver<RankDetailEntity> callback) {
        // This and the next two room calls retry three times, so each may be attempted up to four
        // times.
        toSubscribe(VirgoApplication.getVirgoApiService().queryRoomInfo(JsonRequestBody.create(params)), callback, 3);
    }

    public void queryRealTimeRank(Map<String, Object> params, ApiObserver<RankDetailEntity> callback) {
        toSubscribe(VirgoApplication.getVirgoApiService().queryRealTimeRank(JsonRequestBody.create(params)), callback, 3);
    }

    public void createRoom(Map<String, Object> paramsMap, ApiObserver<RoomInfo> callback) {
        toSubscribe(VirgoApplication.getVirgoApiService().createRoom(JsonRequestBody.create(paramsMap)), callback, 3);
    }

    public void getUserInfoExt(ApiObserver<UserInfoExtResponse> callback) {
        // This endpoint takes no request body.
        toSubscribe(VirgoApplication.getVirgoApiService().getUserInfoExt(), callback);
    }

    public void setUserSettings(UserSettingRequest request, ApiObserver<Void> apiObserver) {
        // The request object goes to the service as is, not through a map.
        toSubscribe(VirgoApplication.getVirgoApiService().setUserSettings(request), apiObserver);
    }

    public void checkLiveCourseScheduleState(Long id, ApiObserver<Boolean> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // id is sent as given.
        toSubscribe(VirgoApplication.getVirgoApiService().checkLiveCourseScheduleState(JsonRequestBody.create(paramsMap)), callback);

    }

    public void getQuestionDetailInfo(int questionId, String liveId, ApiObserver<LiveQADetail> callback) {
        HashMap<String, Object> apiParams = new HashMap<>();
        // questionId is sent as interactId and liveId as interactType.
        apiParams.put("interactId", questionId);
        apiParams.put("interactType", liveId);
        toSubscribe(VirgoApplication.getVirgoApiService().getQuestionDetailInfo(JsonRequestBody.create(apiParams)), callback);
    }

    public void reportAICourseScoreDetail(Map<String, Object> params, ApiObserver<Integer> callback) {
        // params are forwarded unchanged, and the result is an Integer.
        toSubscribe(VirgoApplication.getVirgoApiService().reportAICourseScoreDetail(JsonRequestBody.create(params)), callback);
    }

    /**
     * A bare ApiObserver takes the result, so success and failure never reach the caller.
     */
    public void reportFirstSetup(String accountId) {
        Map<String, String> apiParams = new ArrayMap<>(1);
        apiParams.put("accountId", accountId);
        toSubscribe(VirgoApplication.getVirgoApiService().reportFirstSetup(JsonRequestBody.create(apiParams)), new ApiObserver());
    }

    public void getProductVersionName(ApiObserver<String> callback) {
        // Reports the app key together with the APK and ROM version codes.
        Map<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("appKey", AppConstants.APP_KEY);
        paramsMap.put("apkVersionCode", BuildUtils.INSTANCE.getVersionCode());
        paramsMap.put("osVersionCode", DeviceSystemInfo.getRomVersionCode());
        toSubscribe(VirgoApplication.getVirgoApiService().getProductVersionName(JsonRequestBody.create(paramsMap)), callback);

    }

    public void getImmediateTraining(ApiObserver<List<ImmediateTraining>> callback) {
        // No request body.
        toSubscribe(VirgoApplication.getVirgoApiService().getImmediateTraining(), callback);
    }

    public void acceptMedals(List<String> medalCodes, ApiObserver<Void> voidApiObserver) {
        Map<String, Object> params = new HashMap<>();
        // All medal codes are accepted in a single request.
        params.put("medalCodes", medalCodes);
        toSubscribe(VirgoApplication.getVirgoApiService().acceptMedal(JsonRequestBody.create(params)), voidApiObserver);
    }

    public void queryMedalData(ApiObserver<List<MedalData>> callback) {
        toSubscribe(VirgoApplication.getVirgoApiService().queryMedalData(), callback);
    }

    public void reportLiveAnswer(int questionId, String liveId, String result, ApiObserver<String> callback) {
        HashMap<String, Object> apiParams = new HashMap<>();
        // Same key mapping as getQuestionDetailInfo, with the answer added as data.
        apiParams.put("interactId", questionId);
        apiParams.put("interactType", liveId);
        apiParams.put("data", result);
        toSubscribe(VirgoApplication.getVirgoApiService().reportLiveAnswer(JsonRequestBody.create(apiParams)), callback);
    }

    public void getConfigs(ApiObserver<List<Config>> callback) {
        // No request body.
        toSubscribe(VirgoApplication.getVirgoApiService().getConfigs(), callback);
    }

    public void getWeightStatistics(String accountId, long appTime, long timeMillis, Cycle cycle, ApiObserver<List<Object>> callback) {
        // appTime becomes startDate and timeMillis endDate. cycle is sent by its enum constant
        // name, so it must not be null.
        HashMap<String, Object> apiParams = new HashMap<>();
        apiParams.put("accountId", accountId);
        apiParams.put("startDate", appTime);
        apiParams.put("endDate", timeMillis);
        apiParams.put("cycle", cycle.name());
        toSubscribe(VirgoApplication.getVirgoApiService().getWeightStatistics(JsonRequestBody.create(apiParams)), callback);
    }

    public void getLiveContentStatus(String liveId, String contentId, ApiObserver<LiveContentStatus> callback) {
        // liveId is sent as contentId and contentId as streamId.
        toSubscribe(VirgoApplication.getVirgoApiService().getLiveContentStatus(JsonRequestBody.create(new JsonBuilder().put("contentId", liveId).put("streamId", contentId).build())), callback);
    }

    public void getStadiumToken(String id, ApiObserver<ChannelTopic> callback) {
        HashMap<String, Object> apiParams = new HashMap<>();
        // id is sent as roomId. Retried twice.
        apiParams.put("roomId", id);
        toSubscribe(VirgoApplication.getVirgoApiService().getStadiumToken(JsonRequestBody.create(apiParams)), callback, 2);
    }

    public void getBatchToken(List<ChannelTopic> topics, ApiObserver<BatchChannelTopic> callback) {
        HashMap<String, Object> apiParams = new HashMap<>();
        // All topics are exchanged in one request under exchangeList. Retried three times.
        apiParams.put("exchangeList", topics);
        toSubscribe(VirgoApplication.getVirgoApiService().getBatchTokens(JsonRequestBody.create(apiParams)), callback, 3);
    }

    public void applyRecommend(Recommend recommend, ApiObserver<Void> callback) {
        // Copies four identifying fields from recommend into the body, so recommend must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("actionCode", recommend.getActionCode());
        params.put("bizCode", recommend.getBizCode());
        params.put("bizType", recommend.getBizType());
        params.put("taskKeyCode", recommend.getTaskKeyCode());
        toSubscribe(VirgoApplication.getVirgoApiService().applyRecommend(JsonRequestBody.create(params)), callback);
    }

    @Deprecated
    public void getLiveStreamStatus(String reservationId, ApiObserver<Object> callback) {
        // reservationId is sent as id.
        toSubscribe(VirgoApplication.getVirgoApiService().getLiveStreamStatus(JsonRequestBody.create(new JsonBuilder().put("id", reservationId).build())), callback);
    }

    public void reserveLive(String contentId, ApiObserver<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // Retried twice.
        params.put("contentId", contentId);
        toSubscribe(VirgoApplication.getVirgoApiService().reserveLive(JsonRequestBody.create(params)), callback, 2);
    }

    public void scheduleLiveCourse(Long id, ApiObserver<Boolean> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Same body shape as checkLiveCourseScheduleState, sent to the scheduling endpoint.
        paramsMap.put("id", id);
        toSubscribe(VirgoApplication.getVirgoApiService().scheduleLiveCourse(JsonRequestBody.create(paramsMap)), callback);

    }

    public void subscribeSubject(long id, ApiObserver<String> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        // id is sent as subjectId.
        paramsMap.put("subjectId", id);
        toSubscribe(VirgoApplication.getVirgoApiService().subscribeSubject(JsonRequestBody.create(paramsMap)), callback);
    }

    /**
     * Builds a CreateRoomRequest from the name and the enum's type code. Unlike the map-based
     * createRoom, this call is not retried and returns a CreateRoomResponse.
     */
    public void createRoom(String name, ClassroomTypeEnum typeEnum, ApiObserver<CreateRoomResponse> apiObserver) {
        CreateRoomRequest request = new CreateRoomRequest(name, typeEnum.getType());
        toSubscribe(VirgoApplication.getVirgoApiService().createRoom(request), apiObserver);
    }

    public void practicingDetail(String id, ApiObserver<PracticingRoomDetailEntity> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // The full URL comes from NetworkConfig, using the CLASS_ROOM key and a fixed path, and is
        // passed to the service along with the id body.
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/detail");
        toSubscribe(VirgoApplication.getVirgoApiService().practicingDetail(url, JsonRequestBody.create(paramsMap)), callback);
    }


    /**
     * Instance shortcut with retry 0, so a failed request is not sent again.
     */
    public void toSubscribe(io.reactivex.Observable observable, ApiObserver subscriber) {
        toSubscribe(observable, subscriber, 0);
    }

    /**
     * Subscribes on the io scheduler, disposes on io, and delivers results on the main thread, so
     * ApiObserver callbacks may touch the UI. retry(n) resubscribes after each error up to n
     * times, so retry 2 allows three attempts. Because resubscribing goes back through
     * subscribeOn, repeat requests also run on io. The subscriber sees an error only after the
     * last attempt fails. Raw types are used, so each observable must be paired with an observer
     * of its element type.
     */
    public static void toSubscribe(io.reactivex.Observable observable, ApiObserver subscriber, int retry) {
        //noinspection unchecked
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retry)
                .subscribe(subscriber.decorate());
    }
}
