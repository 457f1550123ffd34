/*
 * Loads the remote configuration set through an API service created once on first use. fetch
 * passes the request Observable to toSubscribe, which runs it on the IO scheduler and hands the
 * response or error to the caller's observer on the Android main thread.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.remoteconfig.dto.Configs
import com.sysato.remoteconfig.dto.RequestParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ConfigRepository {
    private val apiService = NetworkManager.createApiService(ConfigApi::class.java)

    private fun <T : Any> toSubscribe(observable: Observable<HttpResponse<T>>,
                                observer: BaseApiObserver<T>) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(0)
                .subscribe(observer)
    }

    fun fetch(requestParams: RequestParams, apiDisposableObserver: BaseApiObserver<Configs>) {
        toSubscribe(apiService.getAllConfig(requestParams), apiDisposableObserver)
    }

}
