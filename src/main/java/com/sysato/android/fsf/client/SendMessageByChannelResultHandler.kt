package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult

/**
 * 通过指定通道发送消息的结果处理
 * @property emitter 用于发射发送结果的发射器
 */
internal class SendMessageByChannelResultHandler(
    private val emitter: ObservableEmitter<FsfResult<Unit>>
) : (FsfResult<Unit>) -> Unit {

    /**
     * 处理发送结果
     * @param t 发送操作的结果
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
