package com.sysato.android.fsf.client

import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * 移除设备调用方法
 * @property address 要移除的设备地址
 */
internal class RemoveBleDeviceCall(
    private val address: String
) : (IFsfRemoteService) -> FsfResult<Unit> {

    /**
     * 执行远程调用
     * @param service 远程服务接口
     * @return 操作结果
     */
    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
        // The remote call's own outcome is not inspected here; success is reported as long as no
        // exception escapes.
        service.removeBleDevice(FsfServiceClient.packageName, address)
        // Code 0 is returned after every call that does not throw, with no payload.
        return FsfResult(0)
    }
}
