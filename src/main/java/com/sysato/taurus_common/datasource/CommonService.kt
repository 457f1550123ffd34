/*
 * Declares the Retrofit endpoints of the common data source, each a POST that NetworkManager turns
 * into a working implementation. Most methods take the endpoint address per call through @Url,
 * plus a JsonBody, and return an RxJava Single of HttpResponse. The address therefore lives with
 * the caller rather than in the interface. getMqttServerInfo and getBizMessageChannel instead use
 * fixed relative paths marked @ServiceDomain("IOT"), and getBizMessageChannel returns a plain
 * Retrofit Call. The companion builds one shared instance on first access.
 */
package com.sysato.taurus_common.datasource

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus.entity.PlaybackCourse
import com.sysato.taurus_base.base.data.HookBean
import com.sysato.taurus_common.datasource.data.UserProfile
import com.sysato.taurus_common.datasource.data.WechatMineAppInfo
import com.sysato.taurus_common.datasource.entity.ABTest
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.Classroom
import com.sysato.taurus_common.datasource.entity.CommonConfigBean
import com.sysato.taurus_common.datasource.entity.CoursePermit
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
import com.sysato.taurus_common.mqtt.entity.BizMessageChannelConfig
import com.sysato.taurus_common.mqtt.entity.IotConfig
import com.sysato.taurus_common.pay.entity.PayAgreementRes
import com.sysato.taurus_common.pay.entity.PayContractInfo
import com.sysato.taurus_common.pay.entity.PayMethod
import com.sysato.taurus_common.pay.entity.PayTaskInfo
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import unnamed.NetworkManager
import unnamed.JsonBody
import unnamed.ServiceDomain

interface CommonService {
    @POST
    fun getCourseDetail(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>


    @POST
    fun followSubmit(@Url url: String, @Body body: JsonBody): Single<HttpResponse<String>>


    @POST
    fun checkImageAnalysis(@Url url: String): Single<HttpResponse<Boolean>>

    @POST
    fun deleteDynamic(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    @POST
    fun commentDynamicLike(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    //私信badge上报
    @POST
    fun badgeCallback(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    //举报
    @POST
    fun reportDynamic(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>


    @POST
    fun getDialogByCode(@Url url: String, @Body body: JsonBody): Single<HttpResponse<List<DialogData>>>
    @POST
    fun dialogCallback(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    @POST
    fun getBottomTipData(@Url url: String, @Body body: JsonBody): Single<HttpResponse<List<MainPageBottomTipData>>>

    /**
     * Takes a typed ShareParam instead of JsonBody; the converter serializes it to the request
     * body.
     */
    @POST
    fun getShareInfo(@Url url: String, @Body body: ShareParam): Single<HttpResponse<ShareResInfo>>

    @POST
    fun getUserSwitchConfig(@Url url: String, @Body body: JsonBody): Single<HttpResponse<UserSwitchConfig>>

    /**
     * The body parameter is named postJsonBody here and in the payment calls below, but it is the
     * same JsonBody type as elsewhere and is serialized the same way.
     */
    @POST
    fun getDeviceSid(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<String>>

    @POST
    fun getMemberStatus(@Url url: String, @Body body: JsonBody): Single<HttpResponse<String>>

    @POST
    fun unFreezeMember(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    @POST
    fun measureABText(@Url url: String, @Body body: JsonBody): Single<HttpResponse<ABTest>>

    @POST
    fun updateTrainInfo(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    @POST
    fun getSplashAd(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<SplashContent>>

    @POST
    fun getPayMethod(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<PayMethod>>

    @POST
    fun startPay(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<PayTaskInfo>>

    /**
     * This returns an Observable rather than a Single, yet one HTTP call still emits a single
     * response and completes. A failure arrives as onError either way.
     */
    @POST
    fun getSavedDeviceListInfo(@Url url: String, @Body postJsonBody: JsonBody): Observable<HttpResponse<MutableList<DeviceListInfo>>>

    @POST
    fun getProtocols(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<List<ProtocolsBean>>>

    @POST
    fun getRedirectContentId(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<PlaybackCourse>>

    @POST
    fun weightPage(@Url url: String, @Body body: JsonBody): Single<HttpResponse<WeightPage>>

    @POST
    fun coursePermit(@Url url: String, @Body body: JsonBody): Single<HttpResponse<List<CoursePermit>>>

    /**
     * Shares the PayMethod response model with getPayMethod, so any field change in PayMethod
     * affects both calls.
     */
    @POST
    fun getAgreementMethod(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<PayMethod>>

    @POST
    fun startContract(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<PayAgreementRes>>

    @POST
    fun queryAgreement(@Url url: String, @Body postJsonBody: JsonBody): Single<HttpResponse<PayContractInfo>>

    @POST
    fun updateUserInfo(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    @Multipart
    @POST
    fun upload(@Url url: String, @Part file: MultipartBody.Part): Single<HttpResponse<UploadResult>>

    @POST
    fun getTaurusCommonConfig(@Url url: String, @Body body: JsonBody): Single<HttpResponse<List<CommonConfigBean>>>

    @ServiceDomain("IOT")
    @POST("machine/establish-ssl")
    fun getMqttServerInfo(@Body postJsonBody: JsonBody): Single<HttpResponse<IotConfig>>

    @POST
    fun getMemberInfo(@Url url: String, @Body body: JsonBody): Single<HttpResponse<MemberExchangeInfo>>

    @POST
    fun checkAppUpdate(@Url url: String, @Body body: JsonBody): Single<HttpResponse<AppUpdateInfo>>

    /**
     * The nullable PersonalInfo only shapes Kotlin typing and tells callers to expect a missing
     * payload. The nullability is erased at runtime, so Retrofit and the converter do not enforce
     * it.
     */
    @POST
    fun getMyUserPageInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<PersonalInfo?>>

    @POST
    fun searchUser(@Url url: String, @Body body: JsonBody): Single<HttpResponse<SearchUserRootInfo>>

    /**
     * The response model comes from the base module's data package rather than this module's
     * entity package, so changes to HookBean there reach this call.
     */
    @POST
    fun getHookData(@Url url: String, @Body body: JsonBody): Single<HttpResponse<List<HookBean>>>

    @POST
    fun getDynamicDetail(@Url url: String, @Body body: JsonBody): Single<HttpResponse<DynamicInfo>>

    @POST
    fun createClassroom(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Classroom>>

    @POST
    fun joinClassroom(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Classroom>>

    @POST
    fun getGroupInfo(@Url url: String, @Body body: JsonBody): Single<HttpResponse<GroupBasicInfo>>

    @POST
    fun getUnReadMsg(@Url url: String, @Body body: JsonBody): Single<HttpResponse<List<MessageCountEntity>>>

    @POST
    fun getUnclaimedWeight(@Url url: String, @Body body: JsonBody): Single<HttpResponse<UnclaimedData>>

    /**
     * Returns the same SysatoLabSetting type as getUserSettingFromUC, so both responses must fit
     * one model.
     */
    @POST
    fun getSysatoLabSetting(@Url url: String, @Body body: JsonBody): Single<HttpResponse<SysatoLabSetting>>

    @POST
    fun getUserSettingFromUC(@Url url: String, @Body body: JsonBody): Single<HttpResponse<SysatoLabSetting>>

    @POST
    fun updateUserSettingToUC(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    /**
     * This has the same nullable, Observable form as getMyUserPageInfo, so the same null handling
     * applies to UserProfile.
     */
    @POST
    fun getMyUserProfileInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<UserProfile?>>

    @POST
    fun getWechatMineAppUrl(@Url url: String, @Body body: JsonBody): Single<HttpResponse<WechatMineAppInfo>>

    /**
     * Like checkImageAnalysis, this posts an empty body.
     */
    @POST
    fun checkNeedGuide(@Url url: String): Single<HttpResponse<GuidBean>>

    @POST
    fun setOnboardingDeviceBind(@Url url: String, @Body body: JsonBody): Single<HttpResponse<Void>>

    @POST
    fun getMemberPopup(@Url url: String, @Body body: JsonBody): Single<HttpResponse<MemberPopup>>

    @POST
    fun getSubAccount(@Url url: String, @Body body: JsonBody): Single<HttpResponse<MemberChildAccountInfo>>


    /**
     * Returns a Call, not an Rx type, so nothing is sent until the caller runs execute or enqueue.
     * execute blocks, so it must stay off the main thread. One Call can run only once, so retries
     * need clone.
     */
    @ServiceDomain("IOT")
    @POST("ban/scene/get-device-channel")
    fun getBizMessageChannel(@Body body: JsonBody): Call<HttpResponse<List<BizMessageChannelConfig>>>

    companion object {
        // Has no backing field, so each read goes through instanceLazy and all callers get the
        // same service object.
        val instance: CommonService get() = instanceLazy.value
        // lazy defaults to synchronized mode, so even concurrent first reads create the service
        // through NetworkManager only once.
        private val instanceLazy = lazy { NetworkManager.createApiService(CommonService::class.java) }
    }
}
