/*
 * A body view that draws a skeleton either from the local AI pipeline or from skeleton events sent
 * for another account, and setUserId decides which. For the current session user it registers
 * itself as an AI delegate and as a device-error callback, and it keeps the environment flag in
 * step with the device error code. For any other id it collects that account's skeleton events
 * from the event bus and draws each one. The view shows the environment as valid for three seconds
 * after the latest event. Each setUserId call replaces the coroutine scope, and detaching cancels
 * it, which unregisters everything through the finally block or awaitClose.
 */
package com.sysato.virgo.training.widget

import android.content.Context
import android.util.AttributeSet
import com.sysato.virgo.proto.SkeletonDataEvent
import com.sysato.widget.bodyiew.widget.BodyView
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.DeviceStatus
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.UserSession

class UserBodyView(
    context: Context,
    attrs: AttributeSet?
) : BodyView(context, attrs), AiDelegate{

    private val errorListener = EnvironmentErrorListener()
    /**
     * Scope of the latest setUserId call. It stays null until the first call, so detaching before
     * then cancels nothing.
     */
    private var scope : CoroutineScope? = null

    override fun getFitnessType() = PoseWrapper.FitnessType.POSE_SHOW

    override fun needRawAiResultWhenNotFocus() = true

    override fun getPriority(): Int = Int.MIN_VALUE

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancellation ends awaitCancellation or the flow collection, which triggers the matching
        // cleanup.
        scope?.cancel()
    }


    override fun onRawAiResult(frameIndex: Int, aiResult: AlgorithmState) {
        super<AiDelegate>.onRawAiResult(frameIndex, aiResult)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resizes the drawing area before centering, because centering uses the new size.
        setArea(w, h)
        layoutCenter()
    }

    override fun setEnvironment(valid: Boolean) {
        super.setEnvironment(valid)
        if (!valid){
            postInvalidate()
        }
    }

    /**
     * @param id user account id
     */
    fun setUserId(id: String?){
        // Cancels the previous scope first, so registrations from only one mode exist at a time.
        scope?.cancel()
        scope = MainScope().apply {
            launch {
                if (id == UserSession.instance.latestUserId){
                    try {
                        DeviceStatus.addCallback(errorListener)
                        setEnvironment(DeviceStatus.errorCode == 0)
                        AiController.addAiDelegate(this@UserBodyView)
                        // Suspends until the scope is cancelled, so the finally block runs only on
                        // cancel or detach.
                        awaitCancellation()
                    } finally {
                        DeviceStatus.removeCallback(errorListener)
                        AiController.removeAiDelegate(this@UserBodyView)
                    }
                }else {
                    setEnvironment(false)
                    callbackFlow<SkeletonDataEvent> {
                        val d = EventBus.getDefault().toObservable(SkeletonDataEvent::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                trySendBlocking(it)
                            }
                        DisposableHolder.add(d)
                        awaitClose {
                            DisposableHolder.remove(d)
                        }
                    }.filter {
                        // A null id never matches, since the account id is always turned into a
                        // non-null string.
                        it.accountId.toString() == id
                    }.collectLatest {
                        // collectLatest cancels a pending delay when a new event arrives. For
                        // example, events at 0s and 2s keep the view valid until 5s.
                        setEnvironment(true)
                        drawBufferEncodeBody(it.skeletonData)
                        delay(3000L)
                        setEnvironment(false)
                    }
                }
            }
        }
    }


    inner class EnvironmentErrorListener : DeviceStatus.AiErrorCallback {
        /**
         * Derived from the identity hash code, so the value differs per listener instance.
         */
        override val priority: Int
            get() = hashCode()

        override fun onError(errorCode: Int): Boolean {
            setEnvironment(false)
            return false
        }

        override fun onErrorRemove(errorCode: Int): Boolean {
            // Restores validity only once the overall error code is zero, because another error
            // may still be active.
            setEnvironment(DeviceStatus.errorCode == 0)
            return false
        }
    }
}
