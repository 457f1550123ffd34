package unnamed

import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.jeremyliao.liveeventbus.core.Observable as KeyedEvent
import io.reactivex.Observable as RxObservable

/**
 * The app's event bus, in two forms: keyed, lifecycle-aware channels (get(key)), and one
 * default bus of typed events as Rx streams (getDefault().post / toObservable).
 */
object EventBus {

    @JvmStatic
    fun get(key: String): KeyedEvent<Any?> = LiveEventBus.get(key)

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): KeyedEvent<T> = LiveEventBus.get(key, type)

    @get:JvmName("defaultBus")
    val default: RxBus = RxBus()

    @JvmStatic
    fun getDefault(): RxBus = default

    class RxBus internal constructor() {

        private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

        fun post(event: Any) {
            subject.onNext(event)
        }

        /**
         * Events posted from now on that are instances of eventType.
         */
        fun <T> toObservable(eventType: Class<T>): RxObservable<T> = subject.ofType(eventType)

        /**
         * Subscribers hold their own Disposables from toObservable, and nothing is registered on
         * the bus itself, so there is nothing to remove; calling this is always harmless.
         */
        @Suppress("UNUSED_PARAMETER")
        fun unregister(subscriber: Any?) {
        }
    }
}
