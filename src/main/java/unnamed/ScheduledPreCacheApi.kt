/*
 * Retrofit suspend endpoint that POSTs a JSON body and returns an HttpResponse wrapping a list of
 * ScheduledPreCache entries, tagged with a ServiceDomain value.
 */
package unnamed

import com.sysato.digital.player.offline.ScheduledPreCache
import com.sysato.networklib.entity.HttpResponse
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST

interface ScheduledPreCacheApi {
    @ServiceDomain("recording-classroom")
    @POST("leo/precache/get-videos")
    @Throws(HttpException::class)
    suspend fun getScheduledPreCache(@Body body: JsonBody): HttpResponse<List<ScheduledPreCache>>
}
