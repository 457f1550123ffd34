/*
 * Combines two to nine HttpResponse sources into one result. Each zip overload uses Observable.zip
 * to pack one response from each source into an array, in parameter order. It adapts its callback
 * through ZipFunctions.toFunction and passes both to toSubscribe. toSubscribe attaches the adapted
 * callback and task name to a ServerApiTask and subscribes it with fixed threading. zip emits only
 * once every source has produced an item, pairing the nth items together. An error from any source
 * ends the whole stream and reaches the same ServerApiTask.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function7
import io.reactivex.functions.Function8
import io.reactivex.functions.Function9
import io.reactivex.schedulers.Schedulers

/**
 * 并发请求  请求成功统一回调
 */

object ZipHelper {

  /**
   * Sets up the observer before subscribing, so the callback and task name are in place before any
   * result or error arrives.
   */
  private fun toSubscribe(taskName: String, observable: Observable<*>, observer: ServerApiTask<Any>?, fitFunction: ZipResultCallback<Array<Any?>>) {
    // A null observer is replaced by a new ServerApiTask. Every zip overload here passes a
    // non-null one.
    val ob = observer ?: ServerApiTask<Any>()
    ob.setFitFunction(fitFunction)
    ob.setTaskName(taskName)

    // Subscription and disposal run on the io scheduler, and results and errors are delivered on
    // the Android main thread. retry(0) resubscribes zero times, so the first error goes straight
    // to the observer.
    observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .retry(0)
        .subscribe(ob)
  }

  /**
   * 2个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, zipDisposableObserver: ServerApiTask<Any>, function2: ZipCallback<T1, T2>) {
    // Index 0 holds source1's response and index 1 holds source2's. If source1 emits twice and
    // source2 once, one array is emitted and zip waits for a second item from source2.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, Array<HttpResponse<*>>>(source1, source2, BiFunction { t1, t2 -> arrayOf(t1, t2) })
    // Adapts the typed two-value callback into the array-based ZipResultCallback that toSubscribe
    // expects.
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function2))
  }

  /**
   * 3个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any, T3 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, zipDisposableObserver: ServerApiTask<Any>, function3: ZipCallback3<T1, T2, T3>) {
    // Same packing with three sources: the array is ordered source1, source2, source3.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, HttpResponse<T3>, Array<HttpResponse<*>>>(source1, source2, source3, Function3 { t1, t2, t3 -> arrayOf(t1, t2, t3) })
    // ZipCallback3 is adapted into the array-based ZipResultCallback.
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function3))
  }

  /**
   * 4个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, zipDisposableObserver: ServerApiTask<Any>, function4: ZipCallback4<T1, T2, T3, T4>) {
    // Four responses go into one array, with index i holding source i+1's response.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, HttpResponse<T3>, HttpResponse<T4>, Array<HttpResponse<*>>>(source1, source2, source3, source4, Function4 { t1, t2, t3, t4 -> arrayOf(t1, t2, t3, t4) })
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function4))
  }

  /**
   * 5个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, zipDisposableObserver: ServerApiTask<Any>, function5: ZipCallback5<T1, T2, T3, T4, T5>) {
    // Five responses are packed; one array comes out per full round of items.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, HttpResponse<T3>, HttpResponse<T4>, HttpResponse<T5>, Array<HttpResponse<*>>>(source1, source2, source3, source4, source5, Function5 { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) })
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function5))
  }

  /**
   * 6个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, zipDisposableObserver: ServerApiTask<Any>, function6: ZipCallback6<T1, T2, T3, T4, T5, T6>) {
    // Six responses, in parameter order.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, HttpResponse<T3>, HttpResponse<T4>, HttpResponse<T5>, HttpResponse<T6>, Array<HttpResponse<*>>>(source1, source2, source3, source4, source5, source6, Function6 { t1, t2, t3, t4, t5, t6 -> arrayOf(t1, t2, t3, t4, t5, t6) })
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function6))
  }

  /**
   * 7个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, source7: ObservableSource<HttpResponse<T7>>, zipDisposableObserver: ServerApiTask<Any>, function7: ZipSuccessListener<T1, T2, T3, T4, T5, T6, T7>) {
    // Seven responses. The callback type here is ZipSuccessListener rather than a numbered
    // ZipCallback.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, HttpResponse<T3>, HttpResponse<T4>, HttpResponse<T5>, HttpResponse<T6>, HttpResponse<T7>, Array<HttpResponse<*>>>(source1, source2, source3, source4, source5, source6, source7, Function7 { t1, t2, t3, t4, t5, t6, t7 -> arrayOf(t1, t2, t3, t4, t5, t6, t7) })
    // ZipFunctions.toFunction has an overload for each callback type, so every arity reaches
    // toSubscribe in the same array form.
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function7))
  }

  /**
   * 8个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, source7: ObservableSource<HttpResponse<T7>>, source8: ObservableSource<HttpResponse<T8>>, zipDisposableObserver: ServerApiTask<Any>, function8: OnZipSuccessListener<T1, T2, T3, T4, T5, T6, T7, T8>) {
    // Eight responses. The callback type here is OnZipSuccessListener.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, HttpResponse<T3>, HttpResponse<T4>, HttpResponse<T5>, HttpResponse<T6>, HttpResponse<T7>, HttpResponse<T8>, Array<HttpResponse<*>>>(source1, source2, source3, source4, source5, source6, source7, source8, Function8 { t1, t2, t3, t4, t5, t6, t7, t8 -> arrayOf(t1, t2, t3, t4, t5, t6, t7, t8) })
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function8))
  }

  /**
   * 9个并发请求
   */
  @JvmStatic
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, source7: ObservableSource<HttpResponse<T7>>, source8: ObservableSource<HttpResponse<T8>>, source9: ObservableSource<HttpResponse<T9>>, zipDisposableObserver: ServerApiTask<Any>, function9: ZipCallback9<T1, T2, T3, T4, T5, T6, T7, T8, T9>) {
    // Nine responses, the largest count offered; more sources would need another overload.
    val observable = Observable.zip<HttpResponse<T1>, HttpResponse<T2>, HttpResponse<T3>, HttpResponse<T4>, HttpResponse<T5>, HttpResponse<T6>, HttpResponse<T7>, HttpResponse<T8>, HttpResponse<T9>, Array<HttpResponse<*>>>(source1, source2, source3, source4, source5, source6, source7, source8, source9, Function9 { t1, t2, t3, t4, t5, t6, t7, t8, t9 -> arrayOf(t1, t2, t3, t4, t5, t6, t7, t8, t9) })
    // The same subscription path as every other overload: io for work, main thread for delivery,
    // no retries.
    toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function9))
  }
}
