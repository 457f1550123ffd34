package unnamed

import com.sysato.networklib.entity.HttpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Service of the log report: the temporary (STS) credentials with which ReportLogger writes to
 * the log store.
 */
interface AliYunService {

    @POST
    fun getStsToken(@Url url: String, @Body body: JsonBody): Call<HttpResponse<FederationToken>>
}
