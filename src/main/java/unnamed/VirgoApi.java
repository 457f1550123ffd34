/*
 * Defines the Retrofit service interface the client uses to reach its backend, with each method
 * mapping one HTTP POST to a path and reading the reply into an HttpResponse around a typed
 * payload. Callers get an implementation from Retrofit and call a method. Two methods return a
 * Retrofit Call, which the caller must execute or enqueue; the rest return an RxJava Observable
 * that sends the request only when subscribed. Retrofit acts on its own annotations (POST,
 * Headers, Body, Url, Path, HeaderMap) and skips the custom ones such as ServiceDomain,
 * RetryCount, Timeout and StopReportMarker. The interface holds no state.
 */
package unnamed;

import com.sysato.networklib.entity.HttpResponse;
import com.sysato.virgo.barrage.BarrageInfo;
import com.sysato.virgo.barrage.BarrageResponse;
import com.sysato.virgo.challenge.model.ChallengeRanking;
import com.sysato.virgo.entity.AccompanyStatics;
import com.sysato.virgo.entity.BatchChannelTopic;
import com.sysato.virgo.entity.ChannelTopic;
import com.sysato.virgo.entity.Config;
import com.sysato.virgo.entity.ContinuousResult;
import com.sysato.virgo.entity.CourseConfigEntity;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.CourseRound;
import com.sysato.virgo.entity.CreateRoomResponse;
import com.sysato.virgo.entity.DeviceMode;
import com.sysato.virgo.entity.HomeCardInfo;
import com.sysato.virgo.entity.ImmediateTraining;
import com.sysato.virgo.entity.LoginResponse;
import com.sysato.taurus.entity.PracticingRoomDetailEntity;
import com.sysato.virgo.entity.Recommend;
import com.sysato.virgo.entity.ReportStartEntity;
import com.sysato.virgo.entity.RoomPlayerEntity;
import com.sysato.virgo.entity.RoomUserEntity;
import com.sysato.virgo.entity.ScaleUserInfo;
import com.sysato.virgo.entity.StartRoomEntity;
import com.sysato.virgo.entity.TimeLineDetail;
import com.sysato.virgo.entity.UserInfoExtResponse;
import com.sysato.virgo.entity.UserListResponse;
import com.sysato.virgo.entity.UserSettingRequest;
import com.sysato.virgo.entity.UserSettings;
import com.sysato.virgo.entity.VerseRankInfo;
import com.sysato.virgo.entity.VoteInfo;
import com.sysato.virgo.live.entity.LiveBodyBarrage;
import com.sysato.virgo.live.entity.LiveQADetail;
import com.sysato.virgo.live.model.LiveContentStatus;
import com.sysato.virgo.live.model.LiveStartResp;
import com.sysato.virgo.recommend.RecommendData;
import com.sysato.virgo.screenrecord.AvCredentialPair;
import com.sysato.virgo.screenrecord.UploadCredential;
import com.sysato.virgo.screensaver.entity.MedalData;
import com.sysato.virgo.training.continuous.entity.StageUserMessage;
import com.sysato.virgo.training.digital.model.DigitalClassTrainDataResult;
import com.sysato.virgo.training.model.MeasureResultResponse;
import com.sysato.virgo.training.movementlearning.LearnConfig;
import com.sysato.virgo.training.serialized.complete.PlanDailyCompleteEntity;
import com.sysato.virgo.training.together.complete.TogetherCompleteEntity;
import com.sysato.virgo.training.together.groupphoto.EmojiReportResponse;
import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo;
import com.sysato.virgo.training.together.groupphoto.GroupPhotoSkeleton;
import com.sysato.virgo.training.together.groupphoto.TogetherPlayerInfo;
import com.sysato.virgo.training.together.groupphoto.UploadAuthInfo;
import com.sysato.virgo.training2.model.TrainingStatistics;
import com.sysato.virgo.training2.model.TrainingStopResponse;
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity;
import com.sysato.virgo.training2.rankview.v3.RoomInfo;
import com.sysato.virgo.widgets.voice.entity.CourseItemInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Each Observable is cold, so subscribing twice sends the POST twice. A payload typed Void can
 * only be null, which means those calls report success or failure and carry no data.
 */
public interface VirgoApi {

    /** 一个简单的泛型请求，请求地址由调用方传入 */
    @POST
    Observable<HttpResponse<String>> anyPostRequest(@Url String url, @Body JsonRequestBody jsonBody);

    /** 登录接口 */
    @POST("sso/sysato/token/authenticate")
    @Headers("isAddSession:false")
    @ServiceDomain("VIRGO_BFS")
    Observable<HttpResponse<LoginResponse>> login(@Body JsonRequestBody body);

    /**
     * The path starts with "/", so Retrofit resolves it from the host root and drops any path in
     * the base URL. Paths without the slash, such as "device/reset", are appended to the base
     * path. With a base path of "gw/", this gives host + "/user-plan/day/training/summary" but
     * host + "/gw/device/reset".
     */
    @ServiceDomain("VIRGO_BFS")
    @POST("/user-plan/day/training/summary")
    Observable<HttpResponse<PlanDailyCompleteEntity>> getPlanResultsInfo(@Body JsonRequestBody body);

    /**
     * The path matches getOssToken2 apart from the leading slash and the ServiceDomain value, but
     * this one returns a typed UploadAuthInfo through an Observable. The parameter named key is
     * the whole request body.
     */
    @ServiceDomain("VIRGO_BFS")
    @POST("/oss/access-info/get")
    Observable<HttpResponse<UploadAuthInfo>> getUploadAuthInfo(@Body JsonRequestBody key);

    /**
     * 获取oss token
     */
    @ServiceDomain("VIRGO_OSS")
    @POST("oss/access-info/get")
    Call<HttpResponse<Object>> getOssToken2(@Body JsonRequestBody jsonBody);

    /* 硬件相关 */

    @ServiceDomain("VIRGO_IOT-VIRGO")
    @Headers("isAddSession:false")
    @POST("log/get-token")
    Call<HttpResponse<Object>> getSlsToken(@Body JsonRequestBody jsonBody);

    /**
     * The payload is declared as a plain String, so the caller gets no structured result for the
     * reset.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @POST("device/reset")
    Observable<HttpResponse<String>> resetDevice(@Body JsonRequestBody jsonBody);

    /**
     * Retrofit adds each map entry as a header on this request only. A null map, key or value
     * makes Retrofit throw IllegalArgumentException when it builds the request.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @POST("device/create-connect")
    Observable<HttpResponse<Void>> createConnect(@HeaderMap Map<String, String> map, @Body JsonRequestBody jsonBody);

    /**
     * Carries the static header isAddSession:false, as do login, getSlsToken and several device
     * and config calls. Methods without the Headers annotation send no such header.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @POST("device/record/setup-info")
    @Headers("isAddSession:false")
    Observable<HttpResponse<Void>> reportFirstSetup(@Body JsonRequestBody jsonBody);

    /**
     * Shares the hit/ path prefix with the later KTV and benefit calls, but this one starts at the
     * host root.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("/hit/control")
    Observable<HttpResponse<String>> hitControl(@Body JsonRequestBody jsonBody);

    /**
     * Has no parameter, so Retrofit posts an empty body. The payload is a list of Config entries.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @Headers("isAddSession:false")
    @POST("config/get")
    Observable<HttpResponse<List<Config>>> getConfigs();

    /**
     * Its annotations are in a different order from its neighbours, which has no effect because
     * Retrofit reads them as a set.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @POST("device/get-config")
    @Headers("isAddSession:false")
    Observable<HttpResponse<DeviceMode>> getDeviceMode(@Body JsonRequestBody body);

    /**
     * The version name comes back as a bare String payload.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @Headers("isAddSession:false")
    @POST("version/get")
    Observable<HttpResponse<String>> getProductVersionName(@Body JsonRequestBody body);

    /**
     * The payload is a boxed Boolean, so when read it may be null as well as true or false.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @Headers("isAddSession:false")
    @POST("match/close")
    Observable<HttpResponse<Boolean>> closeMatch(@Body JsonRequestBody body);

    /**
     * Posts to machine/establish. The payload is an untyped Object, which the caller has to
     * convert itself.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @POST("machine/establish")
    @Headers("isAddSession:false")
    Observable<HttpResponse<Object>> getIotConfig(@Body JsonRequestBody body);

    /**
     * 更新设备基本信息
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @POST("device/upload")
    @Headers("isAddSession:false")
    Observable<HttpResponse<LoginResponse>> updateDeviceInfo(@Body JsonRequestBody body);

    /**
     * The elements of List<Object> have no declared type, so each one must be converted by the
     * caller.
     */
    @ServiceDomain("VIRGO_IOT-VIRGO")
    @POST("sub-device/list")
    Observable<HttpResponse<List<Object>>> fittingList(@Body JsonRequestBody body );

    /**
     * 上传设备的debug状态
     */
    @POST("device/debug/callback")
    @ServiceDomain("VIRGO_IOT-VIRGO")
    Observable<HttpResponse<Void>> uploadDebugStatus(@Body JsonRequestBody body);

    /**
     * Returns the same untyped List<Object> shape as fittingList, here for weight statistics.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("user/weight/statistics")
    Observable<HttpResponse<List<Object>>> getWeightStatistics(@Body JsonRequestBody body);

    /**
     * Void payload: only the outcome of the weight update is reported.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("user/weight/metric/update")
    Observable<HttpResponse<Void>> updateWeight(@Body JsonRequestBody body);

    /**
     * Void payload, like updateWeight. The body identifies the scale data to remove.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("user/weight/remove")
    Observable<HttpResponse<Void>> removeScaleData(@Body JsonRequestBody body);

    /**
     * Void payload. This upload goes to user/body-surveying/upload on the same domain tag as the
     * weight calls.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("user/body-surveying/upload")
    Observable<HttpResponse<Void>> reportBodyEvaluation(@Body JsonRequestBody body);

    /**
     * Uses the VIRGO_UC2 tag and a host-root path, unlike the VIRGO_SHAKA calls around it.
     */
    @ServiceDomain("VIRGO_UC2")
    @POST("/measure/complete-training")
    Observable<HttpResponse<Void>> measureComplete(@Body JsonRequestBody body);

    /**
     * Takes no body, so an empty POST goes to the relative path "mine".
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("mine")
    Observable<HttpResponse<UserInfoExtResponse>> getUserInfoExt();

    /**
     * The body is sent to benchmark-user/calc and the reply is read as a ScaleUserInfo.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("benchmark-user/calc")
    Observable<HttpResponse<ScaleUserInfo>> benchmarkUserInfo(@Body JsonRequestBody jsonBody);

    /**
     * Has no body and uses a host-root path. The reply is a list of HomeCardInfo.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("/component/index-card/list")
    Observable<HttpResponse<List<HomeCardInfo>>> homeCardList();

    /**
     * Posts to consultant-member/bind and returns an untyped Object payload.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("consultant-member/bind")
    Observable<HttpResponse<Object>> getCounselor(@Body JsonRequestBody body);

    /**
     * Two overloads share user-setting/list and its reply type. Java picks one at compile time by
     * argument count, and this one sends only the body.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("user-setting/list")
    Observable<HttpResponse<List<UserSettings>>> getUserSettings(@Body JsonRequestBody body);

    /**
     * This overload also adds per-call headers from the map. The same null rules apply as for
     * createConnect.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("user-setting/list")
    Observable<HttpResponse<List<UserSettings>>> getUserSettings(
            @HeaderMap Map<String, String> header,
            @Body JsonRequestBody jsonBody);

    /**
     * The body is a UserSettingRequest object, not the JsonRequestBody most methods here take.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("user-setting/set")
    Observable<HttpResponse<Void>> setUserSettings(@Body UserSettingRequest request);

    /**
     * Has no body. The payload is a String from auth/address.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("auth/address")
    Observable<HttpResponse<String>> getAuthAddress();

    /**
     * Void payload, so the caller learns only whether applying the recommendation succeeded.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("/recommend/apply")
    Observable<HttpResponse<Void>> applyRecommend(@Body JsonRequestBody body);

    /**
     * This is the only method tagged VIRGO_OP. The reply is read as ActivityCourseInfo.
     */
    @ServiceDomain("VIRGO_OP")
    @POST("/activity/launcher/user/activity/course/get")
    Observable<HttpResponse<ActivityCourseInfo>> getLauncherActivityCourse(@Body JsonRequestBody body);

    /**
     * Has no body. The auth code arrives as a String payload.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("hit/get-auth-code")
    Observable<HttpResponse<String>> getKtvAuthCode();

    /**
     * Posts to hit/exchange-communication-token with no body and returns a String payload.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("hit/exchange-communication-token")
    Observable<HttpResponse<String>> getKtvMqttInfo();

    /**
     * 查询用户获取的勋章信息
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("/user/medal/list")
    Observable<HttpResponse<List<MedalData>>> queryMedalData();

    /**
     * 确认获取到了某个勋章
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("medal/accept")
    Observable<HttpResponse<Void>> acceptMedal(@Body JsonRequestBody jsonBody);

    /**
     * Has no body. The boxed Boolean reply may also be null.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("/hit/has-benefit")
    Observable<HttpResponse<Boolean>> hitHasBenefit();

    /**
     * Same shape as hitHasBenefit: no body and a boxed Boolean reply from a host-root path.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("/hit/benefit/auto-renew")
    Observable<HttpResponse<Boolean>> hitAutoRenew();

    /**
     * Distinct from getRecommend below, which uses another domain tag and path and returns
     * RecommendData instead of Recommend.
     */
    @ServiceDomain("VIRGO_SHAKA")
    @POST("/recommend/get")
    Observable<HttpResponse<Recommend>> getHomeRecommend(@Body JsonRequestBody body);

    /**
     * Has no ServiceDomain annotation, unlike its neighbours, so only the relative path describes
     * the target.
     */
    @POST("virgo/order/get-status")
    Observable<HttpResponse<String>> getPayStatus(@Body JsonRequestBody body);

    /**
     * The first of the VIRGO_CONTENT_ALIAS calls, whose paths mostly start with virgo/ or taurus/.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/training/get-accompany-user")
    Observable<HttpResponse<AccompanyStatics>> getAccompanyInfo(@Body JsonRequestBody body);

    /**
     * Posts to virgo/live/content/interact/attend. Note that reportLiveAnswer uses the shorter
     * virgo/interact/attend.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/live/content/interact/attend")
    Observable<HttpResponse<Boolean>> scheduleLiveCourse(@Body JsonRequestBody body);

    /**
     * Posts to the reserve-success path and returns a boxed Boolean.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/live/content/interact/reserve-success")
    Observable<HttpResponse<Boolean>> checkLiveCourseScheduleState(@Body JsonRequestBody jsonObject);

    /**
     * 获取推荐数据
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/content/recommend")
    Observable<HttpResponse<RecommendData>> getRecommend(@Body JsonRequestBody jsonObject);

    /**
     * Has no body and uses a host-root path. The reply is a list of ImmediateTraining.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("/virgo/content/immediate-training/list")
    Observable<HttpResponse<List<ImmediateTraining>>> getImmediateTraining();

    /**
     * The body selects the courses for list-by-ids, and the reply is a list of CourseItemInfo.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/content/list-by-ids")
    Observable<HttpResponse<List<CourseItemInfo>>> queryCourseList(@Body JsonRequestBody jsonBody);

    /**
     * Posts to the v2 start path and returns a ReportStartEntity. The matching end report is
     * reportCourseStop.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/training/report/start/v2")
    Observable<HttpResponse<ReportStartEntity>> reportCourseStart(@Body JsonRequestBody body);

    /**
     * This is the only method tagged StopReportMarker. Retrofit skips that tag, so it changes
     * nothing in the request itself.
     */
    @StopReportMarker
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/training/report/end")
    Observable<HttpResponse<TrainingStopResponse>> reportCourseStop(@Body JsonRequestBody body);

    /**
     * Returns a String payload from virgo/interact/attend.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/interact/attend")
    Observable<HttpResponse<String>> reportLiveAnswer(@Body JsonRequestBody body);

    /**
     * Returns a LiveStartResp for the live start report.
     */
    @POST("virgo/training/report/live/start")
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    Observable<HttpResponse<LiveStartResp>> reportLiveCourseStart(@Body JsonRequestBody body);

    /**
     * Pushes realtime data but declares the same LiveStartResp reply type as
     * reportLiveCourseStart.
     */
    @POST("virgo/training/record/realtime-data/push")
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    Observable<HttpResponse<LiveStartResp>> reportLiveSnapshot(@Body JsonRequestBody body);

    /**
     * Marked Deprecated but still tagged with ServiceDomain. Deprecated only produces compiler
     * warnings where it is called; the request itself is unchanged.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/content-booking/reserve")
    @Deprecated
    Observable<HttpResponse<Void>> reportReserve(@Body JsonRequestBody body);

    /**
     * Returns a CourseConfigEntity from virgo/content/operating/config.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/content/operating/config")
    Observable<HttpResponse<CourseConfigEntity>> getCourseConfig(@Body JsonRequestBody body);

    /**
     * Returns a LiveContentStatus for the content given in the body.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/content/live/info")
    Observable<HttpResponse<LiveContentStatus>> getLiveContentStatus(@Body JsonRequestBody body);

    /**
     * Deprecated, and returns an untyped Object payload.
     */
    @Deprecated
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/live/stream/get")
    Observable<HttpResponse<Object>> getLiveStreamStatus(@Body JsonRequestBody body);

    /**
     * The payload from virgo/subject/subscribe is a String.
     */
    @POST("virgo/subject/subscribe")
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    Observable<HttpResponse<String>> subscribeSubject(@Body JsonRequestBody jsonObject);

    /**
     * Deprecated and without a ServiceDomain tag, like the next four training record calls.
     */
    @POST("virgo/training/combination-movement/end")
    @Deprecated
    Observable<HttpResponse<TrainingStopResponse>> reportStopCombination(@Body JsonRequestBody body);

    /**
     * Retrofit replaces {type} with the URL-encoded argument, so "live" yields
     * virgo/training/record/live-course/end. A null type makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("virgo/training/record/{type}-course/end")
    @Deprecated
    Observable<HttpResponse<TrainingStopResponse>> reportStopTrain(@Path("type") String type, @Body JsonRequestBody body);

    /**
     * Deprecated, and returns the same TrainingStopResponse as the other end reports.
     */
    @POST("virgo/training/training-movement/end")
    @Deprecated
    Observable<HttpResponse<TrainingStopResponse>> reportStopMovement(@Body JsonRequestBody body);

    /**
     * Deprecated. The start record reply is a String payload.
     */
    @POST("virgo/training/record/start")
    @Deprecated
    Observable<HttpResponse<String>> reportStartTrain(@Body JsonRequestBody body);

    /**
     * Deprecated, and returns an untyped Object payload.
     */
    @POST("virgo/training/record/challenge/push")
    @Deprecated
    Observable<HttpResponse<Object>> reportChallengeResult(@Body JsonRequestBody body);

    /**
     * The payload is a boxed Integer, so it may be null when read.
     */
    @POST("leo/training/score/report")
    @ServiceDomain("VIRGO_RECORDING")
    Observable<HttpResponse<Integer>> reportAICourseScoreDetail(@Body JsonRequestBody body);

    /**
     * 教学小节汇报
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("leo/training/course-section/push")
    Observable<HttpResponse<Void>> reportSegmentStats(@Body JsonRequestBody body);

    /**
     * Shares VIRGO_CONTENT_ALIAS with the virgo/ training calls. reportSubSectionStats below posts
     * to a leo/ path under VIRGO_RECORDING instead.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/training/sub-section/measure/push")
    Observable<HttpResponse<Void>> reportMeasureSubSectionStats(@Body JsonRequestBody body);

    /**
     * Void payload for the leo/ sub-section report.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("leo/training/sub-section/report")
    Observable<HttpResponse<Void>> reportSubSectionStats(@Body JsonRequestBody body);

    /**
     * Returns a String payload from virgo/content/live/reserve.
     */
    @POST("virgo/content/live/reserve")
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    Observable<HttpResponse<String>> reserveLive(@Body JsonRequestBody body);

    /**
     * Void payload from virgo/user/subscribe.
     */
    @POST("virgo/user/subscribe")
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    Observable<HttpResponse<Void>> reportSubscribe(@Body JsonRequestBody body);

    /**
     * Void payload for the submit-like report.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("leo/training/appraisal/submit-like")
    Observable<HttpResponse<Void>> reportAppraise(@Body JsonRequestBody body);

    /**
     * A taurus/mobile path sent under the VIRGO_CONTENT_ALIAS tag. The reply is a CourseInfo.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("taurus/mobile/classing/content/detail")
    Observable<HttpResponse<CourseInfo>> getCourseInfo(@Body JsonRequestBody body);

    /**
     * Returns a LearnConfig for the movement given in the body.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/movement/get-learn-cfg")
    Observable<HttpResponse<LearnConfig>> getMovementLearnConfig(@Body JsonRequestBody body);

    /**
     * Its path differs from getCourseRanking only in challenge versus course, and the reply type
     * differs with it.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/challenge/get-score-segment")
    Observable<HttpResponse<ChallengeRanking>> getChallengeRanking(@Body JsonRequestBody body);

    /**
     * Returns an untyped Object payload from leo/training/record/rank/get.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("leo/training/record/rank/get")
    Observable<HttpResponse<Object>> getChallengeRankInfo(@Body JsonRequestBody body);

    /**
     * Reads the result from virgo/stadium/end/result as a ContinuousResult.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/stadium/end/result")
    Observable<HttpResponse<ContinuousResult>> getContinuousEnd(@Body JsonRequestBody jsonObject);

    /**
     * Returns a LiveQADetail from virgo/interact/query.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/interact/query")
    Observable<HttpResponse<LiveQADetail>> getQuestionDetailInfo(@Body JsonRequestBody body);

    /**
     * Takes a body for taurus/mobile/classing/verse/list-by-ids and returns a list of CourseRound.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("taurus/mobile/classing/verse/list-by-ids")
    Observable<HttpResponse<List<CourseRound>>> getRoundInfos(@Body JsonRequestBody body);

    /**
     * One of two completion lookups. This one reads a MeasureResultResponse, while
     * getTrainingCompleteStatistics reads TrainingStatistics.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/measure/result/get")
    Observable<HttpResponse<MeasureResultResponse>> getTrainingCompleteMeasureResult(@Body JsonRequestBody body);

    /**
     * Sent to a taurus/ path under the content domain tag.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("taurus/training/statistics/get")
    Observable<HttpResponse<TrainingStatistics>> getTrainingCompleteStatistics(@Body JsonRequestBody body);

    /**
     * The get half of a pair with sendBodyBarrage; both share the virgo/training/live/barrage
     * prefix.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/training/live/barrage")
    Observable<HttpResponse<LiveBodyBarrage>> getBodyBarrageInfo(@Body JsonRequestBody body);

    /**
     * Returns a boxed Boolean that may be null.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/training/live/barrage/send")
    Observable<HttpResponse<Boolean>> sendBodyBarrage(@Body JsonRequestBody body);

    /**
     * Uses the VIRGO_RECORDING tag although its path starts with virgo/classroom.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/classroom/boiling-stadium/get-timing-line")
    Observable<HttpResponse<TimeLineDetail>> getStadiumTimeLine(@Body JsonRequestBody body);

    /**
     * Returns a CourseRanking from the course score-segment path.
     */
    @ServiceDomain("VIRGO_CONTENT_ALIAS")
    @POST("virgo/course/get-score-segment")
    Observable<HttpResponse<CourseRanking>> getCourseRanking(@Body JsonRequestBody body);

    /**
     * Returns a VoteInfo from the boiling-stadium path.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/classroom/boiling-stadium/get-vote-detail")
    Observable<HttpResponse<VoteInfo>> getVoteDetail(@Body JsonRequestBody body);

    /**
     * Its VerseRankInfo reply type is also used by getRoundResult and reportVote.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/verse/rank/data/get")
    Observable<HttpResponse<VerseRankInfo>> getVerseRank(@Body JsonRequestBody body);

    /**
     * Returns a list of RoomUserEntity. getRoomPlayers below returns a single RoomPlayerEntity.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/classroom/boiling-stadium/player/list")
    Observable<HttpResponse<List<RoomUserEntity>>> getRoomUsers(@Body JsonRequestBody body);

    /**
     * Has a host-root path under the taurus/ prefix.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/taurus/classroom/player/list")
    Observable<HttpResponse<RoomPlayerEntity>> getRoomPlayers(@Body JsonRequestBody body);

    /**
     * Returns one ChannelTopic. getBatchTokens returns a BatchChannelTopic from the batch exchange
     * path.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/classroom/boiling-stadium/channel/token")
    Observable<HttpResponse<ChannelTopic>> getStadiumToken(@Body JsonRequestBody body);

    /**
     * Uses a host-root path to the batch channel exchange.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/taurus/channel/exchange/batch")
    Observable<HttpResponse<BatchChannelTopic>> getBatchTokens(@Body JsonRequestBody body);

    /**
     * The body is an UpvoteListRequest object. The reply is a list of UpvoteItem.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/classroom/boiling-stadium/upvote-list")
    Observable<HttpResponse<List<UpvoteItem>>> getUpvoteList(@Body UpvoteListRequest jsonBody);

    /**
     * Returns the same ReportStartEntity type as reportCourseStart and enterRoom.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("taurus/classroom/multi/user/join-room")
    Observable<HttpResponse<ReportStartEntity>> join(@Body JsonRequestBody body);

    /**
     * Returns a UserListResponse for the group user-info list.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/member/group/user-info/list")
    Observable<HttpResponse<UserListResponse>> listUserInfo(@Body JsonRequestBody body);

    /**
     * Two createRoom overloads take different paths and reply types. The compiler picks by the
     * argument's static type: a CreateRoomRequest goes to /leo/classroom/create-room here.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/classroom/create-room")
    Observable<HttpResponse<CreateRoomResponse>> createRoom(@Body CreateRoomRequest body);

    /**
     * A JsonRequestBody argument selects this overload, which posts to
     * taurus/classroom/multi/create-room and returns a RoomInfo.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("taurus/classroom/multi/create-room")
    Observable<HttpResponse<RoomInfo>> createRoom(@Body JsonRequestBody body);

    /**
     * Both startRoom overloads post to the same path and return StartRoomEntity. Only the body
     * type differs.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("leo/classroom/user/start")
    Observable<HttpResponse<StartRoomEntity>> startRoom(@Body JsonRequestBody body);

    /**
     * A StartTogetherRoomParam argument selects this overload.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("leo/classroom/user/start")
    Observable<HttpResponse<StartRoomEntity>> startRoom(@Body StartTogetherRoomParam startTogetherRoomParam);

    /**
     * Has a host-root path. The reply is a ReportStartEntity.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/classroom/user/enter")
    Observable<HttpResponse<ReportStartEntity>> enterRoom(@Body JsonRequestBody body);

    /**
     * The body is a RequestItemRankParam object, and the reply is a VerseRankInfo.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("taurus/classroom/item/result/get")
    Observable<HttpResponse<VerseRankInfo>> getRoundResult(@Body RequestItemRankParam requestItemRankParam);

    /**
     * Posts to attend-interaction and reads the reply as a VerseRankInfo.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/classroom/boiling-stadium/attend-interaction")
    Observable<HttpResponse<VerseRankInfo>> reportVote(@Body JsonRequestBody body);

    /**
     * Shares the VIRGO_CLASS_ROOM tag and the /taurus/room/scene/barrage prefix with
     * getLatestBarrageList.
     */
    @POST("/taurus/room/scene/barrage/send")
    @ServiceDomain("VIRGO_CLASS_ROOM")
    Observable<HttpResponse<BarrageResponse>> sendBarrage(@Body JsonRequestBody body);

    /**
     * Posts to /taurus/barrage/send under VIRGO_RECORDING, not the scene path.
     */
    @POST("/taurus/barrage/send")
    @ServiceDomain("VIRGO_RECORDING")
    Observable<HttpResponse<BarrageResponse>> sendStadiumBarrage(@Body JsonRequestBody body);

    /**
     * Returns a boxed Boolean, as sendRoomBodyBarrage does.
     */
    @POST("/virgo/room/red-envelope-barrage/send")
    @ServiceDomain("VIRGO_RECORDING")
    Observable<HttpResponse<Boolean>> sendRoomActivityBarrage(@Body JsonRequestBody body);

    /**
     * Posts to the body-barrage path and returns a boxed Boolean.
     */
    @POST("/virgo/room/body-barrage/send")
    @ServiceDomain("VIRGO_RECORDING")
    Observable<HttpResponse<Boolean>> sendRoomBodyBarrage(@Body JsonRequestBody body);

    /**
     * The list half of the scene barrage pair. It returns a list of BarrageInfo.
     */
    @ServiceDomain("VIRGO_CLASS_ROOM")
    @POST("/taurus/room/scene/barrage/list")
    Observable<HttpResponse<List<BarrageInfo>>> getLatestBarrageList(@Body JsonRequestBody jsonObject);

    /**
     * Get returns an AvCredentialPair. The refresh call below returns a single UploadCredential.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/virgo/screen-recording/credentials/get")
    Observable<HttpResponse<AvCredentialPair>> getUploadCredentials(@Body JsonRequestBody body);

    /**
     * Uses the same credentials path prefix as getUploadCredentials.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/virgo/screen-recording/credentials/refresh")
    Observable<HttpResponse<UploadCredential>> refreshUploadCredential(@Body JsonRequestBody body);

    /**
     * Returns a DigitalClassTrainDataResult from a host-root path.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/virgo/classroom/training-data/fast-burning/get-all")
    Observable<HttpResponse<DigitalClassTrainDataResult>> getDigitalGroupTrainData(@Body JsonRequestBody jsonBody);

    /**
     * 获取合照信息
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/room/photos/prepare")
    Observable<HttpResponse<GroupPhotoInfo>> getGroupPhotoInfo(@Body JsonRequestBody body);

    /**
     * 上报emoji赞
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/room/photos/report-emoji")
    Observable<HttpResponse<EmojiReportResponse>> reportEmoji(@Body JsonRequestBody jsonBody);

    /**
     * 请求合照骨架信息
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/room/photos/skeleton/get")
    Observable<HttpResponse<List<GroupPhotoSkeleton>>> requestPhotoSkeleton(@Body JsonRequestBody body);

    /**
     * 请求切片信息
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/room/photos/record/get")
    Observable<HttpResponse<TogetherPlayerInfo>> requestPlayerInfo(@Body JsonRequestBody body);

    /**
     * 上报合照Url
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/room/photos/report")
    Observable<HttpResponse<String>> reportPhotoUrl(@Body JsonRequestBody body);

    /**
     * 上报结束
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("taurus/classroom/user/exit")
    Observable<HttpResponse<TrainingStopResponse>> reportRoomStop(@Body JsonRequestBody body);

    /**
     * 获取合照所需信息
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/virgo/room/photos/prepare/v2")
    Observable<HttpResponse<GroupPhotoInfo>> getGroupPhotoInfoV2(@Body JsonRequestBody body);


    /**
     * 获取房间内的项目列表
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/taurus/room/item/get-list")
    Observable<HttpResponse<List<RoomItem>>> getRoomItems(@Body JsonRequestBody body);

    /**
     * 由房主结束房间
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/classroom/multi/end-by-owner")
    Observable<HttpResponse<Void>> endRoomByOwner(@Body JsonRequestBody body);

    /**
     * 获取魔法秀结果
     */
    @ServiceDomain("VIRGO_RECORDING")
    @RetryCount(retryCount = 2)
    @POST("/taurus/room/highlight/stage-show/result/get")
    Observable<HttpResponse<MagicStageShowResult>> getMagicStageShowResult(@Body JsonRequestBody body);

    /**
     * 组合训练 获取组合训练结果
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/virgo/room/training/results/info")
    Observable<HttpResponse<TogetherCompleteEntity>> getRoomResultsInfo(@Body JsonRequestBody body);

    /**
     * 上报交互课选择结果
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/virgo/interaction-course/choice-report")
    Observable<HttpResponse<UploadCredential>> interactionReport(@Body JsonRequestBody jsonBody);

    /**
     * rank
     */
    @Timeout(timeout = 6, unit = TimeUnit.SECONDS)
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/taurus/classroom/multi/resource/get")
    Observable<HttpResponse<RankDetailEntity>> queryRoomInfo(@Body JsonRequestBody body);
    /**
     * Shares the six-second Timeout tag and the RankDetailEntity reply with queryRoomInfo. With
     * TimeUnit.SECONDS, the value 6 means six seconds.
     */
    @Timeout(timeout = 6, unit = TimeUnit.SECONDS)
    @ServiceDomain("VIRGO_RECORDING")
    @POST("virgo/recording/rank/ai-realtime/data/get")
    Observable<HttpResponse<RankDetailEntity>> queryRealTimeRank(@Body JsonRequestBody body);

    /**
     * Has no fixed path and no ServiceDomain. Retrofit takes the target from alias through Url,
     * resolving a relative value against the base URL. A null alias makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST
    Observable<HttpResponse<PracticingRoomDetailEntity>> practicingDetail(@Url String alias, @Body JsonRequestBody practicingAvailableRoomResourceParams);

    /**
     * Carries a RetryCount of 2, as do getStageRankResult and getMagicStageShowResult. Retrofit
     * does not act on this tag itself.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/classroom/stage-show-result/get")
    @RetryCount(retryCount = 2)
    Observable<HttpResponse<StageUserMessage>> getStageShowResult(@Body JsonRequestBody body);

    /**
     * Returns a list of StageRankItem from the get-mine-and-top path.
     */
    @ServiceDomain("VIRGO_RECORDING")
    @POST("/leo/room/section/rank/data/get-mine-and-top")
    @RetryCount(retryCount = 2)
    Observable<HttpResponse<List<StageRankItem>>> getStageRankResult(@Body JsonRequestBody body);
}
