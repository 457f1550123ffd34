package com.sysato.android.fsf.client

import android.content.Context
import android.os.Bundle
import com.sysato.android.fsf.constant.Keys
import com.sysato.android.fsf.data.BleGattData
import unnamed.AppLog
import unnamed.BundleResultListener
import unnamed.Cancellable
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.FsfResult
import unnamed.IFsfRemoteService
import unnamed.ResultCallback

internal class FsfServiceClient private constructor() : FsfServiceConnection() {
  /**
   * context must be set before the first access, or the lateinit read throws; once read, the value
   * is kept even if context is later replaced.
   */
  val packageName: String by lazy { context.packageName }

  private class RegisterMessageChannelObservable(
    @Suppress("CanBeParameter") private val cancellable: Cancellable,
    @Suppress("CanBeParameter") private val method: String,
    @Suppress("CanBeParameter") private val requestCode: Int,
    @Suppress("CanBeParameter") private val bizToken: String
  ) : EmitterSource<FsfResult<Unit>> {
    override fun subscribe(emitter: Emitter<FsfResult<Unit>>) {
      // The cancellable is set before the remote call starts so that disposing during the call can
      // still reach it.
      emitter.setCancellable(cancellable)
      instance.runRemoteServiceAsyncSafely(
        method,
        requestCode,
        RegisterMessageChannelCall(emitter, bizToken),
        RegisterMessageChannelEmitter(emitter)
      )
    }
  }

  @Suppress("MemberNameEqualsClassName")
  private class RegisterMessageChannelCall(
    @Suppress("CanBeParameter") private val emitter: Emitter<FsfResult<Unit>>,
    @Suppress("CanBeParameter") private val bizToken: String
  ) : (IFsfRemoteService) -> Unit {
    override fun invoke(service: IFsfRemoteService) {
      // The caller is identified by this app's package name, read lazily from the companion
      // context.
      service.registerMessageChannel(instance.packageName, bizToken,
        BundleResultListener(UnitResultEmitterListener(emitter), null)
      )
    }
  }

  @Suppress("MemberNameEqualsClassName")
  private class RegisterMessageChannelEmitter(
    @Suppress("CanBeParameter") private val emitter: Emitter<FsfResult<Unit>>
  ) : (FsfResult<Unit>) -> Unit {
    override fun invoke(result: FsfResult<Unit>) {
      // The remote reply can arrive after the subscriber has disposed; emitting then would be
      // skipped, and onNext is always followed by onComplete so each subscription sees at most one
      // result.
      if (!emitter.isDisposed) {
        emitter.onNext(result)
        emitter.onComplete()
      }
    }
  }

  private class IsMessageChannelRegisteredObservable(
    @Suppress("CanBeParameter") private val cancellable: Cancellable,
    @Suppress("CanBeParameter") private val method: String,
    @Suppress("CanBeParameter") private val requestCode: Int,
    @Suppress("CanBeParameter") private val bizToken: String
  ) : EmitterSource<FsfResult<Boolean>> {
    override fun subscribe(emitter: Emitter<FsfResult<Boolean>>) {
      emitter.setCancellable(cancellable)
      instance.runRemoteServiceAsyncSafely(
        method,
        requestCode,
        IsMessageChannelRegisteredCall(emitter, bizToken),
        IsMessageChannelRegisteredEmitter(emitter)
      )
    }
  }

  @Suppress("MemberNameEqualsClassName")
  private class IsMessageChannelRegisteredCall(
    @Suppress("CanBeParameter") private val emitter: Emitter<FsfResult<Boolean>>,
    @Suppress("CanBeParameter") private val bizToken: String
  ) : (IFsfRemoteService) -> Unit {
    override fun invoke(service: IFsfRemoteService) {
      service.isMessageChannelRegistered(instance.packageName, bizToken,
        BundleResultListener(BooleanResultEmitterListener(emitter), IsMessageChannelRegisteredMapper)
      )
    }
  }

  @Suppress("MemberNameEqualsClassName")
  private class IsMessageChannelRegisteredEmitter(
    @Suppress("CanBeParameter") private val emitter: Emitter<FsfResult<Boolean>>
  ) : (FsfResult<Boolean>) -> Unit {
    override fun invoke(result: FsfResult<Boolean>) {
      if (!emitter.isDisposed) {
        emitter.onNext(result)
        emitter.onComplete()
      }
    }
  }

  private object IsMessageChannelRegisteredMapper : (Bundle?) -> Boolean {
    override fun invoke(bundle: Bundle?): Boolean {
      // A null bundle or a missing "result" key reads as false, so "not registered" and "no
      // answer" look the same to the caller.
      return bundle?.getBoolean("result") ?: false
    }
  }

  private class ResultForwarder(
    @Suppress("CanBeParameter") private val emitter: Emitter<FsfResult<Unit>>
  ) : ResultCallback<Unit> {
    override fun onResult(result: FsfResult<Unit>) {
      if (!emitter.isDisposed) {
        emitter.onNext(result)
        emitter.onComplete()
      }
    }
  }

  private class IsLoostoneMicPhoneCall(
    private val method: String,
    private val params: Array<out Any?>
  ) : (IFsfRemoteService) -> FsfResult<Boolean> {
    override fun invoke(service: IFsfRemoteService): FsfResult<Boolean> {
      // A "return_val" that is missing or not a Boolean becomes a null value; the result code is
      // always 0 here whatever the remote returned.
      return FsfResult(0, callLoostoneTuning(service, method, params) as? Boolean)
    }
  }

  private class IsLoostoneTuningUpdatingCall(
    private val method: String,
    private val params: Array<out Any?>
  ) : (IFsfRemoteService) -> FsfResult<Boolean> {
    override fun invoke(service: IFsfRemoteService): FsfResult<Boolean> {
      return FsfResult(0, callLoostoneTuning(service, method, params) as? Boolean)
    }
  }

  private class MicPowerCall(
    private val method: String,
    private val params: Array<out Any?>
  ) : (IFsfRemoteService) -> FsfResult<Boolean> {
    override fun invoke(service: IFsfRemoteService): FsfResult<Boolean> {
      return FsfResult(0, callLoostoneTuning(service, method, params) as? Boolean)
    }
  }

  private class PauseCall(
    private val method: String,
    private val params: Array<out Any?>
  ) : (IFsfRemoteService) -> FsfResult<Unit> {
    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
      // Unit is only produced if the remote value is exactly Unit; any other value becomes null
      // while the code stays 0.
      return FsfResult(0, callLoostoneTuning(service, method, params) as? Unit)
    }
  }

  private class ReadDataCall(
    private val address: String,
    private val serviceUuid: String,
    private val characteristicUuid: String,
    private val listener: ResultCallback<BleGattData>?
  ) : (IFsfRemoteService) -> Unit {
    override fun invoke(service: IFsfRemoteService) {
      service.readData(instance.packageName, address, serviceUuid, characteristicUuid,
        if (listener != null) BundleResultListener(listener, ReadDataMapper) else null
      )
    }
  }

  private object ReadDataMapper : (Bundle?) -> BleGattData? {
    override fun invoke(bundle: Bundle?): BleGattData? {
      return BleGattData.fromBundle(bundle)
    }
  }

  private class ReadDataResultForwarder(
    private val listener: ResultCallback<BleGattData>?
  ) : (FsfResult<BleGattData>) -> Unit {
    override fun invoke(result: FsfResult<BleGattData>) {
      // With a null listener the result is dropped.
      listener?.onResult(result)
    }
  }

  public companion object {
    lateinit var context: Context

    /**
     * Single shared client; the nested call classes reach the service connection through this
     * instance.
     */
    public val instance: FsfServiceClient = FsfServiceClient()

    // Puts each param into a Bundle under its indexed key, calls the tuning method and returns its "return_val".
    private fun callLoostoneTuning(service: IFsfRemoteService, method: String, params: Array<out Any?>): Any? {
      val bundle = Bundle()
      // Keys come from the param's position, so the order of params must match the order the
      // remote method reads them.
      params.forEachIndexed { index, param ->
        val key = Keys.LoostoneTuning.paramKey(index)
        // Only Int, Boolean, Long, Float, Double, Short and String params are written; any other
        // type, including null, is skipped without error, so the remote side finds no value under
        // that index.
        when (param) {
          is Int -> bundle.putInt(key, param)
          is Boolean -> bundle.putBoolean(key, param)
          is Long -> bundle.putLong(key, param)
          is Float -> bundle.putFloat(key, param)
          is Double -> bundle.putDouble(key, param)
          is Short -> bundle.putShort(key, param)
          is String -> bundle.putString(key, param)
        }
      }
      val returnValue = service.callLoostoneTuningMethod(instance.packageName, method, bundle).get("return_val")
      // params is an array, so it is logged by its reference, not by its contents.
      AppLog.i("FsfServiceClient", "callIpcLoostoneTuning - method: $method, param: $params, return: $returnValue")
      return returnValue
    }
  }
}
