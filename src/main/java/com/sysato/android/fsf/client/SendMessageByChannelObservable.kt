package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BizTxMessage
import io.reactivex.functions.Cancellable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import unnamed.FsfResult

/**
 * 通过指定通道发送消息的可观察对象
 * @property cancellable 用于取消发送操作的回调
 * @property method 远程调用的方法名
 * @property timeout 远程调用的超时时间
 * @property bizMark 业务标识
 * @property bizIdentifier 业务标识符
 * @property message 要发送的消息对象
 */
internal class SendMessageByChannelObservable(
    private val cancellable: Cancellable,
    private val method: String,
    private val timeout: Int,
    private val bizMark: String,
    private val bizIdentifier: String,
    private val message: BizTxMessage
) : ObservableOnSubscribe<FsfResult<Unit>> {

    /**
     * 订阅发射器，执行通过指定通道发送消息的远程调用
     * @param emitter 用于发射发送结果的发射器
     */
    override fun subscribe(emitter: ObservableEmitter<FsfResult<Unit>>) {
        // 将取消回调设置到发射器，用于在需要时取消发送操作
        emitter.setCancellable(cancellable)

        // 通过FsfServiceClient执行异步远程调用
        FsfServiceClient.runRemoteServiceAsyncSafely(
            // 远程调用的方法名
            method,
            // 远程调用的超时时间
            timeout,
            // 远程调用的具体操作
            SendMessageByChannelRemoteCall(emitter, bizMark, bizIdentifier, message),
            // 处理远程调用结果的回调
            SendMessageByChannelResultHandler(emitter),
        )
    }
}
