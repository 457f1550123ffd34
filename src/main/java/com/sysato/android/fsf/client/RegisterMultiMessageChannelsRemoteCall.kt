package com.sysato.android.fsf.client

import unnamed.BundleResultListener
import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * 批量注册多个消息通道的远程调用方法
 * @property emitter 结果发射器，用于返回注册结果
 * @property tokens 要注册的通道令牌列表
 * @property uuidHolder UUID容器，用于存储远程调用返回的UUID
 */
internal class RegisterMultiMessageChannelsRemoteCall(
    private val emitter: ObservableEmitter<FsfResult<List<Pair<String, Boolean>>>>,
    private val tokens: List<String>,
    private val uuidHolder: ArrayList<String>
) : (IFsfRemoteService) -> Unit {

    /**
     * 执行远程调用
     * @param service 远程服务接口
     */
    override fun invoke(service: IFsfRemoteService) {
        // 调用远程服务的registerMultiMessageChannels方法，注册多个消息通道
        val uuid = service.registerMultiMessageChannels(
            FsfServiceClient.packageName, // 调用方包名
            tokens,                       // 要注册的通道令牌列表
            BundleResultListener(         // 结果监听器，用于处理远程调用结果
                StatusPairObserver(emitter), // 将结果转发给发射器的观察者
                MultiMessageUuidExtractor          // 从返回的Bundle中提取结果封包
            )
        )
        // 存储返回的UUID
        uuidHolder.add(uuid)
    }
}
