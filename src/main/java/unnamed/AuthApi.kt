package unnamed

import com.sysato.taurus.ui.login.datasource.entity.AreaSelectEntity
import com.sysato.taurus.ui.login.datasource.entity.ShopMall
import com.sysato.taurus_base.base.data.LoginResult
import com.sysato.taurus_common.datasource.entity.AccountInfo
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sign-in and account requests of the login and onboarding screens. Each method builds the JSON
 * body, sends it through UserService and hands the result to the callback on the main thread.
 */
object AuthApi {

    private val userService: UserService by lazy {
        NetworkManager.createApiService(UserService::class.java)
    }

    private fun <T> subscribe(observable: Observable<*>, callback: ApiCallback<T>) {
        TaurusRepository.getInstance().toSubscribe(observable, callback)
    }

    /** Sends the SMS code for signing in with the phone number. */
    fun fetchVerificationCode(phoneNumber: String?, countryCode: String?, callback: ApiCallback<Void>) {
        val body = HashMap<String, Any?>()
        body["phoneNumber"] = phoneNumber
        body["countryCode"] = countryCode
        val url = NetworkConfig.getUrl("BFS", "/sso/verification-code/send")
        subscribe(userService.fetchVerificationCode(url, JsonBody.create(body)), callback)
    }

    /** Signs in with phone number, country code and SMS code. */
    fun login(body: Map<String, String?>, callback: ApiCallback<LoginResult>) {
        val url = NetworkConfig.getUrl("BFS", "/sso/login")
        subscribe(userService.login(url, JsonBody.create(body)), callback)
    }

    /** Signs in with the code that the WeChat authorisation returned. */
    fun wechatAuth(body: Map<String, String?>, callback: ApiCallback<LoginResult>) {
        val url = NetworkConfig.getUrl("BFS", "/sso/wechat/login")
        subscribe(userService.wechatAuth(url, JsonBody.create(body)), callback)
    }

    /** Binds a phone number to a WeChat sign-in that has none. */
    fun bindWechatPhone(body: Map<String, String?>, callback: ApiCallback<LoginResult>) {
        val url = NetworkConfig.getUrl("BFS", "/sso/wechat/phone-number/bind")
        subscribe(userService.bindWechatPhone(url, JsonBody.create(body)), callback)
    }

    /** The country and region calling codes that a phone number can have. */
    fun getAreaCodeInfo(callback: ApiCallback<List<AreaSelectEntity>>) {
        val url = NetworkConfig.getUrl("BFS", "/sso/area-code/list")
        subscribe(userService.getAreaCodeInfo(url, JsonBody.create(HashMap<String, Any>())), callback)
    }

    fun getOnboardingInfo(callback: ApiCallback<OnboardingInfo>) {
        val url = NetworkConfig.getUrl("BFS", "/onboarding/info/get")
        subscribe(userService.getOnboardingInfo(url, JsonBody.create(HashMap<String, Any>())), callback)
    }

    fun getMyUserPageInfo(callback: ApiCallback<AccountInfo>) {
        val url = NetworkConfig.getUrl("BFS", "/user/account/info/get")
        subscribe(userService.getMyUserPageInfo(url, JsonBody.create(HashMap<String, Any>())), callback)
    }

    fun updateUserName(userName: String?, callback: ApiCallback<Void>) {
        val body = HashMap<String, Any?>()
        body["username"] = userName
        val url = NetworkConfig.getUrl("BFS", "/user/account/username/update")
        subscribe(userService.updateUserName(url, JsonBody.create(body)), callback)
    }

    /** Records that the user has set a name, so the name step is not offered again. */
    fun setUpdatedName(callback: ApiCallback<Void>) {
        val url = NetworkConfig.getUrl("BFS", "/user/account/username/updated")
        subscribe(userService.setUpdatedName(url, JsonBody.create(HashMap<String, Any>())), callback)
    }

    /** Uploads the picture as one multipart part named "file"; the result is its address. */
    fun updateUserHeadPicture(file: File, callback: ApiCallback<String>) {
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("multipart/form-data".toMediaType())
        )
        val url = NetworkConfig.getUrl("BFS", "/user/profile/avatar/update")
        subscribe(userService.updateUserHeadPicture(url, part), callback)
    }

    fun getShopmallUrl(callback: ApiCallback<ShopMall>) {
        val url = NetworkConfig.getUrl("EC", "/shop/mall/url/get")
        subscribe(userService.getShopmallUrl(url, JsonBody.create(HashMap<String, Any>())), callback)
    }

    fun checkAppUpdate(versionName: String?, callback: ApiCallback<AppUpdateInfo>) {
        val body = HashMap<String, Any?>()
        body["appKey"] = "YOUR_APP_KEY"
        body["versionName"] = versionName
        val url = NetworkConfig.getUrl("ALDEBARAN", "/update/check")
        subscribe(userService.checkAppUpdate(url, JsonBody.create(body)), callback)
    }
}
