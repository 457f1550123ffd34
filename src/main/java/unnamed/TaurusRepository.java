/*
 * Wraps the app's HTTP endpoints behind one lazily created singleton. Each public method turns a
 * service key and a path into a full address with NetworkConfig.getUrl. It packs its arguments
 * into a parameter map or a typed parameter object, and hands the Observable returned by
 * TaurusApplication.getApiService() to toSubscribe. toSubscribe runs the request on an io
 * scheduler, delivers the outcome to the caller's observer on the Android main thread and does not
 * retry. A few methods return the raw Observable instead, and the training-switch methods pass
 * their settings on to CommonRepository.INSTANCE.updateTrainInfo. Apart from the singleton
 * reference no state is kept between calls, so each method builds its request from its own
 * arguments and from LoginManager at most.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.networklib.entity.HttpResponse;
import com.sysato.taurus.app.TaurusApplication;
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
import com.sysato.taurus.entity.ChannelTopic;
import com.sysato.taurus.entity.Classroom;
import com.sysato.taurus.entity.CoachInfo;
import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus.entity.CourseLabelInfo;
import com.sysato.taurus.entity.DownloadScreenInfo;
import com.sysato.taurus.entity.EnterClassroomInfo;
import com.sysato.taurus.entity.EnterClassroomParam;
import com.sysato.taurus.entity.ExchangeBatch;
import com.sysato.taurus.entity.ExitClassroomParam;
import com.sysato.taurus.entity.FollowerAsyncPkCandidate;
import com.sysato.taurus.entity.IntensityLabel;
import com.sysato.taurus.entity.IntensityParam;
import com.sysato.taurus.entity.JoinPracticingRoomEntity;
import com.sysato.taurus.entity.KMusicAuth;
import com.sysato.taurus.entity.LabelParam;
import com.sysato.taurus.entity.LabelParamV2;
import com.sysato.taurus.entity.LiveInteraction;
import com.sysato.taurus.entity.MeasureAnswer;
import com.sysato.taurus.entity.MeasureCourseDetail;
import com.sysato.taurus.entity.MemberAdviser;
import com.sysato.taurus.entity.MemberDetail;
import com.sysato.taurus.ui.device.qqmusic.QQMusicAuthRes;
import com.sysato.taurus.entity.MemberEntity;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.entity.PayBaseItem;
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
import com.sysato.taurus.entity.UserSettings;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.AtUserItem;
import com.sysato.taurus_common.datasource.entity.BenefitTypeInfo;
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo;
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting;
import com.sysato.taurus_common.datasource.entity.LevelListInfo;
import com.sysato.taurus_common.datasource.entity.MediaInfo;
import com.sysato.taurus_common.datasource.entity.UserLevel;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo;
import com.sysato.taurus_common.pay.entity.PayExtInfo;
import com.sysato.taurus_common.pay.entity.PayTaskInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The singleton holds no request data; results reach callers only through the observer they pass
 * in, or through the Observable they are handed.
 */
public class TaurusRepository {
    /**
     * Declared volatile so that a thread seeing a non-null value in the unsynchronized first check
     * of getInstance also sees a fully constructed object; without it double-checked locking could
     * publish a half-built instance.
     */
    private volatile static TaurusRepository instance;

    /**
     * Double-checked locking: the outer check skips the class lock on every call once the instance
     * exists, and the inner check, made under the lock, stops two threads that both saw null from
     * each creating an instance.
     */
    public static TaurusRepository getInstance() {
        if (instance == null) {
            synchronized (TaurusRepository.class) {
                if (instance == null) {
                    // Reached only by the first thread to hold the lock while no instance exists;
                    // every later caller returns the stored reference.
                    instance = new TaurusRepository();
                }
            }
        }
        return instance;
    }

    public void getMemberInfo(ApiCallback<MemberEntity> callback) {
        // The service method receives the full address as its first argument, so the endpoint is
        // chosen here by the service key and path, not by the service method's name.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/get");
        // Sends an empty parameter map, so no member identifier is supplied by the client;
        // MemberEntity reaches the callback on the main thread.
        toSubscribe(TaurusApplication.getApiService().getMemberInfo(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * Order creation: accountId is read from LoginManager at call time rather than passed in, so
     * the body carries whatever account LoginManager holds at that moment.
     */
    public void getTradeId(String subject, String tradeBizCode, PayBaseItem payBaseItem, ApiCallback<PayTradeInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", LoginManager.getInstance().getAccountId());
        params.put("subject", subject);
        params.put("tradeBizCode", tradeBizCode);
        // The single PayBaseItem is wrapped in a one-element list because the body field items is
        // a list; for example, one item gives items = [payBaseItem].
        ArrayList<PayBaseItem> items = new ArrayList<>(1);
        items.add(payBaseItem);
        params.put("items", items);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/order/create/v2");
        // Built with JsonRequestBody.JsonBodyBuilder.create rather than JsonRequestBody.create, so
        // the params map, including the nested item list, goes through that builder.
        toSubscribe(TaurusApplication.getApiService().getTradeId(url, JsonRequestBody.JsonBodyBuilder.create(params)), callback);
    }

    /**
     * scene, payChannel and tradeId are always put in the map, even when null, while ext is added
     * only for a non-null extInfo, so a null extInfo leaves the key out entirely rather than
     * sending a null value.
     */
    public void startPay(String scene, String payChannel, String tradeId, PayExtInfo extInfo, ApiCallback<PayTaskInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("payChannel", payChannel);
        params.put("tradeId", tradeId);
        if (extInfo!=null){
            params.put("ext",extInfo);
        }
        // Resolved against the EC service key, unlike the ALDEBARAN order-creation call above.
        String url = NetworkConfig.getUrl("EC", "/trade/payment/create/v2");
        toSubscribe(TaurusApplication.getApiService().startPay(url, JsonRequestBody.JsonBodyBuilder.create(params)), callback);
    }

    public void smsCodeOldPhoneNum(ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/verification-code/send");
        // The body is a new empty map: the number that receives the code is not named by the
        // client here.
        toSubscribe(TaurusApplication.getApiService().smsCodeOldPhoneNum(url, JsonRequestBody.create(new HashMap())), callback);
    }

    /**
     * Sends a code to the number and country code the caller passes; sendSmsCodeNewPhoneNum below
     * posts the same two fields to a different path under change-phone-number.
     */
    public void smsCodeNewPhoneNum(String phoneNum, String countryCode, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/phone-number/verification-code/send");
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNum);
        params.put("countryCode", countryCode);
        toSubscribe(TaurusApplication.getApiService().smsCodeNewPhoneNum(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Verifies the code sent to the current number; only code is sent and the result arrives as a
     * String.
     */
    public void authSmsCodeOldPhoneNum(String code, ApiCallback<String> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/verification-code/verify");
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        toSubscribe(TaurusApplication.getApiService().authSmsCodeOldPhoneNum(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * token1 goes out as sourcePhoneNumberToken and token2 as targetPhoneNumberToken, so swapping
     * the arguments swaps which number the server treats as source and target. The service method
     * invoked is switchPhone.
     */
    public void deSwitchPhone(String token1, String token2, ApiCallback<String> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/change-phone-number/confirm");
        Map<String, Object> params = new HashMap<>();
        params.put("sourcePhoneNumberToken", token1);
        params.put("targetPhoneNumberToken", token2);
        toSubscribe(TaurusApplication.getApiService().switchPhone(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Sends the target number with its country code and the code received; the result is delivered
     * as PhoneStatusData rather than a bare value.
     */
    public void authSmsCodeNewPhoneNum(String phonenum, String countryCode, String code, ApiCallback<PhoneStatusData> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/change-phone-number/target/verify");
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phonenum);
        params.put("countryCode", countryCode);
        params.put("code", code);
        toSubscribe(TaurusApplication.getApiService().authSmsCodeNewPhoneNum(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Same phoneNumber and countryCode fields as smsCodeNewPhoneNum, but posted to the
     * change-phone-number target send path.
     */
    public void sendSmsCodeNewPhoneNum(String phonenum, String countryCode, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/change-phone-number/verification-code/target/send");
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phonenum);
        params.put("countryCode", countryCode);
        toSubscribe(TaurusApplication.getApiService().sendSmsCodeNewPhoneNum(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Callback overload that builds the request through the Observable-returning remarkList below
     * and subscribes it with toSubscribe, so both entry points share one parameter layout.
     */
    public void remarkList(String url,String entityId, String entityType, int pageSize, int pageNum, ApiCallback<RemarkListInfo> callback) {
        toSubscribe(remarkList(url,entityId, entityType, pageSize, pageNum), callback);
    }

    /**
     * url here is a path, not a full address: it is resolved against the ALDEBARAN service key,
     * which lets callers pick the comment-list endpoint. pageNum is sent under pageNumber. The
     * returned Observable has no schedulers applied, so a caller subscribing to it directly
     * chooses its own threads.
     */
    public Observable<HttpResponse<RemarkListInfo>> remarkList(String url,String entityId, String entityType, int pageSize, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("entityId", entityId);
        params.put("entityType", entityType);
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNum);
        return TaurusApplication.getApiService().remarkList(NetworkConfig.getUrl("ALDEBARAN", url), JsonRequestBody.create(params));
    }

    /**
     * remark goes out as comment and commentId as repliedAccountId; items, mediaInfo (as
     * mediaResources) and the ids are put in the map even when null.
     */
    public void remarkAdd(ArrayList<AtUserItem> items, String entityId, String entityType, String remark, String commentId, boolean followVideo,List<MediaInfo> mediaInfo, ApiCallback<CourseComment> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("items", items);
        params.put("entityId", entityId);
        params.put("entityType", entityType);
        params.put("comment", remark);
        params.put("repliedAccountId", commentId);
        params.put("mediaResources",mediaInfo);
        // syncToDynamic is added only when followVideo is true, so false is never sent; the key is
        // just absent.
        if (followVideo) {
            params.put("syncToDynamic", followVideo);
        }
        String url = NetworkConfig.getUrl("ALDEBARAN", "/comment/add");
        toSubscribe(TaurusApplication.getApiService().remarkAdd(url, JsonRequestBody.create(params)), callback);
    }

    public void appraisalIntensity(IntensityParam params, ApiCallback<AppraisalIntensity> callback) {
        // The IntensityParam object itself is the body, so the field names come from that class,
        // not from keys set here.
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/appraisal/intensity/submit");
        toSubscribe(TaurusApplication.getApiService().appraisalIntensity(url, params), callback);
    }

    /**
     * 课程评价
     */
    public void appraisalSubmit(AppraisalParam appraisalParam, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/appraisal/submit");
        // AppraisalParam is sent as the body unchanged under the CLASS_ROOM service key.
        toSubscribe(TaurusApplication.getApiService().appraisalSubmit(url, appraisalParam), callback);
    }

    /**
    * AI教练 V2 课程评价
    */
    public void appraisalSubmitV2(AppraisalParamV2 params, ApiCallback<Void> callback) {
        // Resolved against BFS rather than CLASS_ROOM, so the two appraisal submissions reach
        // different services with different parameter types.
        String url = NetworkConfig.getUrl("BFS", "/aicoach/fdc/course-appraisal/appraise");
        toSubscribe(TaurusApplication.getApiService().appraisalSubmitV2(url, params), callback);
    }

    /**
    * 评论点赞
    */
    public void commentLike(String event, String account, String commentId, ApiCallback<Void> callback) {
        // account is sent as likedUserId; event is passed through unchanged, so this method does
        // not choose which event applies.
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("likedUserId", account);
        params.put("commentId", commentId);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/comment/like/submit");
        toSubscribe(TaurusApplication.getApiService().commentLike(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 评论删除
     */
    public void remarkDelete(String id, ApiCallback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the comment id is sent; the callback receives no payload.
        params.put("id", id);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/comment/delete");
        toSubscribe(TaurusApplication.getApiService().remarkDelete(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 日记点赞
    */
    public void diaryLike(String event, int diaryId, ApiCallback callback) {
        // diaryId is an int sent as groupDiaryId, and the request goes through the
        // commentDynamicLike service method with the group-diary path. The callback is a raw
        // ApiCallback, so its response type is not checked at compile time.
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("groupDiaryId", diaryId);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/group-diary/like/submit");
        toSubscribe(TaurusApplication.getApiService().commentDynamicLike(url, JsonRequestBody.create(params)), callback);
    }



    /**
    * 获取评论详情
    */
    public void singleCommentInfo(String id, ApiCallback<CourseComment> callback) {
        // Fetches one comment by id; the result type is CourseComment, the same type remarkAdd
        // delivers.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/comment/get");
        toSubscribe(TaurusApplication.getApiService().singleCommentInfo(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 课程详情
    */
    public void getCourseDetail(long contentId, ApiCallback<NewCourseDetailInfo> callback) {
        // contentId is a long here and the body is built with JsonBodyBuilder.create, while
        // getCourseMoreDetail takes a String id and uses JsonRequestBody.create.
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/detail");
        toSubscribe(TaurusApplication.getApiService().getCourseDetail(url, JsonRequestBody.JsonBodyBuilder.create(params)), callback);
    }

    /**
    * 用户动态
    */
    public void getDynamicDetail(long id, ApiCallback callback) {
        // Raw callback: the response type is whatever the getDynamicDetail service method
        // declares.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/dynamic/get");
        toSubscribe(TaurusApplication.getApiService().getDynamicDetail(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 常规的关注（取消）
    */
    public void followSubmit(String event, String followId, ApiCallback callback) {
        // followId and event are the only fields; the action taken depends on the event value the
        // caller supplies.
        Map<String, Object> params = new HashMap<>();
        params.put("followId", followId);
        params.put("event", event);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/follow/submit");
        toSubscribe(TaurusApplication.getApiService().followSubmit(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 分享接口
    */
    public void getShareInfo(String shareChannelEnum, String shareBusinessTypeEnum, String externalKey, String title, String overview, String description, ApiCallback<ShareResInfo> callback) {
        // All six arguments go into the body under their own names, nulls included; the result
        // arrives as ShareResInfo.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/share/record/share");
        Map<String, Object> params = new HashMap<>();
        params.put("shareChannelEnum", shareChannelEnum);
        params.put("shareBusinessTypeEnum", shareBusinessTypeEnum);
        params.put("externalKey", externalKey);
        params.put("title", title);
        params.put("overview", overview);
        params.put("description", description);
        toSubscribe(TaurusApplication.getApiService().getShareInfo(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 解绑 mirror
     */
    public void deleteBindMirror(String serialNumber, String deviceId, ApiCallback callback) {
        // Both serialNumber and deviceId are always sent; a null value still appears as a key.
        String url = NetworkConfig.getUrl("IOT", "/user/device/delete");
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", serialNumber);
        params.put("deviceId", deviceId);
        toSubscribe(TaurusApplication.getApiService().deleteBindMirror(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 上传设备的QQ音乐授权记录
     */
    public void uploadQQAuthInfo(QQMusicAuthRes authRes, boolean autoUpdate, ApiCallback callback) {
        // authRes must be non-null because its fields are read directly; a null argument throws
        // NullPointerException before any request is made.
        String url = NetworkConfig.getUrl("IOT", "/user/device/qq-music/auth/upload");
        Map<String, Object> params = new HashMap<>();
        // The fields of QQMusicAuthRes are copied one by one, so a field added to that class is
        // not sent unless it is also added here; autoUpdate is the only value not taken from
        // authRes.
        params.put("dsn", authRes.dsn);
        params.put("deviceSn", authRes.deviceSn);
        params.put("serviceProvider", authRes.serviceProvider);
        params.put("status", authRes.status);
        params.put("clientId", authRes.clientId);
        params.put("authRespInfo", authRes.authRespInfo);
        params.put("openId", authRes.openId);
        params.put("openToken", authRes.openToken);
        params.put("expireTime", authRes.expireTime);
        params.put("autoUpdate", autoUpdate);
        toSubscribe(TaurusApplication.getApiService().uploadQQAuthInfo(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 查看课程排行
    */
    public void getCourseRankData(String momentId, String contentId, ApiCallback<RankRecordTraining> callback) {
        // The argument names differ from the body keys: momentId is sent as roomId and contentId
        // as roomItemId.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", momentId);
        params.put("roomItemId", contentId);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/item/rank/data/get");
        // getRankRecord parses the response for the room-item, verse and content rank calls as
        // well as the training-record rank call further down.
        toSubscribe(TaurusApplication.getApiService().getRankRecord(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 查看乐章详情
    */
    public void getVerseRankData(String momentId, String courseId, String contentId, boolean preVerse, ApiCallback<RankRecordTraining> callback) {
        // Arguments shift against the body keys: momentId goes out as roomId, courseId as
        // contentId and contentId as verseId; preVerse is always sent.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", momentId);
        params.put("contentId", courseId);
        params.put("verseId", contentId);
        params.put("preVerse", preVerse);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/verse/rank/data/get");
        toSubscribe(TaurusApplication.getApiService().getRankRecord(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 查看课程评分
    * */
    public void getContentRankData(String roomId, String courseId, ApiCallback<RankRecordTraining> callback) {
        // courseId goes out as contentId alongside roomId; the same RankRecordTraining result type
        // as the two calls above.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("contentId", courseId);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/content/rank/data/get");
        toSubscribe(TaurusApplication.getApiService().getRankRecord(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 切换消息推送开关接口
    */
    public void setPushConfig(String businessType, boolean closed, ApiCallback<ResponseBody> callback) {
        // businessType and closed are sent exactly as passed; the callback is typed with OkHttp's
        // ResponseBody.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/push/switch-config/set");
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", businessType);
        params.put("closed", closed);
        toSubscribe(TaurusApplication.getApiService().setPushConfig(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * contentId is a String here, whereas getCourseDetail takes a long; both resolve against
     * COURSE_DETAIL.
     */
    public void getCourseMoreDetail(String contentId, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/get-detail-more");
        toSubscribe(TaurusApplication.getApiService().getCourseMoreInfo(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The list of codes is sent whole under appElementCodes; an empty list is still sent.
     */
    public void badgeCallback(List<String> type, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appElementCodes", type);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/notification/badge/callback");
        toSubscribe(TaurusApplication.getApiService().badgeCallback(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The single search term goes out as key; matches arrive as a list of SearchUserInfo.
     */
    public void search(String keyData, ApiCallback<List<SearchUserInfo>> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/sns/user/search");
        Map<String, Object> params = new HashMap<>();
        params.put("key", keyData);
        toSubscribe(TaurusApplication.getApiService().search(url, JsonRequestBody.create(params)), callback);
    }


    /**
     * 获取 OSS 访问信息
     */
    public void getOSSToken(ApiCallback callback) {
        // The body is an empty map; the raw callback receives whatever getOssToken declares.
        Map<String, Object> params = new HashMap<>();
        String url = NetworkConfig.getUrl("BFS", "/oss/access-info/get");
        toSubscribe(TaurusApplication.getApiService().getOssToken(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 上传头像
     */
    public void updateUserHeadPicture(File file, ApiCallback callback) {
        // The file becomes a multipart part named file, with the file's own name as the filename
        // and multipart/form-data as the part's media type. OkHttp reads the file when the body is
        // written on the io thread, not here, so the file must still exist then.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part requestBodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        String url = NetworkConfig.getUrl("BFS", "/user/profile/avatar/update");
        toSubscribe(TaurusApplication.getApiService().updateUserHeadPicture(url, requestBodyPart), callback);
    }

    /**
     * userId goes out as accountId.
     */
    public void getUserPageInfo(String userId, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user/home-page/get");
        toSubscribe(TaurusApplication.getApiService().getUserPageInfo(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 粉丝列表
     * */
    public void getUserFansList(long accountId, int pageNum, int pageSize, ApiCallback callback) {
        // accountId goes out as targetUserId and pageNum as pageNumber; getUserFollowList below
        // uses the same three keys on the follow path.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/fans/page");
        Map<String, Object> params = new HashMap<>();
        params.put("targetUserId", accountId);
        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);
        toSubscribe(TaurusApplication.getApiService().getUserFansList(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 关注列表
     * */
    public void getUserFollowList(long accountId, int pageNum, int pageSize, ApiCallback callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/follow/page");
        Map<String, Object> params = new HashMap<>();
        params.put("targetUserId", accountId);
        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);
        toSubscribe(TaurusApplication.getApiService().getUserFollowList(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 获取可设置的选项
    *  */
    public void getUserOptionList(String key, ApiCallback<List<UserOption>> callback) {
        // key is sent alone; options arrive as a list of UserOption.
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user-setting/option/list");
        toSubscribe(TaurusApplication.getApiService().getUserOptionList(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 获取用户设置项详情
    *  */
    public void getUserSettings(Map<String, Object> params, ApiCallback<UserSettings> callback) {
        // The caller's map is sent as given, so the caller decides which keys appear in the body.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user-setting/get");
        toSubscribe(TaurusApplication.getApiService().getUserSettings(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The list of setting maps is wrapped under settings; the shape of each element is left to the
     * caller.
     */
    public void requestUserSettings(List<HashMap<String, Object>> settings, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user-setting/set");
        Map<String, Object> map = new HashMap<>();
        map.put("settings", settings);
        toSubscribe(TaurusApplication.getApiService().requestUserSettings(url, JsonRequestBody.create(map)), callback);
    }

    public void updateUserName(String nickName, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // nickName is sent under username.
        params.put("username", nickName);
        String url = NetworkConfig.getUrl("BFS", "/user/account/username/update");
        toSubscribe(TaurusApplication.getApiService().updateUserName(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The page size is fixed at 10, so only the page number varies; pageNum 3 sends pageNumber 3
     * with pageSize 10.
     */
    public void getBodySurveying(int pageNum, ApiCallback<BodySurvey> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNum);
        params.put("pageSize", 10);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user/body-surveying/page");
        toSubscribe(TaurusApplication.getApiService().getBodySurveying(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 更新用户资料
     */
    public void updateUserProfile(ArrayList<HashMap> profiles, ApiCallback load) {
        // The profile maps go under profiles and the request goes through the modifyUserSetting
        // service method.
        Map<String, Object> params = new HashMap<>();
        params.put("profiles", profiles);
        String url = NetworkConfig.getUrl("BFS", "/user/profile/update");
        toSubscribe(TaurusApplication.getApiService().modifyUserSetting(url, JsonRequestBody.create(params)), load);
    }

    /**
     * contentId and rankTime are strings passed through unchanged.
     */
    public void getRankRecord(String contentId, String rankTime, ApiCallback<RankRecordTraining> load) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("rankTime", rankTime);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training/record/rank/get/v2");
        toSubscribe(TaurusApplication.getApiService().getRankRecord(url, JsonRequestBody.create(params)), load);
    }

    /**
     * The boxed Long ids may be null and are then sent as null values; type goes out as
     * appraisalScene.
     */
    public void intensityLabels(Long trainingRecordId, Long contentId, String type, ApiCallback<IntensityLabel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", trainingRecordId);
        params.put("contentId", contentId);
        params.put("appraisalScene", type);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/appraisal/intensity/labels/list");
        toSubscribe(TaurusApplication.getApiService().intensityLabels(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * LabelParam is the body itself; the result is a list of AppraisalLabel.
     */
    public void getAppraisalLabels(LabelParam params, ApiCallback<List<AppraisalLabel>> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/appraisal/labels/list");
        toSubscribe(TaurusApplication.getApiService().getAppraisalLabels(url, params), callback);
    }

    /**
     * Resolved against BFS like appraisalSubmitV2, with an AppraisalPersonalCoach result instead
     * of a list.
     */
    public void getAppraisalLabelsV2(LabelParamV2 params, ApiCallback<AppraisalPersonalCoach> callback) {
        String url = NetworkConfig.getUrl("BFS", "/aicoach/fdc/course-training-appraisal/labels/list");
        toSubscribe(TaurusApplication.getApiService().getAppraisalLabelsV2(url, params), callback);
    }

    /**
     * Takes a BaseApiObserver directly rather than an ApiCallback; toSubscribe accepts either,
     * since it is declared with BaseApiObserver.
     */
    public void deleteCalender(long id, BaseApiObserver<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/calendar/delete");
        toSubscribe(TaurusApplication.getApiService().deleteCalender(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 查询设备状态
     */
    public void getDeviceStatus(String deviceID, ApiCallback<RemoteDeviceStatus> callback) {
        // deviceID goes out under deviceSN.
        String url = NetworkConfig.getUrl("IOT", "user/device/get-status");
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSN", deviceID);
        toSubscribe(TaurusApplication.getApiService().getDeviceStatus(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The password is fetched from the share-room endpoint through the shareRoom service method;
     * roomId is the only field.
     */
    public void getPracticingPassword(long roomId, ApiCallback<PracticingPassword> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/multi/share-room");
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        toSubscribe(TaurusApplication.getApiService().shareRoom(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * contentId is the only field; bookingReserve and cancelReserve below also use the reserve
     * service method, each with its own path.
     */
    public void reserve(long contentId, ApiCallback callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/reserve");
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        toSubscribe(TaurusApplication.getApiService().reserve(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Only id is sent; cancelLiveCourse sends the same key to the cancel path.
     */
    public void bookLiveCourse(long id, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/reserve");
        toSubscribe(TaurusApplication.getApiService().bookLiveCourse(url, JsonRequestBody.create(params)), callback);
    }

    public void cancelLiveCourse(long id, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/reserve/cancel");
        toSubscribe(TaurusApplication.getApiService().cancelLiveCourse(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * subscribeBizId and subscribeType are sent as given; cancelReserve sends the same two fields
     * to subscribe-cancel, so only the path differs.
     */
    public void bookingReserve(long subscribeBizId, String subscribeType, ApiCallback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("subscribeBizId", subscribeBizId);
        params.put("subscribeType", subscribeType);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/subscribe");
        toSubscribe(TaurusApplication.getApiService().reserve(url, JsonRequestBody.create(params)), callback);
    }

    public void cancelReserve(long subscribeBizId, String subscribeType, ApiCallback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("subscribeBizId", subscribeBizId);
        params.put("subscribeType", subscribeType);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/subscribe-cancel");
        toSubscribe(TaurusApplication.getApiService().reserve(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * EnterClassroomParam is the body itself; exitClassRoom delivers the same EnterClassroomInfo
     * type.
     */
    public void enterClassRoom(EnterClassroomParam params, ApiCallback<EnterClassroomInfo> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/multi/user/enter");
        toSubscribe(TaurusApplication.getApiService().enterClassRoom(url, params), callback);
    }

    /**
     * classRecordId goes out as trainingRecordId.
     */
    public void getDownloadScreen(String classRecordId, ApiCallback<DownloadScreenInfo> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/screen-recording/download/details");
        Map<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", classRecordId);
        toSubscribe(TaurusApplication.getApiService().getDownloadScreenInfo(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The single topic is wrapped in a one-element list under exchangeList.
     */
    public void exchangeBatch(ChannelTopic channelTopic, ApiCallback<ExchangeBatch> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/channel/exchange/batch");
        Map<String, Object> params = new HashMap<>();
        List<ChannelTopic> list = new ArrayList<>();
        list.add(channelTopic);
        params.put("exchangeList", list);
        toSubscribe(TaurusApplication.getApiService().exchangeBatch(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 查看consultant配置
     */
    public void getMemberAdviser(ApiCallback<MemberAdviser> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/consultant-member/get");
        // Empty body; the result arrives as MemberAdviser.
        toSubscribe(TaurusApplication.getApiService().getMemberAdviser(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * 会员详情
     */
    public void getMemberDetail(ApiCallback<MemberDetail> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/detail/get");
        // Empty body; the result arrives as MemberDetail.
        toSubscribe(TaurusApplication.getApiService().getMemberDetail(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * 兑换码兑换会员
     */
    public void consumeRedemptionCode(String redemptionCode, ApiCallback<Object> callback) {
        // Only redemptionCode is sent; the callback is typed Object.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/redemption/consume");
        Map<String, Object> params = new HashMap<>();
        params.put("redemptionCode", redemptionCode);
        toSubscribe(TaurusApplication.getApiService().consumeRedemptionCode(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 获取弹幕列表
     */
    public void getBarrageList(String scene, String sceneBizId, ApiCallback<List<BarrageRemote>> callback) {
        // Always requests page 1 with page size 30, so at most the first page is reachable through
        // this method.
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/scene/barrage/list");
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("sceneBizId", sceneBizId);
        params.put("pageNumber", 1);
        params.put("pageSize", 30);
        toSubscribe(TaurusApplication.getApiService().getBarrageList(url, JsonRequestBody.create(params)), callback);
    }


    /**
     * 发送弹幕，有房间时发到房间，否则发到课程
     */
    public void sendBarrage(String classRoomId, String courseId, String barrageType, String barrageLabel, String barrageContent, String coachAccountId, ApiCallback<Object> callback) {
        // The endpoint and id key depend on classRoomId: it counts as absent when
        // StringUtils2.isEmpty reports it empty or it equals the text null in any letter case, for
        // example "NULL". Absent sends courseId as contentId to the course path, otherwise
        // classRoomId goes as roomId to the room path, never both.
        String url;
        Map<String, Object> params = new HashMap<>();
        if (StringUtils2.isEmpty(classRoomId) || "null".equalsIgnoreCase(classRoomId)) {
            url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/barrage/send");
            params.put("contentId", courseId);
        } else {
            url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/barrage/send");
            params.put("roomId", classRoomId);
        }
        // These four fields go out on either path; barrageContent is sent as barrageText and
        // coachAccountId as receiveAccountId.
        params.put("barrageType", barrageType);
        params.put("barrageLabel", barrageLabel);
        params.put("barrageText", barrageContent);
        params.put("receiveAccountId", coachAccountId);
        toSubscribe(TaurusApplication.getApiService().sendBarrage(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 举报评论
     */
    public void remarkAccuse(String commentId, ApiCallback<Void> callback) {
        // Only commentId is sent.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/comment/accuse");
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        toSubscribe(TaurusApplication.getApiService().remarkAccuse(url, JsonRequestBody.create(params)), callback);
    }

    /**
    * 提交完整答题过程
    */
    public void completeAnswer(MeasureAnswer answer, ApiCallback<Void> callback) {
        // MeasureAnswer is the body itself; getUserLatestAnswer returns the same type.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/measure/complete-answer");
        toSubscribe(TaurusApplication.getApiService().completeAnswer(url, answer), callback);
    }

    /**
    * 查询最新测评状态
    */
    public void measureStatus(ApiCallback callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/measure/get-user-latest-measure-status");
        // Empty body with a raw callback.
        toSubscribe(TaurusApplication.getApiService().measureStatus(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
    * 查询问卷
    */
    public Observable<HttpResponse<AssessmentQuestion>> getQuestionnaire() {
        // Returns the Observable without subscribing or applying schedulers, so the caller must
        // subscribe and choose threads; none of toSubscribe's io/main-thread handling applies.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/measure/questionnaire/get");
        return TaurusApplication.getApiService().getQuestionnaire(url, JsonRequestBody.create(Collections.EMPTY_MAP));
    }

    /**
    * 等级列表
    */
    public Observable<HttpResponse<List<LevelListInfo>>> getLevelList() {
        // Same pattern as getQuestionnaire: an empty body and an Observable left for the caller to
        // subscribe.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/level/list");
        return TaurusApplication.getApiService().getLevelList(url, JsonRequestBody.create(Collections.EMPTY_MAP));
    }

    /**
    * 获取用户当前等级
    */
    public Observable<HttpResponse<UserLevel>> getCurrentLevel() {
        // Empty body; the caller subscribes to the returned Observable to get UserLevel.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user-level/get");
        return TaurusApplication.getApiService().getCurrentLevel(url, JsonRequestBody.create(Collections.EMPTY_MAP));
    }

    public Observable<HttpResponse<List<BenefitTypeInfo>>> getBenefitTypeList() {
        // Empty body; the result is a list of BenefitTypeInfo once the caller subscribes.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/level-benefit/category/list");
        return TaurusApplication.getApiService().getBenefitTypeList(url, JsonRequestBody.create(Collections.EMPTY_MAP));
    }

    public Observable<HttpResponse<MeasureAnswer>> getUserLatestAnswer(){
        // Returns the latest MeasureAnswer as an Observable, the same type completeAnswer sends.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/measure/get-user-latest-answer");
        return TaurusApplication.getApiService().getUserLatestAnswer(url, JsonRequestBody.create(Collections.EMPTY_MAP));
    }

    /**
    * 开始测评
    */
    public void measureStart(ApiCallback callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/measure/start");
        // Empty body with a raw callback.
        toSubscribe(TaurusApplication.getApiService().measureStart(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
    * 测评课程详情 (experience: the trial assessment rather than the full one)
    */
    public void measureCourseDetail(boolean experience, ApiCallback<MeasureCourseDetail> callback) {
        // experience is always sent, whether true or false.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/measure/course/detail");
        Map<String, Object> params = new HashMap<>();
        params.put("experience", experience);
        toSubscribe(TaurusApplication.getApiService().measureCourseDetail(url, JsonRequestBody.create(params)), callback);
    }

    public void practicingDetail(long roomId, ApiCallback<PracticingRoomDetailEntity> callback) {
        // Sends the room id under id; refreshPracticingDetail uses the same key and service method
        // on the detail-refresh path.
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/detail");
        Map<String, Object> params = new HashMap<>();
        params.put("id", roomId);
        toSubscribe(TaurusApplication.getApiService().practicingDetail(url, JsonRequestBody.create(params)), callback);
    }

    public void refreshPracticingDetail(long roomId, ApiCallback<PracticingRoomDetailEntity> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/detail-refresh");
        Map<String, Object> params = new HashMap<>();
        params.put("id", roomId);
        toSubscribe(TaurusApplication.getApiService().practicingDetail(url, JsonRequestBody.create(params)), callback);
    }

    public void getRoomResultInfo(String roomId, String queryScene, ApiCallback<RoomResultInfo> callback) {
        // queryScene is put even when null or empty, unlike getCourseResult, which leaves an empty
        // one out.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("queryScene", queryScene);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/training/results/info");
        toSubscribe(TaurusApplication.getApiService().getRoomResultInfo(url, JsonRequestBody.JsonBodyBuilder.create(params)), callback);
    }

    public void joinPracticingRoom(long roomId, String password, ApiCallback<JoinPracticingRoomEntity> callback) {
        // password is sent even when null.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("password", password);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/multi/user/join-room");
        toSubscribe(TaurusApplication.getApiService().joinPracticingRoom(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Only roomId is sent.
     */
    public void cancelReady(long roomId, ApiCallback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/multi/user/cancel-ready");
        toSubscribe(TaurusApplication.getApiService().cancelReady(url, JsonRequestBody.create(params)), callback);
    }

    public void exitClassRoom(ExitClassroomParam params, ApiCallback<EnterClassroomInfo> callback) {
        // ExitClassroomParam is the body itself.
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/multi/user/exit");
        toSubscribe(TaurusApplication.getApiService().exitClassRoom(url, params), callback);
    }

    /**
     * trainingTeamId goes out unchanged; the result arrives as AppointmentDetailEntity.
     */
    public void teamDetail(long trainingTeamId, ApiCallback<AppointmentDetailEntity> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/team/detail");
        Map<String, Object> params = new HashMap<>();
        params.put("trainingTeamId", trainingTeamId);
        toSubscribe(TaurusApplication.getApiService().teamDetail(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Goes through the exchange service method with trainingTeamId and contentId.
     */
    public void teamExchange(long trainingTeamId, String contentId, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/team/exchange");
        Map<String, Object> params = new HashMap<>();
        params.put("trainingTeamId", trainingTeamId);
        params.put("contentId", contentId);
        toSubscribe(TaurusApplication.getApiService().exchange(url, JsonRequestBody.create(params)), callback);
    }

    public void teamDissolve(long trainingTeamId, ApiCallback<Boolean> callback) {
        // Goes through the teamAttend service method, as do teamAttend and teamExit, so all three
        // share the Boolean result; only the path differs.
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/team/dissolve");
        Map<String, Object> params = new HashMap<>();
        params.put("trainingTeamId", trainingTeamId);
        toSubscribe(TaurusApplication.getApiService().teamAttend(url, JsonRequestBody.create(params)), callback);
    }

    public void teamAttend(long trainingTeamId, ApiCallback<Boolean> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/team/attend");
        Map<String, Object> params = new HashMap<>();
        params.put("trainingTeamId", trainingTeamId);
        toSubscribe(TaurusApplication.getApiService().teamAttend(url, JsonRequestBody.create(params)), callback);
    }

    public void teamExit(long trainingTeamId, ApiCallback<Boolean> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/team/exit");
        Map<String, Object> params = new HashMap<>();
        params.put("trainingTeamId", trainingTeamId);
        toSubscribe(TaurusApplication.getApiService().teamAttend(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * teamType is fixed to MULTIPLAYER, so rules for other team types cannot be requested here.
     */
    public void teamRules(ApiCallback<List<String>> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/team/attend/rules");
        Map<String, Object> params = new HashMap<>();
        params.put("teamType", "MULTIPLAYER");
        toSubscribe(TaurusApplication.getApiService().teamRules(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * inviteeAccountIds is added only when startMemberList is non-null and non-empty; null and
     * empty lists both leave the key out.
     */
    public void createClassroom(String courseId, String roomType, List<String> startMemberList, ApiCallback<Classroom> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/multi/create-room");
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", courseId);
        params.put("classroomType", roomType);
        if (startMemberList != null && !startMemberList.isEmpty()) {
            params.put("inviteeAccountIds", startMemberList);
        }
        toSubscribe(TaurusApplication.getApiService().createClassroom(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * trainingRecords must be non-null because isEmpty is called on it directly; an empty list
     * leaves trainingRecordIds out, while model is always sent. Both overloads post to the same
     * create-room path and differ only in the body keys.
     */
    public void createClassroom(String courseId, String roomType, List<Long> trainingRecords, String model, ApiCallback<Classroom> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("contentId", courseId);
        param.put("classroomType", roomType);
        if (!trainingRecords.isEmpty()) {
            param.put("trainingRecordIds", trainingRecords);
        }
        param.put("model", model);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/multi/create-room");
        toSubscribe(TaurusApplication.getApiService().createClassroom(url, JsonRequestBody.create(param)), callback);
    }

    public void getAsyncPkCandidate(String contentId, String businessId, String classroomType, ApiCallback<List<FollowerAsyncPkCandidate>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("businessId", businessId);
        params.put("classroomType", classroomType);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/follower-async-pk/candidate/list");
        toSubscribe(TaurusApplication.getApiService().getAsyncPkCandidate(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * aebt goes out as event, runId as trainingRecordId, source as likedUserId, contentName as
     * courseName and contentId as courseId.
     */
    public void courseLikeSubmit(String aebt, String contentName, String source, long runId, long contentId, ApiCallback callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/course/rank/like/submit");
        Map<String, Object> params = new HashMap<>();
        params.put("event", aebt);
        params.put("trainingRecordId", runId);
        params.put("likedUserId", source);
        params.put("courseName", contentName);
        params.put("courseId", contentId);
        toSubscribe(TaurusApplication.getApiService().courseLikeSubmit(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Same layout as courseLikeSubmit, except the name and id go under challengeName and
     * challengeId on the challenge path.
     */
    public void challengeLikeSubmit(String aebt, String contentName, String source, long runId, long contentId, ApiCallback callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/challenge/like/submit");
        Map<String, Object> params = new HashMap<>();
        params.put("event", aebt);
        params.put("trainingRecordId", runId);
        params.put("likedUserId", source);
        params.put("challengeName", contentName);
        params.put("challengeId", contentId);
        toSubscribe(TaurusApplication.getApiService().challengeLikeSubmit(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * coachId goes out as accountId.
     */
    public void coachInfo(String coachId, ApiCallback<CoachInfo> callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "/taurus/coach/info");
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", coachId);
        toSubscribe(TaurusApplication.getApiService().coachInfo(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * momentId goes out as roomId.
     */
    public void initTrainRoom(String momentId, ApiCallback<TrainRoomInfo> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/training/interact/init");
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", momentId);
        toSubscribe(TaurusApplication.getApiService().initTrainRoom(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * barrageContent is nested: text "hi" gives textArgsMap = {text: "hi"}; emojiCode goes out as
     * barrageCode and roomId as sceneBizId.
     */
    public void sendTrainRoomBarrage(String scene, String roomId, String barrageContent, String emojiCode, ApiCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/scene/barrage/send");
        params.put("scene", scene);
        params.put("sceneBizId", roomId);
        params.put("barrageCode", emojiCode);
        HashMap<Object, Object> textArgsMap = new HashMap<>();
        textArgsMap.put("text", barrageContent);
        params.put("textArgsMap", textArgsMap);
        toSubscribe(TaurusApplication.getApiService().sendTrainRoomBarrage(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * authCode goes out as code on the unregister path.
     */
    public void authUnbindPhoneSmsCode(String authCode, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/account/unregister");
        Map<String, Object> params = new HashMap<>();
        params.put("code", authCode);
        toSubscribe(TaurusApplication.getApiService().authUnbindPhoneSmsCode(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Delegates with a null queryScene; TextUtils.isEmpty(null) is true, so no queryScene key is
     * sent.
     */
    public void getCourseResult(long runId, ApiCallback<SummaryModular> callback) {
        getCourseResult(runId, null, callback);
    }

    /**
     * queryScene is added only when non-empty, so null and "" both leave it out; the body is built
     * with JsonBodyBuilder.create.
     */
    public void getCourseResult(long runId, String queryScene, ApiCallback<SummaryModular> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", runId);
        if (!TextUtils.isEmpty(queryScene)) {
            params.put("queryScene", queryScene);
        }
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/results/info");
        toSubscribe(TaurusApplication.getApiService().getCourseResult(url, JsonRequestBody.JsonBodyBuilder.create(params)), callback);
    }

    public void sendUnbindSmsCode(ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/account/unregister/verification-code/send");
        // The body is a new empty map; no number is named by the client.
        toSubscribe(TaurusApplication.getApiService().sendUnbindSmsCode(url, JsonRequestBody.create(new HashMap())), callback);
    }

    /**
     * Empty body with a raw callback.
     */
    public void logout(ApiCallback callback) {
        String url = NetworkConfig.getUrl("BFS", "/sso/logout");
        toSubscribe(TaurusApplication.getApiService().logout(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void unBindWechat(ApiCallback callback) {
        String url = NetworkConfig.getUrl("BFS", "/user/account/wechat/unbind");
        toSubscribe(TaurusApplication.getApiService().unBindWechat(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * appId is a fixed value set here and only code comes from the caller.
     */
    public void bindWechat(String code, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("code", code);
        String url = NetworkConfig.getUrl("BFS", "/user/account/wechat/bind");
        toSubscribe(TaurusApplication.getApiService().bindWechat(url, JsonRequestBody.create(params)), callback);

    }

    /**
     * Empty body built with JsonBodyBuilder.create.
     */
    public void cancelAutoRenew(ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/agreement/terminate");
        toSubscribe(TaurusApplication.getApiService().cancelAutoRenew(url, JsonRequestBody.JsonBodyBuilder.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * Same empty-body pattern; the result arrives as RenewDetailInfo.
     */
    public void getRenewDetail(ApiCallback<RenewDetailInfo> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/agreement/detail");
        toSubscribe(TaurusApplication.getApiService().getRenewDetail(url, JsonRequestBody.JsonBodyBuilder.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * 无效训练评价
     */
    public void appraiseIneffectiveTraining(String id, String reason, List<String> labels, ApiCallback<Void> callback) {
        // id goes out as trainingRecordId, reason as comment and labels as appraisalLabel.
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/ineffective-training/appraise");
        HashMap<String, Object> formData = new HashMap<>();
        formData.put("trainingRecordId", id);
        formData.put("comment", reason);
        formData.put("appraisalLabel", labels);
        toSubscribe(TaurusApplication.getApiService().appraiseIneffectiveTraining(url, JsonRequestBody.JsonBodyBuilder.create(formData)), callback);
    }

    /**
     * 无效训练评价标签
     */
    public void getIneffectiveTraining(String id, String fromPage, ApiCallback<List<CourseLabelInfo>> callback) {
        // fromPage goes out as courseEntrance.
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/appraisal/label/get-with-ineffective-training");
        HashMap<String, Object> formData = new HashMap<>();
        formData.put("trainingRecordId", id);
        formData.put("courseEntrance", fromPage);
        toSubscribe(TaurusApplication.getApiService().getIneffectiveTraining(url, JsonRequestBody.JsonBodyBuilder.create(formData)), callback);
    }

    /**
     * pushId goes out as registrationId, the same key registerPushId uses.
     */
    public void logoutPush(String pushId, ApiCallback callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/push/device/logout");
        HashMap<String, Object> params = new HashMap<>();
        params.put("registrationId", pushId);
        toSubscribe(TaurusApplication.getApiService().logoutPush(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 上报离线记录
     */
    public void reportOffline(long id, ApiCallback<EnterClassroomInfo> callback) {
        // Only id is sent; the result arrives as EnterClassroomInfo.
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "/taurus/music/report-offline");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        toSubscribe(TaurusApplication.getApiService().reportOffline(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * appKey is a fixed value set here; only versionName comes from the caller.
     */
    public void checkAppUpdate(String versionName, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        String url = NetworkConfig.getUrl("ALDEBARAN", "/update/check");
        params.put("appKey", "YOUR_APP_KEY");
        params.put("versionName", versionName);
        toSubscribe(TaurusApplication.getApiService().checkAppUpdate(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * userId goes out as likedUserId; trainingRecordId is boxed and may be sent as null.
     */
    public void classroomUpVoteRecord(String contentId, String userId, String event, Long trainingRecordId, ApiCallback<Boolean> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/upvote/record");
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("likedUserId", userId);
        params.put("event", event);
        params.put("trainingRecordId", trainingRecordId);
        toSubscribe(TaurusApplication.getApiService().upVoteLikeSubmit(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * seriesId and showStageRecordId are boxed and may be sent as null; all three upvote methods
     * share the upVoteLikeSubmit service method.
     */
    public void classroomUpVoteStage(String contentId, Long seriesId, String userId, String event, Long trainingRecordId, Long showStageRecordId, ApiCallback<Boolean> callback) {
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/upvote/stage");
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("seriesId", seriesId);
        params.put("likedUserId", userId);
        params.put("event", event);
        params.put("trainingRecordId", trainingRecordId);
        params.put("showStageRecordId", showStageRecordId);
        toSubscribe(TaurusApplication.getApiService().upVoteLikeSubmit(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * A non-empty momentId selects the room-record path with roomId; otherwise id goes out as
     * contentId to the verse path. For example, an empty momentId with id "42" posts contentId
     * "42".
     */
    public void classroomUpVoteVerse(String momentId, String id, String userId, String event, String verseCode, Long trainingRecordId, String type, ApiCallback<Boolean> callback) {
        String url;
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils2.isEmpty(momentId)) {
            url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/upvote/room/record");
            params.put("roomId", momentId);
        } else {
            url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/upvote/verse");
            params.put("contentId", id);
        }
        // likeType is added only when type is non-empty.
        if (!StringUtils2.isEmpty(type)) {
            params.put("likeType", type);
        }
        params.put("likedUserId", userId);
        params.put("event", event);
        params.put("verseId", verseCode);
        params.put("trainingRecordId", trainingRecordId);
        toSubscribe(TaurusApplication.getApiService().upVoteLikeSubmit(url, JsonRequestBody.create(params)), callback);
    }

    public void getMonthGraphData(ApiCallback<List<RecordData>> callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training-statistics/monthly-performance/list");
        // Empty body; the monthly, weekly and career statistics calls differ only in path and
        // result type.
        toSubscribe(TaurusApplication.getApiService().getMonthGraphData(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void getTotalGraphData(ApiCallback<RecordTotalData> callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training-statistics/career-performance/get");
        toSubscribe(TaurusApplication.getApiService().getTotalGraphData(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void getWeekGraphData(ApiCallback<List<RecordData>> callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training-statistics/weekly-performance/list");
        toSubscribe(TaurusApplication.getApiService().getWeekGraphData(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void cancelFavorite(long courseId, ApiCallback callback) {
        // courseId goes out as contentId; addFavorite sends the same key to the favor path.
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/favorite/cancel");
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", courseId);
        toSubscribe(TaurusApplication.getApiService().cancelFavorite(url, JsonRequestBody.create(params)), callback);
    }

    public void addFavorite(long courseId, ApiCallback callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/favorite/favor");
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", courseId);
        toSubscribe(TaurusApplication.getApiService().addFavorite(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * aiEquipmentSn goes out as serialNumber.
     */
    public void queryKMusic(String aiEquipmentSn, ApiCallback<KMusicAuth> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", aiEquipmentSn);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/auth/get");
        toSubscribe(TaurusApplication.getApiService().queryKMusic(url, JsonRequestBody.create(params)), callback);
    }

    public void getTrainingFollowerList(String contentId, ApiCallback<List<ChallengeRank>> callback) {
        // Resolved against CLASS_ROOM, but parsed through getFriendRankRecord, so the result is a
        // list of ChallengeRank like the friend rank call below.
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/stadium/training-follower/list");

        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        toSubscribe(TaurusApplication.getApiService().getFriendRankRecord(url, JsonRequestBody.create(params)), callback);
    }

    public void getFriendRankRecord(String contentId, ApiCallback<List<ChallengeRank>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        // Same contentId key, resolved against COURSE_DETAIL.
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training/record/rank-friend/list");
        toSubscribe(TaurusApplication.getApiService().getFriendRankRecord(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * pageNumber and pageSize are always sent, contentType only when StringUtils2.isEmpty reports
     * it non-empty, and contentIds only when CollectionUtils.isEmpty reports it non-empty; (null,
     * empty list, 1, 20) sends just pageNumber 1 and pageSize 20.
     */
    public void getHotList(String contentType, List<Long> contentIds, int pageNumber, int pageSize, ApiCallback callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/list");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        if (!StringUtils2.isEmpty(contentType)) {
            params.put("contentType", contentType);
        }
        if (!CollectionUtils.isEmpty(contentIds)) {
            params.put("contentIds", contentIds);
        }
        toSubscribe(TaurusApplication.getApiService().getCourseHotList(url, JsonRequestBody.create(params)), callback);
    }

    public void getAiCoachBanner(ApiCallback<AiCoachBanner> callback) {
        String url = NetworkConfig.getUrl("BFS", "/aicoach/banner");
        // Empty body; the result arrives as AiCoachBanner.
        toSubscribe(TaurusApplication.getApiService().getAiCoachBanner(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }


    /**
     * Takes a raw BaseApiObserver; pushId goes out as registrationId.
     */
    public void registerPushId(String pushId, BaseApiObserver callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("registrationId", pushId);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/push/device/register");
        toSubscribe(TaurusApplication.getApiService().registerPushDeviceId(url, JsonRequestBody.create(params)), callback);
    }

    public void userNotificationConfigList(ApiCallback<List<UserNotificationConfigInfo>> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/push/switch-config/list");
        // Empty body; the result is a list of UserNotificationConfigInfo.
        toSubscribe(TaurusApplication.getApiService().userNotificationConfigList(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * Raw HashMap; mesType goes out as messageType alongside the page fields.
     */
    public void getMessageList(int pageNumber, int pageSize, String mesType, ApiCallback callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/notification/message-center/list");
        HashMap params = new HashMap();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("messageType", mesType);
        toSubscribe(TaurusApplication.getApiService().getMessageList(url, JsonRequestBody.create(params)), callback);
    }

    public void sportNotificationConfig(ApiCallback<SportNotificationEntity> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user-remind-setting/get");
        // Empty body; the result arrives as SportNotificationEntity.
        toSubscribe(TaurusApplication.getApiService().sportNotificationConfigList(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void getAgreementStatus(ApiCallback<Boolean> callback) {
        // Empty body; the answer arrives as a Boolean.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user/privacy-protocol/is-agree");
        toSubscribe(TaurusApplication.getApiService().getAgreementStatus(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void agreeServiceAgreement(ApiCallback<SysatoLabSetting> callback) {
        // Empty body; the result arrives as SysatoLabSetting.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/user/privacy-protocol/agree");
        toSubscribe(TaurusApplication.getApiService().agreeServiceAgreement(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * groupDiaryId goes out as id.
     */
    public void getDiaryDetail(long groupDiaryId, ApiCallback<DiaryDetailInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupDiaryId);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/group/diary/detail");
        toSubscribe(TaurusApplication.getApiService().getDiaryDetail(url, JsonRequestBody.create(params)), callback);
    }

    public void getMemberSubAccount(ApiCallback<MemberChildAccountInfo> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/get");
        toSubscribe(TaurusApplication.getApiService().getSubAccount(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    /**
     * authCode goes out as verificationCode alongside phoneNumber and countryCode.
     */
    public void addMemberSubAccount(String phoneNumber, String countryCode, String authCode, ApiCallback<AddMemberSubRes> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/sub-account/add/V2");
        HashMap params = new HashMap();
        params.put("phoneNumber", phoneNumber);
        params.put("countryCode", countryCode);
        params.put("verificationCode", authCode);
        toSubscribe(TaurusApplication.getApiService().addSubAccount(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Takes countryCode first, while addMemberSubAccount and removeMemberSubAccount take
     * phoneNumber first; the body keys are the same.
     */
    public void sendChildMemberCode(String countryCode, String phoneNumber, ApiCallback<String> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/verification-code/send");
        HashMap params = new HashMap();
        params.put("countryCode", countryCode);
        params.put("phoneNumber", phoneNumber);
        toSubscribe(TaurusApplication.getApiService().sendChildMemberCode(url, JsonRequestBody.create(params)), callback);
    }

    public void removeMemberSubAccount(String phoneNumber, String countryCode, ApiCallback<String> callback) {
        // Sends phoneNumber and countryCode only, without a verification code.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/sub-account/remove");
        HashMap params = new HashMap();
        params.put("phoneNumber", phoneNumber);
        params.put("countryCode", countryCode);
        toSubscribe(TaurusApplication.getApiService().removeSubAccount(url, JsonRequestBody.create(params)), callback);
    }

    public void deleteMessage(String messageId, ApiCallback<RequestBody> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/notification/message-center/delete");
        HashMap params = new HashMap();
        // Only messageId is sent.
        params.put("messageId", messageId);
        toSubscribe(TaurusApplication.getApiService().deleteMessage(url, JsonRequestBody.create(params)), callback);
    }

    public void withdrawMemberGroup(ApiCallback<String> callback) {
        // Empty body; the result arrives as a String.
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/withdraw");
        toSubscribe(TaurusApplication.getApiService().withdrawMemberGroup(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void setFamilyDevice(String deviceSN, ApiCallback<Void> callback) {
        // The single serial number is wrapped in a one-element list under deviceSNList.
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> deviceSNList = new ArrayList<>();
        deviceSNList.add(deviceSN);
        params.put("deviceSNList", deviceSNList);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/slim/set");
        toSubscribe(TaurusApplication.getApiService().setFamilyDevice(url, JsonRequestBody.JsonBodyBuilder.create(params)), callback);
    }

    public void setAiVoiceStatus(boolean status, ApiCallback<Boolean> callback) {
        // status goes out as aiVoiceStatus.
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training/ai-voice/status");
        HashMap<String, Object> params = new HashMap<>();
        params.put("aiVoiceStatus", status);
        toSubscribe(TaurusApplication.getApiService().setAiVoiceStatus(url, JsonRequestBody.create(params)), callback);
    }

    public void sportNotificationDeviceList(ApiCallback<List<SportNotificationDeviceEntity>> callback) {
        // Empty body; the result is a list of SportNotificationDeviceEntity.
        String url = NetworkConfig.getUrl("IOT", "/user/device/mine");
        toSubscribe(TaurusApplication.getApiService().sportNotificationDeviceList(url, JsonRequestBody.create(Collections.EMPTY_MAP)), callback);
    }

    public void getVirgoUpdateReleaseLog(String serialNumber, long[] releaseRecordIds, ApiCallback<VirgoUpdateInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", serialNumber);
        // The long[] is put in the map as is, alongside serialNumber.
        params.put("releaseRecordIds", releaseRecordIds);
        String url = NetworkConfig.getUrl("IOT", "user/device/get-app-release-comment");
        toSubscribe(TaurusApplication.getApiService().getVirgoUpdateReleaseLog(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Builds a one-element list holding a field/value map for voiceControl and passes it to
     * CommonRepository.INSTANCE.updateTrainInfo instead of toSubscribe, so that method handles the
     * request and its threading.
     */
    public void switchVoiceControl(boolean isAlertOn, ApiCallback callback) {
        ArrayList<HashMap<?, ?>> params = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "voiceControl");
        map.put("value", isAlertOn);
        params.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(params, callback);
    }

    /**
     * Same shape as switchVoiceControl, with the field aiControl.
     */
    public void switchCVControl(boolean isAlertOn, ApiCallback callback) {
        ArrayList<HashMap<?, ?>> params = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "aiControl");
        map.put("value", isAlertOn);
        params.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(params, callback);
    }

    /**
     * 只提交非空的影子模式设置项
     */
    public void shadowModify(Boolean shadowMode, Boolean shadowUser, ApiCallback<Void> callback) {
        // Each field is added only when its Boolean is non-null: shadowMode true with shadowUser
        // null gives [{field: shadowMode, value: true}]. If both are null the empty list is still
        // passed to updateTrainInfo.
        ArrayList<HashMap<?, ?>> params = new ArrayList<>();
        if (shadowMode != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("field", "shadowMode");
            map.put("value", shadowMode);
            params.add(map);
        }
        if (shadowUser != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("field", "shadowUser");
            map.put("value", shadowUser);
            params.add(map);
        }
        CommonRepository.INSTANCE.updateTrainInfo(params, callback);
    }

    /**
     * enableFocusIcon goes out as focusStatus and followType as courseType; the service method
     * used is setLiveBarrage.
     */
    public void setFocusModelOrLiveBarrage(long contentId, boolean enableFocusIcon, String followType, ApiCallback callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training/focus/status");
        HashMap<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("focusStatus", enableFocusIcon);
        params.put("courseType", followType);
        toSubscribe(TaurusApplication.getApiService().setLiveBarrage(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The caller's map is sent as given, as in the series subscribe and unsubscribe calls below.
     */
    public void getSeriesLiveDetail(Map<String, Object> params, ApiCallback<SeriesLiveDetailResponse> callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/series/detail");
        toSubscribe(TaurusApplication.getApiService().getSeriesLiveDetail(url, JsonRequestBody.create(params)), callback);
    }

    public void unSubscribeSeriesLive(Map<String, Object> params, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/series/subscribe-cancel");
        toSubscribe(TaurusApplication.getApiService().unSubscribeSeriesLive(url, JsonRequestBody.create(params)), callback);
    }

    public void subscribeSeriesLive(Map<String, Object> params, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/series/subscribe");
        toSubscribe(TaurusApplication.getApiService().subscribeSeriesLive(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * id goes out as seriesId.
     */
    public void subscribeGuideDetail(long id, ApiCallback<SeriesGuide> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("seriesId", id);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/series/subscribe-guide-detail");
        toSubscribe(TaurusApplication.getApiService().subscribeGuideDetail(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The caller's map is sent as given to the dynamic content follow path.
     */
    public void updateFollow(Map<String, Object> params, ApiCallback<Void> callback) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/dynamic/content/follow");
        toSubscribe(TaurusApplication.getApiService().getSeriesLiveDetail(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * The scene test comes first and ignores letter case: FAST_BURNING, RHYTHM or MAGIC_GROUP
     * select the scene barrage path even when momentId is empty. Otherwise a non-empty momentId
     * selects room init with roomId, and only then does contentId go to the content init path. For
     * example, scene "rhythm" sends sceneBizId and scene.
     */
    public void trainingInteractInit(String momentId, String contentId, String scene, ApiCallback<LiveInteraction> callback) {
        String url;
        Map<String, Object> params = new HashMap<>();
        if ("FAST_BURNING".equalsIgnoreCase(scene) || "RHYTHM".equalsIgnoreCase(scene) || "MAGIC_GROUP".equalsIgnoreCase(scene)) {
            url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/scene/barrage/get");
            params.put("sceneBizId", momentId);
            params.put("scene", scene);
        } else if (!StringUtils2.isEmpty(momentId)) {
            url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/room/training/interact/init");
            params.put("roomId", momentId);
        } else {
            url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/interact/init");
            params.put("contentId", contentId);
        }
        toSubscribe(TaurusApplication.getApiService().trainingInteractInit(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * Only contentId is sent; the result arrives as TrainingStageShow.
     */
    public void trainingStageShowInit(String contentId, ApiCallback<TrainingStageShow> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        String url = NetworkConfig.getUrl("CLASS_ROOM", "/taurus/training/stageshow/init");
        toSubscribe(TaurusApplication.getApiService().trainingStageShowInit(url, JsonRequestBody.create(params)), callback);
    }

    /**
     * 在 io 线程请求，主线程回调，不重试
     */
    public void toSubscribe(Observable observable, BaseApiObserver observer) {
        // subscribeOn(io) runs the request off the main thread, unsubscribeOn(io) keeps disposal
        // there too, and observeOn(mainThread) delivers results where the observer can touch UI.
        // retry(0) passes the first error straight to the observer. The raw types mean a mismatch
        // between a service method's response type and the callback's type is not caught by the
        // compiler here.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retry(0L).subscribe(observer);
    }


}
