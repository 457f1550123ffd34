/*
 * Wraps the app's backend calls in one shared object: a typical method builds a request body from
 * its arguments, gets the endpoint URL from NetworkConfig.getUrl using a service key (ALDEBARAN,
 * BFS, EC, CLASS_ROOM, COURSE_DETAIL, IOT or BFF) and a path, asks commonService for an
 * Observable, and passes it with the caller's ApiCallback to RxHelper.toSubscribe. Results and
 * failures reach callers only through that callback, and the object holds no state beyond the
 * commonService reference. Three methods return the Observable itself, so callers can combine it
 * with other streams before subscribing; the callback-style getters for the same data call them. A
 * few bodies read the account id from UserManager at call time, so the personal info must already
 * be loaded.
 */
package com.sysato.taurus_common.datasource

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus.entity.PlaybackCourse
import com.sysato.taurus_base.base.data.HookBean
import com.sysato.taurus_common.datasource.data.UserProfile
import com.sysato.taurus_common.datasource.data.WechatMineAppInfo
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.Classroom
import com.sysato.taurus_common.datasource.entity.CommonConfigBean
import com.sysato.taurus_common.datasource.entity.CoursePermit
import com.sysato.taurus_common.datasource.entity.CourseSchedule
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting
import com.sysato.taurus_common.datasource.entity.GroupBasicInfo
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.datasource.entity.MainPageBottomTipData
import com.sysato.taurus_common.datasource.entity.MemberExchangeInfo
import com.sysato.taurus_common.datasource.entity.MemberPopup
import com.sysato.taurus_common.datasource.entity.MessageCountEntity
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.ProtocolsBean
import com.sysato.taurus_common.datasource.entity.SearchUserRootInfo
import com.sysato.taurus_common.datasource.entity.ShareParam
import com.sysato.taurus_common.datasource.entity.ShareResInfo
import com.sysato.taurus_common.datasource.entity.SplashContent
import com.sysato.taurus_common.datasource.entity.UnclaimedData
import com.sysato.taurus_common.datasource.entity.UploadResult
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig
import com.sysato.taurus_common.datasource.entity.WeightPage
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo
import com.sysato.taurus_common.mqtt.entity.IotConfig
import com.sysato.taurus_common.pay.entity.PayAgreementRes
import com.sysato.taurus_common.pay.entity.PayContractInfo
import com.sysato.taurus_common.pay.entity.PayExtInfo
import com.sysato.taurus_common.pay.entity.PayMethod
import com.sysato.taurus_common.pay.entity.PayTaskInfo

import com.alibaba.fastjson.JSON

import io.reactivex.Observable

import java.io.File
import java.io.Serializable
import java.util.Collections

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import unnamed.ApiCallback
import unnamed.JsonRequestBody
import unnamed.NetworkConfig
import unnamed.RxHelper
import unnamed.StringUtils3
import unnamed.UserManager

/**
 * Being a Kotlin object, every caller shares this one instance and therefore the same
 * commonService reference.
 */
object CommonRepository : Serializable {
    /**
     * Read once, when the object is first used, and reused by every request method below.
     */
    private val commonService: CommonService = CommonService.instance

    /**
     * Posts a like event; the body carries the event code, the liked entity id and the id of the
     * user who owns it, and the map's Any? value type lets a null eventCode be put in as is.
     */
    fun commentDynamicLike(eventCode:String?,id:Long,userId:Long,apiDisposableObserver: ApiCallback<Void>){
        val map=HashMap<String,Any?>()
        map["event"] = eventCode
        map["likeEntityId"] = id
        map["likedUserId"] = userId
        val url = NetworkConfig.getUrl("ALDEBARAN", "/dynamic/like/submit")
        val observable = commonService.commentDynamicLike(url, JsonRequestBody.create(map))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * The only body field is the dynamic's id; the parsed DynamicInfo arrives through the
     * callback.
     */
    fun getDynamicDetail(id:Long,apiDisposableObserver: ApiCallback<DynamicInfo>){
        val map=HashMap<String,Any>()
        map["id"] = id
        val url = NetworkConfig.getUrl("ALDEBARAN", "/dynamic/get")
        val observable = commonService.getDynamicDetail(url, JsonRequestBody.create(map))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * Sends an empty JSON body; the shared empty map is immutable, so nothing may be added to it
     * before it is sent.
     */
    fun getBottomTipData(api: ApiCallback<List<MainPageBottomTipData>>){
        RxHelper.toSubscribe(commonService.getBottomTipData(NetworkConfig.getUrl("ALDEBARAN", "/hint/list")
                , JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String,Any>?)),api)
    }

    /**
     * Same empty-body pattern as the hint list, but resolved against the BFS service key instead
     * of ALDEBARAN.
     */
    fun getMemberPopup(apiDisposableObserver: ApiCallback<MemberPopup>){
        RxHelper.toSubscribe(commonService.getMemberPopup(NetworkConfig.getUrl("BFS", "/onboarding/member/popup/get")
                , JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String,Any>?)),apiDisposableObserver)
    }

    fun getUserSwitchConfig(api: ApiCallback<UserSwitchConfig>) {
        RxHelper.toSubscribe(commonService.getUserSwitchConfig(NetworkConfig.getUrl("ALDEBARAN", "/user/switch-config")
                , JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String,Any>?)), api)
    }

    /**
     * Fetches unread counts per message type; the result is a list of MessageCountEntity rather
     * than one total.
     */
    fun getUnReadMsg(api: ApiCallback<List<MessageCountEntity>>) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/notification/message-center/count-unread-messages-by-message-type")
        val jsonRequestBody = JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?)
        RxHelper.toSubscribe(commonService.getUnReadMsg(url, jsonRequestBody), api)
    }

    /**
     * Uses userProfileObservable so that this callback path and any caller composing the raw
     * Observable hit the same endpoint with the same body.
     */
    fun getUserProfileData(apiDisposableObserver: ApiCallback<UserProfile>) {
        val observable =
                userProfileObservable()
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    fun getUnclaimedWeight(apiDisposableObserver: ApiCallback<UnclaimedData>) {
        RxHelper.toSubscribe(commonService.getUnclaimedWeight(NetworkConfig.getUrl("ALDEBARAN", "/user/unclaimed-weight/get")
                , JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String,Any>?)), apiDisposableObserver)
    }

    /**
     * Looks up the cashier for a recurring-payment agreement; contractId is sent under the key
     * agreementId, and platform is always ANDROID.
     */
    fun getAgreementMethod(
            contractId: String?,
            cashierCode: String?,
            apiDisposableObserver: ApiCallback<PayMethod>
    ) {
        // mutableMapOf keeps all three keys even when contractId or cashierCode is null.
        val jsonRequestBody = JsonRequestBody.create(
                mutableMapOf(
                        "agreementId" to contractId,
                        "cashierCode" to cashierCode,
                        "platform" to "ANDROID"
                )
        )
        val observable = commonService.getAgreementMethod(
                NetworkConfig.getUrl("EC", "/trade/cycle-pay/cashier/get"),
                jsonRequestBody
        )
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    /**
     * Builds the one-off payment cashier request; tradeId is always present, while cashierCode is
     * only added when it is not null.
     */
    fun getPayMethod(tradeId: String?,cashierCode: String?,apiDisposableObserver: ApiCallback<PayMethod>){
        val jsonRequestBody = JsonRequestBody.create(
                mutableMapOf("tradeId" to tradeId).apply {
                    // With tradeId "T1" and cashierCode null the body is {"tradeId":"T1"}; with
                    // cashierCode "C" it becomes {"tradeId":"T1","cashierCode":"C"}, so a null
                    // code omits the key instead of sending a null value.
                    cashierCode?.let { put("cashierCode", it) }
                }
        )
        val observable = commonService.getPayMethod(NetworkConfig.getUrl("EC", "/trade/payment/cashier/get"),jsonRequestBody)
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * The agreement id is sent under the key "id", not agreementId as in the sign and cashier
     * calls.
     */
    fun queryAgreement(agreementId:String?,apiDisposableObserver: ApiCallback<PayContractInfo>){
        RxHelper.toSubscribe(commonService.queryAgreement(NetworkConfig.getUrl("EC", "/trade/cycle-pay/agreement/detail")
                ,JsonRequestBody.create(mutableMapOf("id" to agreementId))),apiDisposableObserver)
    }

    /**
     * Signs a recurring-payment agreement; contractId goes out as agreementId and payScene as
     * given, with null values kept in the request body.
     */
    fun startContract(
            contractId: String?,
            payScene: String?,
            apiDisposableObserver: ApiCallback<PayAgreementRes>
    ) {
        val map = HashMap<String, String?>()
        map["agreementId"] = contractId
        map["payScene"] = payScene
        val observable = commonService.startContract(
                NetworkConfig.getUrl("EC", "/trade/cycle-pay/agreement/sign"),
                JsonRequestBody.create(mutableMapOf("agreementId" to contractId,"payScene" to payScene))
        )
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    /**
     * 发起支付
     */
    fun startPay(
            way: String?,
            channel: String?,
            tradeId: String?,
            ext: PayExtInfo?,
            apiDisposableObserver: ApiCallback<PayTaskInfo>
    ) {
        // Creates a payment on the v2 endpoint; the way argument is sent as scene and channel as
        // payChannel, so the argument names differ from the wire keys.
        val observable = commonService.startPay(
                NetworkConfig.getUrl("EC", "/trade/payment/create/v2"),
                JsonRequestBody.create(
                        mutableMapOf<String, Any?>(
                                "scene" to way,
                                "payChannel" to channel,
                                "tradeId" to tradeId
                        ).apply {
                            // ext is added only when present, so a null PayExtInfo leaves the key
                            // out while the three other keys stay even if null.
                            ext?.let { put("ext", it) }
                        }
                )
        )
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    /**
     * Reads the laboratory settings with an empty body; getPrivacySetting sends its request
     * through the same service method.
     */
    fun getSysatoLabSetting(apiDisposableObserver: ApiCallback<SysatoLabSetting>) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user-laboratory-setting/get")
        val observable = commonService.getSysatoLabSetting(url, JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>))
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    /**
     * This reuses getSysatoLabSetting on the service with a different path, so privacy settings
     * are parsed into SysatoLabSetting as well.
     */
    fun getPrivacySetting(apiDisposableObserver: ApiCallback<SysatoLabSetting>) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user-privacy-setting/get")
        val observable = commonService.getSysatoLabSetting(url, JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>))
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    /**
     * 创建多人训练房间
     */
    fun createClassroom(contentId:Long?,classroomCode:String?=null, model:String?=null,trainingRecordIds: List<Long>?=null,inviteeAccountIds: List<String>?=null,virgoVersion:Number?=null,apiDisposableObserver: ApiCallback<Classroom>){
        // Creates a multi-person training room; every optional argument defaults to null and all
        // six keys are put in the body even when null, and because the callback comes after the
        // defaulted parameters, callers that skip any of them must name apiDisposableObserver.
        val observable = commonService.createClassroom(NetworkConfig.getUrl("CLASS_ROOM",
                "/taurus/classroom/multi/create-room"), JsonRequestBody.create(mutableMapOf("contentId" to contentId, "classroomCode" to classroomCode,
                "trainingRecordIds" to trainingRecordIds, "inviteeAccountIds" to inviteeAccountIds, "model" to model, "virgoVersion" to virgoVersion)))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * Asks the course service for the live course matching contentId; the callback type allows a
     * null PlaybackCourse, so callers must handle an empty result.
     */
    fun getRedirectContentId(contentId:Long,apiDisposableObserver: ApiCallback<PlaybackCourse?>){
        val observable = commonService.getRedirectContentId(NetworkConfig.getUrl("COURSE_DETAIL","taurus/course/live/get"),
        JsonRequestBody.create(mutableMapOf("contentId" to contentId)))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * Creates a plan-based room: classroomCode is always SINGLE_SERIALISED, type always PUBLIC,
     * tags always the single entry PLAN_SERIALISED, and the plan details travel inside
     * transparentFields.
     */
    fun createClassroom(contentIds: List<Long>?,planName: String?,planType: String?,courseItem: List<CourseSchedule>?,planId: Long?,userPlanId:Long?,apiDisposableObserver: ApiCallback<Classroom>){
        val tags=ArrayList<String>()
        tags.add("PLAN_SERIALISED")
        // transparentFields only gains the keys whose arguments are non-null; for planType "A",
        // courseItem null, planId 7 and userPlanId null it becomes {"planType":"A","planId":7}.
        val map = HashMap<String, Any>()
        planType?.let {
            map.put("planType", it)
        }
        courseItem?.let {
            // The schedule items are turned into a JSON string with fastjson first, so the server
            // receives a string inside transparentFields rather than a nested array.
            map["items"]=JSON.toJSONString(courseItem)
        }

        planId?.let {
            map.put("planId", it)
        }
        userPlanId?.let {
            map.put("userPlanId", it)
        }
        val observable = commonService.createClassroom(NetworkConfig.getUrl("CLASS_ROOM",
                "/taurus/classroom/multi/create-room"), JsonRequestBody.create(
                mutableMapOf("classroomCode" to "SINGLE_SERIALISED","contentIds" to contentIds, "tags" to tags,
                        "name" to planName,"transparentFields" to map,"type" to "PUBLIC"
                        )))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * Joins an existing room by id, sent as roomId; the joined Classroom comes back through the
     * callback.
     */
    fun joinRoom(id:Long,apiDisposableObserver: ApiCallback<Classroom>){
        val observable = commonService.joinClassroom(NetworkConfig.getUrl("CLASS_ROOM",
                "/taurus/classroom/multi/user/join-room"), JsonRequestBody.create(mutableMapOf("roomId" to id)))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * Check if the user has permission to use the course
     */
    fun coursePermit(
            contentIds: List<String?>,
            apiDisposableObserver: ApiCallback<List<CoursePermit>>
    ) {
        // Asks which of the given contents the current membership allows; the list may hold null
        // ids and is sent as given, and one CoursePermit per result is returned.
        val observable = commonService.coursePermit(
                NetworkConfig.getUrl("BFS", "/member/benefit/course/permit"),
                JsonRequestBody.create(mutableMapOf("contentIds" to contentIds))
        )
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    fun getGroupInfo(api: ApiCallback<GroupBasicInfo>){
        // The account id is read from UserManager each time this runs, so group info follows
        // whichever user is logged in at call time.
        val  body = mutableMapOf<String,Any>("accountId" to UserManager.getInstance().personalInfo.accountId)
        RxHelper.toSubscribe(commonService.getGroupInfo(NetworkConfig.getUrl("ALDEBARAN",
                "/group/basic/get"),JsonRequestBody.create(body)),api)
    }

    /**
     * Search group members
     */
    fun searchTeamUser(groupId: Long? = null, pageSize: Int = 200,pageNum:Int=1, apiDisposableObserver: ApiCallback<SearchUserRootInfo?>) {
        val url = NetworkConfig.getUrl( "ALDEBARAN","/group/member/page")
        RxHelper.toSubscribe(
            commonService.searchUser(
                url, JsonRequestBody.create(
                    mutableMapOf( "id" to groupId, "pageNumber" to pageNum, "pageSize" to pageSize,"sortField" to "ROLES", "needWorkoutInfo" to false )
                )
            ), apiDisposableObserver
        )
    }
    /**
     * Get membership subaccount
     */
    fun getMemberSubAccount(apiDisposableObserver: ApiCallback<MemberChildAccountInfo>) {
        // Fetches the member group, parsed into MemberChildAccountInfo, using the same empty-body
        // pattern as the other getters.
        val myUserPageObservable = commonService.getSubAccount(
            NetworkConfig.getUrl("ALDEBARAN", "/member/group/get"),
            JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?)
        )
        RxHelper.toSubscribe(myUserPageObservable, apiDisposableObserver)
    }
    fun getHookData(apiDisposableObserver: ApiCallback<List<HookBean>>) {
        // The endpoint returns page codes with their names in one batch; the result is parsed into
        // a list of HookBean.
        val jsonName = "/camus/app-page/batch-get-page-code-and-name"
        val observable = commonService.getHookData(
            NetworkConfig.getUrl("ALDEBARAN", jsonName),
        JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?)
        )
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }
    /**
     * Search for users
     */
    fun searchUser(
        pageSize: Int = 20,
        pageNum: Int,
        name: String?,
        apiDisposableObserver: ApiCallback<SearchUserRootInfo?>
    ) {
        // pageSize has a default but comes before required parameters, so leaving it out needs
        // named arguments for pageNum, name and the callback.
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user/search")
        RxHelper.toSubscribe(
            commonService.searchUser(
                url, JsonRequestBody.create(
                    mutableMapOf(
                        "name" to name,
                        "needRecommend" to StringUtils3.isEmpty(name),
                        "pageNumber" to pageNum,
                        "pageSize" to pageSize
                    )
                )
            ), apiDisposableObserver
        )
    }
    fun getProtocols(apiDisposableObserver: ApiCallback<List<ProtocolsBean>>) {
        val url = NetworkConfig.getUrl("BFS", "/user/service-protocols/latest/list")
        // deviceType is fixed to APP_TAURUS, so only the protocols for this app type are listed.
        val observable = commonService.getProtocols(
            url, JsonRequestBody.create(
                mutableMapOf("deviceType" to "APP_TAURUS")
            )
        )
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    fun setOnboardingDeviceBind(apiDisposableObserver: ApiCallback<Void>){
        val url = NetworkConfig.getUrl("ALDEBARAN", "/onboarding/bind-device/complete")
        // Marks the onboarding device-binding step as done; the callback receives no data, only
        // success or failure.
        val obser = commonService.setOnboardingDeviceBind(url, JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>))
        RxHelper.toSubscribe(obser,apiDisposableObserver)
    }

    fun getIotConfigs(isRefresh:Boolean,apiDisposableObserver: ApiCallback<IotConfig>){
        // No URL is passed here, so the endpoint comes from the service call itself; the refresh
        // flag goes out as the string "true" or "false", not as a JSON boolean.
        val obser=commonService.getMqttServerInfo(JsonRequestBody.create(mutableMapOf("refresh" to isRefresh.toString())))
        RxHelper.toSubscribe(obser,apiDisposableObserver)
    }
    /**
     * Reports that a dialog was handled using only its id; the overload further down also sends a
     * medal code in businessParam.
     */
    fun dialogCallBack( dialogId:Int,  apiDisposableObserver: ApiCallback<Void?>){
        val url = NetworkConfig.getUrl("ALDEBARAN", "/camus/dialog/callback")
        RxHelper.toSubscribe(commonService.dialogCallback(url, JsonRequestBody.create(mutableMapOf("id" to dialogId) )), apiDisposableObserver)
    }
    fun getCourseDetail(courseId:Long, apiDisposableObserver: ApiCallback<Void>){
        // Requests course detail by contentId, but the callback is typed Void, so only success or
        // failure reaches the caller.
        RxHelper.toSubscribe(commonService.getCourseDetail(NetworkConfig.getUrl("COURSE_DETAIL","taurus/content/detail"),
            JsonRequestBody.create(mutableMapOf("contentId" to courseId))), apiDisposableObserver
        )
    }

    fun getUserSettingFromUC(apiDisposableObserver: ApiCallback<SysatoLabSetting>){
        val  url = NetworkConfig.getUrl("ALDEBARAN", "/user-setting/get")
        // Both business codes are requested together, and the combined privacy and laboratory
        // settings are parsed into one SysatoLabSetting.
        val list= ArrayList<String>()
        list.add("PRIVACY")
        list.add("LABORATORY")
        RxHelper.toSubscribe(commonService.getUserSettingFromUC(url, JsonRequestBody.create(mutableMapOf("bizCodes" to list))), apiDisposableObserver)
    }
    /**
     * Each map in profiles is one setting entry; the whole list is sent under settings to the
     * user-setting endpoint.
     */
    fun updateTrainInfo(profiles: List<Map<*, *>>, apiDisposableObserver: ApiCallback<Void>) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user-setting/set")
        RxHelper.toSubscribe(commonService.updateTrainInfo(url, JsonRequestBody.create(mutableMapOf("settings" to profiles) )), apiDisposableObserver)
    }
    /**
     * Only the anonymous-mode flag is sent, as a JSON boolean under anonymousMode.
     */
    fun updateUserSettingToUC(isAnonymous: Boolean, apiDisposableObserver: ApiCallback<Void>) {
        val url = NetworkConfig.getUrl("BFS", "/user/setting/update")
        RxHelper.toSubscribe(commonService.updateUserSettingToUC(url, JsonRequestBody.create(mutableMapOf("anonymousMode" to isAnonymous))), apiDisposableObserver)
    }
    /**
     * Sends profile entries to the BFS profile endpoint under the key profiles; the four-argument
     * overload below posts to a different service and path.
     */
    fun updateUserInfo(profiles: ArrayList<HashMap<*, *>>, apiDisposableObserver: ApiCallback<Void>) {
        val url = NetworkConfig.getUrl("BFS", "/user/profile/update")
        RxHelper.toSubscribe(commonService.updateUserInfo(url, JsonRequestBody.create(mutableMapOf("profiles" to profiles))), apiDisposableObserver)
    }
    /**
     * Update personal information
     */
    fun updateUserInfo(list:ArrayList<HashMap<*, *>>,step:String,apiDisposableObserver: ApiCallback<Void>,completed:Boolean=false) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user-info/complete")
        RxHelper.toSubscribe(commonService.updateUserInfo(url,JsonRequestBody.create(mutableMapOf("settings" to list,"step" to step,"completed" to completed) )), apiDisposableObserver)
    }

     /**
     * Follow or unfollow
     */
    fun followSubmit(codeEvent: String?, targetUid: String?, api: ApiCallback<String>) {
        // The target user id is sent as followId and the event code as event, which decides
        // whether this follows or unfollows; the server reply arrives as a String.
        val body = JsonRequestBody.create(mutableMapOf("followId" to targetUid, "event" to codeEvent))
        val url = NetworkConfig.getUrl("ALDEBARAN", "/follow/submit")
        RxHelper.toSubscribe(commonService.followSubmit(url, body), api)
    }
    /**
     * Get share info
     */
    fun getShareInfo(param: ShareParam,  api: ApiCallback<ShareResInfo>) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/share/record/share")
        // The ShareParam object is handed to the service as is rather than wrapped in a
        // JsonRequestBody like the other bodies.
        RxHelper.toSubscribe(commonService.getShareInfo(url, param), api)
    }
    /**
     * Get the user's personal information
     */
    fun getMyUserPageInfo(apiDisposableObserver: ApiCallback<PersonalInfo>) {
        // Goes through userPageInfoObservable so that both access paths share one endpoint and
        // request body.
        val myUserPageObservable = userPageInfoObservable()
        RxHelper.toSubscribe(myUserPageObservable, apiDisposableObserver)
    }
    /**
     * Get personal information
     */
    fun userPageInfoObservable(): Observable<HttpResponse<PersonalInfo?>> {
        // Returns the request without subscribing, so nothing is sent until a caller subscribes,
        // directly or through RxHelper.
        return commonService.getMyUserPageInfo(
            NetworkConfig.getUrl("BFS", "/taurus/mine"),
            JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?)
        )
    }
    /**
     * Get saved device list
     */
    fun deviceListInfoObservable(): Observable<HttpResponse<MutableList<DeviceListInfo>>> {
        // Returns the saved-device request unsubscribed; getSavedDeviceListInfo subscribes to it
        // with a callback.
        return commonService.getSavedDeviceListInfo(
            NetworkConfig.getUrl("IOT", "/user/device/mine"),
            JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?)
        )
    }

    fun userProfileObservable(): Observable<HttpResponse<UserProfile?>> {
        // Returns the profile request unsubscribed; getUserProfileData wraps it with a callback.
        return commonService.getMyUserProfileInfo(
            NetworkConfig.getUrl( "ALDEBARAN","/user/profile/get"),
            JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?)
        )
    }

    fun upload(file: File,callback: ApiCallback<UploadResult>) {
        // Sends the file as one multipart form part named file, keeping the file's own name;
        // okhttp reads the content only when the request body is written, so a missing file fails
        // then and not inside this method.
        val observable = commonService.upload(
                NetworkConfig.getUrl("BFS", "/upload"), MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
        )
        RxHelper.toSubscribe(observable, callback)
    }

    /**
     * Check whether image gathering still needs to be set
     */
    fun checkImageAnalysis(callback: ApiCallback<Boolean>){
        val url = NetworkConfig.getUrl( "ALDEBARAN", "/user/image-gather/is-need-set")
        // Unlike most calls this passes only the URL, with no request body.
        val  observable = commonService.checkImageAnalysis(url)
        RxHelper.toSubscribe(observable,callback)
    }

    /**
     * Check whether the workout reminder guide should be shown
     */
    fun checkNeedGuide(callback: ApiCallback<GuidBean>) {
        // Also sends no body; the GuidBean result tells the caller about the workout reminder
        // guide.
        RxHelper.toSubscribe(commonService.checkNeedGuide(NetworkConfig.getUrl("ALDEBARAN",
                "/calendar/workout-remind/guide")), callback)
    }

    /**
     * Get weight records page
     */
    fun getWeightPage(apiDisposableObserver: ApiCallback<WeightPage>) {
        // Shortcut for the first page with a page size of 1, so the result holds at most one
        // weight record.
        getWeightPage(1,1,apiDisposableObserver)
    }

    /**
     * Get weight records page
     */
    fun getWeightPage( pageNumber: Int,  pageSize: Int, apiDisposableObserver: ApiCallback<WeightPage>) {
        // pageNumber and pageSize are sent as given; the paging rules are applied by the server.
        val observable = commonService.weightPage(
                NetworkConfig.getUrl("ALDEBARAN", "/user/weight/page"), JsonRequestBody.create(
                mutableMapOf("pageNumber" to pageNumber, "pageSize" to pageSize)
        )
        )
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    /**
     * Report dynamic
     */
    fun reportDynamic(id: Long,entityType:String?, apiDisposableObserver: ApiCallback<Void>) {
        // Files a report against an entity; entityType may be null and is put in the body as is.
        val body = HashMap<String, Any?>()
        body["entityId"] = id
        body["entityType"] = entityType
        val url = NetworkConfig.getUrl("ALDEBARAN", "/accusation/add")
        RxHelper.toSubscribe(commonService.reportDynamic(url, JsonRequestBody.create(body)) , apiDisposableObserver)
    }

    /**
     * Delete dynamic
     */
    fun deleteDynamic(id: Long, apiDisposableObserver: ApiCallback<Void>) {
        val req = HashMap<String, Any>()
        req["id"] = id
        // The body holds only the dynamic's id; the callback gets success or failure and no data.
        val url = NetworkConfig.getUrl("ALDEBARAN", "/dynamic/delete")
        val observable = commonService.deleteDynamic(url, JsonRequestBody.create(req))
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }


   fun getMemberStatus(apiDisposableObserver: ApiCallback<String>) {
       // Returns the current membership status as a plain String rather than a parsed object.
       val url = NetworkConfig.getUrl("ALDEBARAN", "/member/current-status/get")
       RxHelper.toSubscribe(commonService.getMemberStatus(url, JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String,Any>?)),apiDisposableObserver)
   }

    /**
     * 解冻会员
     */
    fun unFreezeMember(apiDisposableObserver: ApiCallback<Void>) {
        // Sends an empty body to unfreeze the current user's membership; the server works out
        // which account from the request itself.
        val observable = commonService.unFreezeMember(
                NetworkConfig.getUrl("ALDEBARAN", "/user/member/unfreeze")
                , JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String,Any>?))
        RxHelper.toSubscribe(observable, apiDisposableObserver)
    }

    fun getWechatMineAppUrl(path: String?, query: String?, apiDisposableObserver: ApiCallback<WechatMineAppInfo>){
        val body = HashMap<String, Any?>()
        // accountCode and type are fixed, while path and query come from the caller and may be
        // null; the generated jump URL comes back as WechatMineAppInfo.
        body["accountCode"] = "miniapp_sysato"
        body["type"] = "SCHEMA"
        body["path"] = path
        body["query"] = query
        val observable = commonService.getWechatMineAppUrl(
                NetworkConfig.getUrl("BFF", "anonymous/wechat/miniapp/jumpurl/generate"),
                JsonRequestBody.create(body))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    fun getMemberExchangeInfo(apiDisposableObserver: ApiCallback<MemberExchangeInfo>) {
        // Reads the result of a membership redemption through the service's getMemberInfo call,
        // parsed into MemberExchangeInfo.
        val myUrl = NetworkConfig.getUrl("ALDEBARAN", "/member/redemption/get-result")
        val myUserInfoObservable = commonService.getMemberInfo(myUrl, JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?))
        RxHelper.toSubscribe(myUserInfoObservable, apiDisposableObserver)
    }

    /**
     * Get Splash Ads
     */
    fun getSplashAd(version:String,apiDisposableObserver: ApiCallback<SplashContent>) {
        // Shares its URL and service method with getSalesConfig; the two bodies differ only in
        // scenarioCode, which picks the first-screen card here.
        val url = NetworkConfig.getUrl("BFF", "anonymous/card/scenario/show")
        val body = mutableMapOf<String,Any>()
        body["clientType"] = "TAURUS"
        body["scenarioCode"] = "TAURUS_FIRST_SCREEN"
        body["clientVersion"] = version
        body["clientPlatform"] = "ANDROID"
        // The body map takes non-null values, and userId is read from the current personal info at
        // call time.
        body["userId"] = UserManager.getInstance().personalInfo.accountId
        RxHelper.toSubscribe(commonService.getSplashAd(url, JsonRequestBody.create(body)), apiDisposableObserver)
    }
    /**
     * Get sales activity configuration
     */
    fun getSalesConfig(version:String,apiDisposableObserver: ApiCallback<SplashContent>) {
        val url = NetworkConfig.getUrl("BFF", "anonymous/card/scenario/show")
        val body = mutableMapOf<String,Any>()
        body["clientType"] = "TAURUS"
        // TAURUS_SIDEBAR selects the sidebar sales card, parsed into the same SplashContent type
        // as the splash ad.
        body["scenarioCode"] = "TAURUS_SIDEBAR"
        body["clientVersion"] = version
        body["clientPlatform"] = "ANDROID"
        body["userId"] = UserManager.getInstance().personalInfo.accountId
        RxHelper.toSubscribe(commonService.getSplashAd(url, JsonRequestBody.create(body)), apiDisposableObserver)
    }

    fun checkAppUpdate(versionName:String?,apiDisposableObserver: ApiCallback<AppUpdateInfo>){
        // versionName may be null and is put in the body as is, beside the fixed appKey.
        val body = HashMap<String, Any?>()
        body["appKey"] = "YOUR_APP_KEY"
        body["versionName"] = versionName
        val observable = commonService.checkAppUpdate(NetworkConfig.getUrl("ALDEBARAN", "/update/check"), JsonRequestBody.create(body))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    fun getDeviceSid(deviceSN:String,apiDisposableObserver: ApiCallback<String>){
        val url = NetworkConfig.getUrl("IOT", "machine/exchange-session-id")
        // The device serial goes out as businessId with businessType SLIM, and the session id
        // comes back as a String.
        val observable = commonService.getDeviceSid(url, JsonRequestBody.create(mutableMapOf("businessId" to deviceSN, "businessType" to "SLIM"
        )))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    fun getSavedDeviceListInfo(apiDisposableObserver: ApiCallback<List<DeviceListInfo>>){
        // Subscribes the shared saved-device Observable so this callback path and composed callers
        // use the same request.
        val observable = deviceListInfoObservable()
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    /**
     * Get dialogs by code
     */
    fun getDialogByCode(code:String,pageCode:String,apiDisposableObserver: ApiCallback<List<DialogData>?>){
        // The body carries the single code as a one-element codes list, and the callback type
        // allows a null dialog list.
        val url = NetworkConfig.getUrl("ALDEBARAN", "/camus/dialog/popup")
        val body = mutableMapOf<String,Any>()
        val list=ArrayList<String>()
        list.add(code)
        body["codes"]=list
        RxHelper.toSubscribe(commonService.getDialogByCode(url,JsonRequestBody.create(body)),apiDisposableObserver)
    }
    fun dialogCallBack(
        dialogId: Int,
        medalCode: String?,
        apiDisposableObserver: ApiCallback<Void?>
    ) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/camus/dialog/callback")
        // medalCode is wrapped in its own map so it goes out as businessParam beside the dialog
        // id, and a null medal code is kept as a null value.
        val bizParam = HashMap<String, Any?>()
        bizParam["medalCode"] = medalCode
        RxHelper.toSubscribe(
            commonService.dialogCallback(
                url, JsonRequestBody.create(
                    mutableMapOf(
                        "id" to dialogId,
                        "businessParam" to bizParam
                    )
                )
            ), apiDisposableObserver
        )
    }

    fun getTaurusCommonConfig(apiDisposableObserver: ApiCallback<List<CommonConfigBean>>){
        // Loads the common configuration as a list of CommonConfigBean using an empty body.
        val url = NetworkConfig.getUrl("ALDEBARAN", "/config/get")
        val observable = commonService.getTaurusCommonConfig(url, JsonRequestBody.create(Collections.EMPTY_MAP as MutableMap<String, Any>?))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }

    fun badgeCallback(codes: List<String>,businessId:Int,apiDisposableObserver: ApiCallback<Void>){
        HashMap<String,Any>().put("appElementCodes",codes as Any)
        val url = NetworkConfig.getUrl("ALDEBARAN", "/notification/badge/callback")
        // The codes go out as appElementCodes and the business id as badgeBusinessId in the
        // request that is actually sent.
        val observable = commonService.badgeCallback(url, JsonRequestBody.create(
            mutableMapOf("appElementCodes" to codes,"badgeBusinessId" to businessId)
        ))
        RxHelper.toSubscribe(observable,apiDisposableObserver)
    }
}
