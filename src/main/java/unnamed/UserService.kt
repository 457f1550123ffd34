/*
 * Declares Retrofit endpoints for login, onboarding, experience courses, account details, devices
 * and app updates. Every endpoint POSTs to a full URL passed at call time through @Url, so callers
 * choose the address per request. All but one send a JsonBody as the request body; the head
 * picture upload sends a multipart file part instead. Each returns an RxJava Observable of
 * HttpResponse wrapping the typed payload, and with Retrofit's Rx adapter nothing is sent until
 * the Observable is subscribed.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus.ui.login.datasource.entity.AreaSelectEntity
import com.sysato.taurus.ui.login.datasource.entity.ExprienceCourseInfo
import com.sysato.taurus.ui.login.datasource.entity.ExprienceCourseRecord
import com.sysato.taurus.ui.login.datasource.entity.MemberAdviser
import com.sysato.taurus.ui.login.datasource.entity.RecommendPlan
import com.sysato.taurus.ui.login.datasource.entity.ShopMall
import com.sysato.taurus_base.base.data.LoginResult
import com.sysato.taurus_common.datasource.entity.AccountInfo
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface UserService {
    /**
     * Adds the custom header isAddSession with value false, which sets these first two endpoints
     * apart from the rest.
     */
    @Headers("isAddSession:false")
    @POST
    fun fetchVerificationCode(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    @Headers("isAddSession:false")
    @POST
    fun login(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<LoginResult>>

    @POST
    fun wechatAuth(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<LoginResult>>

    @POST
    fun bindWechatPhone(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<LoginResult>>

    @POST
    fun getRecommendPlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<RecommendPlan>>

    @POST
    fun getExprienceCourseInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<ExprienceCourseInfo>>

    @POST
    fun getExprienceCourseRecord(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<ExprienceCourseRecord>>

    @POST
    fun recoverRecord(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<ExprienceCourseRecord>>

    @POST
    fun getOnboardingInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<OnboardingInfo>>

    @POST
    fun getMyUserPageInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<AccountInfo>>

    @POST
    fun getMemberAdviser(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<MemberAdviser>>

    /**
     * A Void payload can only be null, so callers rely on the HttpResponse wrapper's own fields
     * for the outcome.
     */
    @POST
    fun setOnboardingComplete(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    /**
     * The payload is a bare Int rather than an entity object.
     */
    @POST
    fun getExprienceCourseId(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Int>>

    /**
     * 跳过单次体验课
     */
    @POST
    fun skipOnboardingCourse(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    @POST
    fun completeExprienceCourse(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    /**
     * The payload is a list of AreaSelectEntity items, which may be empty.
     */
    @POST
    fun getAreaCodeInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<AreaSelectEntity>>>

    /**
     *
     * 用户设置姓名
     */
    @POST
    fun updateUserName(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    @POST
    fun getSavedDeviceListInfo(@Url url: String, @Body postJsonBody: JsonBody): Observable<HttpResponse<List<DeviceListInfo>>>

    @POST
    fun setUpdatedName(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    /**
     * The payload type is nullable, so callers must handle a response with no ShopMall.
     */
    @POST
    fun getShopmallUrl(@Url url: String, @Body postJsonBody: JsonBody): Observable<HttpResponse<ShopMall?>>

    @POST
    fun checkAppUpdate(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<AppUpdateInfo>>

    /**
     * Multipart request: the single file part is the whole body, and the payload comes back as a
     * String.
     */
    @Multipart
    @POST
    fun updateUserHeadPicture(@Url url: String, @Part file: MultipartBody.Part): Observable<HttpResponse<String>>
}
