/*
 * Declares one asynchronous query whose raw response body is delivered to a Retrofit Callback.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Callback

interface CommonInfoService {

    fun queryCommonInfo(name:String, value:String, body: Int, testingType:String, callback: Callback<ResponseBody?>?)
}
