/*
 * Retrofit service that posts a JSON body to a full URL given on each call and returns the message
 * detail wrapped in HttpResponse.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus.entity.MessageDetailEntity

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface MessageDetailService {
    @POST
    suspend fun getMessageDetail(
        @Url url: String,
        @Body postJsonBody:JsonRequestBody
    ): HttpResponse<MessageDetailEntity>

}
