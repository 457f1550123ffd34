package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult

/**
 * 批量注册多个消息通道的结果处理
 * @property emitter 用于发射注册操作结果的发射器
 */
internal class RegisterMultiMessageChannelsResultHandler(
    private val emitter: ObservableEmitter<FsfResult<List<Pair<String, Boolean>>>>
) : (FsfResult<List<Pair<String, Boolean>>>) -> Unit {

    /**
     * 处理注册结果
     * @param t 注册操作的结果
     */
    override fun invoke(t: FsfResult<List<Pair<String, Boolean>>>) {
        // 检查发射器是否仍有效（未被取消）
        if (!emitter.isDisposed) {
            // 发射结果
            emitter.onNext(t)
            // 标记完成
            emitter.onComplete()
        }
    }
}
