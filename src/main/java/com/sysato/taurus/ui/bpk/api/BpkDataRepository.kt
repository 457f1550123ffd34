/*
 * Fetches the beginner flag from the BPK endpoint and exposes it as a suspend call.
 * getBeginnerInfo builds the URL and gets an Rx observable from the shared API service. It then
 * bridges that observable to a coroutine. SuccessObserver and ErrorObserver each resume the
 * coroutine, so a failed or unsuccessful response reaches the caller as null instead of an
 * exception.
 */
package com.sysato.taurus.ui.bpk.api

import android.annotation.SuppressLint
import android.util.Log
import com.sysato.taurus.ui.bpk.api.vo.BpkBeginnerVo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import io.reactivex.functions.Consumer
import unnamed.NetworkConfig
import io.reactivex.schedulers.Schedulers as RxSchedulers
import unnamed.SessionManager

class BpkDataRepository {

    /**
     * Resumes with null when the response is missing or isSuccess is false, as with resCode 0.
     * Otherwise it resumes with result, which can itself be null.
     */
    private class SuccessObserver(private val cont: CancellableContinuation<BpkBeginnerVo?>)
        : Consumer<BpkResponseVo<BpkBeginnerVo>> {
        override fun accept(res: BpkResponseVo<BpkBeginnerVo>?) {
            if (res == null || !res.isSuccess()) {
                cont.resume(null)
            } else {
                Log.d("BPK-SERVICE", "BpkDataRepository getBeginnerInfo subscribe success")
                cont.resume(res.result)
            }
        }
    }

    /**
     * Logs the error and resumes with null, so a network error looks the same to the caller as an
     * empty result.
     */
    private class ErrorObserver(private val cont: CancellableContinuation<BpkBeginnerVo?>)
        : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Log.e("BPK-SERVICE", "BpkDataRepository getBeginnerInfo subscribe error: $e")
            cont.resume(null)
        }
    }


    companion object {

        private val bpkApiService
            get() = BpkApiServiceHolder.bpkApiService

        /**
         * Returns the single instance kept by BpkDataRepositoryHolder, which is the one
         * BpkBackgroundService uses.
         */
        fun shared(): BpkDataRepository {
            return BpkDataRepositoryHolder.bpkDataRepository
        }
    }

    @SuppressLint("CheckResult")
    suspend fun getBeginnerInfo(): BpkBeginnerVo? {
        val fullUrl = NetworkConfig.getUrl("BPK", "/fitlive/atlas/common/private/button/show")
        // The account id comes from the current session, so the flag belongs to the signed-in
        // user.
        val quoObservable = bpkApiService.getBeginnerInfo(fullUrl, SessionManager.getSession().accountId)
        // The suspension ends when one of the two observers resumes cont. Because of retry(0), a
        // failed request is not subscribed again.
        val res = suspendCancellableCoroutine<BpkBeginnerVo?> { cont ->
            quoObservable?.subscribeOn(RxSchedulers.io())
                    ?.unsubscribeOn(RxSchedulers.io())
                    ?.observeOn(RxSchedulers.io())
                    ?.retry(0)
                    ?.subscribe(SuccessObserver(cont), ErrorObserver(cont))
        }
        Log.d("BPK-SERVICE", "BpkDataRepository getBeginnerInfo showFlag: ${res?.showFlag}")
        return res
    }
}
