/*
 * Keeps the current user's beginner status in memory and tells registered listeners after each
 * load. loadBpkConfigAsync fetches the flag on the IO scope through BpkDataRepository and stores
 * it. notifyBpkConfigChanged then calls every listener on the main thread with a new
 * BpkConfigInfo. Until the first load finishes, or if it returns nothing, isBeginner returns
 * false.
 */
package com.sysato.taurus.ui.bpk.beginner

import com.sysato.taurus.ui.bpk.api.BpkDataRepository
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BpkConfigChangedListener
import unnamed.BpkConfigInfo

object BpkBackgroundService {

    /**
     * SupervisorJob stops one failed launch from cancelling the whole scope, so later loads still
     * run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val beginnerFlag = AtomicBoolean(false)
    private val configListeners = ArrayList<BpkConfigChangedListener>()


    internal fun notifyBpkConfigChanged() {
        scope.launch {
            withContext(Dispatchers.Main) {
                configListeners.forEach {
                    it.onBpkConfigChanged(BpkConfigInfo(isBeginner = beginnerFlag.get()))
                }
            }
        }
    }


    /**
     * Duplicates are ignored, so each listener is called only once per notification.
     */
    fun addOnBpkConfigChangedListener(listener: BpkConfigChangedListener) {
        if (configListeners.contains(listener)) return
        configListeners.add(listener)
    }

    fun isBeginner(): Boolean {
        return beginnerFlag.get()
    }

    /**
     * 异步加载用户的新手配置信息，完成后通知监听者
     */
    fun loadBpkConfigAsync() {
        scope.launch {
            val beginnerInfo = BpkDataRepository.shared().getBeginnerInfo()
            // A null response and a null showFlag both store false.
            beginnerFlag.set(beginnerInfo?.showFlag == true)
            notifyBpkConfigChanged()
        }
    }

    fun removeOnBpkConfigChangedListener(listener: BpkConfigChangedListener) {
        configListeners.remove(listener)
    }
}
