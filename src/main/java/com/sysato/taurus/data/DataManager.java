package com.sysato.taurus.data;

import com.sysato.taurus.app.TaurusApplication;
import com.sysato.taurus.entity.AiControlInfo;
import com.sysato.taurus.entity.AppUpdateInfo;
import com.sysato.taurus.entity.ChallengeDetail;
import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.entity.ChallengeRecord;
import com.sysato.taurus.entity.CourseCategory;
import com.sysato.taurus.entity.CourseCategoryFilter;
import com.sysato.taurus.entity.CourseFilter;
import com.sysato.taurus.entity.CourseIndexData;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.entity.CoursePlanDetail;
import com.sysato.taurus.entity.InjuryReplace;
import com.sysato.taurus.entity.InjuryType;
import com.sysato.taurus.entity.LiveCourseInfo;
import com.sysato.taurus.entity.MeasureCourseRecord;
import com.sysato.taurus.entity.MovmentRankInfo;
import com.sysato.taurus.entity.OrderDetailInfo;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus.entity.CoachDetailInfo;
import com.sysato.taurus.entity.ProductDetailInfo;
import com.sysato.taurus.entity.SysatoCode;
import com.sysato.taurus.entity.TaurusNews;
import com.sysato.taurus.entity.TrainRecordInfo;
import com.sysato.taurus.ui.planindividuation.entity.AnswersBeanX;
import com.sysato.taurus.ui.planindividuation.entity.PlanQuestionnaireBean;
import com.sysato.taurus_base.base.data.DeviceAddInfo;
import com.sysato.taurus_base.base.data.LoginResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import unnamed.ApiCallback;
import unnamed.AuthApi;
import unnamed.BaseApiObserver;
import unnamed.JsonRequestBody;
import unnamed.NetworkConfig;
import unnamed.TaurusApiService;
import unnamed.TaurusRepository;

/**
 * The screens' single entry to the server: each method builds the JSON body, sends it through
 * TaurusApiService (or the repository that already owns the request) and hands the result to the
 * callback on the main thread.
 */
public class DataManager {
    private static volatile DataManager instance;

    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    private TaurusApiService api() {
        return TaurusApplication.getApiService();
    }

    private void toSubscribe(Observable observable, BaseApiObserver observer) {
        TaurusRepository.getInstance().toSubscribe(observable, observer);
    }

    private static JsonRequestBody body(Map<String, Object> params) {
        return JsonRequestBody.create(params);
    }

    private static JsonRequestBody empty() {
        return JsonRequestBody.create(new HashMap<String, Object>());
    }

    // ---- sign-in and account

    public void login(Map<String, Object> map, ApiCallback<LoginResult> callback) {
        AuthApi.INSTANCE.login((Map) map, callback);
    }

    public void wechatAuth(Map<String, Object> map, ApiCallback<LoginResult> callback) {
        AuthApi.INSTANCE.wechatAuth((Map) map, callback);
    }

    public void bindWechatPhone(Map<String, Object> map, ApiCallback<LoginResult> callback) {
        AuthApi.INSTANCE.bindWechatPhone((Map) map, callback);
    }

    public void fetchVerificationCode(String phoneNumber, ApiCallback callback) {
        AuthApi.INSTANCE.fetchVerificationCode(phoneNumber, null, callback);
    }

    public void sendWechatPhoneCode(String phoneNumber, String accessToken, String openId, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        String url = NetworkConfig.getUrl("BFS", "/sso/wechat/phone-number/verification-code/send");
        toSubscribe(api().sendWechatPhoneCode(url, body(params)), callback);
    }

    public void checkAppUpdate(String versionName, ApiCallback<AppUpdateInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("versionName", versionName);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/update/check");
        toSubscribe(api().checkTaurusAppUpdate(url, body(params)), callback);
    }

    public void registerPushId(String pushId, ApiCallback callback) {
        TaurusRepository.getInstance().registerPushId(pushId, callback);
    }

    public void getMyUserPageInfo(ApiCallback<PersonalInfo> callback) {
        toSubscribe(api().getMyUserPageInfo(NetworkConfig.getUrl("BFS", "/taurus/mine"), empty()), callback);
    }

    public void getSaleMyUserInfo(int pageSize, int pageNumber, ApiCallback<PersonalInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        toSubscribe(api().getMyUserPageInfo(NetworkConfig.getUrl("ALDEBARAN", "/sale/user/mine"), body(params)), callback);
    }

    public void updateUserName(String userName, ApiCallback callback) {
        TaurusRepository.getInstance().updateUserName(userName, callback);
    }

    /** The part name is the caller's; the result is the picture's address. */
    public void updateUserHeadPicture(String name, File file, ApiCallback<String> callback) {
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData(name, file.getName(), requestBody);
        String url = NetworkConfig.getUrl("BFS", "/user/profile/avatar/update");
        toSubscribe(api().updateUserHeadPicture(url, part), callback);
    }

    /** Profiles are sent as they are, under "profiles", like TaurusRepository.updateUserProfile. */
    public void updateUserProfile(List<? extends Map> profiles, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("profiles", profiles);
        String url = NetworkConfig.getUrl("BFS", "/user/profile/update");
        toSubscribe(api().modifyUserSetting(url, body(params)), callback);
    }

    public void getInjuryType(ApiCallback<List<InjuryType>> callback) {
        toSubscribe(api().getInjuryType(NetworkConfig.getUrl("BFS", "/user/injury/type/list"), empty()), callback);
    }

    public void setAiModel(boolean enable, ApiCallback<AiControlInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("enable", enable);
        toSubscribe(api().setAiModel(NetworkConfig.getUrl("ALDEBARAN", "/user/ai-control/set"), body(params)), callback);
    }

    public void getUnReadMsg(ApiCallback<Integer> callback) {
        toSubscribe(api().getUnReadMsgCount(NetworkConfig.getUrl("ALDEBARAN", "/notification/message-center/count-unread"), empty()), callback);
    }

    public void getInviteCodeList(ApiCallback<List<SysatoCode>> callback) {
        toSubscribe(api().getInviteCodeList(NetworkConfig.getUrl("ALDEBARAN", "/invite-code/list"), empty()), callback);
    }

    // ---- devices

    public void bindDeviceInfo(String deviceId, String deviceIp, String deviceWifi, BaseApiObserver callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("deviceIp", deviceIp);
        params.put("deviceWifi", deviceWifi);
        toSubscribe(api().bindDeviceInfo(NetworkConfig.getUrl("IOT", "/user/device/bind"), body(params)), callback);
    }

    public void getLoginDevice(ApiCallback<List<DeviceAddInfo>> callback) {
        toSubscribe(api().getLoginDevice(NetworkConfig.getUrl("IOT", "/user/device/login/list"), empty()), callback);
    }

    // ---- courses

    public void getCourseIndex(ApiCallback<CourseIndexData> callback) {
        toSubscribe(api().getCourseIndex(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/index"), empty()), callback);
    }

    public void getCourseCategoryList(ApiCallback<List<CourseCategory>> callback) {
        toSubscribe(api().getCourseCategoryList(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/category/list"), empty()), callback);
    }

    public void getCourseFilter(ApiCallback<CourseCategoryFilter> callback) {
        toSubscribe(api().getCourseFilter(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/filter/get"), empty()), callback);
    }

    /** The filter's chosen values go with the page; empty choices are left out. */
    public void getHotList(CourseFilter filter, String contentType, int pageNumber, int pageSize, ApiCallback<List<CourseInfo>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("contentType", contentType);
        if (filter != null) {
            if (!filter.choicePeriods.isEmpty()) {
                params.put("periods", filter.choicePeriods);
            }
            if (!filter.choiceIntensities.isEmpty()) {
                params.put("intensities", filter.choiceIntensities);
            }
            if (!filter.choiceCategoryIds.isEmpty()) {
                params.put("categoryIds", filter.choiceCategoryIds);
            }
            if (!filter.choiceCoachIds.isEmpty()) {
                params.put("coachIds", filter.choiceCoachIds);
            }
            params.put("favorite", filter.isCheckedFavorite);
            params.put("completed", filter.isCheckedCompleted);
        }
        toSubscribe(api().getCourseList(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/list"), body(params)), callback);
    }

    public void getGameCourse(int pageSize, int pageNumber, ApiCallback<List<CourseInfo>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        toSubscribe(api().getCourseList(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/game/list"), body(params)), callback);
    }

    public void addFavorite(long contentId, ApiCallback callback) {
        TaurusRepository.getInstance().addFavorite(contentId, callback);
    }

    public void cancelFavorite(long contentId, ApiCallback callback) {
        TaurusRepository.getInstance().cancelFavorite(contentId, callback);
    }

    public void getInjuryReplace(String contentId, String contentType, ApiCallback<List<InjuryReplace>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("contentType", contentType);
        toSubscribe(api().getInjuryReplace(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/injury/replace"), body(params)), callback);
    }

    public void getLiveCourseList(long fromStartTime, long toStartTime, ApiCallback<List<LiveCourseInfo>> callback) {
        getLiveCourseList(fromStartTime, toStartTime, false, callback);
    }

    /** With reserved set, only the courses the user booked come back. */
    public void getLiveCourseList(long fromStartTime, long toStartTime, boolean reserved, ApiCallback<List<LiveCourseInfo>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fromStartTime", fromStartTime);
        params.put("toStartTime", toStartTime);
        if (reserved) {
            params.put("reserved", true);
        }
        toSubscribe(api().getLiveCourseList(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/live/list"), body(params)), callback);
    }

    public void measureCourseRecord(long trainingRecordId, ApiCallback<MeasureCourseRecord> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", trainingRecordId);
        toSubscribe(api().measureCourseRecord(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/measure/course/record/get"), body(params)), callback);
    }

    public void submitRating(ApiCallback callback, Map<String, Object> params) {
        toSubscribe(api().submitRating(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/appraisal/submit"), body(params)), callback);
    }

    // ---- plans

    public void getPlanDetail(long planId, long userPlanId, ApiCallback<CoursePlanDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("planId", planId);
        params.put("userPlanId", userPlanId);
        toSubscribe(api().getPlanDetail(NetworkConfig.getUrl("BFS", "/user-plan/v2/detail"), body(params)), callback);
    }

    public void joinTrainPlan(long planId, ApiCallback<CoursePlanDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("planId", planId);
        toSubscribe(api().getPlanDetail(NetworkConfig.getUrl("BFS", "/user-plan/v2/join"), body(params)), callback);
    }

    public void deletePlan(long userPlanId, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPlanId", userPlanId);
        toSubscribe(api().modifyUserSetting(NetworkConfig.getUrl("BFS", "/user-plan/v2/cancel"), body(params)), callback);
    }

    public void getQuestionnaire(ApiCallback<PlanQuestionnaireBean> callback) {
        toSubscribe(api().getPlanQuestionnaire(NetworkConfig.getUrl("BFS", "/plan/questionnaire/get"), empty()), callback);
    }

    public void submitAnswer(boolean skip, List<AnswersBeanX> answers, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("skip", skip);
        params.put("answers", answers);
        toSubscribe(api().modifyUserSetting(NetworkConfig.getUrl("BFS", "/plan/questionnaire/submit"), body(params)), callback);
    }

    // ---- training records and summaries

    public void getTrainRecordList(long startDate, long endDate, ApiCallback<TrainRecordInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        toSubscribe(api().getTrainRecordList(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training/record/list"), body(params)), callback);
    }

    public void deleteTrainRecord(String trainingRecordId, ApiCallback callback) {
        toSubscribe(api().modifyUserSetting(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/training/record/delete"), recordBody(trainingRecordId)), callback);
    }

    public void getSummaryTrainingTeam(String trainingRecordId, ApiCallback callback) {
        getSummary("taurus/training/summary/team/get", trainingRecordId, callback);
    }

    public void getSummaryTrainingBase(String trainingRecordId, ApiCallback callback) {
        getSummary("taurus/training/summary/base/get", trainingRecordId, callback);
    }

    public void getSummaryTrainingClass(String trainingRecordId, ApiCallback callback) {
        getSummary("taurus/training/summary/class/get", trainingRecordId, callback);
    }

    public void getSummaryTrainingFree(String trainingRecordId, ApiCallback callback) {
        getSummary("taurus/training/summary/free/get", trainingRecordId, callback);
    }

    private void getSummary(String path, String trainingRecordId, ApiCallback callback) {
        toSubscribe(api().getTrainingSummary(NetworkConfig.getUrl("COURSE_DETAIL", path), recordBody(trainingRecordId)), callback);
    }

    private static JsonRequestBody recordBody(String trainingRecordId) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingRecordId", trainingRecordId);
        return body(params);
    }

    public void getOneRMInfo(String movementId, String rankTime, String rankScope, ApiCallback<MovmentRankInfo> callback) {
        toSubscribe(api().getOneRMInfo(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/movement/one-rm/get"), rankBody("movementId", movementId, rankTime, rankScope)), callback);
    }

    public void getOneRMRankList(String movementId, String rankTime, String rankScope, ApiCallback<List<ChallengeRank>> callback) {
        toSubscribe(api().getRankList(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/movement/one-rm/rank/list"), rankBody("movementId", movementId, rankTime, rankScope)), callback);
    }

    private static JsonRequestBody rankBody(String idKey, String id, String rankTime, String rankScope) {
        Map<String, Object> params = new HashMap<>();
        params.put(idKey, id);
        params.put("rankTime", rankTime);
        params.put("rankScope", rankScope);
        return body(params);
    }

    // ---- challenges

    public void challengeDetail(String challengeId, ApiCallback<ChallengeDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("challengeId", challengeId);
        toSubscribe(api().challengeDetail(NetworkConfig.getUrl("ALDEBARAN", "/challenge/detail"), body(params)), callback);
    }

    public void challengeRankList(String challengeId, String rankTime, String rankScope, ApiCallback<List<ChallengeRank>> callback) {
        toSubscribe(api().getRankList(NetworkConfig.getUrl("ALDEBARAN", "/challenge/rank/list"), rankBody("challengeId", challengeId, rankTime, rankScope)), callback);
    }

    public void challengeRecordDetail(String recordId, ApiCallback<ChallengeRecord> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);
        toSubscribe(api().challengeRecordDetail(NetworkConfig.getUrl("ALDEBARAN", "/challenge/record/detail"), body(params)), callback);
    }

    // ---- news, products and orders

    public void newsList(int pageNumber, int pageSize, ApiCallback<List<TaurusNews>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        toSubscribe(api().newsList(NetworkConfig.getUrl("ALDEBARAN", "/news/list"), body(params)), callback);
    }

    public void newsDetail(long newsId, ApiCallback<TaurusNews> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", newsId);
        toSubscribe(api().newsDetail(NetworkConfig.getUrl("ALDEBARAN", "/news/detail"), body(params)), callback);
    }

    public void productList(int pageNumber, int pageSize, ApiCallback<List<ProductInfo>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        toSubscribe(api().productList(NetworkConfig.getUrl("EC", "/product/list"), body(params)), callback);
    }

    public void getOrderDetail(long orderId, ApiCallback<OrderDetailInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        toSubscribe(api().getOrderDetail(NetworkConfig.getUrl("EC", "/order/detail"), body(params)), callback);
    }

    /** The result is the order's pay status as the server names it. */
    public void checkPayStatus(long orderId, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        toSubscribe(api().checkPayStatus(NetworkConfig.getUrl("EC", "/order/pay/status"), body(params)), callback);
    }

    public void productDetail(long productId, ApiCallback<ProductDetailInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        toSubscribe(api().productDetail(NetworkConfig.getUrl("EC", "/product/detail"), body(params)), callback);
    }

    // ---- course zones and coach pages

    public void getCourseZone(String scene, int pageSize, int pageNumber, ApiCallback<List<CourseInfo>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        toSubscribe(api().getCourseZone(NetworkConfig.getUrl("ALDEBARAN", "/course/zone/list"), body(params)), callback);
    }

    /** A coach's home page: the user home page, read with the coach's fields. */
    public void getCoachPageInfo(String accountId, ApiCallback<CoachDetailInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        toSubscribe(api().getCoachPageInfo(NetworkConfig.getUrl("ALDEBARAN", "/user/home-page/get"), body(params)), callback);
    }
}
