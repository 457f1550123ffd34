package com.sysato.android.fsf.client

import android.os.Bundle

/**
 * 多消息回调函数的UUID提取器
 * 从远程调用结果中提取结果封包
 */
internal object MultiMessageUuidExtractor : (Bundle?) -> Bundle? {

    /**
     * 执行提取操作
     * @param t 包含远程调用结果的Bundle
     * @return 提取出的结果封包，如果不存在则返回null
     */
    override fun invoke(t: Bundle?): Bundle? {
        // 从Bundle中获取key为"result"的结果封包
        val resultPackage = t?.getBundle("result")
        // A null input or a missing "result" entry both yield null, so callers cannot tell the two
        // cases apart.
        return resultPackage
    }
}
