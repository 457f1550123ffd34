/*
 * Retrofit interface that POSTs a JSON body to a URL given by the caller and returns the token
 * response, sending the header isAddSession false.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus_base.entity.AliYunToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

public interface SlsTokenApi {
    @Headers("isAddSession:false")
    @POST
    fun getSlsToken(@Url url: String, @Body jsonRequestBody: JsonRequestBody): Call<HttpResponse<AliYunToken>>
}
