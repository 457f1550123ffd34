/*
 * Manages the binding to a separate service and every call made over its IFsfRemoteService binder,
 * as one process-wide singleton. init stores the context, logger, collector and callback handler,
 * starts an internal HandlerThread and moves connectState to INITIALIZED. bindFsfService then
 * binds, and serviceConnection registers callbackImpl, reads the remote version and sets
 * CONNECTED. Each public call checks connectState, then a minimum remote version where one is
 * required, then calls the binder, turning exceptions into FsfResult codes that are returned,
 * passed to a callback or emitted from an Observable. Queued pending tasks, fallback-service
 * starts and the optional reconnect timer all run on the internal thread, while state changes go
 * to connectCallback and out as a local broadcast.
 */
package com.sysato.android.fsf.client

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log

import com.sysato.android.fsf.client.service.DistributionService
import com.sysato.android.fsf.constant.Keys
import com.sysato.android.fsf.data.Account
import com.sysato.android.fsf.data.BizTxMessage
import com.sysato.android.fsf.data.BleAdvData
import com.sysato.android.fsf.data.BleDeviceData
import com.sysato.android.fsf.data.BleGattData

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet

import unnamed.ErrorCollector
import unnamed.FsfCallback
import unnamed.FsfLogger
import unnamed.IFsfRemoteService
import unnamed.BluetoothCallback
import unnamed.LoostoneTuningCallback
import unnamed.CallbackProvider
import unnamed.ConnectStateListener
import unnamed.LogUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.BundleResultListener
import unnamed.BizTxMessageMapper
import unnamed.FsfResultCallback
import unnamed.FsfResult
import unnamed.DistributionData
import unnamed.PeerAddress
import unnamed.ClientSdkUtils
import io.reactivex.schedulers.Schedulers

/**
 * FSF提供的客户端的工具类, 帮助开发者管理FSF的连接, 实现服务的调用.
 *
 * 开发者可以调用FsfServiceClient.bindFsfService()绑定服务, 调用FsfServiceClient.unbindFsfService()解绑服务.
 * 连接状态的变化可以通过setConnectCallback设置的回调监听.
 */
@SuppressLint("StaticFieldLeak")
object FsfServiceClient {

  /**
   * Exposes the object itself as a static field, so Java callers can write
   * FsfServiceClient.instance and get the same object as the Kotlin singleton.
   */
  @JvmField
  val instance: FsfServiceClient = this

  /**
   * Adapts a one-shot remote reply to an Observable: the first result is emitted and the stream
   * completes. It is used by the message-channel calls that expect a single answer.
   */
  internal class ResultForwarder<T>(
    @Suppress("CanBeParameter") private val emitter: ObservableEmitter<FsfResult<T>>
  ) : FsfResultCallback<T> {
    override fun onResult(result: FsfResult<T>) {
      // Replies that arrive after the subscriber disposed are dropped, for example a late
      // unregister result after the caller unsubscribed.
      if (!emitter.isDisposed) {
        emitter.onNext(result)
        // Completing right after onNext means each forwarder delivers at most one value per
        // subscription. onComplete also disposes the emitter, so any second reply is ignored.
        emitter.onComplete()
      }
    }
  }

  private const val TAG = "FsfServiceClient"

  /** 包名 */
  val packageName by lazy { context.packageName }

  /**
   * Holds the application context rather than the one passed to init, so the singleton does not
   * keep an Activity alive. This field and the other lateinit fields below are set only by init,
   * so using a method that reads them before init throws UninitializedPropertyAccessException; the
   * lazy packageName depends on it too.
   */
  private lateinit var context: Context
  /**
   * Zero or below disables the reconnect timer. bindFsfService and unbindFsfService only post or
   * remove reconnectRunnable when this value is positive.
   */
  private var automaticReconnectIntervalMs = 0L
  private var callbackHandler: Handler? = null
  /**
   * A single looper thread is shared by fallback-service starts, reconnect ticks and queued
   * pending tasks, so those run one at a time in posting order.
   */
  private lateinit var internalHandlerThread: HandlerThread
  private lateinit var internalHandler: Handler
  private lateinit var collector: ErrorCollector
  private lateinit var logger: FsfLogger

  /**
   * Called synchronously from changeConnectState, with the old and new state, on whichever thread
   * caused the transition.
   */
  private var connectCallback: ConnectStateListener? = null

  // region Service connection related.
  private var remoteServiceVersion = 0
  /**
   * Published only after registerCallback and getVersion succeed in onServiceConnected. It is set
   * to null on unbind, binding death and disconnection, so methods copy it into a local before use
   * because another thread may clear it.
   */
  private var remoteService: IFsfRemoteService? = null

  /**
   * Volatile because the binding callbacks, init and unbind write it while calls on any thread
   * read it. Each read sees the latest written state.
   */
  @Volatile
  private var connectState = ConnectState.UNINITIALIZED

  /**
   * Registered with the remote service on connect and unregistered on unbind. At init it receives
   * the callback collections declared below.
   */
  private lateinit var callbackImpl: FsfRemoteServiceCallbackImpl

  // endregion

  // region Callback related.
  private val fsfServiceCallbacks = CopyOnWriteArraySet<FsfCallback>()
  /**
   * Keys are MAC addresses upper-cased with the default locale. The register methods touch this
   * map only inside synchronized(bluetoothDeviceCallbacks), because LinkedHashMap is not
   * thread-safe.
   */
  private val bluetoothDeviceCallbacks =
    LinkedHashMap<String, MutableSet<BluetoothCallback>>() // mac地址 - callback
  /**
   * Follows the same scheme for service UUIDs, but the keys are lower-cased, so registering
   * "ABCD-1" and "abcd-1" fills one set.
   */
  private val bluetoothServiceUuidCallbacks =
    LinkedHashMap<String, MutableSet<BluetoothCallback>>() // service uuid - callback
  /**
   * A copy-on-write set, like fsfServiceCallbacks, so adding or removing entries while they are
   * being iterated does not throw ConcurrentModificationException.
   */
  private val fsfLoostoneTuningCallbacks = CopyOnWriteArraySet<LoostoneTuningCallback>()
  // endregion

  // 连接成功前暂存的任务
  private val pendingTasks = ConcurrentLinkedQueue<Runnable>()

  // region 自动重连(bind service)相关
  private val reconnectRunnable = object : Runnable {
    override fun run() { // 每隔automaticReconnectIntervalMs来bind service一次
      // Runs on every tick whatever the connection state, so the fallback service is started again
      // if it stopped, even while connected.
      startFallbackService()
      // Does nothing unless the state is INITIALIZED or DISCONNECTED, so a tick while CONNECTING
      // or CONNECTED changes nothing. For example, with an interval of 5000 ms a dropped
      // connection is bound again within about five seconds.
      bindFsfServiceInternal("checkConnectStateRunnable")
      // Removing first keeps at most one pending copy of this runnable, even if bindFsfService has
      // also posted one.
      internalHandler.removeCallbacks(this)
      // Re-posting itself keeps the timer running until unbindFsfService removes it.
      internalHandler.postDelayed(this, automaticReconnectIntervalMs)
    }
  }

  /**
   * Checks whether the fallback service is running and, if not, starts it by explicit component
   * name. When it is already running, nothing is done.
   */
  private fun startFallbackService() {
    if (!ClientSdkUtils.isServiceRunning(context, "com.sysato.android.fsf.fallback", "com.sysato.android.fsf.fallback.FallbackService")) {
      logger.log(TAG, "startFallbackService E - FallbackService is killed, restart it")
      val intent = Intent()
      intent.setClassName("com.sysato.android.fsf.fallback", "com.sysato.android.fsf.fallback.FallbackService")
      // Any exception from startService is logged and handed to collector, never thrown to the
      // caller.
      runCatching { context.startService(intent) }.onFailure {
        logger.log(TAG, Log.ERROR, "startFallbackService X - ex: ${it.message}", it)
        collector.collect("startFallbackService exception", it)
      }
    }
  }

  // endregion

  // region ServiceConnection
  private val serviceConnection = object : ServiceConnection {
    // remoteService is cleared before the state changes. A call that still reads CONNECTED then
    // finds a null binder and gets FsfResult(1).
    override fun onBindingDied(name: ComponentName?) {
      logger.log(TAG, "onBindingDied - name: $name")
      remoteService = null
      changeConnectState(ConnectState.DISCONNECTED)
    }

    // Only logged: the state stays CONNECTING and remoteService stays null, so calls keep
    // returning FsfResult(1) until a later unbind or binding callback.
    override fun onNullBinding(name: ComponentName?) {
      logger.log(TAG, "onNullBinding - name: $name")
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      logger.log(TAG, Log.DEBUG, "onServiceConnected - name: $name")
      // For a null binder asInterface returns null, and the method then returns without changing
      // state.
      val remoteService = IFsfRemoteService.Stub.asInterface(service) ?: return
      try {
        // The callback is registered and the version read before remoteService is published and
        // CONNECTED is set. Callers therefore never see CONNECTED with a version of 0 or without
        // the callback in place. If either call throws, remoteService stays null and the binding
        // is released and moved to DISCONNECTED.
        remoteService.registerCallback(packageName, callbackImpl)
        // Every minimum-version check in this object compares against this value. For example, 6
        // allows installUpdateSilently but makes registerMessageChannel, which needs 7, yield
        // FsfResult(8).
        remoteServiceVersion = remoteService.getVersion(packageName)
        logger.log(TAG, "onServiceConnected - remoteServiceVersion: $remoteServiceVersion")
        this@FsfServiceClient.remoteService = remoteService
        // Through changeConnectState, setting CONNECTED also posts runPendingTasks to the internal
        // thread.
        changeConnectState(ConnectState.CONNECTED)
      } catch (t: Throwable) {
        logger.log(TAG, "onServiceConnected - exception: $t", t)
        collector.collect("onServiceConnected - exception", t)
        unbindFsfServiceInternal("onServiceConnected")
      }
    }

    // The platform calls this when the bound service's process goes away.
    override fun onServiceDisconnected(name: ComponentName?) {
      logger.log(TAG, "onServiceDisconnected - name: $name")
      remoteService = null
      changeConnectState(ConnectState.DISCONNECTED)
      // Unbinding ends the platform's own reconnection for this binding, so a new connection comes
      // only from a later bindFsfServiceInternal call, such as a reconnect tick. The state is
      // already DISCONNECTED here, so unregisterCallback is skipped.
      unbindFsfServiceInternal("onServiceDisconnected")
    }
  }

  // endregion

  // region 服务绑定、解绑接口

  private fun cancelRegisterMessageChannel(bizToken: String, listener: FsfResultCallback<Unit>?) {
    // Moves the binder call onto an RxJava io thread, so disposing a channel Observable does not
    // make the IPC on the disposing thread. Failures found before the call reach listener; with a
    // null listener no BundleResultListener is sent and those failures are dropped. Requires
    // remote version 7.
    Schedulers.io().scheduleDirect {
      runRemoteServiceAsyncSafely<Unit>(
        methodName = "cancelRegisterMessageChannel",
        funcTag = 7,
        block = { it.cancelRegisterMessageChannel(packageName, bizToken, listener?.let { callback -> BundleResultListener(callback, null) }) },
        ipcErrorHandle = { result ->
          listener?.onResult(result)
        }
      )
    }
  }

  /**
   * 初始化
   *
   * @param context 上下文
   * @param provider 回调提供者
   * @param automaticReconnectIntervalMs 自动重连间隔, 不大于0时不自动重连
   * @param callbackHandler 回调处理器
   * @param logger 自定义日志处理器
   * @param collector 内部错误处理器
   */
  @JvmOverloads
  fun init(
    context: Context,
    provider: CallbackProvider,
    automaticReconnectIntervalMs: Long = 0L,
    callbackHandler: Handler? = null,
    logger: FsfLogger = FsfLogger.Default,
    collector: ErrorCollector = ErrorCollector.Default
  ) {
    // Must be the first call. It throws IllegalStateException unless the state is still
    // UNINITIALIZED, and no path returns to that state, so a second call always throws, even after
    // unbinding.
    val realCallbackHandler = callbackHandler
    check(connectState == ConnectState.UNINITIALIZED) { "init method should only be called once" }
    // Logs through the parameter, because the logger field is only assigned further down.
    logger.log(
      TAG,
      "FsfServiceClient(1.17.0)#init with handler: $callbackHandler, provider: $provider"
    )
    this.context = context.applicationContext
    this.automaticReconnectIntervalMs = automaticReconnectIntervalMs
    this.callbackHandler = realCallbackHandler
    this.logger = logger
    this.collector = collector
    // callbackImpl receives the same collection objects held in the fields above, together with
    // provider, the callback handler and logger.
    this.callbackImpl = FsfRemoteServiceCallbackImpl(
      callbacks = fsfServiceCallbacks,
      btAddressCallbacksMap = bluetoothDeviceCallbacks,
      btUuidCallbacksMap = bluetoothServiceUuidCallbacks,
      loostoneTuningCallbacks = fsfLoostoneTuningCallbacks,
      provider = provider,
      handler = realCallbackHandler,
      logger = logger
    )
    // Started before the state becomes INITIALIZED, so internalHandler exists by the time
    // bindFsfService or changeConnectState post to it.
    val realInternalHandlerThread = HandlerThread("FsfServiceClient#internalHandlerThread").apply { start() }
    this.internalHandlerThread = realInternalHandlerThread
    this.internalHandler = Handler(internalHandlerThread.looper)
    // INITIALIZED is one of the two states from which bindFsfServiceInternal will bind.
    changeConnectState(ConnectState.INITIALIZED)

    internalHandler.post { // 尽快启动FallbackService
      // Posted rather than called directly, so the process check and startService run on the
      // internal thread and not on init's caller.
      startFallbackService()
    }
  }

  /**
   * 绑定FSF服务
   */
  fun bindFsfService() {
    logger.log(TAG, Log.DEBUG, "bindFsfService E - automaticReconnectIntervalMs: $automaticReconnectIntervalMs")
    // Binds once right away. When the interval is positive, it then arms the timer, whose first
    // tick fires one interval later.
    bindFsfServiceInternal("client")
    if (automaticReconnectIntervalMs > 0L) {
      // Removing before postDelayed means repeated bindFsfService calls restart the countdown
      // instead of stacking timers.
      internalHandler.removeCallbacks(reconnectRunnable)
      internalHandler.postDelayed(reconnectRunnable, automaticReconnectIntervalMs)
    }
  }

  private fun bindFsfServiceInternal(caller: String) {
    // Binding is attempted only from INITIALIZED or DISCONNECTED. Calls while CONNECTING or
    // CONNECTED return without effect, which lets the reconnect timer keep ticking while a
    // connection exists.
    if (connectState == ConnectState.INITIALIZED || connectState == ConnectState.DISCONNECTED) {
      logger.log(TAG, "bindFsfServiceInternal E - caller: $caller, state: $connectState")

      runCatching {
        // The same explicit intent is used for both startService and bindService.
        val intent = Intent().setClassName("com.sysato.android.fsf", "com.sysato.android.fsf.FsfService")
        // A failed startService is logged and collected but does not stop the bind attempt below.
        runCatching { context.startService(intent) }.onFailure {
          logger.log(TAG, Log.ERROR, "bindFsfServiceInternal - startService ex: ${it.message}", it)
          collector.collect("bindFsfServiceInternal startService exception", it)
        }

        // BIND_AUTO_CREATE lets the platform create the service if needed. On true the state
        // becomes CONNECTING until onServiceConnected or a failure callback runs.
        val bond = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        if (bond) {
          changeConnectState(ConnectState.CONNECTING)
        } else {
          // On false the state is left as it was, so the next reconnect tick or bindFsfService
          // call tries again.
          logger.log(TAG, Log.ERROR, "bindFsfServiceInternal X - ret: false")
        }
      }.onFailure {
        logger.log(TAG, Log.ERROR, "bindFsfServiceInternal X - ex: ${it.message}", it)
        collector.collect("bindFsfServiceInternal exception", it)
      }
    }
  }

  /**
   * 解绑FSF服务
   */
  fun unbindFsfService() {
    logger.log(TAG, Log.DEBUG, "unbindFsfService E - automaticReconnectIntervalMs: $automaticReconnectIntervalMs")

    // The state ends as DISCONNECTED, so a later bindFsfService can bind again. The timer is
    // removed under the same positive-interval condition used to post it.
    unbindFsfServiceInternal("client")
    if (automaticReconnectIntervalMs > 0L) {
      internalHandler.removeCallbacks(reconnectRunnable)
    }
  }

  /**
   * 以Observable的方式调用远程服务, requiredVersion为所需的最低远程服务版本.
   */
  private inline fun <T> callFsfMethodAsObservable(
    tag: String,
    requiredVersion: Int,
    cancellable: Cancellable?,
    crossinline block: (remoteService: IFsfRemoteService, emitter: ObservableEmitter<FsfResult<T>>) -> Unit
  ): Observable<FsfResult<T>> {
    // Nothing runs until subscription. Each subscriber triggers its own state check, version check
    // and remote call, so the state at subscribe time decides the outcome, not the state when this
    // method was called.
    return Observable.create { emitter ->
      if (cancellable != null) {
        // Set first so that disposing the emitter reaches the cancellable. In RxJava 2, onComplete
        // disposes a create emitter, so the early-return paths below also run the cancellable.
        emitter.setCancellable(cancellable)
      }
      // Every failure path emits exactly one result and completes, so subscribers get a value
      // instead of an error signal.
      if (connectState != ConnectState.CONNECTED) {
        emitter.onNext(FsfResult(1))
        emitter.onComplete()
        return@create
      }
      // Example: remote version 6 with requiredVersion 7 gives FsfResult(8) without any binder
      // call.
      if (remoteServiceVersion < requiredVersion) {
        logger.log(TAG, Log.WARN, "$tag - remoteServiceVersion too low: $remoteServiceVersion < $requiredVersion")
        emitter.onNext(FsfResult(8))
        emitter.onComplete()
        return@create
      }
      try {
        // Read once into a local so that a concurrent disconnect clearing the field cannot change
        // the binder between the null check and the call.
        val myRemoteService = remoteService
        if (myRemoteService == null) {
          emitter.onNext(FsfResult(1))
          emitter.onComplete()
        } else {
          // block decides how results flow. ResultForwarder completes after one reply, while the
          // channel registrations emit every reply and stay open until disposed.
          block(myRemoteService, emitter)
        }
      } catch (e: RemoteException) {
        logger.log(TAG, "$tag - remote exception: $e", e)
        collector.collect("$tag - remote exception", e)
        emitter.onNext(FsfResult(6))
        emitter.onComplete()
      } catch (t: Throwable) {
        logger.log(TAG, "$tag - other exception: $t", t)
        collector.collect("$tag - other exception", t)
        emitter.onNext(FsfResult(7))
        emitter.onComplete()
      }
    }
  }

  /**
   * 同步调用远程服务, funcTag为所需的最低远程服务版本.
   */
  private fun <T> runRemoteServiceSafely(
    methodName: String,
    funcTag: Int,
    block: (remoteService: IFsfRemoteService) -> FsfResult<T>
  ): FsfResult<T> {
    // Runs the same checks in the same order as callFsfMethodAsObservable, but on the calling
    // thread, and returns the result directly. funcTag is compared against remoteServiceVersion.
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    if (remoteServiceVersion < funcTag) {
      logger.log(TAG, Log.WARN, "$methodName - remoteServiceVersion too low: $remoteServiceVersion < $funcTag")
      return FsfResult(8)
    }
    return try {
      // block returns a non-null FsfResult, so the elvis applies only when remoteService was
      // cleared after the state check.
      remoteService?.let { block(it) } ?: FsfResult(1)
    } catch (e: RemoteException) {
      logger.log(TAG, "$methodName - remote exception: $e", e)
      collector.collect("$methodName - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "$methodName - other exception: $t", t)
      collector.collect("$methodName - other exception", t)
      FsfResult(7)
    }
  }

  /**
   * 异步调用远程服务, funcTag为所需的最低远程服务版本, 调用失败时通过ipcErrorHandle返回错误结果.
   */
  internal fun <T> runRemoteServiceAsyncSafely(
    methodName: String,
    funcTag: Int,
    block: (remoteService: IFsfRemoteService) -> Unit,
    ipcErrorHandle: (result: FsfResult<T>) -> Unit
  ) {
    // Failures found here are reported through ipcErrorHandle on the calling thread before
    // returning. A successful call reports only through whatever listener block passed to the
    // remote service.
    if (connectState != ConnectState.CONNECTED) {
      ipcErrorHandle(FsfResult(1))
      return
    }
    if (remoteServiceVersion < funcTag) {
      logger.log(TAG, Log.WARN, "$methodName - remoteServiceVersion too low: $remoteServiceVersion < $funcTag")
      ipcErrorHandle(FsfResult(8))
      return
    }
    try {
      // block returns Unit, never null, so ipcErrorHandle(FsfResult(1)) runs only when
      // remoteService is null.
      remoteService?.let { block(it) } ?: ipcErrorHandle(FsfResult(1))
    } catch (e: RemoteException) {
      logger.log(TAG, "$methodName - remote exception: $e", e)
      collector.collect("$methodName - remote exception", e)
      ipcErrorHandle(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "$methodName - other exception: $t", t)
      collector.collect("$methodName - other exception", t)
      ipcErrorHandle(FsfResult(7))
    }
  }

  private fun unbindFsfServiceInternal(caller: String) {
    logger.log(TAG, Log.DEBUG, "unbindFsfServiceInternal E - caller: $caller, state: $connectState")

    // The callback is registered only once a connection reaches CONNECTED, so it is unregistered
    // only in that state. A RemoteException here is logged, and unbinding still goes ahead.
    if (connectState == ConnectState.CONNECTED) {
      try {
        remoteService?.unregisterCallback(packageName, callbackImpl)
      } catch (e: RemoteException) {
        logger.log(TAG, "unbindFsfServiceInternal - remote exception: $e", e)
      }
    }

    try {
      // unbindService throws IllegalArgumentException when this connection is not bound, for
      // example on a second unbind; that case is only logged.
      context.unbindService(serviceConnection)
    } catch (e: IllegalArgumentException) {
      logger.log(TAG, "unbindFsfServiceInternal - not bound: $e", e)
    }
    remoteService = null

    // Whatever the starting state, the method ends with no binder and DISCONNECTED, which lets
    // bindFsfServiceInternal bind again.
    changeConnectState(ConnectState.DISCONNECTED)
  }

  /**
   * Drains the queue in FIFO order on the internal thread. The state is checked again before each
   * task, so if the connection drops midway the remaining tasks stay queued for the next
   * CONNECTED; tasks added during the drain also run.
   */
  private fun runPendingTasks() {
    while (pendingTasks.isNotEmpty() && connectState == ConnectState.CONNECTED) {
      pendingTasks.poll()?.run()
    }
  }

  /**
   * 注册FSF服务回调
   *
   * 注意：不需要的时候必须移除, 否则容易造成内存泄漏.
   *
   * @param callback 服务回调
   */
  fun addFsfServiceCallback(callback: FsfCallback) {
    // CopyOnWriteArraySet ignores duplicates, so adding the same callback twice registers it once.
    fsfServiceCallbacks.add(callback)
  }

  /**
   * 移除FSF服务回调
   * @param callback 服务回调
   */
  fun removeFsfServiceCallback(callback: FsfCallback) {
    fsfServiceCallbacks.remove(callback)
  }

  // endregion

  // region FSF基本信息相关接口

  /**
   * 获取FSF版本
   *
   * @return FSF当前版本, 如果发生异常则返回错误码
   */
  fun getVersion(): FsfResult<Int> {
    // Has no minimum-version check, and asks the remote again instead of returning the cached
    // remoteServiceVersion.
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    return try {
      // This return inside try leaves the function with FsfResult(1) if the binder was cleared
      // after the state check.
      val myRemoteService = remoteService ?: return FsfResult(1)
      FsfResult(data = myRemoteService.getVersion(packageName))
    } catch (e: RemoteException) {
      logger.log(TAG, "getVersion - remote exception: $e", e)
      collector.collect("getVersion - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getVersion - other exception: $t", t)
      collector.collect("getVersion - other exception", t)
      FsfResult(7)
    }
  }

  /**
   * 获取设备的session id
   *
   * @return FSF当前会话id, 如果发生异常则返回错误码
   */
  fun getSessionId(): FsfResult<String?> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)
      FsfResult(data = myRemoteService.getSessionId(packageName))
    } catch (e: RemoteException) {
      logger.log(TAG, "getSessionId - remote exception: $e", e)
      collector.collect("getSessionId - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getSessionId - other exception: $t", t)
      collector.collect("getSessionId - other exception", t)
      FsfResult(7)
    }
  }

  /**
   * 获取当前FSF帐号信息
   *
   * @return 当前帐号信息, 如果发生异常则返回错误码
   */
  fun getAccount(): FsfResult<Account?> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)
      // Account.fromBundle turns the returned Bundle into an Account. An exception it throws lands
      // in the Throwable branch as FsfResult(7).
      FsfResult(data = Account.fromBundle(myRemoteService.getAccount(packageName)))
    } catch (e: RemoteException) {
      logger.log(TAG, "getAccount - remote exception: $e", e)
      collector.collect("getAccount - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getAccount - other exception: $t", t)
      collector.collect("getAccount - other exception", t)
      FsfResult(7)
    }
  }

  fun setProperty(key: String, value: String?): FsfResult<Unit> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      // The property calls need remote version 2 or higher. The check comes after the null-binder
      // check, so a cleared binder gives FsfResult(1) before the version is looked at; version 1
      // gives FsfResult(8).
      if (remoteServiceVersion < 2) {
        logger.log(TAG, Log.WARN, "setProperty - remoteServiceVersion too low: $remoteServiceVersion < 2")
        return FsfResult(8)
      }

      myRemoteService.setProperty(packageName, key, value)
      return FsfResult(0)
    } catch (e: RemoteException) {
      logger.log(TAG, "setProperty - remote exception: $e", e)
      collector.collect("setProperty - remote exception", e)
      return FsfResult(6)
    } catch (e: Throwable) {
      logger.log(TAG, "setProperty - other exception: $e", e)
      collector.collect("setProperty - other exception", e)
      return FsfResult(7)
    }
  }

  fun getProperty(key: String, def: String?): FsfResult<String?> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      if (remoteServiceVersion < 2) {
        logger.log(TAG, Log.WARN, "getProperty - remoteServiceVersion too low: $remoteServiceVersion < 2")
        return FsfResult(8)
      }

      // key and def are both passed to the remote side, and its reply is returned unchanged with
      // code 0.
      val property = myRemoteService.getProperty(packageName, key, def)
      return FsfResult(0, property)
    } catch (e: RemoteException) {
      logger.log(TAG, "getProperty - remote exception: $e", e)
      collector.collect("getProperty - remote exception", e)
      return FsfResult(6)
    } catch (e: Throwable) {
      logger.log(TAG, "getProperty - other exception: $e", e)
      collector.collect("getProperty - other exception", e)
      return FsfResult(7)
    }
  }

  fun containsProperty(key: String): FsfResult<Boolean> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      if (remoteServiceVersion < 2) {
        logger.log(TAG, Log.WARN, "containsProperty - remoteServiceVersion too low: $remoteServiceVersion < 2")
        return FsfResult(8)
      }

      // The remote Boolean is wrapped with code 0; version 2 or higher is required, as in the
      // other property calls.
      val contains = myRemoteService.containsProperty(packageName, key)
      return FsfResult(0, contains)
    } catch (e: RemoteException) {
      logger.log(TAG, "containsProperty - remote exception: $e", e)
      collector.collect("containsProperty - remote exception", e)
      return FsfResult(6)
    } catch (e: Throwable) {
      logger.log(TAG, "containsProperty - other exception: $e", e)
      collector.collect("containsProperty - other exception", e)
      return FsfResult(7)
    }
  }

  fun removeProperty(key: String): FsfResult<Unit> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      if (remoteServiceVersion < 2) {
        logger.log(TAG, Log.WARN, "removeProperty - remoteServiceVersion too low: $remoteServiceVersion < 2")
        return FsfResult(8)
      }

      // Returns FsfResult(0) once the binder call returns without throwing.
      myRemoteService.removeProperty(packageName, key)
      return FsfResult(0)
    } catch (e: RemoteException) {
      logger.log(TAG, "removeProperty - remote exception: $e", e)
      collector.collect("removeProperty - remote exception", e)
      return FsfResult(6)
    } catch (e: Throwable) {
      logger.log(TAG, "removeProperty - other exception: $e", e)
      collector.collect("removeProperty - other exception", e)
      return FsfResult(7)
    }
  }

  /**
   * 弃用, 只记录日志并返回成功.
   */
  fun setHbPayload(
    payload: String?
  ): FsfResult<Unit> {
    // Touches neither the state nor the binder, so it returns FsfResult(0) even when not
    // connected.
    logger.log(TAG, Log.DEBUG, "setHbPayload - Deprecated, do not call it")
    return FsfResult(0)
  }

  // endregion

  // region loostone相关接口
  fun create() = callIpcLoostoneTuning<Unit>(method = "create")

  fun start() = callIpcLoostoneTuning<Unit>(method = "start")

  /**
   * Each wrapper names the remote method by string and fixes the expected return type through the
   * type argument. For example, getMicVolumePercent expects an Int under return_val.
   */
  fun getMicVolumePercent() = callIpcLoostoneTuning<Int>(method = "getMicVolumePercent")

  /**
   * value becomes parameter 0 in the Bundle sent with the call.
   */
  fun setMicVolumePercent(value: Int) = callIpcLoostoneTuning<Unit>(method = "setMicVolumePercent", value)

  fun getMicPowerLevel(micNum: Int) = callIpcLoostoneTuning<Int>(method = "getMicPowerLevel", micNum)

  fun setMicEnable(value: Boolean) = callIpcLoostoneTuning<Unit>(method = "setMicEnable", value)

  fun micPower() = callIpcLoostoneTuning<Boolean>(method = "micPower")

  fun setSystemVolumePercent(value: Int) =
    callIpcLoostoneTuning<Unit>(method = "setSystemVolumePercent", value)

  fun getEffectMode() = callIpcLoostoneTuning<Int>(method = "getEffectMode")

  fun setEffectMode(value: Int) = callIpcLoostoneTuning<Unit>(method = "setEffectMode", value)

  fun getEffectVolumePercent() = callIpcLoostoneTuning<Int>(method = "getEffectVolumePercent")

  fun setEffectVolumePercent(value: Int) =
    callIpcLoostoneTuning<Unit>(method = "setEffectVolumePercent", value)

  /**
   * Registrations go into the copy-on-write set handed to callbackImpl at init, and duplicates are
   * ignored.
   */
  fun registerFsfLoostoneTuningCallback(callback: LoostoneTuningCallback) {
    fsfLoostoneTuningCallbacks.add(callback)
  }

  fun unregisterFsfLoostoneTuningCallback(callback: LoostoneTuningCallback) {
    fsfLoostoneTuningCallbacks.remove(callback)
  }

  /**
   * The declared return type makes R String here, so a return_val of any other type fails the
   * cast.
   */
  fun getEffectModeList(): FsfResult<String> {
    return callIpcLoostoneTuning(method = "getEffectModeList")
  }

  fun stop() = callIpcLoostoneTuning<Unit>(method = "stop")

  fun setSoundPlay(value: Boolean) = callIpcLoostoneTuning<Unit>(method = "setSoundPlay", value)

  fun pause() = callIpcLoostoneTuning<Unit>(method = "pause")

  fun resume() = callIpcLoostoneTuning<Unit>(method = "resume")

  fun isLoostoneTuningUpdating() = callIpcLoostoneTuning<Boolean>(method = "isUpdating")

  fun isLoostoneMicPhone() = callIpcLoostoneTuning<Boolean>(method = "isLoostoneMicPhone")

  fun hasDongle() = callIpcLoostoneTuning<Boolean>(method = "hasDongle")


  /**
   * Because R is reified, the final cast is checked at runtime. A return_val of another type
   * throws ClassCastException inside block, and runRemoteServiceSafely maps that to FsfResult(7).
   * Every tuning call needs remote version 12.
   */
  private inline fun <reified R> callIpcLoostoneTuning(method: String, vararg params: Any?): FsfResult<R> {
      LogUtil.d(
        "FsfServiceClient",
        "callIpcLoostoneTuning() called with: method = $method, param = $params"
      )
    // A null reply Bundle or a missing return_val key gives FsfResult(0, null).
    return runRemoteServiceSafely(
      methodName = method,
      funcTag = 12,
      block = { remote ->
        val bundle = Bundle()
        // Each supported parameter is stored under the key for its position.
        params.forEachIndexed { i, any ->
          val key = Keys.LoostoneTuning.paramKey(i)
          // Only Int, Boolean, Long, Float, Double, Short and String are stored. Any other value,
          // including null, is skipped, but its index is still used, so later parameters keep
          // their positions; for example, (null, 3) stores 3 under paramKey(1).
          when (any) {
            is Int -> bundle.putInt(key, any)
            is Boolean -> bundle.putBoolean(key, any)
            is Long -> bundle.putLong(key, any)
            is Float -> bundle.putFloat(key, any)
            is Double -> bundle.putDouble(key, any)
            is Short -> bundle.putShort(key, any)
            is String -> bundle.putString(key, any)
          }
        }
        val result = remote.callLoostoneTuningMethod(packageName, method, bundle)?.get("return_val")
        FsfResult(0, result as R?)
      }
    )
  }

  /**
   * Needs remote version 13, and returns FsfResult(0) once the binder call returns without
   * throwing.
   */
  fun executeProvision(): FsfResult<Unit> {
    return runRemoteServiceSafely(
      methodName = "executeProvision",
      funcTag = 13,
      block = { remote ->
        remote.executeProvision(packageName)
        FsfResult(0)
      }
    )
  }

  fun destroy() = callIpcLoostoneTuning<Unit>(method = "destroy")


  // endregion

  // region BLE相关接口定义

  fun startBleScan(
    protocols: List<String>?,
    flags: List<String>?,
    callback: FsfResultCallback<List<BleAdvData>>?
  ) {
    // Scan results arrive through a BundleResultListener wrapping callback. With a null callback
    // the remote receives a null listener and local failures are dropped. Like the other BLE
    // calls, this needs remote version 9.
    runRemoteServiceAsyncSafely<List<BleAdvData>>(
      methodName = "startBleScan",
      funcTag = 9,
      block = { it.startBleScan(packageName, protocols, flags, callback?.let { listener -> BundleResultListener(listener, null) }) },
      ipcErrorHandle = { result -> callback?.onResult(result) }
    )
  }

  /**
   * Synchronous: FsfResult(0) only means that the binder call returned without throwing.
   */
  fun stopBleScan(): FsfResult<Unit> = runRemoteServiceSafely("stopBleScan", 9) { remote ->
    remote.stopBleScan(packageName)
    FsfResult(0)
  }

  /**
   * The two connect variants, GATT and advertising, call different remote methods but wrap the
   * listener the same way.
   */
  fun connectBleGattDevice(address: String, resultCallback: FsfResultCallback<Unit>?) =
    runRemoteServiceAsyncSafely<Unit>(
      methodName = "connectBleGattDevice",
      funcTag = 9,
      block = { it.connectBleGattDevice(packageName, address, resultCallback?.let { listener -> BundleResultListener(listener, null) }) },
      ipcErrorHandle = { result -> resultCallback?.onResult(result) }
    )

  fun connectBleAdvDevice(address: String, resultCallback: FsfResultCallback<Unit>?) =
    runRemoteServiceAsyncSafely<Unit>(
      methodName = "connectBleAdvDevice",
      funcTag = 9,
      block = { it.connectBleAdvDevice(packageName, address, resultCallback?.let { listener -> BundleResultListener(listener, null) }) },
      ipcErrorHandle = { result -> resultCallback?.onResult(result) }
    )

  fun disconnectBle(address: String): FsfResult<Unit> =
    runRemoteServiceSafely("disconnectBle", 9) { remote ->
      remote.disconnectBle(packageName, address)
      FsfResult(0)
    }

  fun removeBleDevice(address: String): FsfResult<Unit> =
    runRemoteServiceSafely("removeBleDevice", 9) { remote ->
      remote.removeBleDevice(packageName, address)
      FsfResult(0)
    }

  fun readData(
    address: String,
    serviceUuid: String,
    characteristicUuid: String,
    x: FsfResultCallback<BleGattData>?
  ) = runRemoteServiceAsyncSafely<BleGattData>(
    methodName = "readData",
    funcTag = 9,
    block = { it.readData(packageName, address, serviceUuid, characteristicUuid, x?.let { listener -> BundleResultListener(listener, null) }) },
    ipcErrorHandle = { result -> x?.onResult(result) }
  )

  /**
   * bundle is passed to the remote unchanged, together with the address.
   */
  fun configBleDevice(address: String, bundle: Bundle): FsfResult<Unit> =
    runRemoteServiceSafely("configBleDevice", 9) { remote ->
      remote.configBleDevice(packageName, address, bundle)
      FsfResult(0)
    }

  /**
   * Needs version 11. The class loader is set on the reply Bundle before reading, because
   * BleDeviceData is a custom Parcelable that the loader of an IPC Bundle may not find. A null
   * reply or a missing data key gives an empty list.
   */
  fun getConnectedBleDevices(
    commMode: Int,
    category: String
  ): FsfResult<List<BleDeviceData>> =
    runRemoteServiceSafely(
      methodName = "getConnectedBleDevices",
      funcTag = 11,
      block = { remote ->
        val devices = remote.getConnectedBleDevices1(packageName, commMode, category)?.also { it.classLoader = javaClass.classLoader }
        FsfResult(0, devices?.getParcelableArrayList<BleDeviceData>("data") ?: emptyList())
      }
    )

  /**
   * This overload calls getConnectedBleDevices on the remote without a category, while the one
   * above calls getConnectedBleDevices1.
   */
  fun getConnectedBleDevices(commMode: Int): FsfResult<List<BleDeviceData>> =
    runRemoteServiceSafely(
      methodName = "getConnectedBleDevices", funcTag = 11,
      block = { remote ->
        val devices = remote.getConnectedBleDevices(packageName, commMode)?.also { it.classLoader = javaClass.classLoader }
        FsfResult(0, devices?.getParcelableArrayList<BleDeviceData>("data") ?: emptyList())
      }
    )

  fun enableNotification(
    address: String,
    serviceUuid: String,
    characteristicUuid: String,
    resultCallback: FsfResultCallback<BleGattData>?
  ) {
    // Local failures reach resultCallback at once; otherwise results come through the listener
    // handed to the remote.
    runRemoteServiceAsyncSafely<BleGattData>(
      methodName = "enableNotification",
      funcTag = 9,
      block = { it.enableNotification(packageName, address, serviceUuid, characteristicUuid, resultCallback?.let { listener -> BundleResultListener(listener, null) }) },
      ipcErrorHandle = { result -> resultCallback?.onResult(result) }
    )
  }

  fun writeData(
    address: String,
    serviceUuid: String,
    characteristicUuid: String,
    data: String,
    writeType: Int,
    resultCallback: FsfResultCallback<BleGattData>?
  ) {
    // data and writeType are passed unchanged; the result comes back through resultCallback, as in
    // readData.
    runRemoteServiceAsyncSafely<BleGattData>(
      methodName = "writeData",
      funcTag = 9,
      block = {
        it.writeData(
          packageName,
          address,
          serviceUuid,
          characteristicUuid,
          data,
          writeType,
          resultCallback?.let { listener -> BundleResultListener(listener, null) }
        )
      },
      ipcErrorHandle = { result -> resultCallback?.onResult(result) }
    )
  }

  // endregion

  // region 分发相关

  fun distribute(pkgName: String, appKey: String) =
    DistributionService(packageName, connectState, remoteService, remoteServiceVersion, logger, collector).distribute(pkgName, appKey)

  /**
   * Each call builds a new DistributionService from packageName, connectState, remoteService and
   * remoteServiceVersion as read at this call, so the helper works with those values and not with
   * later field changes.
   */
  fun distribute(pkgName: String, appKey: String, x: FsfResultCallback<DistributionData>?) {
    DistributionService(packageName, connectState, remoteService, remoteServiceVersion, logger, collector).distribute(pkgName, appKey, x)
  }

  fun cancelDownload(appKey: String) =
    DistributionService(packageName, connectState, remoteService, remoteServiceVersion, logger, collector).cancelDownload(appKey)

  fun getDistributionData(pkgName: String, appKey: String) =
    DistributionService(packageName, connectState, remoteService, remoteServiceVersion, logger, collector).getDistributionData(pkgName, appKey)

  // endregion

  // region Update相关

  /**
   * 检查更新, 通过回调返回更新信息
   */
  fun checkUpdate(listener: FsfResultCallback<UpdateData?>) {
    // No version check. Replies come through a BundleResultListener whose mapper turns each reply
    // Bundle into UpdateData via ClientSdkUtils.parseBundle2UpdateData, while local failures reach
    // listener at once on the calling thread.
    if (connectState != ConnectState.CONNECTED) {
      listener.onResult(FsfResult(1))
      return
    }
    logger.log(TAG, Log.DEBUG, "checkUpdate")
    try {
      val myRemoteService = remoteService
      if (myRemoteService == null) {
        Log.e(TAG, "checkUpdate - remoteService is null")
        listener.onResult(FsfResult(1))
        return
      }
      myRemoteService.checkUpdate(packageName, BundleResultListener(listener) { bundle -> ClientSdkUtils.parseBundle2UpdateData(bundle) })
    } catch (e: RemoteException) {
      logger.log(TAG, "checkUpdate - remote exception: $e", e)
      collector.collect("checkUpdate - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "checkUpdate - other exception: $t", t)
      collector.collect("checkUpdate - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  /**
   * 获取当前最新的更新信息
   */
  fun getLatestUpdateInfo(): FsfResult<UpdateData?> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    try {
      val myRemoteService = remoteService ?: return FsfResult(1)
      // Unlike checkUpdate, this reads synchronously. An exception from parseBundle2UpdateData is
      // caught as FsfResult(7).
      val bundle = myRemoteService.getLatestUpdateInfo(packageName)
      return FsfResult(0, ClientSdkUtils.parseBundle2UpdateData(bundle))
    } catch (e: RemoteException) {
      logger.log(TAG, "getLatestUpdateInfo - remote exception: $e", e)
      collector.collect("getLatestUpdateInfo - remote exception", e)
      return FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getLatestUpdateInfo - other exception: $t", t)
      collector.collect("getLatestUpdateInfo - other exception", t)
      return FsfResult(7)
    }
  }

  /**
   * 获取最后一次的更新信息
   */
  fun getLastUpdateInfo(): FsfResult<UpdateData?> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    try {
      val myRemoteService = remoteService ?: return FsfResult(1)
      // Calls getLastUpdateInfo, a remote method separate from getLatestUpdateInfo, and parses it
      // the same way.
      val bundle = myRemoteService.getLastUpdateInfo(packageName)
      return FsfResult(0, ClientSdkUtils.parseBundle2UpdateData(bundle))
    } catch (e: RemoteException) {
      logger.log(TAG, "getLastUpdateInfo - remote exception: $e", e)
      collector.collect("getLastUpdateInfo - remote exception", e)
      return FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getLastUpdateInfo - other exception: $t", t)
      collector.collect("getLastUpdateInfo - other exception", t)
      return FsfResult(7)
    }
  }

  /**
   * 下载更新
   */
  fun downloadUpdate(
    token: String,
    listener: FsfResultCallback<UpdateData?>
  ) {
    if (connectState != ConnectState.CONNECTED) {
      listener.onResult(FsfResult(1))
      return
    }
    logger.log(TAG, Log.DEBUG, "downloadUpdate - token: $token")
    try {
      val myRemoteService = remoteService
      if (myRemoteService == null) {
        logger.log(TAG, Log.WARN, "downloadUpdate - remoteService is null")
        listener.onResult(FsfResult(1))
        return
      }
      // token is passed unchanged; progress or completion arrives only through listener.
      myRemoteService.downloadUpdate(packageName, token, BundleResultListener(listener) { bundle -> ClientSdkUtils.parseBundle2UpdateData(bundle) })
    } catch (e: RemoteException) {
      logger.log(TAG, "downloadUpdate - remote exception: $e", e)
      collector.collect("downloadUpdate - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "downloadUpdate - other exception: $t", t)
      collector.collect("downloadUpdate - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  fun installUpdate(
    token: String,
    listener: FsfResultCallback<UpdateData?>
  ) {
    // When omitted, start and end both default to 0, and those values go to the remote unchanged.
    installUpdate(token, listener, 0, 0)
  }

  fun installUpdate(
    token: String,
    listener: FsfResultCallback<UpdateData?>,
    startMillis: Long
  ) {
    installUpdate(token, listener, startMillis, 0)
  }

  /**
   * 安装更新
   */
  fun installUpdate(
    token: String,
    listener: FsfResultCallback<UpdateData?>,
    startMillis: Long,
    endMillis: Long
  ) {
    // No minimum-version check here, unlike installUpdateSilently.
    if (connectState != ConnectState.CONNECTED) {
      listener.onResult(FsfResult(1))
      return
    }
    logger.log(TAG, Log.DEBUG, "installUpdate - token: $token, $startMillis ~ $endMillis")
    try {
      val myRemoteService = remoteService
      if (myRemoteService == null) {
        logger.log(TAG, Log.WARN, "installUpdate - remoteService is null")
        listener.onResult(FsfResult(1))
        return
      }
      myRemoteService.installUpdate(
        packageName,
        token,
        startMillis,
        endMillis,
        BundleResultListener(listener) { bundle -> ClientSdkUtils.parseBundle2UpdateData(bundle) }
      )
    } catch (e: RemoteException) {
      logger.log(TAG, "installUpdate - remote exception: $e", e)
      collector.collect("installUpdate - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "installUpdate - other exception: $t", t)
      collector.collect("installUpdate - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  fun installUpdateSilently(
    token: String,
    listener: FsfResultCallback<UpdateData?>
  ) {
    installUpdateSilently(token, listener, 0, 0)
  }

  fun installUpdateSilently(
    token: String,
    listener: FsfResultCallback<UpdateData?>,
    startMillis: Long
  ) {
    installUpdateSilently(token, listener, startMillis, 0)
  }

  /**
   * 安装更新(silently), 需要远程服务版本不低于6
   */
  fun installUpdateSilently(
    token: String,
    listener: FsfResultCallback<UpdateData?>,
    startMillis: Long,
    endMillis: Long
  ) {
    if (connectState != ConnectState.CONNECTED) {
      listener.onResult(FsfResult(1))
      return
    }
    logger.log(TAG, Log.DEBUG, "installUpdateSilently - token: $token, $startMillis ~ $endMillis")
    // Here the null-binder check sits outside the try and the version check (6 or higher) inside
    // it, so the results come in order: not connected, no binder, version too low.
    val myRemoteService = remoteService
    if (myRemoteService == null) {
      logger.log(TAG, Log.WARN, "installUpdateSilently - remoteService is null")
      listener.onResult(FsfResult(1))
      return
    }
    try {
      if (remoteServiceVersion < 6) {
        logger.log(
          TAG,
          Log.WARN,
          "installUpdateSilently - remoteServiceVersion too low: $remoteServiceVersion < 6"
        )
        listener.onResult(FsfResult(8))
        return
      }

      myRemoteService.installUpdateSilently(
        packageName,
        token,
        startMillis,
        endMillis,
        BundleResultListener(listener) { bundle -> ClientSdkUtils.parseBundle2UpdateData(bundle) }
      )
    } catch (e: RemoteException) {
      logger.log(TAG, "installUpdateSilently - remote exception: $e", e)
      collector.collect("installUpdateSilently - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "installUpdateSilently - other exception: $t", t)
      collector.collect("installUpdateSilently - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  /**
   * 取消更新
   */
  fun cancelUpdate(token: String): FsfResult<Unit> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    logger.log(TAG, Log.DEBUG, "cancelUpdate - token: $token")
    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)
      // Returns FsfResult(0) once the binder call returns; the remote's own outcome is not
      // reported.
      myRemoteService.cancelUpdate(packageName, token)
      FsfResult(0)
    } catch (e: RemoteException) {
      logger.log(TAG, "cancelUpdate - remote exception: $e", e)
      collector.collect("cancelUpdate - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "cancelUpdate - other exception: $t", t)
      collector.collect("cancelUpdate - other exception", t)
      FsfResult(7)
    }
  }
  // endregion

  fun getConnectReq(): FsfResult<String?> {
    if (connectState != ConnectState.CONNECTED) {
      logger.log(TAG, Log.WARN, "getConnectReq - NOT CONNECTED")
      return FsfResult(1)
    }

    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      // The connect-request and peer-address calls all need remote version 4 or higher.
      if (remoteServiceVersion < 4) {
        logger.log(TAG, Log.WARN, "getConnectReq - remoteServiceVersion too low: $remoteServiceVersion < 4")
        return FsfResult(8)
      }
      // This explicit return inside the try expression leaves the function directly; otherwise the
      // catch branches supply the value.
      return FsfResult(0, myRemoteService.getConnectReq(packageName))
    } catch (e: RemoteException) {
      logger.log(TAG, "getConnectReq - remote exception: $e", e)
      collector.collect("getConnectReq - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getConnectReq - other exception: $t", t)
      collector.collect("getConnectReq - other exception", t)
      FsfResult(7)
    }
  }

  fun setConnectReq(connectReq: String?): FsfResult<Unit> {
    if (connectState != ConnectState.CONNECTED) {
      logger.log(TAG, Log.WARN, "setConnectReq - $connectReq, NOT CONNECTED")
      return FsfResult(1)
    }

    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      if (remoteServiceVersion < 4) {
        logger.log(TAG, Log.WARN, "setConnectReq - remoteServiceVersion too low: $remoteServiceVersion < 4")
        return FsfResult(8)
      }

      myRemoteService.setConnectReq(packageName, connectReq)
      FsfResult(0)
    } catch (e: RemoteException) {
      logger.log(TAG, "setConnectReq - remote exception: $e", e)
      collector.collect("setConnectReq - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "setConnectReq - other exception: $t", t)
      collector.collect("setConnectReq - other exception", t)
      FsfResult(7)
    }
  }

  fun getPeerAddress(): FsfResult<PeerAddress?> {
    if (connectState != ConnectState.CONNECTED) {
      logger.log(TAG, Log.WARN, "getPeerAddress - NOT CONNECTED")
      return FsfResult(1)
    }

    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      if (remoteServiceVersion < 4) {
        logger.log(TAG, Log.WARN, "getPeerAddress - remoteServiceVersion too low: $remoteServiceVersion < 4")
        return FsfResult(8)
      }
      // PeerAddress.fromBundle parses the reply, and any exception it throws becomes FsfResult(7).
      return FsfResult(0, PeerAddress.fromBundle(myRemoteService.getPeerAddress(packageName)))
    } catch (e: RemoteException) {
      logger.log(TAG, "getPeerAddress - remote exception: $e", e)
      collector.collect("getPeerAddress - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getPeerAddress - other exception: $t", t)
      collector.collect("getPeerAddress - other exception", t)
      FsfResult(7)
    }
  }

  fun setPeerAddress(peerAddress: PeerAddress?): FsfResult<Unit> {
    if (connectState != ConnectState.CONNECTED) {
      logger.log(TAG, Log.WARN, "setPeerAddress - $peerAddress, NOT CONNECTED")
      return FsfResult(1)
    }

    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)

      if (remoteServiceVersion < 4) {
        logger.log(TAG, Log.WARN, "setPeerAddress - remoteServiceVersion too low: $remoteServiceVersion < 4")
        return FsfResult(8)
      }

      // A null peerAddress is sent as a null Bundle.
      myRemoteService.setPeerAddress(packageName, peerAddress?.toBundle())
      FsfResult(0)
    } catch (e: RemoteException) {
      logger.log(TAG, "setPeerAddress - remote exception: $e", e)
      collector.collect("setPeerAddress - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "setPeerAddress - other exception: $t", t)
      collector.collect("setPeerAddress - other exception", t)
      FsfResult(7)
    }
  }

  fun getCommState(): FsfResult<Int> {
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }

    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)
      // No version check; the remote Int is wrapped with FsfResult(data = ...).
      FsfResult(data = myRemoteService.getCommState(packageName))
    } catch (e: RemoteException) {
      logger.log(TAG, "getState - remote exception: $e", e)
      collector.collect("getState - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "getState - other exception: $t", t)
      collector.collect("getState - other exception", t)
      FsfResult(7)
    }
  }

  fun deviceSetup(listener: FsfResultCallback<Void?>) {
    if (connectState != ConnectState.CONNECTED) {
      listener.onResult(FsfResult(1))
      return
    }

    try {
      val myRemoteService = remoteService
      if (myRemoteService == null) {
        logger.log(TAG, Log.WARN, "deviceSetup - remoteService is null")
        listener.onResult(FsfResult(1))
        return
      }

      // deviceSetup needs remote version 3 or higher.
      if (remoteServiceVersion < 3) {
        logger.log(TAG, Log.WARN, "deviceSetup - remoteServiceVersion too low: $remoteServiceVersion < 3")
        listener.onResult(FsfResult(8))
        return
      }

      myRemoteService.deviceSetup(packageName, BundleResultListener(listener, null))
    } catch (e: RemoteException) {
      logger.log(TAG, "deviceSetup - remote exception: $e", e)
      collector.collect("deviceSetup - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "deviceSetup - other exception: $t", t)
      collector.collect("deviceSetup - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  // region 通道相关接口
  fun registerMessageChannel(bizToken: String): Observable<FsfResult<Unit>> {
    // Unlike the one-shot calls, the reply callback emits without completing, so the Observable
    // stays open and passes on every reply until the subscriber disposes. Disposal then runs the
    // Cancellable, which cancels the registration for bizToken on an io thread.
    return callFsfMethodAsObservable(
      tag = "registerMessageChannel",
      requiredVersion = 7,
      cancellable = Cancellable {
        cancelRegisterMessageChannel(bizToken, object : FsfResultCallback<Unit> {
          override fun onResult(result: FsfResult<Unit>) {
            logger.log(TAG, "cancelRegisterMessageChannel by cancellable, bizToken: $bizToken, result: $result")
          }
        })
      },
      block = { remote, emitter ->
        remote.registerMessageChannel(packageName, bizToken, BundleResultListener(object : FsfResultCallback<Unit> {
          override fun onResult(result: FsfResult<Unit>) {
            emitter.onNext(result)
          }
        }, null))
      }
    )
  }

  fun registerMultiMessageChannels(tokens: List<String>): Observable<FsfResult<List<Pair<String, Boolean>>>> {
    // defer gives each subscription its own uuidHolder, so concurrent subscribers each cancel the
    // registration they created. Needs remote version 10.
    return Observable.defer {
    // 保存注册后返回的uuid, 取消订阅时据此取消注册
    val uuidHolder = ArrayList<String>(1)
    callFsfMethodAsObservable(
      tag = "registerMultiMessageChannels",
      requiredVersion = 10,
      cancellable = Cancellable {
        // If disposal happens before registerMultiMessageChannels has returned its uuid, the
        // holder is empty and no cancel is sent.
        val uuid = uuidHolder.firstOrNull()
        if (uuid != null) {
          // The uuid returned by the remote is passed as the bizToken of
          // cancelRegisterMessageChannel.
          cancelRegisterMessageChannel(uuid, object : FsfResultCallback<Unit> {
            override fun onResult(result: FsfResult<Unit>) {
              logger.log(TAG, "cancelRegisterMultiMessageChannels by cancellable, uuid: $uuid, result: $result")
            }
          })
        }
      },
      block = { remote, emitter ->
        val uuid = remote.registerMultiMessageChannels(packageName, tokens, BundleResultListener(object : FsfResultCallback<List<Pair<String, Boolean>>> {
          override fun onResult(result: FsfResult<List<Pair<String, Boolean>>>) {
            emitter.onNext(result)
          }
        }, null))
        uuidHolder.add(uuid)
      }
    )
    }
  }

  /**
   * The mapper reads the Boolean under data in the reply Bundle, and ResultForwarder emits it once
   * and completes.
   */
  fun isMessageChannelRegistered(bizToken: String): Observable<FsfResult<Boolean>> {
    return callFsfMethodAsObservable(
      tag = "isMessageChannelRegistered",
      requiredVersion = 7,
      cancellable = null,
      block = { remote, emitter ->
        remote.isMessageChannelRegistered(packageName, bizToken, BundleResultListener(ResultForwarder(emitter)) { it.getBoolean("data") })
      }
    )
  }

  /**
   * There is no cancellable, so disposing early does not undo the unregister; one result is
   * emitted, then the stream completes.
   */
  fun unregisterMessageChannel(bizToken: String): Observable<FsfResult<Unit>> {
    return callFsfMethodAsObservable(
      tag = "unregisterMessageChannel",
      requiredVersion = 7,
      cancellable = null,
      block = { remote, emitter ->
        remote.unregisterMessageChannel(packageName, bizToken, BundleResultListener(ResultForwarder(emitter), null))
      }
    )
  }

  fun unregisterAllMessageChannel(): Observable<FsfResult<Unit>> {
    return callFsfMethodAsObservable(
      tag = "unregisterAllMessageChannel",
      requiredVersion = 7,
      cancellable = null,
      block = { remote, emitter ->
        remote.unregisterAllMessageChannel(packageName, BundleResultListener(ResultForwarder(emitter), null))
      }
    )
  }

  fun sendMessageByChannel(
    bizMark: String,
    bizIdentifier: String,
    bizTxMessage: BizTxMessage
  ): Observable<FsfResult<Unit>> {
    // BizTxMessageMapper.toBundle converts the message before the binder call, and an exception
    // there becomes FsfResult(7) through the catch in callFsfMethodAsObservable.
    return callFsfMethodAsObservable(
      tag = "sendMessageByChannel",
      requiredVersion = 7,
      cancellable = null,
      block = { remote, emitter ->
        remote.sendMessageByChannel(packageName, bizMark, bizIdentifier, BizTxMessageMapper.toBundle(bizTxMessage), BundleResultListener(ResultForwarder(emitter), null))
      }
    )
  }

  // endregion

  // region rest接口
  fun uploadEventMQTT(
    accountId: Long,
    event: String,
    properties: Bundle?
  ): FsfResult<Unit> = runRemoteServiceSafely("uploadEventMQTT", 6) { remote ->
    remote.uploadEventMQTT(packageName, accountId, event, properties)
    // Needs remote version 6; properties may be null and is passed unchanged.
    FsfResult(0)
  }
  // endregion

  // region 设置监听器相关接口

  fun subscribeTopic(topic: String, qos: Int, listener: FsfResultCallback<Void>) {
    if (connectState != ConnectState.CONNECTED) {
      logger.log(TAG, Log.WARN, "subscribeTopic - $topic, $qos, NOT CONNECTED")
      listener.onResult(FsfResult(1))
      return
    }

    try {
      val myRemoteService = remoteService
      if (myRemoteService == null) {
        logger.log(TAG, Log.WARN, "subscribeTopic - remoteService is null")
        listener.onResult(FsfResult(1))
        return
      }

      // Topic subscription and unsubscription need remote version 4 or higher; qos is passed
      // unchanged.
      if (remoteServiceVersion < 4) {
        logger.log(TAG, Log.WARN, "subscribeTopic - remoteServiceVersion too low: $remoteServiceVersion < 4")
        listener.onResult(FsfResult(8))
        return
      }
      myRemoteService.subscribeTopic(packageName, topic, qos, BundleResultListener(listener, null))
    } catch (e: RemoteException) {
      logger.log(TAG, "subscribeTopic - remote exception: $e", e)
      collector.collect("subscribeTopic - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "subscribeTopic - other exception: $t", t)
      collector.collect("subscribeTopic - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  fun unsubscribeTopic(topic: String, listener: FsfResultCallback<Void>) {
    if (connectState != ConnectState.CONNECTED) {
      logger.log(TAG, "unsubscribeTopic - $topic, NOT CONNECTED")
      listener.onResult(FsfResult(1))
      return
    }

    try {
      val myRemoteService = remoteService
      if (myRemoteService == null) {
        logger.log(TAG, Log.WARN, "unsubscribeTopic - remoteService is null")
        listener.onResult(FsfResult(1))
        return
      }

      if (remoteServiceVersion < 4) {
        logger.log(TAG, Log.WARN, "unsubscribeTopic - remoteServiceVersion too low: $remoteServiceVersion < 4")
        listener.onResult(FsfResult(8))
        return
      }
      myRemoteService.unsubscribeTopic(packageName, topic, BundleResultListener(listener, null))
    } catch (e: RemoteException) {
      logger.log(TAG, "unsubscribeTopic - remote exception: $e", e)
      collector.collect("unsubscribeTopic - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "unsubscribeTopic - other exception: $t", t)
      collector.collect("unsubscribeTopic - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  fun sendMessage(
    from: String?, topic: String?, title: String?, body: String?, priority: Int, expiration: Long,
    title_loc_key: String?, title_loc_args: String?, body_loc_key: String?,
    body_loc_args: String?, sound: String?, listener: FsfResultCallback<Void>
  ) {
    // No version check. The nullable message fields are passed positionally, so their order here
    // must match the remote signature.
    if (connectState != ConnectState.CONNECTED) {
      listener.onResult(FsfResult(1))
      return
    }
    try {
      val myRemoteService = remoteService
      if (myRemoteService == null) {
        Log.e(TAG, "sendMessage - remoteService is null")
        listener.onResult(FsfResult(1))
        return
      }
      myRemoteService.sendMessage(
        packageName,
        from, topic, title, body, priority, expiration, title_loc_key,
        title_loc_args, body_loc_key, body_loc_args, sound,
        BundleResultListener(listener, null)
      )
    } catch (e: RemoteException) {
      logger.log(TAG, "sendMessage - remote exception: $e", e)
      collector.collect("sendMessage - remote exception", e)
      listener.onResult(FsfResult(6))
    } catch (t: Throwable) {
      logger.log(TAG, "sendMessage - other exception: $t", t)
      collector.collect("sendMessage - other exception", t)
      listener.onResult(FsfResult(7))
    }
  }

  // endregion

  // region  module related
  /**
   * 设置FSF账号
   *
   * @param account FSF账号
   * @return 设置结果, 如果发生异常则返回错误码
   */
  fun setAccount(account: Account?): FsfResult<Void?> {
    // Returns FsfResult(data = null) once the binder call returns. A null account is sent as a
    // null Bundle.
    if (connectState != ConnectState.CONNECTED) {
      return FsfResult(1)
    }
    logger.log(TAG, "setAccount - $account")
    return try {
      val myRemoteService = remoteService ?: return FsfResult(1)
      myRemoteService.setAccount(packageName, account?.toBundle())
      FsfResult(data = null)
    } catch (e: RemoteException) {
      logger.log(TAG, "setAccount - remote exception: $e", e)
      collector.collect("setAccount - remote exception", e)
      FsfResult(6)
    } catch (t: Throwable) {
      logger.log(TAG, "setAccount - other exception: $t", t)
      collector.collect("setAccount - other exception", t)
      FsfResult(7)
    }
  }

  // endregion

  // region service connect state
  /**
   * 连接状态变化的回调, 通过onConnectStateChanged通知
   */
  fun getConnectCallback(): ConnectStateListener? {
    return connectCallback
  }
  fun setConnectCallback(callback: ConnectStateListener? ) {
    // Only one listener is kept: a new one replaces the old, and null removes it.
    connectCallback = callback
  }
  private fun changeConnectState(newConnectState: ConnectState) {
    // Repeated transitions to the same state are dropped, so listeners and broadcasts fire only on
    // real changes; for example, a second unbind leaves DISCONNECTED silently.
    if (connectState == newConnectState) {
      return
    }
    val oldConnectState = connectState
    connectState = newConnectState

    logger.log(TAG, "changeState - old: $oldConnectState, new: $newConnectState")
    // The listener runs synchronously on the thread that changed the state, before the broadcast
    // is sent.
    connectCallback?.onConnectStateChanged(oldConnectState, newConnectState)
    // LocalBroadcastManager delivers only within this process, with the new state carried as a
    // Parcelable extra.
    LocalBroadcastManager.getInstance(context).sendBroadcast(
      Intent("com.sysato.android.fsf.client.action.CONNECT_STATE_CHANGED")
        .putExtra("com.sysato.android.fsf.client.extra.STATE", newConnectState as Parcelable)
    )

    when (newConnectState) {
      ConnectState.CONNECTED -> {
        // Pending tasks are drained on the internal thread, not on the thread that reported
        // CONNECTED.
        internalHandler.post {
          runPendingTasks()
        }
      }
      else -> { /* Ignore. */
      }
    }
  }

  // endregion

  /**
   * 添加一个任务: 已连接时立即在调用线程执行, 否则加入队列, 连接成功后在internalHandlerThread中执行.
   */
  fun postPendingTask(runnable: Runnable) {
    // While connected the task runs at once on the calling thread; otherwise it waits in the FIFO
    // queue and later runs on the internal thread, so a task cannot count on a particular thread.
    if (connectState == ConnectState.CONNECTED) {
      runnable.run()
    } else {
      pendingTasks.add(runnable)
    }
  }

  /**
   * 移除尚未执行的任务.
   */
  fun removePendingTask(runnable: Runnable): Boolean {
    // Returns true only if the task was still queued; a task that has already run is not affected.
    return pendingTasks.remove(runnable)
  }

  // region BLE回调相关接口

  /**
   * 注册指定service uuid的蓝牙回调
   */
  public fun registerBluetoothServiceUuidCallback(bluetoothServiceUuid: String, callback: BluetoothCallback) {
    // Locking the map object serializes every change these methods make to it.
    synchronized(bluetoothServiceUuidCallbacks) {
      // getOrPut creates an insertion-ordered set on first use, and the set ignores a callback
      // that is already present.
      bluetoothServiceUuidCallbacks.getOrPut(bluetoothServiceUuid.lowercase(Locale.getDefault())) { LinkedHashSet() }.add(callback)
    }
  }
  /**
   * Registers the same callback under each UUID; an empty set does nothing.
   */
  fun registerBluetoothServiceUuidCallback(bluetoothServiceUuids: Set<String>, callback: BluetoothCallback) {
    for (bluetoothServiceUuid in bluetoothServiceUuids) {
      registerBluetoothServiceUuidCallback(bluetoothServiceUuid, callback)
    }
  }
  /**
   * 注销指定service uuid的蓝牙回调
   */
  public fun unregisterBluetoothServiceUuidCallback(bluetoothServiceUuid: String, callback: BluetoothCallback) {
    synchronized(bluetoothServiceUuidCallbacks) {
      // Removes one callback but leaves the possibly empty set in the map; the overload below
      // removes the whole entry.
      bluetoothServiceUuidCallbacks[bluetoothServiceUuid.lowercase(Locale.getDefault())]?.remove(callback)
    }
  }
  public fun unregisterBluetoothServiceUuidCallback(bluetoothServiceUuid: String) {
    synchronized(bluetoothServiceUuidCallbacks) {
      bluetoothServiceUuidCallbacks.remove(bluetoothServiceUuid.lowercase(Locale.getDefault()))
    }
  }
  public fun unregisterBluetoothServiceUuidCallback(bluetoothServiceUuids: Set<String>) {
    for (bluetoothServiceUuid in bluetoothServiceUuids) {
      unregisterBluetoothServiceUuidCallback(bluetoothServiceUuid)
    }
  }

  /**
   * 注册指定mac地址的蓝牙回调
   */
  fun registerBluetoothDeviceCallback(bluetoothMacAddress: String, callback: BluetoothCallback) {
    synchronized(bluetoothDeviceCallbacks) {
      // MAC keys are upper-cased, so a1:b2:c3:d4:e5:f6 and A1:B2:C3:D4:E5:F6 share one entry.
      bluetoothDeviceCallbacks.getOrPut(bluetoothMacAddress.uppercase(Locale.getDefault())) { LinkedHashSet() }.add(callback)
    }
  }
  /**
   * 注销指定mac地址的蓝牙回调
   */
  fun unregisterBluetoothDeviceCallback(bluetoothMacAddress: String, callback: BluetoothCallback) {
    synchronized(bluetoothDeviceCallbacks) {
      bluetoothDeviceCallbacks[bluetoothMacAddress.uppercase(Locale.getDefault())]?.remove(callback)
    }
  }
  fun unregisterBluetoothDeviceCallback(bluetoothMacAddress: String) {
    synchronized(bluetoothDeviceCallbacks) {
      // Drops every callback registered for that address at once.
      bluetoothDeviceCallbacks.remove(bluetoothMacAddress.uppercase(Locale.getDefault()))
    }
  }

  // endregion
}
