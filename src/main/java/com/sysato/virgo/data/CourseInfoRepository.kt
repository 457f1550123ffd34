/*
 * Turns two callback-based operations, room creation and playback preview, into suspend functions.
 * Each suspend function passes a callback object that holds the coroutine's continuation to the
 * underlying call. That callback resumes the coroutine with the result, or with a
 * BusinessException built from the two error strings. It skips resuming once the continuation is
 * no longer active. When startDirectly is set, preview shows a loading overlay before the call and
 * PreviewCallback dismisses it on either outcome. One shared instance is built lazily through the
 * companion.
 */
package com.sysato.virgo.data

import android.view.Gravity
import com.sysato.extension.showOutLineToast
import com.sysato.virgo.R
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.CreateRoomResponse
import com.sysato.virgo.training.PlaybackController
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.LoadingView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContext
import unnamed.ApiObserver
import unnamed.LoadingOverlay
import unnamed.DataResultCallback
import unnamed.VirgoRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CourseInfoRepository private constructor(
    private val dataRepository: VirgoRepository = VirgoRepository.getInstance(),
) {

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads of instance still
         * construct only one repository.
         */
        private val instanceLazy = lazy { CourseInfoRepository() }

        val instance: CourseInfoRepository
            get() = instanceLazy.value
    }

    private fun createResponseListener(
        data: PlaybackData,
        continuation: CancellableContinuation<Unit>,
    ): DataResultCallback<Void> = PreviewCallback(data, continuation)

    /**
     * Suspends until CreateRoomCallback resumes it. An error surfaces as BusinessException, and a
     * successful but null response surfaces as NullPointerException.
     */
    @Throws(BusinessException::class)
    suspend fun createRoom(contentId: String, classroomType: ClassroomTypeEnum): CreateRoomResponse =
        suspendCancellableCoroutine<CreateRoomResponse> { continuation ->
            dataRepository.createRoom(
                contentId, classroomType, CreateRoomCallback(continuation)
            )
        }

    @Throws(BusinessException::class)
    suspend fun preview(data: PlaybackData): Unit = suspendCancellableCoroutine<Unit> { continuation ->

        if (data.startDirectly) {
            // The overlay is shown only when startDirectly is true, and PreviewCallback checks the
            // same flag to dismiss it. The flag must therefore not change while the call is
            // pending, or the overlay is left up or dismissed unexpectedly.
            LoadingOverlay.show(
                LoadingView.LoadingInfo("CourseInfoRepository").setMessage(R.string.loading_resource)
            )
        }

        PlaybackController.preview(data, createResponseListener(data, continuation))
    }

    class CreateRoomCallback(private val continuation: CancellableContinuation<CreateRoomResponse>) :
        ApiObserver<CreateRoomResponse>() {

        override fun onError(s: String?, s1: String?) {
            super.onError(s, s1)
            // The guard keeps a late or repeated callback from resuming a coroutine that was
            // cancelled or has already completed.
            if (continuation.isActive) {
                continuation.resumeWithException(BusinessException(s, s1))
            }
        }

        override fun onSuccess(response: CreateRoomResponse?) {
            super.onSuccess(response)
            if (continuation.isActive) {
                // A null body on success is treated as a failure, because the suspend function's
                // non-null return type cannot carry null.
                if (response == null) {
                    continuation.resumeWithException(NullPointerException("result is null"))
                } else {
                    continuation.resume(response)
                }
            }
        }
    }

    class PreviewCallback(
        private val data: PlaybackData,
        private val continuation: CancellableContinuation<Unit>,
    ) : DataResultCallback<Void> {

        override fun onError(s: String?, s1: String?) {
            if (data.startDirectly) {
                // Shows the second error string as the toast text, falling back to the generic
                // load-failed message when it is null.
                AppContext.getContext().showOutLineToast(
                    s1 ?: AppContext.getContext().getString(R.string.error_load_data_failed),
                    Gravity.CENTER,
                )
                LoadingOverlay.dismiss(true)
            }
            if (continuation.isActive) {
                continuation.resumeWithException(BusinessException(s, s1))
            }
        }

        /**
         * The Void argument carries no data; success only means the preview call finished, so the
         * coroutine resumes with Unit.
         */
        override fun onSuccess(v: Void?) {
            if (data.startDirectly) {
                LoadingOverlay.dismiss(true)
            }
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
