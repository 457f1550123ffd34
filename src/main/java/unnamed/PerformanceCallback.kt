/*
 * Callback for performance samples: network records, FPS, memory and CPU, each float paired with a
 * string.
 */
package unnamed

import com.didichuxing.doraemonkit.kit.network.bean.NetworkRecord

interface PerformanceCallback {
    fun onNetworkCallBack(bean: NetworkRecord)
    fun onFpsCallBack(fps: Float, frames: String)

    fun onMemoryCallBack(memoryPercentage: Float, avail: String)
    fun onCpuCallBack(cpuRate: Float, appRate: String)
}
