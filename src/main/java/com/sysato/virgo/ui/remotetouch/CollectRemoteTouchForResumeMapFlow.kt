package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将收集到的元素转化成一个新的值，作为结果发送给原始 Flow 的下游。
 */
class CollectRemoteTouchForResumeMapFlow(private val upstream: Flow<TrainingRemoteTouchFragment.UiEvent>) : Flow<String> {
    /**
     * 将上游 Flow 的每个元素都转换为一个新的元素，然后将这些新元素发送到下游收集器。
     * 在这个过程中，需要创建一个 [CollectRemoteTouchForResumeMapCollector] 对象，并调用原始 Flow 的 [collect] 方法。
     * @param collector 接收转换后的 [String] 类型的值的下游收集器。
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection builds a fresh collector around the given downstream, so concurrent
        // collectors never share per-collection state.
        upstream.collect(ResumeEventMapCollector(collector))
    }
}
