package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.remoteconfig.dto.Configs
import com.sysato.remoteconfig.dto.RequestParams
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The remote config service: every config the device, app and account in the parameters get.
 */
@ServiceDomain("remote_config_host_v2")
interface ConfigApi {
    @POST("remote-config/get-all-config")
    fun getAllConfig(@Body params: RequestParams): Observable<HttpResponse<Configs>>
}
