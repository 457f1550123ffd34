package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BizTxMessage
import unnamed.BizTxMessageMapper
import unnamed.BundleResultListener
import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * 通过指定通道发送消息的远程调用
 * @property emitter 结果发射器
 * @property bizMark 业务标识
 * @property bizIdentifier 业务标识符
 * @property message 要发送的消息对象
 */
internal class SendMessageByChannelRemoteCall(
    private val emitter: ObservableEmitter<FsfResult<Unit>>,
    private val bizMark: String,
    private val bizIdentifier: String,
    private val message: BizTxMessage
) : (IFsfRemoteService) -> Unit {
    /**
     * 执行远程服务调用
     * @param service 远程服务接口
     */
    override fun invoke(service: IFsfRemoteService) {
        // The outcome arrives later through the listener, not as a return value; the forward
        // observer passes it on to the emitter.
        service.sendMessageByChannel(
            FsfServiceClient.packageName,  // 包名
            bizMark,                       // 业务标识
            bizIdentifier,                 // 业务标识符
            BizTxMessageMapper.toBundle(message),  // 将消息对象转换为Bundle
            BundleResultListener(          // 结果监听器
                ResultForwardObserver(emitter),  // 结果转发观察者
                null                             // 不需要额外的结果处理器
            )
        )
    }
}
