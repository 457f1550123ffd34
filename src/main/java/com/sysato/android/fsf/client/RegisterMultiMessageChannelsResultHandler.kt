package com.sysato.android.fsf.client

import unnamed.Emitter
import unnamed.FsfResult

/**
 * 批量注册多个消息通道的结果处理
 * @property emitter 用于发射注册操作结果的发射器
 */
internal class RegisterMultiMessageChannelsResultHandler(
    private val emitter: Emitter<FsfResult<Unit>>
) : (FsfResult<Unit>) -> Unit {

    /**
     * 处理注册结果
     * @param t 注册操作的结果
     */
    override fun invoke(t: FsfResult<Unit>) {
        // 检查发射器是否仍有效（未被取消）
        if (!emitter.isDisposed) {
            // 发射结果
            emitter.onNext(t)
            // 标记完成
            emitter.onComplete()
        }
    }
}
