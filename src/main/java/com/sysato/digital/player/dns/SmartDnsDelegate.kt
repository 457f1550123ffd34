/*
 * Supplies an OkHttp Dns that merges a refreshed per-host address cache with HTTP DNS and system
 * DNS results and, unless CDN default mode is on, moves candidate addresses to the front. Screen
 * broadcasts and onReachableChanged call doCheck and noCheck, which only post MSG_CHECK or
 * MSG_STOP_CHECK. handleMessage then clears addressChoose.host2addresses and registers or
 * unregisters a single CheckTask with TimerUtil, whose ticks run addressChoose.execute() through
 * AsyncTaskUtils. After every start or stop, lookups see an empty cache and use one resolver.
 */
package com.sysato.digital.player.dns

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.sysato.digital.player.OnlineParams
import java.net.InetAddress
import okhttp3.Dns
import unnamed.AsyncTaskUtils
import unnamed.CandidateAddressSource
import unnamed.ConnectionInfoManager
import unnamed.DnsConfig
import unnamed.PlayerLog
import unnamed.ListenerCallback
import unnamed.ListenerRegistrar
import unnamed.SystemPropertyUtils
import unnamed.TimerUtil

class SmartDnsDelegate(
    val context: Context,
    var hosts: List<String>,
    val httpDns: DnsConfig,
    val connectionDelegate: ListenerRegistrar,
    val candidateAddress: CandidateAddressSource,
) : DnsConfig, Handler.Callback, ListenerCallback {
  private val tag = "SmartDnsDelegate"
  private var useSystemDns = false
  private var reachable = false
  /**
   * Handler(Callback) binds to the constructing thread's Looper, so the delegate must be built on
   * a Looper thread, and start and stop messages are handled there in order.
   */
  private val handler = Handler(this)
  /**
   * Non-null exactly while a task is registered with TimerUtil; doCheckTask and stopCheckTask keep
   * the two in step.
   */
  private var checkTask: CheckTask? = null
  private var stopTimeMs = 0L
  private var screenOn = true
  private val addressChoose = AddressChoose(hosts, candidateAddress)
  /**
   * The value 1 or 99 turns off the CDN default path, and 99 also forces strict candidate mode.
   */
  private val cdnForceMode =
      SystemPropertyUtils.getSystemPropertyInt("persist.usr.global.media.cdn.force", 0)
  private val dnsPrintMode =
      SystemPropertyUtils.getSystemPropertyInt("persist.usr.global.media.dns.print", 0)
  companion object {
    private const val MSG_STOP_CHECK = 1
    private const val MSG_CHECK = 2
  }

  /**
   * Registers as the reachability listener and screen receiver; reachable starts false, so nothing
   * is scheduled until a reachable callback arrives.
   */
  init {
    ConnectionInfoManager.init(hosts)
    DnsProxy.init(httpDns)
    connectionDelegate.setListener(this)
    initScreenStateReceiver()
  }

  /**
   * While a task is registered, a call with a new interval is ignored rather than applied.
   */
  private fun doCheckTask(doCheckEveryMs: Long) {
    PlayerLog.d(tag, "doCheckTask every: $doCheckEveryMs")
    if (checkTask != null) {
      return
    }
    checkTask =
        CheckTask(doCheckEveryMs) {
          execute()
        }
    TimerUtil.register(checkTask!!)
  }

  private class CheckTask(val doCheckEveryMs: Long, private val doCheckCallback: () -> Unit) : TimerUtil.IntervalTask(doCheckEveryMs) {
    override fun run() {
      doCheckCallback()
    }
  }

  fun execute() {
    AsyncTaskUtils.executeRunnableAsync {
      addressChoose.execute()
    }
  }

  private fun initScreenStateReceiver() {
    val intentFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
    intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
    val receiver =
        object : BroadcastReceiver() {
          override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (Intent.ACTION_SCREEN_ON == intent.action) {
              PlayerLog.d(tag, "screen on")
              // Repeated screen-on broadcasts are ignored so checking is not posted again.
              if (screenOn) {
                return
              }
              screenOn = true
              doCheck()
            } else {
              // Only SCREEN_ON and SCREEN_OFF are registered, so any other action reaching here is
              // screen off.
              PlayerLog.d(tag, "screen off")
              if (!screenOn) {
                return
              }
              screenOn = false
              noCheck()
            }
          }
        }
    context.registerReceiver(receiver, intentFilter)
  }

  private fun isCheckable() = screenOn && reachable

  @Synchronized
  fun doCheck() {
    if (!isCheckable()) {
      PlayerLog.w(tag, "not do check as uncheckable. screen on: $screenOn reachable: $reachable")
      return
    }
    // A pending MSG_CHECK or a running task means checking is already scheduled, so no second
    // message is queued. A stop still pending is dropped because checking is allowed again.
    handler.removeMessages(MSG_STOP_CHECK)
    if (handler.hasMessages(MSG_CHECK)) {
      PlayerLog.d(tag, "not do check again as has msg_check")
      return
    }
    if (checkTask != null) {
      PlayerLog.d(tag, "not do check again as has checkTask")
      return
    }
    PlayerLog.d(tag, "do check")
    handler.sendEmptyMessage(MSG_CHECK)
  }

  @Synchronized
  fun noCheck() {
    PlayerLog.d(tag, "noCheck")
    handler.sendEmptyMessage(MSG_STOP_CHECK)
  }

  private fun stopCheckTask() {
    if (checkTask == null) {
      PlayerLog.w(tag, "not call stopCheckTask again")
      return
    }
    PlayerLog.d(tag, "stopCheckTask")
    stopTimeMs = SystemClock.elapsedRealtime()
    TimerUtil.unregister(checkTask!!)
    checkTask = null
  }

  override fun onReachableChanged(reachable: Boolean) {
    if (reachable == this.reachable) {
      // 避免网络重复回调需要判重
      return
    }
    this.reachable = reachable
    PlayerLog.d(tag, "onReachableChanged: reachable: $reachable")
    if (reachable) {
      doCheck()
    } else {
      noCheck()
    }
  }

  /**
   * Removing a queued MSG_CHECK on stop keeps a check posted before the stop from registering the
   * task afterwards; returning true marks the message consumed.
   */
  override fun handleMessage(msg: Message): Boolean {
    when (msg.what) {
      MSG_STOP_CHECK -> {
        handler.removeMessages(MSG_CHECK)
        stopCheckTask()
        addressChoose.host2addresses.clear()
      }
      MSG_CHECK -> {
        addressChoose.host2addresses.clear()
        // Registers the refresh every 180000 ms (3 minutes), unless a task already exists.
        doCheckTask(180000L)
      }
    }
    return true
  }

  override fun dns(): Dns {
    return dnsResolver
  }

  override fun dnsType(): String {
    return if (useSystemDns) "system" else "smart"
  }

  /**
   * For example, cdnForceMode 1 gives false whatever OnlineParams says, while 0 defers to
   * OnlineParams.isCdnDefault.
   */
  private fun isCdnDefault(): Boolean {
    return !(cdnForceMode == 1 || cdnForceMode == 99) && OnlineParams.getInstance().isCdnDefault
  }

  private fun isCdnForce(): Boolean {
    return cdnForceMode == 99 || OnlineParams.getInstance().isCdnForce
  }

  private fun printDnsDebug(): Boolean = dnsPrintMode != 0

  private val dnsResolver =
      object : Dns {

        // A non-empty cache entry wins: the result is a copy of it plus the first HTTP DNS address
        // and the first system address, the latter skipped when its text equals the HTTP one. E.g.
        // cache [A,B], HTTP [C], system [C] gives [A,B,C]; system [D] gives [A,B,C,D].
        private fun lookupInternal(hostname: String): List<InetAddress> {
          val cached = addressChoose.host2addresses[hostname]
          if (cached != null && cached.isNotEmpty()) {
            return cached.toMutableList().also {
              val httpDns = DnsProxy.httpDnsLookup(hostname)
              if (httpDns?.isNotEmpty() == true) {
                it.add(httpDns[0])
              }
              val systemDns = DnsProxy.systemDnsLookup(hostname)
              if (systemDns?.isNotEmpty() == true) {
                if (httpDns.isNullOrEmpty() || systemDns[0].hostAddress != httpDns[0].hostAddress) {
                  it.add(systemDns[0])
                }
              }
            }
          }
          // Here httpDns is the constructor's DnsConfig again, not the local list above; when it
          // yields no Dns, the system resolver is used.
          return if (!useSystemDns && httpDns.dns() != null) {
            DnsProxy.httpDnsLookup(hostname)
          } else {
            DnsProxy.systemDnsLookup(hostname)
          }
        }

        override fun lookup(hostname: String): List<InetAddress> {
          if (printDnsDebug()) {
            Log.d(tag, "host: $hostname, cdnDebugConfig: $cdnForceMode isCdnDefault: ${isCdnDefault()}")
          }

          val addresses = lookupInternal(hostname)

          if (isCdnDefault()) {
            return addresses
          }

          return candidateAddressFirst(hostname, addresses, isCdnForce())
        }

        // Addresses whose hostAddress text matches a candidate string go first and the rest keep
        // their order after them; e.g. [X,Y] with candidate Y gives [Y,X].
        private fun candidateAddressFirst(
            hostname: String,
            addresses: List<InetAddress>,
            isStrictCandidate: Boolean
        ): List<InetAddress> {

          val candidates = mutableListOf<InetAddress>()
          val hijackAddress = mutableListOf<InetAddress>()

          val candidateAddresses = mutableListOf<String>()

          candidateAddresses.addAll(candidateAddress.getCandidateAddress(hostname))
          candidateAddresses.addAll(OnlineParams.getInstance().getCandidateAddress(hostname))

          addresses.forEach {
            if (candidateAddresses.contains(it.hostAddress)) {
              candidates.add(it)
            } else {
              hijackAddress.add(it)
            }
          }

          // Strict mode with no match inserts every candidate string, parsed by
          // InetAddress.getByName, which throws UnknownHostException for one it cannot resolve.
          if (isStrictCandidate && candidates.isEmpty()) {
            candidateAddresses.forEach { candidates.add(InetAddress.getByName(it)) }
          }

          candidates.addAll(hijackAddress)

          if (printDnsDebug()) {
            candidates.forEach {
              Log.d(tag, "candidateAddressFirst - force: $isStrictCandidate, host: $hostname, addr: $it, hostName: ${it.hostName}")
            }
          }

          return candidates
        }
      }
}
