package com.sysato.android.fsf.client

import io.reactivex.functions.Cancellable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import unnamed.FsfResult

/**
 * 批量注册多个消息通道的可观察对象
 * @property cancellable 用于取消注册操作的回调
 * @property method 远程调用的方法名
 * @property timeout 远程调用的超时时间
 * @property tokens 要注册的通道令牌列表
 * @property uuidHolder 用于存储远程调用返回的UUID
 */
internal class RegisterMultiMessageChannelsObservable(
    private val cancellable: Cancellable,
    private val method: String,
    private val timeout: Int,
    private val tokens: List<String>,
    private val uuidHolder: ArrayList<String>
) : ObservableOnSubscribe<FsfResult<List<Pair<String, Boolean>>>> {

    /**
     * 订阅发射器，执行批量注册消息通道的远程调用
     * @param emitter 用于发射注册结果的发射器
     */
    override fun subscribe(emitter: ObservableEmitter<FsfResult<List<Pair<String, Boolean>>>>) {
        // 将取消回调设置到发射器，用于在需要时取消注册操作
        emitter.setCancellable(cancellable)

        // 通过FsfServiceClient执行异步远程调用
        FsfServiceClient.runRemoteServiceAsyncSafely(
            // 远程调用的方法名
            method,
            // 远程调用的超时时间
            timeout,
            // 远程调用的具体操作
            RegisterMultiMessageChannelsRemoteCall(emitter, tokens, uuidHolder),
            // 处理远程调用结果的回调
            RegisterMultiMessageChannelsResultHandler(emitter),
        )
    }
}
