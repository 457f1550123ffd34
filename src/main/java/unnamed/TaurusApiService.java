/*
 * Declares the Retrofit request methods the app uses to reach its backend. Every method is a POST
 * whose endpoint comes from the caller through @Url, and whose body is either a JsonRequestBody or
 * a typed parameter object serialized by the Retrofit converter. Every reply is decoded into an
 * HttpResponse wrapping the declared payload type. A Retrofit instance configured elsewhere turns
 * the interface into a proxy, so all calls share that instance's client, base URL and converters.
 * The interface holds no state and imposes no order among its requests; any sequencing, such as
 * requesting a code before verifying it, is left to callers.
 */
package unnamed;

import com.sysato.networklib.entity.HttpResponse;
import com.sysato.taurus.entity.AddMemberSubRes;
import com.sysato.taurus.entity.AiCoachBanner;
import com.sysato.taurus.entity.AppointmentDetailEntity;
import com.sysato.taurus.entity.AppraisalIntensity;
import com.sysato.taurus.entity.AppraisalLabel;
import com.sysato.taurus.entity.AppraisalParam;
import com.sysato.taurus.entity.AppraisalParamV2;
import com.sysato.taurus.entity.AppraisalPersonalCoach;
import com.sysato.taurus.entity.AssessmentQuestion;
import com.sysato.taurus.entity.BarrageRemote;
import com.sysato.taurus.entity.BodySurvey;
import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.entity.Classroom;
import com.sysato.taurus.entity.CoachInfo;
import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.entity.CourseLabelInfo;
import com.sysato.taurus.entity.CourseMoreDetail;
import com.sysato.taurus.entity.DownloadScreenInfo;
import com.sysato.taurus.entity.EnterClassroomInfo;
import com.sysato.taurus.entity.EnterClassroomParam;
import com.sysato.taurus.entity.ExchangeBatch;
import com.sysato.taurus.entity.ExitClassroomParam;
import com.sysato.taurus.entity.FollowAndFansInfo;
import com.sysato.taurus.entity.FollowerAsyncPkCandidate;
import com.sysato.taurus.entity.IntensityLabel;
import com.sysato.taurus.entity.IntensityParam;
import com.sysato.taurus.entity.JoinPracticingRoomEntity;
import com.sysato.taurus.entity.KMusicAuth;
import com.sysato.taurus.entity.LabelParam;
import com.sysato.taurus.entity.LabelParamV2;
import com.sysato.taurus.entity.LiveInteraction;
import com.sysato.taurus.entity.MeasureAnswer;
import com.sysato.taurus.entity.MeasureStartInfo;
import com.sysato.taurus.entity.MeasureStatus;
import com.sysato.taurus.entity.MemberAdviser;
import com.sysato.taurus.entity.MemberDetail;
import com.sysato.taurus.entity.MemberEntity;
import com.sysato.taurus.entity.MessageInfo;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.entity.PayTradeInfo;
import com.sysato.taurus.entity.PhoneStatusData;
import com.sysato.taurus.entity.PracticingPassword;
import com.sysato.taurus.entity.PracticingRoomDetailEntity;
import com.sysato.taurus.entity.RankRecordTraining;
import com.sysato.taurus.entity.RecordData;
import com.sysato.taurus.entity.RecordTotalData;
import com.sysato.taurus.entity.RemarkListInfo;
import com.sysato.taurus.entity.RemoteDeviceStatus;
import com.sysato.taurus.entity.RenewDetailInfo;
import com.sysato.taurus.entity.RoomResultInfo;
import com.sysato.taurus.entity.SearchUserInfo;
import com.sysato.taurus.entity.SeriesGuide;
import com.sysato.taurus.entity.SeriesLiveDetailResponse;
import com.sysato.taurus.entity.ShareResInfo;
import com.sysato.taurus.entity.SportNotificationDeviceEntity;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus.entity.SummaryModular;
import com.sysato.taurus.entity.TrainRoomInfo;
import com.sysato.taurus.entity.TrainingStageShow;
import com.sysato.taurus.entity.UserNotificationConfigInfo;
import com.sysato.taurus.entity.UserOption;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus.entity.UserSettings;
import com.sysato.taurus.utils.AliyunToken;
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo;
import com.sysato.taurus_common.datasource.entity.BenefitTypeInfo;
import com.sysato.taurus_common.datasource.entity.BodyFatResult;
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo;
import com.sysato.taurus_common.datasource.entity.DynamicInfo;
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting;
import com.sysato.taurus_common.datasource.entity.LevelListInfo;
import com.sysato.taurus_common.datasource.entity.UserLevel;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo;
import com.sysato.taurus_common.pay.entity.PayTaskInfo;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface TaurusApiService {

    /**
     * The parameter name memberId has no effect on routing; whatever string is passed becomes the
     * request URL. A relative value resolves against the base URL, and one starting with a slash
     * resolves against the host root instead of the base path.
     */
    @POST
    Observable<HttpResponse<MemberEntity>> getMemberInfo(@Url String memberId, @Body JsonRequestBody requestBody);

    /**
     * Decodes into UserPageInfo, a different type from the PersonalInfo returned by
     * getMyUserPageInfo, so results of the two methods cannot be swapped.
     */
    @POST
    Observable<HttpResponse<UserPageInfo>> getUserPageInfo(@Url String userPage, @Body JsonRequestBody body);

    /**
     * Both this method and getLevelList name their URL parameter getBenefitInfo, but names are
     * ignored by Retrofit. The caller's string picks the endpoint, and the two decode into
     * different list element types.
     */
    @POST
    Observable<HttpResponse<List<BenefitTypeInfo>>> getBenefitTypeList(@Url String getBenefitInfo, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<LevelListInfo>>> getLevelList(@Url String getBenefitInfo, @Body JsonRequestBody requestBody);

    /**
     * Returns one UserLevel rather than a list, unlike getLevelList above.
     */
    @POST
    Observable<HttpResponse<UserLevel>> getCurrentLevel(@Url String getCurrentLevel, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<UserSettings>> getUserSettings(@Url String getUserSetting, @Body JsonRequestBody requestBody);

    /**
     * The payload is a list, so a search with no matches reaches the caller as whatever list the
     * wrapper carries, possibly empty.
     */
    @POST
    Observable<HttpResponse<List<SearchUserInfo>>> search(@Url String search, @Body JsonRequestBody requestBody);

    /**
     * The follow list and the fans list below share the FollowAndFansInfo response type, so one
     * decoder and one consumer shape serve both.
     */
    @POST
    Observable<HttpResponse<FollowAndFansInfo>>getUserFollowList(@Url String getUserFollowList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<FollowAndFansInfo>>getUserFansList(@Url String getUserFansList, @Body JsonRequestBody requestBody);

    /**
     * The parameter is named getUserPageInfo, yet it is only the endpoint string for this follow
     * update. The Void payload means callers read nothing beyond the HttpResponse wrapper.
     */
    @POST
    Observable<HttpResponse<Void>>updateFollow(@Url String getUserPageInfo, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>>updateWeight(@Url String updateWeight, @Body JsonRequestBody requestBody);

    /**
     * Bind and unbind of the body-fat scale are separate endpoints with identical signatures;
     * which one runs depends only on the URL string passed.
     */
    @POST
    Observable<HttpResponse<Void>>bindBodyFatScale(@Url String bindBodyFatScale, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>>unbindBodyFatScale(@Url String unbindBodyFatScale, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>>updateUserName(@Url String updateUserName, @Body JsonRequestBody requestBody);

    /**
     * Returns a list of UserOption entries; modifyUserSetting below writes settings back through a
     * plain JsonRequestBody, not through these option objects.
     */
    @POST
    Observable<HttpResponse<List<UserOption>>>getUserOptionList(@Url String getUserOptions, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>>modifyUserSetting(@Url String modifyUserSetting, @Body JsonRequestBody requestBody);

    @Multipart
    @POST
    Observable<HttpResponse<String>>updateUserHeadPicture(@Url String updateUserHeadPicture, @Part MultipartBody.Part body);

    /**
     * Month and week graphs both decode into a list of RecordData, while the total graph below
     * returns a single RecordTotalData.
     */
    @POST
    Observable<HttpResponse<List<RecordData>>>getMonthGraphData(@Url String getMonthData, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<RecordData>>>getWeekGraphData(@Url String getWeekData, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<RecordTotalData>>getTotalGraphData(@Url String getTotalData, @Body JsonRequestBody requestBody);

    /**
     * Returns a TrainRoomInfo describing the room for the requested training, as decoded from the
     * reply.
     */
    @POST
    Observable<HttpResponse<TrainRoomInfo>>initTrainRoom(@Url String initTrainRoom, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>>claimWeight(@Url String claimWeight, @Body JsonRequestBody requestBody);

    /**
     * The parameter name claimWeight is reused here and in getRankRecord; it has no link to
     * claimWeight's endpoint, since the caller's string alone sets the URL.
     */
    @POST
    Observable<HttpResponse<List<ChallengeRank>>>getFriendRankRecord(@Url String claimWeight, @Body JsonRequestBody requestBody);

    /**
     * Unlike getFriendRankRecord, which returns a list of ChallengeRank, this returns one
     * RankRecordTraining object.
     */
    @POST
    Observable<HttpResponse<RankRecordTraining>>getRankRecord(@Url String claimWeight, @Body JsonRequestBody requestBody);

    /**
     * The parameter is named jsonRequestBody here, but it is the same JsonRequestBody type used
     * elsewhere and is serialized the same way.
     */
    @POST
    Observable<HttpResponse<List<FollowerAsyncPkCandidate>>>getAsyncPkCandidate(@Url String getAsyncPkCandidate, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>>challengeLikeSubmit(@Url String challengeLikeSubmit, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> registerPushDeviceId(@Url String registerPushDeviceId, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> logoutPush(@Url String logoutPush, @Body JsonRequestBody requestBody);

    /**
     * Shares the logoutPush parameter name with the method above, but logout and logoutPush are
     * separate calls; each hits whatever URL its caller passes.
     */
    @POST
    Observable<HttpResponse<Void>> logout(@Url String logoutPush, @Body JsonRequestBody requestBody);

    /**
     * Boolean payload is boxed, so a caller that unboxes it must allow for null.
     */
    @POST
    Observable<HttpResponse<Boolean>> getAgreementStatus(@Url String getAgreementStatus, @Body JsonRequestBody requestBody);

    /**
     * Agreeing returns a SysatoLabSetting from the common datasource module rather than a plain
     * status.
     */
    @POST
    Observable<HttpResponse<SysatoLabSetting>>agreeServiceAgreement(@Url String agreeServiceAgreement, @Body JsonRequestBody requestBody);

    /**
     * The reply payload is a String rather than a status type.
     */
    @POST
    Observable<HttpResponse<String>>switchPhone(@Url String switchPhone, @Body JsonRequestBody requestBody);

    /**
     * Boxed Boolean again, so a caller that unboxes it must allow for null.
     */
    @POST
    Observable<HttpResponse<Boolean>> setAiVoiceStatus(@Url String setAiVoiceStatus, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<CourseInfo>>> getCourseHotList(@Url String getCourseHotList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<SportNotificationEntity>> sportNotificationConfigList(@Url String sportNotificationConfigList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<SportNotificationDeviceEntity>>> sportNotificationDeviceList(@Url String sportNotificationDeviceList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> setFamilyDevice(@Url String setFamilyDevice, @Body JsonRequestBody requestBody);

    /**
     * The payload is typed Object, so the converter decides its runtime shape and callers get no
     * typed fields.
     */
    @POST
    Observable<HttpResponse<Object>>deleteCalender(@Url String deleteCalender, @Body JsonRequestBody requestBody);

    /**
     * Boxed Boolean payload; unboxing it without a check throws NullPointerException if it is
     * null.
     */
    @POST
    Observable<HttpResponse<Boolean>> setLiveBarrage(@Url String setLiveBarrage, @Body JsonRequestBody requestBody);

    /**
     * Decodes into the taurus_common AppUpdateInfo, which is imported. checkTaurusAppUpdate
     * further down returns a different class with the same simple name.
     */
    @POST
    Observable<HttpResponse<AppUpdateInfo>> checkAppUpdate(@Url String checkAppUpdate, @Body JsonRequestBody requestBody);

    /**
     * Adding a favorite returns a boxed Long while cancelling returns Void; callers that unbox the
     * Long must allow for null.
     */
    @POST
    Observable<HttpResponse<Long>> addFavorite(@Url String addFavorite, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> cancelFavorite(@Url String cancelFavorite, @Body JsonRequestBody requestBody);
    /**
     * Returns a ShareResInfo; binding WeChat below returns a String and unbinding returns nothing.
     */
    @POST
    Observable<HttpResponse<ShareResInfo>> getShareInfo(@Url String getShareInfo, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<String>> bindWechat(@Url String bindWechat, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<Void>> unBindWechat(@Url String unBindWechat, @Body JsonRequestBody requestBody);
    /**
     * The parameter name getList is only a label; the barrage list comes from whatever URL is
     * given.
     */
    @POST
    Observable<HttpResponse<List<BarrageRemote>>> getBarrageList(@Url String getList, @Body JsonRequestBody requestBody);

    /**
     * Joining returns a JoinPracticingRoomEntity, while the detail call below returns the separate
     * PracticingRoomDetailEntity type.
     */
    @POST
    Observable<HttpResponse<JoinPracticingRoomEntity>> joinPracticingRoom(@Url String joinPracticingRoom, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<PracticingRoomDetailEntity>> practicingDetail(@Url String practicingDetail, @Body JsonRequestBody requestBody);

    /**
     * The SMS methods from here to smsCodeOldPhoneNum are independent requests. Any required
     * sequence of sending and verifying codes for old and new numbers is enforced by callers and
     * the server, not by this interface.
     */
    @POST
    Observable<HttpResponse<Void>> sendUnbindSmsCode(@Url String sendUnbindSmsCode, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<Void>> smsCodeNewPhoneNum(@Url String smsCodeNewPhoneNum, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> sendSmsCodeNewPhoneNum(@Url String sendSmsCodeNewPhoneNum, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<SeriesLiveDetailResponse>> getSeriesLiveDetail(@Url String getSeriesLiveDetail, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<Void>> subscribeSeriesLive(@Url String subscribeSeriesLive, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> unSubscribeSeriesLive(@Url String unSubscribeSeriesLive, @Body JsonRequestBody requestBody);

    /**
     * The parameter carries the name unSubscribeSeriesLive, but it only supplies this call's URL.
     */
    @POST
    Observable<HttpResponse<Void>> authUnbindPhoneSmsCode(@Url String unSubscribeSeriesLive, @Body JsonRequestBody requestBody);

    /**
     * Verifying the new number decodes into PhoneStatusData, while verifying the old number below
     * yields a String.
     */
    @POST
    Observable<HttpResponse<PhoneStatusData>> authSmsCodeNewPhoneNum(@Url String authSmsCodeNewPhoneNum, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<String>> authSmsCodeOldPhoneNum(@Url String authSmsCodeOldPhoneNum, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> smsCodeOldPhoneNum(@Url String smsCodeOldPhoneNum, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> bookLiveCourse(@Url String bookLiveCourse, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> cancelLiveCourse(@Url String cancelLiveCourse, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> cancelReady(@Url String cancelReady, @Body JsonRequestBody requestBody);

    /**
     * Object payload: the reply is left untyped, so callers cannot rely on any field without
     * inspecting it.
     */
    @POST
    Observable<HttpResponse<Object>> reportOffline(@Url String reportOffline, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> deleteBindMirror(@Url String deleteBindMirror, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Object>> uploadQQAuthInfo(@Url String uploadQQAuthInfo, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<RequestBody>> deleteMessage(@Url String deleteMessage, @Body JsonRequestBody requestBody);

    /**
     * The parameter is named deleteMessage, yet this fetches a list of MessageInfo; the URL
     * argument alone separates it from the delete call.
     */
    @POST
    Observable<HttpResponse<List<MessageInfo>>> getMessageList(@Url String deleteMessage, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> requestUserSettings(@Url String requestUserSettings, @Body JsonRequestBody requestBody);

    /**
     * The deleteMessage parameter name is reused here and in getCourseMoreInfo and getRenewDetail;
     * each still needs its own endpoint string from the caller.
     */
    @POST
    Observable<HttpResponse<SummaryModular>> getCourseResult(@Url String deleteMessage, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<CourseMoreDetail>> getCourseMoreInfo(@Url String deleteMessage, @Body JsonRequestBody requestBody);

    /**
     * Returns an ExchangeBatch, while the exchange call below returns only the wrapper; the
     * interface does not tie one call to the other.
     */
    @POST
    Observable<HttpResponse<ExchangeBatch>> exchangeBatch(@Url String exchangeBatch, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> exchange(@Url String exchange, @Body JsonRequestBody requestBody);

    /**
     * sendTrainRoomBarrage and sendBarrage share a shape and an untyped Object payload; they
     * differ only in the URL each caller supplies.
     */
    @POST
    Observable<HttpResponse<Object>> sendTrainRoomBarrage(@Url String sendTrainRoomBarrage, @Body JsonRequestBody requestBody);

    /**
     * The interaction and stage-show initializers return separate types, LiveInteraction and
     * TrainingStageShow.
     */
    @POST
    Observable<HttpResponse<LiveInteraction>> trainingInteractInit(@Url String trainingInteractInit, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<TrainingStageShow>> trainingStageShowInit(@Url String trainingStageShowInit, @Body JsonRequestBody requestBody);

    /**
     * The parameter is named exchange, but the caller's string sets the URL for the release log
     * request.
     */
    @POST
    Observable<HttpResponse<VirgoUpdateInfo>> getVirgoUpdateReleaseLog(@Url String exchange, @Body JsonRequestBody requestBody);

    /**
     * Sharing a room decodes into PracticingPassword.
     */
    @POST
    Observable<HttpResponse<PracticingPassword>> shareRoom(@Url String shareRoom, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Object>>sendBarrage(@Url String sendTrainRoomBarrage, @Body JsonRequestBody requestBody);

    /**
     * The sendTrainRoomBarrage parameter name is reused for an unrelated banner request.
     */
    @POST
    Observable<HttpResponse<AiCoachBanner>> getAiCoachBanner(@Url String sendTrainRoomBarrage, @Body JsonRequestBody requestBody);

    /**
     * Both team attend and invite return boxed Boolean payloads; callers that unbox them must
     * allow for null.
     */
    @POST
    Observable<HttpResponse<Boolean>> teamAttend(@Url String teamAttend, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<Boolean>> attendInvite(@Url String attendInvite, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<DownloadScreenInfo>> getDownloadScreenInfo(@Url String attendInvite, @Body JsonRequestBody requestBody);


    /**
     * The parameter is named deviceList, yet the payload is one RemoteDeviceStatus, not a list.
     */
    @POST
    Observable<HttpResponse<RemoteDeviceStatus>> getDeviceStatus(@Url String deviceList, @Body JsonRequestBody requestBody);


    /**
     * Starting payment returns a PayTaskInfo from the common pay module, while getTradeId returns
     * PayTradeInfo and checkPayStatus at the end returns a String. The interface does not link
     * them; callers carry identifiers between them in their request bodies.
     */
    @POST
    Observable<HttpResponse<PayTaskInfo>> startPay(@Url String startPay, @Body JsonRequestBody requestBody);

    /**
     * The getRenewInfo parameter name is only a label for this trade-id URL.
     */
    @POST
    Observable<HttpResponse<PayTradeInfo>> getTradeId(@Url String getRenewInfo, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<Void>> cancelAutoRenew(@Url String cancelAutoRenew, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<RoomResultInfo>> getRoomResultInfo(@Url String getRoomResultInfo, @Body JsonRequestBody requestBody);

    /**
     * Rules arrive as a plain list of strings.
     */
    @POST
    Observable<HttpResponse<List<String>>> teamRules(@Url String teamRules, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<AppointmentDetailEntity>> teamDetail(@Url String teamDetail, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<MemberAdviser>> getMemberAdviser(@Url String getMemberAdviser, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<MemberDetail>> getMemberDetail(@Url String getMemberDetail, @Body JsonRequestBody requestBody);

    /**
     * Untyped Object payload, as with other write calls whose replies callers do not decode.
     */
    @POST
    Observable<HttpResponse<Object>> consumeRedemptionCode(@Url String consumeRedemptionCode, @Body JsonRequestBody requestBody);

    /**
     * From here to measureStart, several methods reuse the checkMeasureStatus parameter name,
     * including the sub-account calls. The name has no effect, and each call still needs its own
     * URL.
     */
    @POST
    Observable<HttpResponse<MeasureStatus>> measureStatus(@Url String checkMeasureStatus, @Body JsonRequestBody requestBody);

    /**
     * Sub-account info decodes into MemberChildAccountInfo from the common dialog package, while
     * adding a sub-account returns AddMemberSubRes.
     */
    @POST
    Observable<HttpResponse<MemberChildAccountInfo>> getSubAccount(@Url String checkMeasureStatus, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<String>> sendChildMemberCode(@Url String checkMeasureStatus, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<AddMemberSubRes>> addSubAccount(@Url String checkMeasureStatus, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<String>> removeSubAccount(@Url String checkMeasureStatus, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<MeasureStartInfo>> measureStart(@Url String checkMeasureStatus, @Body JsonRequestBody requestBody);

    /**
     * The payload type is written fully qualified because MeasureCourseDetail is not among the
     * imports.
     */
    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.MeasureCourseDetail>> measureCourseDetail(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<ResponseBody>> setPushConfig(@Url String setPushConfig, @Body JsonRequestBody requestBody);

    /**
     * The fetched MeasureAnswer is the same type that completeAnswer sends as its body, so a
     * loaded answer object fits that call's signature directly.
     */
    @POST
    Observable<HttpResponse<MeasureAnswer>> getUserLatestAnswer(@Url String getUserLatestAnswer, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<AssessmentQuestion>> getQuestionnaire(@Url String getUserLatestAnswer, @Body JsonRequestBody requestBody);
    /**
     * The body is a MeasureAnswer object instead of a JsonRequestBody, so its serialized form
     * depends on that class's fields and the configured converter.
     */
    @POST
    Observable<HttpResponse<Void>> completeAnswer(@Url String completeAnswer , @Body MeasureAnswer requestBody);

    /**
     * Version 1 and version 2 of the appraisal submit take different body classes, AppraisalParam
     * and AppraisalParamV2. The argument type chooses the method, while the URL string chooses the
     * endpoint.
     */
    @POST
    Observable<HttpResponse<Void>> appraisalSubmit(@Url String appraisalSubmit , @Body AppraisalParam param);
    @POST
    Observable<HttpResponse<Void>> appraisalSubmitV2(@Url String appraisalSubmit , @Body AppraisalParamV2 param);

    @POST
    Observable<HttpResponse<CoachInfo>> coachInfo(@Url String coachInfo , @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<BodySurvey>> getBodySurveying(@Url String getBodySurveying , @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> appraiseIneffectiveTraining(@Url String appraiseIneffectiveTraining , @Body JsonRequestBody requestBody);

    /**
     * The parameter is named appraiseIneffectiveTraining, but it only supplies the reservation
     * URL.
     */
    @POST
    Observable<HttpResponse<Void>> reserve(@Url String appraiseIneffectiveTraining , @Body JsonRequestBody requestBody);

    /**
     * Returns a list of CourseLabelInfo despite sharing a parameter name with the appraisal call
     * above.
     */
    @POST
    Observable<HttpResponse<List<CourseLabelInfo>>> getIneffectiveTraining(@Url String appraiseIneffectiveTraining , @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<NewCourseDetailInfo>> getCourseDetail(@Url String courseDetail , @Body JsonRequestBody requestBody);

    /**
     * Upvoting returns a boxed Boolean, while courseLikeSubmit returns Void and reuses the
     * setLiveBarrage parameter name.
     */
    @POST
    Observable<HttpResponse<Boolean>> upVoteLikeSubmit(@Url String courseDetail , @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> courseLikeSubmit(@Url String setLiveBarrage, @Body JsonRequestBody requestBody);

    /**
     * Creating returns a Classroom. Entering and exiting take typed parameter objects and both
     * decode into EnterClassroomInfo.
     */
    @POST
    Observable<HttpResponse<Classroom>> createClassroom(@Url String createClassroom, @Body JsonRequestBody requestBody);
    @POST
    Observable<HttpResponse<EnterClassroomInfo>> enterClassRoom(@Url String createClassroom, @Body EnterClassroomParam param);
    @POST
    Observable<HttpResponse<EnterClassroomInfo>> exitClassRoom(@Url String createClassroom, @Body ExitClassroomParam param);

    /**
     * The V2 labels request takes LabelParamV2 and returns one AppraisalPersonalCoach, while the
     * older request below takes LabelParam and returns a list of AppraisalLabel.
     */
    @POST
    Observable<HttpResponse<AppraisalPersonalCoach>> getAppraisalLabelsV2(@Url String appraisalLabels, @Body LabelParamV2 param);


    @POST
    Observable<HttpResponse<List<AppraisalLabel>>> getAppraisalLabels(@Url String appraisalLabels, @Body LabelParam param);

    /**
     * Takes a typed IntensityParam body, while intensityLabels below sends a JsonRequestBody.
     */
    @POST
    Observable<HttpResponse<AppraisalIntensity>> appraisalIntensity(@Url String appraisalIntensity, @Body IntensityParam param);
    /**
     * Several methods from here reuse the config parameter name for unrelated endpoints, including
     * diary, dynamic and comment-like calls.
     */
    @POST
    Observable<HttpResponse<List<UserNotificationConfigInfo>>> userNotificationConfigList(@Url String config, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<IntensityLabel>> intensityLabels(@Url String config, @Body JsonRequestBody requestBody);

    /**
     * Diary and dynamic details decode into DiaryDetailInfo and DynamicInfo from the common
     * datasource module.
     */
    @POST
    Observable<HttpResponse<DiaryDetailInfo>> getDiaryDetail(@Url String config, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<DynamicInfo>> getDynamicDetail(@Url String config, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> commentLike(@Url String config, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> commentDynamicLike(@Url String config, @Body JsonRequestBody requestBody);

    /**
     * The remark calls all use the remarkList parameter name; remarkAdd returns the same
     * CourseComment type as singleCommentInfo, so a new comment can be handled like a fetched one.
     */
    @POST
    Observable<HttpResponse<RemarkListInfo>> remarkList(@Url String remarkList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<CourseComment>> singleCommentInfo(@Url String remarkList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> remarkAccuse(@Url String remarkList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> remarkDelete(@Url String remarkList, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<CourseComment>> remarkAdd(@Url String remarkList, @Body JsonRequestBody requestBody);

    /**
     * Uploading body-fat data returns a BodyFatResult, while getOssToken, which reuses the
     * uploadBodyFatData parameter name, returns an AliyunToken.
     */
    @POST
    Observable<HttpResponse<BodyFatResult>> uploadBodyFatData(@Url String uploadBodyFatData, @Body JsonRequestBody jsonRequestBody);
    @POST
    Observable<HttpResponse<AliyunToken>> getOssToken(@Url String uploadBodyFatData, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<RenewDetailInfo>> getRenewDetail(@Url String deleteMessage, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> badgeCallback(@Url String badgeCallback, @Body JsonRequestBody requestBody);

    /**
     * Following here returns a String, unlike updateFollow, which returns Void.
     */
    @POST
    Observable<HttpResponse<String>> followSubmit(@Url String followSubmit, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<KMusicAuth>> queryKMusic(@Url String queryKMusic, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<SeriesGuide>> subscribeGuideDetail(@Url String subscribeGuideDetail, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<String>> withdrawMemberGroup(@Url String withdrawMemberGroup, @Body JsonRequestBody requestBody);

    // Requests of com.sysato.taurus.data.DataManager.

    @POST
    Observable<HttpResponse<Void>> sendWechatPhoneCode(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * Fully qualified because the simple name AppUpdateInfo already refers to the imported
     * taurus_common class used by checkAppUpdate.
     */
    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.AppUpdateInfo>> checkTaurusAppUpdate(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.PersonalInfo>> getMyUserPageInfo(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.InjuryType>>> getInjuryType(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.AiControlInfo>> setAiModel(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * Boxed Integer count; a caller that unboxes it must allow for null.
     */
    @POST
    Observable<HttpResponse<Integer>> getUnReadMsgCount(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.SysatoCode>>> getInviteCodeList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> bindDeviceInfo(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * The element type comes from the base module's data package, not from the entity packages
     * used elsewhere.
     */
    @POST
    Observable<HttpResponse<List<com.sysato.taurus_base.base.data.DeviceAddInfo>>> getLoginDevice(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.CourseIndexData>> getCourseIndex(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.CourseCategory>>> getCourseCategoryList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.CourseCategoryFilter>> getCourseFilter(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * getCourseList and getCourseZone decode into the same CourseInfo class; the qualified name in
     * getCourseZone names the imported type.
     */
    @POST
    Observable<HttpResponse<List<CourseInfo>>> getCourseList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.InjuryReplace>>> getInjuryReplace(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.LiveCourseInfo>>> getLiveCourseList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.MeasureCourseRecord>> measureCourseRecord(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<Void>> submitRating(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.CoursePlanDetail>> getPlanDetail(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * The questionnaire payload type lives in a UI feature package rather than the entity package.
     */
    @POST
    Observable<HttpResponse<com.sysato.taurus.ui.planindividuation.entity.PlanQuestionnaireBean>> getPlanQuestionnaire(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.TrainRecordInfo>> getTrainRecordList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.SummaryResponse>> getTrainingSummary(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.MovmentRankInfo>> getOneRMInfo(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * Rank lists reuse the ChallengeRank element type returned by getFriendRankRecord.
     */
    @POST
    Observable<HttpResponse<List<ChallengeRank>>> getRankList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.ChallengeDetail>> challengeDetail(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.ChallengeRecord>> challengeRecordDetail(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * News list and detail share the TaurusNews type, so a list item and a detail reply have the
     * same shape.
     */
    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.TaurusNews>>> newsList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.TaurusNews>> newsDetail(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * Product list and detail return distinct types, ProductInfo and ProductDetailInfo.
     */
    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.ProductInfo>>> productList(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.ProductDetailInfo>> productDetail(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<List<com.sysato.taurus.entity.CourseInfo>>> getCourseZone(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.CoachDetailInfo>> getCoachPageInfo(@Url String url, @Body JsonRequestBody requestBody);

    @POST
    Observable<HttpResponse<com.sysato.taurus.entity.OrderDetailInfo>> getOrderDetail(@Url String url, @Body JsonRequestBody requestBody);

    /**
     * Payment status arrives as a String payload that callers interpret themselves.
     */
    @POST
    Observable<HttpResponse<String>> checkPayStatus(@Url String url, @Body JsonRequestBody requestBody);
}
